/*
 * Opens VersionActivity from a live activity, passing the title, message, code and applicationId
 * copied from versionInfo. A dead activity gets nothing.
 */
package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.models.VersionInfo
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.version.ui.VersionActivity
import com.selmetec.youla.version.ui.VersionInfoParams

class VersionAlertWrapper(private val versionInfo: VersionInfo) : AlertWrapper {
    override fun showWithContext(activityCtx: YActivity) {
        if (activityCtx.isAlive()) {
            activityCtx.startActivity(VersionActivity.createVersionActivityIntent(activityCtx,
                VersionInfoParams(versionInfo.title, versionInfo.message, versionInfo.code, versionInfo.applicationId)))
        }
    }
}
