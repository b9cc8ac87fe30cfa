/*
 * Adapter delegate that claims OnboardingFeatureStatusItem entries and builds their view holders
 * from the onboarding_item_feature_status layout. Each holder is wired to the UI event processor
 * passed in at construction.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureStatusItem
import com.selmetec.youla.payment_services.presentation.view_holders.OnboardingFeatureStatusViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class OnboardingFeatureStatusDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<OnboardingFeatureStatusItem, OnboardingFeatureStatusViewHolder>() {

    /**
     * Matches by runtime type only; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is OnboardingFeatureStatusItem

    /**
     * Every holder gets its own inflated view but shares the one eventProcessor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): OnboardingFeatureStatusViewHolder =
        OnboardingFeatureStatusViewHolder(
            parent.inflate(R.layout.onboarding_item_feature_status),
            eventProcessor
        )
}
