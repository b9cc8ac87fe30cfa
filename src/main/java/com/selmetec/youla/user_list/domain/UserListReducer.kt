/*
 * Folds each UserListAction into a new UserListState by copying only the fields that action
 * governs. Any unmatched action, such as a route or service action, returns the state unchanged.
 */
package com.selmetec.youla.user_list.domain

import com.selmetec.youla.user_list.domain.model.UserListState
import selletor.reduktor.core.Reducer
import javax.inject.Inject

class UserListReducer @Inject constructor() : Reducer<UserListAction, UserListState> {

    /**
     * Loading clears users and error for a fresh load, and Error also empties the list.
     * LoadingMoreError keeps the list but disables further paging. Updated replaces only users and
     * isEmpty, leaving the loading flags to Loaded, which records the page and whether more can
     * load. Refreshing leaves users in place.
     */
    override fun UserListState.invoke(action: UserListAction): UserListState = when (action) {
        is UserListSideAction.Loading -> copy(
            users = listOf(),
            isLoading = true,
            isRefreshing = false,
            error = null
        )
        is UserListSideAction.Refreshing -> copy(
            isLoading = false,
            isRefreshing = true
        )
        is UserListSideAction.Error -> copy(
            users= listOf(),
            isLoading = false,
            isRefreshing = false,
            error = action.throwable,
            loadingMoreError = null
        )
        is UserListSideAction.LoadingMoreError -> copy(
            isLoading = false,
            isRefreshing = false,
            isLoadingMoreEnabled = false,
            error = null,
            loadingMoreError = action.throwable
        )
        is UserListSideAction.Updated -> copy(
            isEmpty = action.list.isEmpty(),
            users = action.list
        )
        is UserListSideAction.Loaded -> copy(
            isLoading = false,
            isRefreshing = false,
            isEmpty = action.isEmpty,
            isLoadingMoreEnabled = action.canLoadMore,
            currentPage = action.page,
            error = null,
            loadingMoreError = null
        )
        is UserListSideAction.SelectUser -> copy(selectedUserId = action.id)
        else -> this
    }
}
