/*
 * Adapter delegate that claims OnboardingFeatureTitleItem entries and builds their view holders
 * from the onboarding_item_feature_title layout. It takes no event processor, so its holders
 * receive only the inflated view.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureTitleItem
import com.selmetec.youla.payment_services.presentation.view_holders.OnboardingFeatureTitleViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class OnboardingFeatureTitleDelegate :
    YListDelegate<OnboardingFeatureTitleItem, OnboardingFeatureTitleViewHolder>() {

    /**
     * Selection rests on runtime type alone; the list and position are unused.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is OnboardingFeatureTitleItem

    /**
     * The holder is constructed with the inflated view as its only argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup): OnboardingFeatureTitleViewHolder =
        OnboardingFeatureTitleViewHolder(parent.inflate(R.layout.onboarding_item_feature_title))
}
