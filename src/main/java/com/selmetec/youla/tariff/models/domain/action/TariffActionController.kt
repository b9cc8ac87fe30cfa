/*
 * Contract for reacting to each step of a tariff action, covering loading state, navigation,
 * popups, errors and confirmation requests. There is one method per outcome, so callers need not
 * know how each one is shown.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.selmetec.youla.tariff.domain.model.TariffActionEntity

interface TariffActionController {
    fun showLoading()
    fun hideLoading()

    fun fillRequisites()
    fun fillUpWallet()
    fun payTariffByCard(url: String)
    fun createWallet()
    fun contactSupport()
    fun openTariffInfo()
    fun openTariffPlans()
    fun createTariffByPlan()

    /**
     * These three callbacks take a nullable popup, so an implementation can show nothing when none
     * is given.
     */
    fun canceledTariffProlongation(
        popup: TariffActionEntity.PopupEntity?
    )

    fun restoredTariffProlongation(
        popup: TariffActionEntity.PopupEntity?
    )

    fun canceledTariffDefer(
        popup: TariffActionEntity.PopupEntity?
    )

    /**
     * Overriding functions inherit these defaults for sipUniSource and showKeyBoard.
     */
    fun contactToManager(
        title: String,
        subtitle: String,
        phone: String,
        name: String,
        sipUniSource: Int? = null,
        showKeyBoard: Boolean = true,
    )
    fun successPay(popup: TariffActionEntity.PopupEntity?)
    fun showError(th: Throwable)
    fun showUpdateAppPopup()

    /**
     * Called when an action needs approval first; the input travels with the action so both can be
     * handed back once confirmed.
     */
    fun needConfirm(
        action: TariffActionEntity,
        input: ActionInput
    )
}
