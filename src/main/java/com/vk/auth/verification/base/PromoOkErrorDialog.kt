/*
 * Shows a non-cancelable alert built from an inflated layout, whose positive button dismisses the
 * dialog and then runs onClose.
 */
package com.vk.auth.verification.base

import android.app.Activity
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button
import com.vk.auth.common.R
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog

internal object PromoOkErrorDialog {

    fun showDialog(activity: Activity, onClose: () -> Unit) {
        val builder = VkBaseAlertDialog.Builder(activity)
            .setCancelable(false)

        // The content root is passed only so layout params resolve; attachToRoot is false, so the
        // view is not added there.
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val view = activity.layoutInflater.inflate(R.layout.vk_promo_error_another_account, root, false)
        // The listener captures this var, which is assigned from builder.show() below. By the time
        // the button can be clicked, it already holds the shown dialog.
        var dialog: DialogInterface? = null
        view.findViewById<Button>(R.id.positive_button).setOnClickListener {
            dialog?.dismiss()
            onClose.invoke()
        }
        builder.setView(view)

        dialog = builder.show()
    }
}
