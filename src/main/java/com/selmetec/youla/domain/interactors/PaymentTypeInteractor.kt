package com.selmetec.youla.domain.interactors

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPlanItemMeta

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Backs the payment-type screen. It exposes a UI event stream, region tooltip state, payment and
 * region plan loading, phone changes, purchase, and retry handling.
 */
interface PaymentTypeInteractor {
    fun getUiEvents(): Flowable<UIEvent>

    fun isNeedShowRegionTooltip(): Boolean
    fun setShownRegionTooltip()
    fun isCompactLoading(): Boolean

    fun loadPaymentData(selectedPaymentTypeId: String?, isRegionExpand: Boolean, selectedRegionPlaceId: String?): Single<PaymentsMethodsResultData>
    fun loadRegionsPlanData(): Single<Boolean>

    fun updatePhoneNumber(phone: String)
    fun requestChangePhoneNumber(phone: String)
    fun buy(selectedPlanItem: VasPlanItemMeta, selectedPaymentType: VasPaymentTypeMeta)

    fun back()
    fun retry()
    fun cancelRetry()
}
