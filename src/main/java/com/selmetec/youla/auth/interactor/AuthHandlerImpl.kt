/*
 * Completes login after a successful authentication. It sets the callback code and tokens at once.
 * For a non-empty user it returns a Completable that runs, in order: clear and reload the A/B
 * config around loadSecondary, ensure the user location, then login, analytics and p2p token load,
 * then favorites sync and a settings update.
 */
package com.selmetec.youla.auth.interactor

import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.network.providers.AuthTokenProvider
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.AuthUtils
import com.selmetec.youla.utils.ktx.isEmpty
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AuthHandlerImpl @Inject constructor(
    private val requestManager: YRequestManager,
    private val authTokenProvider: AuthTokenProvider,
    private val userService: UserService,
    private val abConfigProvider: AbConfigProvider,
    private val authUtils: AuthUtils,
    private val p2pTokenInteractor: P2pTokenInteractor,
    private val favoritesService: FavoritesService
) : AuthHandler {

    override fun successAuth(
        userEntity: UserEntity,
        authType: AuthType,
        loadSecondary: () -> Unit,
        sendAnalytics: (UserEntity, AuthType) -> Unit
    ): Completable {
        // These three setters run when successAuth is called, before and regardless of any
        // subscription.
        userService.setCallbackCode(userEntity.callbackCode)
        authTokenProvider.setAuthToken(userEntity.token)
        requestManager.setToken(userEntity)

        // An empty user completes at once without running the chain.
        return if (userEntity.isEmpty()) {
            Completable.complete()
        } else {
            // clear() runs before loadConfig(), and loadSecondary runs between them; only the
            // order matters, since both results are discarded.
            Completable.fromAction { abConfigProvider.clear() }
                .andThen(Single.fromCallable { loadSecondary() })
                .flatMap { Single.fromCallable { abConfigProvider.loadConfig() } }
                .flatMap { userService.ensureUserLocation(userEntity) }
                .doOnSuccess {
                    authUtils.login(it)
                    sendAnalytics(it, authType)
                    p2pTokenInteractor.load()
                }.flatMapCompletable {
                    favoritesService.sync(it.id)
                        .andThen(userService.updateCurrentUserSettings(it))
                }
        }
    }
}
