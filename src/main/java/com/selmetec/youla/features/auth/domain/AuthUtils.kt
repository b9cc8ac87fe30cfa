/*
 * Switches the app between signed-in and signed-out states. login stores the new user's token and
 * account, resets ads, favorites and filters, and starts an OAuth token fetch. logout ends the
 * session: it blocks on push-token and card-cache cleanup, ends the VK and Odnoklassniki sessions,
 * and wipes user tables through the ContentResolver. logoutAndRestart follows logout with a
 * main-thread restart that fires only while an activity is in the foreground. Collaborators are
 * Dagger Lazy handles, built when a method first uses them.
 */
package com.selmetec.youla.features.auth.domain

import android.app.Application
import android.content.ContentResolver
import androidx.annotation.WorkerThread
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.network.providers.AuthTokenProvider
import com.selmetec.youla.domain.interactor.OAuthInteractor
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.loalty.SpLoyaltyPreferencesManager
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.user.domain.UserService
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.p2p.ok.factory.P2pConversationFactory
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import com.selmetec.youla.utils.BadgeUtils
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import com.vk.api.sdk.VK
import dagger.Lazy
import javax.inject.Inject
import ru.pelraro.libverify.api.VerificationFactory
import ru.ok.android.sdk.Odnoklassniki
import timber.log.Timber

class AuthUtils @Inject constructor(
    private val appLazy: Lazy<Application>,
    private val userServiceLazy: Lazy<UserService>,
    private val favoritesServiceLazy: Lazy<FavoriteService>,
    private val viewedProductRepository: Lazy<ViewedProductRepository>,
    private val userCardRepository: Lazy<UserCardRepository>,
    private val abConfigProviderLazy: Lazy<AbConfigProvider>,
    private val nativeAdManagerFactoryLazy: Lazy<NativeAdManagerFactoryProvider>,
    private val filterManagerLazy: Lazy<RxFilterManager>,
    private val p2PConversationFactoryLazy: Lazy<P2pConversationFactory>,
    private val yExecutorsLazy: Lazy<YExecutors>,
    private val oauthInteractor: Lazy<OAuthInteractor>,
    private val rxLocationManager: Lazy<RxLocationManager>,
    private val crLazy: Lazy<ContentResolver>,
    private val pushTokenInteractor: Lazy<PushTokenInteractor>,
    private val loginIntentFactoryLazy: Lazy<LoginIntentFactory>,
    private val activityTrackerProvider: Lazy<ActivityTracker>,
    private val yAccountManager: Lazy<YAccountManager>,
    private val authTokenProvider: Lazy<AuthTokenProvider>,
    private val recommendationTechInteractorProvider: Lazy<RecommendationTechInteractor>,
    private val mediatagAnalytics: Lazy<MediatagAnalytics>,
) {
    /**
     * Each access calls Lazy.get(); Dagger's Lazy builds its instance once and returns that same
     * instance afterwards.
     */
    private val application get() = appLazy.get()
    private val userService get() = userServiceLazy.get()
    private val favoriteService get() = favoritesServiceLazy.get()
    private val abConfigProvider get() = abConfigProviderLazy.get()
    private val nativeAdManagerFactoryProvider get() = nativeAdManagerFactoryLazy.get()
    private val filterManager get() = filterManagerLazy.get()
    private val yExecutors get() = yExecutorsLazy.get()
    private val loginIntentFactory get() = loginIntentFactoryLazy.get()

    /**
     * Recommendations are notified first, then the token is stored before the user record.
     */
    fun login(newUser: UserEntity) {
        recommendationTechInteractorProvider.get().onAuthorizationChanged()
        yAccountManager.get().setToken(newUser.token)
        yAccountManager.get().setUser(newUser, AccountCacheSource.Network("login"))
        userService.setCallbackCode(newUser.callbackCode)
        nativeAdManagerFactoryProvider.reset()
        favoriteService.clear()
        mediatagAnalytics.get().setUserId(newUser.id)
        // The fetch is handed to YExecutors.doWork and the token it emits is not used here; the
        // call only starts the fetch.
        yExecutors.doWork { prefetchToken() }

        // Filters are reset for the new account. If location was already initialised, the home
        // filter is recreated with the last known location so it does not start without one.
        filterManager.clear()
        val locationManager = rxLocationManager.get()
        if (locationManager.locationBeenInitialized()) {
            val homeFilter = filterManager.getOrInitFilterByKey("HOME_FILTER_KEY")
            val location = locationManager.lastKnownLocation()
            filterManager.updateFilterByKey("HOME_FILTER_KEY", homeFilter.copy(location = location))
        }
    }

    private fun prefetchToken() {
        oauthInteractor.get().getToken().subscribe()
    }

    /**
     * Blocks on Rx completables, so it must run off the main thread. Failures of push-token
     * removal and card-cache clearing are logged and swallowed so cleanup continues; exceptions
     * from the other steps reach the caller.
     */
    @WorkerThread
    fun logout() {
        VerificationFactory.softSignOut(application)
        try {
            pushTokenInteractor.get().remove()
                .blockingAwait()
        } catch (e: Exception) {
            Timber.e(e)
        }
        userService.clearCallbackCode()

        // VK logout runs only if a user is logged in, and Odnoklassniki.getInstance is reached
        // only after hasInstance confirms an instance exists.
        if (VK.isLoggedIn()) {
            VK.logout()
        }

        if (Odnoklassniki.hasInstance()) {
            Odnoklassniki.getInstance().clearTokens()
        }

        BadgeUtils.clearBadge(application)

        // The auth token is nulled before the account is de-authorised, and recommendations are
        // told afterwards, the reverse of the order in login.
        authTokenProvider.get().authToken = null
        yAccountManager.get().disAuthorise()
        recommendationTechInteractorProvider.get().onAuthorizationChanged()
        favoriteService.clear()
        try {
            userCardRepository.get().clearCacheLock().blockingAwait()
        } catch (e: Exception) { Timber.e(e) }

        val resolver = crLazy.get()
        // The A/B config is cleared and loaded again for the signed-out session; restart later
        // reads its cached copy.
        abConfigProvider.clear()
        abConfigProvider.loadConfig()
        nativeAdManagerFactoryProvider.reset()
        resolver.delete(DBUri.PRODUCT_LIST, null, null)
        // Only images whose related_obj_type equals "message" are deleted; the other tables here
        // are emptied with null selections.
        val messageSelection = Selection()
            .addCondition("related_obj_type", OPERATOR.EQUAL, "message")
        resolver.delete(DBUri.IMAGE, messageSelection.selection(), messageSelection.selectionArgs())
        resolver.delete(DBUri.COUNTERS_IDS, null, null)
        resolver.delete(DBUri.COUNTERS, null, null)
        resolver.delete(DBUri.USER, null, null)
        resolver.delete(DBUri.ORDER, null, null)
        resolver.delete(DBUri.LOCAL_FAVORITES, null, null)
        resolver.delete(DBUri.SUBSCRIPTIONS, null, null)
        resolver.delete(DBUri.createUriForChats(), null, null)
        resolver.delete(DBUri.createUriForMessages(), null, null)
        resolver.delete(DBUri.createUriForMessengerDrafts(), null, null)
        SpLoyaltyPreferencesManager(application).clearAll()

        viewedProductRepository.get().clearAll()
        filterManager.clear()
        p2PConversationFactoryLazy.get().reset()
        mediatagAnalytics.get().setUserId(null)
    }

    @WorkerThread
    fun logoutAndRestart() {
        logout()
        // restartIfForeground is posted through doOnMain, so the foreground check and the restart
        // happen on the main thread after logout returns.
        yExecutors.doOnMain { restartIfForeground() }
    }

    private fun restartIfForeground() {
        // With no foreground activity nothing is launched, so a logout in the background opens no
        // screen.
        if (activityTrackerProvider.get().hasForegroundActivity) {
            restart(SourceScreen.LOGOUT)
        }
    }

    fun restart(
        sourceScreen: SourceScreen,
    ) {
        // The cached mandatory-auth flag picks the login screen, tagged with the source screen, or
        // else CasaIntent. Both clear the task, so the previous session's back stack is dropped.
        val isMandatoryAuth = abConfigProvider.provideAbTestConfigCached().isMandatoryAuth
        if (isMandatoryAuth) {
            loginIntentFactory
                .createLoginIntent(
                    null,
                    sourceScreen,
                )
                .clearTask()
                .execute(application)
        } else {
            CasaIntent()
                .clearTask()
                .execute(application)
        }
    }
}
