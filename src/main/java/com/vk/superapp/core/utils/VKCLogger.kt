/*
 * Forwards logging calls to WebLogger and adds a "[VKC] " prefix to text messages. One shared
 * switch, which starts enabled, gates every call. Each public overload checks the switch and then
 * calls a private helper that picks the matching WebLogger method. setVKCLogsEnabled can turn the
 * switch off or on at any time.
 */
package com.vk.superapp.core.utils

public object VKCLogger {
    private var logsEnabled: Boolean = true

    public fun e(msg: String?) {
        if (logsEnabled) logError(msg)
    }

    public fun e(error: Throwable?) {
        if (logsEnabled) logUnknownError(error)
    }

    public fun e(msg: String?, error: Throwable?) {
        if (logsEnabled) logErrorWithCause(msg, error)
    }

    public fun i(msg: String?) {
        if (logsEnabled) logInfo(msg)
    }

    public fun setVKCLogsEnabled(isEnabled: Boolean) {
        logsEnabled = isEnabled
    }

    public fun w(msg: String?) {
        if (logsEnabled) logWarning(msg)
    }

    public fun w(error: Throwable?) {
        if (logsEnabled) logWarningThrowable(error)
    }

    public fun d(msg: String?) {
        if (logsEnabled) logDebug(msg)
    }

    private fun logErrorWithCause(msg: String?, error: Throwable?) {
        WebLogger.e("[VKC] $msg", error)
    }

    private fun logUnknownError(error: Throwable?) {
        WebLogger.e("[VKC] An error occurred", error)
    }

    private fun logError(msg: String?) {
        // A null msg is still logged, because the string template renders it as "[VKC] null".
        WebLogger.e("[VKC] $msg")
    }

    private fun logWarningThrowable(msg: Throwable?) {
        // No prefix is added here, because WebLogger.w labels the throwable with its own fixed
        // message.
        WebLogger.w(msg)
    }

    private fun logInfo(msg: String?) {
        WebLogger.i("[VKC] $msg")
    }

    private fun logWarning(msg: String?) {
        WebLogger.w("[VKC] $msg")
    }

    private fun logDebug(msg: String?) {
        WebLogger.d("[VKC] $msg")
    }
}
