/*
 * Defines the factory that builds the trackers a mini app's web view uses: bridge-call analytics,
 * browser shortcut analytics, and a callback for open and close events. Each method takes the
 * WebApiApplication being shown, so every tracker is tied to one app. The companion's STUB is a
 * complete no-op version. Every tracker it returns accepts all calls and sends nothing, so callers
 * can use it without null checks. VkBrowserAnalyticsImpl and VkBrowserNavigationAnalytics in this
 * document implement two of the returned types, and their constructor arguments match the
 * parameters of the matching factory methods.
 */
package com.vk.superapp.navigation.api.di

import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.personal.BannerType
import com.vk.superapp.bridges.advertisement.AdvertisementAnalyticsSnapshot
import com.vk.superapp.bridges.advertisement.BannerAdvertisementAnalyticsSnapshot
import com.vk.superapp.bridges.advertisement.BannerParamsSnapshot
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.navigation.api.CallArgumentBridgeTracker
import com.vk.superapp.navigation.api.CustomEvent
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import com.vk.superapp.navigation.VkBrowserAnalytics
import com.vk.superapp.navigation.data.AppShareType
import org.json.JSONObject

interface VkAnalyticsFactory {

    /**
     * webViewUrl may be null. The tracker receives the callArgumentBridgeTracker along with the
     * app, so the tracker built for each web view is separate from the others.
     */
    fun createBridgeAnalytic(
        app: WebApiApplication,
        webViewUrl: String?,
        callArgumentBridgeTracker: CallArgumentBridgeTracker
    ): VkBridgeAnalytics

    fun createBrowserAnalytics(app: WebApiApplication): VkBrowserAnalytics

    /**
     * Both originalUrl and url are required and non-null. VkBrowserNavigationAnalytics takes the
     * same three values, in the same order, in its constructor.
     */
    fun createVkWebAppOpenCallback(originalUrl: String, url: String, app: WebApiApplication): VkWebAppOpenCallback

    companion object {
        /**
         * This is a getter with no backing field, so each read creates a new factory object. Two
         * reads never give the same instance, and every method also returns a fresh object.
         */
        val STUB: VkAnalyticsFactory
            get() = object : VkAnalyticsFactory {
                override fun createBridgeAnalytic(
                    app: WebApiApplication,
                    webViewUrl: String?,
                    callArgumentBridgeTracker: CallArgumentBridgeTracker
                ): VkBridgeAnalytics = object : VkBridgeAnalytics {
                    // Every override in this object returns Unit and ignores its arguments. Null
                    // eventData or callArguments, and any event value, are accepted without
                    // checks, and nothing is sent.
                    override fun trackBridgeEvent(methodName: String, eventData: JSONObject?, callArguments: String?) = Unit

                    override fun trackExitAlertEvent(event: VkBridgeAnalytics.ExitGameAlertEvent, elapsedTime: Int?) = Unit

                    override fun trackRegistrationEvent(event: VkBridgeAnalytics.RegistrationEvent) = Unit

                    override fun trackBannerAd(
                        event: VkBridgeAnalytics.BannerAdEvent,
                        hasAd: Boolean,
                        analytics: BannerAdvertisementAnalyticsSnapshot,
                        bannerParams: BannerParamsSnapshot?
                    ) = Unit

                    override fun trackAd(
                        eventName: String,
                        hasAd: Boolean,
                        analytics: AdvertisementAnalyticsSnapshot,
                        eventType: VkBridgeAnalytics.NativeAdEventType?
                    ) = Unit

                    override fun trackAdOld(eventName: String, adType: AdvertisementType, hasAd: Boolean) = Unit

                    override fun trackSharingEvent(methodName: String, sharingType: AppShareType) = Unit

                    override fun trackInstallScreenEvent(event: VkBridgeAnalytics.InstallScreenEvent) = Unit

                    override fun trackPersonalDiscountEvent(event: VkBridgeAnalytics.PersonalDiscountEvent, bannerType: BannerType?) = Unit

                    override fun trackCustomEvent(event: CustomEvent) = Unit

                }

                // The no-op browser tracker ignores both the shortcut confirmation and
                // isFromRequest.
                override fun createBrowserAnalytics(app: WebApiApplication): VkBrowserAnalytics = object : VkBrowserAnalytics {
                    override fun trackAddShortcutConfirm() = Unit

                    override fun trackShortcutAdded(isFromRequest: Boolean) = Unit
                }

                // The no-op open and close callbacks ignore appId, and the URLs passed to the
                // factory are discarded.
                override fun createVkWebAppOpenCallback(originalUrl: String, url: String, app: WebApiApplication): VkWebAppOpenCallback =
                    object : VkWebAppOpenCallback {
                        override fun onWebAppClose(appId: Long) = Unit

                        override fun onWebAppOpen(appId: Long) = Unit
                    }
            }
    }
}
