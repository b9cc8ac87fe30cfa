// Stand-in for the VK API SDK's com.vk.api.sdk.utils.log.Logger (the maker's own SDK): the API layer's log sink.
package com.vk.api.sdk.utils.log

interface Logger {

    val logLevel: Lazy<LogLevel>

    fun log(level: LogLevel, msg: String?, t: Throwable? = null)

    enum class LogLevel(val level: Int) {
        VERBOSE(0),
        DEBUG(1),
        WARNING(2),
        ERROR(3),
        NONE(4)
    }
}
