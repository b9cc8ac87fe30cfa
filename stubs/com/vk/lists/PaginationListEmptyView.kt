// Stand-in for the maker's list library interface com.vk.lists.PaginationListEmptyView: the view a paginated list shows when it is empty.
package com.vk.lists

interface PaginationListEmptyView {
    fun setDefaultState()
    fun setImage(res: Int)
    fun setImageTint(color: Int)
    fun setText(resId: Int)
    fun setText(text: CharSequence)
    fun setTextSize(size: Float)
    fun shouldHideImage(value: Boolean)
}
