/*
 * Filters a stream of UI events for category clicks and hands each clicked category to the host
 * activity through CategoryClickListener.
 */
package com.selmetec.youla.utils.delegates.category

import androidx.fragment.app.FragmentActivity

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.events.BaseUiEvent

import io.reactivex.functions.Consumer

class CategoryClickDelegate(
    private val activity: FragmentActivity
) : Consumer<UIEvent> {

    override fun accept(event: UIEvent) {
        if (event is BaseUiEvent.CategoryClick) {
            handleCategoryClick(event.category)
        }
    }

    /**
     * If the activity does not implement the listener, the click is silently dropped.
     */
    private fun handleCategoryClick(category: Category) {
        (activity as? CategoryClickListener)?.onCategoryClick(category)
    }

}
