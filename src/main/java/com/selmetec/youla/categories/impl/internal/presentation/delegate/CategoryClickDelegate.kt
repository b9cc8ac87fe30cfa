/*
 * Forwards category clicks from a UI event stream to the hosting activity. Only
 * BaseUiEvent.CategoryClick is handled. The activity receives the category only if it implements
 * CategoryClickListener; otherwise the click is dropped without error.
 */
package com.selmetec.youla.categories.impl.internal.presentation.delegate

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.categories.api.presentation.CategoryClickListener
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer

class CategoryClickDelegate(val activity: FragmentActivity) : Consumer<UIEvent> {

    private fun notifyCategoryClick(category: Category) {
        (activity as? CategoryClickListener)?.onCategoryClick(category)
    }

    override fun accept(event: UIEvent?) {
        if (event is BaseUiEvent.CategoryClick) {
            notifyCategoryClick(event.category)
        }
    }
}
