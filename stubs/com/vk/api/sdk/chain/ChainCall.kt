// Stand-in for the VK API SDK's com.vk.api.sdk.chain.ChainCall (the maker's own SDK): one link of an API call chain (retry, validation, the call itself).
package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.utils.log.Logger

abstract class ChainCall<out T>(val manager: VKApiManager) {

    @Throws(Exception::class)
    abstract fun call(args: ChainArgs): T

    protected fun logDebug(msg: String, t: Throwable? = null) {
        manager.config.logger.log(Logger.LogLevel.DEBUG, msg, t)
    }

    protected fun logWarning(msg: String, t: Throwable? = null) {
        manager.config.logger.log(Logger.LogLevel.WARNING, msg, t)
    }

    protected fun logError(msg: String, t: Throwable? = null) {
        manager.config.logger.log(Logger.LogLevel.ERROR, msg, t)
    }
}
