/*
 * Coordinates an MVI store in which actions go to an actor, and the actor applies patches through
 * a reducer, starts tasks on an executor and emits events. An optional middleware observes each of
 * these and, depending on its exact class, may write back. Components are built from factories,
 * and each receives an inner gateway bound to this store. The initial state comes from the
 * bootstrapper, and the rest of start-up is scheduled through the dispatcher. Most work and every
 * middleware callback is wrapped in dispatcher.launch, and state changes go through a retry loop
 * over states.update.
 */
package com.vk.mvi

import com.vk.mvi.actor.MviActor
import com.vk.mvi.actor.MviActorStoreGateway
import com.vk.mvi.actor.MviInternalActor
import com.vk.mvi.boot.MviBootstrapper
import com.vk.mvi.executor.MviInternalTaskExecutor
import com.vk.mvi.executor.MviTaskExecution
import com.vk.mvi.executor.MviTaskExecutor
import com.vk.mvi.executor.MviTaskExecutorStoreGateway
import com.vk.mvi.middleware.isReadMiddleware
import com.vk.mvi.middleware.saveCallReadMiddleware
import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.middleware.MviMiddlewareStoreGateway
import com.vk.mvi.middleware.ReadOnlyMviMiddleware
import com.vk.mvi.middleware.write.StateWriteOnlyMviMiddleware
import com.vk.mvi.middleware.write.WriteOnlyMviMiddleware
import com.vk.mvi.reducer.MviInternalReducer
import com.vk.mvi.reducer.MviReducer
import kotlin.reflect.KClass

/**
 * Takes factories instead of instances; each factory is invoked once, while the properties below
 * are initialized in declaration order.
 */
internal class MviStoreImpl<State : MviState,
        Action : MviAction,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent>(
    bootstrapperFactory: BootstrapperFactory<MviBootstrapper<State, TaskId, Task, Patch>>,
    actorFactory: ActorFactory<State, Action, TaskId, Task, Patch, Event, MviActor<State, Action, TaskId, Task, Patch, Event>>,
    reducerFactory: ReducerFactory<MviReducer<State, Patch>>,
    executorFactory: TaskExecutorFactory<State, TaskId, Task, Patch, Event, MviTaskExecutor<State, TaskId, Task, Task, *, Patch, Event>>,
    middlewareFactory: MiddlewareFactory<State, Action, TaskId, Task, Patch, Event, MviMiddleware<State>>,
    context: MviFactorySettings
) : MviStore<State, Action, Event> {

    /**
     * Each whitelist is matched in MiddlewareStoreGateway by exact KClass equality with the
     * initiator, so a subclass of a listed type does not pass the check.
     */
    private companion object {
        // Классы middleware, которым разрешено применять состояние.
        private val stateWriteTypes: Set<KClass<out StateWriteOnlyMviMiddleware<*>>> =
            setOf(
                WriteOnlyMviMiddleware::class,
                StateWriteOnlyMviMiddleware::class)

        // Классы middleware, которым разрешено применять патчи.
        private val patchWriteTypes: Set<KClass<out StateWriteOnlyMviMiddleware<*>>> =
            setOf(
                WriteOnlyMviMiddleware::class,
                StateWriteOnlyMviMiddleware::class)

        // Классы middleware, которым разрешено отправлять действия, события и задачи.
        private val actionEventTaskTypes: Set<KClass<WriteOnlyMviMiddleware<*, *, *, *, *, *>>> =
            setOf(
                WriteOnlyMviMiddleware::class)
    }

    /**
     * Must be created before states, which asks it for the instant state.
     */
    private val bootstrapper: MviBootstrapper<State, TaskId, Task, Patch> = bootstrapperFactory()

    /**
     * requireNotNull throws IllegalArgumentException when the settings return no dispatcher;
     * events and states below are both obtained from it.
     */
    private val dispatcher: MviStoreDispatcher = requireNotNull(context.createStoreDispatcher())

    private val events: MviEvents<Event> = dispatcher.events()

    /**
     * Only the instant state is used here; the bootstrapper's patch and tasks are applied later in
     * initStore.
     */
    private val states: MviStates<State> =
        dispatcher.states(bootstrapper.prepareInstantState())

    /**
     * While actorFactory runs, reducer, executor and middleware, which are declared below, are not
     * yet assigned, even though the gateway it receives reads them.
     */
    private val actor: MviInternalActor<State, Action, TaskId, Task, Patch, Event> =
        MviInternalActor<State, Action, TaskId, Task, Patch, Event>(
            actorFactory(ActorStoreGateway())
        )

    private val reducer: MviInternalReducer<State, Patch> = MviInternalReducer(
        reducerFactory()
    )

    private val executor: MviInternalTaskExecutor<State, TaskId, Task, Task, out MviTaskExecution, Patch, Event> =
        MviInternalTaskExecutor(
            executorFactory(TaskExecutorStoreGateway())
        )

    /**
     * May be null; every use goes through a null-safe call or runForMiddleware.
     */
    private val middleware: MviMiddleware<State>? = middlewareFactory(MiddlewareStoreGateway())

    init {
        // Runs after every property above is assigned and hands initStore to the dispatcher rather
        // than calling it directly.
        init()
    }

    // Range of inital methods----------------------------------------------------------------------------------------------------------------------------

    private fun initStore() {
        // Components are initialized before any bootstrap patch or task reaches them.
        actor.init()
        executor.init()
        middleware?.init()

        // With a bootstrap patch, applyPatchInternal notifies the middleware of the patch and the
        // new state; without one, the middleware is told the instant state directly, so it
        // receives an initial state either way.
        bootstrapper.preparePatch()?.run { applyPatchInternal(this, null) }
            ?: run { runForMiddleware { notifyMiddlewareState(it) } }

        // Tasks are derived from the state after the bootstrap patch; a null list or null entries
        // are skipped.
        bootstrapper.prepareTasks(currentState)
            ?.forEach { if (it != null) startTaskInternal(it, null) }
    }

    private fun notifyMiddlewareState(middleware: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>) {
        // A null initiator marks a change that came from the store rather than from a middleware.
        middleware.onApplyState(middleware.currentState, null)
    }

    /**
     * Every caller in this class discards the returned Clearable.
     */
    private fun launchTask(action: () -> Unit): Clearable = dispatcher.launch { action() }

    // Вызывается только если middleware задан и умеет читать.
    private fun runForMiddleware(action: (ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>) -> Unit) {
        // The local copy lets the nullable property be smart-cast.
        val middleware = middleware
        // Nothing runs when there is no middleware or it fails isReadMiddleware; otherwise the
        // callback receives it in its read-only form.
        if (middleware != null && middleware.isReadMiddleware()) {
            middleware.saveCallReadMiddleware(action)
        }
    }
    // Range of inital methods----------------------------------------------------------------------------------------------------------------------------

    // Range of Event methods----------------------------------------------------------------------------------------------------------------------------
    private fun sendEventInternal(event: Event, initiator: MviMiddleware<State>?) {
        // Middleware notification is scheduled before the event emission, and both are launched
        // rather than run inline.
        runForMiddleware { notifyMiddlewaresEvent(event, initiator, it) }
        launchTask { emitEvent(event) }
    }

    /**
     * Each middleware callback gets its own launch, separate from the work it reports.
     */
    private fun MviStoreImpl<State, Action, TaskId, Task, Patch, Event>.notifyMiddlewaresEvent(
        event: Event,
        initiator: MviMiddleware<State>?,
        it: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>
    ) { launchTask { it.dispatchEventToMiddleware(event, initiator) } }

    private fun ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>.dispatchEventToMiddleware(
        event: Event,
        initiator: MviMiddleware<State>?
    ) = onSendEvent(event, initiator)

    private fun emitEvent(event: Event) { events.emit(event) }
    // Range of Event methods----------------------------------------------------------------------------------------------------------------------------

    // Range of Action methods----------------------------------------------------------------------------------------------------------------------------
    private fun sendActionInternal(action: Action, initiator: MviMiddleware<State>?) {
        runForMiddleware { notifyMiddlewaresAction(action, initiator, it) }
        // Блокирующие действия передаются актору сразу, без launch.
        if (action is MviBlockingAction) return actor.send(action)
        launchTask { sendToActor(action) }
    }

    private fun MviStoreImpl<State, Action, TaskId, Task, Patch, Event>.notifyMiddlewaresAction(
        action: Action,
        initiator: MviMiddleware<State>?,
        it: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>
    ) { launchTask { it.dispatchActionToMiddleware(action, initiator) } }

    private fun ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>.dispatchActionToMiddleware(
        action: Action,
        initiator: MviMiddleware<State>?
    ) = onSendAction(action, initiator)

    private fun sendToActor(action: Action) { actor.send(action) }
    // Range of Action methods----------------------------------------------------------------------------------------------------------------------------

    // Range of Task methods----------------------------------------------------------------------------------------------------------------------------
    private fun startTaskInternal(task: Task, initiator: MviMiddleware<State>?) {
        // The middleware learns of the task through onStartExecution before executor.start is
        // scheduled.
        runForMiddleware { notifyMiddlewaresTask(task, initiator, it) }
        launchTask { startTaskExecution(task) }
    }

    private fun MviStoreImpl<State, Action, TaskId, Task, Patch, Event>.notifyMiddlewaresTask(
        task: Task,
        initiator: MviMiddleware<State>?,
        it: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>
    ) { launchTask { dispatchTaskToMiddleware(it, task, initiator) } }

    private fun dispatchTaskToMiddleware(
        middleware: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>,
        task: Task,
        initiator: MviMiddleware<State>?
    ) = middleware.onStartExecution(task, initiator)

    private fun startTaskExecution(task: Task) { executor.start(task) }
    // Range of Task methods----------------------------------------------------------------------------------------------------------------------------

    // Range of Patch/State methods----------------------------------------------------------------------------------------------------------------------------
    private fun init() { launchTask { initStore() } }

    /**
     * The patch notification is launched before the reduction, and the returned state is re-read
     * after updateState, so it can already include a later concurrent change.
     */
    private fun applyPatchInternal(patch: Patch, initiator: MviMiddleware<State>?): State {
        runForMiddleware { notifyMiddlewaresPatch(patch, initiator, it) }
        updateState(initiator) {
            val state = reduce(it, patch)
            return@updateState state
        }

        return currentState
    }

    /**
     * A null result from the reducer means no change, and updateState then returns without
     * writing.
     */
    private fun reduce(oldState: State, patch: Patch): State? = reducer.apply(oldState, patch)

    private fun MviStoreImpl<State, Action, TaskId, Task, Patch, Event>.notifyMiddlewaresPatch(
        patch: Patch,
        initiator: MviMiddleware<State>?,
        it: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>
    ) { launchTask { dispatchPatchToMiddleware(it, patch, initiator) } }

    private fun dispatchPatchToMiddleware(
        middleware: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>,
        patch: Patch,
        initiator: MviMiddleware<State>?
    ) = middleware.onApplyPatch(patch, initiator)

    // Повторяет вычисление нового состояния, пока обновление не пройдёт;
    // если provider вернул null, состояние не меняется.
    private fun updateState(initiator: MviMiddleware<State>?, provider: (State) -> State?): State {
        // Snapshot used as the expected value for states.update.
        var currentState: State = currentState

        // A null here returns the current state with no write and no middleware state
        // notification.
        var newState = provider(currentState) ?: return this.currentState

        // When update returns false, the loop re-reads the state and recomputes from it, so the
        // provider may run several times. For example, if the provider turned 5 into 6 but update
        // failed and the state now reads 7, the next pass computes from 7.
        var flag: Boolean = states.update(currentState, newState)
        while (!flag) {
            currentState = this.currentState

            newState = provider(currentState) ?: return this.currentState

            flag = states.update(currentState, newState)
        }
        // The middleware receives the value this call wrote, while the caller receives a fresh
        // read.
        runForMiddleware { notifyMiddlewaresState(newState, initiator, it) }
        return this.currentState
    }

    private fun MviStoreImpl<State, Action, TaskId, Task, Patch, Event>.notifyMiddlewaresState(
        state: State,
        initiator: MviMiddleware<State>?,
        it: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>
    ) { launchTask { dispatchStateToMiddleware(it, state, initiator) } }

    private fun dispatchStateToMiddleware(
        middleware: ReadOnlyMviMiddleware<State, Action, TaskId, Task, Patch, Event>,
        state: State,
        initiator: MviMiddleware<State>?
    ) = middleware.onApplyState(state, initiator)
    // Range of Patch/State methods----------------------------------------------------------------------------------------------------------------------------

    // Range of Clearable methods----------------------------------------------------------------------------------------------------------------------------
    private fun clearComponents() {
        // The executor and middleware are cleared before the dispatcher that launched their work.
        executor.clear()
        middleware?.clear()
        dispatcher.clear()
    }

    /**
     * Clearing is itself launched through the dispatcher, not done on the caller's stack.
     */
    override fun clear() { dispatcher.launch { clearComponents() } }

    /**
     * The returned Clearable is the subscription handle for this collector.
     */
    override fun events(onEvent: (Event) -> Unit): Clearable = events.collect(onEvent)
    // Range of Clearable methods----------------------------------------------------------------------------------------------------------------------------

    // Range of MviStore methods----------------------------------------------------------------------------------------------------------------------------
    override val currentState: State get() = states.getCurrentState()

    /**
     * Public actions carry a null initiator, and MviBlockingAction instances bypass the launch.
     */
    override fun send(action: Action) = sendActionInternal(action, null)

    override fun states(onState: (State) -> Unit): Clearable = states.collect(onState)
    // Range of MviStore methods----------------------------------------------------------------------------------------------------------------------------

    private inner class ActorStoreGateway : MviActorStoreGateway<State, TaskId, Task, Patch, Event> {
        // Every call through this gateway uses a null initiator, and queue and cancellation
        // requests go straight to executor.manager.
        override fun applyPatch(patch: Patch): State = applyPatchInternal(patch, null)

        override fun cancelTask(id: TaskId): MviTaskExecution? = executor.manager.cancel(id)

        override fun clearAllQueues() {
            executor.manager.clearAllQueues()
        }

        override fun clearQueue(id: TaskId) {
            executor.manager.clearQueue(id)
        }

        override fun findTaskExecution(id: TaskId): MviTaskExecution? = executor.manager.find(id)

        override val currentState: State get() = this@MviStoreImpl.currentState

        override fun isTaskEnqueued(id: TaskId): Boolean = executor.manager.isEnqueued(id)

        override fun sendEvent(event: Event) {
            sendEventInternal(event, null)
        }

        override fun startTask(task: Task) {
            startTaskInternal(task, null)
        }
    }

    /**
     * A write or send runs only when the initiator's exact class is in the matching companion set.
     * Otherwise applyPatch and applyState return the current state unchanged, and the send methods
     * do nothing. For example, an initiator of class StateWriteOnlyMviMiddleware may apply state,
     * but its sendAction call is dropped.
     */
    private inner class MiddlewareStoreGateway : MviMiddlewareStoreGateway<State, Action, TaskId, Task, Patch, Event> {
        override fun applyPatch(patch: Patch, initiator: MviMiddleware<State>): State {
            if (patchWriteTypes.any { it == initiator::class }) {
                return applyPatchInternal(patch, initiator)
            }
            return currentState
        }

        override fun applyState(state: State, initiator: MviMiddleware<State>): State {
            if (stateWriteTypes.any { it == initiator::class }) {
                // The provider is constant and never null, so the loop ends as soon as an update
                // succeeds.
                return updateState(initiator) { state }
            }
            return currentState
        }

        override fun getCurrentState(): State = this@MviStoreImpl.currentState

        override fun sendAction(action: Action, initiator: MviMiddleware<State>) {
            if (actionEventTaskTypes.any { it == initiator::class }) {
                sendActionInternal(action, initiator)
            }
        }

        override fun sendEvent(event: Event, initiator: MviMiddleware<State>) {
            if (actionEventTaskTypes.any { it == initiator::class }) {
                sendEventInternal(event, initiator)
            }
        }

        override fun startTask(task: Task, initiator: MviMiddleware<State>) {
            if (actionEventTaskTypes.any { it == initiator::class }) {
                startTaskInternal(task, initiator)
            }
        }
    }

    /**
     * Offers the executor patching, state reads, events and new tasks, but no queue control or
     * cancellation.
     */
    private inner class TaskExecutorStoreGateway : MviTaskExecutorStoreGateway<State, TaskId, Task, Patch, Event> {
        override fun applyPatch(patch: Patch): State = applyPatchInternal(patch, null)

        override val currentState: State get() = this@MviStoreImpl.currentState

        override fun sendEvent(event: Event) {
            sendEventInternal(event, null)
        }

        override fun startTask(task: Task) {
            startTaskInternal(task, null)
        }
    }
}
