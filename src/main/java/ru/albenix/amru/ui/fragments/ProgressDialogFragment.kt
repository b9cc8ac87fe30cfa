/*
 * Dialog fragment that, after the base setup, replaces the dialog's content with the app's
 * progress layout.
 */
package ru.albenix.amru.ui.fragments

import android.app.Dialog

import ru.albenix.amru.R
import ru.albenix.amru.ui.dialog.BaseDialogFragment

class ProgressDialogFragment : BaseDialogFragment() {

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setContentView(R.layout.view_app_progress)
    }
}
