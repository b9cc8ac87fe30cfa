/*
 * Runs the sequence that follows a successful authentication. successAuth stores the callback code
 * and auth token at call time. For a non-empty user it then chains RxJava steps in a fixed order:
 * clear A/B config, run the caller's loadSecondary, reload A/B config, ensure the user's location,
 * log in locally with analytics and a P2P token load, and finally sync favourites and user
 * settings. Apart from the two stores, nothing runs until the returned Completable is subscribed.
 */
package com.selmetec.youla.features.auth.domain

import com.selmetec.youla.auth.interactor.AuthHandler
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.AbTestConfig
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.network.providers.AuthTokenProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.user.domain.UserService
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.utils.ktx.isEmpty
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AuthHandlerImpl @Inject constructor(
    private val authTokenProvider: AuthTokenProvider,
    private val userService: UserService,
    private val abConfigProvider: AbConfigProvider,
    private val authUtils: AuthUtils,
    private val p2pTokenInteractor: P2pTokenInteractor,
    private val favoritesService: FavoriteService,
) : AuthHandler {

    override fun successAuth(
        user: UserEntity,
        authType: AuthType,
        loadSecondary: () -> Unit,
        sendAnalytics: (UserEntity, AuthType) -> Unit,
    ): Completable {
        userService.setCallbackCode(user.callbackCode)
        authTokenProvider.authToken = user.token
        // When user.isEmpty() is true, the call ends here with the token and callback code already
        // stored, and none of the later steps run.
        if (user.isEmpty()) {
            return Completable.complete()
        }
        // The clear runs before loadSecondary and the reload, so fetchAbConfig loads from a
        // cleared provider.
        return Completable
            .fromAction { clearAbConfig() }
            .andThen(Single.fromCallable { loadSecondary() })
            .flatMap {
                // The Unit from loadSecondary is discarded; that step exists only to order the
                // reload after it.
                fetchAbConfig()
            }
            .flatMap { config ->
                ensureLocation(user, config)
            }
            .doOnSuccess { entity ->
                completeLogin(sendAnalytics, authType, entity)
            }
            .flatMapCompletable { u ->
                syncFavoritesAndSettings(u!!)
            }
    }

    private fun clearAbConfig() {
        abConfigProvider.clear()
    }

    private fun fetchAbConfig(): Single<AbTestConfig> = Single.fromCallable { abConfigProvider.loadConfig() }

    /**
     * Widens the user returned by ensureUserLocation to UserEntity? to match the nullable type
     * carried through the rest of the chain.
     */
    private fun ensureLocation(
        user: UserEntity,
        abConfig: AbTestConfig,
    ): Single<UserEntity?> = userService.ensureUserLocation(user).map<UserEntity?> { it }

    private fun completeLogin(
        sendAnalytics: (UserEntity, AuthType) -> Unit,
        authType: AuthType,
        user: UserEntity?,
    ) {
        // This runs inside doOnSuccess, so a throw from login, sendAnalytics or load fails the
        // returned Completable before favourites are synced.
        authUtils.login(user!!)

        sendAnalytics(user, authType)
        p2pTokenInteractor.load()
    }

    /**
     * The settings update starts only after the favourites sync completes; an error in the sync
     * skips it.
     */
    private fun syncFavoritesAndSettings(u: UserEntity) = favoritesService
        .sync(u.id)
        .andThen(userService.updateCurrentUserSettings(u))
}
