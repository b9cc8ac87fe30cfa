package clearnet.android

import clearnet.interfaces.Subscription
import io.reactivex.disposables.Disposable

/** Gives the disposable to [holder], which disposes it on clear; returns the receiver. */
fun Disposable.hold(holder: CallbackHolder): Disposable {
    holder.hold(this)
    return this
}

/** Gives the subscription to [holder], which ends it on clear; returns the receiver. */
fun Subscription.hold(holder: CallbackHolder): Subscription {
    holder.hold(this)
    return this
}
