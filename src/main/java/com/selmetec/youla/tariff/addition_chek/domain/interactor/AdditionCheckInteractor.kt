/*
 * Chooses how to load a tariff preview for an addition check and returns it as a Single.
 * getPreview sends aliases accepted by the VAS checker, and the "limits" alias with a size, to the
 * addition repository with every parameter. Anything else loads the initial tariff preview by
 * tariff id only. On that second path the repository's Optional is unwrapped, and an empty value
 * fails the Single.
 */
package com.selmetec.youla.tariff.addition_chek.domain.interactor

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.payment_services.domain.provider.VasAlisChecker
import com.selmetec.youla.tariff.VALUE_LIMITS
import com.selmetec.youla.tariff.data.repository.TariffAdditionRepository
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.models.dto.TariffPreview
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject

/**
 * Scoped, so one instance is shared within a PaymentsServicesScope component.
 */
@PaymentsServicesScope
class AdditionCheckInteractor @Inject constructor(
    private val additionTariffRepository: TariffAdditionRepository,
    private val tariffRepository: TariffRepository,
    private val vasAlisChecker: VasAlisChecker
) {

    companion object {
        /**
         * Emits the wrapped preview, or an IllegalStateException when it is null. A value of
         * another type makes the cast throw, which flatMap also delivers as an error.
         */
        private fun requirePreview(optionalPreview: Optional<*>): SingleSource<TariffPreview> {
            (optionalPreview.get() as TariffPreview?)?.let {
                return Single.just(it)
            }
            return Single.error(IllegalStateException("Preview is null"))
        }
    }

    /**
     * Passes tariffId and productId positionally, tariffId first, which is the reverse of this
     * method's own parameter order; all the other arguments go by name.
     */
    private fun loadAdditionPreview(
        productId: String?,
        tariffId: String?,
        alias: String,
        isAutoRenewalChecked: Boolean?,
        addSize: Int?,
        isTrial: Boolean?,
        categorySlugId: String?,
        location: ExtendedLocation?,
        paymentMethod: Int?
    ): Single<TariffPreview> {
        // the third parameter keeps its default value
        return additionTariffRepository.getTariffAdditionPreview(
            tariffId,
            productId,
            categorySlugId = categorySlugId,
            alias = alias,
            isAutoRenewalChecked = isAutoRenewalChecked,
            addSize = addSize,
            location = location,
            isTrial = isTrial,
            paymentMethod = paymentMethod
        )
    }

    private fun loadTariffPreview(
        tariffId: String?
    ): Single<TariffPreview> {
        return tariffRepository
            .getInitTariffPreview(tariffId)
            .flatMap { requirePreview(it) }
    }

    /**
     * ("limits", 5) is true, while ("limits", null) and ("limit", 5) are false and fall through to
     * the plain tariff preview.
     */
    private fun isLimitAddition(alias: String, addSize: Int?) =
        VALUE_LIMITS == alias && addSize != null

    fun getPreview(
        productId: String?,
        tariffId: String?,
        alias: String,
        isAutoRenewalChecked: Boolean?,
        addSize: Int?,
        isTrial: Boolean?,
        categorySlugId: String?,
        location: ExtendedLocation?,
        paymentMethod: Int?
    ): Single<TariffPreview> {
        // The VAS check runs first, so when it accepts the alias, addSize does not matter.
        return if (vasAlisChecker.isVasTariffPay(alias) || isLimitAddition(alias, addSize)) {
            loadAdditionPreview(
                productId,
                tariffId,
                alias,
                isAutoRenewalChecked,
                addSize,
                isTrial,
                categorySlugId,
                location,
                paymentMethod
            )
        } else {
            // Every argument except tariffId is dropped here.
            loadTariffPreview(
                tariffId
            )
        }
    }

}
