// Stand-in for the maker's SuperApp SDK common core (com.vk.superapp.SuperappKitCommon): holds the SDK settings and puts the bridges the
// host hands over in place; from its callers (SuperappKit and the host's start code).
package com.vk.superapp

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.vk.superapp.bridges.SuperappAdBridge
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappApiBridge
import com.vk.superapp.bridges.SuperappAuthBridge
import com.vk.superapp.bridges.SuperappGooglePayTapAndPayBridge
import com.vk.superapp.bridges.SuperappGooglePayTransactionsBridge
import com.vk.superapp.bridges.SuperappLinksBridge
import com.vk.superapp.bridges.SuperappLocationBridge
import com.vk.superapp.bridges.SuperappLottieBridge
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappShortcutBridge
import com.vk.superapp.bridges.SuperappSvgQrBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.SuperappUiServicesExperimentBridge
import com.vk.superapp.bridges.SuperappVideoBridge
import com.vk.superapp.bridges.features.SuperappInAppUpdateBridge
import com.vk.superapp.bridges.internal.SuperappInternalUiBridge
import com.vk.superapp.core.SuperappConfig

/**
 * init stores the core and external bridges into the package-level bridge properties, starts the
 * API and browser cores with the config, and sets config last, so isInitialized turns true only
 * after all of that; reading config before then throws IllegalStateException. init is synchronized
 * and the config field volatile, while initFeatures just replaces the features holder.
 * clearWebCache wipes web storage and cookies on the main thread, running at once when already
 * there and posting otherwise.
 */
object SuperappKitCommon {

    /** The bridges every host must give: the screen router and the look. */
    class BridgesCore(
        val router: SuperappUiRouterBridge,
        val uiBridgeDesign: SuperappUiDesignBridge,
        val uiBridge: SuperappUiServicesExperimentBridge,
    )

    /** The bridges to outside services; SuperappKit.ExternalBridgesBuilder fills the gaps with defaults. */
    class ExternalBridges(
        val auth: SuperappAuthBridge,
        val api: SuperappApiBridge,
        val googlePayTapAndPay: SuperappGooglePayTapAndPayBridge,
        val googlePayTransactions: SuperappGooglePayTransactionsBridge,
        val analytics: SuperappAnalyticsBridge,
        val internalUi: SuperappInternalUiBridge,
        val links: SuperappLinksBridge,
        val svgQr: SuperappSvgQrBridge,
        val location: SuperappLocationBridge,
        val ad: SuperappAdBridge,
        val shortcut: SuperappShortcutBridge,
        val lottie: SuperappLottieBridge,
        val purchases: SuperappPurchasesBridge,
        val video: SuperappVideoBridge,
    )

    /** Optional features the host adds after start. */
    class FeaturesBridges(
        val updateBridge: SuperappInAppUpdateBridge? = null,
    )

    @Volatile
    private var configOrNull: SuperappConfig? = null

    val config: SuperappConfig
        get() = checkNotNull(configOrNull) { "SuperappKitCommon is not initialized" }

    val isInitialized: Boolean
        get() = configOrNull != null

    @JvmName("checkInitialized")
    fun isInitialized(): Boolean = isInitialized

    /** The optional features set by the last [initFeatures] call. */
    @Volatile
    var features: FeaturesBridges = FeaturesBridges()
        private set

    @Synchronized
    fun init(config: SuperappConfig, bridges: BridgesCore, externalBridges: ExternalBridges) {
        com.vk.superapp.bridges.superappUiRouter = bridges.router
        com.vk.superapp.bridges.superappUi = bridges.uiBridgeDesign
        com.vk.superapp.bridges.superappUiServices = bridges.uiBridge
        with(externalBridges) {
            com.vk.superapp.bridges.superappAuth = auth
            com.vk.superapp.bridges.superappApi = api
            com.vk.superapp.bridges.superappGooglePayTapAndPay = googlePayTapAndPay
            com.vk.superapp.bridges.superappGooglePayTransactions = googlePayTransactions
            com.vk.superapp.bridges.superappAnalytics = analytics
            com.vk.superapp.bridges.superappInternalUi = internalUi
            com.vk.superapp.bridges.superappLinksBridge = links
            com.vk.superapp.bridges.superappSvgQrBridge = svgQr
            com.vk.superapp.bridges.superappLocationBridge = location
            com.vk.superapp.bridges.superappAdBridge = ad
            com.vk.superapp.bridges.superappShortcutBridge = shortcut
            com.vk.superapp.bridges.superappLottieBridge = lottie
            com.vk.superapp.bridges.superappPurchasesBridge = purchases
            com.vk.superapp.bridges.superappVideoBridge = video
        }
        com.vk.superapp.api.core.SuperappApiCore.init(config)
        SuperappBrowserCore.init(config.appContext, config)
        configOrNull = config
    }

    fun initFeatures(bridges: FeaturesBridges) {
        features = bridges
    }

    /** Drops what the mini apps' WebViews stored: web storage and cookies. */
    fun clearWebCache() {
        val clear = Runnable {
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) clear.run() else Handler(Looper.getMainLooper()).post(clear)
    }
}
