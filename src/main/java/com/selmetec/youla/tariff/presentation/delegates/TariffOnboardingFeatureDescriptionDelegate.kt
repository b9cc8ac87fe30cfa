/*
 * Delegate for onboarding feature description rows. It claims
 * TariffOnboardingFeatureDescriptionItem and creates a holder from the feature description layout.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureDescriptionItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffOnboardingFeatureDescriptionViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class TariffOnboardingFeatureDescriptionDelegate(
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffOnboardingFeatureDescriptionItem, TariffOnboardingFeatureDescriptionViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): TariffOnboardingFeatureDescriptionViewHolder {
		// The layout is inflated through the project's inflate extension on the parent view.
		val itemView = parent.inflate(R.layout.tariff_item_onboarding_feature_description)
		// The processor comes from OnboardingAdapter, so this holder shares one event stream with
		// the other onboarding row types.
		return TariffOnboardingFeatureDescriptionViewHolder(itemView, processor)
	}

	/**
	 * Matching depends only on the item's type; the list and position are not consulted.
	 */
	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	) = item is TariffOnboardingFeatureDescriptionItem
}
