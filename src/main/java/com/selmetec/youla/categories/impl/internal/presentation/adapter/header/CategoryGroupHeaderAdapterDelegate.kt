/*
 * Supplies the list cell for category group headers, built in code rather than from a layout. The
 * delegate claims header items by their type and creates a text component styled as a title. The
 * header view holder then fills that component with the item's title on each bind.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.header

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

internal class CategoryGroupHeaderAdapterDelegate() : YListDelegate<CategoryGroupHeaderItem, CategoryGroupHeaderViewHolder>() {

    /**
     * Sixteen density-independent pixels, converted once when the delegate is created and reused
     * for all four sides of every header.
     */
    private val padding = getDpToPx(16)

    private fun createTextComponent(parent: ViewGroup): TextComponent = TextComponent(parent.context)
            .also { component ->
                component.setComponentTextStyle(TextStyle.TITLE_2)
                // Full width, and as tall as the wrapped text plus its padding.
                component.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                component.background = ColorDrawable(component.context.getColorCompat(R.color.background_solid))
                component.setTextColorResource(R.color.text_primary)
                component.setPadding(padding, padding, padding, padding)
            }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) = item is CategoryGroupHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup) = CategoryGroupHeaderViewHolder(createTextComponent(parent))
}
