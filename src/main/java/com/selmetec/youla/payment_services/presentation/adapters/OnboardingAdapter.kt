/*
 * Builds the list adapter for onboarding feature screens by registering seven item delegates on
 * the diff-backed base adapter's delegate manager. The caller's event processor goes to the
 * description, status, about, label and caption delegates, so events they emit reach that parent
 * processor; the image and title delegates get no processor at all.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureAboutDelegate
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureCaptionDelegate
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureDescriptionDelegate
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureImageDelegate
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureLabelDelegate
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureStatusDelegate
import com.selmetec.youla.payment_services.presentation.delegates.OnboardingFeatureTitleDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class OnboardingAdapter(parentProcessor: Processor<UIEvent, UIEvent>, diffConfig: AsyncDifferConfig<AdapterItem>) : BaseAsyncDifferAdapter(diffConfig) {

	init {
		// Registration happens once in init, before any items can be submitted, and each chained
		// addDelegate call adds to this same manager.
		delegatesManager
			.addDelegate(
				OnboardingFeatureImageDelegate()
			)
			.addDelegate(OnboardingFeatureTitleDelegate())
			.addDelegate(OnboardingFeatureDescriptionDelegate(parentProcessor))
			.addDelegate(OnboardingFeatureStatusDelegate(parentProcessor))
			.addDelegate(OnboardingFeatureAboutDelegate(parentProcessor))
			.addDelegate(OnboardingFeatureLabelDelegate(parentProcessor))
			.addDelegate(OnboardingFeatureCaptionDelegate(parentProcessor))
	}
}
