/*
 * Builds the divider decoration for category lists. It applies only to child views whose view
 * holder is a CategoryViewHolder, so other rows in the same list get no divider.
 */
package com.selmetec.youla.adapters.item.category

import android.content.Context
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.adapters.viewholders.CategoryViewHolder
import com.selmetec.youla.base.colors.R
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat

/**
 * Divider start inset is 52 dp when category icons are shown and 16 dp otherwise, filled with
 * startPaddingColorRes (background_solid by default). endPositionOffset defaults to
 * RecyclerView.NO_POSITION and is passed to the builder unchanged.
 */
fun categoryItemDecoration(
    context: Context,
    showCategoryIcon: Boolean,
    endPositionOffset: Int = RecyclerView.NO_POSITION,
    @ColorRes startPaddingColorRes: Int = R.color.background_solid,
): RecyclerView.ItemDecoration = DividerItemDecoration.Builder()
    .setDividerColor(context.getColorCompat(R.color.ui_divider))
    .setStartPadding(
        if (showCategoryIcon) 52.dpToPx else 16.dpToPx,
        context.getColorCompat(startPaddingColorRes),
    )
    .apply { setEndPositionOffset(endPositionOffset) }
    .setIsApplicablePredicate { view, recyclerView ->
        recyclerView.getChildViewHolder(view) is CategoryViewHolder
    }
    .build()
