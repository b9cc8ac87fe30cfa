/*
 * The presenter contract used by this package. MethodScopeValidator reads isInternal to decide
 * whether internal methods are allowed, and refreshIfInitialized passes a presenter to delegates.
 * Only isMasksAppAndIsSupported has a default body, and implementations supply every other member.
 * The var members can be reassigned by any code that holds a presenter.
 */
package com.vk.superapp.base.js.bridge

import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.navigation.ActivityResulter
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.base.js.bridge.data.VKWebAppPermission
import com.vk.superapp.base.js.bridge.data.VkUiEvent
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import com.vk.superapp.navigation.VkBrowserAnalytics
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

interface VkUiPresenter {

    val link: String
    val webViewUrl: String?
    val sourceUrl: String?
    val urlToLoad: String?
    val specialUrl: String?
    val dialogId: Long?
    val apiHost: String
    val openAppListeners: List<VkWebAppOpenCallback>
    val view: VkUiView
    val isVkClientExists: Boolean
    val isGooglePlayServicesAvailable: Boolean
    val isHtmlGame: Boolean
    val isFavorite: Boolean
    val isPermanentConfig: Boolean
    val shouldAppendVkUiQueries: Boolean
    val headers: Map<String, String>?
    val needUpdateCurrentUrl: Boolean
    val isApp: Boolean
    val canShowAppRecommendations: Boolean
    val isApplicationBackground: Boolean
    val userAgent: String?
    val isInternal: Boolean
    val isMarusiaEntryPoint: Boolean
    val needApplyLoadingBarConfigs: Boolean
    /**
     * The default getter asks view each time it is read, passing the current appId.
     */
    val isMasksAppAndIsSupported: Boolean
        get() = view.isMasksAppAndIsSupported(appId)
    /**
     * These are mutable through the interface itself. Whether they are stored or computed is up to
     * each implementation.
     */
    var isFullscreenMode: Boolean
    var isInDebugMode: Boolean
    var isInErrorState: Boolean
    var isRedirect: Boolean
    var bridgeAnalytics: VkBridgeAnalytics?
    var browserAnalytics: VkBrowserAnalytics?
    var identityCardData: WebIdentityCardData?
    var permissionsHandler: VkUiPermissionsHandler

    val appId: Long
    val appInfo: SuperappConfig.AppInfo
    val installerApp: String
    /**
     * requireApp declares a non-null WebApiApplication and optionalApp a nullable one. What
     * requireApp does when no app is present is left to the implementation.
     */
    fun requireApp(): WebApiApplication
    fun optionalApp(): WebApiApplication?

    fun attachDisposableToLifecycle(disposable: Disposable): Disposable
    fun attachDisposableToApplicationFinish(disposable: Disposable): Disposable
    fun unregisterActivityResulter(activityResulter: ActivityResulter)
    fun registerActivityResulter(activityResulter: ActivityResulter)
    fun updateApp(app: WebApiApplication)
    fun onAppInitialised()
    fun onPause()
    fun onResume()
    fun onAppLoadingStarted()
    fun canShowContent(): Boolean
    fun setIsPermanentConfig(isPermanent: Boolean)
    fun updateSystemBarsColors(actionBarColor: String, useLightIcons: Boolean, navigationBarColor: String): Boolean
    fun processParamsFromJson(jsonObject: JSONObject): String
    /**
     * Permissions arrive as a List, so their order and any duplicates are kept as passed.
     */
    fun publishPermissionsGranted(permissions: List<VKWebAppPermission>)
    fun updateLocation(location: String?)
    fun publishEvent(event: VkUiEvent)
    /**
     * Returns a Set, so each action string appears at most once.
     */
    fun getAllowedMiniAppActionsForCurrentApp(): Set<String>
}
