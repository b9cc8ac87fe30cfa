/*
 * Defines the actions the user list screen raises from the UI, each being both a UserListAction
 * and a UIEvent, with the tap actions grouped under the sealed Click branch.
 */
package com.selmetec.youla.user_list.domain

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.UIEvent

sealed class UserListUiAction : UserListAction(), UIEvent {

    /**
     * These are plain classes rather than objects or data classes, so any two instances are
     * unequal by equals even when their fields match.
     */
    class Init : UserListUiAction()

    class LoadMore : UserListUiAction()

    class Refresh : UserListUiAction()

    sealed class Click : UserListUiAction() {

        class RetryLoadMore : Click()

        class DialogUnsubscribeOk(val id: String) : Click()

        class Subscribe(val id: String) : Click()

        class User(val id: String) : Click()

        class Retry : Click()

        class UnblockUser : Click()

        class ActionSheet(val action: ActionSheetItem? = null) : Click()

        class Back : Click()
    }
}
