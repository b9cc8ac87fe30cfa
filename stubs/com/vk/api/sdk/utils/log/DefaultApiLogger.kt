// Stand-in for the VK API SDK's com.vk.api.sdk.utils.log.DefaultApiLogger (the maker's own SDK): writes API log lines to logcat at or above a level.
package com.vk.api.sdk.utils.log

import android.util.Log

open class DefaultApiLogger(
    override val logLevel: Lazy<Logger.LogLevel>,
    private val tag: String
) : Logger {

    override fun log(level: Logger.LogLevel, msg: String?, t: Throwable?) {
        if (level == Logger.LogLevel.NONE || level.ordinal < logLevel.value.ordinal) return
        when (level) {
            Logger.LogLevel.VERBOSE -> Log.v(tag, msg, t)
            Logger.LogLevel.DEBUG -> Log.d(tag, msg, t)
            Logger.LogLevel.WARNING -> Log.w(tag, msg, t)
            else -> Log.e(tag, msg, t)
        }
    }
}
