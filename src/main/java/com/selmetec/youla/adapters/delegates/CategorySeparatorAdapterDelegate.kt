/*
 * Creates thin horizontal divider rows for CategorySeparatorItem entries. Each divider is a
 * full-width FrameLayout of fixed height. It holds one child View whose background is the divider
 * color, and that view is wrapped in CategorySeparatorViewHolder.
 */
package com.selmetec.youla.adapters.delegates

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selmetec.youla.adapters.item.category.CategorySeparatorItem
import com.selmetec.youla.adapters.viewholders.CategorySeparatorViewHolder
import com.selmetec.youla.base.colors.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat

class CategorySeparatorAdapterDelegate : YListDelegate<CategorySeparatorItem, CategorySeparatorViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is CategorySeparatorItem

    /**
     * coerceAtLeast(1) keeps the height at one pixel or more, so the line cannot vanish if the
     * conversion rounds down to 0.
     */
    private val dividerHeight = 1.dpToPx.coerceAtLeast(1) // 1dp

    private fun createDividerView(parent: ViewGroup): View =
            FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dividerHeight
                )

                // No layout params are passed, so FrameLayout's defaults apply and the child fills
                // the frame.
                addView(View(context).apply {
                    background = ColorDrawable(context.getColorCompat(R.color.ui_divider))
                })
            }

    override fun onCreateViewHolder(parent: ViewGroup): CategorySeparatorViewHolder =
            CategorySeparatorViewHolder(createDividerView(parent))
}
