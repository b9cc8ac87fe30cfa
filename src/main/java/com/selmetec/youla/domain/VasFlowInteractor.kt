/*
 * Runs a single paid promotion or boost purchase flow for one product at a time and turns the
 * flow's state machine into screen navigation, server requests and analytics. The running flow
 * lives in an atomic holder that pairs the flow object, which owns the state machine and the
 * request interactor, with an immutable VasFlowState snapshot; updateState swaps in a changed
 * copy. startFlow or restoreState installs the holder and subscribes to the machine's state
 * stream, and onStateChanged dispatches each new State to a handler. A handler either posts route
 * and service events for the UI or starts an Rx request whose result is fed back to the machine as
 * an Event. UI callbacks such as promote, buy, back and retry check flowActive first and then fire
 * transitions; finishFlow posts the final route, drops the holder and disposes every subscription.
 */
package com.selmetec.youla.domain

import android.os.Bundle
import com.selmetec.youla.VasContract
import com.selmetec.youla.actions.VasWaitingChangeAction
import com.selmetec.youla.api.PaymentUrlBuilder
import com.selmetec.youla.api.BoostApi
import com.selmetec.youla.api.VasApi
import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.domain.delegates.AnalyticDelegate
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate
import com.selmetec.youla.domain.delegates.buildShowByPromotionParams
import com.selmetec.youla.domain.interactor.VasFlowStateMachine
import com.selmetec.youla.domain.mappers.VasDetailsMapper
import com.selmetec.youla.domain.provider.AlertManagerProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.router.VasRouterEvent
import com.selmetec.youla.domain.statemachine.Event
import com.selmetec.youla.domain.statemachine.FlowStateSaver
import com.selmetec.youla.domain.statemachine.SideEffect
import com.selmetec.youla.domain.statemachine.State
import com.selmetec.youla.domain.statemachine.VasFlowState
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.isPriceChangeError
import com.selmetec.youla.models.VasServiceEvent
import com.selmetec.youla.models.domain.BuyClickAdditionalData
import com.selmetec.youla.models.domain.PlanData
import com.selmetec.youla.models.domain.PromoClickAdditionalData
import com.selmetec.youla.models.dto.CreatePromotionParams
import com.selmetec.youla.models.dto.TariffPromotionParams
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.isPriceChangeError
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.domain.delegate.PaymentsDelegate
import com.selmetec.youla.payment_services.domain.delegate.PopupCardDelegate
import com.selmetec.youla.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.domain.interactors.PopupInteractor
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractor
import com.selmetec.youla.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData
import com.selmetec.youla.payment_services.models.domain.PayPhoneParams
import com.selmetec.youla.payment_services.models.domain.PayWalletParams
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.models.domain.PopupCardData
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalServiceEvent
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeServiceEvent
import com.selmetec.youla.payment_services.presentation.model.PopupServiceEvent
import com.selmetec.youla.presentation.delegate.BehaviorEventsDelegateImpl
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.interfaces.YBackHandler
import com.selmetec.youla.utils.CostFormatter
import com.tinder.StateMachine
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Provider

/**
 * The scope annotation gives one instance per payments services component, so every screen in that
 * component shares the same running flow. The interfaces it implements let payment, web view,
 * popup, phone and wallet screens drive the flow through it. postEvent comes from the delegated
 * BehaviorEventsDelegateImpl, and every route and service event in this class is sent through that
 * method.
 */
@PaymentsServicesScope
class VasFlowInteractor @Inject constructor(
    private val flowStateMachineFactory: Provider<VasFlowStateMachine>,
    private val apiUrlProvider: ApiUrlProvider,
    private val disp: DisposableDelegate,
    private val stateMachineSaver: FlowStateSaver,
    private val schedulersFactory: SchedulersFactory,
    private val lazyVasApi: Lazy<VasApi>,
    private val promotionServiceDelegate: PromotionServiceDelegate,
    private val alertManagerProvider: AlertManagerProvider,
    private val resourceProvider: ResourceProvider,
    private val paymentsDelegate: PaymentsDelegate,
    private val popupCardDelegate: PopupCardDelegate,
    private val costFormatter: CostFormatter,
    private val vasDetailsMapper: VasDetailsMapper,
    val analyticDelegate: AnalyticDelegate,
    val abConfigProvider: AbConfigProvider,
) : ChangePhoneInteractor,
    PaymentTypeInteractor,
    WebViewPaymentInteractor,
    AnalyticsInteractor,
    PopupInteractor,
    WalletPaymentServicesInteractor,
    VMEventsDelegate by BehaviorEventsDelegateImpl() {

    /**
     * Holds the flow together with its state as one unit, so a reader never sees a machine paired
     * with another flow's state. It is null before the first start and again after finishFlow.
     * Most members read it without a null check, so they must only run while a flow is installed.
     */
    private val holderRef = AtomicReference<VasFlowHolder>()
    /**
     * Holds at most one back handler for the popup on screen. back() gives it priority over the
     * machine, and it is cleared when a flow finishes.
     */
    private val backHandlerRef = AtomicReference<YBackHandler?>()
    /**
     * Set to true by startStateMachine and to false by finishFlow. The public entry points return
     * early while it is false, and onStateChanged ignores states that arrive after the flow has
     * ended.
     */
    private val flowActive: AtomicBoolean = AtomicBoolean(false)
    /**
     * Bundle key for the parcelled VasFlowState. The machine's own State is written to the same
     * bundle separately, through stateMachineSaver.
     */
    private val stateBundleKey: String = "vas_extra_flow_state"

    /**
     * Reads the machine from the current holder. It is only valid between the install done by
     * startFlowInternal or restoreFlow and the reset done by finishFlow.
     */
    val flow: VasFlowStateMachine
        get() = holderRef.get().flow

    /**
     * Each read of this property builds a new subscription and returns its Disposable, which the
     * caller must dispose. Only RequestStartFlow events pass the filter. For each one startFlow
     * installs a new flow, and when its data is prepared the same intent is posted back as
     * StartFlow. The inner request is added to disp without a key, and its errors are only logged.
     */
    val promotionServiceDispose: Disposable
        get() = promotionServiceDelegate
            .getServiceEvents().filter { it.isStartFlowEvent }
            .cast(PromotionServiceEvents.RequestStartFlow::class.java)
            .subscribeOn(schedulersFactory.work).observeOn(schedulersFactory.main)
            .subscribe { flow ->
                disp.addDisposable(
                    startFlow(flow.vasIntent)
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .subscribe(
                            { intent ->
                                promotionServiceDelegate.postEvent(PromotionServiceEvents.StartFlow(intent))
                            },
                            { e -> Timber.e(e) }
                        )
                )
            }

    /**
     * Prefers the API reachable through the running flow's repository. If there is no holder, or
     * if any link in that chain is null, it falls back to the lazily injected VasApi.
     */
    val vasApiCompat: VasApi
        get() = holderRef.get()?.flow?.vasInteractor?.vasRepository?.vasApi ?: lazyVasApi.get()

    /**
     * Boost API of the running flow; without a flow, that of a fresh state machine (as the graph builds it).
     */
    val boostApiCompat: BoostApi
        get() = (holderRef.get()?.flow ?: flowStateMachineFactory.get()).vasInteractor.boostApi

    /**
     * Answers every waiting phone push with exactly one StatusPush. The status is true only when
     * the push confirms a paid boost for the product in the current flow. The push is refused,
     * with false, when there is no flow, no action, an action of another type, a machine outside
     * WaitingPaymentPopup, or a different product id.
     */
    fun handleAction(event: PromotionServiceEvents.HandleWaitingPhonePush) {
        val holder = holderRef.get()
        if (holder == null) {
            promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(false, event.push))
            return
        }
        val pushAction = event.action
        if (pushAction == null) {
            promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(false, event.push))
            return
        }
        if (pushAction is VasWaitingChangeAction) {
            // The push only means something while the payment waiting popup is shown. In any other
            // state it is refused, even for the right product.
            if (holder.flow.state !is State.WaitingPaymentPopup) {
                promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(false, event.push))
                return
            }
            val state = holder.state
            if (pushAction.productId != state.product.productId) {
                promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(false, event.push))
                return
            }

            // Paid boost case: the popup is closed before PayConfirmed is fired, so the next
            // state's screen does not open on top of the waiting popup.
            if (pushAction.isBoost() &&
                VasContract.ALIAS.isPaidBoost(state.selectedAlias)
            ) {
                postEvent(PopupServiceEvent.Close())
                holder.flow.stateMachine.transition(Event.Success.PayConfirmed)
                promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(true, event.push))
                return
            }
            if (pushAction.isPromotion() &&
                VasContract.ALIAS.isPromotion(state.selectedAlias)
            ) {
                // Promotion case: the flow moves on only if the pushed promotion id matches the id
                // that createPromotion or paidPromotion stored. The push status stays false even
                // when it matches.
                if (state.promotionId == pushAction.promotionId) {
                    postEvent(PopupServiceEvent.Close())
                    holder.flow.stateMachine.transition(Event.Success.PayConfirmed)
                }
                promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(false, event.push))
                return
            }
            // The action is a waiting change, but its alias is neither a paid boost nor a
            // promotion, so it is refused.
            promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(false, event.push))
        } else {
            promotionServiceDelegate.postEvent(PromotionServiceEvents.StatusPush(false, event.push))
        }
    }

    /**
     * Maps each screen-level analytic event to the matching analyticDelegate call, passing on the
     * restored flag where the event has one.
     */
    override fun handleAnalyticEvent(event: AnalyticEvents) {
        when (event) {
            is AnalyticEvents.ShowPayment -> analyticDelegate.analyticShowBuyPromotion(event.isRestored)
            is AnalyticEvents.ShowWebViewBuy -> analyticDelegate.analyticShowWebViewBuyPromotion(event.isRestored)
            is AnalyticEvents.CloseWebView -> analyticDelegate.analyticCloseWebView()
            is AnalyticEvents.ShowPopup -> analyticDelegate.analyticShowPopup(event.isRestored)
        }
    }

    /**
     * getAndSet(null) makes each attached handler run at most once. A second back press with no
     * new handler attached reaches the machine through back().
     */
    fun handlePopupBack() {
        backHandlerRef.getAndSet(null)?.handleBack()
    }

    /**
     * The same flag selects the compact payment methods request in loadPaymentData.
     * copyWithPromotionClick stores its inverse as isFullVasList.
     */
    override fun isCompactLoading(): Boolean = alertManagerProvider.isCompactViewVasList()
    override fun isNeedShowRegionTooltip() = alertManagerProvider.isNeedShowVasRegionTooltip()

    override fun setShownRegionTooltip() {
        alertManagerProvider.setShownVasRegionTooltip()
    }

    /**
     * The compact type follows isCompactLoading(). A non-null paymentFeature argument overrides the one
     * stored in the flow.
     */
    override fun loadPaymentData(
        selectedPaymentTypeId: String,
        isRegionExpand: Boolean,
        selectedRegionPlaceId: String,
        isPaymentTypesExpanded: Boolean,
        paymentFeature: String?
    ): Single<PaymentsMethodsResultData> {
        // The request is assembled from the holder's current state plus the caller's region and
        // expansion choices. The caller's place id goes into PlanData as selectedRegionItem.
        // handleTrialPay calls this with empty ids and every flag false, to get the server's
        // default plan and payment type.
        return holderRef.get()
            .run {
                flow.vasInteractor.loadPaymentsMethods(
                    product = state.product,
                    isCompactType = isCompactLoading(),
                    paymentFeature = paymentFeature ?: state.paymentFeature,
                    planData = PlanData(
                        selectedAlias = state.selectedAlias,
                        isBonusPayment = state.isBonusPayment,
                        isRegionExpand = isRegionExpand,
                        selectedRegionItem = selectedRegionPlaceId,
                    ),
                    selectedPaymentTypeId = selectedPaymentTypeId,
                    phoneNumber = state.phoneNumber,
                    isPaymentTypesExpand = isPaymentTypesExpanded,
                    isTrial = state.isTrial
                )
            }
    }

    /**
     * Asks the flow's interactor whether the current product and alias have more than one plan,
     * using the stored product and selected alias.
     */
    override fun loadRegionsPlanData(): Single<Boolean> {
        val state = holderRef.get().state
        return holderRef.get().flow.vasInteractor.loadHasFewPlans(
            product = state.product,
            selectedAlias = state.selectedAlias,
        )
    }

    /**
     * Returns true only if the bundle holds a VasFlowState under stateBundleKey. In that case the
     * machine state saved by saveState is read back and the flow is rebuilt and re-subscribed.
     * With no saved state nothing changes, and the caller must start a flow itself.
     */
    fun restoreState(bundle: Bundle): Boolean {
        bundle.getParcelable<VasFlowState>(stateBundleKey)?.let {
            restoreFlow(it, stateMachineSaver.restore(bundle))
            return true
        }
        return false
    }

    /**
     * Does nothing when no flow is active, so restoreState later finds no state and returns false.
     * Otherwise it writes both parts that restoreState needs: the flow state under the key, and
     * the machine state through stateMachineSaver.
     */
    fun saveState(bundle: Bundle) {
        if (!flowActive.get()) return
        bundle.putParcelable(stateBundleKey, holderRef.get().state)
        stateMachineSaver.save(flow.stateMachine.state, bundle)
    }

    /**
     * Used when the screen opens on one preselected promotion. The click is replayed through
     * promote, which still returns unless the machine is in VasList.
     */
    fun checkSinglePromotionFlow(data: PromoClickAdditionalData) {
        if (!flowActive.get()) return
        val state = holderRef.get().state
        if (state.isSinglePromoFlow) promote(data)
    }

    /**
     * The new holder and its subscriptions are installed synchronously, before the Single is
     * returned. The data request runs only once the caller subscribes. On success the analytic
     * values are stored and VasListLoad is fired. On failure the finish route is posted as
     * cancelled, and the error still reaches the subscriber. The emitted value is always the
     * intent that was passed in.
     */
    fun startFlow(intent: VasIntent): Single<VasIntent> {
        startFlowInternal(intent = intent)
        val state: VasFlowState = holderRef.get().state
        return flow
            .vasInteractor.prepareData(
                state.product,
                state.isBonusPayment,
                false,
                state.selectedAlias,
                state.isSinglePromoFlow,
                state.selectedPlaceId,
                state.selectedPromotionTypeId
            ).doOnSuccess { result ->
                updateState { it.copy(analyticValues = result.analyticValues) }
                // The state is updated before the transition, so the handlers for the list state
                // and the analytics reads that follow see the loaded analytic values.
                flow.stateMachine.transition(Event.VasListLoad)
            }.doOnError { e ->
                onStartFlowError(e)
            }.map {
                intent
            }
    }

    /**
     * Only logs the error and posts a cancelled finish route. The holder, flowActive and the
     * subscriptions stay as they are until finishFlow runs.
     */
    private fun onStartFlowError(e: Throwable) {
        Timber.e(e)
        postRouteEvent(VasRouterEvent.VasFlowFinish(true, holderRef.get().state.action))
    }

    /**
     * Replaces any handler attached before, so only the most recently shown popup gets the back
     * press.
     */
    fun attachBackHandler(handler: YBackHandler) {
        backHandlerRef.set(handler)
    }

    fun detachBackHandler() {
        backHandlerRef.set(null)
    }

    /**
     * The flow key starts as the product id. It prefixes the keys of the request subscriptions,
     * and copyWithPromotionClick extends it when the alias changes. Each call asks the provider
     * for the machine, and startStateMachine replaces whatever holder was there.
     */
    private fun startFlowInternal(intent: VasIntent) = with(intent) {
        val state = VasFlowState(
            flowKey = product.productId,
            product = product,
            isSinglePromoFlow = isSinglePromotionFlow(),
            selectedPlaceId = placeId,
            selectedAlias = selectedAlias,
            selectedPromotionTypeId = selectedPromotionId,
            searchId = searchId,
            isModal = isModal,
            from = from,
            action = action,
        )

        val flow = flowStateMachineFactory.get()
        startStateMachine(flow, state)
    }

    private val ServiceEvent.isStartFlowEvent: Boolean
        get() = this is PromotionServiceEvents.RequestStartFlow

    /**
     * Disposes everything registered in disp, including the subscription to the state stream, so
     * no later machine state reaches onStateChanged.
     */
    fun clear() {
        disp.clearAll()
    }

    /**
     * The finish route is posted first, because it reads the action from the holder that is
     * cleared a few steps later. The empty route and service events that follow make them the last
     * events posted. Then the flags and references are reset and every subscription is disposed.
     */
    private fun finishFlow(flowCancelled: Boolean) {
        postRouteEvent(VasRouterEvent.VasFlowFinish(flowCancelled, holderRef.get().state.action))
        postRouteEvent(BaseRouteEvent.Empty())
        postEvent(BaseServiceEvent.Empty())
        flowActive.set(false)
        holderRef.set(null)
        backHandlerRef.set(null)
        clear()
    }

    /**
     * Shared by a fresh start and by restore. It installs the holder, seeds analyticDelegate with
     * both the flow state and the machine state, and marks the flow active. It then subscribes to
     * the state stream and to waiting phone pushes. The state subscription key carries the flow
     * key; the push subscription uses one fixed key.
     */
    private fun startStateMachine(
        vasFlowStateMachine: VasFlowStateMachine,
        state: VasFlowState,
    ) {
        holderRef.set(VasFlowHolder(vasFlowStateMachine, state))
        analyticDelegate.curState = state
        analyticDelegate.state = vasFlowStateMachine.state
        flowActive.set(true)
        disp.addDisposable(
            key = "${state.flowKey}_router",
            disposable = vasFlowStateMachine.state()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    {
                        // States are handled on the main scheduler. An error in the state stream
                        // goes to handleError, which ends the flow as cancelled.
                        onStateChanged(it)
                    },
                    ::handleError
                )
        )
        disp.addDisposable(
            key = "vas_waiting_phone_push",
            disposable = promotionServiceDelegate
                .getServiceEvents().filter { it.isWaitingPhonePush }
                .cast(PromotionServiceEvents.HandleWaitingPhonePush::class.java)
                .subscribeOn(schedulersFactory.work).observeOn(schedulersFactory.main)
                .subscribe(
                    {
                        // Pushes reach handleAction only while this subscription is alive, which
                        // means from the start of a flow until clear() disposes it.
                        handleAction(it)
                    },
                    { Timber.e(it) }
                )
        )
    }

    private val ServiceEvent.isWaitingPhonePush: Boolean
        get() = this is PromotionServiceEvents.HandleWaitingPhonePush

    /**
     * Used as the error handler of the state stream. Any failure there ends the flow with
     * flowCancelled set to true.
     */
    internal fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        finishFlow(true)
    }

    /**
     * Dispatches a machine state to the first matching branch. The analytic state is updated
     * before any branch runs, including for Finish. A state that matches no branch only updates
     * analytics. Each request handler keys its subscription with the flow key, so requests of the
     * same kind and flow share one key.
     */
    internal fun onStateChanged(newState: State) {
        if (!flowActive.get()) {
            return
        }
        val state = holderRef.get().state
        val baseKey = state.flowKey
        analyticDelegate.state = newState

        // Finish is checked before every other branch, so the flow is torn down with the cancelled
        // flag that the machine chose.
        if (newState is State.Finish) {
            finishFlow(flowCancelled = newState.isFlowCancelled)
            return
        }
        if (newState is State.VasList) {
            handleVasList(newState, state)
            return
        }
        if (newState is State.PaymentMethods) {
            handlePaymentMethods(newState, state)
            return
        }
        if (newState is State.PaymentWebView) {
            handleWebView(baseKey, state, newState.paymentUrl)
            return
        }
        if (newState is State.TariffPay) {
            handleTariffPay(baseKey, state, newState.isAutoRenewal)
            return
        }
        if (newState is State.TrialPay) {
            handleTrialPay(baseKey, state, newState.isAutoRenewal)
            return
        }
        if (newState is State.BonusesPay) {
            handleBonusesPay(baseKey, state)
            return
        }
        if (newState is State.CreatePromotion) {
            handleCreatePromotion(baseKey, newState, state)
            return
        }
        if (newState is State.CreateBoost) {
            handleCreateBoost(baseKey, newState, state)
            return
        }
        if (newState is State.PaidPromotion) {
            handlePaidPromotion(baseKey, state)
            return
        }
        if (newState is State.RequestPopupData) {
            handleRequestPopup(newState, state)
            return
        }
        // Shows the price change dialog with the server text that promotionCreateError passed into
        // the machine. The user's answer comes back through acceptChangePriceCreatePromotion,
        // which fires Ok, or cancelChangePriceCreatePromotion, which fires Error.
        if (newState is State.PriceChanged) {
            with(newState) {
                postRouteEvent(
                    VasRouterEvent.VasChangePrice(
                        title = title,
                        message = message
                    )
                )
            }
            return
        }
        // Only navigates to the phone editor. The new number comes back through acceptChangePhone
        // or cancelChangePhone.
        if (newState is State.EditPhone) {
            postRouteEvent(VasRouterEvent.VasChangePhoneNumber())
            return
        }
        // The answer comes back through acceptInsufficientBonus, which retries without bonuses, or
        // cancelInsufficientBonus, which goes back.
        if (newState is State.InsufficientBonus) {
            with(newState) {
                postRouteEvent(
                    VasRouterEvent.VasInsufficientBonus(
                        title = title,
                        message = message,
                        costBtn = costBtn
                    )
                )
            }
            return
        }
        if (newState is State.PayByPhone) {
            payByPhone(state)
            return
        }
        if (newState is State.PayByWallet) {
            handlePayByWallet(state, newState)
            return
        }
        // The answer comes back through acceptConfirmPay or cancelConfirmPay.
        if (newState is State.ConfirmPay) {
            with(newState) {
                postRouteEvent(
                    VasRouterEvent.VasConfirmPay(
                        title = title,
                        message = message
                    )
                )
            }
            return
        }
        // All tariff details are taken from the state itself. The flow state is not read for this
        // route.
        if (newState is State.AdditionCheck) {
            postRouteEvent(
                VasRouterEvent.OpenAdditionCheck(
                    productId = newState.productId,
                    tariffId = newState.tariffId,
                    vasAlias = newState.vasAlias,
                    isAutoRenewalChecked = newState.isAutoRenewalChecked,
                    addSize = newState.addSize,
                )
            )
            return
        }
    }

    /**
     * Narrows postEvent to route events. Route and service events still go through the same
     * delegate.
     */
    private fun postRouteEvent(event: RouteEvent) = postEvent(event)

    /**
     * With reload set, the list already on screen is asked to refresh and no navigation happens.
     * Otherwise the list route is posted, with analytics only when the state asks for it. The
     * price change notice is sent in both cases.
     */
    private fun handleVasList(
        newState: State.VasList,
        state: VasFlowState
    ) {
        if (newState.reload) {
            postEvent(VasServiceEvent.UpdateList())
        } else {
            if (newState.sendAnalytic) {
                analyticDelegate.analyticShowPromotion()
            }
            postRouteEvent(
                VasRouterEvent.VasPromotion(
                    promotionInitData = state.promotionInitData(),
                    openAfterPublish = state.isModal,
                    navigateBack = newState.navigateBack,
                )
            )
        }
        if (newState.changedPrice) {
            postEvent(VasServiceEvent.ChangedPrice())
        }
    }

    /**
     * In a trial flow the payment methods screen is skipped: Back is fired at once and nothing is
     * posted. Otherwise it either reloads the open screen or navigates to it. When the phone was
     * just changed, the confirmed number is sent from the state that acceptChangePhone updated.
     */
    private fun handlePaymentMethods(
        newState: State.PaymentMethods,
        curState: VasFlowState
    ) {
        if (curState.isTrial) {
            flow.stateMachine.transition(Event.Click.Back)
            return
        }
        if (newState.reload) {
            postEvent(PaymentTypeServiceEvent.Reload())
        } else {
            postRouteEvent(
                VasRouterEvent.VasPaymentType(
                    paymentMethodInitData(curState),
                    newState.navigateBack,
                    newState.isFreeBonusesPay
                )
            )
        }
        if (newState.changedPhone) {
            postEvent(PaymentTypeServiceEvent.ConfirmedPhone(curState.phoneNumber))
        }
    }

    /**
     * isFiltered comes from the single promotion flag, so a flow started for one promotion shows a
     * filtered list.
     */
    private fun VasFlowState.promotionInitData() = VasRouterEvent.PromotionInitData(
        product = product,
        isFiltered = isSinglePromoFlow,
        selectedPlaceId = selectedPlaceId,
        selectedPromotionTypeId = selectedPromotionTypeId,
        selectedAlias = selectedAlias
    )

    /**
     * Chooses among three mutually exclusive requests from the two flags. Free bonuses with a
     * bound card: pay with the card, then set the auto boost status. Free bonuses without a bound
     * card: get a payment URL, set the status, then pass the URL on. Neither flag: only set the
     * auto boost status.
     */
    private fun handleCreateBoost(
        baseKey: String,
        newState: State.CreateBoost,
        state: VasFlowState,
    ) {
        val vasInteractor = flow.vasInteractor
        val machine = flow.stateMachine
        // andThen starts the auto boost update only after the bound card payment completes. A
        // failed payment skips the update and goes to errorBindCardFlow.
        if (newState.isFreeBonusesPay && newState.isBoundCardPayment) {
            disp.addDisposable(
                key = "${baseKey}_free_bonuses_pay",
                disposable = vasInteractor.payBonusesByBindCard(
                    productId = state.product.productId,
                    cardId = state.cardId,
                ).andThen(
                    vasInteractor.setStatusAutoBoost(
                        productId = state.product.productId,
                        isEnabled = newState.isAutoRenewal,
                    )
                ).subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe(::loadingOnSubscribeFreeBonuses)
                    .doOnEvent(::loadingOffOnErrorBonusesFree)
                    .subscribe(
                        {
                            boostBonusesPaySuccess(machine, newState)
                        },
                        { e ->
                            errorBindCardFlow(machine, e)
                        }
                    )
            )
            return
        }

        // toSingleDefault(url) sets the auto boost status and still emits the URL, which
        // invokeOnSuccessFreeBonuses places in the BonusesPay event. It shares its key with the
        // bound card branch because only one of the two can run.
        if (newState.isFreeBonusesPay) {
            disp.addDisposable(
                key = "${baseKey}_free_bonuses_pay",
                disposable =
                vasInteractor
                    .payBonusesWithBindNewCard(productId = state.product.productId)
                    .flatMap { url ->
                        vasInteractor.setStatusAutoBoost(
                            productId = state.product.productId,
                            isEnabled = newState.isAutoRenewal,
                        ).toSingleDefault(url)
                    }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe(::loadingOnSubscribeBonuses)
                    .doOnEvent { url, e -> loadingOffOnErrorFreeBonuses(url, e) }
                    .subscribe(
                        {
                            invokeOnSuccessFreeBonuses(machine, newState, it)
                        },
                        { e ->
                            errorFreeBonusesFlow(machine, e)
                        }
                    )
            )
            return
        }

        // No bonuses are involved here. Only the auto renewal choice from the state is sent before
        // BoostCreated is fired.
        disp.addDisposable(
            key = "${baseKey}_create_autoboost",
            disposable =
            vasInteractor.setStatusAutoBoost(
                productId = state.product.productId,
                isEnabled = newState.isAutoRenewal,
            ).subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::loadingOnSubscribeCreateBoost)
                .doOnEvent(::loadingOffOnErrorCreateBoost)
                .subscribe(
                    {
                        boostCreatedSuccess(machine)
                    },
                    { e -> errorCreateBoostFlow(machine, e) }
                )
        )
    }

    /**
     * The payment request itself runs inside paymentsDelegate and is registered in disp. The URL
     * is built with forWebView false. The callbacks turn the outcome into PhonePay or Error on the
     * machine that was read before the call.
     */
    private fun payByPhone(
        curState: VasFlowState
    ) {
        val machine = flow.stateMachine
        paymentsDelegate.payByPhone(
            disDelegate = disp,
            eventsDelegate = this,
            url = buildPaymentUrl(curState, false),
            params = payPhoneParams(curState),
            successListener = {
                phonePaySuccess(machine)
            },
            errorListener = {
                phonePayError(machine)
            }
        )
    }

    /**
     * Wallet requisites that are missing or pending take priority: the wallet opens without forced
     * top up even when the coins would also fall short. Insufficient coins open it with forced top
     * up. Only otherwise is the wallet payment started. Inside with(flow.stateMachine), this is
     * the machine, so the interactor is passed as this@VasFlowInteractor.
     */
    private fun handlePayByWallet(
        curState: VasFlowState,
        newState: State.PayByWallet
    ) {
        if (curState.isWalletRequisitesPending || curState.isWalletRequisitesNone) {
            postEvent(
                VasRouterEvent.OpenWallet(needForcedFillUp = false)
            )
        } else if (newState.isInsufficientCoin) {
            postEvent(
                VasRouterEvent.OpenWallet(needForcedFillUp = true)
            )
        } else {
            with(flow.stateMachine) {
                paymentsDelegate.payByWallet(
                    disDelegate = disp,
                    eventsDelegate = this@VasFlowInteractor,
                    url = buildPaymentUrl(curState, false),
                    params = payWalletParams(curState),
                    successListener = {
                        walletPaySuccess(this)
                    },
                    errorListener = {
                        walletPayError(this)
                    }
                )
            }
        }
    }

    /**
     * Pays for the promotion id stored in the state. The paid id that the server returns replaces
     * it before PromotionPaid is fired. On failure only an Error event is posted; the machine
     * receives no event.
     */
    private fun handlePaidPromotion(baseKey: String, curState: VasFlowState) {
        val vasInteractor = flow.vasInteractor
        val machine = flow.stateMachine

        disp.addDisposable(
            key = "${baseKey}_paid_promotion",
            disposable =
            vasInteractor.paidPromotion(curState.promotionId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::loadingOnSubscribePaidPromotion)
                .doOnEvent(::loadingOffOnErrorPaidPromotion)
                .subscribe(
                    { promotionPaidId ->
                        promotionPaidSuccess(machine, promotionPaidId)
                    },
                    this::errorFinishHandler
                )
        )
    }

    private fun loadingOnSubscribePaidPromotion(disposable: Disposable) {
        postEvent(Loading(true))
    }

    /**
     * doOnEvent calls this on success and on error alike, so the loading shown at subscribe is
     * always hidden when the request ends. The same pairing holds for every loadingOn and
     * loadingOff helper in this class.
     */
    private fun loadingOffOnErrorPaidPromotion(promotionPaidId: String?, e: Throwable?) {
        postEvent(Loading(false))
    }

    /**
     * The new id is stored before the transition, because later steps such as buildPaymentUrl and
     * the waiting push check read promotionId from the state.
     */
    private fun promotionPaidSuccess(machine: StateMachine<State, Event, SideEffect>, promotionPaidId: String) {
        updateState { it.copy(promotionId = promotionPaidId) }
        machine.transition(Event.Success.PromotionPaid)
    }

    /**
     * Sent by handleCreatePromotion. The plan and place ids are the ones promote or buy placed in
     * the state.
     */
    private fun createPromotionParams(
        curState: VasFlowState
    ): CreatePromotionParams {
        return CreatePromotionParams(
            productId = curState.product.productId,
            selectedPromotionTypeId = curState.selectedPromotionTypeId,
            planId = curState.selectedPlanId,
            placeId = curState.selectedPlaceId,
            useBonus = curState.isBonusPayment,
            isTrial = curState.isTrial
        )
    }

    private fun boostCreatedSuccess(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(Event.Success.BoostCreated())
    }

    private fun walletPayError(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(
            Event.Error()
        )
    }

    private fun walletPaySuccess(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(
            Event.Success.WalletPay()
        )
    }

    /**
     * Pays with bonuses for the product, without a card, passing the stored search id. Success
     * fires BonusesPay with default arguments, and failure fires Error and posts the error.
     */
    private fun handleBonusesPay(baseKey: String, curState: VasFlowState) {
        val vasInteractor = flow.vasInteractor
        val machine = flow.stateMachine
        disp.addDisposable(
            key = "${baseKey}_bonuses_pay",
            disposable =
            vasInteractor.payByBonusesWithoutCard(curState.product.productId, curState.searchId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::loadingOnSubscribeBonuses)
                .doOnEvent(::loadingOffOnErrorBonuses)
                .subscribe(
                    {
                        transitionBonusesSuccess(machine)
                    },
                    { e -> errorFlowBonuses(machine, e) }
                )
        )
    }

    private fun loadingOnSubscribeBonuses(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun transitionBonusesSuccess(it: StateMachine<State, Event, SideEffect>) {
        it.transition(
            Event.Success.BonusesPay()
        )
    }

    private fun loadingOffOnErrorBonuses(e: Throwable?) {
        postEvent(Loading(false))
    }

    /**
     * The Error transition comes first, then the error event for the UI. The other error handlers
     * in this class follow the same order.
     */
    private fun errorFlowBonuses(machine: StateMachine<State, Event, SideEffect>, e: Throwable) {
        machine.transition(
            Event.Error()
        )
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    /**
     * zipWith subscribes to both requests, so the promotion is created and auto renewal is updated
     * together. Only the promotion id is kept. If either request fails, the pair fails and goes to
     * promotionCreateError. Auto renewal uses the selected promotion type id as its vas id.
     */
    private fun handleCreatePromotion(
        baseKey: String,
        newState: State.CreatePromotion,
        state: VasFlowState
    ) {
        val vasInteractor = flow.vasInteractor
        val machine = flow.stateMachine
        val autoRenewalCompletable = vasInteractor.updateAutoRenewal(
            isAutoRenewal = newState.isAutoRenewal,
            vasId = state.selectedPromotionTypeId,
            productId = state.product.productId,
        )
        val createPromotionSingle = vasInteractor.createPromotion(createPromotionParams(state))
        disp.addDisposable(
            key = "${baseKey}_create_promotion",
            disposable =
            createPromotionSingle
                .zipWith(autoRenewalCompletable.toSingleDefault(true)) { promotionId, _ -> promotionId }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::loadingOnSubscribePromotion)
                .doOnEvent(::loadingOffOnErrorPromotion)
                .subscribe(
                    { promotionId ->
                        promotionCreatedSuccess(machine, promotionId)
                    },
                    { e -> promotionCreateError(machine, e) }
                )
        )
    }

    /**
     * Stores the created id before PromotionCreated is fired, so later payment and waiting push
     * steps can read it.
     */
    private fun promotionCreatedSuccess(machine: StateMachine<State, Event, SideEffect>, promotionId: String) {
        updateState { it.copy(promotionId = promotionId) }
        analyticDelegate.analyticClickBuyPromotionType()
        machine.transition(Event.Success.PromotionCreated)
    }

    /**
     * A price change error becomes PriceChanged, carrying the server's title and message, which
     * onStateChanged later shows as a dialog. Any other error is fired as Error and also posted to
     * the UI.
     */
    private fun promotionCreateError(machine: StateMachine<State, Event, SideEffect>, e: Throwable) {
        if (isPriceChangeError(e)) {
            val exception = e as ServerDetailException
            val title = exception.title
            val message = exception.message!!
            machine.transition(Event.PriceChanged(title, message))
        } else {
            machine.transition(Event.Error())
            postEvent(com.selmetec.youla.presentation.events.Error(e))
        }
    }

    /**
     * Loads the default plan and payment type while it updates auto renewal. It then calls buy
     * with the server's selected items. buy accepts the call because the machine is still in
     * TrialPay. If either request fails, errorTrialFlow runs.
     */
    private fun handleTrialPay(baseKey: String, curState: VasFlowState, isAutoRenewal: Boolean) {
        val machine = flow.stateMachine
        val singleAutoRenewal =
            flow.vasInteractor.updateAutoRenewal(isAutoRenewal, curState.selectedPromotionTypeId, curState.product.productId)
                .toSingleDefault(true)
        disp.addDisposable(
            key = "${baseKey}_trial_pay",
            disposable = loadPaymentData("", false, "", false, null)
                .zipWith(singleAutoRenewal) { data, _ ->
                    data
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::loadingOnSubscribeTrial)
                .doOnEvent(::loadingOffOnErrorTrial)
                .subscribe(
                    { data ->
                        buy(
                            data.selectedPlan,
                            data.selectedPaymentType,
                            isAutoRenewal
                        )

                    },
                    { e ->
                        errorTrialFlow(machine, e)
                    }
                )
        )
    }

    private fun loadingOnSubscribeTrial(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun loadingOffOnErrorTrial(payment: PaymentsMethodsResultData?, e: Throwable?) {
        postEvent(Loading(false))
    }

    private fun errorTrialFlow(machine: StateMachine<State, Event, SideEffect>, e: Throwable) {
        machine.transition(Event.Error())
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    /**
     * A promotion is paid through the tariff promotion endpoint, using the stored plan, place and
     * checkbox. Anything else is paid as a tariff boost, using the auto renewal flag that came
     * with the state.
     */
    private fun handleTariffPay(
        baseKey: String,
        curState: VasFlowState,
        isAutoRenewal: Boolean
    ) {
        val vasInteractor = flow.vasInteractor
        val machine = flow.stateMachine
        val tariffPaySingle =
            if (curState.isPromotion) vasInteractor.payViaTariffPromotion(tariffPromotionParams(curState))
            else vasInteractor.payViaTariffBoost(productId = curState.product.productId, isAutoRenewalChecked = isAutoRenewal)
        disp.addDisposable(
            key = "${baseKey}_tariff_pay",
            disposable = tariffPaySingle.subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::loadingOnSubscribeTariff)
                .doOnEvent(::loadingOffOnErrorTariff)
                .subscribe(
                    {
                        tariffPaySuccess(machine)
                    },
                    { e ->
                        tariffPayError(machine, e)
                    }
                )
        )
    }

    /**
     * The popup image comes from the first non-empty URL, checking the promo image before the
     * promotion icon. Example: an empty promo image and a set icon give the icon URL, and the
     * hasPhoto flag becomes true. Any forState other than the two below throws
     * IllegalStateException from error().
     */
    private fun handleRequestPopup(
        newState: State.RequestPopupData,
        curState: VasFlowState,
    ) {
        val machine = flow.stateMachine
        val photoUrl = when {
            curState.productPromoImageUrl.isNotEmpty() -> curState.productPromoImageUrl
            curState.promotionIconUrl.isNotEmpty() -> curState.promotionIconUrl
            else -> ""
        }
        when (newState.forState) {
            // forState 13 loads the waiting popup, filled with the stored phone number, cost and
            // alias.
            13 -> {
                popupCardDelegate.loadWaitingPopup(
                    disposableDelegate = disp,
                    eventDelegate = this,
                    phone = curState.phoneNumber,
                    cost = curState.cost,
                    alias = curState.selectedAlias,
                    successListener = {
                        waitingPopupSuccess(machine)
                    },
                    errorListener = {
                        popupError(machine)
                    },
                )
            }

            // forState 12 loads the paid popup. The formatted product price is shown as the cost
            // text, and silent auto renewal is passed through from the state.
            12 -> {
                val cost = costFormatter.priceFormatter.format(curState.product.productPrice, curState.product.priceText)
                val data = PopupCardData(curState.product.productFirstImgUrl, photoUrl, cost, curState.product.productName, photoUrl.isNotEmpty())
                popupCardDelegate.loadPaidPopup(
                    disposableDelegate = disp,
                    eventDelegate = this,
                    productId = curState.product.productId,
                    alias = curState.selectedAlias,
                    hasSilentAutoRenewal = curState.hasSilentAutoRenewal,
                    popup = data,
                    successListener = {
                        popupDataSuccess(machine)
                    },
                    errorListener = {
                        popupPaidError(machine)
                    },
                )
            }

            else -> error("popup is not supported yet")
        }
    }

    private fun loadingOnSubscribeTariff(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun loadingOffOnErrorTariff(e: Throwable?) {
        postEvent(Loading(false))
    }

    private fun tariffPaySuccess(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(Event.Success.TariffPay)
    }

    private fun tariffPayError(machine: StateMachine<State, Event, SideEffect>, e: Throwable) {
        machine.transition(Event.Error())
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    private fun waitingPopupSuccess(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(Event.Success.WaitingPopupData())
    }

    private fun popupPaidError(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(Event.Error())
    }

    private fun popupError(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(Event.Error())
    }

    private fun popupDataSuccess(machine: StateMachine<State, Event, SideEffect>) {
        machine.transition(Event.Success.SuccessPopupData())
    }

    /**
     * The promotion icon is fetched before the web view opens, so the popup shown after payment
     * has its image. The route itself is posted only in webViewPaySuccess. A failure fires Error
     * and posts the error.
     */
    private fun handleWebView(
        baseKey: String,
        curState: VasFlowState,
        paymentUrl: String?,
    ) {
        val vasInteractor = flow.vasInteractor
        val machine = flow.stateMachine
        disp.addDisposable(
            key = "${baseKey}_web_view",
            disposable = vasInteractor.getVasPromotionIcon(
                product = curState.product,
                selectedAlias = curState.selectedAlias,
                isFilteredList = curState.isSinglePromoFlow,
                selectedPlaceId = curState.selectedPlaceId,
                selectedPromotionTypeId = curState.selectedPromotionTypeId,
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { url ->
                        webViewPaySuccess(paymentUrl, curState, url)
                    },
                    { e -> errorWebViewFlow(machine, e) },
                )
        )
    }

    private fun errorWebViewFlow(machine: StateMachine<State, Event, SideEffect>, e: Throwable) {
        machine.transition(Event.Error())
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    /**
     * The fetched icon URL is stored as the promo image, which handleRequestPopup then prefers. A
     * payment URL carried by the state wins. Without one, a URL is built, and it is marked for the
     * web view only when no card id is stored.
     */
    private fun webViewPaySuccess(
        paymentUrl: String?,
        curState: VasFlowState,
        url: String,
    ) {
        updateState { it.copy(productPromoImageUrl = url) }
        postRouteEvent(
            VasRouterEvent.VasPayWebView(
                url = paymentUrl
                    ?: buildPaymentUrl(curState, curState.cardId.isEmpty()),
            )
        )
    }

    /**
     * Posts the error only. The machine keeps its current state.
     */
    private fun errorFinishHandler(e: Throwable) {
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    /**
     * The wallet id is the one buy stored from the selected payment type.
     */
    private fun payWalletParams(curState: VasFlowState): PayWalletParams {
        return PayWalletParams(
            walletId = curState.walletId,
            useBonus = curState.isBonusPayment
        )
    }

    /**
     * Phone, cost and bonus flag are the values buy merged into the state just before the machine
     * moved to phone payment.
     */
    private fun payPhoneParams(curState: VasFlowState): PayPhoneParams {
        return PayPhoneParams(
            curState.phoneNumber,
            curState.cost,
            curState.isBonusPayment
        )
    }

    /**
     * Fills the payment methods screen with the auto renewal texts that copyWithPromotionClick
     * stored when the promotion was clicked.
     */
    private fun paymentMethodInitData(curState: VasFlowState): VasRouterEvent.PaymentMethodInitData {
        return VasRouterEvent.PaymentMethodInitData(
            phoneNumber = curState.phoneNumber,
            isPromotion = curState.isPromotion,
            isAutoRenewalEnabled = curState.isAutoRenewalEnabled,
            isAutoRenewalChecked = curState.isAutoRenewalChecked,
            titleHelpAutoRenewal = curState.titleHelpAutoRenewal,
            descriptionHelpAutoRenewal = curState.descriptionHelpAutoRenewal,
            titleAutoRenewal = curState.titleAutoRenewal,
            descriptionAutoRenewal = curState.descriptionAutoRenewal,
            iconUrl = curState.promotionIconUrl,
            alias = curState.selectedAlias,
        )
    }

    /**
     * Same ids as createPromotionParams, but it sends the auto renewal checkbox instead of the
     * bonus and trial flags.
     */
    private fun tariffPromotionParams(curState: VasFlowState): TariffPromotionParams {
        return TariffPromotionParams(
            productId = curState.product.productId,
            selectedPromotionTypeId = curState.selectedPromotionTypeId,
            planId = curState.selectedPlanId,
            placeId = curState.selectedPlaceId,
            isAutoRenewalChecked = curState.isAutoRenewalChecked
        )
    }

    /**
     * A stored card id turns the payment into a bound card payment. needRbUrl goes to the builder
     * as forWebView, so phone and wallet payments pass false, and the web view passes true only
     * when no card is bound.
     */
    private fun buildPaymentUrl(curState: VasFlowState, needRbUrl: Boolean): String {
        return PaymentUrlBuilder(
            apiUrlProvider = apiUrlProvider,
            type = curState.selectedAlias,
            paymentMethod = curState.paymentMethod,
            productId = curState.product.productId,
            promotionId = curState.promotionId,
            isBoundPay = curState.cardId.isNotEmpty(),
            cardId = curState.cardId,
            useBonus = curState.isBonusPayment,
            forWebView = needRbUrl,
        ).build()
    }

    /**
     * The alias is read when the callback runs, not when payByPhone was called, so the promotion
     * flag reflects the state at that moment.
     */
    private fun phonePaySuccess(it: StateMachine<State, Event, SideEffect>) {
        it.transition(
            Event.Success.PhonePay(
                VasContract.ALIAS.isPromotion(
                    holderRef.get().state.selectedAlias
                )
            )
        )
    }

    private fun phonePayError(it: StateMachine<State, Event, SideEffect>) {
        it.transition(Event.Error())
    }

    private fun loadingOnSubscribePromotion(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun loadingOnSubscribeCreateBoost(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun loadingOffOnErrorCreateBoost(e: Throwable?) {
        postEvent(Loading(false))
    }

    private fun loadingOffOnErrorPromotion(promotionPaidId: String?, e: Throwable?) {
        postEvent(Loading(false))
    }

    private fun loadingOnSubscribeFreeBonuses(d: Disposable) {
        postEvent(Loading(true))
    }

    private fun loadingOffOnErrorFreeBonuses(url: String?, e: Throwable?) {
        postEvent(Loading(false))
    }

    private fun loadingOffOnErrorBonusesFree(e: Throwable?) {
        postEvent(Loading(false))
    }

    private fun boostBonusesPaySuccess(
        machine: StateMachine<State, Event, SideEffect>,
        newState: State.CreateBoost,
    ) {
        machine.transition(
            Event.Success.BonusesPay(isBoundCardPayment = newState.isBoundCardPayment)
        )
    }

    private fun invokeOnSuccessFreeBonuses(
        machine: StateMachine<State, Event, SideEffect>,
        newState: State.CreateBoost,
        it: String,
    ) {
        machine.transition(
            Event.Success.BonusesPay(
                isBoundCardPayment = newState.isBoundCardPayment,
                paymentUrl = it,
            )
        )
    }

    private fun errorBindCardFlow(
        machine: StateMachine<State, Event, SideEffect>,
        e: Throwable,
    ) {
        machine.transition(
            Event.Error()
        )
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    private fun errorFreeBonusesFlow(machine: StateMachine<State, Event, SideEffect>, e: Throwable) {
        machine.transition(
            Event.Error()
        )
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    private fun errorCreateBoostFlow(
        machine: StateMachine<State, Event, SideEffect>,
        e: Throwable
    ) {
        machine.transition(Event.Error())
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    /**
     * Reuses the machine of a live holder, if there is one, instead of asking the provider. The
     * machine is rebuilt to start from the saved state, and then startStateMachine installs the
     * restored flow state and subscribes again.
     */
    private fun restoreFlow(
        state: VasFlowState,
        flowState: State,
    ) {
        val currentFlow = holderRef.get()?.flow
        var flow = if (currentFlow != null) currentFlow else {
            flowStateMachineFactory.get()
        }
        flow.recreateStateMachine(flowState)
        startStateMachine(flow, state)
    }

    /**
     * With no flow, an empty route is posted so the screen can close on its own. An attached popup
     * handler takes the press next. Only then is Back sent to the machine.
     */
    override fun back() {
        if (!flowActive.get()) {
            postRouteEvent(BaseRouteEvent.Empty())
            return
        }
        if (backHandlerRef.get() != null) {
            handlePopupBack()
            return
        }
        flow.stateMachine.transition(Event.Click.Back)
    }

    override fun close() {
        if (!flowActive.get()) return
        flow.stateMachine.transition(Event.Click.Close())
    }

    /**
     * The promotion flag is computed from the alias, so the machine can choose its next step after
     * a web payment.
     */
    override fun successWebPay() {
        if (!flowActive.get()) return
        val isPromotion = VasContract.ALIAS.isPromotion(holderRef.get().state.selectedAlias)
        flow.stateMachine.transition(Event.Success.WebViewPay(isPromotion))
    }

    /**
     * Accepted only in PaymentMethods or TrialPay. If both the plan and the payment type are null,
     * it logs and goes back. Otherwise the selection is merged into the state and PaymentMethod is
     * fired. Sentinels used: a cost of -1 keeps the stored cost, a missing payment method is
     * stored as -1, and missing wallet coins count as 0.
     */
    override fun buy(
        selectedPlanItem: VasPlanItemMeta?,
        selectedPaymentType: VasPaymentTypeMeta?,
        isVasAutoRenewalEnabled: Boolean,
    ) {
        if (!flowActive.get()) return
        val machineState = flow.stateMachine.state
        if (machineState !is State.PaymentMethods && machineState !is State.TrialPay) return
        val curState = holderRef.get().state
        if (selectedPaymentType == null && selectedPlanItem == null) {
            Timber.e("Selected Plan and Payment is null, productId:" + curState.product.productId)
            flow.stateMachine.transition(Event.Click.Back)
            return
        }
        val buyData = BuyClickAdditionalData(
            selectedPlanId = selectedPlanItem?.planId.orEmpty(),
            selectedPlaceId = selectedPlanItem?.placeId.orEmpty(),
            cost = selectedPlanItem?.cost ?: -1L,
            phoneNumber = curState.phoneNumber.orOther(selectedPaymentType?.phoneNumber.orEmpty()),
            paymentMethod = selectedPaymentType?.paymentMethodType,
            cardId = selectedPaymentType?.cardId.orEmpty(),
            walletId = selectedPaymentType?.walletId.orEmpty(),
            walletCoins = selectedPaymentType?.walletCoins ?: 0L,
            analyticsCosts = selectedPlanItem?.analyticCosts,
            analyticRbCode = selectedPlanItem?.rbCode,
        )
        updateState {
            it.copy(
                selectedPlanId = buyData.selectedPlanId,
                selectedPlaceId = buyData.selectedPlaceId,
                cost = if (buyData.cost != -1L) buyData.cost else it.cost,
                paymentMethod = buyData.paymentMethod ?: -1,
                phoneNumber = it.phoneNumber.orOther(buyData.phoneNumber),
                cardId = buyData.cardId,
                walletId = buyData.walletId,
                isWalletRequisitesNone = selectedPaymentType?.isWalletRequisitesNone ?: false,
                isWalletRequisitesPending = selectedPaymentType?.isWalletRequisitesPending ?: false,
                analyticsCostData = buyData.analyticsCosts ?: it.analyticsCostData,
                analyticRbCode = buyData.analyticRbCode,
            )
        }
        // These values are read after updateState, so they reflect the merged state. Example:
        // walletCoins 0 against a stored cost of 100 gives isInsufficientCoin true, which
        // handlePayByWallet later turns into a forced top up.
        val paymentMethod = holderRef.get().state.paymentMethod
        val isInsufficientCoin = buyData.walletCoins < holderRef.get().state.cost
        // Only boosts report the buy click here. Promotions report theirs when createPromotion
        // succeeds.
        if (!holderRef.get().state.isPromotion) {
            analyticDelegate.analyticClickBuyBoostType()
        }
        val machine = flow.stateMachine
        // A non-empty card id means a bound card, the same rule that buildPaymentUrl applies.
        val isBoundCardPayment = buyData.cardId.isNotEmpty()
        val selectedAlias = holderRef.get().state.selectedAlias
        machine.transition(
            Event.Click.PaymentMethod(
                isBoundCardPayment,
                selectedAlias,
                paymentMethod,
                isInsufficientCoin,
                isVasAutoRenewalEnabled
            )
        )
    }

    /**
     * Declining a retry is fired as an Error event, the same event a failed request produces.
     */
    override fun cancelRetry() {
        if (!flowActive.get()) return
        with(holderRef.get()) {
            flow.stateMachine.transition(Event.Error())
        }
    }

    override fun retry() {
        if (!flowActive.get()) return
        with(holderRef.get()) {
            flow.stateMachine.transition(Event.Click.Retry)
        }
    }

    override fun requestChangePhoneNumber(phone: String) {
        if (!flowActive.get()) return
        with(holderRef.get()) {
            flow.stateMachine.transition(Event.Click.EditPhone(phone))
        }
    }

    /**
     * Only stores the number, with no flowActive check and no transition. acceptChangePhone is the
     * one that also moves the machine.
     */
    override fun updatePhoneNumber(phone: String) {
        updateState {
            it.copy(phoneNumber = phone)
        }
    }

    override fun cancelChangePhone() {
        if (!flowActive.get()) return
        with(holderRef.get()) {
            flow.stateMachine.transition(Event.Click.Back)
        }
    }

    /**
     * The number is stored before PhoneConfirmed, so handlePaymentMethods sends the new number in
     * its confirmed phone event.
     */
    override fun acceptChangePhone(phone: String) {
        if (!flowActive.get()) return
        updateState {
            it.copy(phoneNumber = phone)
        }
        with(flow.stateMachine) {
            transition(Event.Success.PhoneConfirmed)
        }
    }

    fun acceptChangePriceCreatePromotion() {
        if (!flowActive.get()) return
        with(flow.stateMachine) {
            transition(Event.Click.Ok)
        }
    }

    fun cancelChangePriceCreatePromotion() {
        if (!flowActive.get()) return
        with(flow.stateMachine) {
            transition(Event.Error())
        }
    }

    /**
     * Switches bonus payment off, then replays Promote from the promotion fields stored in the
     * state. state was read before the update, but the bonus flag is not among the fields it
     * sends.
     */
    fun acceptInsufficientBonus() {
        if (!flowActive.get()) return
        val state = holderRef.get().state
        updateState {
            it.copy(isBonusPayment = false)
        }
        with(flow.stateMachine) {
            transition(
                Event.Click.Promote(
                    isTrialEnabled = state.isTrialEnabled,
                    isTrial = state.isTrial,
                    trialTitle = state.promotionTitle,
                    trialDescription = state.promotionDescription,
                    descriptionRenewalDisabled = state.promotionDescriptionRenewalDisabled,
                    iconUrl = state.promotionIconUrl,
                    promotionName = state.promotionName,
                    promotionType = state.selectedPromotionTypeId,
                    promotionButtonText = state.promotionButtonText,
                    promotionButtonTextSecondary = state.promotionButtonTextRenewalDisabled,
                    isAutoRenewalChecked = state.isAutoRenewalChecked,
                    titleAutoRenewal = state.titleAutoRenewal,
                    descriptionAutoRenewal = state.descriptionAutoRenewal,
                    titleHelpAutoRenewal = state.titleHelpAutoRenewal,
                    descriptionHelpAutoRenewal = state.descriptionHelpAutoRenewal,
                    priceText = state.promotionPriceText,
                )
            )
        }
    }

    fun cancelInsufficientBonus() {
        if (!flowActive.get()) return
        with(holderRef.get()) {
            flow.stateMachine.transition(Event.Click.Back)
        }
    }

    /**
     * When payment goes through the tariff and the alias is not a tariff boost, the confirm dialog
     * is dismissed with Back and the auto renewal sheet is shown instead. Any other case confirms
     * with Ok. The analytics click is recorded in both cases.
     */
    fun acceptConfirmPay() {
        if (!flowActive.get()) return
        val state = holderRef.get().state
        analyticDelegate.clickConfirmPayPromotion()
        if (state.useTariffForPayment &&
            !VasContract.ALIAS.isTariffBoost(state.selectedAlias)
        ) {
            cancelConfirmPay()
            postEvent(
                VasAutoRenewalServiceEvent.AutoRenewalBottomSheet(
                    iconUrl = state.promotionIconUrl,
                    title = state.promotionTitle,
                    description = state.promotionDescription,
                    descriptionRenewalDisabled = state.promotionDescriptionRenewalDisabled,
                    buttonText = state.promotionButtonText,
                    buttonTextSecondary = state.promotionButtonTextRenewalDisabled,
                    promotionName = state.promotionName,
                    promotionType = holderRef.get().state.selectedPromotionTypeId,
                    isTrial = state.isTrial,
                    isAutoRenewalChecked = state.isAutoRenewalChecked,
                    priceText = state.promotionPriceText,
                    titleAutoRenewal = state.titleAutoRenewal,
                    descriptionAutoRenewal = state.descriptionAutoRenewal,
                    titleHelpAutoRenewal = state.titleHelpAutoRenewal,
                    descriptionHelpAutoRenewal = state.descriptionHelpAutoRenewal,
                )
            )
            return
        }
        with(flow.stateMachine) {
            transition(Event.Click.Ok)
        }
    }

    fun cancelConfirmPay() {
        if (!flowActive.get()) return
        with(flow.stateMachine) {
            transition(Event.Click.Back)
        }
    }

    /**
     * Clears the checkbox and the silent flag, so the addition tariff route built later gets
     * neither.
     */
    fun resetTariffVasAutoRenewal() {
        updateState {
            it.copy(
                isAutoRenewalChecked = false,
                hasSilentAutoRenewal = null
            )
        }
    }

    override fun autoRenewalCheckedChange(isVasAutoRenewalEnabled: Boolean) {
        analyticDelegate.setAutoProlongationOnPayVas(isVasAutoRenewalEnabled)
    }

    /**
     * The silent flag is true only when the checkbox is checked but hidden. Example: checked and
     * hidden gives true, checked and visible gives null, unchecked gives null. handlePromoClick
     * then sends null instead of the checkbox value.
     */
    fun updateTariffVasSilentAutoRenewal(isChecked: Boolean, isVisible: Boolean) {
        updateState {
            it.copy(
                isAutoRenewalChecked = isChecked,
                hasSilentAutoRenewal = if (!isVisible && isChecked) true else null
            )
        }
    }

    /**
     * Adds the stored checkbox to the detail click. onStateChanged turns the resulting
     * AdditionCheck state into a route.
     */
    fun openAboutTariffClick(productId: String, tariffId: String, vasAlias: String, addSize: Int?) {
        if (!flowActive.get()) return
        val isAutoRenewalChecked = holderRef.get().state.isAutoRenewalChecked
        with(flow.stateMachine) {
            transition(
                Event.Click.DetailAboutTariff(
                    productId = productId,
                    tariffId = tariffId,
                    vasAlias = vasAlias,
                    isAutoRenewalChecked = isAutoRenewalChecked,
                    addSize = addSize,
                )
            )
        }
    }

    /**
     * Reports the list checkbox and stores it. copyWithPromotionClick keeps this value for tariff
     * payments instead of the one in the clicked item.
     */
    fun updateTariffVasAutoRenewal(isChecked: Boolean, meta: VasPromotionItemMeta) {
        analyticDelegate.setAutoProlongationOnVasList(isChecked, meta)
        updateState {
            it.copy(
                isAutoRenewalChecked = isChecked
            )
        }
    }

    fun showVasDetails(item: VasPromotionItem) {
        postEvent(VasServiceEvent.ShowVasDetails(vasDetailsMapper.map(item)))
    }

    /**
     * Accepted only while the list is shown. It derives flags from the clicked item, stores the
     * click in the state, reports analytics, and takes the first matching branch below.
     * insufficientBonus means paying a zero-cost paid boost with bonuses. needConfirmPay holds
     * when that is true or the tariff pays, as long as it is neither a tariff payment nor an auto
     * boost.
     */
    fun promote(data: PromoClickAdditionalData) {
        if (!flowActive.get() || flow.stateMachine.state !is State.VasList) return

        val tariffPayment = data.meta.isTariffPayment
        val useTariffForPayment = data.meta.useTariffForPayment
        val insufficientBonus =
            data.isBonusPayment && data.meta.isBoost &&
                data.meta.isZeroCost && VasContract.ALIAS.isPaidBoost(data.selectedAlias)
        val isAutoBoost = data.meta.isBoost && data.meta.isAutoRenewalEnabled
        val needConfirmPay =
            (insufficientBonus || useTariffForPayment) && !tariffPayment && !isAutoBoost
        val insufficientPayment =
            !data.meta.canUseBonuses && data.isBonusPayment && data.meta.isBoost
        // -1 keeps the stored cost. Example: a bonus payment of a zero-cost paid boost whose
        // bonuses can be used gives insufficientBonus true and insufficientPayment false, so -1. A
        // plain boost with no bonuses and no tariff takes its finalPrice.
        val tariffPrice: Long =
            if (!insufficientPayment && (insufficientBonus || useTariffForPayment) ||
                data.meta !is VasPromotionItemMeta.Boost
            ) {
                -1L
            } else {
                (data.meta as VasPromotionItemMeta.Boost).finalPrice
            }
        // Plan and place ids come from the item only when a Promotion is paid through the tariff.
        // Otherwise empty strings go to copyWithPromotionClick, which merges them with the current
        // ids through orOther.
        val tariffPlanId: String
        val tariffPlaceId: String
        if (useTariffForPayment && data.meta is VasPromotionItemMeta.Promotion) {
            tariffPlanId = (data.meta as VasPromotionItemMeta.Promotion).tariffPlanId
            tariffPlaceId = (data.meta as VasPromotionItemMeta.Promotion).tariffPlaceId
        } else {
            tariffPlanId = ""
            tariffPlaceId = ""
        }
        updateState { curState ->
            copyWithPromotionClick(
                data,
                tariffPrice,
                insufficientBonus,
                needConfirmPay,
                tariffPlanId,
                tariffPlaceId,
                tariffPayment,
                curState,
            )
        }

        // The confirm path reports that its alert was shown. Every other branch reports the
        // promote click with the item's click type.
        if (needConfirmPay) {
            analyticDelegate.analyticShowConfirmPayAlert()
        } else {
            analyticDelegate.analyticPromote(data.analyticClickType)
        }

        when {
            needConfirmPay -> {
                flow.stateMachine.transition(
                    Event.RequestConfirmPay(
                        isTariffPay = useTariffForPayment,
                        title = data.meta.alertConfirmPayTitle,
                        message = data.meta.alertConfirmPayMessage,
                        promotionName = data.meta.promotionName,
                        regionName = data.meta.regionName,
                        promotionInTariffCount = data.meta.availablePromotionInTariffCount,
                        alias = data.meta.alias,
                        promotionType = data.meta.id,
                        iconUrl = data.meta.iconUrl,
                        promotionTitle = data.meta.promotionTitle,
                        promotionDescription = data.meta.promotionDescription,
                        promotionButtonText = data.meta.promotionButtonText,
                        promotionButtonTextSecondary = data.meta.promotionButtonTextRenewalDisabled,
                        promotionDescriptionRenewalDisabled = data.meta.promotionDescriptionRenewalDisabled,
                        isAutoRenewalChecked = data.meta.isAutoRenewalChecked,
                        priceText = data.meta.promotionPrice,
                        shouldPayByBonusesWithoutCard = shouldPromoteAutoBoost(),
                    )
                )
            }

            // The insufficient bonus dialog texts come from the Boost item's alert fields.
            insufficientPayment -> {
                val bonusMeta = (data.meta as VasPromotionItemMeta.Boost)
                flow.stateMachine.transition(
                    Event.InsufficientBonus(
                        title = bonusMeta.alertInsufficientBonusTitle,
                        message = bonusMeta.alertInsufficientBonusMessage,
                        costBtn = bonusMeta.alertInsufficientBonusCost,
                    )
                )
            }

            // A use-boost alias always goes through the tariff path, whatever useTariffForPayment
            // says.
            VasContract.ALIAS.isUseBoost(data.meta.alias) ->
                handlePromoClick(
                    useTariffForPayment = true,
                    data = data,
                    isAdditionAvailable = data.meta.isAdditionAvailable
                )

            tariffPayment ->
                handlePromoClick(
                    useTariffForPayment = useTariffForPayment,
                    data = data,
                    isAdditionAvailable = data.meta.isAdditionAvailable
                )

            // Zero-cost bonus payment with no confirmation needed. The AB flags decide whether to
            // pay with bonuses without a card.
            insufficientBonus ->
                flow.stateMachine.transition(Event.Intention.BonusesPay(shouldPayByBonusesWithoutCard = shouldPromoteAutoBoost()))
            // A forced trial pays straight away with auto renewal on, skipping the sheet and the
            // promote step.
            data.meta.isTrialForcedPay -> {
                flow.stateMachine.transition(
                    Event.Intention.Pay(
                        isAutoRenewal = true,
                        isTrial = data.meta.isTrial
                    )
                )
            }
            // An enabled trial shows the auto renewal sheet first. The machine is not moved here.
            data.meta.isTrial && data.meta.isTrialEnabled -> {
                postEvent(
                    VasAutoRenewalServiceEvent.AutoRenewalBottomSheet(
                        iconUrl = data.meta.iconUrl,
                        title = data.meta.promotionTitle,
                        description = data.meta.promotionDescription,
                        descriptionRenewalDisabled = data.meta.promotionDescriptionRenewalDisabled,
                        buttonText = data.meta.promotionButtonText,
                        buttonTextSecondary = data.meta.promotionButtonTextRenewalDisabled,
                        promotionName = data.meta.promotionName,
                        promotionType = holderRef.get().state.selectedPromotionTypeId,
                        isTrial = data.meta.isTrial,
                        isAutoRenewalChecked = data.meta.isAutoRenewalChecked,
                        priceText = data.meta.promotionPrice,
                        titleAutoRenewal = data.meta.titleAutoRenewal,
                        descriptionAutoRenewal = data.meta.descriptionAutoRenewal,
                        titleHelpAutoRenewal = data.meta.titleHelpAutoRenewal,
                        descriptionHelpAutoRenewal = data.meta.descriptionHelpAutoRenewal,
                    )
                )
            }
            else -> {
                flow.stateMachine.transition(
                    Event.Click.Promote(
                        isTrialEnabled = data.meta.isTrialEnabled,
                        isTrial = data.meta.isTrial,
                        trialTitle = data.meta.promotionTitle,
                        trialDescription = data.meta.promotionDescription,
                        descriptionRenewalDisabled = data.meta.promotionDescriptionRenewalDisabled,
                        iconUrl = data.meta.iconUrl,
                        promotionName = data.meta.promotionName,
                        promotionType = holderRef.get().state.selectedPromotionTypeId,
                        promotionButtonText = data.meta.promotionButtonText,
                        promotionButtonTextSecondary = data.meta.promotionButtonTextRenewalDisabled,
                        isAutoRenewalChecked = data.meta.isAutoRenewalChecked,
                        titleAutoRenewal = data.meta.titleAutoRenewal,
                        descriptionAutoRenewal = data.meta.descriptionAutoRenewal,
                        titleHelpAutoRenewal = data.meta.titleHelpAutoRenewal,
                        descriptionHelpAutoRenewal = data.meta.descriptionHelpAutoRenewal,
                        priceText = data.meta.promotionPrice,
                    )
                )
            }
        }
    }

    /**
     * Builds the state for a clicked item. The flow key, plan and place ids, cost and auto renewal
     * checkbox are merged with the current state; every other promotion field is taken from the
     * item. Example: a flow key p1 with a new alias b becomes p1_b, and a second click on b keeps
     * p1_b.
     */
    private fun copyWithPromotionClick(
        data: PromoClickAdditionalData,
        tariffPrice: Long,
        insufficientBonus: Boolean,
        needConfirmPay: Boolean,
        tariffPlanId: String,
        tariffPlaceId: String,
        tariffPayment: Boolean,
        curState: VasFlowState,
    ): VasFlowState {
        // a different alias gets its own flow key
        val flowKey = if (curState.selectedAlias == data.selectedAlias) {
            curState.flowKey
        } else {
            curState.flowKey + "_" + data.selectedAlias
        }
        val analyticsCostData = AnalyticsCostData(
            data.meta.analyticCosts.discount,
            data.meta.analyticCosts.cost,
            data.meta.analyticCosts.costOrigin,
            data.meta.analyticCosts.costBonus
        )
        // The bonus and confirm paths replace the item's auto renewal description with a resource
        // text that includes the bonus cost. The normal path keeps the item's own text.
        val descriptionAutoRenewal = if (!insufficientBonus && !needConfirmPay) {
            data.meta.descriptionAutoRenewal
        } else {
            resourceProvider.getString(
                R.string.vas_boost_free_bonuses_pay_auto_renewal_description_text,
                data.meta.analyticCosts.costBonus
            )
        }
        // For a tariff payment the checkbox keeps the value set from the list, through
        // updateTariffVasAutoRenewal. Otherwise it follows the clicked item.
        return curState.copy(
            flowKey = flowKey,
            selectedAlias = data.selectedAlias,
            selectedPromotionTypeId = data.selectedAliasId,
            isBonusPayment = data.isBonusPayment,
            useTariffForPayment = data.meta.useTariffForPayment,
            selectedPlanId = tariffPlanId.orOther(curState.selectedPlanId),
            selectedPlaceId = tariffPlaceId.orOther(curState.selectedPlaceId),
            cost = if (tariffPrice != -1L) tariffPrice else curState.cost,
            analyticsCostData = analyticsCostData,
            isFullVasList = !alertManagerProvider.isCompactViewVasList(),
            promotionName = data.meta.promotionName,
            promotionIconUrl = data.meta.iconUrl,
            isTrialEnabled = data.meta.isTrialEnabled,
            isTrial = data.meta.isTrial,
            promotionTitle = data.meta.promotionTitle,
            promotionDescription = data.meta.promotionDescription,
            promotionDescriptionRenewalDisabled = data.meta.promotionDescriptionRenewalDisabled,
            promotionButtonText = data.meta.promotionButtonText,
            promotionButtonTextRenewalDisabled = data.meta.promotionButtonTextRenewalDisabled,
            isAutoRenewalChecked = if (tariffPayment) curState.isAutoRenewalChecked else data.meta.isAutoRenewalChecked,
            isAutoRenewalEnabled = data.meta.isAutoRenewalEnabled,
            titleAutoRenewal = data.meta.titleAutoRenewal,
            descriptionAutoRenewal = descriptionAutoRenewal,
            titleHelpAutoRenewal = data.meta.titleHelpAutoRenewal,
            descriptionHelpAutoRenewal = data.meta.descriptionHelpAutoRenewal,
        )
    }

    /**
     * Both flags come from the cached AB config. The result is false only when both are on.
     * Example: true and true gives false; any false gives true.
     */
    private fun shouldPromoteAutoBoost(): Boolean {
        val boostAutoboostByFreeboostEnabled =
            abConfigProvider.provideAbTestConfigCached().tests.boostAutoboostByFreeboostEnabled
        val boostRequireBindingCardByFreeboost =
            abConfigProvider.provideAbTestConfigCached().tests.boostRequireBindingCardByFreeboost
        return !boostAutoboostByFreeboostEnabled || !boostRequireBindingCardByFreeboost
    }

    /**
     * isTariffAvailable requires the item to allow additions and to have a tariff promotion or
     * tariff boost alias. The tariff path pays at once or shows the auto renewal sheet. The other
     * path opens the addition tariff screen, or fails the flow when no tariff is available.
     */
    private fun handlePromoClick(
        useTariffForPayment: Boolean,
        data: PromoClickAdditionalData,
        isAdditionAvailable: Boolean
    ) {
        val curState = holderRef.get().state
        val isTariffAvailable = isAdditionAvailable &&
            (
                VasContract.ALIAS.isTariffPromotion(data.meta.alias) ||
                    VasContract.ALIAS.isTariffBoost(data.meta.alias)
                )

        if (useTariffForPayment) {
            when {
                // A boost without auto renewal is paid at once with auto renewal off.
                data.meta is VasPromotionItemMeta.Boost &&
                    !(data.meta as VasPromotionItemMeta.Boost).isAutoRenewalEnabled -> {
                    payFromAutoRenewal(false)
                }

                // An available tariff is paid with the checkbox stored in the state.
                isTariffAvailable -> {
                    payFromAutoRenewal(curState.isAutoRenewalChecked)
                }

                else -> {
                    postEvent(
                        VasAutoRenewalServiceEvent.AutoRenewalBottomSheet(
                            iconUrl = data.meta.iconUrl,
                            title = data.meta.promotionTitle,
                            description = data.meta.promotionDescription,
                            descriptionRenewalDisabled = data.meta.promotionDescriptionRenewalDisabled,
                            buttonText = data.meta.promotionButtonText,
                            buttonTextSecondary = data.meta.promotionButtonTextRenewalDisabled,
                            promotionName = data.meta.promotionName,
                            promotionType = holderRef.get().state.selectedPromotionTypeId,
                            isTrial = data.meta.isTrial,
                            isAutoRenewalChecked = data.meta.isAutoRenewalChecked,
                            priceText = data.meta.promotionPrice,
                            titleAutoRenewal = data.meta.titleAutoRenewal,
                            descriptionAutoRenewal = data.meta.descriptionAutoRenewal,
                            titleHelpAutoRenewal = data.meta.titleHelpAutoRenewal,
                            descriptionHelpAutoRenewal = data.meta.descriptionHelpAutoRenewal,
                        )
                    )
                }
            }
        } else {
            // Nothing is posted when the item has no tariff id, so the click then has no effect.
            if (isTariffAvailable) {
                // The silent flag takes over from the checkbox. Example: a silent flag of true
                // sends null; a false or null flag sends the checkbox value.
                val hasSilent = if (curState.hasSilentAutoRenewal == true) null else curState.isAutoRenewalChecked
                data.meta.tariffId?.let { tariffId ->
                    postRouteEvent(
                        VasRouterEvent.AdditionTariff(
                            alias = data.meta.alias,
                            tariffId = tariffId,
                            categorySlug = data.meta.categorySlug.orEmpty(),
                            geoType = data.meta.geoType.orEmpty(),
                            productId = data.meta.productId,
                            additionFlowData = AdditionLiteFlowData(
                                tariffId = data.meta.tariffId.orEmpty(),
                                productId = data.meta.productId,
                                alias = data.meta.alias,
                                addSize = data.meta.addSize,
                                isAutoRenewalChecked = hasSilent,
                                hasSilentAutoRenewal = curState.hasSilentAutoRenewal,
                                buyPromotionAnalyticsParams = curState.buildShowByPromotionParams().toString(),
                                price = data.meta.tariffNextPrice,
                                cardId = null,
                            ),
                            popupSupportData = PaidPopupSupportData(
                                title = costFormatter.priceFormatter.format(
                                    curState.product.productPrice,
                                    curState.product.priceText
                                ),
                                message = curState.product.productName,
                                vasPromoImageUrl = data.meta.productImageUrl,
                                imageUrl = data.meta.iconUrl,
                                alias = data.meta.alias,
                            ),
                            needPayImmediately = data.meta.showPayBottomSheet,
                            payButtonText = curState.promotionButtonText,
                        )
                    )
                    // The empty route follows the addition tariff route, so that route is not the
                    // last one posted.
                    postRouteEvent(BaseRouteEvent.Empty())
                }
            } else {
                // No tariff is available: Error is fired, and a ServerDetailException is posted
                // whose detail is the localized tariff error text.
                flow.stateMachine.transition(Event.Error())
                postEvent(
                    com.selmetec.youla.presentation.events.Error(
                        ServerDetailException(
                            JSONObject().put(
                                "detail",
                                resourceProvider.getString(com.selmetec.youla.features.vas.R.string.vas_throwable_tariff)
                            )
                        )
                    )
                )
            }
        }

    }

    /**
     * Trial is turned on only when the trial is enabled and auto renewal is chosen. Example:
     * enabled with auto renewal off gives isTrial false. curState was read before the update, so
     * the Pay intention gets the trial-enabled flag, not the new isTrial.
     */
    fun payFromAutoRenewal(isAutoRenewal: Boolean) {
        val curState = holderRef.get().state
        updateState {
            it.copy(
                isTrial = curState.isTrialEnabled && isAutoRenewal,
                isAutoRenewalChecked = isAutoRenewal
            )
        }

        flow.stateMachine.transition(Event.Intention.Pay(isAutoRenewal, curState.isTrialEnabled))
    }

    /**
     * Public entry for ending the flow. It goes through the same teardown as a Finish state.
     */
    fun closeFlow(isFlowCancelled: Boolean) {
        finishFlow(isFlowCancelled)
    }

    /**
     * Maps the current state and swaps in a holder with the same machine and the new state, then
     * mirrors the state into analyticDelegate. The holder is read before the lock, and a holder
     * must already exist.
     */
    private fun updateState(map: (VasFlowState) -> VasFlowState) {
        val curHolder = holderRef.get()
        val curState = curHolder.state
        synchronized(this) {
            val newState = map(curState)
            val newHolder = curHolder.copy(state = newState)
            holderRef.getAndSet(newHolder)
            analyticDelegate.curState = newState
        }
    }

    /**
     * An immutable pair, so updateState replaces the whole holder with copy instead of changing
     * its fields.
     */
    private data class VasFlowHolder(
        val flow: VasFlowStateMachine,
        val state: VasFlowState,
    )

}
