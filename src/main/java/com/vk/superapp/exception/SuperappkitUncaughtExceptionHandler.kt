/*
 * Reports a crash as a debug stats event when its stack trace involves com.vk. classes, then
 * always passes the exception on to the handler that was the default when this one was built. The
 * trace is cut to at most 950 characters and sent as JSON together with the lazily read user
 * agent.
 */
package com.vk.superapp.exception

import com.vk.log.L
import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.stat.sak.model.builders.DebugStatsEventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak
import kotlin.math.min
import org.json.JSONObject

public class SuperappkitUncaughtExceptionHandler(
    private val userAgent: Lazy<String?>
) : Thread.UncaughtExceptionHandler {

    /**
     * Captured once at construction. If it is null, the exception goes no further than the report
     * and log.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (hasVkStackFrame(e)) {
            e.stackTraceToString()
                .let { stackTrace ->
                    stackTrace.substring(0, min(stackTrace.length, 950))
                }
                .let { stackTrace ->
                    DebugStatsEventBuilder(
                        SchemeStatSak.TypeDebugStatsItem(
                            event = DebugStatsEventKey.SUPERAPPKIT_CRASHES.eventName,
                            value = JSONObject()
                                .put("stacktrace", stackTrace)
                                .put("user_agent", userAgent.value)
                                .toString()
                        )
                    ).buildAndSend()

                    L.e(e)
                }
        }
        defaultHandler?.uncaughtException(t, e)
    }

    // Checks whether the throwable or any of its causes has a frame from a com.vk. class
    private fun hasVkStackFrame(e: Throwable?): Boolean {
        // Recurses down the cause chain. A null throwable, or a null frame array at any level,
        // yields false.
        return e != null && (e.stackTrace?.let { frames ->
            frames.any { it.className.contains("com.vk.") } || hasVkStackFrame(e.cause)
        } ?: false)
    }

    public companion object
}
