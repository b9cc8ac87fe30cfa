// Stand-in for the VK MVI library's flow-backed store channels in com.vk.mvi (the maker's own SDK): SharedFlowMviEvents, StateFlowMviStates and the coroutine contexts the store dispatchers give their scopes.
package com.vk.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Context of a store's shared scope: collectors run where the value is emitted, so order is kept. */
internal val storeScopeContext: CoroutineContext get() = Dispatchers.Unconfined

/** Context of a dispatcher's event scope, as [storeScopeContext]. */
internal val dispatcherContext: CoroutineContext get() = Dispatchers.Unconfined

/** One-off events: each collector sees the events emitted after it started collecting. */
class SharedFlowMviEvents<Event : MviEvent>(private val scope: CoroutineScope) : MviEvents<Event> {

    private val flow = MutableSharedFlow<Event>(extraBufferCapacity = Int.MAX_VALUE)

    override fun collect(onEvent: (Event) -> Unit): Clearable =
        ClearableJob(job = scope.launch { flow.collect { onEvent(it) } })

    override fun emit(event: Event) {
        flow.tryEmit(event)
    }
}

/** The current state: a collector gets it at once and then every change. */
class StateFlowMviStates<State : MviState>(initial: State, private val scope: CoroutineScope) : MviStates<State> {

    private val flow = MutableStateFlow(initial)

    override fun collect(onState: (State) -> Unit): Clearable =
        ClearableJob(job = scope.launch { flow.collect { onState(it) } })

    override fun getCurrentState(): State = flow.value

    override fun update(state: State) {
        flow.value = state
    }

    override fun update(expect: State, newState: State): Boolean = flow.compareAndSet(expect, newState)
}
