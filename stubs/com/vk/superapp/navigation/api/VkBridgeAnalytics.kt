// Stand-in for the maker's SDK mini-app bridge analytics contract (com.vk.superapp.navigation.api.VkBridgeAnalytics):
// the events a mini-app screen reports; VkAnalyticsFactory.STUB drops them all.
package com.vk.superapp.navigation.api

import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.personal.BannerType
import com.vk.superapp.bridges.advertisement.AdvertisementAnalyticsSnapshot
import com.vk.superapp.bridges.advertisement.BannerAdvertisementAnalyticsSnapshot
import com.vk.superapp.bridges.advertisement.BannerParamsSnapshot
import com.vk.superapp.navigation.data.AppShareType
import org.json.JSONObject

interface VkBridgeAnalytics {

    enum class ExitGameAlertEvent { SHOW_ALERT, STAY_IN_GAME, EXIT_FROM_GAME }

    enum class RegistrationEvent { EXTERNAL_LINK_MINIAPP_OPEN, EXTERNAL_LINK_MINIAPP_SUCCESS_RETURN }

    enum class BannerAdEvent { SHOW_BY_BRIDGE, SHOW_AUTO_UPDATE, HIDE_BY_BRIDGE, HIDE_BY_USER, TAPPED_BY_USER }

    enum class NativeAdEventType

    enum class InstallScreenEvent { OPEN, CLOSE, LAUNCH_APP }

    enum class PersonalDiscountEvent {
        VIEW_PROMO_MODAL,
        HIDE_PROMO_MODAL,
        OPEN_SNACK_BAR_PROMO,
        OPEN_TAB_MENU_PURCHASE,
        OPEN_TAB_MODAL_PURCHASE,
        OPEN_TAB_PROFILE_PURCHASE,
    }

    fun trackBridgeEvent(methodName: String, eventData: JSONObject?, callArguments: String? = null)

    fun trackExitAlertEvent(event: ExitGameAlertEvent, elapsedTime: Int?)

    fun trackRegistrationEvent(event: RegistrationEvent)

    fun trackBannerAd(
        event: BannerAdEvent,
        hasAd: Boolean,
        analytics: BannerAdvertisementAnalyticsSnapshot,
        bannerParams: BannerParamsSnapshot?,
    )

    fun trackAd(eventName: String, hasAd: Boolean, analytics: AdvertisementAnalyticsSnapshot, eventType: NativeAdEventType?)

    fun trackAdOld(eventName: String, adType: AdvertisementType, hasAd: Boolean)

    fun trackSharingEvent(methodName: String, sharingType: AppShareType)

    fun trackInstallScreenEvent(event: InstallScreenEvent)

    fun trackPersonalDiscountEvent(event: PersonalDiscountEvent, bannerType: BannerType?)

    fun trackCustomEvent(event: CustomEvent)
}
