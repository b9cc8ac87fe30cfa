/*
 * Abstract multiple-choice dialog over a list of Item objects. putArgs stores the full list, the
 * preselected items, a title and a result key in the fragment arguments. onCreateDialog reads
 * these back and builds two index-aligned arrays: item names and selection flags. It sets OK and
 * Cancel buttons, then passes the builder to the subclass's initBuilder before creating the
 * dialog. OK collects the flagged items and closes the dialog with them under the stored key.
 * Cancel only cancels.
 */
package ru.albenix.amru.ui.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import ru.am.kutils.cancel
import ru.am.kutils.closeWithResult
import ru.am.kutils.keyvalue.BundleScope
import ru.am.kutils.keyvalue.bundleTo
import ru.albenix.amru.R
import ru.albenix.amru.model.Item

abstract class BaseMultipleSelectionDialog : BaseDialogFragment() {

    protected lateinit var itemsSelected: ArrayList<Item>
    protected lateinit var itemsDictionaries: ArrayList<Item>
    protected lateinit var arraySelectedItem: BooleanArray
    protected lateinit var arrayAllItems: Array<String?>

    fun putArgs(dictionariesItems: ArrayList<Item>?, selectedItems: ArrayList<Item>?,
            title: String,
            nameExtra: String) {
        arguments = with(BundleScope) {
            new(ITEMS_DICTIONARIES_EXTRA - dictionariesItems,
                    ITEMS_SELECTED_EXTRA - selectedItems,
                    TITLE_EXTRA - title,
                    NAME_EXTRA - nameExtra)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing list falls back to an empty one, which gives empty arrays. `arguments!!`
        // throws if no arguments were set, for example when putArgs was never called.
        itemsSelected =
                arguments!!.getSerializable(ITEMS_SELECTED_EXTRA) as ArrayList<Item>? ?: ArrayList()
        itemsDictionaries =
                arguments!!.getSerializable(ITEMS_DICTIONARIES_EXTRA) as ArrayList<Item>?
                        ?: ArrayList()

        // Both arrays have the same length and order as itemsDictionaries, so index i refers to
        // the same Item in all three.
        arraySelectedItem = BooleanArray(itemsDictionaries.size)
        arrayAllItems = arrayOfNulls(itemsDictionaries.size)
        itemsDictionaries.forEachIndexed { i, it ->
            arrayAllItems[i] = it.name
            // Selection is matched by name. If the preselected list has an item named "A", every
            // dictionary entry named "A" starts out checked.
            arraySelectedItem[i] = itemsSelected.find { selectedItem -> selectedItem.name == it.name } != null
        }

        val alertBuilder = AlertDialog.Builder(activity!!)
                .setTitle(arguments!!.getString(TITLE_EXTRA))
                .setPositiveButton(R.string.action_ok) { di, i ->
                    val selectedItems = arrayListOf<Item>().apply {
                        // The result follows dictionary order, not the order in which the user
                        // checked items.
                        arraySelectedItem.forEachIndexed { j, b ->
                            if (b) add(itemsDictionaries[j])
                        }
                    }
                    // The list is returned under the key stored as NAME_EXTRA.
                    closeWithResult(arguments!!.getString(NAME_EXTRA) bundleTo selectedItems)
                }
                .setNegativeButton(R.string.dialog_button_cancel) { _, _ ->
                    cancel()
                }
        // Subclasses receive the builder after the title and buttons are set and before create, so
        // they can add content.
        initBuilder(alertBuilder)
        return alertBuilder.create()
    }


    protected abstract fun initBuilder(alertBuilder: AlertDialog.Builder)


    companion object {

        // These keys are used both when writing the arguments in putArgs and when reading them in
        // onCreateDialog.
        private const val TITLE_EXTRA = "title"
        private const val ITEMS_DICTIONARIES_EXTRA = "items_dictionaries"
        private const val ITEMS_SELECTED_EXTRA = "items_selected"
        private const val NAME_EXTRA = "name_extra"
    }
}
