/*
 * Drives a promotion payment screen: it holds the chosen product, plan, payment type and phone
 * number, asks the interactor for plans and payment methods, and pushes each resulting
 * VasPromotionState to the view through events. init must run before startLoad, because product is
 * only assigned there. Loading is chained: the plans check emits a first state, then payment
 * methods are loaded, the selections are preset from the result, and the items are emitted. User
 * actions arrive through handleEvents, and interactor events arrive through the subscription made
 * at construction; most selection changes trigger a fresh payment-method load.
 */
package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.presentation.adapters.CommonUIEvent
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactor.VasInteractor
import com.selmetec.youla.domain.router.VasRouterEvent
import com.selmetec.youla.models.VasProduct
import com.selmetec.youla.models.domain.BuyClickAdditionalData
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPlanItemMeta
import com.selmetec.youla.providers.AlertManagerProvider
import com.selmetec.youla.utils.ktx.orOther
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class VasPaymentTypeViewModel @Inject constructor(
    private val vasInteractor: VasFlowInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val appAlertManagerProvider: AlertManagerProvider
) : ViewModel() {
    /**
     * A PublishProcessor does not replay, so a view that subscribes to events late misses any
     * states sent before it subscribed.
     */
    private val processor: PublishProcessor<VasPromotionState> = PublishProcessor.create()
    private val disposables = CompositeDisposable()

    /**
     * lateinit: reading it before init assigns it throws UninitializedPropertyAccessException, so
     * a load started before init fails.
     */
    private lateinit var product: VasProduct
    private var isBonusPayment = false
    private var isRegionExpand = false
    private var changedPhoneNumber: String = ""

    private var selectedAlias: String = ""
    private var selectedPlanItem: VasPlanItemMeta? = null
    private var selectedPaymentType: VasPaymentTypeMeta? = null
    /**
     * Overwritten by every payment-method result. tooltipIsShowed, on the other hand, stays true
     * for the rest of this view model's life once it is set.
     */
    private var allowShowTooltip = false
    private var tooltipIsShowed = false

    val events: Flowable<VasPromotionState>
        get() = processor

    /**
     * Subscribes once, at construction, for the whole life of the view model. Only Targeted events
     * whose targetScreen equals -2 pass, and subtypes not listed in the when are ignored silently.
     */
    init {
        disposables.add(vasInteractor.uiEvents
            .observeOn(schedulersFactory.main)
            .ofType(CommonUIEvent.Targeted::class.java)
            .filter { it.targetScreen == -2 }
            .subscribe { event ->
                when (event) {
                    is VasUIEvent.ConfirmedPhone -> updatePhoneNumber(event.phone)
                    is VasUIEvent.Progress -> sendState(VasPromotionState(isProgressShown = event.isShown()))
                    is VasUIEvent.Error -> sendState(VasPromotionState(
                        throwable = event.e,
                        actionRetry = event.actionRetry))
                    is VasUIEvent.Reload -> startLoad()
                }
            })
    }

    /**
     * Both selections are cleared here, so restore has to be called after init for saved
     * selections to survive. If restore runs first, its values are wiped.
     */
    fun init(arguments: Bundle, isRestored: Boolean) {
        isRegionExpand = false
        selectedPlanItem = null
        selectedPaymentType = null

        // The !! throws if the bundle lacks this key.
        val initData = arguments.getParcelable<VasRouterEvent.PaymentMethodInitData>("y_extra_payment_method_init_data")!!
        product = initData.product
        selectedAlias = initData.selectedAlias
        changedPhoneNumber = initData.phoneNumber
        isBonusPayment = initData.isBonusPayment
        vasInteractor.analyticDelegate.analyticShowBuyPromotion(isRestored)
    }

    fun restore(state: Bundle) {
        selectedPlanItem = state.getParcelable("y_extra_key_selected_plan")
        selectedPaymentType = state.getParcelable("y_extra_key_selected_payment")
    }

    fun save(state: Bundle) {
        state.putParcelable("y_extra_key_selected_plan", selectedPlanItem)
        state.putParcelable("y_extra_key_selected_payment", selectedPaymentType)
    }

    fun startLoad() {
        loadHasRegionPlans()
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is VasUIEvent.Buy -> handleBuy(event)
            is VasUIEvent.Retry -> handleRetry(event)
            is VasUIEvent.StartChangePhoneNumber -> handleChangePhone(event)
            is VasUIEvent.CancelRetry -> handleCancelRetry(event)
            is VasUIEvent.MoveBack -> handleBack(event)
            is VasUIEvent.Expand -> handleExpand(event)
            is VasUIEvent.SelectedRegion -> handleSelectedRegion(event)
            is VasUIEvent.SelectedPaymentType -> handleSelectedPaymentType(event)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Payment methods are loaded only after the plans check succeeds. If the check fails, the
     * error state is emitted and no methods are requested.
     */
    private fun loadHasRegionPlans() {
        disposables.add(vasInteractor.flow.vasInteractor
            .loadHasFewPlans(product, selectedAlias)
            .transform(schedulersFactory)
            .subscribe({
                // Despite its name, showProgress emits a state carrying the compact-view flag and
                // the hasFewRegions result.
                showProgress(it)
                loadPaymentsMethods()
            }, this::showThrowable))
    }

    private fun loadPaymentsMethods() {
        // Both request objects capture the field values at call time, so a selection changed
        // mid-request only affects the next load.
        val planData = VasInteractor.PlanData(
            selectedAlias,
            isBonusPayment,
            isRegionExpand,
            selectedRegionPlaceId
        )
        val paymentData = VasInteractor.PaymentTypeData(
            selectedPaymentTypeId,
            changedPhoneNumber
        )

        disposables.add(vasInteractor.flow.vasInteractor
            .loadPaymentsMethods(
                product,
                appAlertManagerProvider.isCompactViewVasList(),
                planData,
                paymentData)
            .doOnEvent { result, _ -> presetSelectedValues(result) }
            .transform(schedulersFactory)
            .subscribe(this::showResults, this::showThrowable))
    }

    private fun showProgress(hasFewPlans: Boolean) {
        sendState(VasPromotionState(
            isCompactView = appAlertManagerProvider.isCompactViewVasList(),
            hasFewRegions = hasFewPlans))
    }

    /**
     * The flag is computed before emitting and marked shown afterwards. After one emission with
     * showTooltip true, tooltipIsShowed makes every later result false.
     */
    private fun showResults(data: VasInteractor.PaymentsMethodsResultData) {
        val showTooltip = isNeedTooltipShown()
        sendState(VasPromotionState(
            vasItems = data.items,
            showTooltip = showTooltip,
            btnCost = data.btnCost))

        if (showTooltip) setTooltipShowed()
    }

    /**
     * An error state always offers retry and sets hasFewRegions to true, whichever request failed.
     */
    private fun showThrowable(e: Throwable) {
        sendState(VasPromotionState(
            isCompactView = appAlertManagerProvider.isCompactViewVasList(),
            throwable = e,
            actionRetry = true,
            hasFewRegions = true))
    }

    private fun updatePhoneNumber(phone: String) {
        changedPhoneNumber = phone
        loadPaymentsMethods()
    }

    /**
     * With no plan selected, the plan fields become "", "" and -1L, and the analytics fields
     * become null. selectedPaymentType!! throws if no payment type has been chosen or preset yet,
     * for example when Buy is tapped before the first result arrives.
     */
    private fun handleBuy(event: VasUIEvent.Buy) {
        vasInteractor.buy(
            BuyClickAdditionalData(
                selectedPlanItem?.planId ?: "",
                selectedPlanItem?.placeId ?: "",
                selectedPlanItem?.cost ?: -1L,
                changedPhoneNumber.orOther(selectedPaymentType!!.phoneNumber),
                selectedPaymentType!!.paymentMethodType,
                selectedPaymentType!!.cardId,
                selectedPlanItem?.analyticCosts,
                selectedPlanItem?.rbCode))
    }

    private fun handleBack(event: VasUIEvent.MoveBack) {
        vasInteractor.back()
    }

    private fun handleRetry(event: VasUIEvent.Retry) {
        vasInteractor.retry()
    }

    private fun handleCancelRetry(event: VasUIEvent.CancelRetry) {
        vasInteractor.cancelRetry()
    }

    /**
     * Choosing a region also collapses the region list before reloading.
     */
    private fun handleSelectedRegion(event: VasUIEvent.SelectedRegion) {
        isRegionExpand = false
        selectedPlanItem = event.selectedItem
        loadPaymentsMethods()
    }

    private fun handleChangePhone(event: VasUIEvent.StartChangePhoneNumber) {
        vasInteractor.changePhoneNumber(event.phone)
    }

    private fun handleSelectedPaymentType(event: VasUIEvent.SelectedPaymentType) {
        selectedPaymentType = event.paymentType
        loadPaymentsMethods()
    }

    private fun handleExpand(event: VasUIEvent.Expand) {
        isRegionExpand = event.isExpanded()
        loadPaymentsMethods()
    }

    private fun sendState(data: VasPromotionState) {
        processor.onNext(data)
    }

    /**
     * Only empty selections are filled, so the user's choices survive reloads. For example, if the
     * user picked plan A and the result's selectedPlan is B, A is kept.
     */
    private fun presetSelectedValues(data: VasInteractor.PaymentsMethodsResultData) {
        if (selectedPlanItem == null) {
            selectedPlanItem = data.selectedPlan
        }
        if (selectedPaymentType == null) {
            selectedPaymentType = data.selectedPaymentType
        }
        allowShowTooltip = data.allowShowTooltip
    }

    /**
     * Both getters give "" when nothing is selected, so the request objects never contain null
     * ids.
     */
    private val selectedRegionPlaceId: String
        get() = selectedPlanItem?.placeId.orEmpty()

    private val selectedPaymentTypeId: String
        get() = selectedPaymentType?.id.orEmpty()

    /**
     * All four conditions must hold: the tooltip has not been shown here, the last result allows
     * it, the provider still wants it, and the list is not in compact view.
     */
    private fun isNeedTooltipShown(): Boolean {
        return !tooltipIsShowed && allowShowTooltip
            && appAlertManagerProvider.isNeedShowVasRegionTooltip()
            && !appAlertManagerProvider.isCompactViewVasList()
    }

    /**
     * The shown flag is recorded in the provider as well as locally, so that
     * isNeedShowVasRegionTooltip can reflect it beyond this instance.
     */
    private fun setTooltipShowed() {
        appAlertManagerProvider.setShownVasRegionTooltip()
        tooltipIsShowed = true
    }
}
