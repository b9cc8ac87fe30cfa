/*
 * App-bar content that shows a search field with an animated hint, plus optional save-search and
 * filter icons. It inflates the given layout into parent without attaching it. Taps on the search
 * container, save-search icon and filters icon each send an event into the shared subscriber.
 * bindModel turns the model into the icons' images and visibility. The layout must contain every
 * id looked up here.
 */
package com.selmetec.youla.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.AnimationTextsComponent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import org.reactivestreams.Subscriber

class EmptyAnimatedSearchContent(@LayoutRes layout: Int,
                                 parent: ViewGroup,
                                 ui2Events: Subscriber<UIEvent>,
                                 sharedAnimationKey: String?): AppBarContent(parent, ui2Events) {
    /**
     * Inflated unattached; TitleSearchAppBar adds this root itself in rebuildContent and removes
     * it again on the next rebuild.
     */
    override val rootView: View = parent.inflate(layout, false)
    private val searchIcon: ImageView = rootView.findViewById(R.id.search_ic_iv)
    private val saveSearchIcon: ImageView = rootView.findViewById(R.id.save_search_iv)
    private val filtersIcon: ImageView = rootView.findViewById(R.id.filters_iv)

    init {
        rootView.findViewById<View>(R.id.search_container_v).setOnClickListener {
            ui2Events.onNext(YUIEvent.Search())
        }

        // createSaveSearchEvent flips the stored selection, but the icon image stays the same
        // until bindModel runs again.
        saveSearchIcon.setOnClickListener {
            ui2Events.onNext(createSaveSearchEvent())
        }

        filtersIcon.setOnClickListener {
            ui2Events.onNext(YUIEvent.SearchFilters())
        }
        // The key may be null; it is passed to the hint component as given.
        rootView.findViewById<AnimationTextsComponent>(R.id.search_hint_tc).setControllerKey(sharedAnimationKey)
    }

    /**
     * This only makes the root visible; nothing in this class hides it again.
     */
    override fun show() {
        rootView.visibility = View.VISIBLE
    }

    /**
     * The state setters must run before isSaveSearchVisible and getSaveSearchIcon, because both
     * read the state just stored. For example, saveSearchVisible true with saveSearchSelected true
     * shows the icon with the filled drawable.
     */
    override fun bindModel(model: TitleSearchAppBarModel) {
        setSaveSearchVisible(model.saveSearchVisible)
        setSaveSearchSelected(model.saveSearchSelected)
        searchIcon.setImageResource(model.searchIconRes)
        saveSearchIcon.visibility = if (isSaveSearchVisible()) View.VISIBLE else View.GONE
        saveSearchIcon.setImageDrawable(getSaveSearchIcon())
        filtersIcon.visibility = if (model.filtersVisible) View.VISIBLE else View.GONE
    }
}
