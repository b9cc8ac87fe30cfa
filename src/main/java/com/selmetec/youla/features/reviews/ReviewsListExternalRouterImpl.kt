/*
 * Opens a user or store profile from the reviews list by wrapping one action in a YActionBuilder
 * and passing the built result to AppRouter.handleAction.
 */
package com.selmetec.youla.features.reviews

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.appactions.StoreAction
import com.selmetec.youla.appactions.UserAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.reviews.ReviewsListExternalRouter

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ReviewsListExternalRouterImpl @Inject constructor(
	private val appRouter: AppRouter
): ReviewsListExternalRouter {
	override fun openProfile(userId: String, isStore: Boolean) {
		// A store is addressed by a StoreAction with the id, and anyone else by a local UserAction
		// built from the same id; build() must return non-null, or the !! throws
		// NullPointerException.
		appRouter.handleAction(
			YActionBuilder()
				.addAction(
					if (isStore) StoreAction(userId)
					else UserAction.Builder().asLocal().id(userId).build()
				).build()!!
		)
	}
}
