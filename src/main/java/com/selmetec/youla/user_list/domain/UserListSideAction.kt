/*
 * State-changing actions, each handled by one UserListReducer branch. SelectUser's id is nullable,
 * so passing null clears selectedUserId.
 */
package com.selmetec.youla.user_list.domain

import com.selmetec.youla.user_list.domain.model.UserItem

internal sealed class UserListSideAction : UserListAction() {

    class Loading : UserListSideAction()
    class Refreshing : UserListSideAction()
    class Error(val throwable: Throwable) : UserListSideAction()
    class LoadingMoreError(val throwable: Throwable) : UserListSideAction()
    class Updated(val list: List<UserItem>) : UserListSideAction()
    class Loaded(val page: Int, val isEmpty: Boolean, val canLoadMore: Boolean) : UserListSideAction()
    class SelectUser(val id: String?) : UserListSideAction()
}
