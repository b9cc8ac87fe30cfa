package com.selmetec.youla.app_alert.wrapper

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.activities.YActivity

/**
 * Each implementation decides for itself whether to show anything for the given activity.
 * It is the alert wrapper of presentation.model with a YActivity overload: an implementation
 * overrides one of the two, and each default hands the call to the other.
 */
interface AlertWrapper : com.selmetec.youla.presentation.model.AlertWrapper {
    fun showWithContext(activityCtx: YActivity) {
        showWithContext(activityCtx as AppCompatActivity)
    }

    /**
     * Activities other than YActivity reach only wrappers that override this overload.
     */
    override fun showWithContext(activityCtx: AppCompatActivity) {
        if (activityCtx is YActivity) showWithContext(activityCtx)
    }
}
