/*
 * Drives a limits and purchase navigation flow as a Tinder StateMachine whose graph is declared
 * here, state by state, with each event a state accepts and the state it leads to. Events reach
 * the graph through the machine that getStateMachine exposes. Every transition attempt reaches
 * onTransition, which pushes the resulting state into a BehaviorProcessor that state() exposes as
 * a Flowable. An event the current state does not handle leaves the machine where it is but still
 * emits Finish(true). Free use, tariff creation and completed payments pass through
 * CheckAllowVasPromotions before Finish(false).
 */
package com.selmetec.youla.domain.statemachine

import com.selmetec.youla.domain.interactors.LimitsInteractor
import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

class LimitsFlowStateMachine @Inject constructor(val interactor: LimitsInteractor) {

    /**
     * Used both as the graph's starting state and by state(), so every subscriber first sees this
     * same Init instance, even after recreateStateMachine starts the machine elsewhere.
     */
    private val initialState: LimitsState.Init =
            LimitsState.Init()
    /**
     * A var so that recreateStateMachine can swap in a rebuilt machine; the listeners that touch
     * stateProcessor run only when a transition happens.
     */
    private var stateMachine: StateMachine<LimitsState, LimitsEvent, Any> =
            createStateMachine()
    /**
     * Holds the latest state pushed by onTransition and replays it to new subscribers; it starts
     * empty, so state() prepends initialState.
     */
    private val stateProcessor: BehaviorProcessor<LimitsState> =
            BehaviorProcessor.create()

    /**
     * Reads the machine's own state, which after a rejected event differs from the Finish(true)
     * last emitted by state().
     */
    fun getState(): LimitsState {
        return stateMachine.state
    }

    fun getStateMachine(): StateMachine<LimitsState, LimitsEvent, Any> {
        return stateMachine
    }

    /**
     * Tinder's with copies the current graph and lets the block change it; only the initial state
     * is replaced, so every transition is kept. Nothing is pushed to stateProcessor here, so
     * state() subscribers are not told of the new starting state.
     */
    fun recreateStateMachine(initial: LimitsState) {
        stateMachine = stateMachine.with { rebuildWithInitialState(initial, this) }
    }

    /**
     * Each subscriber gets Init first, then the value the BehaviorProcessor holds, if any, then
     * every later state; a late subscriber may see Init followed at once by the current state.
     */
    fun state(): Flowable<LimitsState> {
        return stateProcessor.startWith(initialState)
    }

    /**
     * Passes the owning instance so that configureGraph and onTransition can reach its
     * initialState and stateProcessor.
     */
    private fun createStateMachine(): StateMachine<LimitsState, LimitsEvent, Any> =
            StateMachine.create { configureGraph(this@LimitsFlowStateMachine, this) }

    /**
     * The library calls this after every transition attempt, valid or not: a Valid one forwards
     * toState, and anything else is logged and forces the flow to end.
     */
    private fun onTransition(machine: LimitsFlowStateMachine, transition: StateMachine.Transition<LimitsState, LimitsEvent, Any>) {
        if (transition is StateMachine.Transition.Valid) {
            machine.stateProcessor.onNext(transition.toState)
        } else {
            // getState still returns the state the rejected event arrived in, because an invalid
            // transition does not move the machine.
            Timber.e(Throwable("state is not valid $transition from state ${machine.getState()}"))
            machine.stateProcessor.onNext(LimitsState.Finish(true))
        }
    }

    /**
     * Registers one definition per LimitsState subtype. Each on handler runs with the current
     * state as receiver and the event as it, which is how handlers read fields such as source and
     * forState.
     */
    private fun configureGraph(machine: LimitsFlowStateMachine, builder: StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>) {
        builder.apply {
            initialState(machine.initialState)

            state<LimitsState.Init> { configureInitState() }

            state<LimitsState.LimitsList> { configureLimitsListState() }

            state<LimitsState.LimitsUseFree> { configureLimitsUseFreeState() }

            state<LimitsState.PaymentMethods> { configurePaymentMethodsState() }

            state<LimitsState.EditPhone> { configureEditPhoneState() }

            state<LimitsState.B2bCallMe> { configureB2bCallMeState() }

            state<LimitsState.ShowOnboarding> { configureShowOnboardingState() }

            state<LimitsState.CreateSinglePackage> { configureCreateSinglePackageState() }

            state<LimitsState.PaymentWebView> { configurePaymentWebViewState() }

            state<LimitsState.OfferWebView> { configureOfferWebViewState() }

            state<LimitsState.RequestPopupData> { configureRequestPopupDataState() }

            state<LimitsState.WaitingPaymentPopup> { configureWaitingPaymentPopupState() }

            state<LimitsState.PaidPopup> { configurePaidPopupState() }

            state<LimitsState.CheckAllowVasPromotions> { configureCheckAllowVasPromotionsState() }

            state<LimitsState.PayByWallet> { configurePayByWalletState() }

            state<LimitsState.PayByPhone> { configurePayByPhoneState() }

            state<LimitsState.Finish> { configureFinishState() }

            onTransition { onTransition(machine, it) }
        }
    }

    //---State--configuration----------------------------------------------------------------------


    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.Init>.configureInitState() {
        // Back closes the flow with Finish(true), while an explicit Finish event closes it with
        // Finish(false).
        on<LimitsEvent.LimitsLoaded> {
            transitionTo(LimitsState.LimitsList())
        }
        on<LimitsEvent.Click.Back> {
            transitionTo(LimitsState.Finish(true))
        }
        on<LimitsEvent.Finish> {
            transitionTo(LimitsState.Finish(false))
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.LimitsList>.configureLimitsListState() {
        on<LimitsEvent.Click.Back> {
            transitionTo(LimitsState.Finish(true))
        }
        on<LimitsEvent.Click.LimitsUseFree> {
            transitionTo(LimitsState.LimitsUseFree())
        }
        on<LimitsEvent.Click.LimitsUseSingle> {
            // A single purchase starts from PaymentMethods tagged "limit_source"; that tag decides
            // where Back from PaymentMethods returns.
            transitionTo(LimitsState.PaymentMethods("limit_source"))
        }
        on<LimitsEvent.Click.Offer> {
            transitionTo(LimitsState.OfferWebView(it.url))
        }
        on<LimitsEvent.Click.B2b> {
            transitionTo(LimitsState.B2bCallMe(it.titleRes, it.messageRes, it.phone, it.name))
        }
        on<LimitsEvent.Click.ShowOnboarding> {
            transitionTo(LimitsState.ShowOnboarding())
        }
        on<LimitsEvent.Success.CreateTariff> {
            // Creating a tariff goes straight to the promotions check without payment, as it does
            // from ShowOnboarding.
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.LimitsUseFree>.configureLimitsUseFreeState() {
        // These handlers are keyed on the Error and Success types themselves, and the library
        // matches by instance check, so any subtype of either is handled here.
        on<LimitsEvent.Error> {
            transitionTo(LimitsState.LimitsList(true))
        }
        on<LimitsEvent.Success> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.PaymentMethods>.configurePaymentMethodsState() {
        on<LimitsEvent.Click.EditPhone> {
            transitionTo(LimitsState.EditPhone(source, it.phone))
        }
        on<LimitsEvent.Click.Retry> {
            // Retry keeps the same source and sets reload, so the screen reloads without losing
            // where the flow came from.
            transitionTo(LimitsState.PaymentMethods(source, reload = true))
        }
        on<LimitsEvent.Click.PaymentMethod> {
            transitionTo(LimitsState.CreateSinglePackage())
        }
        on<LimitsEvent.Click.Back> {
            val state: LimitsState
            // For example, PaymentMethods("limit_source") goes back to LimitsList(true), while
            // "onboarding_source" goes back to ShowOnboarding(true).
            if (source == "onboarding_source") {
                state = LimitsState.ShowOnboarding(true)
            } else {
                state = LimitsState.LimitsList(true)
            }
            transitionTo(state)
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.EditPhone>.configureEditPhoneState() {
        on<LimitsEvent.Click.Back> {
            // Both exits carry source forward so that a later Back from PaymentMethods still
            // reaches the right screen; a confirmed phone also sets changedPhone.
            transitionTo(LimitsState.PaymentMethods(source))
        }
        on<LimitsEvent.Success.PhoneConfirmed> {
            transitionTo(LimitsState.PaymentMethods(source, changedPhone = true))
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.B2bCallMe>.configureB2bCallMeState() {
        on<LimitsEvent.Click.Back> {
            // LimitsList is built here with no argument, whereas the returns from ShowOnboarding,
            // OfferWebView and PaymentMethods pass true.
            transitionTo(LimitsState.LimitsList())
        }
        on<LimitsEvent.Success.SuccessSendFeedback> {
            transitionTo(LimitsState.Finish(true))
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.ShowOnboarding>.configureShowOnboardingState() {
        on<LimitsEvent.Click.Back> {
            transitionTo(LimitsState.LimitsList(true))
        }
        on<LimitsEvent.Success.CreateTariff> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.CreateSinglePackage>.configureCreateSinglePackageState() {
        // The event's paymentMethod chooses the next state: 2 and 4 both lead to PaymentWebView
        // carrying that number, 1 to PayByPhone, and 3 to PayByWallet with the event's
        // isInsufficientCoin flag.
        on<LimitsEvent.Success.SinglePackageCreated> {
            // 1: phone, 2 and 4: web view, 3: wallet
            when (it.paymentMethod) {
                2 -> return@on transitionTo(LimitsState.PaymentWebView("limit_source", it.paymentMethod))
                4 -> return@on transitionTo(LimitsState.PaymentWebView("limit_source", it.paymentMethod))
                1 -> return@on transitionTo(LimitsState.PayByPhone("limit_source"))
                3 -> return@on transitionTo(LimitsState.PayByWallet("limit_source", it.isInsufficientCoin))
            }
            // Reached only when no branch returned, for example paymentMethod 0 or 5; the
            // exception leaves the handler instead of producing a transition.
            throw IllegalStateException("unsupported payment method, please add")
        }
        on<LimitsEvent.Error> {
            transitionTo(LimitsState.PaymentMethods("limit_source"))
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.PaymentWebView>.configurePaymentWebViewState() {
        on<LimitsEvent.Click.Back> {
            // Only this return to PaymentMethods sets navigateBack; the others leave it at its
            // default.
            transitionTo(LimitsState.PaymentMethods("limit_source", navigateBack = true))
        }
        on<LimitsEvent.Success.WebViewPay> {
            // shouldShowPaidPopup comes from the current PaymentWebView state. The number becomes
            // the forState that RequestPopupData later matches: 11 leads to PaidPopup and 12 to
            // WaitingPaymentPopup.
            val toState: LimitsState =
                    if (shouldShowPaidPopup)
                        LimitsState.RequestPopupData(11)
                    else
                        LimitsState.RequestPopupData(12)

            transitionTo(toState)
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.OfferWebView>.configureOfferWebViewState() {
        on<LimitsEvent.Click.Back> {
            transitionTo(LimitsState.LimitsList(true))
        }
    }

    /**
     * Error and Back both skip the popup and go to the promotions check, so a failure to load
     * popup data does not stall the flow.
     */
    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.RequestPopupData>.configureRequestPopupDataState() {
        on<LimitsEvent.Error> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
        on<LimitsEvent.Click.Back> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
        on<LimitsEvent.Success.PopupData> {
            // Example: PayByWallet sends RequestPopupData(11), so PopupData then yields PaidPopup,
            // while PayByPhone sends 12 and yields WaitingPaymentPopup; any other forState throws.
            val toState: LimitsState =
                    when (forState) {
                        12 -> LimitsState.WaitingPaymentPopup()
                        11 -> LimitsState.PaidPopup()
                        else -> throw IllegalArgumentException("can't make transition for state: " + this)
                    }
            transitionTo(toState)
        }
    }

    /**
     * Back and Ok lead to the same state, so the popup offers no other exit.
     */
    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.WaitingPaymentPopup>.configureWaitingPaymentPopupState() {
        on<LimitsEvent.Click.Back> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
        on<LimitsEvent.Click.Ok> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.PaidPopup>.configurePaidPopupState() {
        on<LimitsEvent.Click.Back> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
        on<LimitsEvent.Click.Ok> {
            transitionTo(LimitsState.CheckAllowVasPromotions())
        }
    }

    /**
     * Both outcomes end with Finish(false), so a promotions error is not reported like the
     * Finish(true) of a Back press.
     */
    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.CheckAllowVasPromotions>.configureCheckAllowVasPromotionsState() {
        on<LimitsEvent.Success.VasPromotion> {
            transitionTo(LimitsState.Finish(false))
        }
        on<LimitsEvent.Error> {
            transitionTo(LimitsState.Finish(false))
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.PayByWallet>.configurePayByWalletState() {
        // Wallet payment always requests data for the paid popup, unlike PaymentWebView, which
        // chooses by shouldShowPaidPopup.
        on<LimitsEvent.Success.WalletPay> {
            transitionTo(LimitsState.RequestPopupData(11))
        }
        on<LimitsEvent.Error> {
            transitionTo(LimitsState.PaymentMethods(source))
        }
    }

    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.PayByPhone>.configurePayByPhoneState() {
        on<LimitsEvent.Success.PhonePay> {
            // Phone payment always requests data for the waiting popup.
            transitionTo(LimitsState.RequestPopupData(12))
        }
        on<LimitsEvent.Error> {
            // Errors keep the source the pay state was built with, which is "limit_source" when it
            // was reached from CreateSinglePackage.
            transitionTo(LimitsState.PaymentMethods(source))
        }
    }

    /**
     * With no handlers, any event sent after Finish is rejected, and onTransition emits
     * Finish(true) again.
     */
    private fun StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>.StateDefinitionBuilder<LimitsState.Finish>.configureFinishState() {
        // terminal state: no transitions
    }

    /**
     * Serves only as the block for recreateStateMachine and changes nothing but the initial state.
     */
    private fun rebuildWithInitialState(state: LimitsState, builder: StateMachine.GraphBuilder<LimitsState, LimitsEvent, Any>) {
        builder.initialState(state)
    }

}
