package com.selmetec.youla.nativead.loaders

import android.content.Context
import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.models.entity.toAndroidLocation
import com.selmetec.youla.nativead.AdMobNativeAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.placement.AdMobPlacementManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader as GmsAdLoader
import com.google.android.gms.ads.AdRequest
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

// No-op: the log block is never invoked.
internal inline fun testLog(log: () -> Unit) {
}

/**
 * Loads one AdMob native ad per load() for the placement's ad unit, with the current filter's
 * location. A loaded ad comes as AdLoad, a failure as NoAd; one request runs at a time.
 */
class AdMobNativeAdLoader(
    private val context: Context,
    private val filterProvider: CurrentFilterProvider,
    override val events: PublishSubject<NativeAdEvent>,
    private val placementManager: AdMobPlacementManager
) : INativeAdLoader {

    private val canLoadFlag = AtomicBoolean(true)

    override val canLoad: Boolean
        get() = canLoadFlag.get()

    override fun load() {
        if (!canLoadFlag.compareAndSet(true, false)) return
        try {
            GmsAdLoader.Builder(context, placementManager.getPlacement())
                .forUnifiedNativeAd { ad ->
                    events.onNext(NativeAdEvent.AdLoad(AdMobNativeAd(ad)))
                    canLoadFlag.set(true)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        Timber.e(Throwable("error loading admob native ad with code = $errorCode"))
                        events.onNext(NativeAdEvent.NoAd(null))
                        canLoadFlag.set(true)
                    }
                })
                .build()
                .loadAd(
                    AdRequest.Builder()
                        .setLocation(filterProvider.currentFilter.location.toAndroidLocation())
                        .build()
                )
        } catch (e: RuntimeException) {
            // Without the ads service on the device nothing loads; the list shows no ad.
            Timber.e(e)
            events.onNext(NativeAdEvent.NoAd(null))
            canLoadFlag.set(true)
        }
    }

    override fun clear() {
        // do nothing
    }
}
