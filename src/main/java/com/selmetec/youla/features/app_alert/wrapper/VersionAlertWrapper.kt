/*
 * Shows the version alert by starting VersionActivity with the title, message, code and
 * application id copied from the version info.
 */
package com.selmetec.youla.features.app_alert.wrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.data.model.VersionInfoDto
import com.selmetec.youla.presentation.model.AlertWrapper
import com.selmetec.youla.version.ui.VersionActivity
import com.selmetec.youla.version.ui.VersionInfoParams

@StabilityInferred(parameters = 0)
class VersionAlertWrapper(
    private val versionInfo: VersionInfoDto
) : AlertWrapper {

    override fun showWithContext(activityCtx: AppCompatActivity) {
        if (!activityCtx.isAlive()) return

        VersionInfoParams(
            versionInfo.title,
            versionInfo.message,
            versionInfo.code,
            versionInfo.applicationId
        ).also {
            // The new screen is launched from the given activity, and this wrapper does not finish
            // that activity.
            activityCtx.startActivity(
                VersionActivity.createVersionActivityIntent(activityCtx, it)
            )
        }
    }
}
