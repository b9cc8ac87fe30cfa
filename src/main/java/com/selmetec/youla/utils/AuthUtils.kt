/*
 * Carries out the app-wide side effects of signing a user in or out. logout signs out of the
 * verification, VK, Odnoklassniki and AM SDKs, de-authorises requests, clears in-memory services
 * and deletes cached rows through the ContentResolver. logoutAndRestart then reopens an entry
 * screen on the main thread. login marks the new user as authorised, resets per-user caches,
 * requests an OAuth token in the background and may move the current filter to the last known
 * location. Every dependency is a dagger Lazy, so none is created until a method first needs it.
 */
package com.selmetec.youla.utils

import android.app.Application
import android.content.ContentResolver
import com.selmetec.youla.YApplication
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.intent.CasaIntent
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.interactor.OAuthInteractor
import com.selmetec.youla.features.loalty.SpLoyaltyPreferencesManager
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.p2p.ok.P2pConversationFactoryDelegate
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.UserService
import com.vk.api.sdk.VK
import dagger.Lazy
import javax.inject.Inject
import ru.am.entry.AM
import ru.pelraro.libverify.api.VerificationFactory
import ru.ok.android.sdk.Odnoklassniki

class AuthUtils @Inject constructor(
        private val appLazy: Lazy<Application>,
        private val userServiceLazy: Lazy<UserService>,
        private val yRequestManagerLazy: Lazy<YRequestManager>,
        private val favoritesServiceLazy: Lazy<FavoritesService>,
        private val accountManagerLazy: Lazy<YAccountManager>,
        private val abConfigProviderLazy: Lazy<AbConfigProvider>,
        private val nativeAdManagerFactoryLazy: Lazy<NativeAdManagerFactory>,
        private val filterManagerLazy: Lazy<RxFilterManager>,
        private val p2pConversationFactoryDelegateLazy: Lazy<P2pConversationFactoryDelegate>,
        private val yExecutorsLazy: Lazy<YExecutors>,
        private val oauthInteractor: Lazy<OAuthInteractor>,
        private val rxLocationManager: Lazy<RxLocationManager>,
        private val crLazy: Lazy<ContentResolver>
) {

    /**
     * Each getter calls Lazy.get(), which creates the dependency on first access and returns that
     * same instance afterwards.
     */
    private val requestManager: YRequestManager
        get() = yRequestManagerLazy.get()
    private val userService: UserService
        get() = userServiceLazy.get()
    private val nativeAdManagerFactory: NativeAdManagerFactory
        get() = nativeAdManagerFactoryLazy.get()
    private val executors: YExecutors
        get() = yExecutorsLazy.get()
    private val favoritesService: FavoritesService
        get() = favoritesServiceLazy.get()
    private val filterManager: RxFilterManager
        get() = filterManagerLazy.get()
    private val appContext: Application
        get() = appLazy.get()
    private val abConfigProvider: AbConfigProvider
        get() = abConfigProviderLazy.get()

    fun logout() {
        VerificationFactory.softSignOut(appContext)
        with(userService) {
            clearUserCallback()
        }
        if (VK.isLoggedIn()) {
            VK.logout()
        }
        if (Odnoklassniki.hasInstance()) {
            Odnoklassniki
                    .getInstance()
                    .clearTokens()
        }
        BadgeUtils.clearBadge(appContext)
        requestManager.disAuthorise()
        userService.clearPromocodeData()
        favoritesService.clear()
        val accountManager: YAccountManager = accountManagerLazy.get()
        // blockingAwait blocks the calling thread, so the rest of logout waits until the card
        // cache is cleared.
        accountManager.cardRepository.clearCacheLock().blockingAwait()
        val cr: ContentResolver = crLazy.get()
        abConfigProvider.clear()
        abConfigProvider.loadConfig()
        nativeAdManagerFactory.reset()
        cr.delete(DBUri.PRODUCT_LIST, null, null)
        // Only images whose related_obj_type equals message are deleted; other cached images stay.
        val filter = Selection().apply {
            addCondition("related_obj_type", OPERATOR.EQUAL, "message")
        }
        cr.delete(DBUri.IMAGE, filter.selection(), filter.selectionArgs())
        cr.delete(DBUri.COUNTERS_IDS, null, null)
        cr.delete(DBUri.COUNTERS, null, null)
        cr.delete(DBUri.USER, null, null)
        cr.delete(DBUri.ORDER, null, null)
        cr.delete(DBUri.LOCAL_FAVORITES, null, null)
        cr.delete(DBUri.SUBSCRIPTIONS, null, null)
        cr.delete(DBUri.createUriForChats(), null, null)
        cr.delete(DBUri.createUriForMessages(), null, null)
        cr.delete(DBUri.createUriForMessengerDrafts(), null, null)
        SpLoyaltyPreferencesManager(appContext).clearAll()
        filterManager.clear()
        AM.logout()
        p2pConversationFactoryDelegateLazy.get().reset()
    }

    fun logoutAndRestart() {
        logout()
        // logout runs synchronously on the caller's thread. Only restart is posted to the main
        // thread, and it is skipped when YApplication.isRunning() is false.
        executors.doOnMain {
            if (YApplication.isRunning()) {
                restart()
            }
        }
    }

    /**
     * Under mandatory auth, the login screen starts with its task cleared and the given source
     * screen; otherwise CasaIntent starts. sourceScreen is used only in the mandatory case.
     */
    fun restart(sourceScreen: SourceScreen? = null) {
        if (abConfigProvider.provideAbTestConfigCached().isMandatoryAuth) {
            val intent = LoginIntent()
            intent.clearTask()
            intent.withSourceScreen(sourceScreen)
            intent.execute(appContext)
        } else {
            CasaIntent().execute(appContext)
        }
    }

    fun login(newUser: LocalUser) {
        // The cached config is read before setAuthorised. Either auth mode enables the location
        // update below; for example, mandatory off and optional on still enables it.
        val config = abConfigProvider.provideAbTestConfigCached()
        val isEnableLocationFilter = config.isMandatoryAuth || config.isOptionalAuth
        requestManager.setAuthorised(newUser)
        userService.clearParams()
        nativeAdManagerFactory.reset()
        favoritesService.clear()
        // The token request runs on a worker executor, and login returns without waiting for it.
        executors.doWork { oauthInteractor.get().getToken().subscribe() }
        filterManager.clear()
        val locationManager: RxLocationManager = rxLocationManager.get()
        // Applies only when either auth mode is on and a location is already known. Only the location is
        // replaced.
        if (isEnableLocationFilter && locationManager.locationBeenInitialized()) {
            // getOrInitFilter creates a filter if none exists yet, and copy keeps every field
            // except location.
            val old = filterManager.getOrInitFilter()
            val new = old.copy(location = locationManager.lastKnownLocation())
            filterManager.updateCurrentFilter(new)
        }
    }
}
