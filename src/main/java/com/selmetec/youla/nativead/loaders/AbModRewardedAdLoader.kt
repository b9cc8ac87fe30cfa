/*
 * Loads one AdMob rewarded ad at a time and reports the result on the shared events subject. load
 * clears the canLoad flag, builds a RewardedAd for the current placement and requests it with the
 * current filter's location. When a user is known, it also tags the ad with their id for
 * server-side verification. The nested listener emits AdLoad or NoAd and then sets the flag again,
 * so callers should check canLoad before they call load.
 */
package com.selmetec.youla.nativead.loaders

import android.content.Context
import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.models.entity.toAndroidLocation
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.models.AdMobRewardedNativeAd
import com.selmetec.youla.nativead.placement.AdMobPlacementManager
import com.selmetec.youla.providers.MyUserInfoProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class AbModRewardedAdLoader(
    private val context: Context,
    private val filterProvider: CurrentFilterProvider,
    override val events: PublishSubject<NativeAdEvent>,
    private val placementManager: AdMobPlacementManager,
    private val userInfoProvider: MyUserInfoProvider
) : INativeAdLoader {

    /**
     * Starts as true and is false from load until either listener callback resets it.
     */
    private val canLoadFlag = AtomicBoolean(true)
    private val loadListener = RewardedAdLoadListener(events) { canLoadFlag.set(true) }

    private fun createAdRequestBuilder() = AdRequest.Builder()

    private fun currentLocation() = filterProvider.currentFilter.location.toAndroidLocation()

    private fun createRewardedAd(): RewardedAd = RewardedAd(context, placementManager.getPlacement()).apply {
        // Without a current user no verification options are set, so the ad loads without a user
        // id.
        userInfoProvider.user?.let { user ->
            val serverSideVerificationOptions = ServerSideVerificationOptions.Builder()
                .setUserId(user.id)
                .build()
            setServerSideVerificationOptions(serverSideVerificationOptions)
        }
    }

    override val canLoad: Boolean
        get() = canLoadFlag.get()

    override fun load() {
        canLoadFlag.set(false)
        // The ad is handed to the listener before loadAd, so the lateinit field is already set
        // when onRewardedAdLoaded reads it.
        createRewardedAd()
            .also { loadListener.rewardedAd = it }
            .loadAd(
                createAdRequestBuilder()
                    .setLocation(currentLocation())
                    .build(),
                loadListener
            )
    }

    override fun clear() {
        // do nothing
    }

    private class RewardedAdLoadListener(
        private val events: PublishSubject<NativeAdEvent>,
        private val onComplete: () -> Unit
    ) : RewardedAdLoadCallback() {

        lateinit var rewardedAd: RewardedAd

        /**
         * Emits NoAd with a null argument, logs the code, and then allows another load.
         */
        override fun onRewardedAdFailedToLoad(errorCode: Int) {
            events.onNext(NativeAdEvent.NoAd(null))
            logLoadError(errorCode)
            onComplete.invoke()
        }

        override fun onRewardedAdLoaded() {
            events.onNext(NativeAdEvent.AdLoad(AdMobRewardedNativeAd(rewardedAd)))
            onComplete.invoke()
        }

        private fun logLoadError(errorCode: Int) =
            Timber.e(Throwable("error loading rewarded ads with code = $errorCode"))
    }
}
