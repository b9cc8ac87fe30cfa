/*
 * Handles both buttons of the rationale dialog. The positive button has easypermissions'
 * PermissionHelper request args.permissions with args.requestCode through the host's activity or
 * fragment. Any other button notifies the host when it implements GdprRationaleDialogCallbacks,
 * then dismisses the dialog.
 */
package com.vk.permission

import android.content.DialogInterface
import pub.devrel.easypermissions.helper.PermissionHelper

class GdprRationaleDialogListener(
    val host: PermissionHost,
    val args: GdprRationaleDialogFragmentArgs,
    val dismiss: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // A host of any other PermissionHost type gets no request at all.
            when (host) {
                is ActivityHost -> {
                    PermissionHelper.newInstance(host.activity).directRequestPermissions(
                        args.requestCode, *args.permissions
                    )
                }
                is FragmentHost -> {
                    PermissionHelper.newInstance(host.fragment).directRequestPermissions(
                        args.requestCode, *args.permissions
                    )
                }
            }
        } else {
            if (host is ActivityHost && host.activity is GdprRationaleDialogCallbacks) {
                host.activity.onGdprRationaleDialogDismiss(
                    args.requestCode,
                    args.permissions
                )
            } else if (host is FragmentHost && host.fragment is GdprRationaleDialogCallbacks) {
                host.fragment.onGdprRationaleDialogDismiss(
                    args.requestCode,
                    args.permissions
                )
            }
            // Dismissal runs even when no callback receiver exists. The positive branch never
            // calls dismiss itself.
            dismiss.invoke()
        }
    }
}
