package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.activities.YActivity

/**
 * Each implementation decides for itself whether to show anything for the given activity.
 */
interface AlertWrapper {
    fun showWithContext(activityCtx: YActivity)
}
