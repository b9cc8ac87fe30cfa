/*
 * Declares the contract a host uses to drive fullscreen and banner advertising for a mini app.
 * Results come back through two nested callback interfaces. Fullscreen ads go through preload and
 * show, each taking a FullscreenAdParams value and an optional WebAdConfig. Banner ads go through
 * prepareBannerAd, pauseBannerAd, resumeBannerAd and hideBannerAd, and their current state is read
 * as a BannerParamsSnapshot. setData supplies user data and config, and analytics exposes the
 * collected ad analytics.
 */
package com.vk.superapp.bridges.advertisement

import com.vk.superapp.advertisement.AdvertisementAnalytics
import android.app.Activity
import android.content.Context
import android.view.View
import com.vk.external.miniapp.net.ad.AdUserData
import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.app.WebAdConfig
import com.vk.superapp.advertisement.api.dto.AdsRequestError
import com.vk.superapp.advertisement.api.dto.BannerAdUiData
import com.vk.superapp.bridges.dto.NoAdError

public interface AdvertisementController {

    /**
     * Хранит данные об аналитике рекламы
     */
    public val analytics: AdvertisementAnalytics

    /** Метод для установки данных о пользователе для рекламы. */
    public fun setData(advertisementData: AdUserData, webAdConfig: WebAdConfig?)
    /**
     * Nullable, so callers must handle the case where no user id is set.
     */
    public val adUserId: String?

    public fun hasPreloadAd(activity: Activity, adParams: FullscreenAdParams, webAdConfig: WebAdConfig?)

    /**
     * The fromCheck flag shares its name with the flag passed back to onAdvertisementLoaded and
     * onAdvertisementNoSlots.
     */
    public fun preload(
        activity: Activity,
        adParams: FullscreenAdParams,
        webAdConfig: WebAdConfig?,
        fromCheck: Boolean
    )

    /** @return true если найден конфиг для показа баннера, иначе false */
    public fun hasBannerAdConfig(webAdConfig: WebAdConfig?): Boolean

    /** Возвращает true, если запущено автообновление баннера */
    public fun isBannerAutoUpdateStarted(): Boolean

    /** Возвращает существующие на данный момент баннерные параметры */
    public fun getBannerAdParameters(): BannerParamsSnapshot

    /**
     * The config is nullable here, as in every method of this interface that takes a WebAdConfig.
     */
    public fun prepareBannerAd(bannerAdUiData: BannerAdUiData, appId: Long, context: Context, webAdConfig: WebAdConfig?)

    public fun pauseBannerAd()

    @Deprecated(message = "Legacy method - facebook mediation is not supported")
    public fun loadFacebookToken(context: Context, resultListener: (String) -> Unit)

    /** Возобновляет баннер */
    public fun resumeBannerAd(context: Context, webAdConfig: WebAdConfig?)

    /** Убираем баннер с экрана */
    public fun hideBannerAd(hiddenByBridge: Boolean = false)

    /**
     * Takes the same arguments as preload without fromCheck. A FullscreenAdParams built without
     * originalAdType gets originalAdType equal to adType.
     */
    public fun show(activity: Activity, adParams: FullscreenAdParams, webAdConfig: WebAdConfig?)

    /** Обновляет конфигурацию */
    public fun updateAdConfiguration(context: Context)

    public fun release()

    /** Класс модели для передачи данных об показе рекламы. */
    public data class FullscreenAdParams(
        val appId: Long,
        val adType: AdvertisementType,
        val useWaterfall: Boolean,
        val originalAdType: AdvertisementType = adType
    )

    /**
     * Only the five methods without bodies must be implemented. The internal error, dismissed,
     * completed and click methods have empty defaults.
     */
    public interface OnAdvertisementResultCallback {

        public fun onAdvertisementDenied(adType: AdvertisementType)

        // The error defaults to null, so the no-slots case can be reported without a cause.
        public fun onAdvertisementNoSlots(adType: AdvertisementType, fromCheck: Boolean, error: NoAdError? = null)

        public fun onAdvertisementInternalError(errorDescription: String) {}

        public fun onAdvertisementLoaded(adType: AdvertisementType, fromCheck: Boolean)

        public fun onAdvertisementFailed(adType: AdvertisementType, error: NoAdError? = null)

        public fun onAdvertisementShow(adType: AdvertisementType)

        public fun onAdvertisementDismissed(adType: AdvertisementType) {}

        public fun onAdvertisementCompleted(adType: AdvertisementType) {}

        public fun onAdvertisementClick(adType: AdvertisementType) {}
    }

    /**
     * Every method here must be implemented except onBannerHiddenByBridge, which has an empty
     * default.
     */
    public interface OnBannerAdvertisementResultCallback {

        public fun isOrientationLandscape(): Boolean

        public fun onShow(bannerParamsSnapshot: BannerParamsSnapshot)

        public fun onClick(bannerParamsSnapshot: BannerParamsSnapshot)

        public fun onError(errorMessage: String)

        public fun onNoAd(error: AdsRequestError)

        /**
         * Receives a function that it can call with a new width and height in order to report a
         * size change.
         */
        public fun onBannerAdReadyToShow(
            bannerAdView: View,
            bannerAdUiData: BannerAdUiData,
            onBannerAdSizeChanged: (width: Int, height: Int) -> Unit
        )

        /**
         * The error defaults to null, so an update can be reported with or without a request
         * error.
         */
        public fun onBannerAdUpdated(bannerParamsSnapshot: BannerParamsSnapshot, error: AdsRequestError? = null)

        public fun onBannerAdClosed(bannerParamsSnapshot: BannerParamsSnapshot)

        /**
         * Pairs with the hiddenByBridge flag of hideBannerAd, which defaults to false.
         */
        public fun onBannerHiddenByBridge(bannerParamsSnapshot: BannerParamsSnapshot) {}

        /** Проверяет, был ли уже обработан показ баннера */
        public fun isShowBannerAdAlreadyHandled(): Boolean
    }
}
