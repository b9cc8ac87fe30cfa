/*
 * Two UI events: opening a detail link by url, or a features action with no data.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class OnboardingUIEvent : UIEvent {
    class DetailedClicked(val url: String) : OnboardingUIEvent()
    class OnboardingFeaturesAction : OnboardingUIEvent()
}
