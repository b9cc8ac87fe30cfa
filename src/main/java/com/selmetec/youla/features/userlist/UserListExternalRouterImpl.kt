/*
 * Sends the user list screen to login or to a user profile. Login carries a subscribe action,
 * picked by the source screen, through the login intent. A profile opens by wrapping a local-user
 * action inside an outer action handed to the app router.
 */
package com.selmetec.youla.features.userlist

import android.content.Context
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.appactions.localUserActionBuilderFromId
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.user_list.router.UserListExternalRouter
import javax.inject.Inject
import org.json.JSONObject

class UserListExternalRouterImpl @Inject constructor(
        private val appRouter: AppRouter,
        private val loginIntentFactory: LoginIntentFactory
) : UserListExternalRouter {

    override fun openLogin(
            context: Context,
            currentUserId: String,
            subscribeUserId: String,
            sourceScreen: SourceScreen
    ) {
        // FOLLOWERS gets the followers subscribe action, and every other source screen falls back
        // to the followings one.
        val action = when (sourceScreen) {
            SourceScreen.FOLLOWERS -> YActionBuilder().subscribeUserFollowersAction(currentUserId, subscribeUserId).build()
            else -> YActionBuilder().subscribeUserFollowingsAction(currentUserId, subscribeUserId).build()
        }
        loginIntentFactory.createLoginIntent(action, sourceScreen).execute(context)
    }

    override fun openUserProfile(context: Context, userId: String, analyticsJson: JSONObject?) {
        // A null analytics object becomes an empty JSONObject before the local-user action is
        // built.
        appRouter.handleAction(YActionBuilder()
                .addAction(localUserActionBuilderFromId(userId, analyticsJson ?: JSONObject()).build())
                .build())
    }

}
