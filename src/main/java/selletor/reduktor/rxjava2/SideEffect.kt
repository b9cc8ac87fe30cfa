/*
 * Turns the stream of action and state snapshots into further actions.
 */
package selletor.reduktor.rxjava2

import io.reactivex.Flowable

interface SideEffect<ACTION: Any, STATE: Any> {

    operator fun invoke(snapshotsFlowable: Flowable<Snapshot<ACTION, STATE>>): Flowable<ACTION>

}
