/*
 * Pairs a friends-picker view and presenter: the presenter holds the Item data set and takes
 * selection and search input, while the view shows errors, binds pagination and receives the
 * chosen user ids.
 */
package com.vk.superapp.browser.internal.ui.friends

import com.vk.dto.common.id.UserId
import com.vk.lists.ListDataSet
import com.vk.lists.PaginationHelper

interface VkFriendsPickerContract {
    interface View {
        fun showNetworkError()

        /**
         * The view builds and binds the helper, then returns it.
         */
        fun buildAndBindPaginationHelper(builder: PaginationHelper.Builder) : PaginationHelper

        fun onFriendsSelected(selectedFriendsIds: Set<UserId>)
    }

    interface Presenter {
        var dataSet : ListDataSet<Item>

        fun finishFriendsSelect(userIds: Set<UserId>)

        fun onCreate()

        fun onDestroy()

        fun setIsMultiSelect(isMultiSelect: Boolean)

        fun onUsersSelectedChanged(userIds: Set<UserId>)

        fun onSearch(helper: PaginationHelper, query: String)

    }
}
