/*
 * Turns a tariff action type chosen by the user into route or UI events, posted through the
 * delegated EventsDelegate. Both create types log a banner click via AnalyticDelegate before
 * routing, differing only in the isTrial flag. Update and cancel-prolongation need a tariffId and
 * post nothing when it is null. Every other type shows an update-app popup.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import javax.inject.Inject

@PaymentsServicesScope
class ChoiceActionsInteractorImpl @Inject constructor(
    private val analyticDelegate: AnalyticDelegate
) : DisposableDelegate by DisposableDelegateImpl(),
    EventsDelegate by EventsDelegateImpl() {

    fun handleAction(
        actionType: TariffActionType,
        tariffId: String?,
        priceSetId: String?,
        tariffDateActiveTo: String = ""
    ) {
        when (actionType) {
            TariffActionType.CREATE_TARIFF -> {
                // Analytics is recorded before the route event, and the same priceSetId is passed
                // to both, even when it is null.
                analyticDelegate.analyticClickCreateTariffBanner(priceSetId, actionType.value)
                postEvent(TariffRoute.CreateTariff(priceSetId, isTrial = false))
            }
            TariffActionType.CREATE_TRIAL_TARIFF -> {
                analyticDelegate.analyticClickCreateTariffBanner(priceSetId, actionType.value)
                postEvent(TariffRoute.CreateTariff(priceSetId, isTrial = true))
            }
            TariffActionType.UPDATE_TARIFF -> {
                tariffId?.let {
                    postEvent(TariffRoute.EditTariff(it))
                }
            }
            // tariffDateActiveTo defaults to an empty string, so a caller that omits it sends that
            // default into the confirmation event.
            TariffActionType.CANCEL_TARIFF_PROLONGATION -> tariffId?.let {
                postEvent(
                    TariffServiceEvent.ShowConfirmationCancelTariff(
                        it,
                        tariffDateActiveTo
                    )
                )
            }
            else -> postEvent(TariffServiceEvent.ShowUpdateAppPopup())
        }
    }
}
