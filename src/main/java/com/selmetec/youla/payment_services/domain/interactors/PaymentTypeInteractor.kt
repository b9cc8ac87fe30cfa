/*
 * Contract behind the payment type screen. loadPaymentData and loadRegionsPlanData return Rx
 * Singles with their results. The other methods report the region tooltip flag, the compact
 * loading mode, phone changes, the auto-renewal switch, buying, back and retry.
 */
package com.selmetec.youla.payment_services.domain.interactors

import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import io.reactivex.Single

interface PaymentTypeInteractor {
    fun isNeedShowRegionTooltip(): Boolean
    fun setShownRegionTooltip()
    fun isCompactLoading(): Boolean
    fun loadPaymentData(
        selectedPaymentTypeId: String,
        isRegionExpand: Boolean,
        selectedRegionPlaceId: String,
        isPaymentTypesExpanded: Boolean,
        paymentFeature: String?
    ): Single<PaymentsMethodsResultData>
    fun loadRegionsPlanData(): Single<Boolean>
    fun updatePhoneNumber(phone: String)
    fun requestChangePhoneNumber(phone: String)
    fun autoRenewalCheckedChange(isVasAutoRenewalEnabled: Boolean)
    /**
     * Both selections are nullable, so an implementation must handle a buy with no plan or payment
     * type chosen.
     */
    fun buy(
        selectedPlanItem: VasPlanItemMeta?,
        selectedPaymentType: VasPaymentTypeMeta?,
        isVasAutoRenewalEnabled: Boolean
    )
    fun back()
    fun retry()
    fun cancelRetry()
}
