/*
 * Describes a sticky banner ad whose load result reaches an ActionsListener as a Data value. The
 * banner is bound to a view with registerView and released with unregisterView. Data is sealed, so
 * a result is either one banner, Ad or OptionalAd, or a list of Common banners.
 */
package com.vk.superapp.advertisement.api.stickybannerad

import android.view.View
import com.vk.superapp.advertisement.api.dto.AdsRequestError
import com.vk.superapp.advertisement.api.dto.StickyBannerViewData
import com.vk.superapp.advertisement.api.stickybannerad.view.StickyBannerView

interface StickyBannerAd {
    val bannerData: Data?

    fun hasListener(): Boolean

    fun setListener(listener: ActionsListener)

    fun clearListener()

    fun load()

    fun registerView(view: View): View

    fun unregisterView()

    /**
     * Defaults to doing nothing, so implementations with nothing to free need not override it.
     */
    fun destroy() {}

    /**
     * Converts the custom view with toView and hands it to the View overload, which returns a
     * non-null View.
     */
    fun registerView(stickyBannerView: StickyBannerView): View? {
        return registerView(stickyBannerView.toView())
    }

    sealed class Data {

        sealed class Single<out T : StickyBannerViewData>(open val banner: T) : Data() {
            data class Ad(override val banner: StickyBannerViewData.Ad) :
                Single<StickyBannerViewData.Ad>(banner)

            data class OptionalAd(
                override val banner: StickyBannerViewData.OptionalAd
            ) : Single<StickyBannerViewData.OptionalAd>(banner)
        }

        /**
         * The class is named List, so the parameter writes kotlin.collections.List to avoid
         * resolving to this class itself.
         */
        sealed class List<out T : StickyBannerViewData>(open val banners: kotlin.collections.List<T>) : Data() {
            data class Common(
                override val banners: kotlin.collections.List<StickyBannerViewData.Common>
            ) : List<StickyBannerViewData.Common>(banners)
        }

    }

    interface ActionsListener {
        fun onBannerLoaded(stickyBannerAd: StickyBannerAd, stickyBannerData: Data)
        fun onNoAd(error: AdsRequestError)
        fun onShow()
        fun onClick()
        fun onClose()
    }
}
