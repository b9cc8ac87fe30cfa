/*
 * Loads rewarded ads using the placement from the placement manager. When a user is known, the
 * user id is attached for server-side verification, and the request carries the location from the
 * current filter. At most one load is in flight at a time: load clears shouldLoad, and the shared
 * listener sets it again after success or failure, so canLoad stays false while a request is
 * pending. The listener reports the outcome as AdLoad or NoAd(null) on the shared subject. A
 * single listener is reused for every request, so its rewardedAd must be assigned before loadAd is
 * called.
 */
package com.selmetec.youla.nativead.loaders

import android.content.Context
import android.location.Location

import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.models.entity.toAndroidLocation
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.models.RewardedNativeAd
import com.selmetec.youla.nativead.placement.AdMobPlacementManager
import com.selmetec.youla.providers.MyUserInfoProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class RewardedAdLoader(
    private val context: Context,
    private val filterProvider: CurrentFilterProvider,
    override val events: PublishSubject<NativeAdEvent>,
    private val placementManager: AdMobPlacementManager,
    private val userInfoProvider: MyUserInfoProvider
) : INativeAdLoader {

    private val shouldLoad = AtomicBoolean(true)
    private val listener = RewardedListener(events) { shouldLoad.set(true) }
    override val canLoad: Boolean
        get() = shouldLoad.get()

    /**
     * Each call builds a new RewardedAd. The verification options are set only when a user is
     * present.
     */
    private fun rewardedAd() = RewardedAd(context, placementManager.getPlacement())
        .apply {
            userInfoProvider.user?.let {  user ->
                setServerSideVerificationOptions(
                    ServerSideVerificationOptions.Builder()
                        .setUserId(user.id)
                        .build()
                )
            }
        }

    private fun builder() = AdRequest.Builder()

    override fun load() {
        // The flag is cleared before the request starts, so a canLoad check made during the load
        // already sees false.
        shouldLoad.set(false)
        val ad = rewardedAd()
        // The listener reads this field in onRewardedAdLoaded. Assigning it after loadAd could
        // leave the lateinit property unset when the callback runs.
        listener.rewardedAd = ad
        ad.loadAd(
            builder()
                .setLocation(getLocation())
                .build(),
            listener
        )
    }

    /**
     * The location comes from the current filter, not from the device.
     */
    private fun getLocation(): Location? = filterProvider.currentFilter.location.toAndroidLocation()

    private class RewardedListener(
        private val events: PublishSubject<NativeAdEvent>,
        private val onComplete: () -> Unit
    ) : RewardedAdLoadCallback() {

        lateinit var rewardedAd: RewardedAd

        override fun onRewardedAdLoaded() {
            events.onNext(NativeAdEvent.AdLoad(RewardedNativeAd(rewardedAd)))
            onComplete()
        }

        override fun onRewardedAdFailedToLoad(errorCode: Int) {
            // No ad object exists on failure, so NoAd carries null and the error code is only
            // logged.
            events.onNext(NativeAdEvent.NoAd(null))
            logError(errorCode)
            // Runs after the event is emitted, which makes canLoad true again.
            onComplete()
        }

        private fun logError(errorCode: Int) {
            Timber.e(Throwable("error loading rewarded ads with code = $errorCode"))
        }
    }
}
