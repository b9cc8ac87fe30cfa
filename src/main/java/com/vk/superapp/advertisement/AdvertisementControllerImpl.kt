/*
 * Loads and shows interstitial and rewarded ads for a mini app, keeping at most one pending or
 * loaded ad per ad type in preloadMap. Slot ids come from superappAdBridge.waterfall as Rx
 * streams, and each Id result goes to createAdRequest, which builds the ad, starts its load and
 * records a PreloadInfo. The ad's listener moves that entry from loading to loaded or
 * finished-without-ad, shows it at once if a show is pending, or asks the waterfall for another
 * slot after a no-ad. show either displays a fresh stored ad, marks a loading one to be shown on
 * arrival, or requests a new slot. Outcomes reach the constructor's callback, and release destroys
 * stored ads and drops subscriptions.
 */
package com.vk.superapp.advertisement

import android.content.Context
import com.my.target.ads.BaseInterstitialAd
import com.my.target.ads.InterstitialAd
import com.my.target.ads.RewardedAd
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.bridges.AdSlotResult
import com.vk.superapp.advertisement.AdvertisementAnalytics
import com.vk.superapp.bridges.advertisement.AdvertisementController
import com.vk.external.miniapp.net.ad.AdUserData
import com.vk.superapp.bridges.superappAdBridge
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class AdvertisementControllerImpl(val callback: AdvertisementController.OnAdvertisementResultCallback) :
    AdvertisementController {

    /**
     * Shared by every rewarded request: reset when a rewarded ad is displayed, set in onCompleted,
     * and read in onDismiss to decide whether to report a denial.
     */
    private var rewardGranted = false

    /**
     * Copied into each new ad's custom params in createAdRequest, so setData only affects requests
     * started after it.
     */
    private var userData = AdUserData()

    /**
     * A null value means the same as a missing key to isLoadable; entries are nulled after a show
     * or after a no-slots result that someone was waiting for.
     */
    private val preloadMap = mutableMapOf<AdvertisementType, PreloadInfo?>()

    override val analytics = AdvertisementAnalytics()

    /**
     * Holds every slot subscription; clear in release disposes them but leaves the container
     * usable.
     */
    private val disposables = CompositeDisposable()

    override fun hasPreloadAd(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean
    ): Boolean {
        // True only when a stored ad has finished loading within AD_LIFETIME; otherwise a preload
        // with fromCheck true starts, and the answer arrives later through onAdvertisementLoaded
        // or onAdvertisementNoSlots.
        val isLoaded = preloadMap[adType]?.isFreshlyLoaded() ?: false
        if (!isLoaded) {
            preload(context, appId, adType, useWaterfall, true)
        } else {
            callback.onAdvertisementLoaded(adType, true)
        }
        return isLoaded
    }

    override fun preload(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean,
        fromCheck: Boolean
    ) {
        // Asks the waterfall with its third argument true; the order here matches show, which also
        // filters skipped slots before any slot lookup.
        superappAdBridge.waterfall.filterSkippedSlots()
        disposables.add(
            superappAdBridge.waterfall.getSlot(adType, useWaterfall, true)
                .subscribe(
                    { result ->
                        when (result) {
                            is AdSlotResult.Id -> {
                                // The waterfall may return another type than asked, so the check
                                // uses result.adType. The arguments are passed in swapped order:
                                // shouldShowOnLoad becomes false and notifyOnLoad takes this
                                // preload's fromCheck.
                                if (isLoadable(preloadMap[result.adType])) {
                                    createAdRequest(
                                        context,
                                        appId,
                                        result,
                                        false,
                                        useWaterfall,
                                        fromCheck
                                    )
                                }
                            }
                            else -> if (fromCheck) callback.onAdvertisementNoSlots(adType, fromCheck)
                        }
                    },
                    { WebLogger.e(it) }
                )
        )
    }

    override fun show(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean
    ) {
        // Analytics record what was asked for before any slot lookup, even if another type ends up
        // shown.
        analytics.requestedAdType = adType
        analytics.isUseWaterfall = useWaterfall
        superappAdBridge.waterfall.filterSkippedSlots()

        showOrRequest(context, appId, adType, useWaterfall)
    }

    override fun release() {
        // Both the requesting ad object and the loaded one are destroyed for every entry.
        preloadMap.entries.forEach {
            it.value?.ad?.destroy()
            it.value?.loadedAd?.destroy()
        }
        preloadMap.clear()
        disposables.clear()

        analytics.clear()
    }

    override fun loadFacebookToken(context: Context, resultListener: (String?) -> Unit) {
        superappAdBridge.mediation.load(context, resultListener)
    }

    override fun setData(advertisementData: AdUserData) {
        userData = advertisementData
    }

    private fun showOrRequest(
        context: Context,
        contentId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean
    ) {
        // Branch order matters: isLoadable comes first and also covers entries whose ad has
        // expired or that finished without an ad, so those trigger a fresh request.
        val info = preloadMap[adType]
        when {
            isLoadable(info) -> {
                disposables.add(
                    superappAdBridge.waterfall.getSlot(adType, useWaterfall, false)
                        .subscribe(
                            { result ->
                                when (result) {
                                    is AdSlotResult.Id -> {
                                        // When the waterfall substitutes another type,
                                        // showOrRequest recurses for it, so that type's stored or
                                        // loading ad can be used.
                                        if (adType == result.adType) {
                                            // Passing true as the fourth argument marks the new
                                            // entry shouldShowOnLoad, so onAdLoaded shows it
                                            // directly; notifyOnLoad is false.
                                            createAdRequest(
                                                context,
                                                contentId,
                                                result,
                                                true,
                                                useWaterfall,
                                                false
                                            )
                                        } else {
                                            showOrRequest(context, contentId, result.adType, useWaterfall)
                                        }
                                    }
                                    AdSlotResult.NoSlots -> callback.onAdvertisementNoSlots(adType, false)
                                }
                            },
                            { WebLogger.e(it) }
                        )
                )
            }
            // isFreshlyLoaded guarantees loadedAd is non-null here; skipped slots are calculated
            // against the stored slot id before showing.
            info != null && info.isFreshlyLoaded() -> {
                superappAdBridge.waterfall.calculateSkippedSlots(adType, useWaterfall, info.slotId)
                showLoadedAd(
                    context,
                    contentId,
                    adType,
                    info.loadedAd!!,
                    useWaterfall
                )
            }
            info != null && info.hasFailed() -> {
                preloadMap[adType] = null
                callback.onAdvertisementFailed(adType)
            }
            info != null && info.isLoading -> {
                // The load still in flight is shown as soon as onAdLoaded fires.
                info.shouldShowOnLoad = true
            }
        }
    }

    private fun showLoadedAd(
        context: Context,
        contentId: Long,
        adType: AdvertisementType,
        ad: BaseInterstitialAd,
        useWaterfall: Boolean
    ) {
        ad.show().also {
            // Skipped slots for this session are read and cleared right after the show call.
            analytics.skippedSlots = superappAdBridge.waterfall.getAndClearSessionSkippedSlots()
        }
        // The entry is dropped and a silent preload (fromCheck false) for the same type is
        // started, so a replacement is loading while this ad plays.
        preloadMap[adType] = null
        preload(context, contentId, adType, useWaterfall, false)
    }

    private fun createAdRequest(
        context: Context,
        contentId: Long,
        id: AdSlotResult.Id,
        fromCheck: Boolean,
        useWaterfall: Boolean,
        notifyOnLoad: Boolean
    ) {
        // The type comes from the slot result and may differ from the type that was requested.
        val adType = id.adType
        val adListener = object : CompositeAdListener() {
            override fun onAdLoaded(ad: BaseInterstitialAd) {
                // A load that completes after its entry was nulled or cleared by release is
                // ignored.
                val info = preloadMap[adType] ?: return
                // showLoadedAd nulls the entry, so no loading state is updated on this path.
                if (info.shouldShowOnLoad) {
                    showLoadedAd(context, contentId, adType, ad, useWaterfall)
                } else {
                    info.apply {
                        finishLoading()
                        loadedAd = ad
                        loadingTime = System.currentTimeMillis()
                    }
                    // Only preloads started from hasPreloadAd notify; show-path and silent
                    // preloads stay quiet.
                    if (notifyOnLoad) {
                        callback.onAdvertisementLoaded(adType, notifyOnLoad)
                    }
                }
            }

            override fun onNoAd() {
                // Reports the failed slot; the second argument is false when this request came
                // from show.
                superappAdBridge.waterfall.onNoAd(id, !fromCheck)
                // Only rewarded retries keep the caller's waterfall flag; other types retry with
                // false.
                val rewardUseWaterfall = if (adType == AdvertisementType.REWARD) {
                    useWaterfall
                } else {
                    false
                }
                // Marking the entry finished makes it loadable again, so the retry below may
                // request the same type.
                preloadMap[adType]?.finishLoading()
                disposables.add(
                    superappAdBridge.waterfall.getSlot(adType, rewardUseWaterfall, !fromCheck)
                        .subscribe(
                            { result ->
                                when (result) {
                                    is AdSlotResult.Id -> {
                                        // If the retry names a type with no busy or fresh entry, a
                                        // new request inherits the same flags; if that type
                                        // already holds a fresh ad and a show is waiting, that ad
                                        // is shown instead. Example: a rewarded show gets no ad,
                                        // the waterfall returns INTERSTITIAL with a fresh stored
                                        // ad, and that interstitial is displayed.
                                        val info = preloadMap[result.adType]
                                        if (isLoadable(info)) {
                                            createAdRequest(
                                                context,
                                                contentId,
                                                result,
                                                fromCheck,
                                                useWaterfall,
                                                notifyOnLoad
                                            )
                                        } else if (info != null && info.isFreshlyLoaded() &&
                                            (info.shouldShowOnLoad || fromCheck)
                                        ) {
                                            showLoadedAd(
                                                context,
                                                contentId,
                                                result.adType,
                                                info.loadedAd!!,
                                                rewardUseWaterfall
                                            )
                                        }
                                    }
                                    AdSlotResult.NoSlots -> {
                                        // The no-slots result is reported only when a show or a
                                        // check is waiting, and only then is the entry cleared;
                                        // otherwise it stays as finished without an ad.
                                        val info = preloadMap[adType] ?: return@subscribe
                                        if (info.shouldShowOnLoad || notifyOnLoad) {
                                            callback.onAdvertisementNoSlots(adType, notifyOnLoad)
                                            preloadMap[adType] = null
                                        }
                                    }
                                }
                            },
                            { WebLogger.e(it) }
                        )
                )
            }

            override fun onDisplay() {
                // Rewarded ads report the show only in onCompleted, once the reward is earned;
                // others record slot and format and report on display.
                if (adType == AdvertisementType.REWARD) {
                    rewardGranted = false
                }  else {
                    analytics.actualSlotId = id.id
                    analytics.actualAdFormat = id.adType
                    callback.onAdvertisementShow(adType)
                }
            }

            override fun onCompleted() {
                if (adType == AdvertisementType.REWARD) {
                    analytics.actualSlotId = id.id
                    analytics.actualAdFormat = adType
                    callback.onAdvertisementShow(adType)
                    rewardGranted = true
                }
            }

            override fun onDismiss() {
                // Closing a rewarded ad before onCompleted reports it as denied.
                if (adType == AdvertisementType.REWARD && !rewardGranted) {
                    callback.onAdvertisementDenied(adType)
                }
            }
        }

        val ad = when (adType) {
            // PRELOADER uses the interstitial ad class.
            AdvertisementType.PRELOADER,
            AdvertisementType.INTERSTITIAL -> InterstitialAd(id.id, context)
                .apply { listener = adListener }
            AdvertisementType.REWARD -> RewardedAd(id.id, context)
                .apply { listener = adListener }
        }
        ad.customParams.apply {
            setVKId(userData.vkId)
            // Gender is sent as 2 for female and 1 in every other case, including when it is
            // unknown.
            setGender(if (userData.isFemale) 2 else 1)
            // Age is sent only when positive, so the default of zero or below is left out.
            if (userData.age > 0) {
                setAge(userData.age)
            }
            // For example REWARD is sent as "reward".
            setCustomParam("ad_format", adType.name.lowercase(Locale.ROOT))
            setCustomParam("content_id", contentId.toString())
            // The bidder token is added only if mediation already holds one when the request is
            // built.
            superappAdBridge.mediation.facebookBidderToken?.let { token ->
                setCustomParam("fb_buyeruid", token)
            }
        }
        ad.load()
        // Any previous entry for this type is destroyed and replaced. shouldShowOnLoad takes the
        // fromCheck argument, which is true on the show path.
        preloadMap[id.adType]?.let {
            it.ad.destroy()
            it.loadedAd?.destroy()
        }
        preloadMap[id.adType] = PreloadInfo(id.id, ad, shouldShowOnLoad = fromCheck)
    }

    // A new request is allowed only when nothing is loading and no usable ad is stored
    private fun isLoadable(preloadInfo: PreloadInfo?): Boolean =
        preloadInfo == null || (!preloadInfo.isLoading && !preloadInfo.isFreshlyLoaded())

    /**
     * Entries start in the loading state; loadedAd and loadingTime are filled in onAdLoaded.
     */
    private data class PreloadInfo(
        val slotId: Int,
        val ad: BaseInterstitialAd,
        var isLoading: Boolean = true,
        var shouldShowOnLoad: Boolean,
        var loadedAd: BaseInterstitialAd? = null,
        var loadingTime: Long = 0L
    ) {
        // Example: an ad loaded at time t stays usable until t plus 3,540,000 ms, measured from
        // load completion.
        fun isFreshlyLoaded() =
            !isLoading && loadedAd != null && System.currentTimeMillis() - loadingTime <= AD_LIFETIME

        // This state is reached only after onNoAd calls finishLoading.
        fun hasFailed() = !isLoading && loadedAd == null

        fun finishLoading() {
            isLoading = false
        }
    }

    /**
     * AD_LIFETIME equals 59 minutes, 3,540,000 ms, and is compared with loadingTime in
     * isFreshlyLoaded.
     */
    private companion object {
        // How long a loaded ad stays usable
        private val AD_LIFETIME = TimeUnit.MINUTES.toMillis(59)
    }
}
