// Stand-in for the RuStore SDK core (ru.rustore.sdk.core): helpers that open RuStore; RuStore is never installed here.
package ru.rustore.sdk.core.util

import android.app.Activity
import android.content.Context

object RuStoreUtils {

    @JvmStatic
    fun isRuStoreInstalled(context: Context): Boolean = false

    /**
     * Would ask RuStore to leave battery optimisation; with no RuStore it does nothing.
     */
    @JvmStatic
    fun openRuStoreRequestIgnoreBatteryOptimizations(activity: Activity) {
    }
}
