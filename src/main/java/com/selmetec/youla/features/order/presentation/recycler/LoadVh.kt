/*
 * View holder for the loading row whose only bound state is the visibility of its two separators.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

class LoadVh(view: View) : RecyclerView.ViewHolder(view) {

	private val topSeparator = view.findViewById<View>(R.id.top_separator_view)
	private val bottomSeparator = view.findViewById<View>(R.id.bottom_separator_view)

	fun bind(item: YAdapterItem.Load) {
		// Each flag maps to VISIBLE or GONE, so a hidden separator takes no space.
		topSeparator.isVisible = item.isTopSeparatorVisible
		bottomSeparator.isVisible = item.isBottomSeparatorVisible
	}
}
