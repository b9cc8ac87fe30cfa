/*
 * List adapter for onboarding feature content. It diffs new item lists off the main thread and
 * routes each item to one of four delegates by type: image, title, description or status rows.
 */
package com.selmetec.youla.tariff.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.AdapterItemDiffCallback
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.tariff.presentation.delegates.TariffOnboardingFeatureDescriptionDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffOnboardingFeatureImageDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffOnboardingFeatureStatusDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffOnboardingFeatureTitleDelegate
import org.reactivestreams.Processor
import java.util.concurrent.Executor

/**
 * Diffing runs on the caller's backgroundExecutor, and AdapterItemDiffCallback decides which items
 * and contents are equal.
 */
class OnboardingAdapter constructor(
	parentProcessor: Processor<UIEvent, UIEvent>,
	backgroundExecutor: Executor
) : BaseAsyncDifferAdapter(
	differConfig = AsyncDifferConfig.Builder(AdapterItemDiffCallback())
		.setBackgroundThreadExecutor(backgroundExecutor)
		.build()
) {

	init {
		// All four delegates get the same parentProcessor, so UI events from every row type flow
		// into one stream owned by the caller.
		delegatesManager.run {
			addDelegate(TariffOnboardingFeatureImageDelegate(parentProcessor))
			addDelegate(TariffOnboardingFeatureTitleDelegate(parentProcessor))
			addDelegate(TariffOnboardingFeatureDescriptionDelegate(parentProcessor))
			addDelegate(TariffOnboardingFeatureStatusDelegate(parentProcessor))
		}
	}
}
