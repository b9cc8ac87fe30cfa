/*
 * Loads publishing limits for a product and builds the data around them: the mapped limits list, a
 * summary with an optional single tariff item, and the payment-method sheet. loadData reads the
 * repository limits and the current user to fill LimitData. loadPaymentsMethods first loads the
 * new-card text, then the payment methods for a feature, and maps them into a sheet with no plans.
 * The remaining calls pass product ids straight through to the providers and the repository.
 */
package com.selmetec.youla.domain.interactors

import com.selmetec.youla.data.repositories.LimitsRepository
import com.selmetec.youla.domain.mappers.LimitsBlockItemMapper
import com.selmetec.youla.domain.mappers.LimitsMapper
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.domain.LimitsListData
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.models.dto.LimitsPublishType
import com.selmetec.youla.models.dto.LimitsSinglePlacement
import com.selmetec.youla.payment_services.data.repository.PaymentsMethodRepository
import com.selmetec.youla.payment_services.domain.mappers.PaymentsMethodsResultDataMapper
import com.selmetec.youla.payment_services.domain.mappers.VasPaymentsMapper
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.providers.CanPromoteProductProvider
import com.selmetec.youla.texts.api.data.TextRepositoryProvider

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class LimitsInteractor @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val textRepositoryProvider: TextRepositoryProvider,
    private val canPromoteProductProvider: CanPromoteProductProvider,
    private val repository: LimitsRepository,
    private val paymentsMethodRepository: PaymentsMethodRepository,
    private val vasPaymentsMapper: VasPaymentsMapper,
    private val paymentsMethodsResultDataMapper: PaymentsMethodsResultDataMapper,
    private val mapper: LimitsMapper,
    private val limitsBlockItemMapper: LimitsBlockItemMapper,
) {

    /**
     * Passes the product id straight to the provider.
     */
    fun loadCanPromoteProduct(productId: String): Single<Boolean> {
        return canPromoteProductProvider.getCanPromoteProduct(productId)
    }

    /**
     * selectedId is handed to the mapper together with the product, so it can mark which entry is
     * chosen.
     */
    fun loadLimits(product: LimitsProduct, selectedId: String): Single<LimitsListData> {
        return repository.loadLimits(product.id)
            .map { mapper.map(it, product, selectedId) }
    }

    /**
     * isWaitingPayment is taken from the first publish type with type "tariff", and is false when
     * there is none or its flag is null. Phone and name become empty strings when there is no
     * current user or the field is null; getUser is called once for each field.
     */
    fun loadData(productId: String): Single<LimitData> {
        return repository.loadLimits(productId)
            .map { limits ->
                val oneSelectedTariffItem = extractOneSelectedTariffItem(limits.publishTypes)
                LimitData(
                    oneSelectedTariffItem,
                    isWaitingPayment = limits.publishTypes.find { it.type == "tariff" }?.isPaymentWaiting
                        ?: false,
                    currentUserInfoProvider.getUser()?.phone.orEmpty(),
                    currentUserInfoProvider.getUser()?.name.orEmpty(),
                )
            }
    }

    /**
     * Runs in sequence: the new-card text loads first, and only then are the payment methods
     * fetched, so an error in the text skips the payment request. The sheet has no plans, region
     * expand and single-plan are false, and the button shows btnCost as given.
     */
    fun loadPaymentsMethods(
        feature: String,
        isCompactType: Boolean,
        selectedPaymentTypeId: String,
        btnCost: String,
        phoneNumber: String,
        isPaymentTypesExpanded: Boolean,
    ): Single<PaymentsMethodsResultData> {
        return textRepositoryProvider.loadNewCardText(isCompactType).flatMap { newCard ->
            loadPaymentsMethodItems(
                feature,
                selectedPaymentTypeId,
                phoneNumber,
                newCard,
                isPaymentTypesExpanded,
            ).map { items ->
                paymentsMethodsResultDataMapper.map(
                    payments = items,
                    plans = emptyList(),
                    isCompactType = isCompactType,
                    isRegionExpand = false,
                    isSinglePlan = false,
                    button = PaymentSheetButton(btnCost),
                    isPaymentTypesExpand = isPaymentTypesExpanded,
                )
            }
        }
    }

    /**
     * Delegates to the repository and emits its LimitsSinglePlacement.
     */
    fun sendProductSingle(productId: String): Single<LimitsSinglePlacement> {
        return repository.sendProductSingle(productId)
    }

    /**
     * Completes when the repository call completes; errors propagate.
     */
    fun sendProductFree(productId: String): Completable {
        return repository.sendProductFree(productId)
    }

    /**
     * action is the feature key used to fetch payment methods; the other arguments only shape the
     * mapped items.
     */
    private fun loadPaymentsMethodItems(
        action: String,
        selectedType: String,
        clientPhone: String,
        newCardText: String,
        isExpanded: Boolean,
    ): Single<List<AdapterItem>> {
        return paymentsMethodRepository.getPaymentsMethods(action).map {
            vasPaymentsMapper.map(
                list = it,
                selectedPaymentType = selectedType,
                phoneNumber = clientPhone,
                newCardText = newCardText,
                isPaymentTypeExpanded = isExpanded,
            )
        }
    }

    /**
     * Returns a meta only when the product has exactly one publish type and it is an active,
     * non-trial, non-B2B tariff with a tariffId. Example: two publish types give null, and a
     * single tariff with isTrialTariff null also gives null.
     */
    private fun extractOneSelectedTariffItem(publishTypes: List<LimitsPublishType>): LimitsItemMeta? {
        // More or fewer than one publish type means there is no single tariff to preselect.
        if (publishTypes.size != 1) return null

        val tariff = publishTypes.firstOrNull { it.type == "tariff" }
        // isTrialTariff must be exactly false; a null value counts as a trial and is rejected.
        return if (tariff?.tariffId == null || !tariff.isActive || tariff.isTrialTariff != false || tariff.isB2b) {
            return null
        } else {
            // Mapped at position 0 with an empty string and an empty list; the result is null when
            // the mapper returns null or its meta is not a LimitsItemMeta.
            limitsBlockItemMapper.map(tariff, 0, "", emptyList())?.meta as? LimitsItemMeta
        }
    }

    /**
     * oneSelectedTariffItem is null unless extractOneSelectedTariffItem found a single eligible
     * tariff; userPhone and userName are never null but may be empty.
     */
    class LimitData(
        val oneSelectedTariffItem: LimitsItemMeta? = null,
        val isWaitingPayment: Boolean,
        val userPhone: String,
        val userName: String,
    )
}
