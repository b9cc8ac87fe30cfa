// Stand-in for OK Tracer's (ru.ok.tracer) internal crash logger: crashes go to the Android log; nothing is uploaded.
package ru.ok.tracer.crash.report

import android.util.Log

open class CrashLoggerInternal {
    open fun log(throwable: Throwable) {
        Log.e("Tracer", "crash", throwable)
    }
}
