package selletor.reduktor.rxjava2

import android.util.Log
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor

/**
 * The state stream of a store over an action stream: each action, from outside or from a side effect, is
 * reduced on the scheduler, in order; the side effects see each action with the state it produced.
 * Every subscription runs its own store, starting from state. With a tag, each action is logged.
 */
internal class StoreFlowable<ACTION : Any, STATE : Any>(
    private val actions: Flowable<ACTION>,
    private val sideEffects: Iterable<SideEffect<ACTION, STATE>>,
    private val reducer: Reducer<ACTION, STATE>,
    private val scheduler: Scheduler,
    private val tag: String?,
    private val state: STATE
) {

    fun flowable(): Flowable<STATE> = Flowable.defer {
        val snapshots = PublishProcessor.create<Snapshot<ACTION, STATE>>().toSerialized()
        val sideActions = Flowable.merge(sideEffects.map { sideEffect -> sideEffect(snapshots) })
        var current = state
        Flowable.merge(actions, sideActions)
            .observeOn(scheduler)
            .map { action ->
                if (tag != null) {
                    Log.d(tag, "action: $action")
                }
                current = reducer(action, current)
                Snapshot(action, current)
            }
            .doOnNext(snapshots::onNext)
            .map { snapshot -> snapshot.state }
            .startWith(state)
    }

}
