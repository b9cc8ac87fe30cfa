// Stand-in for the VK push SDK's com.vk.push.common.Logger (the maker's own SDK): log sink of the push client.
package com.vk.push.common

interface Logger {
    fun verbose(message: String, throwable: Throwable? = null)

    fun debug(message: String, throwable: Throwable? = null)

    fun info(message: String, throwable: Throwable? = null)

    fun warn(message: String, throwable: Throwable? = null)

    fun error(message: String, throwable: Throwable? = null)

    fun createLogger(tag: String): Logger
}
