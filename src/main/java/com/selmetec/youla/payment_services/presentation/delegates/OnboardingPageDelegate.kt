/*
 * Adapter delegate that claims OnboardingPageItem entries and builds their view holders from the
 * onboarding_item_page layout. Besides the UI event processor, it passes each holder the
 * AsyncDifferConfig given at construction. That way every page holder shares the same processor
 * and the same diff config.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.payment_services.presentation.view_holders.OnboardingPageViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class OnboardingPageDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val diffConfig: AsyncDifferConfig<AdapterItem>
) : YListDelegate<OnboardingPageItem, OnboardingPageViewHolder>() {

    /**
     * Matches on runtime type only; items and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is OnboardingPageItem

    /**
     * Both eventProcessor and diffConfig are handed unchanged to every holder created, alongside a
     * freshly inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): OnboardingPageViewHolder =
        OnboardingPageViewHolder(
            parent.inflate(R.layout.onboarding_item_page),
            eventProcessor,
            diffConfig,
        )

}
