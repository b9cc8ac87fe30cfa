/*
 * Runnable whose only job is to show the activity's full-screen loading overlay.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

internal class OpenCallsSettingsLoadRunnable(
    private val handlerContext: BaseActivity
) : Runnable {

    override fun run() = handlerContext.showFullScreenLoading()

}
