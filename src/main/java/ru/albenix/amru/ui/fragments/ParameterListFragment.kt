/*
 * Serves as the base for parameter-editing screens: it loads dictionaries from the server once,
 * keeps them in instance state, and opens number dialogs, selection dialogs or choice fragments
 * with titles taken from string resources. Clicks go through a listener that hides the keyboard
 * and drops clicks that arrive within 600 ms of the last accepted one or before dictionaries are
 * loaded. A placeholder "no value" item can be put first in single-choice lists and turned back
 * into null by transformItem. Companion helpers collect mandatory views left blank, mark them with
 * title errors and scroll to the first one.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import ru.am.components.filtering.MultiChoiceFragment
import ru.am.components.filtering.SingleChoiceFragment
import ru.am.design.ErrorableView
import ru.am.design.fieldviews.SwitchFieldView
import ru.am.kutils.Objects
import ru.am.kutils.hideKeyboard
import ru.albenix.amru.R
import ru.albenix.amru.model.DictRange
import ru.albenix.amru.model.Dictionaries
import ru.albenix.amru.model.Item
import ru.albenix.amru.model.Range
import ru.albenix.amru.ui.dialog.MultipleSelectionColorDialog
import ru.albenix.amru.ui.dialog.MultipleSelectionDialog
import ru.albenix.amru.ui.dialog.NumbersDialog
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.ScrollViewHelper

abstract class ParameterListFragment<T : ViewDataBinding> : AmBindingNavigationFragment<T>() {
    /**
     * Stays null until getDictionaries returns. Clicks are ignored while it is null, and
     * openSingleChoice with ids dereferences it with !!.
     */
    var dictionaries : Dictionaries? by instanceState()
    /**
     * Holds the System.nanoTime reading of the last click that passed the debounce. Rejected
     * clicks leave it unchanged.
     */
    private var lastOpenedDialogTime: Long = 0

    protected fun requestDictionaries() {
        // Sends no request when dictionaries are already present, for example after they were
        // restored from instance state.
        if (dictionaries == null) {
            serverApi.getDictionaries(ExtendedRequestCallback.callback {
                putDictionaries(it)
            })
        }
    }

    /**
     * Subclasses can override this to react to loaded dictionaries, and they must call super to
     * store them.
     */
    open fun putDictionaries(dictionaries: Dictionaries) {
        this.dictionaries = dictionaries
    }

    /**
     * Sends the click through clickListener, so the debounce, the dictionary check and keyboard
     * hiding all apply.
     */
    fun View.setOnClick(runnable: () -> Unit) {
        setOnClickListener(clickListener(runnable))
    }

    /**
     * Overload that passes false for both splitWithSpace and isReverse.
     */
    protected fun showNumberDialog(dictRange: DictRange, curRange: Range?,
                                   @StringRes titleId: Int, extraId: String,
                                   requestCode: Int) {
        showNumberDialog(dictRange, curRange, false, false, titleId, extraId, requestCode)
    }

    protected fun showNumberDialog(dictRange: DictRange, curRange: Range?,
                                   splitWithSpace: Boolean, isReverse: Boolean,
                                   @StringRes titleId: Int, extraId: String,
                                   requestCode: Int) {
        val string = getString(titleId)
        showDialog(NumbersDialog.newInstance(dictRange, curRange, splitWithSpace, isReverse, string, extraId), requestCode)
    }

    protected fun showMultSelectionDialog(all: ArrayList<Item>?, selected: ArrayList<Item>?,
                                          @StringRes titleId: Int, extraId: String,
                                          requestCode: Int) {
        val string = getString(titleId)
        showDialog(MultipleSelectionDialog.newInstance(all, selected, string, extraId), requestCode)
    }

    protected fun openMultiChoice(items: List<Item>, selected: List<Item>?,
                                  @StringRes titleId: Int, extra: String) {
        val title = getString(titleId)
        addFragment(MultiChoiceFragment.create(items, selected, title, extra))
    }

    protected fun openMultiChoiceColor(items: List<Item>, selected: ArrayList<Item>?,
                                  @StringRes titleId: Int, extra: String) {
        val title = getString(titleId)
        addFragment(MultiChoiceFragment.create(items, selected, title, extra, itemLayoutId = R.layout.item_value_color_choice))
    }

    protected fun showMultSelectionColorDialog(all: ArrayList<Item>, selected: ArrayList<Item>?,
                                          @StringRes titleId: Int, extraId: String,
                                          requestCode: Int) {
        val string = getString(titleId)
        showDialog(MultipleSelectionColorDialog.newInstance(all, selected, string, extraId), requestCode)
    }

    protected fun openSingleChoice(dict: List<Item>?, itemIds: List<String>?, selectedId: String?, titleId: Int, extra: String) {
        // Turns ids into Items through the dictionaries and throws if they are not loaded. The
        // click guard normally prevents that.
        val itemsListFromIdsList = dictionaries!!.getItemsListFromIdsList(dict, itemIds)
        openSingleChoice(itemsListFromIdsList, dictionaries!!.getTypeById(selectedId, dict), titleId, extra)
    }

    protected fun openCancelableSingleChoice(items: List<Item>, selected: Item?, @StringRes titleId: Int, extra: String) {
        // Puts the placeholder item first so the user can clear a choice. Picking it returns the
        // placeholder, which transformItem maps to null.
        openSingleChoice(includeNoValue(items), selected, titleId, extra)
    }

    fun openSingleChoice(items: List<Item>?, selected: Item?, @StringRes titleId: Int, extra: String) {
        // Without an item list, the current selection becomes the only entry. For example, items
        // null and selected X gives [X]. When both are null, null is passed on.
        val list = if (items == null && selected != null) arrayListOf(selected) else items
        val title = getString(titleId)
        addFragment(SingleChoiceFragment.create(list, selected, title, extra, itemLayoutId = R.layout.item_value_color_choice))
    }

    protected fun wrapHideKeyboard(origin: (Boolean) -> Unit) = SwitchFieldView.wrapHideKeyboard(activity, origin)

    fun transformItem(origin: Item): Item? = if (Objects.equal(origin.id, NO_VALUE_ID)) null else origin
    /**
     * Copies the list, so the caller's list is left unchanged, and puts the placeholder at index
     * 0.
     */
    fun includeNoValue(itemList: List<Item>): List<Item> = ArrayList(itemList).also { it.add(0, createNoValueItem()) }

    private fun createNoValueItem(): Item = Item(NO_VALUE_ID, getString(R.string.advert_creation_no_value))

    protected fun clickListener(runnable: () -> Unit): View.OnClickListener = object : BaseClickParameterListener() {
        override fun onClick() {
            activity?.hideKeyboard()
            runnable()
        }
    }

    // Ignores clicks that come too soon after the previous one or before dictionaries are loaded
    private abstract inner class BaseClickParameterListener : View.OnClickListener {
        private val isTimePassedSinceLastDialogWasOpen: Boolean
            get() = System.nanoTime() - lastOpenedDialogTime > TIME_THRESHOLD_NS

        override fun onClick(view: View) {
            // Clicks made before dictionaries load are dropped too, and they do not restart the
            // time window.
            if (!isTimePassedSinceLastDialogWasOpen || dictionaries == null) {
                return
            } else {
                lastOpenedDialogTime = System.nanoTime()
            }
            onClick()
        }

        abstract fun onClick()
    }

    companion object {
        private const val NO_VALUE_ID = "no_value_id"
        /**
         * This is 600 ms. The Int product, 600,000,000, fits below 2^31 before it is widened to
         * Long.
         */
        private const val TIME_THRESHOLD_NS: Long = 600 * 1000 * 1000

        fun <T> MutableList<View>.addIfBlankMandatory(parameterView: T,
                                            param: String?)
                where T : View,
                      T : ErrorableView {
            // In the String overload, a whitespace-only value such as "  " also counts as missing,
            // just like null or an empty view value.
            if (param == null || param.isBlank() || parameterView.value.isNullOrEmpty()) {
                this += parameterView
            }
        }

        fun <T> MutableList<View>.addIfBlankMandatory(parameterView: T,
                                            param: Any?)
                where T : View,
                      T : ErrorableView {
            // For any other type, only null counts as missing, besides an empty view value.
            if (param == null || parameterView.value.isNullOrEmpty()) {
                this += parameterView
            }
        }

        fun <T> MutableList<View>.addIfBlankMandatory(parameterView: T,
                                            predicate: () -> Boolean)
                where T : View,
                      T : ErrorableView {
            // A predicate returning true marks the view as missing even when the view shows a
            // value.
            if (predicate() || parameterView.value.isNullOrEmpty()) {
                this += parameterView
            }
        }

        fun <T> addIfMandatory(container: MutableList<View>,
                                    parameterView: T,
                                    predicate: () -> Boolean)
                where T : View,
                      T : ErrorableView {
            // Unlike addIfBlankMandatory, this ignores the view's value and checks only the
            // predicate.
            if (predicate()) {
                container += parameterView
            }
        }

        fun showNotFilledError(scrollView: ScrollView,
                               views: List<View>,
                               allErrorableViews: List<ErrorableView>) {

            // Clears every error first, so views filled since the last check lose their error
            // mark.
            allErrorableViews.forEach { error -> error.setTitleErrorEnabled(false) }
            views.forEach { errorableView -> if (errorableView is ErrorableView) errorableView.setTitleErrorEnabled(true) }

            // Scrolls only to the first view in the list. The scroll is posted so that it runs
            // after pending layout.
            if (views.isNotEmpty() && ScrollViewHelper.needToScroll(scrollView, views[0])) {
                scrollView.post {
                    ScrollViewHelper.scrollToDeepChild(scrollView, views[0])
                }
            }
        }

        /**
         * Throws if the key is absent or holds null.
         */
        fun Bundle.getItem(key: String): Item = getTyped<Item?>(key)!!

        @Suppress("UNCHECKED_CAST")
        fun <T> Bundle.getTyped(key: String): T {
            return getSerializable(key) as T
        }
    }
}
