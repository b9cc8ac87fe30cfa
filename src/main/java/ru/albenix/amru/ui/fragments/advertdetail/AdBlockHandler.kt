/*
 * Requests a myTarget native ad for one advert and fills a native-ad layout with the result. start
 * sends the advert's brand, model, RUR price, year and first photo as custom targeting params,
 * attaches a listener, then calls load. On a successful load, the banner's icon, title and
 * description are shown and the root view is registered with the ad. If no ad arrives or the
 * banner is null, the views passed to start are hidden. stop unregisters the view registered on
 * load.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.content.Context
import android.view.View
import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import com.squareup.picasso.Picasso
import ru.am.kutils.isNullOrEmpty
import ru.am.kutils.setVisible
import ru.albenix.amru.databinding.LayoutNativeAdBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.service.Log
import ru.albenix.amru.utils.NativeAdListener
import ru.albenix.amru.utils.combineWith

class AdBlockHandler(
        slotId: Int,
        appContext: Context,
        private val picasso: Picasso,
        private val log: Log? = null
) {

    /**
     * start and stop share this one instance, so stop acts on the view registered by the last
     * successful load.
     */
    private val ad = NativeAd(slotId, appContext)

    fun start(binding: LayoutNativeAdBinding, advert: Advert, vararg visibleViews: View) {
        // Params are set before load so that the request carries them.
        setupParams(advert)

        ad.setListener(object : NativeAdListener {
            override fun onNoAd(reason: IAdLoadingError, ad: NativeAd) {
                log?.log("No ad. Reason: \"${reason.message}\"")
                hideAll(*visibleViews)
            }

            override fun onLoad(banner: NativePromoBanner, loadedAd: NativeAd) {
                log?.log("Ad loaded")
                val bannerAd = loadedAd.banner
                if (bannerAd != null) {
                    picasso
                            .load(bannerAd.icon?.url)
                            .fit()
                            .centerCrop()
                            .into(binding.ivIcon)
                    binding.tvTitle.text = bannerAd.title
                    binding.tvDescription.text = bannerAd.description
                    // Only vClickableArea is passed as clickable, so taps elsewhere in the root
                    // are not sent to the ad.
                    loadedAd.registerView(binding.root, listOf(binding.vClickableArea))
                } else {
                    hideAll(*visibleViews)
                }
            }
        })

        ad.load()
    }

    fun stop() {
        ad.unregisterView()
    }

    private fun setupParams(advert: Advert) {
        // Values must keep the same order as these keys; an advert with no photos supplies null
        // for amru_image.
        arrayOf("amru_brand", "amru_model", "amru_price", "amru_year", "amru_image").combineWith(
                arrayOf(
                        advert.brand,
                        advert.model,
                        advert.prices?.RUR?.toString(),
                        advert.year,
                        if (advert.photos.isNullOrEmpty()) null else advert.photos?.get(0)?.m)
        ) { param, value ->
            ad.customParams.setCustomParam(param, value)
        }
    }

    private fun hideAll(vararg visibleViews: View) {
        // With no views passed to start, nothing is hidden.
        visibleViews.forEach {
            it.setVisible(false)
        }
    }
}
