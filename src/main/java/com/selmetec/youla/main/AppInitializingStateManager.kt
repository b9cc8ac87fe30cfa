/*
 * Decides which start-up step the user must pass before entering the app, and builds the intent
 * that opens that step. getAppInitializingState first updates the skip flag from the current
 * activity. It then checks authorization, location and the notification landing in that order and
 * returns the first step still needed. prepareInitializingIntent turns that state into an intent,
 * unless the user is already on a screen for that step. The shared state is an in-memory skip
 * flag, a cached location result and a SharedPreferences flag recording that location was obtained
 * once.
 */
package com.selmetec.youla.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.login.old.OldLoginActivity
import com.selmetec.youla.auth.login.vk.VkLoginActivity
import com.selmetec.youla.base.utils.ktx.isAllowedLocation
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.di.qualifier.VersionSharedPreferences
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.admin.AdminProfileActivity
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity
import com.selmetec.youla.features.feed.domain.SFullTracker
import com.selmetec.youla.features.location.geo_access.GeoAccessActivity
import com.selmetec.youla.features.location.geo_access.GeoSettingsOffActivity
import com.selmetec.youla.features.location.list.LocationListActivity
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor
import com.selmetec.youla.features.notification.permission.NotificationPermissionLandingActivity
import com.selmetec.youla.features.settings.user_name.EditUserNameActivity
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.webview.ui.WebViewActivity
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInitializingStateManager @Inject constructor(
    private val locationManager: RxLocationManager,
    private val abConfigProvider: AbConfigProvider,
    private val authStatusProvider: AuthStatusProvider,
    private val sFullTracker: SFullTracker,
    private val loginIntentFactory: LoginIntentFactory,
    private val notificationPermissionInteractor: NotificationPermissionInteractor,
    @VersionSharedPreferences private val versionSharedPreferences: SharedPreferences,
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences,
    private val application: Application
) {

    /**
     * Only INITIALIZED is final; the other states each map to a redirect in
     * prepareInitializingIntent.
     */
    enum class AppInitializingState(val isFinal: Boolean) {
        NEED_AUTHORIZE(false),
        NEED_LOCATION(false),
        NEED_NOTIFICATION_PERMISSION(false),
        INITIALIZED(true)
    }

    /**
     * from is -1 when no value was stored before; isUpdated is true whenever from differs from to.
     */
    data class AppUpdateInfo(val from: Int, val to: Int, val isUpdated: Boolean)

    /**
     * Held only in memory. It is changed by updateAuthSkipped on every state check and set by
     * getPutAuthSkipped.
     */
    private var authSkipped = false

    private val versionKey = "VERSIONSHAREDPREFERENCES"

    /**
     * Reads the stored value once per instance and overwrites it with 21155 if it differs. For
     * example, a stored 650 gives (650, 21155, true) and leaves 21155 stored, and a missing value
     * gives (-1, 21155, true).
     */
    private val appUpdateInfoLazy = lazy {
        val from = versionSharedPreferences.getInt(versionKey, -1)
        if (from != 21155) {
            versionSharedPreferences.edit().putInt(versionKey, 21155).apply()
        }
        AppUpdateInfo(from, 21155, from != 21155)
    }

    private val locationInitKey = "location_sp_get_location_from_device_at_least_once"

    /**
     * Null means not yet computed. Once set, isLocationReady returns it without checking
     * permission again, including a cached false.
     */
    private val cachedLocationAllowed = AtomicReference<Boolean>()

    companion object {
        val isSplashShown = AtomicBoolean(false)
    }

    private fun currentSourceScreen(): SourceScreen {
        // This value is passed as the source screen when the login intent is built.
        return if (locationManager.locationBeenInitialized()) {
            SourceScreen.OPEN
        } else {
            SourceScreen.WELCOME
        }
    }

    private fun updateAuthSkipped(currentActivity: Activity) {
        // CasaActivity clears the skip flag, and the four auth-related screens leave it unchanged.
        // Any other activity marks auth as skipped, so leaving for a non-auth screen counts as a
        // skip.
        when (currentActivity) {
            is CasaActivity -> authSkipped = false
            is PhoneAuthActivity -> Unit
            is OldLoginActivity -> Unit
            is VkLoginActivity -> Unit
            is EditUserNameActivity -> Unit
            else -> authSkipped = true
        }
    }

    private fun isLocationReady(): Boolean {
        // With the profileGeoChange test off, location is always ready and nothing is cached.
        if (!abConfigProvider.provideAbTestConfigCached().tests.profileGeoChange) {
            return true
        }
        val allowedLocation = cachedLocationAllowed.get()
        if (allowedLocation != null) return allowedLocation

        var result = application.applicationContext.isAllowedLocation()
        if (!result) {
            val locationInitialized = sharedPreferences.getBoolean(locationInitKey, false)
            // Falls back to the saved flag, or to a stored value between 0 and 651 together with
            // an authorized user. For example, from=600 and authorized gives true, and the flag is
            // saved. from=-1 relies on the saved flag alone.
            val get = locationInitialized || (getAppUpdateInfo().from != -1 && getAppUpdateInfo().from <= 651 && authStatusProvider.isAuthorised())
            result = result || get
            if (!locationInitialized && get) {
                sharedPreferences.edit().putBoolean(locationInitKey, true).apply()
            }
        }
        cachedLocationAllowed.set(result)
        return result
    }

    private fun isMandatoryAuthRequired(): Boolean = abConfigProvider.provideAbTestConfigCached().isMandatoryAuth && !authStatusProvider.isAuthorised()
    private fun isOptionalAuthRequired(): Boolean = !authStatusProvider.isAuthorised() && abConfigProvider.provideAbTestConfigCached().isOptionalAuth && !authSkipped
    private fun isAuthRequired() = isMandatoryAuthRequired() || isOptionalAuthRequired()

    fun getAppInitializingState(currentActivity: Activity): AppInitializingState {
        updateAuthSkipped(currentActivity)
        return when {
            isAuthRequired() -> {
                // Optional auth forces the auth screen only on CasaActivity. Elsewhere, the state
                // is INITIALIZED at once and location and notification checks are skipped.
                if (isMandatoryAuthRequired() || currentActivity is CasaActivity) {
                    AppInitializingState.NEED_AUTHORIZE
                } else {
                    AppInitializingState.INITIALIZED
                }
            }
            // Reached only when no auth is required; both the location manager and the permission
            // or fallback check must pass.
            !locationManager.locationBeenInitialized() || !isLocationReady() -> {
                AppInitializingState.NEED_LOCATION
            }
            notificationPermissionInteractor.needToShowNotificationLanding() -> AppInitializingState.NEED_NOTIFICATION_PERMISSION
            else -> AppInitializingState.INITIALIZED
        }
    }

    fun getAppUpdateInfo(): AppUpdateInfo = appUpdateInfoLazy.value

    /**
     * Test-and-set: the first call returns false and stores true, and every later call returns
     * true until updateAuthSkipped resets the flag on CasaActivity.
     */
    fun getPutAuthSkipped(): Boolean {
        val result = authSkipped
        if (!authSkipped) {
            authSkipped = true
        }
        return result
    }

    /**
     * Covers location only; auth and the notification landing are not considered here.
     */
    fun isInitialized(): Boolean {
        return locationManager.locationBeenInitialized() && isLocationReady()
    }

    fun onLocationInitialized() {
        // Overrides any cached false and persists the flag, so later checks and later processes
        // treat location as ready.
        cachedLocationAllowed.set(true)
        sharedPreferences.edit().putBoolean(locationInitKey, true).apply()
    }

    fun prepareInitializingIntent(currentActivity: Activity, state: AppInitializingState): Intent? {
        // Each branch yields null when the user is already on a screen for that step. The auth
        // branch also leaves AdminProfileActivity and WebViewActivity alone.
        val intent: Intent? = when {
            state == AppInitializingState.NEED_AUTHORIZE &&
                    currentActivity.isNotAuthActivity() &&
                    currentActivity !is AdminProfileActivity &&
                    currentActivity !is WebViewActivity -> {
                // Отправляем на экран авторизации
                loginIntentFactory.createLoginIntent(null, currentSourceScreen())
                    .clearTask()
                    .createIntent(currentActivity)
            }
            state == AppInitializingState.NEED_LOCATION &&
                    currentActivity !is GeoAccessActivity &&
                    currentActivity !is LocationListActivity &&
                    currentActivity !is GeoSettingsOffActivity -> {
                // Отправляем на экран локации
                Intent(currentActivity, GeoAccessActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            }
            state == AppInitializingState.NEED_NOTIFICATION_PERMISSION &&
                    currentActivity !is NotificationPermissionLandingActivity -> {
                // No task flags, so the landing opens on top of the current activity.
                Intent(currentActivity, NotificationPermissionLandingActivity::class.java)
            }
            else -> null
        }
        // The tracker is marked as interrupted only when a redirect intent was actually built for
        // one of the non-final states.
        if (state.oneOf(
                AppInitializingState.NEED_LOCATION,
                AppInitializingState.NEED_AUTHORIZE,
                AppInitializingState.NEED_NOTIFICATION_PERMISSION,
            )
        ) {
            if (intent != null) {
                sFullTracker.setWasInterrupted()
            }
        }
        return intent
    }
}
