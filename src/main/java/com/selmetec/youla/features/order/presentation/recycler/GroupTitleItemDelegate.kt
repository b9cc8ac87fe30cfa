/*
 * Adapter delegate for group headings: it claims each YAdapterItem.GroupTitle in the list,
 * inflates group_title_item for it and passes only the title string to GroupTitleVH.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class GroupTitleItemDelegate: AbsListItemAdapterDelegate<YAdapterItem.GroupTitle, AdapterItem, GroupTitleVH>() {

	/**
	 * Decided by runtime type alone; the list and position are ignored, and payloads are not used
	 * when binding.
	 */
	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
		return item is YAdapterItem.GroupTitle
	}

	override fun onBindViewHolder(item: YAdapterItem.GroupTitle, viewHolder: GroupTitleVH, payloads: MutableList<Any>) {
		viewHolder.bind(item.title)
	}

	override fun onCreateViewHolder(parent: ViewGroup): GroupTitleVH =
		GroupTitleVH(parent.inflate(R.layout.group_title_item, false))
}
