/*
 * Builds a one-line divider cell in code: a full-width frame of fixed line height holding a plain
 * child view painted with the divider color. The child takes the frame's default layout params and
 * fills it. The view holder later pads the frame on the start side, which shifts the coloured
 * child inward and leaves the gap uncoloured.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.separator

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import kotlin.math.max

internal class CategorySeparatorAdapterDelegate : YListDelegate<CategorySeparatorItem, CategorySeparatorViewHolder>() {

    /**
     * At least one pixel, so the divider stays visible on screens where 1dp rounds down to zero.
     */
    private val lineHeight = max(1, getDpToPx(1))

    private fun createSeparatorView(parent: ViewGroup): View {
        val separatorParentLayout = FrameLayout(parent.context)
                .also { layout ->
                    layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight)
                }

        View(parent.context).also { view ->
            view.background = ColorDrawable(view.context.getColorCompat(R.color.ui_divider))
            separatorParentLayout.addView(view)
        }

        return separatorParentLayout
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) = item is CategorySeparatorItem

    override fun onCreateViewHolder(parent: ViewGroup) = CategorySeparatorViewHolder(createSeparatorView(parent))
}
