/*
 * Loading, Loaded and Error carry load progress and results, but each extends
 * ActiveSellerLandingUiAction, so each is also a UIEvent.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.activeseller.landing.domain.model.LandingScreen

internal sealed class ActiveSellerLandingSideAction : ActiveSellerLandingAction() {
    class Loading : ActiveSellerLandingUiAction()
    class Loaded(val data: LandingScreen) : ActiveSellerLandingUiAction()
    class Error(val throwable: Throwable) : ActiveSellerLandingUiAction()
}
