package com.vk.emailforwarding

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.vk.di.context.getDiContext
import com.vk.emailforwarding.api.RestoreEmail
import com.vk.emailforwarding.api.di.EmailForwardingComponent
import kotlinx.parcelize.Parcelize

/**
 * Класс для восстановления почтовых ящиков.
 */
class VkMailRestore(val params: Params) {

    /**
     * Resolved on the first start() call rather than at construction, using the DI context of
     * params.activity.
     */
    private val restoreEmail: RestoreEmail by lazy {
        getDiContext(params.activity).obtainComponent(EmailForwardingComponent::class).restoreEmail
    }

    /**
     * Запустить процесс восстановления ящика
     *
     * @see VkMailRestore.Params
     */
    fun start() {
        // The whole params object is passed on, including both callbacks and the feature flags.
        restoreEmail.start(params)
    }

    /**
     * Параметры с которыми будет произведен вызов функции восстановления
     *
     * @param email адрес почты, может отсутствовать
     * @param activity активити, из которой запускается восстановление
     * @param restoreCallback слушатель, чтобы принимать результаты восстановления
     * @param emailForwardingCallback слушатель событий перехода в почту
     */
    data class Params(
        val email: String?,
        val activity: FragmentActivity,
        val emailForwardingCallback: VkEmailForwardingCallback,
        /** слушатель, чтобы принимать результаты восстановления */
        val restoreCallback: RestoreCallback,
        val enableAllEmailWithoutBlocked: Boolean = false,
        val enableNpcUnblock: Boolean = false,
        val enableMailVkIdRebind: Boolean = false,
        val enableMrimUnblock: Boolean = false,
    )

    interface RestoreCallback {
        /**
         * Declared as operator so the callback can be called directly as callback(result).
         */
        operator fun invoke(result: Result)
    }

    /**
     * Все возможные результаты операции.
     *
     * @see VkMailRestore
     */
    sealed interface Result : Parcelable {
        /** Успешное завершение операции */
        @Parcelize
        data object Auth : Result

        /** отмена операции пользователем */
        @Parcelize
        data object Cancel : Result

        /** Ошибка операции */
        @Parcelize
        class Error(val throwable: Throwable) : Result {
            /**
             * Only the message goes into the string, not the throwable's type or stack trace.
             */
            override fun toString(): String = "Error(throwable=${throwable.message})"
        }

        @Parcelize
        class OpenVkRestore(val email: String) : Result {
            override fun toString(): String = "OpenVkRestore(email=$email)"
        }

        @Parcelize
        class OpenAuth(val email: String?) : Result {
            override fun toString(): String = "OpenAuth(email=$email)"
        }

        @Parcelize
        class OpenMailRestore(val email: String) : Result {
            override fun toString(): String = "OpenMailRestore(email=$email)"
        }

        @Parcelize
        data object OpenSwitchVkId : Result
    }
}
