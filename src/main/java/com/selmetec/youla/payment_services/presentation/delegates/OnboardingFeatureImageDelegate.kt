/*
 * Adapter delegate that claims OnboardingFeatureImageItem entries and builds their view holders
 * from the onboarding_item_image layout. Unlike most delegates here, it takes no event processor,
 * so its holders get only the inflated view.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureImageItem
import com.selmetec.youla.payment_services.presentation.view_holders.OnboardingFeatureImageViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class OnboardingFeatureImageDelegate :
    YListDelegate<OnboardingFeatureImageItem, OnboardingFeatureImageViewHolder>() {

    /**
     * Matches on runtime type alone; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is OnboardingFeatureImageItem

    /**
     * The holder receives nothing but the freshly inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): OnboardingFeatureImageViewHolder =
        OnboardingFeatureImageViewHolder(parent.inflate(R.layout.onboarding_item_image))
}
