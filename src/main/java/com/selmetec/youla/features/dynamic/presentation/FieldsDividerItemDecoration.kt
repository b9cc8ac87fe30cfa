/*
 * Builds the divider decoration for the dynamic field lists. It draws separator lines only under
 * SelectValuesAdapter rows that are not in split-selection mode. The start inset depends on
 * whether a category icon is shown, and that inset area is painted with its own color.
 */
package com.selmetec.youla.features.dynamic.presentation

import android.content.Context
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration

/**
 * JvmOverloads lets Java callers leave out the trailing default parameters.
 */
@JvmOverloads
fun fieldsDividerItemDecoration(
    context: Context,
    showCategoryIcon: Boolean,
    @Suppress("KDocUnresolvedReference") endPositionOffset: Int = RecyclerView.NO_POSITION,
    @ColorRes startPaddingColorRes: Int = R.color.background_solid
): RecyclerView.ItemDecoration = DividerItemDecoration.Builder()
    .setDividerColor(context.getColorCompat(R.color.separator))
    .setStartPadding(
        if (showCategoryIcon) {
            // A 52dp inset when a category icon is shown, otherwise 16dp. The inset is painted
            // with startPaddingColorRes, not with the divider color.
            52.dpToPx
        } else {
            16.dpToPx
        },
        context.getColorCompat(startPaddingColorRes)
    )
    .apply { setEndPositionOffset(endPositionOffset) }
    .setIsApplicablePredicate { child, parent ->
        parent.getChildViewHolder(child).let { viewHolder ->
            viewHolder is SelectValuesAdapter.ViewHolder && !viewHolder.isVisibleSplitSelection
        }
    }
    .build()
