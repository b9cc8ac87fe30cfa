/*
 * A multiple-selection dialog whose rows are data-bound items with a check box, instead of the
 * stock multi-choice list. newInstance hands the lists, title and extra name to putArgs of the
 * base class. initBuilder then backs the list with itemsDictionaries and keeps arraySelectedItem,
 * which is indexed by row position, in step with each row's check box.
 */
package ru.albenix.amru.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import ru.am.kutils.adapter.BindingAdapter
import ru.am.kutils.adapter.BindingListAdapter
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ItemCheckWithIconColorBinding
import ru.albenix.amru.model.Item

class MultipleSelectionColorDialog : BaseMultipleSelectionDialog() {

    companion object {

        @JvmStatic
        fun newInstance(dictionariesItems: ArrayList<Item>?,
                        selectedItems: ArrayList<Item>?,
                        title: String,
                        nameExtra: String): MultipleSelectionColorDialog {
            val dialog = MultipleSelectionColorDialog()
            dialog.putArgs(dictionariesItems, selectedItems, title, nameExtra)
            return dialog
        }

    }

    override fun initBuilder(alertBuilder: AlertDialog.Builder) {
        alertBuilder.setAdapter(BindingListAdapter<Item, ViewDataBinding>(itemsDictionaries, R.layout.item_check_with_icon_color, object : BindingAdapter<ViewDataBinding> {

            override fun onCreate(binding: ViewDataBinding, viewType: Int) {}

            // Each bind takes the row's checked state from arraySelectedItem, so a reused row
            // shows the state of its new position.
            override fun onBind(binding: ViewDataBinding, position: Int) {
                (binding as ItemCheckWithIconColorBinding).setChecked(arraySelectedItem[position])
            }
        }).apply {
            setOnItemClickListener { binding, position ->
                val b: ItemCheckWithIconColorBinding = binding as ItemCheckWithIconColorBinding
                // A click flips the stored flag for that row and sets the check box directly,
                // without rebinding.
                val checked = !arraySelectedItem[position]
                b.checkBoxView.isChecked = checked
                arraySelectedItem[position] = checked
            }
        }, null)
    }

}
