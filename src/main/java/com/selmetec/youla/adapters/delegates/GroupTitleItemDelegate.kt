/*
 * Shows group title rows in a list of YAdapterItem: only GroupTitle items are claimed, each gets a
 * holder from the group title layout, and binding passes just the title, not the whole item.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.viewholders.GroupTitleVH
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem.GroupTitle
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class GroupTitleItemDelegate(private val inflater: LayoutInflater) : AbsListItemAdapterDelegate<GroupTitle, YAdapterItem, GroupTitleVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
            GroupTitleVH(inflater.inflate(R.layout.group_title_item, parent, false))

    /**
     * Payloads are not read, so partial updates rebind the title in full.
     */
    override fun onBindViewHolder(item: GroupTitle, viewHolder: GroupTitleVH, payloads: MutableList<Any>) {
        viewHolder.bind(item.title)
    }

    override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int)
            = item is GroupTitle

}
