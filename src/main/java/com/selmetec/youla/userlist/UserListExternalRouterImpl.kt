/*
 * Sends the user list either to login, carrying a pending subscribe action, or to a user's
 * profile. Both paths build an action with YActionBuilder. Login passes the built action to the
 * login intent factory and executes the returned intent with the caller's context. The profile
 * path hands its action straight to AppRouter.handleAction.
 */
package com.selmetec.youla.userlist

import android.content.Context
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.appactions.localUserActionBuilderFromId
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.user_list.router.UserListExternalRouter
import org.json.JSONObject
import javax.inject.Inject

class UserListExternalRouterImpl @Inject constructor(private val appRouter: AppRouter, private val loginIntentFactory: LoginIntentFactory) : UserListExternalRouter {

    override fun openLogin(context: Context, currentUserId: String, subscribeUserId: String, sourceScreen: SourceScreen) {
        // Only FOLLOWERS builds the followers variant; every other source screen builds the
        // followings one.
        val subscribeAction = if (sourceScreen == SourceScreen.FOLLOWERS) {
            YActionBuilder().subscribeUserFollowersAction(currentUserId, subscribeUserId)
        } else YActionBuilder().subscribeUserFollowingsAction(currentUserId, subscribeUserId)

        // The subscribe action travels inside the login intent together with the source screen.
        loginIntentFactory.createLoginIntent(subscribeAction.build(), sourceScreen)
            .execute(context)
    }

    override fun openUserProfile(context: Context, userId: String, analyticsJson: JSONObject?) {
        // A null analyticsJson becomes an empty JSONObject, so the local user action always gets a
        // non-null value.
        val action = YActionBuilder()
            .addAction(localUserActionBuilderFromId(userId, analyticsJson ?: JSONObject()).build())
            .build()

        appRouter.handleAction(action)
    }
}
