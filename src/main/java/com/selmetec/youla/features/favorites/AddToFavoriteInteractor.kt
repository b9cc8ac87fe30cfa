/*
 * Decides when pressing favourite needs a login, and replays the favourite once the user is back.
 * createLoginAction wraps a make-favourite action inside a LoginAction. After login,
 * tryToHandleFavoriteAction takes that action and adds the product through FavoriteService.
 */
package com.selmetec.youla.features.favorites

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.MakeProductFavoriteAction
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.favorites.api.FavoriteService
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

@StabilityInferred(parameters = 0)
class AddToFavoriteInteractor @Inject constructor(
        private val authStatusProvider: AuthStatusProvider,
        private val favoriteService: FavoriteService
) {

    /**
     * Only a YAction can be wrapped. Any other screen action is logged and replaced by a
     * DefaultAction, so the login still happens but nothing is favourited afterwards.
     */
    fun createLoginAction(productId: String, screenAction: Action): Action {
        val action: Action = if (screenAction is YAction) {
            YActionBuilder().makeProductFavoriteAction(productId, screenAction).build()
        } else {
            Timber.e(IllegalStateException("Trying to pass not YAction to makeProductFavoriteAction"))
            DefaultAction()
        }
        return LoginAction(action, SourceScreen.PRESS_FAVOURITE)
    }

    /**
     * Login is asked for only when the user is a guest and is adding a favourite. For example, a
     * guest with isFavoriteNow = true gets false, so removing a favourite never asks for login.
     */
    fun isNeedLogin(isFavoriteNow: Boolean): Boolean {
        return !authStatusProvider.isAuthorised() && !isFavoriteNow
    }

    fun tryToHandleFavoriteAction(action: Action): Completable {
        // 66 is the id of MakeProductFavoriteAction
        return if (action.id == 66) {
            // The cast relies on the id check above.
            val makeProductFavoriteAction = action as MakeProductFavoriteAction
            // If the product is already stored, the method completes without adding it again, so
            // handling the same action twice adds it only once.
            if (!favoriteService.contains(makeProductFavoriteAction.productId)) {
                favoriteService.add(makeProductFavoriteAction.productId)
            } else {
                Completable.complete()
            }
        } else {
            Completable.complete()
        }
    }
}
