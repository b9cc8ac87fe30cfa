package com.vk.auth.commonerror.handler

import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.InputApiErrorViewDelegate
import com.vk.auth.commonerror.error.common.FallbackApiError
import com.vk.auth.commonerror.error.common.MainApiError
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.core.utils.VKCLogger

/**
 * Помогает обработать api-ошибку на UI слое.
 */
abstract class CommonApiErrorHandler {

    /**
     * Обработчик ошибки.
     *
     * @param error ошибка.
     * @param inputViewDelegate Делегат поля ввода пользователя. Если для данной ошибки нельзя вывести сообщение анимацией телефона,
     * то ошибка будет выведена альтернативным сообщением в диалоге/фулскрине.
     * @param onCommonError [CommonApiError] с информацией об ошибке для логирования событий.
     */
    fun handleUiError(
        error: Throwable,
        inputViewDelegate: InputApiErrorViewDelegate?,
        onCommonError: (CommonApiError) -> Unit
    ) {
        // Delegates to the two-argument overload. The callback receives exactly the value that
        // overload returns.
        val commonError = handleUiError(error, inputViewDelegate)
        onCommonError.invoke(commonError)
    }

    /**
     *
     * Обработчик ошибки.
     *
     * @param error ошибка.
     * @param inputViewDelegate Делегат поля ввода пользователя. Если для данной ошибки нельзя вывести сообщение анимацией телефона,
     * то ошибка будет выведена альтернативным сообщением в диалоге/фулскрине.
     * @return [CommonApiError] с информацией об ошибке для логирования событий.
     */
    fun handleUiError(
        error: Throwable,
        inputViewDelegate: InputApiErrorViewDelegate?
    ): CommonApiError {
        // The delegate is requested on every call, so a subclass may return a different one, or
        // null, each time.
        val commonViewDelegate = getCommonApiErrorViewDelegate()
        return if (commonViewDelegate == null) {
            // With no delegate, the error is only logged and wrapped in FallbackApiError, so
            // callers still receive a CommonApiError instead of an exception.
            VKCLogger.e("Error $error is not handled properly because apiErrorViewDelegateProvider is not provided")
            FallbackApiError(error)
        } else {
            // The delegate picks the strategy from the raw throwable. The input delegate may be
            // null here.
            MainApiError(
                error = error,
                commonViewDelegate = commonViewDelegate,
                inputViewDelegate = inputViewDelegate,
                strategy = commonViewDelegate.createStrategy(error),
            )
        }
    }

    /**
     * @return делегат для отображения ошибок или null, если он не задан.
     */
    abstract fun getCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate?

}
