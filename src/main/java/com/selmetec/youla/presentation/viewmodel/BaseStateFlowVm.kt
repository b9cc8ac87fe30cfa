/*
 * Base ViewModel that holds view state in a MutableStateFlow seeded with initialState and exposes
 * it read-only as a StateFlow, with event posting and disposable handling supplied by delegated
 * implementations. Subclasses change state through the update helpers, and onCleared calls the
 * delegate's clearAll.
 */
package com.selmetec.youla.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

public abstract class BaseStateFlowVm<T : ViewState>(initialState: T) : ViewModel(),
    VMEventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl(),
    Consumer<UIEvent> {
    protected val mutableState = MutableStateFlow<T>(initialState)
    private val publicStateFlow = mutableState.asStateFlow()

    /**
     * update retries the action with compare-and-set until no concurrent write intervenes, so
     * action may run more than once.
     */
    protected fun atomicUpdateViewState(action: T.() -> T) {
        mutableState.update { action(it) }
    }

    /**
     * Read and write are separate steps with no retry, so a write made between them by another
     * thread is overwritten.
     */
    protected fun updateViewState(action: T.() -> T) {
        mutableState.value = action(mutableState.value)
    }

    protected val mutableStateFlow: MutableStateFlow<T> get() = mutableState

    public val state: T get() = publicStateFlow.value

    /**
     * StateFlow emits nothing when the new state equals the current one.
     */
    public fun postViewState(state: T) {
        mutableState.value = state
    }

    public val stateFlow: StateFlow<T> get() = publicStateFlow

    override fun onCleared() {
        super.onCleared()
        clearAll()
    }
}
