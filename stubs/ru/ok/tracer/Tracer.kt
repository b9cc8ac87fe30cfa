// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer

/**
 * The keys and user attached to reports.
 */
object Tracer {

    @Volatile
    var userId: String? = null
        private set

    @JvmStatic
    fun setUserId(userId: String) {
        this.userId = userId
    }

    @JvmStatic
    fun setKey(key: String, value: String) {
        ru.ok.tracer.crash.report.TracerCrashReport.putKey(key, value)
    }
}
