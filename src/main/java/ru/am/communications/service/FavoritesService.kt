/*
 * Routes favorites calls to the remote provider when authorized and to the local not-authorized
 * provider otherwise. Changes made while authorized are copied to the local provider after they
 * succeed. Reload refreshes the token first if not authorized, then asks the remote provider to
 * reload, and returns its update stream.
 */
package ru.am.communications.service

import io.reactivex.Observable
import io.reactivex.Single

import ru.albenix.amru.service.FavoritesProvider
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.service.Log
import ru.albenix.amru.service.TokenObsoleteListener
import ru.albenix.amru.service.advert.favoritesprovider.AmFavoritesProvider

class FavoritesService(private val authorizer: IAuthorizer,
                       private val notAuthProvider: FavoritesProvider,
                       private val amFavoritesProvider: AmFavoritesProvider,
                       private val tokenListener: TokenObsoleteListener,
                       private val logger: Log)
: CompositeFavorites {

    override fun contains(id: String): Boolean {
        logger.log("contains $id isAuthorized = ${authorizer.isAuthorized}.")
        // The provider is chosen at call time from the current authorization flag.
        return currentProvider().contains(id)
    }

    override fun add(id: String): Single<Boolean> {
        logger.log("add $id isAuthorized = ${authorizer.isAuthorized}.")
        return changeState(id, FavoritesProvider::add)
    }

    override fun remove(id: String): Single<Boolean> {
        logger.log("remove $id isAuthorized = ${authorizer.isAuthorized}.")
        return changeState(id, FavoritesProvider::remove)
    }

    override fun reload(): Observable<Boolean> {

        logger.log("reload isAuthorized = ${authorizer.isAuthorized}.")

        // The update stream is taken before any reload starts and is returned whether or not a
        // token refresh succeeds.
        val observable = amFavoritesProvider.observeUpdates()

        if (!authorizer.isAuthorized) {

            // On failure no reload is started; only a log line is written.
            tokenListener.refreshToken(object : TokenObsoleteListener.TokenRefreshListener {

                override fun onTokenObtained(newToken: String) {
                    logger.log("token obtained.")
                    authorizer.authorize(newToken)
                    amFavoritesProvider.reload()
                }

                override fun onFailure() {
                    logger.log("can't refresh token by FavoriteService.")
                }
            })

        } else {
            amFavoritesProvider.reload()
        }

        return observable
    }

    private fun changeState(id: String,
                            action: (FavoritesProvider, String) -> Single<Boolean>): Single<Boolean> {
        // Wrapping in flatMap defers the authorization check and the provider call until the
        // returned Single is subscribed.
        return Single.just(id)
                .flatMap {
                    if (authorizer.isAuthorized) {
                        action(amFavoritesProvider, id).doOnSuccess {
                            // The copy to the local provider is fire-and-forget with errors
                            // ignored; the caller sees only the remote result.
                            action(notAuthProvider, id).subscribe({},{})
                        }
                    } else {
                        action(notAuthProvider, id)
                    }
                }
    }

    private fun currentProvider(): FavoritesProvider =
            if (authorizer.isAuthorized) amFavoritesProvider else notAuthProvider
}
