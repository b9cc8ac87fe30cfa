/*
 * Serves tariff actions inside a view model by turning each callback into an event posted through
 * the shared VMEventsDelegate, which the screen observes to navigate or show popups, toasts and
 * errors. The loading and successful-payment callbacks do nothing here, and the class is open so a
 * subclass can override them. No state is kept between calls, so they may come in any order.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

open class VmTariffActionController(private val vmEventsDelegate: VMEventsDelegate) :
    TariffActionController {
    override fun showLoading() = Unit
    override fun hideLoading() = Unit
    /**
     * Both this method and fillUpWallet open the wallet: false here, true there to force a
     * fill-up.
     */
    override fun fillRequisites() {
        vmEventsDelegate.postEvent(ActionControllerRouteEvent.OpenWallet(false))
    }

    override fun fillUpWallet() {
        vmEventsDelegate.postEvent(ActionControllerRouteEvent.OpenWallet(true))
    }

    override fun payTariffByCard(url: String) {
        vmEventsDelegate.postEvent(ActionControllerRouteEvent.PayTariffByCard(url))
    }

    override fun createWallet() {
        vmEventsDelegate.postEvent(ActionControllerRouteEvent.CreateWallet())
    }

    override fun contactSupport() {
        vmEventsDelegate.postEvent(ActionControllerServiceEvent.ContactSupport())
    }

    override fun openTariffInfo() {
        vmEventsDelegate.postEvent(ActionControllerRouteEvent.ShowTariffInfo())
    }

    override fun openTariffPlans() {
        vmEventsDelegate.postEvent(ActionControllerRouteEvent.ShowTariffPlans())
    }

    /**
     * Always asks for the translucent variant of the plan screen.
     */
    override fun createTariffByPlan() {
        vmEventsDelegate.postEvent(ActionControllerRouteEvent.CreateTariffByPlan(true))
    }

    /**
     * A null popup posts nothing; otherwise its description is shown as a toast. The two methods
     * below follow the same pattern.
     */
    override fun canceledTariffProlongation(popup: TariffActionEntity.PopupEntity?) {
        popup?.let { vmEventsDelegate.postEvent(Toast(it.description)) }
    }

    override fun restoredTariffProlongation(popup: TariffActionEntity.PopupEntity?) {
        popup?.let { vmEventsDelegate.postEvent(Toast(it.description)) }
    }

    override fun canceledTariffDefer(popup: TariffActionEntity.PopupEntity?) {
        popup?.let { vmEventsDelegate.postEvent(Toast(it.description)) }
    }

    /**
     * The defaults come from the interface, and all six values pass unchanged into the event.
     */
    override fun contactToManager(
        title: String,
        subtitle: String,
        phone: String,
        name: String,
        sipUniSource: Int?,
        showKeyBoard: Boolean,
    ) {
        vmEventsDelegate.postEvent(
            ActionControllerServiceEvent.ContactToManager(
                title,
                subtitle,
                phone,
                name,
                sipUniSource,
                showKeyBoard
            )
        )
    }

    /**
     * A successful payment posts nothing unless a subclass overrides this.
     */
    override fun successPay(popup: TariffActionEntity.PopupEntity?) = Unit

    /**
     * The throwable is wrapped in the shared Error event.
     */
    override fun showError(th: Throwable) {
        vmEventsDelegate.postEvent(Error(th))
    }

    override fun needConfirm(action: TariffActionEntity, input: ActionInput) {
        // An action with no confirmation popup returns here without posting any event.
        val popup = action.confirmationPopup ?: return
        vmEventsDelegate.postEvent(ActionControllerServiceEvent.ShowConfirmation(popup, action, input))
    }

    override fun showUpdateAppPopup() {
        vmEventsDelegate.postEvent(ActionControllerServiceEvent.NeedUpdateApp())
    }
}
