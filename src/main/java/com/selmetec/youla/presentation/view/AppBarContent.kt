/*
 * Base class for the objects that hold app-bar content. It keeps the visibility and selection
 * state of a save-search button, plus two lazily loaded drawables for that button. Subclasses
 * supply the inflated rootView and push model data in through bindModel, which stores state with
 * the protected setters and then reads it back. On a click, createSaveSearchEvent picks the event
 * from the current selection and then flips it.
 */
package com.selmetec.youla.presentation.view

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel
import org.reactivestreams.Subscriber

abstract class AppBarContent(parent: ViewGroup, protected val uiEventsHandler: Subscriber<UIEvent>) {
    private val parentView = parent
    private var saveSearchVisible = false
    private var saveSearchSelected = false

    /**
     * Loaded from parentView's context the first time it is read, then cached. mutate() gives this
     * instance its own drawable state, so tinting or changing it does not affect other users of
     * the same resource. It is null if the lookup returns null.
     */
    private val filledIconLazy = lazy {
        ContextCompat
            .getDrawable(parentView.context, R.drawable.ic_saved_search_filled_24)
            ?.mutate()
    }
    private val outlineIconLazy = lazy {
        ContextCompat
            .getDrawable(parentView.context, R.drawable.ic_saved_search_outline_24)
            ?.mutate()
    }

    abstract val rootView: View

    abstract fun show()

    abstract fun bindModel(model: TitleSearchAppBarModel)

    private fun getFilledIcon(): Drawable? = filledIconLazy.value

    private fun getOutlineIcon(): Drawable? = outlineIconLazy.value

    protected fun isSaveSearchVisible(): Boolean = saveSearchVisible

    /**
     * Selected shows the filled icon and unselected the outline icon. Either can be null.
     */
    protected fun getSaveSearchIcon(): Drawable? = if (saveSearchSelected) getFilledIcon() else getOutlineIcon()

    /**
     * The event depends on the state before the toggle. Selected true sends RemoveSavedSearch and
     * leaves the flag false; false sends SaveSearch and leaves it true. No icon is redrawn here,
     * and the next bindModel overwrites the flag with the model's value.
     */
    protected fun createSaveSearchEvent(): UIEvent {
        val event = if (saveSearchSelected) {
            YUIEvent.RemoveSavedSearch()
        } else {
            YUIEvent.SaveSearch()
        }

        saveSearchSelected = !saveSearchSelected

        return event
    }

    protected fun setSaveSearchSelected(selected: Boolean) {
        saveSearchSelected = selected
    }

    protected fun setSaveSearchVisible(visible: Boolean) {
        saveSearchVisible = visible
    }
}
