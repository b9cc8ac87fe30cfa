// Stand-in for the maker's permission library dialog com.vk.permission.GoToSettinDialog: offers the app settings screen after the user denied required permissions.
package com.vk.permission

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class GoToSettinDialog(
    context: Context,
    notGrantedPermissions: List<String>,
    openSettings: () -> Unit,
    onDismiss: () -> Unit,
) : AlertDialog(context) {

    init {
        setMessage(notGrantedPermissions.joinToString("\n"))
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> openSettings() }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> onDismiss() }
        setOnCancelListener { onDismiss() }
    }
}
