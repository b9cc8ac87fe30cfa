/*
 * Per-method callback registry that offers either an Rx stream or a Subscription-backed callback.
 */
package clearnet.interfaces

import io.reactivex.Observable

interface ICallbackStorage {
    fun <T> observe(method: String): Observable<T>
    fun subscribe(
        method: String,
        callback: RequestCallback<*>,
        once: Boolean = false
    ): Subscription
}
