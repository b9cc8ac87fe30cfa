/*
 * Lists what varies between user-list screens: a title resource, plus the initializer and side
 * effect plugged into the UserListAction/UserListState logic.
 */
package com.selmetec.youla.user_list

import com.selmetec.youla.user_list.domain.UserListAction
import com.selmetec.youla.user_list.domain.model.UserListState
import selletor.reduktor.core.Initializer
import selletor.reduktor.core.SideEffect

interface UserListScreenConfig {

    val screenTitleResId: Int

    val logicInitializer: Initializer<UserListAction, UserListState>

    val logicSideEffect: SideEffect<UserListAction, UserListState>
}
