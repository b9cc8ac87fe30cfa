/*
 * Adapter for onboarding pages, where every row is handled by TariffOnboardingPageDelegate and
 * list diffs run on the given background executor.
 */
package com.selmetec.youla.tariff.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.AdapterItemDiffCallback
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.tariff.presentation.delegates.TariffOnboardingPageDelegate
import java.util.concurrent.Executor

class OnboardingPageAdapter constructor(
	backgroundExecutor: Executor
) : BaseAsyncDifferAdapter(
	differConfig = AsyncDifferConfig.Builder(AdapterItemDiffCallback())
		.setBackgroundThreadExecutor(backgroundExecutor)
		.build()
) {

	init {
		// The delegate gets the adapter's own processor, since none is passed in, plus the same
		// executor, which it hands to its view holders.
		delegatesManager.addDelegate(
			TariffOnboardingPageDelegate(
				processor,
				backgroundExecutor
			)
		)
	}
}
