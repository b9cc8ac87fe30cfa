/*
 * Shows a single-choice list dialog built from a list of Item objects passed in the fragment
 * arguments, and returns the picked Item to the caller through closeWithResult under the key given
 * as the name extra. The companion factories pack the list, current selection, title, result key
 * and two flags into a Bundle. onCreateDialog unpacks them, builds the row labels, and keeps the
 * current choice in selectedItem as the user taps rows. OK sends that choice back, and the
 * optional clean button sends a null result. When the default flag is set, an extra first row
 * stands for no item and shifts every real item down by one position.
 */
package ru.albenix.amru.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import ru.am.kutils.Objects
import ru.am.kutils.closeWithResult
import ru.am.kutils.getColorCompat
import ru.am.kutils.paintButtons
import ru.am.kutils.keyvalue.BundleScope
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.keyvalue.bundleToNull
import ru.albenix.amru.R
import ru.albenix.amru.model.Item
import ru.albenix.amru.utils.Convert

class SingleSelectionItemDialog : BaseDialogFragment() {

    /**
     * Holds the choice between taps and the OK press; null means either no item chosen or the
     * default row.
     */
    private var selectedItem: Item? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments!!
        val title = args.getString(TITLE_EXTRA)
        val nameExtra = args.getString(NAME_EXTRA)
        val selectedItem: Item? = args.getSerializable(ITEM_SELECTED_EXTRA) as Item?
        this.selectedItem = selectedItem
        val isShowBtnClean = args.getBoolean(IS_SHOW_BTN_CLEAN, true)
        val isWithDefaultExtra = args.getBoolean(WITH_DEFAULT_EXTRA)
        val withDefault = if(isWithDefaultExtra) 1 else 0
        val itemsDictionaries = args.getSerializable(ITEMS_DICTIONARIES_EXTRA) as ArrayList<Item>? ?: ArrayList()
        // One label slot per item plus one for the default row; for example, 3 items with the
        // default flag give 4 slots, with index 0 holding the default label.
        val items = arrayOfNulls<String>(itemsDictionaries.size + withDefault)
        var checkedItemIndex = -1
        if(isWithDefaultExtra) {
            items[0] = getString(R.string.dialog_item_default)
        }
        val offset = if(isWithDefaultExtra) 1 else 0
        for (i in itemsDictionaries.indices) {
            val item = itemsDictionaries[i]
            items[i + offset] = Convert.capitalize(item.name)
            // Rows are matched by name rather than by identity, so a selection passed in from
            // elsewhere still checks its row; if several items share that name, the last one wins.
            if (selectedItem != null && Objects.equal(selectedItem.name, item.name))
                checkedItemIndex = i + offset
        }

        // With no prior selection and a default row, the default row is checked; without a default
        // row the index stays -1 and no row is checked.
        if (isWithDefaultExtra && selectedItem == null)
            checkedItemIndex = 0

        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(title)
        builder.setSingleChoiceItems(items, checkedItemIndex) {
            di, i ->
                val adb = di as AlertDialog
                val listView = adb.listView
                // The checked position maps back to the source list by subtracting the default-row
                // shift: with the default row, position 2 gives itemsDictionaries[1] and position
                // 0 gives null.
                val selectedPosition = listView.checkedItemPosition
                // isWithDefaultExtra works like flag "need show empty row as first"
                this.selectedItem = if(!isWithDefaultExtra || selectedPosition != 0)
                    itemsDictionaries[selectedPosition - withDefault]
                else
                    null
        }
        // The current selectedItem is returned under the result key, and it can be null when the
        // default row is chosen.
        builder.setPositiveButton(R.string.action_ok) { _, _ ->
            closeWithResult(nameExtra.bundleTo(this.selectedItem))
        }
        // The default of true applies only when the key is absent, but every factory writes this
        // flag, and the shortest overload passes false.
        if(isShowBtnClean) {
            builder.setNegativeButton(R.string.dialog_button_clean)
            { _, _ -> closeWithResult(nameExtra.bundleToNull()) }
        }
        val dialog = builder.create()
        // Button coloring waits for the show listener because paintButtons needs the shown
        // dialog's buttons.
        dialog.setOnShowListener {
            dialog.paintButtons(dialog.context.getColorCompat(R.color.blue),
                    DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)
        }
        return dialog
    }

    companion object {
        const val ITEMS_DICTIONARIES_EXTRA = "items_dictionaries"
        const val TITLE_EXTRA = "title"
        const val NAME_EXTRA = "name_extra"
        const val ITEM_SELECTED_EXTRA = "item_selected"
        const val IS_SHOW_BTN_CLEAN = "is_show_btn_clean"
        const val WITH_DEFAULT_EXTRA = "with_default_extra"

        /**
         * This overload and the next chain into the full factory, with the clean button off here
         * and the default row off in both.
         */
        @JvmStatic
        fun newInstance(dictionariesItems: ArrayList<Item>?, selectedItem: Item?, title: String, nameExtra: String) = newInstance(dictionariesItems, selectedItem, false, title, nameExtra)

        @JvmStatic
        fun newInstance(dictionariesItems: ArrayList<Item>?, selectedItem: Item?, isShowBtnClean: Boolean, title: String, nameExtra: String) = newInstance(dictionariesItems, selectedItem, isShowBtnClean, title, nameExtra, false)

        @JvmStatic
        fun newInstance(dictionariesItems: ArrayList<Item>?, selectedItem: Item?, isShowBtnClean: Boolean, title: String, nameExtra: String, withDefault: Boolean): SingleSelectionItemDialog {
            // BundleScope's new builds the arguments Bundle from key-value pairs, and
            // onCreateDialog reads it back with the same keys.
            val args = with(BundleScope) {
                new(
                        ITEMS_DICTIONARIES_EXTRA  - dictionariesItems,
                        ITEM_SELECTED_EXTRA       - selectedItem,
                        TITLE_EXTRA               - title,
                        NAME_EXTRA                - nameExtra,
                        IS_SHOW_BTN_CLEAN         - isShowBtnClean,
                        WITH_DEFAULT_EXTRA        - withDefault
                )
            }
            val dialog = SingleSelectionItemDialog()
            dialog.arguments = args
            return dialog
        }
    }

}
