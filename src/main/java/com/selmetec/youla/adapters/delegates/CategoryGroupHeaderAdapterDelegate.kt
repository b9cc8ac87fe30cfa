/*
 * Creates header rows for category groups. The header view is built in code, not inflated from
 * XML. It is a TextComponent styled as TITLE_2 that spans the list width, with a solid background,
 * primary text color and equal padding on all sides. CategoryGroupHeaderViewHolder is then built
 * around this view.
 */
package com.selmetec.youla.adapters.delegates

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.selmetec.youla.adapters.item.category.CategoryGroupHeaderItem
import com.selmetec.youla.adapters.viewholders.CategoryGroupHeaderViewHolder
import com.selmetec.youla.base.colors.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.setTextColorResource

class CategoryGroupHeaderAdapterDelegate : YListDelegate<CategoryGroupHeaderItem, CategoryGroupHeaderViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is CategoryGroupHeaderItem

    /**
     * Computed once, when the delegate is constructed, and reused for all four sides of every
     * header it creates.
     */
    private val paddingPx = 16.dpToPx

    private fun createTextComponent(parent: ViewGroup): TextComponent =
            TextComponent(parent.context).apply {
                setComponentTextStyle(TextStyle.TITLE_2)

                // Full width with wrapped height, so the background fills the whole row and the
                // height follows the text and padding.
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // An opaque background keeps the rows behind the header from showing through it.
                background = ColorDrawable(context.getColorCompat(R.color.background_solid))
                setTextColorResource(R.color.text_primary)

                setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryGroupHeaderViewHolder =
            CategoryGroupHeaderViewHolder(createTextComponent(parent))
}
