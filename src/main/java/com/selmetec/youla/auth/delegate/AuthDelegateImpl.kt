/*
 * Completes an authentication flow for a screen. init stores the pending action and analytics
 * context, and successAuth saves the user and token. Then it either routes to user editing or runs
 * a reactive chain. That chain reloads secondary data and A/B config, resolves the user's
 * location, logs in, records analytics, adds local favorites and updates settings. skipAuth only
 * reloads secondary data before handing off, and errorAuth turns failures into toast, help or
 * error events. Events and subscriptions go through the delegated EventsDelegate and
 * DisposableDelegate, and release calls clearAll.
 */
package com.selmetec.youla.auth.delegate

import android.app.Application
import androidx.core.util.Pair
import com.selmetec.youla.R
import com.selmetec.youla.actions.Action
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.data.exception.NotValidUserException
import com.selmetec.youla.auth.toLocalUser
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.loader.AppInitInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.ab_config.AbTestConfig
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.AuthUtils
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import timber.log.Timber

/**
 * Implementation of auth delegate
 */
class AuthDelegateImpl @Inject constructor(
        private val appInitInteractor: AppInitInteractor,
        private val abConfigProvider: AbConfigProvider,
        private val p2pTokenInteractor: P2pTokenInteractor,
        private val authAnalytics: AuthAnalytics,
        private val schedulersFactory: SchedulersFactory,
        private val requestManager: YRequestManager,
        private val userService: UserService,
        private val app: Application,
        private val resourceProvider: ResourceProvider,
        private val favoritesService: FavoritesService,
        private val authUtils: AuthUtils
) : AuthDelegate, EventsDelegate by EventsDelegateImpl(), DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Set by init and passed to appInitInteractor after a successful or skipped auth; it stays
     * null if init was never called.
     */
    private var action: Action? = null
    /**
     * Sent to authAnalytics.auth inside doAuthorised, so it must be set before successAuth runs;
     * otherwise "unknown" is reported.
     */
    private var phoneConfirmationTypeAnalyticsValue: String = "unknown"

    override fun authAnalytics() = authAnalytics

    override fun init(action: Action?, sourceScreenLabel: String, authAction: String, accounts: List<AdapterItem>?) {
        this.action = action
        authAnalytics.init(sourceScreenLabel, authAction, accounts)
    }

    /**
     * Saves the callback code and token before branching, so both branches run with the new token
     * already set.
     */
    override fun successAuth(user: UserEntity, authType: AuthType) {
        val localUser = user.toLocalUser()
        userService.saveUserCallbackCode(localUser)
        requestManager.setToken(localUser)
        // An empty local user is routed to EditUser with the original UserEntity and the flag
        // true; no loading chain runs in that case.
        if (localUser.isEmpty()) {
            postEvent(BaseRouteEvent.EditUser(user, true, authType))
        } else {
            // The cached A/B config is cleared first, then reloaded by loadConfig once
            // loadSecondary succeeds.
            abConfigProvider.clear()
            // Config loading and ensureUserLocation are zipped; the located user replaces
            // localUser, or localUser is kept when the pair's second value is null. Next come
            // login and analytics, then favorites, then the settings upload. Loading(true) is
            // posted on subscribe and Loading(false) after completion or error.
            addDisposable(appInitInteractor
                    .loadSecondary()
                    .flatMap { Single.fromCallable { abConfigProvider.loadConfig() } }
                    .zipWith(userService.ensureUserLocation(localUser), BiFunction<AbTestConfig, LocalUser, Pair<AbTestConfig, LocalUser>> { t1, t2 -> Pair.create(t1, t2) })
                    .map { it.second ?: localUser }
                    .doAuthorised(authType)
                    .insertLocalFavorite()
                    .flatMapCompletable { userService.updateCurrentUserSettings(it) }
                    .transform(schedulersFactory)
                    .doOnSubscribe { postEvent(Loading(true)) }
                    .doAfterTerminate { postEvent(Loading(false)) }
                    .subscribe(
                            io.reactivex.functions.Action { appInitInteractor.onAuthorized(action) },
                            io.reactivex.functions.Consumer<Throwable> {
                                // Any failed step skips onAuthorized; the error is logged and
                                // posted as an Error event.
                                Timber.e(it)
                                postEvent(Error(it))
                            }
                    )
            )
        }
    }

    /**
     * Reloads secondary data and then lets appInitInteractor decide the next step. fallback is
     * passed along to it, not called here.
     */
    override fun skipAuth(fallback: () -> Unit) {
        addDisposable(appInitInteractor
                .loadSecondary()
                .transform(schedulersFactory)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe({
                    // isOptionalAuth is read from the cached config at completion time, not at the
                    // moment skipAuth is called.
                    appInitInteractor.onSkipAuthorize(
                            action,
                            abConfigProvider.provideAbTestConfigCached().isOptionalAuth,
                            fallback)
                }, Timber::e)
        )
    }

    /**
     * Maps an auth failure to a single event; the branches are checked in order.
     */
    override fun errorAuth(throwable: Throwable) {
        when {
            throwable is NotValidUserException ->
                postEvent(Toast(resourceProvider.getString(R.string.error_retry_more)))
            // A ServerDetailException with status 423 opens Help; other status codes fall through
            // to a generic Error.
            throwable is ServerDetailException && throwable.statusCode == 423 ->
                postEvent(BaseRouteEvent.Help())
            else -> postEvent(Error(throwable))
        }
    }

    override fun release() = clearAll()

    override fun setPhonePhoneConfirmationTypeAnalyticsValue(value: String) {
        this.phoneConfirmationTypeAnalyticsValue = value
    }

    /**
     * Adds local favorites for the user's id, then passes the same user downstream unchanged.
     */
    private fun Single<LocalUser>.insertLocalFavorite(): Single<LocalUser> =
            flatMap {
                favoritesService
                        .addLocalFavorites(it.id)
                        .map { _ -> it }
            }

    /**
     * These side effects run only when the upstream succeeds, before favorites and settings are
     * processed.
     */
    private fun Single<LocalUser>.doAuthorised(authType: AuthType): Single<LocalUser> =
            doOnSuccess {
                authUtils.login(it)
                when (authType) {
                    // VK and OK get their own success event; every other auth type is recorded as
                    // local.
                    AuthType.VK -> AnalyticsManager.AuthVK.SuccessAuth()
                    AuthType.OK -> AnalyticsManager.AuthOK.SuccessAuth()
                    else -> AnalyticsManager.AuthLocal.SuccessAuth()
                }
                AnalyticsManager.auth(app.applicationContext, authType)
                AnalyticsManager.Unique.unqueAuth(app.applicationContext)
                authAnalytics.auth(phoneConfirmationTypeAnalyticsValue)
                // The p2p token load starts only after login and analytics have run.
                p2pTokenInteractor.load()
            }
}
