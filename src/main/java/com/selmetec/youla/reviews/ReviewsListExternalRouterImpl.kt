/*
 * Opens a user or store profile by wrapping a single action in a chained action and passing it to
 * AppRouter.
 */
package com.selmetec.youla.reviews

import com.selmetec.youla.actions.StoreAction
import com.selmetec.youla.actions.UserAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.providers.AppRouter

import javax.inject.Inject

class ReviewsListExternalRouterImpl @Inject constructor(
    private val appRouter: AppRouter
) : ReviewsListExternalRouter {

    override fun openProfile(userId: String, isStore: Boolean) {
        // Stores get a StoreAction, and other users get a local UserAction built from the same id.
        val action: YAction = if (isStore) {
            StoreAction(userId)
        } else {
            UserAction.Builder().asLocal().id(userId).build()
        }

        val chainedAction = YActionBuilder()
            .addAction(action)
            .build()
        appRouter.handleAction(chainedAction)
    }
}
