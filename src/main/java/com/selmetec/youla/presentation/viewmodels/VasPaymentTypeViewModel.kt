/*
 * Drives a payment-type selection screen by turning interactor results and UI events into a stream
 * of VasPaymentTypeState objects. The host calls init first, which picks the interactor and
 * analytics by the type string in args and subscribes to interactor events. It may then call
 * restore, and then startLoad, which loads region plans and, on success, payment methods. The
 * selected plan, the selected payment type, region expansion and the tooltip flags are shared
 * mutable state, and each selection change triggers loadPaymentsMethods with the current values.
 * All subscriptions sit in one CompositeDisposable that is cleared in onCleared.
 */
package com.selmetec.youla.presentation.viewmodels

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.domain.interactors.PaymentTypeInteractorFactory
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.models.presentation.VasPlanItemMeta
import com.selmetec.youla.presentation.PaymentTypeUIEvents
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class VasPaymentTypeViewModel @Inject constructor(
    private val interactorFactory: PaymentTypeInteractorFactory,
    private val analyticsInteractorFactory: AnalyticsInteractorFactory,
    private val schedulersFactory: SchedulersFactory
) : ViewModel() {

    /**
     * A PublishProcessor does not replay, so a subscriber that attaches through getEvents after a
     * state is sent misses that state.
     */
    private val processor: PublishProcessor<VasPaymentTypeState> = PublishProcessor.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Assigned only in init, so calling startLoad or handleEvents before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: PaymentTypeInteractor
    private lateinit var analyticInteractor: AnalyticsInteractor

    private var selectedPlanItem: VasPlanItemMeta? = null
    private var selectedPaymentType: VasPaymentTypeMeta? = null

    private var isRegionExpand = true
    /**
     * Not reset by init, so once set the region tooltip is offered at most once per ViewModel
     * instance.
     */
    private var tooltipIsShowed: Boolean = false
    private var allowShowTooltip: Boolean = false

    fun getEvents(): Flowable<VasPaymentTypeState> {
        return processor
    }

    /**
     * Init clears both selections, so restore must run after init or the restored values are
     * overwritten. A missing interactor-type key makes the !! throw a NullPointerException.
     */
    fun init(args: Bundle, isRestored: Boolean) {
        isRegionExpand = true
        selectedPlanItem = null
        selectedPaymentType = null
        interactor = interactorFactory.get(args.getString("y_extra_key_interactor_type")!!)
        analyticInteractor = analyticsInteractorFactory.get(args.getString("y_extra_key_interactor_type")!!)
        subscribe()
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowPayment(isRestored))
    }

    /**
     * getParcelable returns null for an absent key, and a null selection is later filled from
     * server defaults by presetSelectedValues.
     */
    fun restore(state: Bundle) {
        selectedPlanItem = state.getParcelable("y_extra_key_selected_plan")
        selectedPaymentType = state.getParcelable("y_extra_key_selected_payment")
    }

    fun save(state: Bundle) {
        with(state) {
            putParcelable("y_extra_key_selected_plan", selectedPlanItem)
            putParcelable("y_extra_key_selected_payment", selectedPaymentType)
        }
    }

    fun startLoad() {
        loadHasRegionPlans()
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is PaymentTypeUIEvents.Buy -> handleBuy(event)
            is PaymentTypeUIEvents.Retry -> handleRetry(event)
            is PaymentTypeUIEvents.StartChangePhoneNumber -> handleChangePhone(event)
            is PaymentTypeUIEvents.CancelRetry -> handleCancelRetry(event)
            is PaymentTypeUIEvents.MoveBack -> handleBack(event)
            is PaymentTypeUIEvents.Expand -> handleExpand(event)
            is PaymentTypeUIEvents.SelectedRegion -> handleSelectedRegion(event)
            is PaymentTypeUIEvents.SelectedPaymentType -> handleSelectedPaymentType(event)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The emitted value reaches showProgress as hasFewPlans, and payment methods are requested
     * only after this load succeeds.
     */
    private fun loadHasRegionPlans() {
        disposables.add(interactor.loadRegionsPlanData()
            .transform(schedulersFactory)
            .subscribe({
                showProgress(it)
                loadPaymentsMethods()
            }, { showThrowable(it) }))
    }

    /**
     * doOnSuccess sits before transform, so the selections and allowShowTooltip are updated before
     * showResults reads them. Each call adds another disposable to the composite.
     */
    private fun loadPaymentsMethods() {
        disposables.add(interactor.loadPaymentData(
            selectedPaymentTypeId = getSelectedPaymentTypeId(),
            isRegionExpand = isRegionExpand,
            selectedRegionPlaceId = getSelectedRegionPlaceId()
        ).doOnSuccess {
            // Fills only null selections, so choices the user made survive every reload.
            presetSelectedValues(it)
        }
            .transform(schedulersFactory)
            .subscribe(
                { showResults(it) },
                { showThrowable(it) }
            ))
    }

    private fun showProgress(hasFewPlans: Boolean) {
        sendState(
            VasPaymentTypeState(
                isLoading = interactor.isCompactLoading(),
                loadingPlans = hasFewPlans
            )
        )
    }

    private fun showResults(result: PaymentsMethodsResultData) {
        // Computed once so that the emitted state and the setTooltipShowed call below agree.
        val isNeedTooltipShown = isNeedTooltipShown()
        sendState(
            VasPaymentTypeState(
                paymentsMethods = result.items,
                isNeedTooltipShown = isNeedTooltipShown,
                btnCost = result.btnCost
            )
        )
        if (isNeedTooltipShown) {
            setTooltipShowed()
        }
    }

    /**
     * Load failures are always marked as retryable and clear the plan-loading flag.
     */
    private fun showThrowable(throwable: Throwable) {
        sendState(
            VasPaymentTypeState(
                isLoading = interactor.isCompactLoading(),
                throwable = throwable,
                throwableIsActionRetry = true,
                loadingPlans = false
            )
        )
    }

    /**
     * Interactor events are delivered on the main scheduler. Reload reruns the full
     * plans-then-methods sequence through startLoad.
     */
    private fun subscribe() {
        disposables.add(interactor.uiEvents
            .observeOn(schedulersFactory.getMain())
            .ofType(PaymentTypeUIEvents::class.java)
            .subscribe {
                when (it) {
                    is PaymentTypeUIEvents.ConfirmedPhone -> updatePhoneNumber(it.phone)
                    is PaymentTypeUIEvents.Progress -> this.sendState(VasPaymentTypeState(isProgressShown = it.isShown))
                    is PaymentTypeUIEvents.Error -> this.sendState(
                        VasPaymentTypeState(
                            throwable = it.e,
                            throwableIsActionRetry = it.actionRetry,
                            loadingPlans = false
                        )
                    )
                    is PaymentTypeUIEvents.Reload -> startLoad()
                }
            })
    }

    /**
     * The interactor is updated first so the following reload uses the new phone number.
     */
    private fun updatePhoneNumber(phone: String) {
        interactor.updatePhoneNumber(phone)
        loadPaymentsMethods()
    }

    private fun handleBuy(event: PaymentTypeUIEvents.Buy) {
        interactor.buy(selectedPlanItem, selectedPaymentType)
    }

    private fun handleBack(event: PaymentTypeUIEvents.MoveBack) {
        interactor.back()
    }

    private fun handleRetry(event: PaymentTypeUIEvents.Retry) {
        interactor.retry()
    }

    private fun handleCancelRetry(event: PaymentTypeUIEvents.CancelRetry) {
        interactor.cancelRetry()
    }

    private fun handleSelectedRegion(event: PaymentTypeUIEvents.SelectedRegion) {
        selectedPlanItem = event.selectedItem
        loadPaymentsMethods()
    }

    private fun handleChangePhone(event: PaymentTypeUIEvents.StartChangePhoneNumber) {
        interactor.requestChangePhoneNumber(event.phone)
    }

    private fun handleSelectedPaymentType(event: PaymentTypeUIEvents.SelectedPaymentType) {
        selectedPaymentType = event.paymentType
        loadPaymentsMethods()
    }

    private fun handleExpand(event: PaymentTypeUIEvents.Expand) {
        isRegionExpand = event.isExpanded
        loadPaymentsMethods()
    }

    private fun sendState(state: VasPaymentTypeState) {
        processor.onNext(state)
    }

    private fun presetSelectedValues(
        data: PaymentsMethodsResultData
    ) {
        if (selectedPlanItem == null) {
            selectedPlanItem = data.selectedPlan
        }
        if (selectedPaymentType == null) {
            selectedPaymentType = data.selectedPaymentType
        }
        allowShowTooltip = data.allowShowTooltip
    }

    /**
     * Gives an empty string when no plan is selected. For example, before the first load,
     * loadPaymentData receives "" for both ids.
     */
    private fun getSelectedRegionPlaceId(): String {
        return selectedPlanItem?.placeId ?: ""
    }

    private fun getSelectedPaymentTypeId(): String {
        return selectedPaymentType?.id ?: ""
    }

    /**
     * Example: if the tooltip is not yet shown, the server allows it, the interactor needs it and
     * loading is not compact, the result is true. After setTooltipShowed, the first term makes it
     * false for good.
     */
    private fun isNeedTooltipShown(): Boolean {
        return !tooltipIsShowed
                && allowShowTooltip
                && interactor.isNeedShowRegionTooltip()
                && !interactor.isCompactLoading()
    }

    /**
     * Records the display both through the interactor and locally.
     */
    private fun setTooltipShowed() {
        interactor.setShownRegionTooltip()
        tooltipIsShowed = true
    }
}
