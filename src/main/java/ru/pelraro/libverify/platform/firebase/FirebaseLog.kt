package ru.pelraro.libverify.platform.firebase

import android.util.Log
import ru.pelraro.libverify.platform.core.ILog

/**
 * The platform log until the library sets its own: the device log.
 */
internal class FirebaseLog : ILog {
    override fun v(logTag: String, message: String) {
        Log.v(logTag, message)
    }

    override fun d(logTag: String, message: String) {
        Log.d(logTag, message)
    }

    override fun e(logTag: String, message: String) {
        Log.e(logTag, message)
    }

    override fun e(logTag: String, message: String, exception: Throwable) {
        Log.e(logTag, message, exception)
    }
}
