/*
 * Delegate for whole onboarding pages. It claims TariffOnboardingPageItem and builds a
 * TariffOnboardingPageViewHolder from the onboarding page layout.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffOnboardingPageViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor
import java.util.concurrent.Executor

class TariffOnboardingPageDelegate(
	private val processor: Processor<UIEvent, UIEvent>,
	private val backgroundExecutor: Executor
) : YListDelegate<TariffOnboardingPageItem, TariffOnboardingPageViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup): TariffOnboardingPageViewHolder {
		// Unlike the feature row delegates, this holder also receives backgroundExecutor, which
		// OnboardingPageAdapter forwards from its own constructor, alongside that adapter's
		// processor.
		return TariffOnboardingPageViewHolder(
			parent.inflate(R.layout.tariff_item_onboarding_page),
			processor,
			backgroundExecutor
		)
	}

	/**
	 * Only the item's type decides the match; the list and position are not used.
	 */
	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	) = item is TariffOnboardingPageItem
}
