/*
 * Builds the carousel's root view: a full-width, wrap-content RecyclerView with 4 dp side padding.
 * Turning clipToPadding off lets cards scroll through the padding area.
 */
package com.selmetec.youla.feed.popular_category.presentation.default_.carousel

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.view.recycler.ScrollFixRecyclerView

internal fun Context.createRecyclerView() = ScrollFixRecyclerView(this).apply {
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    setPadding(4.dpToPx, 0, 4.dpToPx, 0)
    clipToPadding = false
}
