/*
 * Supports adding a favorite for a user who must log in first. isNeedLogin decides whether login
 * is needed. createLoginAction wraps a deferred favorite action inside a login action.
 * tryToHandleFavoriteAction runs that deferred action when it comes back. The add is skipped, and
 * an already completed Completable is returned, when the product is already a favorite or the
 * action's id is not 66.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.actions.Action
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.actions.LoginAction
import com.selmetec.youla.actions.MakeProductFavoriteAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.providers.FavoriteServiceProvider
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class AddToFavoriteInteractor @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val favoriteServiceProvider: FavoriteServiceProvider
) {

    fun createLoginAction(productId: String, screenAction: Action): Action {
        // Only a YAction can be chained into the favorite action; any other type is logged and
        // replaced by a DefaultAction.
        val makeProductFavoriteAction: Action = if (screenAction is YAction) {
            YActionBuilder().makeProductFavoriteAction(productId, screenAction)
                .build()
        } else {
            Timber.e(IllegalStateException("Trying to pass not YAction to makeProductFavoriteAction"))
            DefaultAction()
        }
        return LoginAction(
            makeProductFavoriteAction,
            SourceScreen.PRESS_FAVOURITE,
            62
        )
    }

    fun tryToHandleFavoriteAction(action: Action): Completable {
        // 66 is the id of a MakeProductFavoriteAction
        return if (action.id == 66) {
            // The cast throws ClassCastException if an action of another type reports id 66.
            val productToFavoriteAction = action as MakeProductFavoriteAction
            if (!favoriteServiceProvider.contains(productToFavoriteAction.productId)) {
                favoriteServiceProvider.add(productToFavoriteAction.productId)
            } else {
                Completable.complete()
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * Login is asked only from an unauthorised user; when isFavoriteNow is true the answer is
     * false even without authorisation.
     */
    fun isNeedLogin(isFavoriteNow: Boolean): Boolean =
        !authStatusProvider.isAuthorised() && !isFavoriteNow

}
