/*
 * Adapter delegate that claims OnboardingFeatureLabelItem entries and builds their view holders
 * from the onboarding_item_feature_label layout. Each holder is given the UI event processor
 * supplied to the delegate.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureLabelItem
import com.selmetec.youla.payment_services.presentation.view_holders.OnboardingFeatureLabelViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class OnboardingFeatureLabelDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<OnboardingFeatureLabelItem, OnboardingFeatureLabelViewHolder>() {

    /**
     * Only the item's runtime type decides the match; the list and position do not.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is OnboardingFeatureLabelItem

    /**
     * Inflates one view per holder, and the same eventProcessor instance goes to all of them.
     */
    override fun onCreateViewHolder(parent: ViewGroup): OnboardingFeatureLabelViewHolder =
        OnboardingFeatureLabelViewHolder(
            parent.inflate(R.layout.onboarding_item_feature_label),
            eventProcessor
        )

}
