/*
 * Binds a ScopeItem to a single checkbox row. onCreate wraps the item view in a ViewsArray, and
 * the selection-aware onBind fills the checkbox at R.id.scope with the item's description, its
 * first letter capitalized, and checks it exactly when the row is selected.
 */
package com.vk.superapp.browser.internal.ui.scopes

import android.view.View
import android.widget.CheckBox
import com.vk.core.ui.adapter.Binder
import com.vk.core.view.components.context.menu.adapter.ViewsArray
import com.vk.superapp.bridges.dto.ScopeItem
import com.vk.superapp.browser.R

internal class ScopeBinder : Binder<ScopeItem>() {

    override fun onBind(referrer: ViewsArray, item: ScopeItem, position: Int, isSelected: Boolean) {
        super.onBind(referrer, item, position, isSelected)
        val scope = referrer.getView(R.id.scope) as CheckBox
        scope.text = item.description.capitalize()
        scope.isChecked = isSelected
    }

    /**
     * This overload does nothing, so text and check state are set only through the overload that
     * receives isSelected.
     */
    override fun onBind(referrer: ViewsArray, item: ScopeItem, position: Int) = Unit

    override fun onCreate(itemView: View): ViewsArray {
        return ViewsArray().apply {
            addView(itemView)
        }
    }
}
