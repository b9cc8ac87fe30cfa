/*
 * A multiple-selection dialog built on the stock multi-choice list; newInstance passes its
 * arguments to putArgs of the base class.
 */
package ru.albenix.amru.ui.dialog

import androidx.appcompat.app.AlertDialog
import ru.albenix.amru.model.Item

class MultipleSelectionDialog : BaseMultipleSelectionDialog() {

    companion object {

        @JvmStatic
        fun newInstance(dictionariesItems: ArrayList<Item>?,
                        selectedItems: ArrayList<Item>?,
                        title: String,
                        nameExtra: String): MultipleSelectionDialog {
            val dialog = MultipleSelectionDialog()
            dialog.putArgs(dictionariesItems, selectedItems, title, nameExtra)
            return dialog
        }

    }

    override fun initBuilder(alertBuilder: AlertDialog.Builder) {
        // arraySelectedItem supplies the initial checks, and each toggle writes into it at the
        // clicked index.
        alertBuilder.setMultiChoiceItems(arrayAllItems, arraySelectedItem) { _, which, isChecked ->
            arraySelectedItem[which] = isChecked
        }
    }
}
