// Stand-in for the VK log library's com.vk.log.L (the maker's own SDK): the SDK log; lines go to logcat while a logcat or console target is set.
package com.vk.log

import android.util.Log

object L {

    private const val TAG = "VK"

    @Volatile
    private var targets: Collection<LoggerOutputTarget> = listOf(LoggerOutputTarget.LOGCAT)

    @Volatile
    private var initialized = false

    interface Callback {
        fun onLoggerArchivingComplete(path: String, isSuccess: Boolean)

        fun onLoggerCaptureComplete(path: String)

        fun onLoggerCheckStoragePermissions(): Boolean
    }

    /** Takes the library's settings object; the stand-in only records that the log was set up. */
    @JvmStatic
    fun initialize(settings: Any?) {
        initialized = true
    }

    /** With a callback for archive and capture results; the stand-in archives nothing, so it is not called. */
    @JvmStatic
    fun initialize(settings: Any?, callback: Callback?) = initialize(settings)

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun setOutputTargets(targets: Collection<LoggerOutputTarget>) {
        this.targets = targets
    }

    @JvmStatic
    fun v(vararg args: Any?) = log(Log.VERBOSE, args)

    @JvmStatic
    fun d(vararg args: Any?) = log(Log.DEBUG, args)

    @JvmStatic
    fun i(vararg args: Any?) = log(Log.INFO, args)

    @JvmStatic
    fun w(vararg args: Any?) = log(Log.WARN, args)

    @JvmStatic
    fun e(vararg args: Any?) = log(Log.ERROR, args)

    /** The message is built only when it is logged. */
    @JvmStatic
    fun e(message: () -> Any?) = log(Log.ERROR, arrayOf(message()))

    private fun log(priority: Int, args: Array<out Any?>) {
        if (targets.none { it == LoggerOutputTarget.LOGCAT || it == LoggerOutputTarget.CONSOLE }) return
        val error = args.firstOrNull { it is Throwable } as Throwable?
        val text = args.filter { it !is Throwable }.joinToString(" ")
        Log.println(priority, TAG, if (error != null) text + "\n" + Log.getStackTraceString(error) else text)
    }
}
