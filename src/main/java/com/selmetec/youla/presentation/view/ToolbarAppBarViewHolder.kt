/*
 * A toolbar-based app bar has its menu and its save-search item driven by a model. menuActions
 * maps menu item ids to action constants. It is filled in bindModel and read both when the menu is
 * re-inflated and when an item is tapped, so a click is turned into a Search, save-search or Empty
 * event. The back button emits a Back event and also changes the toolbar background.
 */
package com.selmetec.youla.presentation.view

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.SAVE_SEARCH
import com.selmetec.youla.presentation.events.SEARCH
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.UNKNOWN_MENU_ITEM
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import org.reactivestreams.Subscriber

internal class ToolbarAppBarViewHolder(
    parent: ViewGroup,
    ui2Events: Subscriber<UIEvent>
) : AppBarContent(parent, ui2Events) {
    private val toolbar: TintToolbar = TintToolbar(parent.context)
    /**
     * The keys are menu item ids and the values are action constants such as SEARCH or
     * SAVE_SEARCH. The map starts empty, so before the first bind every tap resolves to
     * UNKNOWN_MENU_ITEM.
     */
    private var menuActions = mapOf<Int, Int>()

    override val rootView: TintToolbar get() = toolbar

    init {
        toolbar.navigationIcon = AppCompatResources.getDrawable(toolbar.context, R.drawable.ic_back_24_accent)
        toolbar.setOnMenuItemClickListener { onMenuItemSelected(this, it) }
        toolbar.setColor(ContextCompat.getColor(toolbar.context, R.color.icon_accent))
        toolbar.setNavigationOnClickListener { onBackClick(ui2Events, toolbar, it) }
    }

    override fun bindModel(model: TitleSearchAppBarModel) = with(model) {
        setSaveSearchVisible(saveSearchVisible)
        setSaveSearchSelected(saveSearchSelected)

        // A null map leaves the previous mapping in place instead of clearing it.
        menuToActionMap?.let { menuActions = it }

        navigationBackIcon?.let { toolbar.setNavigationIcon(it) }

        menu?.let { menuRes ->
            toolbar.menu?.clear()
            toolbar.inflateMenu(menuRes)
            toolbar.menu.forEach { item ->
                val action = menuActions[item.itemId]
                // Only items mapped to SAVE_SEARCH follow the model's visibility, and their
                // visibility is set only when a menu resource is supplied in this bind.
                if (action == SAVE_SEARCH) {
                    item.isVisible = isSaveSearchVisible()
                }
            }
        }

        text?.let { toolbar.title = it }

        // This runs after any menu inflation above, so the icon lands on the freshly inflated
        // save-search item.
        getSaveSearchIcon()?.let(::setSaveSearchIcon)

        toolbar.tint()
    }

    override fun show() {
        toolbar.visibility = View.VISIBLE
    }

    private fun dispatchMenuItem(menuItem: MenuItem): Boolean {
        // An id with no entry in menuActions becomes UNKNOWN_MENU_ITEM and falls into the Empty
        // branch. For example, an unmapped id yields YUIEvent.Empty(UNKNOWN_MENU_ITEM).
        val action = menuActions[menuItem.itemId] ?: UNKNOWN_MENU_ITEM

        val uiEvent = when (action) {
            SEARCH -> YUIEvent.Search(fromMenu = true)
            SAVE_SEARCH -> createSaveSearchEvent()
            else -> YUIEvent.Empty(action)
        }

        uiEventsHandler.onNext(uiEvent)
        // The method always returns true, so every menu click counts as handled, including unknown
        // ones.
        return true
    }

    private fun setSaveSearchIcon(icon: Drawable) {
        toolbar.menu.forEach { item ->
            val action = menuActions[item.itemId]
            if (action == SAVE_SEARCH) {
                item.setIcon(icon)
                // PorterDuff DST keeps the drawable's own pixels, so a tint applied to the item
                // does not recolour this icon.
                item.icon?.setTintMode(PorterDuff.Mode.DST)
            }
        }
    }

    private companion object {
        fun onMenuItemSelected(viewHolder: ToolbarAppBarViewHolder, menuItem: MenuItem): Boolean =
            viewHolder.dispatchMenuItem(menuItem)

        /**
         * The Back event is sent first, and then the toolbar background is set to
         * background_solid.
         */
        fun onBackClick(subscriber: Subscriber<UIEvent>, toolbar: TintToolbar, view: View) {
            subscriber.onNext(BaseUiEvent.Back())
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    toolbar.context,
                    R.color.background_solid
                )
            )
        }
    }
}
