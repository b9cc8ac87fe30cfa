/*
 * Turns a stream of actions into a stream of states by handing the source, side effects, reducer,
 * scheduler, optional tag and initial state to StoreFlowable.
 */
package selletor.reduktor.rxjava2

import io.reactivex.Flowable
import io.reactivex.Scheduler

fun <ACTION: Any, STATE: Any> Flowable<ACTION>.toStoreFlowable(
    state: STATE,
    reducer: Reducer<ACTION, STATE>,
    sideEffectsIterable: Iterable<SideEffect<ACTION, STATE>>,
    scheduler: Scheduler,
    tag: String?
): Flowable<STATE> {
    return StoreFlowable(
        this,
        sideEffectsIterable,
        reducer,
        scheduler,
        tag,
        state
    )
        .flowable()
}
