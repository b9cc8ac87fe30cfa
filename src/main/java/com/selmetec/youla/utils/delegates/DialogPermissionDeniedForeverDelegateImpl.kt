/*
 * Shows a themed alert. Its positive button runs the caller's callback and then opens the app
 * settings screen; its negative button, or a dismissal without any button, runs the negative
 * callback.
 */
package com.selmetec.youla.utils.delegates

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.selmetec.youla.core.R
import com.selmetec.youla.intent.AppSettingsIntent

class DialogPermissionDeniedForeverDelegateImpl(private val context: Context) : DialogPermissionDeniedForeverDelegate {
    override fun showPermissionDeniedForeverDialog(titleId: Int, messageId: Int, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
        val builder = AlertDialog.Builder(context, R.style.YAlertDialog)
        // The dismiss listener also fires after a button press; this flag makes it call
        // onNegativeClick only when neither button was tapped, so no callback runs twice.
        var handled = false
        builder
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                handled = true
                // The caller's callback runs before the settings screen is opened.
                onPositiveClick()
                openAppSettings()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                handled = true
                onNegativeClick()
            }
            .setOnDismissListener { if (!handled) onNegativeClick() }
        builder.create().show()
    }

    private fun openAppSettings() {
        AppSettingsIntent().execute(context)
    }
}
