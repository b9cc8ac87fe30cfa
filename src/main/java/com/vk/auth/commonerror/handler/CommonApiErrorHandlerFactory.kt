package com.vk.auth.commonerror.handler

import android.content.Context
import android.content.DialogInterface
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate

/**
 * Фабрика для создания обработчика ошибок.
 */
internal object CommonApiErrorHandlerFactory {

    /**
     * Создает обработчик ошибки, используя [Context].
     *
     * @param context необходим, чтобы показывать диалоги.
     * @param onDismissListener функция, которая сработает при закрытии диалогов по ошибке.
     * @return [CommonApiErrorHandler], использующий DefaultCommonApiErrorViewDelegate для отображения ошибок.
     */
    fun fromContext(
        context: Context,
        onDismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener {
            // Ignore
        }
    ): CommonApiErrorHandler {
        // The default dismiss listener does nothing, so callers that don't care about dialogs
        // closing can omit it. A handler built this way always has a non-null delegate.
        return FromContextApiErrorHandler(context, onDismissListener)
    }

    /**
     * Создает обработчик ошибки, используя [CommonApiErrorViewDelegate].
     *
     * @param delegate имплементация [CommonApiErrorViewDelegate].
     * @return [CommonApiErrorHandler], использующий [delegate] для отображения ошибок.
     */
    fun fromDelegate(
        delegate: CommonApiErrorViewDelegate?
    ): CommonApiErrorHandler {
        // A null delegate is accepted. handleUiError then logs the error and takes the fallback
        // path instead of failing.
        return FromDelegateApiErrorHandler(delegate)
    }

}
