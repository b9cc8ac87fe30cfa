/*
 * A read-only search bar. The query field takes no input; taps on the container or the field emit
 * YUIEvent.Search so the caller can open the real search screen. The filters, back, clear and
 * save-search buttons emit their own events into ui2Events. bindModel first stores the save-search
 * state in the AppBarContent base through setSaveSearchVisible and setSaveSearchSelected. It then
 * reads that state back through isSaveSearchVisible and getSaveSearchIcon, so those steps must
 * stay in that order. The clear button's visibility is set in init, in bindModel and by the text
 * watcher, and the last of these to run wins.
 */
package com.selmetec.youla.presentation.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import org.reactivestreams.Subscriber

/**
 * Search & query box for starting new search query.
 * The main purpose here on click pop search box and go to the actual search layout.
 *
 * @property layout Layout for this search box.
 * @property parent Parent of this search box layout.
 * @property ui2Events See [Subscriber]. Target of all events from view.
 *
 * @see AppBarContent
 */
internal class FilledSearchImpl(
    @LayoutRes layout: Int,
    parent: ViewGroup,
    ui2Events: Subscriber<UIEvent>
) : AppBarContent(parent, ui2Events) {

    override val rootView: View = parent.inflate(layout, addToGroup = false)

    private val queryEt: EditText = rootView.findViewById(R.id.query_et)

    private val searchIcon: ImageView = rootView.findViewById(R.id.search_ic_iv)

    private val backNavigation: View = rootView.findViewById(R.id.back_navigation_iv)

    private val clearSearch: View = rootView.findViewById(R.id.clear_search_iv)

    private val saveSearchButton: ImageView = rootView.findViewById(R.id.save_search_iv)

    private val filtersButton: ImageView = rootView.findViewById(R.id.filters_iv)

    init {
        //Go to the search
        rootView.findViewById<View>(R.id.search_container_v).apply {
            setOnClickListener { onSearchClick(ui2Events, it) }
            // The container is focusable so it can take focus for the tap that starts a search.
            isFocusable = true
        }

        filtersButton.setOnClickListener { onFiltersClick(ui2Events, it) }

        clearSearch.visibility = View.VISIBLE
        // TYPE_NULL, a null key listener and no focus together keep the keyboard from opening, so
        // the text changes only through setText in bindModel.
        queryEt.inputType = InputType.TYPE_NULL
        queryEt.isFocusable = false
        queryEt.isFocusableInTouchMode = false
        queryEt.isClickable = false
        queryEt.isCursorVisible = false
        queryEt.keyListener = null
        queryEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearSearch.visibility = if(s.toString().isBlank()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // setOnClickListener makes the field clickable again, so a tap on the text also emits
        // Search, just as the container does.
        queryEt.setOnClickListener { onQueryClick(ui2Events, it) }

        backNavigation.setOnClickListener { onBackClick(ui2Events, it) }

        clearSearch.setOnClickListener { onClearClick(ui2Events, it) }

        saveSearchButton.setOnClickListener { onSaveSearchClick(ui2Events, it) }
    }

    /**
     * The container and the query field both emit the same Search event.
     */
    private fun onSearchClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(YUIEvent.Search())
    private fun onQueryClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(YUIEvent.Search())

    private fun onFiltersClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(YUIEvent.SearchFilters())

    private fun onBackClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(BaseUiEvent.Back())

    private fun onClearClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(YUIEvent.ClearSearch())

    /**
     * The event is built by the base class's createSaveSearchEvent, from the save-search state
     * bound last.
     */
    private fun onSaveSearchClick(ui2Events: Subscriber<UIEvent>, view: View) = ui2Events.onNext(createSaveSearchEvent())

    /**
     * Unlike the editable version, showing keeps the current query text.
     */
    override fun show() {
        rootView.visibility = View.VISIBLE
    }

    override fun bindModel(searchModel: TitleSearchAppBarModel) {
        // These must run before the save-search button's visibility and icon are read below.
        setSaveSearchVisible(searchModel.saveSearchVisible)
        setSaveSearchSelected(searchModel.saveSearchSelected)

        searchIcon.visibility = if (!searchModel.isNavigable) View.VISIBLE else View.GONE
        backNavigation.visibility = if (searchModel.isNavigable) View.VISIBLE else View.GONE
        searchIcon.setImageResource(searchModel.searchIconRes)

        searchModel.text?.apply {
            clearSearch.visibility = View.VISIBLE
            queryEt.setText(this)
        } ?: run { clearSearch.visibility = View.GONE }

        saveSearchButton.visibility = if (isSaveSearchVisible()) View.VISIBLE else View.GONE
        saveSearchButton.setImageDrawable(getSaveSearchIcon())

        // The filters button shows only when the model enables it.
        filtersButton.visibility = if (searchModel.filtersVisible) View.VISIBLE else View.GONE

        // A null model hint falls back to the ad_search_title string.
        queryEt.hint = searchModel.hint ?: queryEt.context.getString(R.string.ad_search_title)
    }
}
