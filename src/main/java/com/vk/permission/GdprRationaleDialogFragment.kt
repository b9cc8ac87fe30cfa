/*
 * Shows a non-cancelable permission rationale dialog built from GdprRationaleDialogFragmentArgs,
 * which are stored in the fragment arguments. show() creates nothing when a dialog with the same
 * tag already exists. Showing is also skipped once state has been saved. Button clicks go to
 * GdprRationaleDialogListener with an ActivityHost, so the permission request or dismiss callback
 * targets the activity.
 */
package com.vk.permission

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper

class GdprRationaleDialogFragment : DialogFragment(), GdprDialog {

    companion object {
        fun newInstance(args: GdprRationaleDialogFragmentArgs) =
            GdprRationaleDialogFragment().apply {
                arguments = args.toBundle()
            }

        fun show(
            fragmentManager: FragmentManager,
            args: GdprRationaleDialogFragmentArgs
        ): GdprRationaleDialogFragment? {
            // Returns null instead of stacking a second dialog when repeated calls arrive before
            // the first is dismissed.
            if (fragmentManager.findFragmentByTag("com.vk.permission.GdprRationaleDialogFragment") is GdprRationaleDialogFragment) {
                return null
            } else {
                return newInstance(args).apply {
                    showAllowingStateLoss(fragmentManager, "com.vk.permission.GdprRationaleDialogFragment")
                }
            }

        }
    }

    private var stateSaved = false

    @Deprecated("Deprecated in Java")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment and the builder are both made non-cancelable, so back presses and outside
        // touches cannot close the dialog. The user must press a button.
        var cancelable = false
        setCancelable(cancelable)
        // Arguments are set only by newInstance, so an instance created any other way fails here.
        val arguments = arguments ?: throw IllegalArgumentException("No arguments.")

        val args = GdprRationaleDialogFragmentArgs.fromBundle(arguments)
        val activity: Activity = getActivity()

        val dialogHost = ActivityHost(
            activity,
            args.themeId
        )

        var context: Context = activity
        val themeId: Int? = args.themeId
        // The theme applies only to the dialog context. A null themeId keeps the activity theme.
        if (themeId != null) {
            context = ContextThemeWrapper(context, themeId)
        }

        // The dismiss lambda is run only by the negative branch of the listener.
        val listener = GdprRationaleDialogListener(host = dialogHost, args = args) { dismiss() }

        return AlertDialog.Builder(context).run {
            setCancelable(cancelable)
            setMessage(args.rationaleMsg)
            setPositiveButton(args.positiveButtonText, listener)
            setNegativeButton(args.negativeButtonText, listener)
            create()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onSaveInstanceState(outState: Bundle?) {
        // The flag is never reset in this class, so every later showAllowingStateLoss call on this
        // instance is dropped.
        stateSaved = true
        super.onSaveInstanceState(outState)
    }

    override fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // FragmentManager.isStateSaved exists only from API 26, hence the version check.
        // Committing the show after state is saved would throw IllegalStateException.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && manager.isStateSaved) return
        if (stateSaved) return
        show(manager, tag)
    }

}
