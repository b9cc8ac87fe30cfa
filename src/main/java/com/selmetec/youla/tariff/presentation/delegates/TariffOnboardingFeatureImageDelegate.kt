/*
 * Delegate for onboarding image rows. It claims TariffOnboardingFeatureImageItem and builds a
 * TariffOnboardingFeatureImageViewHolder from the onboarding image layout.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureImageItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffOnboardingFeatureImageViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class TariffOnboardingFeatureImageDelegate(
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffOnboardingFeatureImageItem, TariffOnboardingFeatureImageViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): TariffOnboardingFeatureImageViewHolder {
		// The row view is inflated by the inflate extension on the parent.
		val itemView = parent.inflate(R.layout.tariff_item_onboarding_image)
		// The holder gets the processor that OnboardingAdapter passes to all four feature
		// delegates.
		return TariffOnboardingFeatureImageViewHolder(itemView, processor)
	}

	/**
	 * The match is made on item type alone; neither the list nor the position matters.
	 */
	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	) = item is TariffOnboardingFeatureImageItem
}
