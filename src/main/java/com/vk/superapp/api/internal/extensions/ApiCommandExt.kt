/*
 * Runs an ApiCommand as an RxJava Observable that either emits one result and completes, or
 * errors. toObservable does the blocking execute inside Observable.create and binds the emitter to
 * a WebApiThreadHolder while it runs. toBgObservable subscribes it on the io scheduler, and
 * toUiObservable also observes it on the Android main thread. On failure, a persistent call that
 * has a request is queued for later replay.
 */
package com.vk.superapp.api.internal.extensions

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.core.WebPersistentRequestManager
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.WebApiThreadHolder
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

internal fun <R : Any> ApiCommand<R>.toUiObservable(
    apiManager: VKApiManager,
    threadHolder: WebApiThreadHolder? = null,
    method: String = "",
    persistent: Boolean = false,
    webApiRequest: WebApiRequest<R>? = null
): Observable<R> = toBgObservable(apiManager, threadHolder ?: WebApiThreadHolder(), method, persistent, webApiRequest)
    .observeOn(AndroidSchedulers.mainThread())

@Suppress("UNCHECKED_CAST")
internal fun <R : Any> ApiCommand<R>.toBgObservable(
    apiManager: VKApiManager,
    threadHolder: WebApiThreadHolder? = null,
    method: String = "",
    persistent: Boolean = false,
    webApiRequest: WebApiRequest<R>? = null
): Observable<R> = toObservable(apiManager, threadHolder ?: WebApiThreadHolder(), method, persistent, webApiRequest)
    .subscribeOn(Schedulers.io())

internal fun <R : Any> ApiCommand<R>.toObservable(
    apiManager: VKApiManager,
    threadHolder: WebApiThreadHolder,
    method: String,
    persistent: Boolean = false,
    webApiRequest: WebApiRequest<R>? = null
): Observable<R> = Observable.create { emitter ->
    threadHolder.bind(emitter)
    try {
        // IOExceptions are logged and replaced by the error built from the context and method
        // name. API execution errors pass through unchanged.
        val result = try {
            this.execute(apiManager)
        } catch (ex: VKApiExecutionException) {
            throw ex
        } catch (ex: IOException) {
            WebLogger.e(ex)
            throw WebApiRequest.createIOError(apiManager.config.context, method)
        } as R
        threadHolder.unbind(emitter)
        // If the subscriber has already disposed, the result is dropped and no value or completion
        // is sent.
        if (!emitter.isDisposed) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    } catch (ex: Throwable) {
        try {
            threadHolder.unbind(emitter)
            emitter.tryOnError(ex)
            if (persistent && webApiRequest != null) {
                WebPersistentRequestManager.persistRequest(webApiRequest)
            }
            // When the subscriber had already disposed and the failure was an interrupt, the
            // queued persistent requests are run at once.
            if (emitter.isDisposed && persistent) {
                if (ex is InterruptedException) WebPersistentRequestManager.runPersistedRequestsImmediate()
            }
        } finally {
            // Clears the thread's interrupt flag on both the failure and success paths, so an
            // interrupt set during execution does not stay on the pooled thread.
            @Suppress("ResultOfMethodCallIgnored")
            Thread.interrupted()
        }
        return@create
    }
    @Suppress("ResultOfMethodCallIgnored")
    Thread.interrupted()
}
