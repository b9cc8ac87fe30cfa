/*
 * Builds the divider decoration for category lists. It draws ui_divider lines only under
 * CategoryViewHolder rows and fills the start inset with a separate colour, background_solid by
 * default. The inset is 52dp when category icons are shown and 16dp otherwise, so the divider
 * starts past the icon. endPositionOffset is handed to the builder unchanged.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.categories.impl.internal.presentation.adapter.category.CategoryViewHolder
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration

internal fun categoryItemDecoration(
    context: Context,
    showCategoryIcon: Boolean,
    endPositionOffset: Int = -1, // to RecyclerView.NO_POSITION
    @ColorRes startPaddingColorRes: Int = R.color.background_solid,
): RecyclerView.ItemDecoration =
    DividerItemDecoration.Builder()
        .setDividerColor(context.getColorCompat(R.color.ui_divider))
        .setStartPadding(
            if (showCategoryIcon) 52.dpToPx else 16.dpToPx,
            context.getColorCompat(startPaddingColorRes)
        )
        .apply { setEndPositionOffset(endPositionOffset) }
        .setIsApplicablePredicate(::isCategoryViewHolder)
        .build()

/**
 * This builder predicate returns true only for CategoryViewHolder children, so padding, ad and
 * other rows get no divider.
 */
private fun isCategoryViewHolder(child: View, parent: RecyclerView): Boolean =
    parent.getChildViewHolder(child) is CategoryViewHolder
