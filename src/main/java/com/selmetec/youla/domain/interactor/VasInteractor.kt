/*
 * Builds the data for the paid-promotion (VAS) screen and the payment sheet, and forwards pay and
 * promotion requests to the boost API and the VAS repository. prepareData goes through
 * loadVasList, which fetches the VAS list with trial text and a cached discount, maps it into
 * adapter items and works out scroll position, auto-renewal block and analytics params.
 * loadPaymentsMethods zips loadPaymentsData, which reduces the same list to cost data and plans
 * through selectCostAndPlans and pairs it with payment methods, with two texts, then maps
 * everything into one result. The class keeps no state of its own; the compact-view flag is read
 * from and written to alertManagerProvider.
 */
package com.selmetec.youla.domain.interactor

import com.selmetec.youla.VasContract
import com.selmetec.youla.api.BoostApi
import com.selmetec.youla.data.model.payments.PaymentMethod
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.domain.mappers.buildCostData
import com.selmetec.youla.domain.mappers.VasListMapper
import com.selmetec.youla.domain.mappers.VasPlansMapper
import com.selmetec.youla.domain.provider.AlertManagerProvider
import com.selmetec.youla.models.domain.CostData
import com.selmetec.youla.models.domain.PlanData
import com.selmetec.youla.models.dto.CreatePromotionParams
import com.selmetec.youla.models.dto.TariffPromotionParams
import com.selmetec.youla.models.dto.VasList
import com.selmetec.youla.models.dto.promotions.PromotionPlan
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.payment_services.data.repository.PaymentsMethodRepository
import com.selmetec.youla.payment_services.domain.mappers.PaymentsMethodsResultDataMapper
import com.selmetec.youla.payment_services.domain.mappers.VasPaymentsMapper
import com.selmetec.youla.payment_services.models.domain.AnalyticsOpenScreenData
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AutoRenewalBlock
import com.selmetec.youla.repository.PromotionDiscountRepository
import com.selmetec.youla.repository.VasRepository
import com.selmetec.youla.texts.api.data.TextRepositoryProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject



class VasInteractor @Inject constructor(
    val boostApi: BoostApi,
    private val alertManagerProvider: AlertManagerProvider,
    private val textRepositoryProvider: TextRepositoryProvider,
    private val paymentsMethodRepository: PaymentsMethodRepository,
    val vasRepository: VasRepository,
    private val vasListMapper: VasListMapper,
    private val vasPlansMapper: VasPlansMapper,
    private val vasPaymentsMapper: VasPaymentsMapper,
    private val paymentsMethodsResultDataMapper: PaymentsMethodsResultDataMapper,
    private val promotionDiscountRepository: PromotionDiscountRepository
) {

    /**
     * The repository takes the flag first and the id second. The response value is dropped, and
     * onErrorComplete turns any failure into a normal completion, so callers cannot tell whether
     * the switch succeeded.
     */
    fun setStatusAutoBoost(productId: String, isEnabled: Boolean): Completable =
        vasRepository.setStatusAutoBoost(isEnabled, productId)
            .ignoreElement()
            .onErrorComplete()

    /**
     * Unlike setStatusAutoBoost, errors from useBoost reach the caller; only the success value is
     * dropped.
     */
    fun payViaTariffBoost(productId: String, isAutoRenewalChecked: Boolean): Completable {
        return boostApi.useBoost(productId, isAutoRenewalChecked)
            .ignoreElement()
    }

    /**
     * Calls the API held by the repository directly; the response body is discarded and errors
     * propagate.
     */
    fun payViaTariffPromotion(tariffData: TariffPromotionParams): Completable {
        return vasRepository.vasApi.usePromotion(tariffData)
            .ignoreElement()
    }

    /**
     * Emits only the id of the promotion returned by the repository.
     */
    fun createPromotion(promotionData: CreatePromotionParams): Single<String> {
        return vasRepository.createPromotion(promotionData)
            .map { promotion -> promotion.id }
    }

    /**
     * Emits the url field of the response; errors propagate.
     */
    fun payBonusesWithBindNewCard(productId: String): Single<String> {
        return boostApi.payBonusesWithBindNewCard(productId)
            .map { it.url }
    }

    fun payBonusesByBindCard(productId: String, cardId: String): Completable {
        return boostApi.payBonusesByBindCard(productId, cardId)
    }

    /**
     * searchId may be null and is passed through unchanged.
     */
    fun payByBonusesWithoutCard(productId: String, searchId: String?): Completable {
        return boostApi.payByBonusesWithoutCard(productId, searchId)
    }

    /**
     * Like createPromotion, emits only the id of the returned promotion.
     */
    fun paidPromotion(promotionId: String): Single<String> {
        return vasRepository
            .paidPromotion(promotionId)
            .map { promotion -> promotion.id }
    }

    /**
     * zipWith subscribes to both the VAS list and the payment methods for paymentFeature, and
     * emits only when both succeed; an error from either fails the Single. product, planData and
     * isTrial pick the list and the cost and plans, and paymentFeature picks the payment methods.
     */
    private fun loadPaymentsData(
        product: VasProduct,
        paymentFeature: String,
        planData: PlanData,
        isTrial: Boolean
    ): Single<PaymentsData> = vasRepository
        .getVasList(product.productId)
        .map { selectCostAndPlans(planData, isTrial, it) }
        .zipWith(paymentsMethodRepository.getPaymentsMethods(paymentFeature))
        .map {

            // plans is the (CostData, plan list) pair from selectCostAndPlans, and payments is the
            // raw payment-method list.
            PaymentsData(
                plans = it.first,
                payments = it.second
            )
        }

    /**
     * Returns the index of the first selected promotion item, or -1 when no scroll is needed.
     * Example: [header, promoA, promoB selected] gives firstPosition 1 and cardPosition 2, so 2 is
     * returned. With no selected item cardPosition is -1 and is returned as is, and with no
     * promotion items both are -1, which is also -1.
     */
    private fun findScrollPosition(
        selectedAlias: String,
        resultList: List<AdapterItem>,
    ): Int {
        // Scrolling is computed only when an alias was passed in; an empty alias gives -1.
        if (selectedAlias.isEmpty()) return -1

        val firstPosition = resultList.indexOfFirst { it is VasPromotionItem }
        val cardPosition = resultList.indexOfFirst { it is VasPromotionItem && it.isSelected }

        // no scroll when the selected item is already the first promotion item
        return if (firstPosition == cardPosition) {
            -1
        } else {
            cardPosition
        }
    }

    /**
     * Returns the first selected promotion item, or null when none is selected; loadVasList reads
     * its autoRenewal from it.
     */
    private fun findSelectedPromotionItem(resultList: List<AdapterItem>): VasPromotionItem? {
        return resultList.filterIsInstance(VasPromotionItem::class.java).find { it.isSelected }
    }

    /**
     * Picks cost and plans in priority order. A paid-boost alias takes its cost from the matching
     * boost and has no plans, even when isTrial is true. A trial takes the promotion with that
     * alias that has a trial, and only its first plan with trialData. Otherwise it takes the
     * promotion with that alias and all of its plans. Any missing match falls back to a default
     * CostData() and an empty list.
     */
    private fun selectCostAndPlans(
        planData: PlanData,
        isTrial: Boolean,
        vasList: VasList
    ): Pair<CostData, List<PromotionPlan>> {
        return when {
            // Checked before isTrial, so for boost aliases the trial flag has no effect.
            VasContract.ALIAS.isPaidBoost(planData.selectedAlias) -> {
                val selectedBoost = vasList.boosts.find { it.alias == planData.selectedAlias }
                val costData = selectedBoost?.buildCostData(planData.isBonusPayment)
                (costData ?: CostData()) to emptyList()
            }
            isTrial -> {
                // Both conditions must hold; a promotion with the right alias but hasTrial false
                // yields no cost and no plans here.
                val selectedPromotion = vasList.promotions.find {
                    it.alias == planData.selectedAlias && it.hasTrial
                }
                // listOfNotNull below keeps this single plan or nothing, so the plan list holds at
                // most one entry in the trial case.
                val trialPlan = selectedPromotion?.plans
                    ?.find { plan -> plan.trialData != null }
                val costData = trialPlan?.buildCostData(planData.isBonusPayment, isTrial = true)
                (costData ?: CostData()) to listOfNotNull(trialPlan)
            }
            else -> {
                // isTrial = false is passed explicitly so the cost is built for the regular price.
                val selectedPromotion = vasList.promotions.find { it.alias == planData.selectedAlias }
                val costData = selectedPromotion?.buildCostData(planData.isBonusPayment, isTrial = false)
                // Same lookup by alias; when the alias is not found the plan list falls back to
                // empty.
                val plans = vasList.promotions.find { it.alias == planData.selectedAlias }?.plans
                (costData ?: CostData()) to (plans ?: emptyList())
            }
        }
    }

    /**
     * Emits the promo image URL for selectedAlias taken from the full or the filtered list, always
     * loaded with force = false. When isFilteredList is true, selectedPlaceId and
     * selectedPromotionTypeId must be non-null: the !! runs while the Single is being built, so a
     * null throws at call time and not through onError.
     */
    fun getVasPromotionIcon(
        product: VasProduct,
        selectedAlias: String,
        isFilteredList: Boolean,
        selectedPlaceId: String?,
        selectedPromotionTypeId: Long?
    ): Single<String> {
        val vasListSingle = if (isFilteredList) {
            vasRepository.getFilteredVasList(product.productId, selectedPlaceId!!, selectedPromotionTypeId!!, false)
        } else {
            vasRepository.getVasList(product.productId, false)
        }
        return vasListSingle
            .map { vasList -> vasList.getPromoImageUrl(selectedAlias) }
    }

    /**
     * Emits true only when selectedAlias is a promotion alias whose promotion has more than one
     * plan. Example: 2 plans give count 2 and true; 1 plan, an unknown alias or a non-promotion
     * alias gives count 0 or 1 and false.
     */
    fun loadHasFewPlans(
        product: VasProduct,
        selectedAlias: String
    ): Single<Boolean> = vasRepository
        .getVasList(product.productId)
        .map { vasList ->
            val count = if (
                VasContract.ALIAS.isPromotion(selectedAlias)
            ) {
                vasList.promotions
                    .find { it.alias == selectedAlias }
                    ?.plans
                    ?.size
                    ?: 0
            } else {
                0
            }
            return@map count > 1
        }

    /**
     * Zips three sources, so the sheet is built only when the payments data, the new-card text and
     * the free-boost text all succeed; any single error fails the whole Single. Payment items come
     * from vasPaymentsMapper, plans and button text from vasPlansMapper, and everything is joined
     * by paymentsMethodsResultDataMapper.
     */
    fun loadPaymentsMethods(
        product: VasProduct,
        isCompactType: Boolean,
        paymentFeature: String,
        planData: PlanData,
        selectedPaymentTypeId: String,
        phoneNumber: String,
        isPaymentTypesExpand: Boolean,
        isTrial: Boolean
    ): Single<PaymentsMethodsResultData> = Single
        .zip(
            loadPaymentsData(product, paymentFeature, planData, isTrial),
            textRepositoryProvider.loadNewCardText(isCompactType),
            textRepositoryProvider.loadFreeBoostPaymentText()
        ) { data, newCardText, freeBoostPaymentDescription ->
            val paymentItems = vasPaymentsMapper.map(
                data.payments,
                selectedPaymentTypeId,
                phoneNumber,
                newCardText,
                isPaymentTypesExpand,
                paymentFeature
            )
            // data.plans.first is the CostData and data.plans.second is the plan list picked in
            // selectCostAndPlans.
            val resultData = vasPlansMapper.map(data.plans.first, data.plans.second, planData, paymentFeature)
            // The free-boost description is shown only for the "boost_bonuses_only" feature; every
            // other feature gets an empty string, even though the text is loaded either way.
            val freeBoostPaymentText = if (paymentFeature == "boost_bonuses_only")
                freeBoostPaymentDescription
            else
                ""

            // isRegionExpand comes from planData, isTrialEnabled from isTrial, and the button
            // label from the plans mapper.
            paymentsMethodsResultDataMapper.map(
                payments = paymentItems,
                plans = resultData.items,
                isCompactType = isCompactType,
                isRegionExpand = planData.isRegionExpand,
                isSinglePlan = resultData.isSinglePlan,
                button = PaymentSheetButton(resultData.payBtnText),
                description = freeBoostPaymentText,
                isPaymentTypesExpand = isPaymentTypesExpand,
                isTrialEnabled = isTrial
            )
        }

    /**
     * Chooses the filtered list, which needs non-null place and promotion type ids because of !!
     * evaluated at call time, or the full list, with force passed through. It then zips the trial
     * text and the cached discount, which nests as ((vasList, trialText), discount) and is
     * unpacked before vasListMapper. The mapped items then yield scroll position, auto-renewal and
     * analytics params. An error from any of the three sources fails the result.
     */
    fun loadVasList(
        product: VasProduct,
        isBonusPayment: Boolean,
        hasError: Boolean,
        selectedAlias: String,
        isFilteredList: Boolean,
        selectedPlaceId: String?,
        selectedPromotionTypeId: Long?,
        force: Boolean = false,
    ): Single<PromotionResultData> = (if (isFilteredList) vasRepository.getFilteredVasList(product.productId, selectedPlaceId!!, selectedPromotionTypeId!!, force)
        else vasRepository.getVasList(product.productId, force))
        .zipWith(textRepositoryProvider.loadTrialText())
        .zipWith(promotionDiscountRepository.getPromotionDiscountCachedOnce(product.productId))
        .map { (vasListAndTrial, discount) ->
            vasListMapper.map(
                vasList = vasListAndTrial.first,
                product = product,
                bonusPayment = isBonusPayment,
                hasError = hasError,
                selectedAlias = selectedAlias,
                promotionsTexts = vasListAndTrial.second,
                discounts = discount
            )
        }
        .map { parsedList ->
            val (items, analyticValues, isAdditionAvailable) = parsedList

            // Only promotion items count for analytics; headers and other adapter items are
            // skipped.
            val promotionItems = items.filterIsInstance(VasPromotionItem::class.java)

            // One analytics entry per promotion item, in the same order as the items list.
            val analyticOpenScreenParams = promotionItems.map {
                it.meta.analyticsOpenScreenData
            }

            // scrollPosition is -1 when no alias was given or when the selected item is already
            // the first promotion; autoRenewal is null when no item is selected.
            PromotionResultData(
                scrollPosition = findScrollPosition(selectedAlias, items),
                items = items,
                analyticValues = analyticValues,
                isAdditionAvailable = isAdditionAvailable,
                autoRenewal = findSelectedPromotionItem(items)?.autoRenewal,
                analyticsOpenScreenParams = analyticOpenScreenParams
            )
        }

    /**
     * isAutoRenewal picks whether to add or remove the auto promotion for vasId. Either way the
     * response is dropped and errors are turned into completion, so the Completable never signals
     * failure.
     */
    fun updateAutoRenewal(isAutoRenewal: Boolean, vasId: Long, productId: String): Completable {
        return if (isAutoRenewal) {
            // Adds the auto promotion for this vasId and product when the switch is on.
            vasRepository.addAutoPromotion(vasId, productId)
                .ignoreElement()
                .onErrorComplete()
        } else {
            // Removes the auto promotions for this vasId and product when the switch is off.
            vasRepository.removeAutoPromotions(vasId, productId)
                .ignoreElement()
                .onErrorComplete()
        }
    }

    /**
     * Loads the full list by default. It is zipped with the new-card text, whose value is thrown
     * away, so the result still waits for that text and fails if it fails. When the compact-view
     * flag is not yet set, the flag is updated for the product owner before the data is emitted;
     * an error there fails the Single.
     */
    fun prepareData(
        product: VasProduct,
        isBonusPayment: Boolean,
        hasError: Boolean,
        selectedAlias: String,
        isFilteredList: Boolean = false,
        selectedPlaceId: String? = null,
        selectedPromotionTypeId: Long? = null

    ): Single<PromotionResultData> = Single.zip(
        loadVasList(
            product,
            isBonusPayment,
            hasError,
            selectedAlias,
            isFilteredList,
            selectedPlaceId,
            selectedPromotionTypeId,
            ),
        textRepositoryProvider.loadNewCardText(),
        { promotionData, _ ->

            promotionData
        }
    ).flatMap { promotionData ->

        if (!alertManagerProvider.isCompactViewVasList()) {
            // toSingleDefault emits promotionData only after the update completes.
            alertManagerProvider.updateCompactViewVasList(product.ownerId)
            .toSingleDefault(promotionData)
        } else {
            // The flag is already set, so the data goes out without touching the alert manager.
            Single.just(promotionData)
        }
    }

    /**
     * Holds the pair picked by selectCostAndPlans together with the raw payment methods, for
     * loadPaymentsMethods.
     */
    data class PaymentsData(
        val plans: Pair<CostData, List<PromotionPlan>>,
        val payments: List<PaymentMethod<*>>
    )

    /**
     * scrollPosition -1 means no scroll; isAdditionAvailable defaults to false and autoRenewal may
     * be null.
     */
    data class PromotionResultData(
        val scrollPosition: Int,
        val items: List<AdapterItem>,
        val analyticValues: String,
        val isAdditionAvailable: Boolean = false,
        val autoRenewal: AutoRenewalBlock?,
        val analyticsOpenScreenParams: List<AnalyticsOpenScreenData>
    )
}
