/*
 * Shows a myTarget native banner ad in the product list. On bind the holder fills the title and
 * description, moves the ad registration from the previously shown ad to the new one, and sets up
 * the ad-choice badge so that a tap opens the SDK's ad-choices handling. Every bind is reported to
 * the screen through the event consumer, and so is a hide chosen from those options.
 */
package com.selmetec.youla.product.presentation.adapter.ad_native.mt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.views.IconAdView
import io.reactivex.functions.Consumer

class ProductAdNativeMtViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    parent: ViewGroup
) : YViewHolder<ProductAdapterItem.AdNative.Mt>(parent.inflate(R.layout.product_item_ad_native_mt)) {

    private val containerLayout: ConstraintLayout = itemView.findViewById(R.id.native_ad_view)
    private val iconAdView = itemView.findViewById<IconAdView>(R.id.native_ad_icon)
    private val titleTextView = itemView.findViewById<TextView>(R.id.native_ad_title)
    private val descriptionTextView = itemView.findViewById<TextView>(R.id.native_ad_description)
    private val adChoiceView: AdvertisingBadgeView = itemView.findViewById(R.id.native_ad_choice_view)
    /**
     * The ad currently registered on containerLayout; it is kept so that a recycled holder can
     * unregister it before it registers the next ad.
     */
    private var registeredNativeAd: NativeBannerAd? = null

    init {
        // Clips the icon to its background outline, so the icon takes that shape.
        iconAdView.clipToOutline = true
    }

    private val adChoiceOptionClickListener by lazy {
        object : NativeBannerAd.NativeBannerAdChoicesOptionListener {
            /**
             * Refusing automatic closing leaves the close to closeIfAutomaticallyDisabled, which
             * asks the screen to hide the ad.
             */
            override fun shouldCloseAutomatically(): Boolean = false

            override fun onCloseAutomatically(nativeAd: NativeBannerAd) = Unit

            override fun closeIfAutomaticallyDisabled(nativeAd: NativeBannerAd) {
                uiEventConsumer.accept(ProductUiEvent.AdOptionHide())
            }
        }
    }

    private val adChoiceClickListener by lazy {
        View.OnClickListener {
            // Reads holderItem when tapped, so this one lazily built listener serves whichever
            // item the holder has at that moment.
            holderItem.mtNativeBannerAd.nativeAd.handleAdChoicesClick(itemView.context)
        }
    }

    override fun bind(item: ProductAdapterItem.AdNative.Mt) {
        val mtBannerAd = item.mtNativeBannerAd

        titleTextView.text = mtBannerAd.title

        val advAgeAndDescription = mtBannerAd.advAgeAndDescription
        descriptionTextView.text = advAgeAndDescription
        descriptionTextView.visibility = if (advAgeAndDescription.isNotNullAndNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The holder is reused across ads, so the previous registration is dropped before the
        // container and the badge are registered as the new ad's clickable views.
        registeredNativeAd?.unregisterView()
        mtBannerAd.nativeAd.registerView(containerLayout, listOf(containerLayout, adChoiceView))
        registeredNativeAd = mtBannerAd.nativeAd

        adChoiceView.setOnClickListener(adChoiceClickListener)
        adChoiceView.setBadgeText(mtBannerAd.advertisingLabel)
        mtBannerAd.nativeAd.setAdChoicesOptionListener(adChoiceOptionClickListener)
        uiEventConsumer.accept(ProductUiEvent.Bind.AdNative())
    }
}
