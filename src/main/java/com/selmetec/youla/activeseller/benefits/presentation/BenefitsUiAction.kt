/*
 * Events that the user or the screen sends into the benefits view model. Each is both a
 * BenefitsAction and a UIEvent, and Click groups the button taps.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class BenefitsUiAction : BenefitsAction(), UIEvent {

    class Init : BenefitsUiAction()
    class Reload : BenefitsUiAction()
    class Back : BenefitsUiAction()

    class OpenProductAfterVas(val productId: String?) : BenefitsUiAction()
    class Promote(
        val productId: String,
        val productName: String,
        val productImg: String,
        val productPrice: Long
    ) : BenefitsUiAction()

    sealed class Click: BenefitsUiAction() {
        /**
         * id tells which benefit's button was tapped.
         */
        class BenefitButtonAction(val id: String) : Click()
        class Understand : Click()
        class Rule : Click()
    }
}
