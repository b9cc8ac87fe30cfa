/*
 * Turns the landing's UI events into a view state and route events. On Init it reads the wrapped
 * status from the fragment's arguments and posts texts chosen by whether the seller is active. It
 * then records in storage that the popup was shown, along with the activation time. A button click
 * posts a route to the benefits action, with a main-screen source.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.app_action.ActiveSellerBenefitsAction
import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage
import com.selmetec.youla.activeseller.landing.domain.WrappedActiveSellerStatus
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class BenefitsLandingViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val activeSellerStorage: ActiveSellerStorage,
) : BaseVm<BenefitsLandingViewState>() {

    /**
     * Only Init and ButtonClick are handled, and any other event type is ignored.
     */
    override fun accept(uiEvent: com.selmetec.youla.presentation.events.UIEvent) {
        if (uiEvent is BaseUiEvent.Init) {
            // The status must be in the bundle under its class's simple name; if it is absent, the
            // !! throws before anything is rendered.
            val wrappedActiveSellerStatus = uiEvent.bundle.getParcelable<WrappedActiveSellerStatus>(WrappedActiveSellerStatus::class.simpleName)!!
            postViewState(buildViewState(wrappedActiveSellerStatus))
            // Storage is written after the state is posted and on every Init, overwriting the
            // stored activation time with this status's value.
            activeSellerStorage.startFeaturePopupShowed = true
            activeSellerStorage.activeStatusActivationTime = wrappedActiveSellerStatus.activateTime
        } else if (uiEvent is BenefitsLandingUiEvent.ButtonClick) {
            // No state changes here; the fragment runs the action and dismisses the sheet.
            postEvent(BenefitsLandingRouteEvent.OpenBenefits(
                action = ActiveSellerBenefitsAction(Source(Source.Screen.MAIN))
            ))
        }
    }

    /**
     * Only the title and description depend on the status, and both descriptions take
     * requiredProductsCount as their format argument; the button text is shared.
     */
    private fun buildViewState(status: WrappedActiveSellerStatus): BenefitsLandingViewState {
        return if (status.isActiveSeller) {
            BenefitsLandingViewState(
                title = resourceProvider.getString(R.string.active_seller_status_active_my),
                description = resourceProvider.getString(R.string.active_seller_landing_description_active, status.requiredProductsCount),
                buttonText = resourceProvider.getString(R.string.active_seller_landing_button),
            )
        } else {
            BenefitsLandingViewState(
                title = resourceProvider.getString(R.string.active_seller_status_inactive),
                description = resourceProvider.getString(R.string.active_seller_landing_description_inactive, status.requiredProductsCount),
                buttonText = resourceProvider.getString(R.string.active_seller_landing_button),
            )
        }
    }
}
