/*
 * Delegate for onboarding feature status rows. It claims TariffOnboardingFeatureStatusItem and
 * creates its view holder from the feature status layout.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureStatusItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffOnboardingFeatureStatusViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class TariffOnboardingFeatureStatusDelegate(
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffOnboardingFeatureStatusItem, TariffOnboardingFeatureStatusViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): TariffOnboardingFeatureStatusViewHolder {
		// The status layout is inflated through the inflate extension on the parent.
		val itemView = parent.inflate(R.layout.tariff_item_onboarding_feature_status)
		// The processor is the one OnboardingAdapter shares across the image, title, description
		// and status delegates.
		return TariffOnboardingFeatureStatusViewHolder(itemView, processor)
	}

	/**
	 * Only the item's type selects this delegate; the list and position are ignored.
	 */
	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	) = item is TariffOnboardingFeatureStatusItem
}
