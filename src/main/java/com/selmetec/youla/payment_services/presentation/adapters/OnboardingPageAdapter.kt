/*
 * Adapter for onboarding pages with a single page delegate, which receives this adapter's own
 * processor and the same diff config the constructor was given.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingPageDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class OnboardingPageAdapter(diffConfig: AsyncDifferConfig<AdapterItem>) : BaseAsyncDifferAdapter(diffConfig) {

	init {
		delegatesManager.addDelegate(OnboardingPageDelegate(processor, diffConfig))
	}
}
