/*
 * Delegate for onboarding feature title rows. It claims TariffOnboardingFeatureTitleItem and
 * builds a TariffOnboardingFeatureTitleViewHolder from the feature title layout.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureTitleItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffOnboardingFeatureTitleViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class TariffOnboardingFeatureTitleDelegate(
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffOnboardingFeatureTitleItem, TariffOnboardingFeatureTitleViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): TariffOnboardingFeatureTitleViewHolder {
		// The title layout is inflated via the inflate extension on the parent.
		val itemView = parent.inflate(R.layout.tariff_item_onboarding_feature_title)
		// The holder receives the same processor that OnboardingAdapter hands to every feature
		// delegate.
		return TariffOnboardingFeatureTitleViewHolder(itemView, processor)
	}

	/**
	 * This delegate is chosen by the item's type alone, without looking at the list or position.
	 */
	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	) = item is TariffOnboardingFeatureTitleItem
}
