/*
 * Navigation actions emitted by the user-list logic. As RouteEvents they carry what each
 * destination needs, such as a user id, optional analytics JSON, login context or sheet actions.
 * The reducer leaves state unchanged for them.
 */
package com.selmetec.youla.user_list.domain

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.RouteEvent
import org.json.JSONObject

internal sealed class UserListRouteAction : UserListAction(), RouteEvent {
    class OpenUser(val userId: String, val analyticsJson: JSONObject? = null) : UserListRouteAction()
    class ShowUnblockUserAlert : UserListRouteAction()
    class ShowFirstSubscribeAlert : UserListRouteAction()
    /**
     * Login keeps both the current and target user ids together with the source screen.
     */
    class Login(val currentUserId: String, val subscribeUserId: String, val sourceScreen: SourceScreen) : UserListRouteAction()
    class ShowUnsubscribeDialog(
        val userId: String,
        val userName: String,
        val userImage: String
    ) : UserListRouteAction()
    class ShowActionsBottomSheet(
        val title: String,
        val actions: List<ActionSheetItem>
    ) : UserListRouteAction()
    class Finish : UserListRouteAction()
}
