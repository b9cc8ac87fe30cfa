/*
 * Helper functions for Android views: reading a view's solid background color, showing short
 * toasts, building and styling a toolbar SearchView, wrapping a RecyclerView adapter in a popup,
 * turning an EditFieldView into a phone input, and showing a snackbar with a leading icon.
 * inflateSearchMenu inflates the search menu and hands its item to initSearchView. initSearchView
 * tints the icon, styles the text field, wires the listeners and sets the query, then calls
 * styleSearchViewIcons to replace the close and search button images. The functions share no state
 * with each other.
 */
@file:JvmName("ViewUtils")

package ru.albenix.amru.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import ru.am.design.fieldviews.EditFieldView
import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.getSearchManager
import ru.am.kutils.inflate
import ru.am.kutils.setDrawableStart
import ru.am.kutils.tintCompat
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.phoneformatting.PhoneNumberWatcher

/**
 * Only a ColorDrawable background yields its color; any other drawable type, or no background at
 * all, returns fallback.
 */
fun bgColor(view: View, fallback: Int): Int {
    val bg = view.background
    return if (bg is ColorDrawable) {
        bg.color

    } else {
        fallback
    }
}

/**
 * The context comes from Registry rather than from the caller, so no view or activity is needed to
 * show the toast.
 */
fun showToast(message: CharSequence) {
    val context = Registry.registry().context
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showToast(messageId: Int) {
    val context = Registry.registry().context
    Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
}

/**
 * Returns null when R.id.action_search is missing from the inflated menu or has no action view, as
 * initSearchView does. JvmOverloads lets Java callers omit the two trailing optional listeners.
 */
@JvmOverloads
fun Toolbar.inflateSearchMenu(
    attachedActivity: Activity, hint: Int,
    textToSearch: CharSequence?, onQueryTextListener: SearchView.OnQueryTextListener,
    onCloseListener: (() -> Boolean)? = null,
    onSearchClickListener: ((View) -> Unit)? = null
): SearchView? {
    inflateMenu(R.menu.menu_search)

    val searchItem = menu.findItem(R.id.action_search)

    return initSearchView(searchItem, attachedActivity, hint, textToSearch, onQueryTextListener,
        onCloseListener, onSearchClickListener)
}

@JvmOverloads
fun initSearchView(searchItem: MenuItem?, attachedActivity: Activity, hint: Int,
                   textToSearch: CharSequence?, onQueryTextListener: SearchView.OnQueryTextListener,
                   onCloseListener: (() -> Boolean)? = null, onSearchClickListener: ((View) -> Unit)? = null): SearchView? {
    return if (searchItem == null) {
        null
    } else {
        // mutate() gives this icon its own drawable state, so tinting it does not recolor other
        // drawables loaded from the same resource.
        val searchIcon = searchItem.icon.mutate()
        searchIcon.tintCompat(attachedActivity.getColorCompat(R.color.t_primary))
        searchItem.icon = searchIcon

        val searchView = searchItem.actionView as SearchView?
        if (searchView != null) {

            val searchContext = searchView.context
            val searchManager = searchContext.getSearchManager()

            // Applies the searchable configuration registered for the attached activity's
            // component.
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(attachedActivity.componentName))

            // search_src_text is the text field inside appcompat's SearchView; all text styling is
            // skipped if it is not found.
            val searchAutoComplete = searchView.findViewById<SearchView.SearchAutoComplete>(
                androidx.appcompat.R.id.search_src_text)
            if (searchAutoComplete != null) {

                searchAutoComplete.setHintTextColor(searchAutoComplete.context.getColorCompat(R.color.t_hint))
                searchAutoComplete.setTextColor(searchAutoComplete.context.getColorCompat(R.color.t_primary))

                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                val textSize = searchAutoComplete.resources.getDimension(R.dimen.default_text_size_biggest)
                searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                searchAutoComplete.setText(textToSearch)

                searchAutoComplete.setHint(hint)

                searchAutoComplete.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }

            val selected = searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
            selected?.setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha)

            searchView.setOnQueryTextListener(onQueryTextListener)
            // A null listener is passed through as null, which replaces any listener set earlier.
            searchView.setOnCloseListener(onCloseListener?.let { SearchView.OnCloseListener(onCloseListener) })
            searchView.setOnSearchClickListener(onSearchClickListener?.let {
                View.OnClickListener(onSearchClickListener)
            })
            // Passing false fills the query without submitting it, so onQueryTextSubmit does not
            // fire here.
            searchView.setQuery(textToSearch, false)

            styleSearchViewIcons(searchView)

            searchView
        } else {
            null
        }
    }
}

/**
 * Both button lookups are cast to ImageView without a null check, so this expects appcompat's
 * search_close_btn and search_button views to be present.
 */
private fun styleSearchViewIcons(searchView: SearchView) {
    val closeBtn = searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn) as ImageView

    val closeContext = searchView.context
    val crossIcon = closeContext.getDrawableCompat(R.drawable.ic_toolbar_close)

    closeBtn.setImageDrawable(crossIcon)

    val searchBtn = searchView.findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView
    val searchContext = searchView.context
    // Only the search icon is mutated and tinted; the close icon is used exactly as loaded.
    val searchIcon = searchContext.getDrawableCompat(R.drawable.ic_search)?.mutate()
    if (searchIcon != null) {
        searchIcon.tintCompat(searchView.context.getColorCompat(R.color.t_primary))
    }

    searchBtn.setImageDrawable(searchIcon)
}

fun <T> createListPopup(context: Context, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): PopupWindow {
    val popupContents = context.inflate(R.layout.view_popup_recycler)
    // The popup sizes itself to its content, and the empty ColorDrawable gives it a transparent
    // background.
    val popup = PopupWindow(popupContents, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popup.isOutsideTouchable = true
    popup.setBackgroundDrawable(ColorDrawable())

    val rv = popupContents.bind<RecyclerView>(R.id.rv_list)
    rv.layoutManager = LinearLayoutManager(context)
    rv.adapter = adapter

    return popup
}

fun setupAsPhoneEdit(view: EditFieldView) {
    view.addTextWatcher(PhoneNumberWatcher())
    view.setFilters(arrayOf<InputFilter?>(DETAILED_PHONE_LENGTH_FILTER))
    view.setInputType(InputType.TYPE_CLASS_PHONE)

    // Prefill the country code on focus, drop the bare prefix when focus leaves
    view.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus && v is EditText) {
            // An empty field is seeded with "7" when it gains focus, and the early return skips
            // the cursor move below.
            if (v.text.isNullOrEmpty()) {
                v.setText("7")
                return@setOnFocusChangeListener
            }
        }

        if (!hasFocus && v is EditText) {
            // When focus leaves and the text is exactly "+7 (", it is treated as nothing typed and
            // cleared; in either case the cursor is then moved to the end.
            if (v.text.toString() == "+7 (") {
                v.setText("")
            }

            v.setSelection(v.text.length)
        }
    }

    // value!! throws if the field has no value when this setup runs.
    view.setSelection(view.value!!.length)
}


/**
 * Shows a long-duration snackbar with the icon drawn at the start of the message text, separated
 * from it by amru_padding_small.
 */
fun View.showSnackbar(@StringRes messageId: Int, @DrawableRes icon: Int) {
    val snackbar = Snackbar.make(this, messageId, Snackbar.LENGTH_LONG)
    val tv = snackbar.view.findViewById<View>(MaterialR.id.snackbar_text) as TextView

    val context = this.context
    val resources = context.resources

    tv.setDrawableStart(resources.getDrawable(icon))
    tv.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.amru_padding_small)

    snackbar.show()
}
