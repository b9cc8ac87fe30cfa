/*
 * Shows a small mediated native ad in a list row and keeps the ad's view registration in step with
 * the row's lifecycle. Binding publishes a bind event and unregisters the previous ad's view when
 * the ad changes. It then fills the title and label and registers the root ad view. Recycling,
 * including failed recycling, publishes a recycle event for the last bound ad and unregisters its
 * view.
 */
package com.selmetec.youla.adverts.presentation.view_holder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.RecyclableViewHolder
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.model.NativeAdUIEvent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

/**
 * This is a RecyclerView ViewHolder for small advertisements.
 *
 * @param parent The parent view group.
 * @param eventProcessor The event processor for handling UI events.
 * @param layoutRes The layout resource for the advertisement view.
 */
class MtNativeAdvertSmallViewHolder constructor(
    parent: ViewGroup,
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    @LayoutRes layoutRes: Int
) : RecyclerView.ViewHolder(parent.inflate(layoutRes, false)), RecyclableViewHolder {

    private val adView: ConstraintLayout = itemView.findViewById(R.id.nativeads_ad_view)
    private val titleView: TextComponent = itemView.findViewById(R.id.nativeads_title)
    private val advertisingView: TextComponent = itemView.findViewById(R.id.nativeads_advertising)
    /**
     * Holds the ad bound most recently. It is null until the first bind and is not cleared on
     * recycle.
     */
    private var mediationAd: MtMediationNativeAd? = null

    init {
        // Clips the row's content to its outline, such as the rounded corners of its background.
        itemView.clipToOutline = true
    }

    private fun unregisterAd() {
        mediationAd?.getNativeAd()?.unregisterView()
    }

    fun bindAdv(item: MtMediationNativeAd) {
        eventProcessor.onNext(NativeAdUIEvent.BindNativeAdvert(item))
        // This is an identity check. Rebinding the same ad skips unregistering, because
        // registerView is called again below anyway.
        if (mediationAd !== item) unregisterAd()
        mediationAd = item
        titleView.updateText(item.getTitle())
        // Hides the title when the ad gives a null or blank title.
        titleView.isVisible = titleView.text.isNotBlank()
        val advAge = item.getAdvAge()
        if (!advAge.isNullOrBlank()) {
            advertisingView.updateText(advAge)
        } else {
            // Falls back to the generic advert label when the age text is null or blank.
            advertisingView.setText(R.string.advert)
        }

        item.getNativeAd().registerView(adView)
    }

    override fun onFailedToRecycle(willRecycle: Boolean) {
        mediationAd?.let {
            eventProcessor.onNext(NativeAdUIEvent.RecycleNativeAdvert(it))
        }

        unregisterAd()
    }

    override fun onViewRecycled() {
        mediationAd?.let {
            eventProcessor.onNext(NativeAdUIEvent.RecycleNativeAdvert(it))
        }

        unregisterAd()
    }
}
