/*
 * Runs a limits purchase flow for one product: a state machine from a provider emits states, and
 * this interactor turns them into payment calls, popup loads, backend requests and route or
 * service events for the UI. Shared state lives in an atomic FlowHolder, which pairs the machine
 * with an immutable LimitsFlowState that updateState replaces by copy; a flowActive flag gates
 * most entry points. startFlow or restoreState must run first to create the holder. UI callbacks
 * then feed LimitsEvent transitions back into the machine, which emits the next state. finishFlow
 * posts the closing route, drops the holder and disposes every subscription, and saveState and
 * restoreState carry the flow state and machine state through a Bundle.
 */
package com.selmetec.youla.domain.interactors

import android.os.Bundle
import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.call_me.domain.delegate.CallMeDelegate
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.api.PaymentUrlBuilder
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.domain.delegates.LimitsAnalyticDelegate
import com.selmetec.youla.domain.mapper.MultiOfferUrlDelegate
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.router.LimitsRouterEvent
import com.selmetec.youla.domain.statemachine.LimitsEvent
import com.selmetec.youla.domain.statemachine.LimitsFlowState
import com.selmetec.youla.domain.statemachine.LimitsFlowStateMachine
import com.selmetec.youla.domain.statemachine.LimitsState
import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsFlowData
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.domain.LimitsListData
import com.selmetec.youla.models.dto.LimitsSinglePlacement
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.data.api.TariffUrlBuilder
import com.selmetec.youla.payment_services.domain.delegate.PaymentsDelegate
import com.selmetec.youla.payment_services.domain.delegate.PopupCardDelegate
import com.selmetec.youla.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.domain.interactors.CallMeInteractor
import com.selmetec.youla.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractor
import com.selmetec.youla.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.domain.interactors.PopupInteractor
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractor
import com.selmetec.youla.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.payment_services.domain.model.CallMeRouteEvent
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.payment_services.models.PopupAlias
import com.selmetec.youla.payment_services.models.domain.PayPhoneParams
import com.selmetec.youla.payment_services.models.domain.PayWalletParams
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.models.domain.PopupCardData
import com.selmetec.youla.payment_services.models.domain.TariffInitData
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeServiceEvent
import com.selmetec.youla.presentation.delegate.BehaviorEventsDelegateImpl
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.interfaces.YBackHandler
import com.selmetec.youla.utils.CostFormatter
import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * One instance per PaymentsServicesScope implements all the UI-facing interactor interfaces, so
 * every screen of the flow talks to the same holder and event streams. Most methods read the
 * holder through getFlowHolder and therefore need an active flow.
 */
@PaymentsServicesScope
class LimitsFlowInteractor @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val flowStateMachineFactory: Provider<LimitsFlowStateMachine>,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    val analyticDelegate: LimitsAnalyticDelegate,
    private val disp: DisposableDelegate,
    private val callMeDelegate: CallMeDelegate,
    private val popupCardDelegate: PopupCardDelegate,
    private val paymentDelegate: PaymentsDelegate,
    private val costFormatter: CostFormatter,
    private val abConfigProvider: AbConfigProvider,
    private val multiOfferUrlDelegate: MultiOfferUrlDelegate
) : PaymentTypeInteractor,
    ChangePhoneInteractor,
    CallMeInteractor,
    WebViewPaymentInteractor,
    PopupInteractor,
    OnbordingInteractor,
    AnalyticsInteractor,
    WalletPaymentServicesInteractor,
    VMEventsDelegate {

    /**
     * Immutable pair kept in flowHolder. updateState replaces the whole pair with a copy, so a
     * reader always sees a machine and a state that were stored together.
     */
    private data class FlowHolder(
        val flow: LimitsFlowStateMachine,
        val state: LimitsFlowState
    )

    /**
     * Backs both postEvent overloads and both event Flowables, so route and service events from
     * every handler reach the UI through this one delegate.
     */
    private val eventsDelegate = BehaviorEventsDelegateImpl()

    /**
     * Bundle keys shared by saveState and restoreState; a change to one must be matched in the
     * other, or restore finds nothing and returns false.
     */
    private val flowStateKey = "extra_flow_state"
    private val flowIdKey = "flow_id_key"
    private val flowParcelKey = "flow_parcel_key"

    /**
     * Null before startFlow or restoreState and after finishFlow. getFlowHolder applies !! to it,
     * so any call that reaches getFlowHolder in those windows throws.
     */
    private val flowHolder = AtomicReference<FlowHolder>()
    /**
     * Set by attachBackHandler and consumed once by handlePopupBack.
     */
    private val backHandler = AtomicReference<YBackHandler>()

    /**
     * True from subscribeToStates until finishFlow. Guarded entry points return early while it is
     * false, and handleStateChange drops any state that arrives after the flow ended.
     */
    private val flowActive = AtomicBoolean(false)

    /**
     * Pays by phone with the URL from buildPaymentUrl and the phone and price from the current
     * state. A successful payment moves the machine on with PhonePay, and a failed one sends
     * Error.
     */
    private fun startPhonePayment() {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        val curFlow = getFlowStateMachine().getStateMachine()
        val url = buildPaymentUrl(curState)

        paymentDelegate.payByPhone(
            disDelegate = disp,
            eventsDelegate = this,
            url = url,
            params = PayPhoneParams(
                phone = curState.phoneNumber,
                cost = curState.price
            ),
            successListener = {
                curFlow.transition(LimitsEvent.Success.PhonePay())
            },
            errorListener = {
                getFlowStateMachine().getStateMachine().transition(LimitsEvent.Error())
            }
        )
    }

    /**
     * Picks one of three outcomes. With requisites pending or none, the wallet screen opens with
     * false. With enough coins, the wallet payment runs against the wallet id. With too few coins,
     * the wallet screen opens with true.
     */
    private fun handlePayByWallet(it: LimitsState.PayByWallet) {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        val curFlow = getFlowStateMachine().getStateMachine()
        if (curState.isWalletRequisitesPending || curState.isWalletRequisitesNone) {
            postRouteEvent(LimitsRouterEvent.OpenWallet(false))
        } else if (!it.isInsufficientWalletCoin) {
            val url = buildPaymentUrl(curState)
            paymentDelegate.payByWallet(
                disDelegate = disp,
                eventsDelegate = this,
                url = url,
                params = PayWalletParams(
                    walletId = curState.walletId
                ),
                successListener = {
                    curFlow.transition(LimitsEvent.Success.WalletPay())
                },
                errorListener = {
                    getFlowStateMachine().getStateMachine().transition(LimitsEvent.Error())
                }
            )
        } else {
            // Reached only when requisites exist and the PayByWallet state reports insufficient
            // coins.
            postRouteEvent(LimitsRouterEvent.OpenWallet(true))
        }
    }

    /**
     * Entering the payment methods state either asks the open payment type screen to reload or
     * routes to it, passing navigateBack.
     */
    private fun handlePaymentMethods(it: LimitsState.PaymentMethods) {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        if (it.reload) {
            postEvent(PaymentTypeServiceEvent.Reload())
        } else {
            postRouteEvent(LimitsRouterEvent.LimitsPaymentType(it.navigateBack))
        }
        // Runs independently of the reload branch, so a changed phone is confirmed to the screen
        // in both cases.
        if (it.changedPhone) {
            postEvent(PaymentTypeServiceEvent.ConfirmedPhone(curState.phoneNumber))
        }
    }

    /**
     * Loads popup content for the state number carried in forState. Both branches advance the
     * machine with Success.PopupData when the load succeeds and Error when it fails.
     */
    private fun handleRequestPopupData(
        state: LimitsState.RequestPopupData
    ) {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        when (state.forState) {
            // paid popup
            11 -> {
                // The popup's price line is the product price formatted through the shared price
                // formatter, with priceText passed alongside.
                val cost = costFormatter.priceFormatter
                    .format(curState.product.price, curState.product.priceText)
                val popupData = PopupCardData(
                    curState.product.imageUrl,
                    "",
                    cost,
                    curState.product.name
                )
                popupCardDelegate.loadPaidPopup(
                    disposableDelegate = disp,
                    eventDelegate = this,
                    productId = curState.product.id,
                    alias = PopupAlias.LIMITS.value,
                    hasSilentAutoRenewal = null,
                    popup = popupData,
                    successListener = {
                        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Success.PopupData)
                    },
                    errorListener = {
                        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Error())
                    }
                )
            }
            // waiting payment popup
            12 -> {
                // Uses the flow's phone number and price rather than product data.
                popupCardDelegate.loadWaitingPopup(
                    disposableDelegate = disp,
                    eventDelegate = this,
                    phone = curState.phoneNumber,
                    cost = curState.price,
                    alias = PopupAlias.LIMITS.value,
                    successListener = {
                        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Success.PopupData)
                    },
                    errorListener = {
                        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Error())
                    }
                )
            }
            else -> {
                // An unknown forState throws inside the state subscriber's onNext. RxJava then
                // routes the exception to onError, which is catchUnexpectedError, and the flow
                // finishes as cancelled.
                throw IllegalStateException("popup is not supported yet")
            }
        }
    }

    /**
     * Posts nothing when the flow state has no onboarding data. In that case the machine stays in
     * ShowOnboarding until another event arrives.
     */
    private fun handleShowOnboarding(limitsState: LimitsState.ShowOnboarding) {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        curState.onBoardingData?.let { onBoardingData ->
            postRouteEvent(
                LimitsRouterEvent.ShowOnboarding(
                    data = onBoardingData,
                    productId = curState.product.id,
                    navigateBack = limitsState.navigateBack
                )
            )
        }
    }

    /**
     * Dispatches each machine state to its handler on the main scheduler. States not listed in the
     * when block fall through to Unit.
     */
    internal fun handleStateChange(it: LimitsState) {
        // Drops states emitted after finishFlow, which also cleared the holder that every handler
        // reads.
        if (!flowActive.get()) return
        when (it) {
            is LimitsState.LimitsList -> openLimitsList(it)
            is LimitsState.LimitsUseFree -> useFreeProduct()
            is LimitsState.PaymentMethods -> handlePaymentMethods(it)
            is LimitsState.CreateSinglePackage -> requestSinglePackage()
            is LimitsState.EditPhone -> openChangePhone()
            is LimitsState.PaymentWebView -> handlePaymentWebView()
            is LimitsState.OfferWebView -> openOfferWebView(it)
            is LimitsState.RequestPopupData -> handleRequestPopupData(it)
            is LimitsState.B2bCallMe -> {
                // Resolves the title and message resources carried by the state into strings
                // before routing to the call-me screen; sipUniSource is null here.
                with(it) {
                    postRouteEvent(
                        CallMeRouteEvent(
                            title = resourceProvider.getString(titleRes),
                            message = resourceProvider.getString(messageRes),
                            name = name,
                            phone = phone,
                            sipUniSource = null)
                    )
                }
            }
            is LimitsState.PayByWallet -> handlePayByWallet(it)
            is LimitsState.PayByPhone -> startPhonePayment()
            is LimitsState.CheckAllowVasPromotions -> checkCanPromote()
            is LimitsState.Finish -> finishFlow(it.isFlowCancelled)
            is LimitsState.ShowOnboarding -> handleShowOnboarding(it)
            // Init, LimitsBuyTariff and the popup states need no handling here.
            else -> Unit
        }
    }

    /**
     * Marks the product as used for free. Loading(true) is posted on subscribe and Loading(false)
     * on either outcome. Success sends LimitsEvent.Success, and failure sends Error first and then
     * posts the Error service event.
     */
    private fun useFreeProduct() {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        disp.addDisposable("use_free",
            getFlowStateMachine().interactor.sendProductFree(curState.product.id)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doOnEvent { t -> postEvent(Loading(false)) }
                .subscribe({
                    getFlowStateMachine().getStateMachine()
                        .transition(LimitsEvent.Success())
                }) {
                    getFlowStateMachine().getStateMachine().transition(LimitsEvent.Error())
                    postEvent(Error(it))
                })
    }

    /**
     * Same copy as updatePhone; acceptChangePhone uses this one.
     */
    private fun withPhoneNumber(phoneNumber: String, it: LimitsFlowState): LimitsFlowState =
        it.copy(phoneNumber = phoneNumber)

    /**
     * Routes to the payment web view with the URL built from the current state and the selected
     * payment method.
     */
    private fun handlePaymentWebView() {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        postRouteEvent(
            LimitsRouterEvent.LimitsPayWebView(
                buildPaymentUrl(curState),
                curState.paymentMethod
            )
        )
    }

    /**
     * A tariff bundle id selects the tariff URL builder, and that builder then requires tariffId
     * to be non-null. Otherwise the payment URL is built from payment method, card id, single
     * package id and phone. For example, a state filled by applyUseLimit with a bundle id but no
     * tariff id throws here on the !!.
     */
    private fun buildPaymentUrl(curState: LimitsFlowState): String {
        return if (curState.tariffBundleId != null) {
            TariffUrlBuilder(apiUrlProvider, curState.tariffId!!)
                .build(curState.paymentMethod, curState.cardId)
        } else {
            PaymentUrlBuilder(
                apiUrlProvider, curState.paymentMethod, curState.cardId,
                curState.singlePackageId, curState.phoneNumber
            ).build()
        }
    }

    /**
     * The flow key is the product id, so the states subscription key in subscribeToStates becomes
     * "<productId>_states".
     */
    private fun initFlowState(intent: LimitsIntent) {
        val state = LimitsFlowState(
            flowKey = intent.product.id,
            product = intent.product,
            action = intent.action,
            publishType = intent.publishType,
            vasSourceScreen = intent.vasSourceScreen,
            vasIsModal = intent.isModal
        )
        // Each flow start takes a new machine from the provider, whereas restoreFlow may reuse the
        // one already held.
        val flow = flowStateMachineFactory.get()!!
        subscribeToStates(flow, state)
    }

    /**
     * Copies the chosen payment type into the state. meta must not be null, or the !! throws. The
     * phone is taken through orOther from the state passed in and the meta's phone, while every
     * other field comes from meta.
     */
    private fun applyVasPaymentType(
        meta: VasPaymentTypeMeta?,
        state: LimitsFlowState,
        it: LimitsFlowState
    ): LimitsFlowState {
        return meta!!.let { m ->
            it.copy(
                paymentMethod = m.paymentMethodType,
                cardId = m.cardId,
                walletId = m.walletId,
                phoneNumber = state.phoneNumber.orOther(m.phoneNumber),
                walletCoins = m.walletCoins,
                isWalletRequisitesNone = m.isWalletRequisitesNone,
                isWalletRequisitesPending = m.isWalletRequisitesPending
            )
        }
    }

    /**
     * Order matters. The holder and the analytics state are stored and flowActive is set before
     * the subscription starts, so the first emitted state finds an active flow and a readable
     * holder.
     */
    private fun subscribeToStates(
        flowStateMachine: LimitsFlowStateMachine,
        state: LimitsFlowState
    ) {
        flowHolder.set(FlowHolder(flowStateMachine, state))
        analyticDelegate.curState = state
        flowActive.set(true)
        // Work runs on the work scheduler and handlers run on main. Errors from the stream, or
        // exceptions thrown in a handler, end in catchUnexpectedError.
        disp.addDisposable("${state.flowKey}_states",
            flowStateMachine.state()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({
                    handleStateChange(it)
                }, ::catchUnexpectedError)
        )
    }

    /**
     * Logs the error and finishes the flow as cancelled, which also disposes all subscriptions,
     * including the one that failed.
     */
    internal fun catchUnexpectedError(throwable: Throwable) {
        Timber.e(throwable)
        finishFlow(true)
    }

    /**
     * Only logs and posts a cancelled Finish route. Unlike finishFlow, it leaves flowActive, the
     * holder and the subscriptions as they are.
     */
    private fun finishWithError(e: Throwable) {
        Timber.e(e)
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        postRouteEvent(LimitsRouterEvent.Finish(true, curState.action))
    }

    /**
     * Has the same precondition as getFlowHolder: a flow must have been started or restored.
     */
    private fun getFlowStateMachine(): LimitsFlowStateMachine {
        return getFlowHolder().flow
    }

    /**
     * Returns null when the item has no tariffId. Otherwise it combines product data from the flow
     * state with tariff fields from meta, using the formatted price as the title and the product
     * name as the subtitle.
     */
    private fun buildTariffInitData(meta: LimitsItemMeta): TariffInitData? {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        return meta.tariffId?.let {
            TariffInitData(
                productId = curState.product.id,
                productImageUrl = curState.product.imageUrl,
                categorySlug = meta.categorySlug,
                geoType = meta.geoType,
                hasBenefit = meta.hasBenefit,
                isActiveTariff = meta.isActiveTariff,
                tariffId = it,
                isTrial = meta.isTrial,
                productTitle = costFormatter.priceFormatter.format(
                    curState.product.price,
                    curState.product.priceText
                ),
                productSubtitle = curState.product.name
            )
        }
    }

    /**
     * Throws on null. Callers rely on flowActive checks or on call order to make sure a flow
     * exists.
     */
    private fun getFlowHolder(): FlowHolder {
        return flowHolder.get()!!
    }

    /**
     * Reuses the held machine when one exists and takes a new one from the provider otherwise. In
     * both cases it reinitialises the machine with the restored state and then subscribes again,
     * which reactivates the flow.
     */
    private fun restoreFlow(
        state: LimitsFlowState,
        stateMachine: LimitsState
    ) {
        val flow = flowHolder.get()
            .let {
                if (it == null || it.flow == null) {
                    flowStateMachineFactory.get()
                } else {
                    it.flow
                }
            }.apply {
                recreateStateMachine(stateMachine)
            }
        subscribeToStates(flow!!, state)
    }

    /**
     * Asks the backend whether the product may be promoted. If it may, the flow routes to VAS
     * creation with the product, source screen, modality and action. If it may not, or the request
     * fails, the machine gets Error.
     */
    private fun checkCanPromote() {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        disp.addDisposable("request_product",
            getFlowHolder()
                .flow
                .interactor
                .loadCanPromoteProduct(curState.product.id)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    postEvent(Loading(true))
                }
                .doOnEvent { canPromote, throwable ->
                    postEvent(Loading(false))
                }.subscribe({ canPromote ->
                    if (canPromote) {
                        postRouteEvent(
                            LimitsRouterEvent.CreateVas(
                                curState.product,
                                curState.vasSourceScreen,
                                curState.vasIsModal,
                                curState.action
                            )
                        )
                        // An Empty route event follows the real one, the same pairing used in
                        // finishFlow and in the non-B2B tariff branch of useLimit.
                        postRouteEvent(BaseRouteEvent.Empty())
                    } else {
                        getFlowStateMachine().getStateMachine()
                            .transition(LimitsEvent.Error())
                    }
                }, {
                    getFlowStateMachine().getStateMachine()
                        .transition(LimitsEvent.Error())
                })
        )
        // Posted right after subscribing, in addition to the Loading(true) from doOnSubscribe.
        postEvent(Loading(true))
    }

    /**
     * Routes share the events delegate with service events, through the RouteEvent overload of
     * postEvent.
     */
    private fun postRouteEvent(router: RouteEvent) {
        postEvent(router)
    }

    /**
     * Stores the onboarding data with the item's type, bundle id, cost, price, trial flag and
     * payment description. handleActionOnbording later reads tariffBundleId from this state.
     */
    private fun applyOnboarding(
        meta: LimitsItemMeta,
        data: OnboardingData?,
        it: LimitsFlowState
    ): LimitsFlowState {
        return it.copy(
            type = meta.type,
            tariffBundleId = meta.tariffBundleId,
            cost = meta.cost,
            price = meta.price,
            onBoardingData = data,
            isTrial = meta.isTrial,
            paymentSelectionDescription = meta.paymentSelectionDescription
        )
    }

    /**
     * Stores the user phone and waiting-payment flag first, so the next state's handler sees them.
     * The machine then receives Finish when the data holds a single preselected tariff item, and
     * LimitsLoaded otherwise.
     */
    private fun onDataLoaded(interactor: LimitsFlowInteractor, data: LimitsInteractor.LimitData) {
        interactor.updateState { applyUserPhone(data, it) }
        if (data.oneSelectedTariffItem != null) {
            interactor.getFlowStateMachine().getStateMachine().transition(LimitsEvent.Finish())
        } else {
            interactor.getFlowStateMachine().getStateMachine().transition(LimitsEvent.LimitsLoaded())
        }
    }

    /**
     * Overwrites phoneNumber with the loaded user phone, replacing any earlier value.
     */
    private fun applyUserPhone(
        data: LimitsInteractor.LimitData,
        it: LimitsFlowState
    ): LimitsFlowState {
        return it.copy(
            isWaitingPaymentTariff = data.isWaitingPayment,
            phoneNumber = data.userPhone
        )
    }

    /**
     * Used by startFlow's doOnError, so the error still reaches the subscriber after the Finish
     * route is posted.
     */
    private fun onLoadError(interactor: LimitsFlowInteractor, e: Throwable) {
        interactor.finishWithError(e)
    }

    /**
     * tariffData is null unless the data has a preselected tariff item whose tariffId is non-null;
     * see buildTariffInitData.
     */
    private fun buildFlowData(
        intent: LimitsIntent,
        interactor: LimitsFlowInteractor,
        limitData: LimitsInteractor.LimitData
    ): LimitsFlowData {
        return LimitsFlowData(
            limitsIntent = intent,
            tariffData = limitData.oneSelectedTariffItem?.run {
                interactor.buildTariffInitData(this)
            }
        )
    }

    /**
     * Only the package id is kept. buildPaymentUrl passes it to PaymentUrlBuilder.
     */
    private fun applySinglePlacement(
        placement: LimitsSinglePlacement,
        it: LimitsFlowState
    ): LimitsFlowState {
        return it.copy(singlePackageId = placement.id)
    }

    /**
     * Copies every selection field of the list item into the state, overwriting the values left by
     * any earlier selection.
     */
    private fun applyUseLimit(
        meta: LimitsItemMeta,
        it: LimitsFlowState
    ): LimitsFlowState {
        return it.copy(
            type = meta.type,
            limitId = meta.limitId,
            tariffId = meta.tariffId,
            tariffBundleId = meta.tariffBundleId,
            categorySlug = meta.categorySlug,
            geoType = meta.geoType,
            hasBenefit = meta.hasBenefit,
            isActiveTariff = meta.isActiveTariff,
            cost = meta.cost,
            price = meta.price,
            isTrial = meta.isTrial,
            paymentSelectionDescription = meta.paymentSelectionDescription
        )
    }

    /**
     * Creates a single placement package for the product and shows loading around the request. On
     * success it stores the package id and reports SinglePackageCreated. On failure it sends Error
     * and posts the error.
     */
    private fun requestSinglePackage() {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        disp.addDisposable("use_single",
            getFlowStateMachine().interactor.sendProductSingle(curState.product.id)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    postEvent(Loading(true))
                }
                .doOnEvent { _, _ ->
                    postEvent(Loading(false))
                }
                .subscribe({
                    // The lambda's it is the returned placement and t is the current flow state.
                    updateState { t -> applySinglePlacement(it, t) }

                    // walletCoins comes from the state read before the request. For example, with
                    // 50 coins and a package cost of 100, canUseMoneyForPackage is false and
                    // showWalletPayment is true; with 150 coins it is the reverse.
                    val canUseMoneyForPackage =
                        curState.walletCoins >= it.cost
                    val showWalletPayment = !canUseMoneyForPackage
                    getFlowStateMachine().getStateMachine().transition(
                        LimitsEvent.Success.SinglePackageCreated(
                            curState.paymentMethod,
                            showWalletPayment
                        )
                    )
                }) {
                    getFlowStateMachine().getStateMachine().transition(LimitsEvent.Error())
                    postEvent(Error(it))
                })
    }

    private fun openChangePhone() {
        postRouteEvent(LimitsRouterEvent.LimitsChangePhoneNumber())
    }

    /**
     * Order matters. The Finish route and the Empty events go out while the holder is still set.
     * Deactivating before the holder is cleared makes guarded callers return early instead of
     * reaching the null holder. The disposal comes last.
     */
    private fun finishFlow(isFlowCancelled: Boolean) {
        val curState = getFlowHolder().state
        postRouteEvent(LimitsRouterEvent.Finish(isFlowCancelled, curState.action))
        postRouteEvent(BaseRouteEvent.Empty())
        postEvent(BaseServiceEvent.Empty())
        flowActive.set(false)
        flowHolder.set(null)
        clear()
    }

    /**
     * Routes to the limits list for the product id, passing the state's navigateBack flag.
     */
    private fun openLimitsList(it: LimitsState.LimitsList) {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        postRouteEvent(
            LimitsRouterEvent.LimitsList(
                curState.product.id,
                it.navigateBack
            )
        )
    }

    /**
     * Used by updatePhoneNumber; it changes the stored phone without sending any machine event.
     */
    private fun updatePhone(phone: String, it: LimitsFlowState): LimitsFlowState {
        return it.copy(phoneNumber = phone)
    }

    private fun openOfferWebView(it: LimitsState.OfferWebView) {
        postRouteEvent(LimitsRouterEvent.LimitsOfferWebView(it.url))
    }

    /**
     * Sends a call-me request with the flow's category slug. Only success advances the machine,
     * with SuccessSendFeedback, and no error callback is passed here.
     */
    override fun acceptCallMe(phone: String, name: String, sipUniSource: Int?) {
        if (!flowActive.get()) return
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        callMeDelegate.sendCallMe(
            disDelegate = disp,
            vmDelegate = this,
            phone = phone,
            name = name,
            category = curState.categorySlug,
            sipUniSource = sipUniSource,
            successCallback = {
                getFlowStateMachine().getStateMachine()
                    .transition(LimitsEvent.Success.SuccessSendFeedback())
            }
        )
    }

    /**
     * Stores the new phone before sending PhoneConfirmed, so the PaymentMethods handler can
     * confirm the updated number.
     */
    override fun acceptChangePhone(phone: String) {
        if (!flowActive.get()) return
        updateState { withPhoneNumber(phone, it) }
        getFlowStateMachine().getStateMachine()
            .transition(LimitsEvent.Success.PhoneConfirmed)
    }

    fun attachBackHandler(handler: YBackHandler) {
        backHandler.set(handler)
    }

    /**
     * Records the list-close analytics before sending Back, even when the machine leaves a
     * different screen.
     */
    override fun back() {
        if (!flowActive.get()) return
        analyticDelegate.closeLimitList()
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.Back)
    }

    /**
     * Stores the selected payment type in the flow state, then sends PaymentMethod with the
     * state's type. That type was read before the update and was set earlier by applyUseLimit.
     * selectedPlanItem and the auto-renewal flag are not read here.
     */
    override fun buy(
        selectedPlanItem: VasPlanItemMeta?,
        selectedPaymentType: VasPaymentTypeMeta?,
        isVasAutoRenewalEnabled: Boolean
    ) {
        if (!flowActive.get()) return
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        updateState { applyVasPaymentType(selectedPaymentType, curState, it) }
        val curFlow = getFlowStateMachine().getStateMachine()

        val paymentMethod = curState.type
        curFlow.transition(LimitsEvent.Click.PaymentMethod(paymentMethod))
    }

    override fun cancelCallMe() {
        if (!flowActive.get()) return
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.Back)
    }

    override fun cancelChangePhone() {
        if (!flowActive.get()) return
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.Back)
    }

    override fun cancelRetry() {
        if (!flowActive.get()) return
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Error())
    }

    /**
     * Disposes every subscription registered through disp, including the states subscription;
     * finishFlow calls it last.
     */
    fun clear() {
        disp.clearAll()
    }

    /**
     * Resolves the offer key to a URL and sends it to the machine, whose OfferWebView state routes
     * to the web view. This method does not check flowActive.
     */
    fun clickMultiOffer(key: String) {
        val url = multiOfferUrlDelegate.getOfferUrl(key)
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.Offer(url))
    }

    override fun close() {
        if (!flowActive.get()) return
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.Close())
    }

    /**
     * Public entry to finishFlow for callers outside the state machine.
     */
    fun closeFlow(isFlowCancelled: Boolean) {
        finishFlow(isFlowCancelled)
    }

    /**
     * Unlike the other back handlers, this method does not check flowActive.
     */
    override fun closeOnbording() {
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.Back)
    }

    fun detachBackHandler() {
        backHandler.set(null)
    }

    /**
     * The route is built only from the flow state, with bundleId taken from tariffBundleId, so
     * that field must already be set, for example by showOnboarding; otherwise the !! throws.
     */
    override fun handleActionOnbording(
        actionType: TariffActionType,
        choices: List<TariffActionChoice>,
        tariffId: String?,
        priceSetId: String?,
        currentPage: OnboardingPageItem?,
        meta: OnboardingFeatureMetaData?,
        tariffDateActiveTo: Long
    ) {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        postRouteEvent(
            LimitsRouterEvent.CreateTariffBundle(
                productId = curState.product.id,
                productImageUrl = curState.product.imageUrl,
                productTitle = costFormatter.priceFormatter
                    .format(curState.product.price, curState.product.priceText),
                productSubTitle = curState.product.name,
                bundleId = curState.tariffBundleId!!,
                btnText = curState.cost,
                isTrial = curState.isTrial,
                paymentSelectionDescription = curState.paymentSelectionDescription
            )
        )
    }

    /**
     * getAndSet(null) makes each attached handler run at most once. A second call before a new
     * attach does nothing.
     */
    fun handlePopupBack() {
        val oldValue = backHandler.getAndSet(null)
        oldValue?.apply {
            handleBack()
        }
    }

    /**
     * Compact loading is the negation of the vkPayLimits A/B flag; loadPaymentData passes the same
     * negation as isCompactType.
     */
    override fun isCompactLoading() = !abConfigProvider.provideAbTestConfig().tests.vkPayLimits

    override fun isNeedShowRegionTooltip(): Boolean {
        return false
    }

    override fun setShownRegionTooltip() {
    }

    override fun autoRenewalCheckedChange(isVasAutoRenewalEnabled: Boolean) {
    }

    override fun handleAnalyticEvent(event: AnalyticEvents) {
    }

    /**
     * Returns the machine interactor's request for the product and selected id without subscribing
     * or adding schedulers; the caller owns both.
     */
    fun loadLimits(selectedId: String): Single<LimitsListData> {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        return getFlowStateMachine().interactor.loadLimits(
            product = curState.product,
            selectedId = selectedId
        )
    }

    /**
     * An explicit paymentFeature takes priority over the feature stored in the flow state. The
     * button cost and phone also come from the state.
     */
    override fun loadPaymentData(
        selectedPaymentTypeId: String,
        isRegionExpand: Boolean,
        selectedRegionPlaceId: String,
        isPaymentTypesExpanded: Boolean,
        paymentFeature: String?
    ): Single<PaymentsMethodsResultData> {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        return getFlowStateMachine().interactor.loadPaymentsMethods(
            feature = paymentFeature ?: curState.paymentFeature,
            isCompactType = !abConfigProvider.provideAbTestConfig().tests.vkPayLimits,
            selectedPaymentTypeId = selectedPaymentTypeId,
            btnCost = curState.cost,
            phoneNumber = curState.phoneNumber,
            isPaymentTypesExpanded = isPaymentTypesExpanded
        )
    }

    override fun loadRegionsPlanData(): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * This overload and the RouteEvent one both forward to the same delegate.
     */
    override fun postEvent(event: ServiceEvent) {
        eventsDelegate.postEvent(event)
    }

    override fun postEvent(event: RouteEvent) {
        eventsDelegate.postEvent(event)
    }

    /**
     * Streams from the shared delegate that every handler in this class posts to.
     */
    override fun getRouteEvents(): Flowable<RouteEvent> {
        return eventsDelegate.getRouteEvents()
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return eventsDelegate.getServiceEvents()
    }

    /**
     * The phone is handed to the machine; the stored state changes only later, in
     * acceptChangePhone or updatePhoneNumber.
     */
    override fun requestChangePhoneNumber(phone: String) {
        if (!flowActive.get()) return
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.EditPhone(phone))
    }

    /**
     * Returns the waiting-payment flag and posts the waiting popup route only when that flag is
     * true; useLimit calls it for tariff items.
     */
    fun requestWaitingPopup(): Boolean {
        val curHolder = getFlowHolder()
        val curState = curHolder.state
        if (curState.isWaitingPaymentTariff) {
            postRouteEvent(
                LimitsRouterEvent.WaitingPayment(
                    resourceProvider.getString(R.string.limits_waiting_payment_title),
                    resourceProvider.getString(R.string.limits_waiting_payment_message)
                )
            )
        }
        return curState.isWaitingPaymentTariff
    }

    /**
     * Returns false and changes nothing when the Bundle has no flow state. Otherwise it rebuilds
     * the machine state from the saved id and restarts the flow through restoreFlow.
     */
    fun restoreState(bundle: Bundle): Boolean {
        val flowState = bundle.getParcelable<LimitsFlowState>(flowStateKey)
        if (flowState != null) {
            // When the id is missing, the default -333 matches no listed branch and falls to Init.
            // Ids in the first group start a fresh state object. Ids in the second group require
            // the parcel written by saveState; if the parcel is absent, the !! throws.
            val state = when (bundle.getInt(flowIdKey, -333)) {
                0 -> LimitsState.Init()
                6 -> LimitsState.LimitsBuyTariff()
                8 -> LimitsState.CreateSinglePackage()
                11 -> LimitsState.PaidPopup()
                12 -> LimitsState.WaitingPaymentPopup()
                15 -> LimitsState.CheckAllowVasPromotions()
                // states saved as parcelables in saveState
                -1, 1, 2, 3, 7, 9, 10, 13, 14, 16, 18, 19 -> bundle.getParcelable<LimitsState>(
                    flowParcelKey
                )!!
                else -> LimitsState.Init()
            }
            // Sets the holder and flowActive through subscribeToStates, so guarded callbacks work
            // again after restore.
            restoreFlow(flowState, state)
            return true
        }

        return false
    }

    override fun retry() {
        if (!flowActive.get()) return
        getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.Retry)
    }

    /**
     * Saves nothing for an inactive flow, so a later restoreState returns false. For an active
     * flow it writes the flow state and the machine state's id, and for the listed state types
     * also the machine state itself.
     */
    fun saveState(bundle: Bundle) {
        if (!flowActive.get()) return

        bundle.putParcelable(flowStateKey, getFlowHolder().state)
        val curState = getFlowStateMachine().getStateMachine().state
        bundle.putInt(flowIdKey, curState.id)

        if (curState is LimitsState.Finish ||
            curState is LimitsState.EditPhone ||
            curState is LimitsState.LimitsList ||
            curState is LimitsState.PaymentMethods ||
            curState is LimitsState.PaymentWebView ||
            curState is LimitsState.OfferWebView ||
            curState is LimitsState.RequestPopupData ||
            curState is LimitsState.B2bCallMe ||
            curState is LimitsState.ShowOnboarding ||
            curState is LimitsState.PayByWallet ||
            curState is LimitsState.PayByPhone
        ) {
            bundle.putParcelable(flowParcelKey, curState)
        }
    }

    /**
     * Items without onboarding data leave the state untouched and send no event.
     */
    fun showOnboarding(meta: LimitsItemMeta) {
        meta.onBoardingData?.let { onBoardingData ->
            updateState { applyOnboarding(meta, onBoardingData, it) }
            getFlowStateMachine().getStateMachine().transition(LimitsEvent.Click.ShowOnboarding())
        }
    }

    /**
     * initFlowState runs as soon as this is called. Loading starts only on subscription, and
     * the map builds LimitsFlowData first, then drives the state machine before that data
     * reaches the subscriber.
     */
    fun startFlow(intent: LimitsIntent): Single<LimitsFlowData> {
        // Creates the holder synchronously, before any subscription, which is what lets the
        // following line read the flow state.
        initFlowState(intent)
        val curState = getFlowHolder().state
        return getFlowStateMachine().interactor.loadData(curState.product.id)
            .map { data ->
                buildFlowData(intent, this, data).also { onDataLoaded(this, data) }
            }
            .doOnError { e ->
                onLoadError(this, e)
            }
    }

    /**
     * Returns the transition result, unlike the other methods that send events and ignore it.
     */
    fun successCreateTariff(): StateMachine.Transition<LimitsState, LimitsEvent, Any> {
        return getFlowStateMachine()
            .getStateMachine().transition(LimitsEvent.Success.CreateTariff())
    }

    /**
     * Sends WebViewPay when the payment web view reports success.
     */
    override fun successWebPay() {
        if (!flowActive.get()) return
        getFlowStateMachine()
            .getStateMachine().transition(LimitsEvent.Success.WebViewPay())
    }

    fun updateApp() {
        postRouteEvent(LimitsRouterEvent.UpdateApp())
    }

    /**
     * The holder is read before the lock, and the new pair is then stored and mirrored to
     * analyticDelegate.curState inside it. Only flow state changes; the machine in the holder is
     * kept.
     */
    private fun updateState(changeFunction: (LimitsFlowState) -> LimitsFlowState) {
        val curHolder = getFlowHolder()
        var curState = curHolder.state
        synchronized(this) {
            curState = changeFunction(curState)
            curHolder.copy(state = curState)
                .also {
                    flowHolder.getAndSet(it)
                    analyticDelegate.curState = curState
                }
        }
    }

    /**
     * Changes only the stored phone; no machine event is sent.
     */
    override fun updatePhoneNumber(phone: String) {
        if (!flowActive.get()) return
        updateState { updatePhone(phone, it) }
    }

    /**
     * A tariff item picked while a tariff payment is waiting opens the waiting popup and leaves
     * the state unchanged. Any other item is first copied into the state and then handled by its
     * type string. A type matching no branch only updates the state.
     */
    fun useLimit(selectedItem: LimitsItemMeta) {
        if (!flowActive.get()) return
        val hasWaitingPayment =
            getFlowHolder().state.isWaitingPaymentTariff
        if (selectedItem.type == "tariff" &&
            hasWaitingPayment
        ) {
            requestWaitingPopup()
        } else {
            updateState { applyUseLimit(selectedItem, it) }
            val curHolder = getFlowHolder()
            val curState = curHolder.state
            // For example, "single" and "free" move the machine on with their own events, while
            // "tariff_bundle" and non-B2B "tariff" route straight to creation screens.
            when (selectedItem.type) {
                "single" -> {
                    getFlowStateMachine().getStateMachine()
                        .transition(LimitsEvent.Click.LimitsUseSingle())
                }
                "tariff_bundle" -> {
                    postRouteEvent(
                        LimitsRouterEvent.CreateTariffBundle(
                            productId = curState.product.id,
                            productImageUrl = curState.product.imageUrl,
                            productTitle = costFormatter.priceFormatter
                                .format(curState.product.price, curState.product.priceText),
                            productSubTitle = curState.product.name,
                            bundleId = selectedItem.tariffBundleId!!,
                            btnText = curState.cost,
                            isTrial = curState.isTrial,
                            paymentSelectionDescription = curState.paymentSelectionDescription
                        )
                    )
                }
                "tariff" -> {
                    // Если это тариф для B2B-аудитории,
                    // то ничего не открываем, а отправляем b2b-колбек
                    if (selectedItem.isB2b) {
                        getFlowStateMachine().getStateMachine().transition(
                            LimitsEvent.Click.B2b(
                                phone = curState.phoneNumber,
                                name = curState.userName,
                                titleRes = if (selectedItem.hasBenefit) {
                                    // hasBenefit true selects the update-tariff texts and false
                                    // selects the create-tariff texts, for both the title and the
                                    // message.
                                    R.string.limits_update_tariff_call_me_title
                                } else {
                                    R.string.limits_create_tariff_call_me_title
                                },
                                messageRes = if (selectedItem.hasBenefit) {
                                    R.string.limits_update_tariff_call_me_message
                                } else {
                                    R.string.limits_create_tariff_call_me_message
                                }
                            )
                        )
                    } else {
                        postRouteEvent(
                            LimitsRouterEvent.CreateTariff(
                                productId = curState.product.id,
                                productImageUrl = curState.product.imageUrl,
                                productTitle = costFormatter.priceFormatter.format(
                                    curState.product.price,
                                    curState.product.priceText
                                ),
                                productSubTitle = curState.product.name,
                                categorySlug = curState.categorySlug,
                                geoType = curState.geoType,
                                hasBenefit = curState.hasBenefit,
                                isActiveTariff = curState.isActiveTariff,
                                tariffId = curState.tariffId,
                                isTrial = selectedItem.isTrial,
                                null
                            )
                        )
                        // The same Empty route pairing as in checkCanPromote and finishFlow
                        // follows the CreateTariff route.
                        postRouteEvent(BaseRouteEvent.Empty())
                    }
                }
                "free" -> {
                    getFlowStateMachine().getStateMachine()
                        .transition(LimitsEvent.Click.LimitsUseFree())
                }
            }
        }
    }
}
