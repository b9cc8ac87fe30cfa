/*
 * A store that keeps one state and changes it by running posted actions through a reducer. Actions
 * go through storeActions into dispatch, which queues them under lock. Whichever thread finds no
 * drain in progress then handles them one by one: reduce, publish a changed state, run the side
 * effects. Initializers and side effects reach the store only through environment, which exposes
 * storeActions and storeTasks. storeTasks keeps at most one running task per key in runningTasks.
 * lock guards the queue, the task map and the dispatching and released flags. The reducer and all
 * task callbacks run outside it.
 */
package selletor.reduktor.rxjava2

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import selletor.reduktor.core.Actions
import selletor.reduktor.core.Environment
import selletor.reduktor.core.Initializer
import selletor.reduktor.core.Reducer
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.Task
import selletor.reduktor.core.Tasks

/**
 * Holds a state and changes it only through the reducer, one action at a time, in the order posted.
 * After each action the side effects see the action and the new state. The initializers run once, at
 * construction. Actions posted while an action is being handled wait their turn (on the thread that is
 * handling). After release no action is handled and every task is cancelled.
 */
class Store<ACTION : Any, STATE : Any>(
    initialState: STATE,
    private val reducer: Reducer<ACTION, STATE>,
    initializers: List<Initializer<ACTION, STATE>> = emptyList(),
    private val sideEffects: List<SideEffect<ACTION, STATE>> = emptyList(),
    private val logger: (String) -> Unit = {}
) {

    private val lock = Any()
    private val queue = ArrayDeque<ACTION>()
    private val runningTasks = HashMap<String, Task>()
    // True while some thread is draining the queue. A post made during that time, for example by a
    // side effect, only queues its action. The action is handled after the current action's side
    // effects have finished.
    private var dispatching = false
    private var released = false

    // Written only in handle, and volatile so any thread can read the latest state.
    @Volatile
    var currentState: STATE = initialState
        private set

    // Replays the latest state to each new subscriber, starting with initialState.
    private val statesProcessor = BehaviorProcessor.createDefault(initialState)

    /**
     * The current state first, then every changed state.
     */
    val states: Flowable<STATE> = statesProcessor.onBackpressureLatest()

    private val storeActions = object : Actions<ACTION> {
        override fun post(action: ACTION) = dispatch(action)
    }

    private val storeTasks = object : Tasks {
        override fun start(key: String, task: Task) {
            // A released store ignores new tasks and never starts them.
            val previous = synchronized(lock) {
                if (released) return
                runningTasks.put(key, task)
            }
            // The replaced task is cancelled outside the lock, so its onCancel can call back into
            // the store.
            previous?.onCancel()
            logger("task start: $key")
            var finished = false
            task.onStart {
                synchronized(lock) {
                    finished = true
                    // Removes the entry only if it still holds this task, so a late end of a
                    // replaced task leaves its successor running.
                    if (runningTasks[key] === task) {
                        runningTasks.remove(key)
                    }
                }
            }
            // If onStart returned while the task was still running, and the key no longer maps to
            // it because of a cancel, replace or release during onStart, the task is cancelled
            // here. An onCancel that came before onStart had set up its work may have stopped
            // nothing.
            val dropped = synchronized(lock) { !finished && runningTasks[key] !== task }
            if (dropped) task.onCancel()
        }

        override fun cancel(key: String) {
            // Removing the task before onCancel means its onTerminate callback later finds no
            // entry to remove.
            val task = synchronized(lock) { runningTasks.remove(key) }
            if (task != null) {
                logger("task cancel: $key")
                task.onCancel()
            }
        }
    }

    private val environment = object : Environment<ACTION> {
        override val actions: Actions<ACTION> get() = storeActions
        override val tasks: Tasks get() = storeTasks
    }

    // Runs during construction. Any action an initializer posts is dispatched, and all of its side
    // effects run, before the constructor returns.
    init {
        initializers.forEach { initializer ->
            with(initializer) { environment.invoke(initialState) }
        }
    }

    private fun dispatch(action: ACTION) {
        synchronized(lock) {
            // Actions posted after release are dropped without any notice.
            if (released) return
            queue.addLast(action)
            if (dispatching) return
            dispatching = true
        }
        try {
            while (true) {
                // The empty-queue check and the reset of dispatching happen under one lock. A
                // concurrent post either sees dispatching true and its action is taken here, or
                // sees it false and drains the queue itself.
                val next = synchronized(lock) {
                    val item = if (released) null else queue.removeFirstOrNull()
                    if (item == null) {
                        // After release, anything left in the queue is thrown away, and the drain
                        // ends at the next step.
                        queue.clear()
                        dispatching = false
                    }
                    item
                } ?: return
                handle(next)
            }
        } catch (throwable: Throwable) {
            // If the reducer or a side effect throws, the queued actions are dropped and
            // dispatching is reset so later posts work. The error then reaches the caller of post.
            synchronized(lock) {
                queue.clear()
                dispatching = false
            }
            throw throwable
        }
    }

    private fun handle(action: ACTION) {
        val oldState = currentState
        val newState = with(reducer) { oldState.invoke(action) }
        logger("action: $action")
        // Compared with equals, so a state equal to the old one is neither stored nor emitted. The
        // side effects still run for the action.
        if (newState != oldState) {
            currentState = newState
            logger("state: $newState")
            statesProcessor.onNext(newState)
        }
        sideEffects.forEach { sideEffect ->
            with(sideEffect) { environment.invoke(action, newState) }
        }
    }

    /**
     * Stops the store: cancels every task and ends the states stream.
     */
    fun release() {
        // A second call returns here. Tasks are collected under the lock and cancelled after it is
        // released.
        val tasks = synchronized(lock) {
            if (released) return
            released = true
            queue.clear()
            runningTasks.values.toList().also { runningTasks.clear() }
        }
        tasks.forEach(Task::onCancel)
        // Subscribers of states receive completion. Actions posted from now on are ignored by
        // dispatch.
        statesProcessor.onComplete()
        logger("released")
    }

}
