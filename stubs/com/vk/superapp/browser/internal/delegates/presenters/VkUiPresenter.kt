// Stand-in for the maker's SuperApp SDK mini-app browser presenter (com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter),
// from its subclasses and the presenter contract: it serves what its data provider holds; no app loading, events or system-bar changes of its own.
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.navigation.ActivityResulter
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.base.js.bridge.data.VKWebAppPermission
import com.vk.superapp.base.js.bridge.data.VkUiEvent
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.delegates.VkUiBrowserView
import com.vk.superapp.browser.internal.utils.PermissionHandler
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.internal.utils.statusbar.SystemBars
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.navigation.VkBrowserAnalytics
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import com.vk.superapp.navigation.api.di.VkAnalyticsFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

/**
 * Answers the presenter contract mostly from dataProvider, which is read again on each access, so
 * a change there shows at once. Only app is copied when the presenter is built; updateApp replaces
 * it, and requireApp throws while it is null. Lifecycle, event, permission-publish and system-bar
 * calls do nothing, and flags such as isVkClientExists and isGooglePlayServicesAvailable are
 * always false. Disposables go either to the view's set or to applicationDisposables.
 * updateLocation writes into dataProvider, so location then reads the new fragment.
 */
open class VkUiPresenter(
    view: VkUiBrowserView,
    private val dataProvider: VkUiDataProvider,
    protected val analyticFactory: VkAnalyticsFactory,
) : VkUiBrowserPresenter {

    private val baseView = view
    private var app: WebApiApplication? = dataProvider.app
    private val activityResulters = mutableListOf<ActivityResulter>()
    private val applicationDisposables = CompositeDisposable()

    override val view: VkUiBrowserView
        get() = baseView

    override val link: String get() = dataProvider.linkToLoad
    override val webViewUrl: String? get() = dataProvider.webViewUrl
    override val sourceUrl: String? get() = dataProvider.urlToLoad
    override val urlToLoad: String? get() = dataProvider.urlToLoad
    override val specialUrl: String? get() = null
    override val dialogId: Long? get() = dataProvider.dialogId
    override val apiHost: String get() = SuperappApiCore.apiEndpoint
    override val openAppListeners: List<VkWebAppOpenCallback> = mutableListOf()
    override val isVkClientExists: Boolean get() = false
    override val isGooglePlayServicesAvailable: Boolean get() = false
    override val isHtmlGame: Boolean get() = dataProvider.isHtmlGame
    override val isFavorite: Boolean get() = dataProvider.isFavorite
    override var isPermanentConfig: Boolean = false
        protected set
    override val shouldAppendVkUiQueries: Boolean get() = dataProvider.shouldAppendVkUiQueries
    override val headers: Map<String, String>? get() = dataProvider.httpHeaders
    override val needUpdateCurrentUrl: Boolean get() = false
    override val isApp: Boolean get() = app != null
    override val canShowAppRecommendations: Boolean get() = false
    override val isApplicationBackground: Boolean get() = false
    override val userAgent: String? get() = null
    override val isInternal: Boolean get() = dataProvider.isInternal
    override val isMarusiaEntryPoint: Boolean get() = entryPoint == MiniAppEntryPoint.IM_CHAT_MARUSIA
    override val needApplyLoadingBarConfigs: Boolean get() = false

    override var isFullscreenMode: Boolean = false
    override var isInDebugMode: Boolean = false
    override var isInErrorState: Boolean = false
    override var isRedirect: Boolean = false
    override var bridgeAnalytics: VkBridgeAnalytics? = null
    override var browserAnalytics: VkBrowserAnalytics? = null
    override var identityCardData: WebIdentityCardData? = null
    override val appId: Long get() = dataProvider.appId
    override var permissionsHandler: VkUiPermissionsHandler = PermissionHandler(dataProvider.appId)

    override val appInfo: SuperappConfig.AppInfo
        get() = SuperappConfig.AppInfo(
            SuperappApiCore.applicationContext.packageName,
            SuperappApiCore.apiAppId.toString(),
            SuperappApiCore.sakVersion,
        )
    override val installerApp: String get() = ""

    override val entryPoint: MiniAppEntryPoint get() = dataProvider.entryPoint
    override val location: UrlFragment? get() = dataProvider.location
    override var systemBars: SystemBars? = null
    override var commandsController: VkUiCommandsController? = null
    override var analytics: VkAppsAnalytics? = null

    override fun requireApp(): WebApiApplication = app ?: throw IllegalStateException("No app in this browser")

    override fun optionalApp(): WebApiApplication? = app

    override fun attachDisposableToLifecycle(disposable: Disposable): Disposable = disposable.also { view.disposables.add(it) }

    override fun attachDisposableToApplicationFinish(disposable: Disposable): Disposable = disposable.also { applicationDisposables.add(it) }

    override fun unregisterActivityResulter(activityResulter: ActivityResulter) {
        activityResulters.remove(activityResulter)
    }

    override fun registerActivityResulter(activityResulter: ActivityResulter) {
        activityResulters.add(activityResulter)
    }

    override fun updateApp(app: WebApiApplication) {
        this.app = app
    }

    override fun onAppInitialised() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onAppLoadingStarted() = Unit

    override fun canShowContent(): Boolean = !isInErrorState

    override fun setIsPermanentConfig(isPermanent: Boolean) {
        isPermanentConfig = isPermanent
    }

    override fun updateSystemBarsColors(actionBarColor: String, useLightIcons: Boolean, navigationBarColor: String): Boolean = false

    /** The object's keys and values as a query string ("a=1&b=2"). */
    override fun processParamsFromJson(jsonObject: JSONObject): String =
        jsonObject.keys().asSequence().joinToString("&") { "$it=${jsonObject.opt(it)}" }

    override fun publishPermissionsGranted(permissions: List<VKWebAppPermission>) = Unit

    override fun updateLocation(location: String?) {
        dataProvider.location = UrlFragment(location)
    }

    override fun publishEvent(event: VkUiEvent) = Unit

    // The stand-in knows of no per-app grants of custom actions.
    override fun getAllowedMiniAppActionsForCurrentApp(): Set<String> = emptySet()
}
