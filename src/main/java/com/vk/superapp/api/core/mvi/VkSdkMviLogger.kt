/*
 * Routes MVI library log calls into VKCLogger, prefixing messages with the component name and
 * invoking each message lambda immediately on every call.
 */
package com.vk.superapp.api.core.mvi

import com.vk.mvi.logger.MviLogger
import com.vk.superapp.core.utils.VKCLogger

class VkSdkMviLogger : MviLogger {
    override fun d(component: String, msg: () -> String) = VKCLogger.d("$component: ${msg()}")
    override fun e(component: String, throwable: Throwable) = VKCLogger.e(component, throwable)
    override fun i(component: String, msg: () -> String) = VKCLogger.i("$component: ${msg()}")
    /**
     * Verbose messages are sent to the debug level.
     */
    override fun v(component: String, msg: () -> String) = VKCLogger.d("$component: ${msg()}")
    /**
     * Only the throwable is passed here; the component name is not logged.
     */
    override fun w(component: String, throwable: Throwable) = VKCLogger.w(throwable)
    override fun e(component: String, msg: () -> String, throwable: Throwable?) =
        VKCLogger.e("$component: ${msg()}", throwable)

    /**
     * The message and the throwable are logged as two separate warnings.
     */
    override fun w(component: String, msg: () -> String, throwable: Throwable?) {
        VKCLogger.w("$component: ${msg()}")
        VKCLogger.w(throwable)
    }
}
