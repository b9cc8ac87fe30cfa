/*
 * On show, sets the dialog's tv_send_message text to messageId. That view must exist in the
 * dialog's layout, or the non-null assertion throws.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ru.albenix.amru.R

internal class SuccessSendOnShowListener(
    private val dialog: AlertDialog,
    private val messageId: Int
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        dialog.findViewById<TextView>(R.id.tv_send_message)!!.setText(messageId)
    }
}
