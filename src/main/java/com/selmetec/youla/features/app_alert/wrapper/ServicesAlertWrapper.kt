/*
 * Shows the services-availability dialog that the provider builds for the given result, and closes
 * the host activity if the user cancels that dialog.
 */
package com.selmetec.youla.features.app_alert.wrapper

import android.content.DialogInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.selmetec.youla.presentation.model.AlertWrapper

@StabilityInferred(parameters = 0)
class ServicesAlertWrapper(
    private val availabilityResult: ServicesAvailabilityResult,
    private val dialogProvider: ServicesDialogProvider,
) : AlertWrapper {

    private fun dismissAndFinish(activity: AppCompatActivity, di: DialogInterface) {
        di.dismiss()
        activity.finish()
    }

    override fun showWithContext(activityCtx: AppCompatActivity) {
        // Returns early without asking the provider when isAlive is false for the activity.
        if (!activityCtx.isAlive()) return

        // The provider may return null, and then nothing is shown; cancelling the dialog dismisses
        // it and then finishes the activity.
        val dialog = dialogProvider.get(activityCtx, availabilityResult)?.apply {
            setOnCancelListener { dismissAndFinish(activityCtx, it) }
        }

        dialog?.show()
    }
}
