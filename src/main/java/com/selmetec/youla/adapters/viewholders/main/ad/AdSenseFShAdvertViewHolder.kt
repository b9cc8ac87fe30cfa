/*
 * Shows a single search ad inside a list row, covered by a placeholder until the ad loads. The
 * constructor builds the request template and the ad view once per holder. bind fills in the
 * item's query and page and starts the load, and onAdLoaded fades the placeholder out. Pause and
 * resume follow the row's attach and detach events.
 */
package com.selmetec.youla.adapters.viewholders.main.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.selmetec.youla.R
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.ktx.fadeOut
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.search.DynamicHeightSearchAdRequest
import com.google.android.gms.ads.search.SearchAdView

class AdSenseFShAdvertViewHolder(view: View, inflater: LayoutInflater, abConfigProvider: AbConfigProvider) : YViewHolder<YAdapterItem.AdSenseFShAdvertItem>(view) {

    /**
     * There is one builder per holder; each bind overwrites the query and page on it, while the
     * options set in init persist.
     */
    private val adRequestBuilder: DynamicHeightSearchAdRequest.Builder = DynamicHeightSearchAdRequest.Builder()

    private val rootContainer : FrameLayout = itemView.findViewById(R.id.root)
    private val placeholderView : View = inflater.inflate(R.layout.item_ad_sense_for_shopping_placeholder, rootContainer, false)
    private val adView : SearchAdView = SearchAdView(itemView.context)

    init {
        // Falls back to a fixed constant when the A/B config has no style id; the pub id below is
        // handled the same way.
        val styleId = abConfigProvider.provideAbTestConfig().tests.advAppNativeAdsenseForShoppingStyleId ?: "ADSENSE_STYLE_ID"

        adRequestBuilder
                .setAdTest(false)
                .setNumber(1)
                .setAdvancedOptionValue("csa_adType", "plas")
                .setAdvancedOptionValue("csa_styleId", styleId)
                .setCssWidth(ScreenUtils.getScreenWidthInDp(itemView.getContext()) - 12)

        val pubId = abConfigProvider.provideAbTestConfig().tests.advAppNativeAdsenseForShoppingPubId ?: "ADSENSE_AD_UNIT_ID"

        adView.adUnitId = pubId

        adView.adSize = AdSize.SEARCH
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Fades only while the placeholder is fully opaque; bind resets alpha to 1, so
                // each new load can fade it again.
                if (placeholderView.alpha == 1f) {
                    placeholderView.fadeOut()
                }
            }
        }

        rootContainer.addView(adView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Added after the ad view so the FrameLayout draws the placeholder on top of it.
        rootContainer.addView(placeholderView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        rootContainer.requestLayout()
    }

    /**
     * These are plain methods, not overrides, so they run only when a caller forwards the row's
     * attach and detach events.
     */
    fun onViewAttachedToWindow(){
        adView.resume()
    }

    fun onViewDetachedFromWindow() {
        adView.pause()
    }

    override fun bind(item: YAdapterItem.AdSenseFShAdvertItem) {
        placeholderView.alpha = 1f
        placeholderView.visibility = View.VISIBLE

        val request = adRequestBuilder
                .setQuery(item.query)
                .setPage(item.index)
                .build()
        adView.loadAd(request)
    }

}
