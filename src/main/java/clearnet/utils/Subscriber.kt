package clearnet.utils

import clearnet.interfaces.ICallbackStorage
import clearnet.interfaces.RequestCallback
import clearnet.interfaces.Subscription
import io.reactivex.Observable

/**
 * Waits for the results of one RPC method, whoever made the call.
 */
class Subscriber<T>(private val callbackStorage: ICallbackStorage, private val method: String) {

    fun subscribe(callback: RequestCallback<in T>): Subscription = callbackStorage.subscribe(method, callback)

    /** For the next result (or error) only. */
    fun subscribeOnce(callback: RequestCallback<in T>): Subscription =
        callbackStorage.subscribe(method, callback, true)

    fun observe(): Observable<T> = callbackStorage.observe(method)
}
