/*
 * Turns a tariff action into screen commands or background requests. handleAction first asks for
 * confirmation when the action carries a confirmation popup, then records the action and
 * dispatches it by type. Each request branch runs on the work scheduler and reports back on the
 * main scheduler. It shows and hides loading around the request and sends errors to showError.
 * Every result goes through the nullable controller, so before setTariffActionController is
 * called, actions still run but nothing reaches the screen. That setter also listens for pay web
 * view service events and reports success with the popup of the last dispatched action.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.algorithm.youla.call_me.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.domain.model.TariffPlanFlowData
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.PayWebViewInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity.ActionType
import com.selmetec.youla.tariff.plans.data.repository.TariffPlanRepository
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class TariffActionHandler @Inject constructor(
        private val tariffFlowInteractor: TariffFlowInteractor,
        private val schedulersFactory: SchedulersFactory,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
        private val resourceProvider: ResourceProvider,
        private val tariffPlanRepository: TariffPlanRepository,
        private val tariffInteractor: TariffInteractor,
        private val payWebViewInteractor: PayWebViewInteractorImpl
) : DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Set only by setTariffActionController; every use is a safe call, so a missing controller
     * drops results without failing.
     */
    private var controller: TariffActionController? = null
    /**
     * Written in handleAction just before dispatch and read when a pay web view service event
     * arrives, so a card payment finished later still shows this action's success popup.
     */
    private var currentAction: TariffActionEntity? = null

    private fun buildPayUrl(tariffId: String): String {
        // Used only by the card branch of payTariff; the second argument is always passed as an
        // empty string.
        return tariffInteractor.buildTariffPayUrl(tariffId, "")
    }

    private fun openTariffInfo() {
        controller?.openTariffInfo()
    }

    private fun openTariffPlans() {
        controller?.openTariffPlans()
    }

    private fun payTariffByWallet(tariffId: String, paymentPrice: Long, successPopup: TariffActionEntity.PopupEntity?) {
        // Stored under the GET_WALLET key, while the other requests here are added with
        // plus-assign.
        disposables[GET_WALLET] = tariffInteractor.getWalletPaymentType()
                .flatMap { meta ->
                    when {
                        // The checks run in order, and the first one that matches decides the
                        // result. For example, a wallet with an id, requisites filled in,
                        // walletCoins 50 and paymentPrice 100 gives FillUpWallet, and nothing is
                        // paid. Only when every check passes is payViaWallet called, and its
                        // completion is then mapped to SuccessPayByWallet.
                        meta.walletId.isEmpty() -> Single.just<WalletResult>(WalletResult.CreateWallet())
                        meta.isWalletRequisitesPending || meta.isWalletRequisitesNone -> Single.just<WalletResult>(WalletResult.FillRequisites())
                        meta.walletCoins < paymentPrice -> Single.just<WalletResult>(WalletResult.FillUpWallet())
                        else -> tariffInteractor.payViaWallet(tariffId, meta.walletId)
                                .andThen(Single.just<WalletResult>(WalletResult.SuccessPayByWallet()))
                    }
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { controller?.showLoading() }
                .doAfterTerminate { controller?.hideLoading() }
                .subscribe({ result ->
                    when (result) {
                        is WalletResult.CreateWallet -> controller?.createWallet()
                        is WalletResult.FillRequisites -> controller?.fillRequisites()
                        is WalletResult.SuccessPayByWallet -> controller?.successPay(successPopup)
                        is WalletResult.FillUpWallet -> controller?.fillUpWallet()
                    }
                }, { e -> controller?.showError(e) })
    }

    /**
     * Returns without any controller call when the payment method or the tariff id is missing; a
     * method id other than 1, 3 or 4 also does nothing.
     */
    private fun payTariff(input: ActionInput, successPopup: TariffActionEntity.PopupEntity?) {
        val paymentMethod = input.paymentMethod
        val tariffId = input.tariffId

        if (paymentMethod == null || tariffId == null) {
            return
        }

        // Payment method ids: 1 - card, 3 - contact manager, 4 - wallet
        when (paymentMethod.id) {
            // The card payment happens outside this chain; its success comes back through the
            // service events subscribed in setTariffActionController.
            1 -> controller?.payTariffByCard(buildPayUrl(tariffId))
            3 -> contactManager()
            4 -> payTariffByWallet(tariffId, input.paymentPrice, successPopup)
        }
    }

    private fun restoreTariffProlongation(tariffId: String?, successPopup: TariffActionEntity.PopupEntity?) {
        if (tariffId == null) {
            return
        }

        // Same repository call as cancelTariffProlongation, with true to turn auto prolongation
        // back on.
        disposables += tariffPlanRepository.toggleTariffAutoProlongation(true, tariffId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { controller?.showLoading() }
            .doAfterTerminate { controller?.hideLoading() }
            .subscribe({
                controller?.restoredTariffProlongation(successPopup)
            }, { e -> controller?.showError(e) })
    }

    private fun cancelDeferredTariff(successPopup: TariffActionEntity.PopupEntity?) {
        // Needs no tariff id, so the dispatcher passes only the success popup.
        disposables += tariffPlanRepository.cancelDeferredTariff()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { controller?.showLoading() }
            .doAfterTerminate { controller?.hideLoading() }
            .subscribe({
                controller?.canceledTariffDefer(successPopup)
            }, { e -> controller?.showError(e) })
    }

    private fun cancelTariffProlongation(tariffId: String?, successPopup: TariffActionEntity.PopupEntity?) {
        if (tariffId == null) {
            return
        }

        // Passing false turns auto prolongation off for this tariff; a null id was already
        // rejected above.
        disposables += tariffPlanRepository.toggleTariffAutoProlongation(false, tariffId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { controller?.showLoading() }
                .doAfterTerminate { controller?.hideLoading() }
                .subscribe({
                    controller?.canceledTariffProlongation(successPopup)
                }, { e -> controller?.showError(e) })
    }

    private fun contactSupport() {
        controller?.contactSupport()
    }

    private fun contactManager() {
        // Loads the current user to fill the call-back popup. The name and phone fall back to
        // empty strings when the entity or the field is null, so contactToManager always gets
        // non-null text.
        disposables += currentUserInfoProvider.userSingle
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { controller?.showLoading() }
                .doAfterTerminate { controller?.hideLoading() }
                .subscribe({ entity ->
                    val callMeButton = resourceProvider.getString(R.string.call_me_action)
                    // Taken from the tariff feature module's resource class, while the button
                    // label uses the imported R.
                    val message = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_plans_call_manager_popup_description)
                    var userName = entity?.name
                    if (userName == null) userName = ""
                    val userPhone = entity?.phone ?: ""
                    controller?.contactToManager(callMeButton, message, userPhone, userName)
                }, { e -> controller?.showError(e) })
    }

    private fun createTariffByPlan(params: ActionInput, isDefer: Boolean) {
        // Plan id, defer flag and price are passed by position. CREATE_TARIFF_BY_PLAN and
        // DEFER_TARIFF_BY_PLAN share this path and differ only in isDefer.
        val tariffPlanFlowData = TariffPlanFlowData(
                params.planId,
                isDefer,
                params.paymentPrice
        )
        val flowInitData = TariffFlowInitData()
                .withTariffPlanFlowData(tariffPlanFlowData)
                .withPaymentBtn(params.paymentButtonTitle)
        disposables += tariffFlowInteractor.startFlow(flowInitData)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { controller?.showLoading() }
                .doAfterTerminate { controller?.hideLoading() }
                .subscribe({
                    // Called only after startFlow completes; the completion carries no data.
                    controller?.createTariffByPlan()
                }, { e -> controller?.showError(e) })
    }

    /**
     * Action types not listed here fall to else, which asks the user to update the app.
     */
    private fun dispatchAction(action: TariffActionEntity, input: ActionInput) {
        when (action.action) {
            ActionType.OPEN_TARIFF_MAIN_PAGE -> openTariffInfo()
            ActionType.OPEN_TARIFF_PLANS -> openTariffPlans()
            ActionType.PAY_TARIFF -> payTariff(input, action.succesPopup)
            ActionType.CONTACT_TO_MANAGER -> contactManager()
            ActionType.CONTACT_SUPPORT -> contactSupport()
            ActionType.CREATE_TARIFF_BY_PLAN -> createTariffByPlan(input, isDefer = false)
            // NOTHING only writes a debug log and makes no controller call.
            ActionType.NOTHING -> logNothingAction()
            ActionType.CANCEL_TARIFF_PROLONGATION -> cancelTariffProlongation(input.tariffId, action.succesPopup)
            ActionType.RESTORE_TARIFF_PROLONGATION -> restoreTariffProlongation(input.tariffId, action.succesPopup)
            ActionType.CANCEL_TARIFF_DEFER -> cancelDeferredTariff(action.succesPopup)
            ActionType.DEFER_TARIFF_BY_PLAN -> createTariffByPlan(input, isDefer = true)
            else -> controller?.showUpdateAppPopup()
        }
    }

    private fun logNothingAction() {
        Timber.d("Do \"NOTHING\" tariff action")
    }

    /**
     * isConfirmed defaults to false, so an action with a confirmation popup goes to needConfirm
     * and is dispatched only when handleAction is called again with true. currentAction is not
     * changed on the confirmation path.
     */
    fun handleAction(action: TariffActionEntity, params: ActionInput, isConfirmed: Boolean = false) {
        if (action.confirmationPopup != null && !isConfirmed) {
            controller?.needConfirm(action, params)
            return
        }

        currentAction = action
        dispatchAction(action, params)
    }

    fun setTariffActionController(controller: TariffActionController) {
        this.controller = controller
        // The success callback uses the controller parameter captured here, not the field. Errors
        // from the event stream are only logged and never reach showError.
        disposables += payWebViewInteractor
                .getServiceEvents()
                .observeOn(schedulersFactory.main)
                .subscribe({
                    controller.successPay(currentAction?.succesPopup)
                }, { e -> Timber.d(e) })
    }

    /**
     * Outcome of the wallet checks; each subclass maps to exactly one controller call in
     * payTariffByWallet.
     */
    private sealed class WalletResult {
        class CreateWallet : WalletResult()
        class FillRequisites : WalletResult()
        class SuccessPayByWallet : WalletResult()
        class FillUpWallet : WalletResult()
    }

    companion object {
        /**
         * Key under which the wallet request is kept in disposables.
         */
        private const val GET_WALLET = "get_wallet"
    }
}
