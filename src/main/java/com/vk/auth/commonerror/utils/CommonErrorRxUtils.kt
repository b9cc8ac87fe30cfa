/*
 * Subscribes Rx streams so that every stream error goes to a shared handler for UI routing, while
 * values go straight to onNext. The Observable and Single overloads share one body, and the plain
 * function only reorders its arguments into the Observable overload. When no handler is given, the
 * error is logged and wrapped so that the caller's common-error callback still fires.
 */
package com.vk.auth.commonerror.utils

import com.vk.auth.commonerror.delegate.InputApiErrorViewDelegate
import com.vk.auth.commonerror.error.common.FallbackApiError
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Returns the subscription so the caller can dispose it. onShowInputError is passed on to the
 * handler and defaults to null when the screen has no input field to mark.
 */
internal fun <T : Any> Observable<T>.subscribeWithApiErrorHandle(
    handler: CommonApiErrorHandler?,
    onNext: (T) -> Unit,
    onCommonError: (CommonApiError) -> Unit,
    onShowInputError: InputApiErrorViewDelegate? = null
): Disposable {
    return subscribe(
        { onNext(it) },
        {
            if (handler != null) {
                handler.handleUiError(
                    error = it,
                    inputViewDelegate = onShowInputError,
                    onCommonError = onCommonError
                )
            } else {
                // Without a handler nothing can classify the error, so FallbackApiError carries
                // the raw throwable to onCommonError.
                VKCLogger.e("Error $it is not handled properly because CommonApiErrorHandler is not provided")
                onCommonError(FallbackApiError(it))
            }
        }
    )
}

internal fun <T : Any> Single<T>.subscribeWithApiErrorHandle(
    handler: CommonApiErrorHandler?,
    onNext: (T) -> Unit,
    onCommonError: (CommonApiError) -> Unit,
    onShowInputError: InputApiErrorViewDelegate? = null
): Disposable {
    return subscribe(
        { onNext(it) },
        {
            if (handler != null) {
                handler.handleUiError(
                    error = it,
                    inputViewDelegate = onShowInputError,
                    onCommonError = onCommonError
                )
            } else {
                VKCLogger.e("Error $it is not handled properly because CommonApiErrorHandler is not provided")
                onCommonError(FallbackApiError(it))
            }
        }
    )
}

/**
 * The same routing for a request given as an argument, with the handler's callbacks named after
 * what they receive.
 */
@JvmName("subscribeWithApiErrorHandleCall")
internal fun <T : Any> subscribeWithApiErrorHandle(
    subscribeIo: Observable<T>,
    apiErrorHandler: CommonApiErrorHandler?,
    subscribe: (T) -> Unit,
    error: (CommonApiError) -> Unit,
    apiErrorViewDelegate: InputApiErrorViewDelegate? = null
): Disposable = subscribeIo.subscribeWithApiErrorHandle(apiErrorHandler, subscribe, error, apiErrorViewDelegate)
