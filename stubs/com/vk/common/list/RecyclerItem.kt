// Stand-in for the maker's list item contract (com.vk.common.list.RecyclerItem): an adapter item with its stable id and view type
// (BaseItemAdapter inflates the view type as a layout id).
package com.vk.common.list

interface RecyclerItem {
    fun getItemId(): Long

    fun getViewType(): Int
}
