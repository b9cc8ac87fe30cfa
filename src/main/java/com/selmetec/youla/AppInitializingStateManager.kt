/*
 * Works out which startup step the app still needs each time an activity asks, and builds the
 * intent that sends the user there. getAppInitializingState first adjusts the flags for the
 * current activity in invalidateFlags. It then checks three steps in order: whether loading init
 * data was attempted, whether authorization is required by the cached AB config, and whether
 * location is set up. prepareInitializingIntent turns that state into a redirect unless the
 * current activity already handles the step. The flags live in this singleton's memory, while the
 * location flag is also cached in an AtomicReference and saved to sharedPreferences.
 * onInitDataTryToLoad and onLocationInitialized are the callbacks that move the flags forward.
 */
package com.selmetec.youla

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences

import com.selmetec.youla.activities.auth.LoginActivity
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.activities.location.GeoAccessActivity
import com.selmetec.youla.activities.location.GeoSettingsOffActivity
import com.selmetec.youla.activities.location.LocationListActivity
import com.selmetec.youla.activities.user.AdminProfileActivity
import com.selmetec.youla.activities.user.EditUserNameActivity
import com.selmetec.youla.activities.webview.WebViewActivity
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.location.RxLocationManager
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.performance.SFullTracker
import com.selmetec.youla.utils.ktx.isAllowedLocation
import com.selmetec.youla.base.utils.ktx.oneOf

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInitializingStateManager @Inject constructor(
        private val locationManager: RxLocationManager,
        private val abConfigProvider: AbConfigProvider,
        private val accountManager: YAccountManager,
        private val sFullTracker: SFullTracker,
        private val versionSharedPreferences: SharedPreferences,
        private val sharedPreferences: SharedPreferences,
        private val application: Application
) {
    /**
     * Set by onInitDataTryToLoad and rewritten by invalidateFlags; while false,
     * getAppInitializingState answers NEED_INIT_DATA.
     */
    private var isInitDataTryToLoad = false
    private var isInitDataLoadedSuccessfully = false
    /**
     * Once true, optional auth stops demanding login. invalidateFlags resets it on AppInitActivity
     * and sets it on any activity outside the auth flow.
     */
    private var isAuthAlreadySkipped = false
    private val VERSION_SP_KEY = "VERSIONSHAREDPREFERENCES"
    /**
     * Computed once per process. A missing key reads as -1, and any stored value other than 724 is
     * overwritten with 724. Example: a fresh install gives AppUpdateInfo(-1, 724, true), and the
     * next process reads 724 and gives (724, 724, false).
     */
    val appUpdateInfo: AppUpdateInfo by lazy {
        val fromVersion = versionSharedPreferences.getInt(VERSION_SP_KEY, -1)
        if (fromVersion != 724) {
            versionSharedPreferences.edit().putInt(VERSION_SP_KEY, 724).apply()
        }
        AppUpdateInfo(fromVersion, 724, fromVersion != 724)
    }
    private val KEY_GET_LOCATION_FROM_DEVICE_AT_LEAST_ONCE = "location_sp_get_location_from_device_at_least_once"
    /**
     * Null until computed by isGetLocationFromDeviceAtLeastOnce or set by onLocationInitialized;
     * null means the value must still be worked out.
     */
    private val isGetLocationFromDeviceAtLeastOnceRef = AtomicReference<Boolean>()

    /**
     * Marks the load as attempted whatever the outcome; a failure only matters to
     * isNeedTryToLoadData, which forces a retry when the app opens on InfoActivity.
     */
    fun onInitDataTryToLoad(isSuccess: Boolean) {
        isInitDataTryToLoad = true
        isInitDataLoadedSuccessfully = isSuccess
    }

    fun isInitialized(): Boolean = locationManager.locationBeenInitialized() && isGetLocationFromDeviceAtLeastOnce()

    fun onLocationInitialized() {
        isGetLocationFromDeviceAtLeastOnceRef.set(true)
        sharedPreferences.edit().putBoolean(KEY_GET_LOCATION_FROM_DEVICE_AT_LEAST_ONCE, true).apply()
    }

    /**
     * Returns the previous value and leaves the flag true, so the first call after a reset returns
     * false and later calls return true.
     */
    fun getPutAuthSkipped(): Boolean {
        val currentFlag = isAuthAlreadySkipped
        if (!currentFlag)
            isAuthAlreadySkipped = true
        return currentFlag
    }

    /**
     * invalidateFlags must run first, because it can change isInitDataTryToLoad and
     * isAuthAlreadySkipped, which the checks below read.
     */
    fun getAppInitializingState(currentActivity: Activity): AppInitializingState {
        invalidateFlags(currentActivity)
        return when {
            !isInitDataTryToLoad -> AppInitializingState.NEED_INIT_DATA
            isUnauthorised() -> when {
                // When auth is only optional, the user passes as INITIALIZED outside
                // AppInitActivity; mandatory auth, or being on AppInitActivity, gives
                // NEED_AUTHORIZE.
                !isMandatoryNonAuth() && currentActivity !is AppInitActivity -> AppInitializingState.INITIALIZED
                else -> AppInitializingState.NEED_AUTHORIZE
            }
            locationManager.locationBeenInitialized() && isGetLocationFromDeviceAtLeastOnce() -> AppInitializingState.INITIALIZED
            else -> AppInitializingState.NEED_LOCATION
        }
    }

    /**
     * Returns null when the state needs no redirect or the current activity already belongs to
     * that step's flow, which keeps a screen from redirecting to itself. INITIALIZED always yields
     * null.
     */
    fun prepareInitializingIntent(currentActivity: Activity, state: AppInitializingState): Intent? {
        var intent: Intent? = null
        when {
            state == AppInitializingState.NEED_INIT_DATA && currentActivity !is AppInitActivity -> intent = Intent(currentActivity, AppInitActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            state == AppInitializingState.NEED_AUTHORIZE && currentActivity.isNotAuthActivity() && currentActivity !is AdminProfileActivity && currentActivity !is WebViewActivity -> intent = LoginIntent()
                    .apply {
                        withSourceScreen(getSourceScreen())
                        clearTask()
                    }
                    .createIntent(currentActivity)
            state == AppInitializingState.NEED_LOCATION && currentActivity !is GeoAccessActivity && currentActivity !is LocationListActivity &&
                    currentActivity !is GeoSettingsOffActivity -> intent = Intent(currentActivity, GeoAccessActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The tracker is marked only when a location or auth redirect is actually built;
        // NEED_INIT_DATA redirects leave it untouched.
        if (state.oneOf(AppInitializingState.NEED_LOCATION, AppInitializingState.NEED_AUTHORIZE) && intent != null) {
            sFullTracker.setWasInterrupted()
        }
        return intent
    }

    private fun getSourceScreen(): SourceScreen = if (locationManager.locationBeenInitialized()) SourceScreen.OPEN else SourceScreen.WELCOME

    private fun invalidateFlags(currentActivity: Activity) {
        when {
            // Retries the load when the app starts on InfoActivity after a failed load. Otherwise,
            // any activity other than AppInitActivity or InfoActivity marks the load as attempted.
            isNeedTryToLoadData(currentActivity) -> isInitDataTryToLoad = false
            isEmptyDataAfterInit(currentActivity) -> isInitDataTryToLoad = true
        }
        when {
            currentActivity is AppInitActivity -> isAuthAlreadySkipped = false
            // The three auth-flow screens leave the skip flag as it is, so optional login is not
            // marked skipped while the user is inside it.
            currentActivity !is PhoneAuthActivity && currentActivity !is LoginActivity && currentActivity !is EditUserNameActivity -> isAuthAlreadySkipped = true
        }
    }

    private fun isMandatoryNonAuth() = abConfigProvider.provideAbTestConfigCached().isMandatoryAuth && !accountManager.isAuthorised()

    private fun isOptionalNonAuth() = !accountManager.isAuthorised() && abConfigProvider.provideAbTestConfigCached().isOptionalAuth && !isAuthAlreadySkipped

    private fun isUnauthorised() = isMandatoryNonAuth() || isOptionalNonAuth()

    private fun isEmptyDataAfterInit(activity: Activity) = activity !is AppInitActivity && activity !is InfoActivity && !isInitDataTryToLoad

    private fun isNeedTryToLoadData(activity: Activity) = activity.isFirstAndInfo() && !isInitDataLoadedSuccessfully

    /**
     * Always true while the profileGeoChange test is off. Otherwise the cached value wins; if
     * absent, it is true when location is allowed, or when a stored flag exists, or when the user
     * is authorised with from between 0 and 651. Example: from 600, authorised, no permission
     * gives true and persists it. The result is cached, so later permission changes are not
     * re-read.
     */
    private fun isGetLocationFromDeviceAtLeastOnce(): Boolean =
            if (!abConfigProvider.provideAbTestConfigCached().tests.profileGeoChange) true
            else isGetLocationFromDeviceAtLeastOnceRef.get() ?: run {
                var result = application.applicationContext.isAllowedLocation()
                if (!result) {
                    val storedFlag = sharedPreferences.getBoolean(KEY_GET_LOCATION_FROM_DEVICE_AT_LEAST_ONCE, false)
                    val isGetLocationFromDeviceAtLeastOnce = storedFlag ||
                            (appUpdateInfo.from != -1 && appUpdateInfo.from <= 651 && accountManager.isAuthorised())
                    result = result || isGetLocationFromDeviceAtLeastOnce
                    if (!storedFlag && isGetLocationFromDeviceAtLeastOnce) {
                        sharedPreferences.edit().putBoolean(KEY_GET_LOCATION_FROM_DEVICE_AT_LEAST_ONCE, true).apply()
                    }
                }
                isGetLocationFromDeviceAtLeastOnceRef.set(result)
                result
            }
    /**
     * isFinal is true only for INITIALIZED.
     */
    enum class AppInitializingState(val isFinal: Boolean = false) {
        NEED_INIT_DATA,
        NEED_AUTHORIZE,
        NEED_LOCATION,
        INITIALIZED(true)
    }

    data class AppUpdateInfo(val from: Int, val to: Int, val isUpdated: Boolean)
}
