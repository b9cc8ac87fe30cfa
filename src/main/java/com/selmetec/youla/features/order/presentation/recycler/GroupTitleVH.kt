/*
 * View holder that shows a group heading's title.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.utils.ktx.updateText

class GroupTitleVH(v: View) : RecyclerView.ViewHolder(v) {
	private val titleView = v.findViewById<TextView>(R.id.title_tv)

	fun bind(text: String) {
		titleView.updateText(text)
		// Set on every bind, so a recycled holder that was hidden for an empty title shows again
		// for a non-empty one.
		titleView.isGone = text.isEmpty()
	}
}
