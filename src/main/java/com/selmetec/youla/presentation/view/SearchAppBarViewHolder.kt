/*
 * A search-style app bar view holder inflates a search layout and turns taps on the search field,
 * the save-search button and the filters button into UI events pushed to the shared subscriber.
 * The click listeners are wired once in init. bindModel can then be called for each new
 * TitleSearchAppBarModel to refresh the icon, hint text and button visibility.
 */
package com.selmetec.youla.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import org.reactivestreams.Subscriber

internal class SearchAppBarViewHolder(
    @LayoutRes layout: Int,
    parent: ViewGroup,
    ui2Events: Subscriber<UIEvent>
) : AppBarContent(parent, ui2Events) {
    /**
     * The layout is inflated with addToGroup = false, so the parent does not receive the view here
     * and the caller is responsible for attaching it.
     */
    override val rootView: View = parent.inflate(layout, addToGroup = false)
    private val searchHint: TextComponent = rootView.findViewById(R.id.search_hint_tc)
    private val searchIcon: ImageView = rootView.findViewById(R.id.search_ic_iv)
    private val saveSearchView: ImageView = rootView.findViewById(R.id.save_search_iv)
    private val filtersView: ImageView = rootView.findViewById(R.id.filters_iv)


    init {
        // The whole search container is the tap target for a plain search, not just the hint text
        // or the icon.
        rootView.findViewById<View>(R.id.search_container_v).setOnClickListener { onSearchClick(ui2Events, it) }
        // The holder itself is passed so the save-search event is built from its current state at
        // the moment of the tap.
        saveSearchView.setOnClickListener { onSaveSearchClick(ui2Events, this, it) }
        filtersView.setOnClickListener { onFiltersClick(ui2Events, it) }
    }

    override fun bindModel(model: TitleSearchAppBarModel) = with(model) {
        // These inherited setters run before isSaveSearchVisible and getSaveSearchIcon are read
        // further down in this method.
        setSaveSearchVisible(saveSearchVisible)
        setSaveSearchSelected(saveSearchSelected)
        searchIcon.setImageResource(searchIconRes)

        // A null hint falls back to the ad_search_title string resource, so the field is never
        // left without text.
        val text = hint ?: searchHint.context.getString(R.string.ad_search_title)
        searchHint.updateText(text)

        // GONE rather than INVISIBLE, so a hidden button frees its space in the bar.
        saveSearchView.visibility = if (isSaveSearchVisible()) View.VISIBLE else View.GONE
        saveSearchView.setImageDrawable(getSaveSearchIcon())
        filtersView.visibility = if (filtersVisible) View.VISIBLE else View.GONE
    }

    override fun show() {
        rootView.visibility = View.VISIBLE
    }

    private companion object {
        fun onSearchClick(subscriber: Subscriber<UIEvent>, view: View) {
            subscriber.onNext(YUIEvent.Search())
        }

        fun onSaveSearchClick(subscriber: Subscriber<UIEvent>, viewHolder: SearchAppBarViewHolder, view: View) {
            subscriber.onNext(viewHolder.createSaveSearchEvent())
        }

        fun onFiltersClick(subscriber: Subscriber<UIEvent>, view: View) {
            subscriber.onNext(YUIEvent.SearchFilters())
        }
    }
}
