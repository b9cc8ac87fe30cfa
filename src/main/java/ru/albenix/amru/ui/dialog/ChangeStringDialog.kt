/*
 * A dialog fragment that asks for one line of text and sends it back to its target fragment.
 * create stores the title and hint resource ids as arguments, and onCreateDialog reads them to
 * build the edit field and the alert dialog. Save passes the text under CONTENT_EXTRA with
 * RESULT_OK through the target's onActivityResult and then dismisses; Cancel only closes. A target
 * fragment must be set before Save is pressed.
 */
package ru.albenix.amru.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import ru.am.kutils.bind
import ru.am.kutils.inflate
import ru.am.kutils.intentOf
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo
import ru.albenix.amru.R
import ru.albenix.amru.utils.Util

class ChangeStringDialog : DialogFragment() {
    /**
     * Set in createDialogView and read again when Save is pressed.
     */
    private lateinit var etText: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments are read with !!, so the fragment has to be built through create.
        val view = createDialogView(arguments!!.getInt(HINT_ID))
        return createDialog(view, arguments!!.getInt(TITLE_ID))
    }

    private fun createDialogView(hintId: Int): View {
        val view = context!!.inflate(R.layout.dialog_edit_text)
        etText = view.bind(R.id.et_text)
        etText.setHint(hintId)
        return view
    }

    private fun createDialog(view: View, titleId: Int): AlertDialog {
        val dialog = AlertDialog.Builder(context)
                .setTitle(titleId)
                .setView(view)
                .setPositiveButton(R.string.action_save) { di, _ ->
                    targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                            intentOf(CONTENT_EXTRA bundleTo etText.text.toString()))
                    di.dismiss()
                }
                .setNegativeButton(R.string.action_cancel, null)
                .create()

        // Opens the keyboard for the field once the dialog is on screen.
        dialog.setOnShowListener { Util.showKeyboard(etText) }

        return dialog
    }

    companion object {
        const val CONTENT_EXTRA = "content_extra"

        private const val TITLE_ID = "title_id"
        private const val HINT_ID = "hint_id"

        @JvmStatic
        fun create(titleId: Int, hintId: Int): ChangeStringDialog {
            val fragment = ChangeStringDialog()
            fragment.arguments = bundleOf(TITLE_ID bundleTo titleId, HINT_ID bundleTo hintId)
            return fragment
        }
    }

}
