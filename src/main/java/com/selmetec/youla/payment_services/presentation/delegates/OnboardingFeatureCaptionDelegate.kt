/*
 * Adapter delegate that claims OnboardingFeatureCaptionItem entries and builds their view holders
 * from the onboarding_item_feature_caption layout. It gives each holder the UI event processor
 * supplied at construction.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureCaptionItem
import com.selmetec.youla.payment_services.presentation.view_holders.OnboardingFeatureCaptionViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class OnboardingFeatureCaptionDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<OnboardingFeatureCaptionItem, OnboardingFeatureCaptionViewHolder>() {

    /**
     * The choice depends only on whether the item is an OnboardingFeatureCaptionItem; the list and
     * position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is OnboardingFeatureCaptionItem

    /**
     * Inflates a new view for each holder, and all holders share the one eventProcessor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): OnboardingFeatureCaptionViewHolder =
        OnboardingFeatureCaptionViewHolder(
            parent.inflate(R.layout.onboarding_item_feature_caption),
            eventProcessor
        )

}
