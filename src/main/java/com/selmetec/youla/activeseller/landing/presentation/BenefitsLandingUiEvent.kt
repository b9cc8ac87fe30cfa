/*
 * Landing UI events; the payload-less ButtonClick becomes an OpenBenefits route in the view model.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class BenefitsLandingUiEvent : UIEvent {

    class ButtonClick : BenefitsLandingUiEvent()
}
