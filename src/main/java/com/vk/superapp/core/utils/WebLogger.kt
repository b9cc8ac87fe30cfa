/*
 * Central logger that sends every message through one CompositeLogger. The composite passes each
 * message to a LibraryLogger that writes to L and to any external loggers added later. The public
 * d/i/w/e methods strip signature data from text with SecureInfoStripper, tag it with one of the
 * integer levels DEBUG to ERROR and hand it to the composite. The composite is created lazily on
 * first use. ExternalLoggerAdapter translates the integer levels into the external API's LogLevel
 * values.
 */
package com.vk.superapp.core.utils

import com.vk.api.sdk.utils.SecureInfoStripper
import com.vk.api.sdk.utils.log.Logger.LogLevel
import com.vk.log.L
import java.util.HashSet

object WebLogger {

    const val DEBUG = 1
    const val INFO = 2
    const val WARN = 3
    const val ERROR = 4

    /**
     * Created on the first log call or addExternalLogger call; Kotlin's default lazy is
     * synchronized, so only one instance is made.
     */
    private val compositeLogger: Lazy<CompositeLogger> = lazy(::createCompositeLogger)

    private fun createCompositeLogger(): CompositeLogger {
        return CompositeLogger.of(LibraryLogger())
    }

    fun addExternalLogger(extLogger: com.vk.api.sdk.utils.log.Logger) {
        // Each call wraps the logger in a new adapter that uses identity equality, so adding the
        // same logger twice makes it receive every message twice.
        compositeLogger.value.addLogger(ExternalLoggerAdapter(extLogger))
    }

    private class ExternalLoggerAdapter(private val logger: com.vk.api.sdk.utils.log.Logger) : Logger {
        override fun log(level: Int, msg: String?, error: Throwable?) {
            // INFO and any unknown level map to VERBOSE, and a null msg arrives as the text
            // "null".
            when (level) {
                ERROR -> logger.log(LogLevel.ERROR, msg.toString(), error)
                DEBUG -> logger.log(LogLevel.DEBUG, msg.toString(), error)
                WARN -> logger.log(LogLevel.WARNING, msg.toString(), error)
                else -> logger.log(LogLevel.VERBOSE, msg.toString(), error)
            }
        }
    }

    fun d(msg: String?) {
        compositeLogger.value.log(DEBUG, SecureInfoStripper.SIGN_STRIPPER_DEFAULT.strip(msg))
    }

    fun e(msg: String?) {
        compositeLogger.value.log(ERROR, SecureInfoStripper.SIGN_STRIPPER_DEFAULT.strip(msg))
    }

    fun i(msg: String?) {
        compositeLogger.value.log(INFO, SecureInfoStripper.SIGN_STRIPPER_DEFAULT.strip(msg))
    }

    fun w(msg: String?) {
        compositeLogger.value.log(WARN, SecureInfoStripper.SIGN_STRIPPER_DEFAULT.strip(msg))
    }

    fun e(msg: String?, error: Throwable?) {
        compositeLogger.value.log(ERROR, SecureInfoStripper.SIGN_STRIPPER_DEFAULT.strip(msg), error)
    }

    fun e(error: Throwable?) {
        // Throwable-only errors get a fixed message, so there is no text to strip.
        compositeLogger.value.log(ERROR, "An error occurred", error)
    }

    fun w(error: Throwable?) {
        compositeLogger.value.log(WARN, "An error occurred", error)
    }

    interface Logger {
        fun log(level: Int, msg: String? = null, error: Throwable? = null)
    }

    private class CompositeLogger(private val loggers: HashSet<Logger>) : Logger {
        companion object {
            fun of(vararg logger: Logger): CompositeLogger {
                // The set starts with the given loggers and drops duplicates by equals. Delivery
                // order follows HashSet iteration, not insertion order.
                return CompositeLogger(logger.toHashSet())
            }
        }

        fun addLogger(logger: Logger) {
            loggers.add(logger)
        }

        override fun log(level: Int, msg: String?, error: Throwable?) {
            loggers.forEach { it.log(level, msg, error) }
        }
    }

    /**
     * Default logger that writes to [L].
     */
    private class LibraryLogger : Logger {
        override fun log(level: Int, msg: String?, error: Throwable?) {
            val strippedMsg = SecureInfoStripper.SIGN_STRIPPER_DEFAULT.strip(msg).toString()
            when (level) {
                DEBUG -> {
                    if (error != null) {
                        L.d(error, strippedMsg)
                    } else {
                        L.d(strippedMsg)
                    }
                }

                WARN -> {
                    if (error != null) {
                        L.w(error, strippedMsg)
                    } else {
                        L.w(strippedMsg)
                    }
                }

                ERROR -> {
                    if (error != null) {
                        L.e(error, strippedMsg)
                    } else {
                        L.e(strippedMsg)
                    }
                }

                else -> {
                    // INFO ends up here: with an error it is logged as a warning, otherwise as
                    // verbose.
                    if (error != null) {
                        L.w(error, strippedMsg)
                    } else {
                        L.v(strippedMsg)
                    }
                }
            }
        }
    }
}
