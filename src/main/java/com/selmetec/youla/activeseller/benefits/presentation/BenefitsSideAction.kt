/*
 * Declares Loading, Loaded and Error, which carry load progress, the loaded ActiveSeller or the
 * failure; each one is typed as a BenefitsUiAction.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSeller

sealed class BenefitsSideAction private constructor(): BenefitsAction() {
    class Loading : BenefitsUiAction()
    class Loaded(val data: ActiveSeller) : BenefitsUiAction()
    class Error(val throwable: Throwable) : BenefitsUiAction()
}
