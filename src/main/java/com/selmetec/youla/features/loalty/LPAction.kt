/*
 * Base for loyalty-program actions. Each subclass supplies an id, a request body, a saved string
 * form, a way to restore from that form, and its own click analytics.
 */
package com.selmetec.youla.features.loalty

import android.os.Looper
import androidx.annotation.UiThread
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import org.json.JSONException
import org.json.JSONObject

abstract class LPAction(val spKey: String) {

    abstract fun id(): String
    abstract val body: JSONObject
    @Throws(JSONException::class)
    abstract fun restore(data: String)

    abstract val saveData: String
    @Throws(JSONException::class)
    abstract fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker)

    @UiThread
    fun execute(run: Runnable) {
        // Compares threads at run time rather than relying on the annotation, so a background call
        // fails with IllegalStateException before the runnable runs.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw IllegalStateException("Action must be run on main thread")
        }
        run.run()
    }

}
