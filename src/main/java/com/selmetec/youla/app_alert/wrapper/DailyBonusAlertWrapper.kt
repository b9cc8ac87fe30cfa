/*
 * Shows the daily bonus alert only when called from a BaseActivity that is a CasaActivity or
 * MyProfileActivity. Other activities are ignored silently, and a caller that is not a
 * BaseActivity is logged as an error.
 */
package com.selmetec.youla.app_alert.wrapper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.activities.user.MyProfileActivity
import com.selmetec.youla.models.cashback.AlertDataHandler
import timber.log.Timber

internal class DailyBonusAlertWrapper(
    private val alertHandler: AlertDataHandler
) : AlertWrapper {

    private fun isSupportedActivity(activity: Activity?): Boolean {
        // The null case cannot arise from showWithContext, which always passes a non-null
        // activity.
        return activity != null && (activity is CasaActivity || activity is MyProfileActivity)
    }

    override fun showWithContext(activityCtx: AppCompatActivity) {
        if (activityCtx !is BaseActivity) {
            Timber.e(IllegalStateException("needed BaseActivity in DailyBonusAlertWrapper"))
            return
        }

        if (isSupportedActivity(activityCtx)) {
            alertHandler.show(activityCtx)
        }
    }
}
