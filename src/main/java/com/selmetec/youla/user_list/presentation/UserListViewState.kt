/*
 * The three shapes the screen draws: Loading with nothing, Content with rows plus refreshing and
 * load-more flags, and Dummy with an optional placeholder. Content's defaults give an empty list,
 * refreshing off and more pages allowed.
 */
package com.selmetec.youla.user_list.presentation

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

sealed class UserListViewState : ViewState {

    class Loading : UserListViewState()

    class Content(
        val items: List<AdapterItem> = listOf(),
        val isRefreshing: Boolean = false,
        val isLoadingMoreEnabled: Boolean = true
    ) : UserListViewState()

    class Dummy(
        val isRefreshing: Boolean,
        val dummy: EmptyDummyItem? = null
    ) : UserListViewState()
}
