/*
 * Requests one native ad per load call from the fixed slot and tags each request with targeting
 * parameters taken from the current filter. SDK callbacks are turned into NativeAdEvent values,
 * each wrapping the ad in MTNativeAd, and pushed onto the shared events subject. A new NativeAd is
 * built on every load. This loader is registered as the listener of every ad it builds, so results
 * from all requests reach the same subject. canLoad is fixed at true, and video callbacks emit
 * nothing.
 */
package com.selmetec.youla.nativead.loaders

import android.content.Context
import android.text.TextUtils

import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.models.category.isNullOrFake
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.models.MTNativeAd
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.TypeFormatter
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner

import io.reactivex.subjects.PublishSubject

class MtNativeAdLoader(
    private val context: Context,
    private val filterProvider: CurrentFilterProvider,
    override val events: PublishSubject<NativeAdEvent>,
    abConfigProvider: AbConfigProvider
) :
    INativeAdLoader,
    NativeAd.NativeAdListener {

    /**
     * The slot is read once, when the loader is constructed. An AB config change after that does
     * not affect this instance.
     */
    private val slotId = abConfigProvider.provideAbTestConfig().tests.mtSlot

    private val descMax = 220

    override val canLoad: Boolean
        get() = true

    override fun load() {
        // The listener and the custom params must be set before load(), or this request would miss
        // its callbacks and targeting.
        val nativeAd = NativeAd(slotId, context)
        nativeAd.setListener(this)
        setTrackerParams(nativeAd)
        nativeAd.load()
    }

    private fun setTrackerParams(nativeAd: NativeAd) {
        val lastNotFakeChild = filterProvider.currentFilter.category?.lastNotFakeChildCategory
        // The non-null assertion below relies on isNullOrFake being true for a null category.
        if (!lastNotFakeChild.isNullOrFake) {
            nativeAd.customParams.setCustomParam("youla_categories", lastNotFakeChild!!.id)
        }
        val search = filterProvider.currentFilter.search
        // TextUtils.isEmpty treats both null and "" as empty, so the query is sent only when there
        // is real search text.
        if (!TextUtils.isEmpty(search)) {
            nativeAd.customParams.setCustomParam("q", search)
        }
        nativeAd.customParams.setCustomParam("feature_vk", TypeFormatter.paramBooleanValue(true))
        nativeAd.customParams.setCustomParam("lang", "ru-RU")
        nativeAd.customParams.setCustomParam("app_lang", "ru_RU")
        // Sent as a decimal string, here "220".
        nativeAd.customParams.setCustomParam("desc_max", descMax.toString())
        nativeAd.customParams.setCustomParam("feature_disclaimer", TypeFormatter.paramBooleanValue(true))
    }

    /**
     * The banner argument is ignored; the event wraps the NativeAd itself.
     */
    override fun onLoad(banner: NativePromoBanner, nativeAd: NativeAd) {
        events.onNext(NativeAdEvent.AdLoad(MTNativeAd(nativeAd)))
    }

    override fun onNoAd(reason: IAdLoadingError, nativeAd: NativeAd) {
        events.onNext(NativeAdEvent.NoAd(MTNativeAd(nativeAd)))
    }

    override fun onClick(nativeAd: NativeAd) {
        events.onNext(NativeAdEvent.AdClick(MTNativeAd(nativeAd)))
    }

    override fun onVideoComplete(nativeAd: NativeAd) {}

    override fun onShow(nativeAd: NativeAd) {
        events.onNext(NativeAdEvent.AdShow(MTNativeAd(nativeAd)))
    }

    override fun onVideoPause(nativeAd: NativeAd) {
    }

    override fun onVideoPlay(nativeAd: NativeAd) {
    }
}
