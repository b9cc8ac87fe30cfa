/*
 * Runs the payment step of the tariff flow on a Tinder StateMachine. Init takes a PaymentInit and,
 * by paymentType and then by target, opens wallet payment, a payment web view, a binding web view,
 * card binding, or a request for popup data. Success events from those states lead to
 * RequestPopupData or RequestNoPaidPopupData, then to PaidPopup or SuccessPopup, and finally to
 * Finish. Back, Close and Error go to RootTariffState or to Finish, chosen by the state's source
 * string. Each configure function registers one state's handlers and hands the builder to a
 * resolve function, which uses with(builder) to reach transitionTo; handleTransition pushes every
 * outcome into stateProcessor.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

/** Нет платных вариантов, показать успешное создание. */
internal const val TARGET_NO_PAID = "target_no_paid"

/** Нет привязанных карт, показать привязку карт. */
internal const val TARGET_BINDING_PAYMENT_CARD = "target_binding_payment_card"

/** Нет привязанных карт, показать привязку карт. */
internal const val TARGET_BINDING_PAYMENT_WEB_VIEW = "target_binding_payment_web_view"

/** Платные, показать webview. */
internal const val TARGET_WEB_VIEW_PAID = "target_web_view_paid"

/** Успешная покупка на добавки вне лимитов.*/
internal const val TARGET_SUCCESS_ADDITION_LITE = "target_success_addition_lite"

/**
 * Callers send events through stateMachine, read getState(), observe state(), and swap the machine
 * with recreateStateMachine; the setter is private, so that method is the only way to replace it.
 */
class TariffPaymentStateMachine @Inject constructor() {
    /**
     * Start state of the machine built at construction. recreateStateMachine overrides the start
     * only on the copy.
     */
    private val initState: State = State.Init

    /**
     * Empty until the first reported transition; after that it replays the latest state to each
     * new subscriber.
     */
    private val stateProcessor: BehaviorProcessor<State> = BehaviorProcessor.create()

    /**
     * Built during construction and reads initState at once, so initState must stay declared above
     * it.
     */
    var stateMachine: StateMachine<State, TariffEvent, Any> = buildStateMachine()
        private set

    /**
     * The instance is passed explicitly as machine, so the transition listener reaches
     * stateProcessor through that parameter rather than through the builder receiver.
     */
    private fun buildStateMachine(): StateMachine<State, TariffEvent, Any> = StateMachine.create<State, TariffEvent, Any> {
        configureGraph(this@TariffPaymentStateMachine, this)
    }

    /**
     * Every state that a resolve function here moves to has a block below. An invalid transition
     * therefore comes only from an event that the current state's block does not handle;
     * SuccessPopup, for example, handles only Close.
     */
    private fun configureGraph(
            machine: TariffPaymentStateMachine,
            builder: StateMachine.GraphBuilder<State, TariffEvent, Any>
    ) {
        with(builder) {
            initialState(machine.initState)

            //State.Init
            state<State.Init> {
                configureInit(this)
            }

            //SuccessPopup
            state<State.PaymentState.SuccessPopup> {
                configureSuccessPopup(this)
            }

            //PayByWallet
            state<State.PaymentState.PayByWallet> {
                configurePayByWallet(this)
            }

            //PaymentWebView
            state<State.PaymentState.PaymentWebView> {
                configurePaymentWebView(this)
            }

            //BindingPaymentWebView
            state<State.PaymentState.BindingPaymentWebView> {
                configureBindingPaymentWebView(this)
            }

            //BindingCard
            state<State.PaymentState.BindingCard> {
                configureBindingCard(this)
            }

            //RequestPopupData
            state<State.PaymentState.RequestPopupData> {
                configureRequestPopupData(this)
            }

            //RequestNoPaidPopupData
            state<State.PaymentState.RequestNoPaidPopupData> {
                configureRequestNoPaidPopupData(this)
            }

            //PaidPopup
            state<State.PaymentState.PaidPopup> {
                configurePaidPopup(this)
            }

            //RootTariffState
            state<State.RootsState.RootTariffState> {
                configureRootTariffState(this)
            }

            //Finish
            state<State.Finish> {
                configureFinish(this)
            }

            //Set onTransition
            onTransition { event ->
                handleTransition(machine, event)
            }
        }
    }

    /**
     * Configure PayByWallet handlers
     */
    private fun configurePayByWallet(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PayByWallet>) {
        // Back and Close lead to the same targets, except for the sixth RootTariffState argument.
        // Back passes true there for "addition_pay", "check" and other sources, where Close passes
        // false. The sixth slot is the one TariffPresetStateMachine fills from
        // needPayBottomSheetImmediately.
        with(builder) {
            //Back
            on<TariffEvent.Click.Back> {
                resolveWalletBackTransition(builder, this, it)
            }
            //WalletPay
            on<TariffEvent.Success.WalletPay> {
                resolveWalletPayTransition(builder, this, it)
            }
            //WalletLink
            on<TariffEvent.Success.WalletLink> {
                resolveWalletLinkTransition(builder, this, it)
            }
            //Error
            on<TariffEvent.Error> {
                resolveWalletErrorTransition(builder, this, it)
            }
            //Close
            on<TariffEvent.Click.Close> {
                resolveCloseTransition(builder, this, it)
            }
        }
    }

    /**
     * PayByWallet: close click
     */
    private fun resolveCloseTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PayByWallet>,
                                       state: State.PaymentState.PayByWallet,
                                       event: TariffEvent.Click.Close): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "bundle" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_bundle",
                            state.source, false, true, null, false))
                "addition_pay" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                            state.source, false, false, null, false))
                "check" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                            state.checkSource, false, false, null, false))
                "addition_lite" ->
                    state.transitionTo(State.Finish(isFlowCancelled = true))
                "tariff_by_plan" ->
                    state.transitionTo(State.Finish(isFlowCancelled = true))
                "change_payment" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                            state.source, false, false, null, true))
                else ->
                    state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                            state.source, false, false, null, false))
            }
        }
    }

    /**
     * PayByWallet transition to previous screen
     */
    private fun resolveWalletBackTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PayByWallet>,
                                            state: State.PaymentState.PayByWallet,
                                            event: TariffEvent.Click.Back): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "bundle" -> state.transitionTo(State.RootsState.RootTariffState("target_bundle",
                        state.source, false, true, null, false))
                "addition_pay" -> state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                        state.source, false, false, null, true))
                "check" -> state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                        state.checkSource, false, false, null, true))
                "addition_lite" -> state.transitionTo(State.Finish(isFlowCancelled = true))
                "tariff_by_plan" -> state.transitionTo(State.Finish(isFlowCancelled = true))
                "change_payment" -> state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                        state.source, false, false, null, true))
                else -> state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                        state.source, false, false, null, true))
            }
        }
    }

    /**
     * PayByWallet transition to popup
     */
    private fun resolveWalletPayTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PayByWallet>,
                                           state: State.PaymentState.PayByWallet,
                                           event: TariffEvent.Success.WalletPay): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when {
                state.hasProduct -> state.transitionTo(State.PaymentState.RequestPopupData(
                        tariffId = event.tariffId,
                        rootId = event.rootId,
                        forState = ID_PAID_POPUP))
                state.source == "tariff_by_plan" ->
                    state.transitionTo(State.Finish(isFlowCancelled = false))
                state.source == "addition_lite" ->
                    state.transitionTo(State.Finish(isFlowCancelled = false))
                else -> state.transitionTo(State.PaymentState.RequestPopupData(
                        tariffId = event.tariffId,
                        rootId = event.rootId,
                        forState = ID_ACCEPT_POPUP))
            }
        }
    }

    /**
     * PayByWallet transition to no paid popup
     */
    private fun resolveWalletLinkTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PayByWallet>,
                                            state: State.PaymentState.PayByWallet,
                                            event: TariffEvent.Success.WalletLink): StateMachine.Graph.State.TransitionTo<State, Any> {
        // Always requests no-paid popup data, whatever the source; the event's payload is not
        // read.
        return with(builder) { state.transitionTo(State.PaymentState.RequestNoPaidPopupData()) }
    }

    /**
     * PayByWallet transition on error
     */
    private fun resolveWalletErrorTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PayByWallet>,
                                             state: State.PaymentState.PayByWallet,
                                             event: TariffEvent.Error): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "addition_pay" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                            state.source, true, false, null, false))
                "check" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                            state.checkSource, true, false, null, false))
                "addition_lite" ->
                    state.transitionTo(State.Finish(isFlowCancelled = true))
                "tariff_by_plan" ->
                    state.transitionTo(State.Finish(isFlowCancelled = true))
                "change_payment" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                            state.source, false, false, null, true))
                else ->
                    state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                            state.source, true, false, null, false))
            }
        }
    }

    /**
     * Configure PaymentWebView handlers
     */
    private fun configurePaymentWebView(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaymentWebView>) {
        // There is no Close handler, so a Close click in the payment web view is invalid.
        // handleTransition then emits Finish(true) while the machine stays in PaymentWebView.
        with(builder) {
            //Back
            on<TariffEvent.Click.Back> {
                resolveWebViewBackTransition(builder, this, it)
            }
            //Error
            on<TariffEvent.Error> {
                resolveWebViewErrorTransition(builder, this, it)
            }
            //SUCCESS
            on<TariffEvent.Success.WebViewPay> {
                resolveWebViewPayTransition(builder, this, it)
            }
        }
    }

    /**
     * PaymentWebView transition to previous screen
     */
    private fun resolveWebViewBackTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaymentWebView>,
                                             state: State.PaymentState.PaymentWebView,
                                             event: TariffEvent.Click.Back): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "bundle" -> state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                        state.source, false, true, null, false))
                "addition_pay" -> state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                        state.source, false, false, null, true))
                "check" -> state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                        state.checkSource, false, true, "tariff", true))
                "addition_lite" -> state.transitionTo(State.Finish(isFlowCancelled = true))
                "tariff_by_plan" -> state.transitionTo(State.Finish(isFlowCancelled = true))
                else -> state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                        state.source, false, true, "tariff", true))
            }
        }
    }

    /**
     * PaymentWebView transition to requests popup data
     */
    private fun resolveWebViewPayTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaymentWebView>,
                                            state: State.PaymentState.PaymentWebView,
                                            event: TariffEvent.Success.WebViewPay): StateMachine.Graph.State.TransitionTo<State, Any> {
        // Source is checked before payment status. "addition_lite" requests accept popup data only
        // when additionLiteFlowAlias is "limits" and otherwise finishes; "tariff_by_plan" always
        // finishes as not cancelled. For other sources, a paid product requests the paid popup,
        // paid without a product the accept popup, and unpaid the no-paid popup. Example: source
        // "package", hasProduct false, isPaid true gives RequestPopupData(forState =
        // ID_ACCEPT_POPUP) with the state's tariffId and rootId.
        return with(builder) {
            when {
                state.source == "addition_lite" -> {
                    if ("limits" == event.additionLiteFlowAlias)
                        state.transitionTo(State.PaymentState.RequestPopupData(
                                tariffId = state.tariffId,
                                rootId = state.rootId,
                                forState = ID_ACCEPT_POPUP))
                    else {
                        state.transitionTo(State.Finish(isFlowCancelled = false))
                    }
                }
                state.source == "tariff_by_plan" ->
                    state.transitionTo(State.Finish(isFlowCancelled = false))
                state.hasProduct && event.isPaid -> {
                    state.transitionTo(State.PaymentState.RequestPopupData(
                            tariffId = state.tariffId,
                            rootId = state.rootId,
                            forState = ID_PAID_POPUP))
                }
                event.isPaid -> state.transitionTo(State.PaymentState.RequestPopupData(
                        tariffId = state.tariffId,
                        rootId = state.rootId,
                        forState = ID_ACCEPT_POPUP))
                else -> state.transitionTo(State.PaymentState.RequestNoPaidPopupData())
            }
        }
    }

    /**
     * PaymentWebView transition on error
     */
    private fun resolveWebViewErrorTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaymentWebView>,
                                              state: State.PaymentState.PaymentWebView,
                                              event: TariffEvent.Error): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "bundle" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                            state.source, false, true, null, false))
                "addition_pay" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                            state.source, false, false, null, true))
                "check" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                            state.checkSource, false, true, "tariff", true))
                "addition_lite" ->
                    state.transitionTo(State.Finish(isFlowCancelled = true))
                else ->
                    state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                            state.source, false, true, "tariff", true))
            }
        }
    }

    /**
     * Configure BindingPaymentWebView handlers
     */
    private fun configureBindingPaymentWebView(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.BindingPaymentWebView>) {
        // Same event set as PaymentWebView (Back, Error and WebViewPay), so Close is invalid here
        // too.
        with(builder) {
            //Back
            on<TariffEvent.Click.Back> {
                resolveBindingWebViewBackTransition(builder, this, it)
            }
            //Error
            on<TariffEvent.Error> {
                resolveBindingWebViewErrorTransition(builder, this, it)
            }
            //SUCCESS
            on<TariffEvent.Success.WebViewPay> {
                resolveBindingWebViewPayTransition(builder, this, it)
            }
        }
    }

    /**
     * BindingPaymentWebView transition to previous screen
     */
    private fun resolveBindingWebViewBackTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.BindingPaymentWebView>,
                                                    state: State.PaymentState.BindingPaymentWebView,
                                                    event: TariffEvent.Click.Back): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "bundle" -> state.transitionTo(State.RootsState.RootTariffState("target_bundle",
                        state.source, false, true, null, false))
                "addition_pay" -> state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                        state.source, false, false, null, true))
                "check" -> state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                        state.checkSource, false, true, "tariff", true))
                "addition_lite" -> state.transitionTo(State.Finish(isFlowCancelled = false))
                "change_payment" -> state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                        state.source, false, true, null, true))
                else -> state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                        state.source, false, true, "tariff", true))
            }
        }
    }

    /**
     * BindingPaymentWebView transition on error
     */
    private fun resolveBindingWebViewErrorTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.BindingPaymentWebView>,
                                                     state: State.PaymentState.BindingPaymentWebView,
                                                     event: TariffEvent.Error): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "addition_pay" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                            state.source, false, false, null, true))
                "check" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                            state.checkSource, false, true, "tariff", true))
                "addition_lite" ->
                    state.transitionTo(State.Finish(isFlowCancelled = false))
                "change_payment" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                            state.source, false, true, null, true))
                else ->
                    state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                            state.source, false, true, "tariff", true))
            }
        }
    }

    /**
     * BindingPaymentWebView transition to requests popup data
     */
    private fun resolveBindingWebViewPayTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.BindingPaymentWebView>,
                                            state: State.PaymentState.BindingPaymentWebView,
                                            event: TariffEvent.Success.WebViewPay): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when {
                state.hasProduct && event.isPaid && !event.isAdditionLite -> {
                    state.transitionTo(State.PaymentState.RequestPopupData(
                            tariffId = state.tariffId,
                            rootId = state.rootId,
                            forState = ID_PAID_POPUP))
                }
                !event.isPaid && !event.isAdditionLite ->
                    state.transitionTo(State.PaymentState.RequestNoPaidPopupData())
                else ->
                    state.transitionTo(State.PaymentState.RequestPopupData(
                            tariffId = state.tariffId,
                            rootId = state.rootId,
                            forState = ID_ACCEPT_POPUP))
            }
        }
    }

    /**
     * Configure BindingCard handlers
     */
    private fun configureBindingCard(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.BindingCard>) {
        // BindingCard handles only Error and BindCard, so Back and Close clicks are invalid here.
        with(builder) {
            //Error
            on<TariffEvent.Error> {
                resolveBindingCardErrorTransition(builder, this, it)
            }
            //BindCard
            on<TariffEvent.Success.BindCard> {
                resolveBindingCardBindTransition(builder, this, it)
            }
        }
    }

    /**
     * BindingCard transition on error
     */
    private fun resolveBindingCardErrorTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.BindingCard>,
                                                  state: State.PaymentState.BindingCard,
                                                  event: TariffEvent.Error): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when (state.source) {
                "change_payment" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_payment",
                            state.source, false, false, null, true))
                "check" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_tariff_check",
                            state.checkSource, false, false, null, true))
                "addition_pay" ->
                    state.transitionTo(State.RootsState.RootTariffState("target_addition_pay",
                            state.source, false, false, null, true))
                else ->
                    state.transitionTo(State.RootsState.RootTariffState("target_package_settings",
                            state.source, false, false, null, true))
            }
        }
    }

    /**
     * BindingCard transition to requests popup data
     */
    private fun resolveBindingCardBindTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.BindingCard>,
                                                 state: State.PaymentState.BindingCard,
                                                 event: TariffEvent.Success.BindCard): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) {
            when {
                state.hasProduct && event.isPaid ->
                    state.transitionTo(State.PaymentState.RequestPopupData(
                            tariffId = state.tariffId,
                            rootId = state.rootId,
                            forState = ID_PAID_POPUP))
                event.isPaid ->
                    state.transitionTo(State.PaymentState.RequestPopupData(
                            tariffId = state.tariffId,
                            rootId = state.rootId,
                            forState = ID_ACCEPT_POPUP))
                else -> {
                    state.transitionTo(State.PaymentState.RequestNoPaidPopupData())
                }
            }
        }
    }

    /**
     * Configure RequestPopupData handlers
     */
    private fun configureRequestPopupData(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.RequestPopupData>) {
        // The forState value chosen upstream is not read by either handler here. On success,
        // requests made for ID_PAID_POPUP and for ID_ACCEPT_POPUP both lead to the same PaidPopup.
        with(builder) {
            //Error
            on<TariffEvent.Error> {
                resolvePopupDataErrorTransition(builder, this, it)
            }
            //Success
            on<TariffEvent.Success.PaidPopupData> {
                resolvePaidPopupDataTransition(builder, this, it)
            }
        }
    }

    /**
     * RequestPopupData transition to finish
     */
    private fun resolvePopupDataErrorTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.RequestPopupData>,
                                                 state: State.PaymentState.RequestPopupData,
                                                 event: TariffEvent.Error): StateMachine.Graph.State.TransitionTo<State, Any> {
        // A failed popup data request ends the flow with isFlowCancelled false, the same outcome
        // as any click on the popup.
        return with(builder) { state.transitionTo(State.Finish(isFlowCancelled = false)) }
    }

    /**
     * RequestPopupData transition to paid popup
     */
    private fun resolvePaidPopupDataTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.RequestPopupData>,
                                                state: State.PaymentState.RequestPopupData,
                                                event: TariffEvent.Success.PaidPopupData): StateMachine.Graph.State.TransitionTo<State, Any> {
        // PaidPopup is built without arguments; the PaidPopupData payload is not copied into the
        // state.
        return with(builder) { state.transitionTo(State.PaymentState.PaidPopup()) }
    }

    /**
     * Configure RequestNoPaidPopupData handlers
     */
    private fun configureRequestNoPaidPopupData(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.RequestNoPaidPopupData>) {
        // Only the success event is handled. An Error while waiting is invalid, so subscribers get
        // Finish(true) while the machine stays in RequestNoPaidPopupData.
        with(builder) {
            //Success
            on<TariffEvent.Success.NoPaidPopupData> {
                resolveNoPaidPopupDataTransition(builder, this, it)
            }
        }
    }

    /**
     * RequestNoPaidPopupData transition to popup
     */
    private fun resolveNoPaidPopupDataTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.RequestNoPaidPopupData>,
                                                 state: State.PaymentState.RequestNoPaidPopupData,
                                                 event: TariffEvent.Success.NoPaidPopupData): StateMachine.Graph.State.TransitionTo<State, Any> {
        // Unlike PaidPopup, SuccessPopup carries the event's title, message and button texts, so
        // those texts reach subscribers inside the emitted state.
        return with(builder) {
            state.transitionTo(State.PaymentState.SuccessPopup(title = event.title,
                    message = event.message, btnCancel = event.btnCancel, btnOk = event.btnOk))
        }
    }

    /**
     * Configure Init handlers
     */
    private fun configureInit(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>) {
        // Init accepts PaymentInit to start and Finish as a no-op; any other event there is
        // invalid.
        with(builder) {
            //PaymentInit
            on<TariffEvent.PaymentInit> {
                resolvePaymentInitTransition(builder, this, it)
            }
            //Finish
            on<TariffEvent.Finish> {
                resolveInitFinishTransition(builder, this, it)
            }
        }
    }

    /**
     * Init stays in Init on finish
     */
    private fun resolveInitFinishTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>,
                                            state: State.Init,
                                            event: TariffEvent.Finish): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) { state.transitionTo(State.Init) }
    }

    /**
     * Init transition to selected flow
     */
    private fun resolvePaymentInitTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>,
                                             state: State.Init,
                                             event: TariffEvent.PaymentInit): StateMachine.Graph.State.TransitionTo<State, Any> {
        // The paymentType check runs before target is read, so a wallet payment ignores target
        // entirely. Targets are compared with literals equal to the TARGET_* constants above.
        // TARGET_WEB_VIEW_PAID has no branch of its own and, like any unknown target, opens
        // PaymentWebView. Example: target "target_binding_payment_card" gives BindingCard with the
        // event's cardId.
        return with(builder) {
            // payment type 3 is payment by wallet
            if (event.paymentType == 3) {
                // with is inline, so this return leaves resolvePaymentInitTransition itself and
                // skips the when below. PayByWallet gets a fixed false as its third argument.
                return state.transitionTo(State.PaymentState.PayByWallet(
                        event.source,
                        event.checkSource,
                        false,
                        event.tariffId,
                        event.rootId,
                        event.walletId,
                        event.hasProduct,
                        event.isInsufficientCoin
                ))
            }

            when {
                "target_no_paid" == event.target ->
                    state.transitionTo(State.PaymentState.RequestNoPaidPopupData())
                "target_binding_payment_web_view" == event.target ->
                    state.transitionTo(State.PaymentState.BindingPaymentWebView(
                            source = event.source,
                            checkSource = event.checkSource,
                            tariffId = event.tariffId,
                            rootId = event.rootId,
                            hasProduct = event.hasProduct
                    ))
                "target_binding_payment_card" == event.target ->
                    state.transitionTo(State.PaymentState.BindingCard(
                            source = event.source,
                            checkSource = event.checkSource,
                            cardId = event.cardId,
                            tariffId = event.tariffId,
                            rootId = event.rootId,
                            hasProduct = event.hasProduct
                    ))
                "target_success_addition_lite" == event.target ->
                    state.transitionTo(State.PaymentState.RequestPopupData(
                            tariffId = event.tariffId,
                            rootId = event.rootId,
                            forState = ID_ACCEPT_POPUP))
                else ->
                    state.transitionTo(State.PaymentState.PaymentWebView(
                            source = event.source,
                            checkSource = event.checkSource,
                            tariffId = event.tariffId,
                            cardId = event.cardId,
                            rootId = event.rootId,
                            hasProduct = event.hasProduct
                    ))
            }
        }
    }

    /**
     * Configure PaidPopup handlers
     */
    private fun configurePaidPopup(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaidPopup>) {
        // All three popup clicks end the flow with isFlowCancelled false, so confirming and
        // dismissing produce the same Finish.
        with(builder) {
            //Back
            on<TariffEvent.Click.Back> {
                resolvePaidPopupBackTransition(builder, this, it)
            }
            //Close
            on<TariffEvent.Click.Close> {
                resolvePaidPopupCloseTransition(builder, this, it)
            }
            //Confirm
            on<TariffEvent.Click.Confirm> {
                resolvePaidPopupConfirmTransition(builder, this, it)
            }
        }
    }

    /**
     * PaidPopup transition to finish
     */
    private fun resolvePaidPopupBackTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaidPopup>,
                                               state: State.PaymentState.PaidPopup,
                                               event: TariffEvent.Click.Back): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) { state.transitionTo(State.Finish(isFlowCancelled = false)) }
    }

    /**
     * PaidPopup transition to finish
     */
    private fun resolvePaidPopupCloseTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaidPopup>,
                                                state: State.PaymentState.PaidPopup,
                                                event: TariffEvent.Click.Close): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) { state.transitionTo(State.Finish(isFlowCancelled = false)) }
    }

    /**
     * PaidPopup transition to finish
     */
    private fun resolvePaidPopupConfirmTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.PaidPopup>,
                                                  state: State.PaymentState.PaidPopup,
                                                  event: TariffEvent.Click.Confirm): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) { state.transitionTo(State.Finish(isFlowCancelled = false)) }
    }

    /**
     * Configure RootTariffState handlers
     */
    private fun configureRootTariffState(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>) {
        // Returns to Init on Finish, so a later PaymentInit can start again; other events are
        // invalid here.
        with(builder) {
            //Finish
            on<TariffEvent.Finish> {
                resolveRootTariffFinishTransition(builder, this, it)
            }
        }
    }

    /**
     * RootTariffState transition to Init
     */
    private fun resolveRootTariffFinishTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>,
                                                  state: State.RootsState.RootTariffState,
                                                  event: TariffEvent.Finish): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) { state.transitionTo(State.Init) }
    }

    /**
     * Configure Finish handlers - запрет трансформации
     */
    private fun configureFinish(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Finish>) {
        // The block is empty, so every event received after Finish is invalid. handleTransition
        // then emits Finish(true), even when the flow had finished with isFlowCancelled false.
        with(builder) {

        }
    }

    /**
     * StateMachine on transition
     */
    private fun handleTransition(machine: TariffPaymentStateMachine, event: StateMachine.Transition<State, TariffEvent, Any>) {
        // Tinder calls this after a valid transition has already moved the machine, and also for
        // invalid ones, where the machine stays. Subscribers get a state either way (Finish(true)
        // for invalid input), so getState() and the last emitted value can differ.
        when (event) {
            is StateMachine.Transition.Valid -> {
                machine.stateProcessor.onNext(event.toState)
            }
            else -> {
                // getState() still returns the state that rejected the event, so the message names
                // where the event arrived.
                val state = "state is not valid $event from state ${machine.getState()}"
                Timber.e(Throwable(state))
                machine.stateProcessor.onNext(State.Finish(isFlowCancelled = true))
            }
        }
    }

    /**
     * Configure SuccessPopup handlers
     */
    private fun configureSuccessPopup(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.SuccessPopup>) {
        with(builder) {
            //Close
            on<TariffEvent.Click.Close> {
                resolveSuccessPopupCloseTransition(builder, this, it)
            }
        }
    }

    /**
     * SuccessPopup transition to finish
     */
    private fun resolveSuccessPopupCloseTransition(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PaymentState.SuccessPopup>,
                                                   state: State.PaymentState.SuccessPopup,
                                                   event: TariffEvent.Click.Close): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(builder) { state.transitionTo(State.Finish(isFlowCancelled = false)) }
    }

    /**
     * StateMachine set initial state
     */
    private fun configureInitialState(state: State, builder: StateMachine.GraphBuilder<State, TariffEvent, Any>) {
        // Used only by recreateStateMachine. It overrides the start that with copies from the
        // current state.
        with(builder) {
            initialState(state)
        }
    }

    /**
     * StateMachine recreation by initial state
     */
    fun recreateStateMachine(initial: State) {
        // The new machine starts in initial without firing a transition. A stateProcessor that
        // holds a state of the old machine is given the new one, so state() does not replay the
        // stale state.
        stateMachine = stateMachine.with {
            // Inside with, this is the builder for the copied graph, so only the start state
            // changes; the registered handlers and the listener stay.
            configureInitialState(initial, this)
        }
        if (stateProcessor.hasValue()) stateProcessor.onNext(initial)
    }

    /**
     * Reads the current machine. Right after recreateStateMachine this is the new start state.
     */
    fun getState(): State = stateMachine.state

    /**
     * getState() is read when state() is called, not when a subscriber attaches. BehaviorProcessor
     * also replays its latest pushed value, so a subscriber can receive the same state twice.
     */
    fun state(): Flowable<State> = stateProcessor.startWith(getState())

}
