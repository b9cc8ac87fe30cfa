package com.selmetec.youla.domain.interactor

import com.selmetec.youla.domain.model.PaymentMethod
import com.selmetec.youla.domain.statemachine.Event
import com.selmetec.youla.domain.statemachine.SideEffect
import com.selmetec.youla.domain.statemachine.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.tinder.StateMachine.GraphBuilder
import com.tinder.StateMachine.Transition
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

/**
 * Payment flow graph. Each state type gets its handlers in buildStateGraph, and every attempted
 * transition, valid or invalid, is republished through state().
 */
class VasFlowStateMachine @Inject constructor(
        val vasInteractor: VasInteractor
) {
    /**
     * Must stay declared above stateMachine. Property initializers run top to bottom, and
     * createStateMachine reads initState through buildStateGraph, so moving this below would hand
     * it a null.
     */
    private val initState: State = State.Init
    /**
     * This field is replaced by recreateStateMachine. A held reference to an older machine keeps
     * its own state and no longer drives stateProcessor, so read through state or state() instead.
     */
    var stateMachine: StateMachine<State, Event, SideEffect> = createStateMachine()
        private set
    /**
     * Fed only by handleTransition. As a BehaviorProcessor it replays the latest published state
     * to each new subscriber.
     */
    private val stateProcessor: BehaviorProcessor<State> = BehaviorProcessor.create()

    /**
     * Read from the current machine on every access, so after recreateStateMachine it reports the
     * new machine. After an invalid transition it also differs from what state() last emitted (see
     * handleTransition).
     */
    val state: State
        get() {
            return stateMachine.state
        }

    /**
     * Builds a new machine from the current graph with only the initial state overridden. The
     * handlers and the transition listener registered in buildStateGraph carry over. Nothing is
     * published to stateProcessor until the next event arrives.
     */
    fun recreateStateMachine(initial: State) {
        stateMachine = stateMachine.with { withInitialState(initial, this) }
    }

    /**
     * Every subscriber gets Init first, then whatever stateProcessor holds. Example: after
     * Init→VasList→PaymentMethods, a late subscriber receives Init, then PaymentMethods. One that
     * subscribes before any transition receives only Init.
     */
    fun state(): Flowable<State> =
            stateProcessor.startWith(initState)

    /**
     * Inside each on<...> block, `this` is the state instance being left. That is why it is passed
     * as the state argument to the transition function.
     */
    private fun configureCreateBoostState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreateBoost>) {
        builder.on<Event.Success.BonusesPay> { event ->
            createBoostBonusesPayTransition(builder, this, event)
        }

        builder.on<Event.Success.BoostCreated> { event ->
            createBoostCreatedTransition(builder, this, event)
        }

        builder.on<Event.Error> { event ->
            createBoostErrorTransition(builder, this, event)
        }
    }

    private fun configureVasListState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>) {
        builder.on<Event.Click.Promote> { event ->
            vasListPromoteTransition(builder, this, event)
        }

        builder.on<Event.InsufficientBonus> { event ->
            vasListInsufficientBonusTransition(builder, this, event)
        }

        builder.on<Event.Intention.BonusesPay> { event ->
            vasListBonusesPayTransition(builder, this, event)
        }

        builder.on<Event.RequestConfirmPay> { event ->
            vasListRequestConfirmPayTransition(builder, this, event)
        }

        builder.on<Event.Intention.Pay> { event ->
            vasListPayTransition(builder, this, event)
        }

        builder.on<Event.Click.Retry> { event ->
            vasListRetryTransition(builder, this, event)
        }

        builder.on<Event.Error> { event ->
            vasListErrorTransition(builder, this, event)
        }

        builder.on<Event.Click.Back> { event ->
            vasListBackTransition(builder, this, event)
        }

        builder.on<Event.Click.DetailAboutTariff> { event ->
            vasListDetailAboutTariffTransition(builder, this, event)
        }

        builder.on<Event.Success.WebViewPay> { event ->
            vasListWebViewPayTransition(builder, this, event)
        }
    }

    private fun configureCreatePromotionState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreatePromotion>) {
        builder.on<Event.PriceChanged> { event ->
            createPromotionPriceChangedTransition(builder, this, event)
        }

        builder.on<Event.Error> { event ->
            createPromotionErrorTransition(builder, this, event)
        }

        builder.on<Event.Success.PromotionCreated> { event ->
            createPromotionCreatedTransition(builder, this, event)
        }
    }

    private fun vasListRetryTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Click.Retry): TransitionTo<State, SideEffect> {
        // transitionTo is a member of the state definition builder, so it is only reachable inside
        // with(builder).
        return with(builder) {
            // Clears the error and enables retry. showProgress and
            // isNavigateBackFromPaymentMethodsEnabled are not passed, so they take the VasList
            // defaults.
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = true)
            )
        }
    }

    /**
     * Copies every CreatePromotion field into PriceChanged, so priceChangedOkTransition can
     * rebuild the same CreatePromotion once the new price is accepted. Only title and message come
     * from the event.
     */
    private fun createPromotionPriceChangedTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreatePromotion>, state: State.CreatePromotion, event: Event.PriceChanged): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PriceChanged(
                            state.isBoundCardPayment,
                            state.isInsufficientCoin,
                            state.paymentMethod,
                            event.title,
                            event.message,
                            state.isAutoRenewal
                    )
            )
        }
    }

    private fun vasListErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = false)
            )
        }
    }

    /**
     * Unlike createBoostErrorTransition, isFreeBonusesPay is not carried over, so it takes the
     * PaymentMethods default.
     */
    private fun createPromotionErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreatePromotion>, state: State.CreatePromotion, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(navigateBack = false, reload = false)
            )
        }
    }

    private fun vasListBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(
                            isFlowCancelled = true
                    )
            )
        }
    }

    /**
     * Routes by payment method: 3 to PayByWallet, 1 to PayByPhone, 2 and 4 to PaymentWebView. Keep
     * this in step with createBoostCreatedTransition and isWebViewPaymentMethod, which list the
     * same values.
     */
    private fun createPromotionCreatedTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreatePromotion>, state: State.CreatePromotion, event: Event.Success.PromotionCreated): TransitionTo<State, SideEffect> {
        return with(builder) {
            when (state.paymentMethod) {
                3 -> {
                    state.transitionTo(
                            State.PayByWallet(
                                    true,
                                    state.isInsufficientCoin
                            )
                    )
                }
                1 -> {
                    state.transitionTo(
                            State.PayByPhone(true)
                    )
                }
                // Any value not listed reaches error(), which throws IllegalStateException out of
                // the event call instead of moving to a state.
                2, 4 -> {
                    state.transitionTo(
                            State.PaymentWebView(
                                    true,
                                    state.paymentMethod
                            )
                    )
                }
                else -> error("unsupported payment method, please add")
            }
        }
    }

    /**
     * All tariff data comes from the event. AdditionCheck only accepts Back, which returns to
     * VasList with the error flag set.
     */
    private fun vasListDetailAboutTariffTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Click.DetailAboutTariff): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.AdditionCheck(
                            event.productId,
                            event.tariffId,
                            event.vasAlias,
                            event.isAutoRenewalChecked,
                            event.addSize
                    )
            )
        }
    }

    private fun configurePayByPhoneState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PayByPhone>) {
        builder.on<Event.Success.PhonePay> { event ->
            payByPhonePhonePayTransition(builder, this, event)
        }

        builder.on<Event.Error> { event ->
            payByPhoneErrorTransition(builder, this, event)
        }
    }

    /**
     * WebViewPay received while in VasList skips PaymentWebView and goes straight to the popup
     * request.
     */
    private fun vasListWebViewPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Success.WebViewPay): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.RequestPopupData(12)
            )
        }
    }

    /**
     * With a bound card no page is opened, and the flow goes directly to the popup request.
     * Otherwise PaymentWebView opens with the URL from the event and the payment method held by
     * CreateBoost.
     */
    private fun createBoostBonusesPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreateBoost>, state: State.CreateBoost, event: Event.Success.BonusesPay): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (event.isBoundCardPayment) {
                state.transitionTo(
                        State.RequestPopupData(12)
                )
            } else {
                state.transitionTo(
                        State.PaymentWebView(
                                false,
                                state.paymentMethod,
                                event.paymentUrl,
                                true
                        )
                )
            }
        }
    }

    /**
     * The graph is built only here. recreateStateMachine derives later machines from this one's
     * graph instead of calling this again.
     */
    private fun createStateMachine(): StateMachine<State, Event, SideEffect> {
        return StateMachine.create {
            this@VasFlowStateMachine.buildStateGraph(this)
        }
    }

    /**
     * Same method-to-state mapping as createPromotionCreatedTransition; unlisted values throw the
     * same way.
     */
    private fun createBoostCreatedTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreateBoost>, state: State.CreateBoost, event: Event.Success.BoostCreated): TransitionTo<State, SideEffect> {
        return with(builder) {
            when (state.paymentMethod) {
                3 -> {
                    state.transitionTo(
                            State.PayByWallet(
                                    true,
                                    state.isInsufficientCoin
                            )
                    )
                }
                1 -> {
                    state.transitionTo(
                            State.PayByPhone(true)
                    )
                }
                2, 4 -> {
                    state.transitionTo(
                            State.PaymentWebView(
                                    true,
                                    state.paymentMethod
                            )
                    )
                }
                else -> error("unsupported payment method, please add")
            }
        }
    }

    /**
     * Keeps isFreeBonusesPay, so the methods screen reopens in the same bonus mode after a failed
     * boost creation.
     */
    private fun createBoostErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.CreateBoost>, state: State.CreateBoost, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(
                            navigateBack = false,
                            reload = false,
                            isFreeBonusesPay = state.isFreeBonusesPay
                    )
            )
        }
    }

    private fun payByPhoneErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PayByPhone>, state: State.PayByPhone, event: Event.Error) =
            with(builder) {
                state.transitionTo(
                        State.PaymentMethods(
                                navigateBack = false,
                                reload = false
                        )
                )
            }

    /**
     * With shouldEndPromotion the flow passes through PaidPromotion with payment method 1, the
     * value the creation transitions route to PayByPhone. Otherwise it goes straight to
     * RequestPopupData(13).
     */
    private fun payByPhonePhonePayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PayByPhone>, state: State.PayByPhone, event: Event.Success.PhonePay): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (event.shouldEndPromotion) {
                state.transitionTo(
                        State.PaidPromotion(1)
                )
            } else {
                state.transitionTo(
                        State.RequestPopupData(13)
                )
            }
        }
    }

    private fun vasListPromoteTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Click.Promote): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(
                            navigateBack = false, reload = false
                    )
            )
        }
    }

    private fun vasListInsufficientBonusTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.InsufficientBonus): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.InsufficientBonus(event.title, event.message, event.costBtn)
            )
        }
    }

    private fun configurePayByWalletState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PayByWallet>) {
        builder.on<Event.Click.Back> { event ->
            payByWalletBackTransition(builder, this, event)
        }

        builder.on<Event.Success.WalletPay> { event ->
            payByWalletWalletPayTransition(builder, this, event)
        }

        builder.on<Event.Error> { event ->
            payByWalletErrorTransition(builder, this, event)
        }
    }

    /**
     * shouldPayByBonusesWithoutCard skips method selection. Otherwise the methods screen opens
     * with isFreeBonusesPay set. These are the same two outcomes as the non-tariff branches of
     * confirmPayOkTransition.
     */
    private fun vasListBonusesPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Intention.BonusesPay): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (event.shouldPayByBonusesWithoutCard)
                state.transitionTo(State.BonusesPay)
            else
                state.transitionTo(State.PaymentMethods(false, false, isFreeBonusesPay = true))
        }
    }

    /**
     * Back reopens the methods screen with navigateBack true, while an error from this state
     * reopens it with false.
     */
    private fun payByWalletBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PayByWallet>, state: State.PayByWallet, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(navigateBack = true, reload = false)
            )
        }
    }

    private fun payByWalletErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PayByWallet>, state: State.PayByWallet, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(navigateBack = false, reload = false)
            )
        }
    }

    private fun payByWalletWalletPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PayByWallet>, state: State.PayByWallet, event: Event.Success.WalletPay): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.RequestPopupData(12)
            )
        }
    }

    private fun vasListRequestConfirmPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.RequestConfirmPay): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.ConfirmPay(
                            isTariffPay = event.isTariffPay,
                            title = event.title,
                            message = event.message,
                            iconUrl = event.iconUrl,
                            alias = event.alias,
                            promotionTitle = event.promotionTitle,
                            promotionDescription = event.promotionDescription,
                            promotionButtonText = event.promotionButtonText,
                            promotionButtonTextSecondary = event.promotionButtonTextSecondary,
                            promotionDescriptionRenewalDisabled = event.promotionDescriptionRenewalDisabled,
                            promotionName = event.promotionName,
                            promotionType = event.promotionType,
                            isAutoRenewalChecked = event.isAutoRenewalChecked,
                            priceText = event.priceText,
                            shouldPayByBonusesWithoutCard = event.shouldPayByBonusesWithoutCard
                    )
            )
        }
    }

    /**
     * isTrial picks TrialPay or TariffPay; either way the event's isAutoRenewal is carried as
     * isAutoRenewalChecked.
     */
    private fun vasListPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.VasList>, state: State.VasList, event: Event.Intention.Pay): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (event.isTrial)
                state.transitionTo(State.TrialPay(isAutoRenewal = event.isAutoRenewal))
            else
                state.transitionTo(State.TariffPay(isAutoRenewal = event.isAutoRenewal))
        }
    }

    private fun configureTariffPayState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.TariffPay>) {
        builder.on<Event.Error> { event ->
            tariffPayErrorTransition(builder, this, event)
        }

        builder.on<Event.Success.TariffPay> { event ->
            tariffPaySuccessTransition(builder, this, event)
        }
    }

    private fun configurePriceChangedState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PriceChanged>) {
        builder.on<Event.Click.Ok> { event ->
            priceChangedOkTransition(builder, this, event)
        }

        builder.on<Event.Error> { event ->
            priceChangedErrorTransition(builder, this, event)
        }
    }

    private fun tariffPayErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.TariffPay>, state: State.TariffPay, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = false)
            )
        }
    }

    /**
     * Rebuilds the CreatePromotion that createPromotionPriceChangedTransition left. Accepting the
     * new price retries creation with the same card, coin, method and auto-renewal values.
     */
    private fun priceChangedOkTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PriceChanged>, state: State.PriceChanged, event: Event.Click.Ok): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.CreatePromotion(
                            isBoundCardPayment = state.isBoundCardPayment,
                            isInsufficientCoin = state.isInsufficientCoin,
                            paymentMethod = state.paymentMethod,
                            isAutoRenewal = state.isAutoRenewalEnabled
                    )
            )
        }
    }

    private fun tariffPaySuccessTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.TariffPay>, state: State.TariffPay, event: Event.Success.TariffPay): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.RequestPopupData(12)
            )
        }
    }

    /**
     * This is the only error exit to VasList that sets showProgress; it also enables back
     * navigation from payment methods.
     */
    private fun priceChangedErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PriceChanged>, state: State.PriceChanged, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(
                            navigateBack = true,
                            reload = false,
                            changedPrice = true,
                            sendAnalytic = true
                    )
            )
        }
    }

    private fun configureTrialPayState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.TrialPay>) {
        builder.on<Event.Error> { event ->
            trialPayErrorTransition(builder, this, event)
        }

        builder.on<Event.Click.PaymentMethod> { event ->
            trialPayPaymentMethodTransition(builder, this, event)
        }

        builder.on<Event.Click.Back> { event ->
            trialPayBackTransition(builder, this, event)
        }
    }

    private fun configurePaymentWebViewState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentWebView>) {
        builder.on<Event.Click.Back> { event ->
            paymentWebViewBackTransition(builder, this, event)
        }

        builder.on<Event.Success.WebViewPay> { event ->
            paymentWebViewWebViewPayTransition(builder, this, event)
        }
    }

    private fun trialPayErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.TrialPay>, state: State.TrialPay, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = false)
            )
        }
    }

    private fun paymentWebViewBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentWebView>, state: State.PaymentWebView, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(
                            navigateBack = true,
                            reload = false,
                            isFreeBonusesPay = state.isFreeBonusesPay
                    )
            )
        }
    }

    /**
     * Same promotion/boost split as paymentMethodsPaymentMethodTransition, but here CreateBoost
     * gets no isFreeBonusesPay, so it takes the default.
     */
    private fun trialPayPaymentMethodTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.TrialPay>, state: State.TrialPay, event: Event.Click.PaymentMethod): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (event.isPromotionPayment) {
                state.transitionTo(
                        State.CreatePromotion(
                                event.isBoundCard,
                                event.isInsufficientCoin,
                                event.paymentMethod,
                                event.isAutoRenewal
                        )
                )
            } else {
                state.transitionTo(
                        State.CreateBoost(
                                event.isBoundCard,
                                event.isInsufficientCoin,
                                event.paymentMethod,
                                event.isAutoRenewal
                        )
                )
            }
        }
    }

    /**
     * shouldEndPromotion is checked first and keeps the payment method for PaidPromotion.
     * Otherwise the popup argument is 12 for methods 2 and 4, and 13 for any other method.
     */
    private fun paymentWebViewWebViewPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentWebView>, state: State.PaymentWebView, event: Event.Success.WebViewPay): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (event.shouldEndPromotion) {
                state.transitionTo(
                        State.PaidPromotion(
                                paymentMethod = state.paymentMethod
                        )
                )
            } else {
                if (isWebViewPaymentMethod(state.paymentMethod)) {
                    state.transitionTo(
                            State.RequestPopupData(12)
                    )
                } else {
                    state.transitionTo(
                            State.RequestPopupData(13)
                    )
                }
            }
        }
    }

    /**
     * True only for 2 and 4, the values the creation transitions route to PaymentWebView. Any
     * other value, including one never listed, gives false, so callers fall to
     * RequestPopupData(13).
     */
    private fun isWebViewPaymentMethod(@PaymentMethod paymentMethod: Int): Boolean =
            when (paymentMethod) {
                2,
                4 -> {
                    true
                }
                else -> false
            }

    private fun trialPayBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.TrialPay>, state: State.TrialPay, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = false)
            )
        }
    }

    private fun configurePaidPromotionState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaidPromotion>) {
        builder.on<Event.Click.Retry> { event ->
            paidPromotionRetryTransition(builder, this, event)
        }

        builder.on<Event.Error> { event ->
            paidPromotionErrorTransition(builder, this, event)
        }

        builder.on<Event.Success.PromotionPaid> { event ->
            paidPromotionPaidTransition(builder, this, event)
        }
    }

    private fun configureConfirmPayState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ConfirmPay>) {
        builder.on<Event.Click.Ok> { event ->
            confirmPayOkTransition(builder, this, event)
        }

        builder.on<Event.Click.Back> { event ->
            confirmPayBackTransition(builder, this, event)
        }
    }

    /**
     * Re-enters PaidPromotion with a new instance carrying the same method. It is still a valid
     * transition, so handleTransition publishes it and subscribers receive it again.
     */
    private fun paidPromotionRetryTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaidPromotion>, state: State.PaidPromotion, event: Event.Click.Retry): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaidPromotion(
                            paymentMethod = state.paymentMethod
                    )
            )
        }
    }

    /**
     * Order matters: isTariffPay is checked first, so a ConfirmPay with both flags set goes to
     * TariffPay. The last branch matches only when neither flag is set.
     */
    private fun confirmPayOkTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ConfirmPay>, state: State.ConfirmPay, event: Event.Click.Ok): TransitionTo<State, SideEffect> {
        return with(builder) {
            when {
                state.isTariffPay -> {
                    state.transitionTo(
                            State.TariffPay(
                                    isAutoRenewal = state.isAutoRenewalChecked
                            )
                    )
                }
                state.shouldPayByBonusesWithoutCard -> {
                    state.transitionTo(
                            State.BonusesPay
                    )
                }
                else -> {
                    state.transitionTo(
                            State.PaymentMethods(
                                    navigateBack = false,
                                    reload = false,
                                    isFreeBonusesPay = true
                            )
                    )
                }
            }
        }
    }

    /**
     * Reopens the methods screen with navigateBack true, unlike the error exits from PayByPhone
     * and PayByWallet.
     */
    private fun paidPromotionErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaidPromotion>, state: State.PaidPromotion, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(
                            navigateBack = true,
                            reload = false
                    )
            )
        }
    }

    private fun confirmPayBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ConfirmPay>, state: State.ConfirmPay, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = false)
            )
        }
    }

    /**
     * Same 12/13 choice as the non-ending branch of paymentWebViewWebViewPayTransition.
     */
    private fun paidPromotionPaidTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaidPromotion>, state: State.PaidPromotion, event: Event.Success.PromotionPaid): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (isWebViewPaymentMethod(state.paymentMethod)) {
                state.transitionTo(
                        State.RequestPopupData(12)
                )
            } else {
                state.transitionTo(
                        State.RequestPopupData(13)
                )
            }
        }
    }

    private fun configureInitState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Init>) {
        builder.on<Event.VasListLoad> { event ->
            initVasListLoadTransition(builder, this, event)
        }

        builder.on<Event.Click.Back> { event ->
            initBackTransition(builder, this, event)
        }
    }

    private fun configureInsufficientBonusState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InsufficientBonus>) {
        builder.on<Event.Click.Back> { event ->
            insufficientBonusBackTransition(builder, this, event)
        }

        builder.on<Event.Click.Promote> { event ->
            insufficientBonusPromoteTransition(builder, this, event)
        }
    }

    /**
     * Both flags false: the list opens with no error and no retry.
     */
    private fun initVasListLoadTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Init>, state: State.Init, event: Event.VasListLoad): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = false)
            )
        }
    }

    /**
     * Same target as paymentMethodsBackTransition: error shown, back navigation from payment
     * methods enabled.
     */
    private fun insufficientBonusBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InsufficientBonus>, state: State.InsufficientBonus, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = true, reload = false)
            )
        }
    }

    /**
     * Back before the list loads ends the flow with isSuccessTransition true, the same as Back
     * from VasList.
     */
    private fun initBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Init>, state: State.Init, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(isFlowCancelled = true)
            )
        }
    }

    private fun insufficientBonusPromoteTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.InsufficientBonus>, state: State.InsufficientBonus, event: Event.Click.Promote): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(navigateBack = false, reload = false)
            )
        }
    }

    private fun configureRequestPopupDataState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.RequestPopupData>) {
        builder.on<Event.Error> { event ->
            requestPopupDataErrorTransition(builder, this, event)
        }

        builder.on<Event.Click.Back> { event ->
            requestPopupDataBackTransition(builder, this, event)
        }

        builder.on<Event.Success.WaitingPopupData> { event ->
            requestPopupDataWaitingPopupTransition(builder, this, event)
        }

        builder.on<Event.Success.SuccessPopupData> { event ->
            requestPopupDataSuccessPopupTransition(builder, this, event)
        }
    }

    private fun configureAdditionCheckState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.AdditionCheck>) {
        builder.on<Event.Click.Back> { event ->
            additionCheckBackTransition(builder, this, event)
        }
    }

    /**
     * Every exit from RequestPopupData other than the two popup-data success events ends the flow
     * with isSuccessTransition false.
     */
    private fun requestPopupDataErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.RequestPopupData>, state: State.RequestPopupData, event: Event.Error): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(
                            isFlowCancelled = false
                    )
            )
        }
    }

    private fun additionCheckBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.AdditionCheck>, state: State.AdditionCheck, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = false, reload = false)
            )
        }
    }

    private fun requestPopupDataBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.RequestPopupData>, state: State.RequestPopupData, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(
                            isFlowCancelled = false
                    )
            )
        }
    }

    /**
     * From WaitingPaymentPopup, PayConfirmed leads back to RequestPopupData(12), so the request
     * and waiting popup can alternate until success data arrives or the user leaves.
     */
    private fun requestPopupDataWaitingPopupTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.RequestPopupData>, state: State.RequestPopupData, event: Event.Success.WaitingPopupData): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.WaitingPaymentPopup
            )
        }
    }

    /**
     * Called for valid and invalid transitions alike. An event with no handler in the current
     * state yields Transition.Invalid: it is logged, subscribers get Finish(isSuccessTransition =
     * true), and the machine keeps its current state. Afterwards `state` and the last value of
     * state() differ.
     */
    private fun handleTransition(transition: Transition<State, Event, SideEffect>) {
        if (transition !is Transition.Valid) {
            // `state` here is the machine's state after the attempt. For an invalid transition
            // that is still the state the event was sent in.
            Timber.e(Throwable("state is not valid $transition from state $state"))
            stateProcessor.onNext(
                    State.Finish(isFlowCancelled = true)
            )
        } else {
            stateProcessor.onNext(transition.toState)
        }
    }

    /**
     * Called as the builder block of recreateStateMachine; it overrides only the initial state.
     */
    private fun withInitialState(state: State, builder: GraphBuilder<State, Event, SideEffect>) {
        builder.initialState(state)
    }

    private fun requestPopupDataSuccessPopupTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.RequestPopupData>, state: State.RequestPopupData, event: Event.Success.SuccessPopupData): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.SuccessPaymentPopup
            )
        }
    }

    private fun configureWaitingPaymentPopupState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.WaitingPaymentPopup>) {
        builder.on<Event.Click.Back> { event ->
            waitingPaymentPopupBackTransition(builder, this, event)
        }

        builder.on<Event.Click.Ok> { event ->
            waitingPaymentPopupOkTransition(builder, this, event)
        }

        builder.on<Event.Success.PayConfirmed> { event ->
            waitingPaymentPopupConfirmedTransition(builder, this, event)
        }
    }

    /**
     * Back, Ok and an error all leave the waiting popup or its request as an unsuccessful finish.
     */
    private fun waitingPaymentPopupBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.WaitingPaymentPopup>, state: State.WaitingPaymentPopup, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(
                            isFlowCancelled = false
                    )
            )
        }
    }

    private fun waitingPaymentPopupOkTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.WaitingPaymentPopup>, state: State.WaitingPaymentPopup, event: Event.Click.Ok): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(
                            isFlowCancelled = false
                    )
            )
        }
    }

    /**
     * Confirmation asks for popup data again instead of going directly to SuccessPaymentPopup.
     */
    private fun waitingPaymentPopupConfirmedTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.WaitingPaymentPopup>, state: State.WaitingPaymentPopup, event: Event.Success.PayConfirmed): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.RequestPopupData(12)
            )
        }
    }

    private fun configureSuccessPaymentPopupState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SuccessPaymentPopup>) {
        builder.on<Event.Click.Back> { event ->
            successPaymentPopupBackTransition(builder, this, event)
        }

        builder.on<Event.Click.Ok> { event ->
            successPaymentPopupOkTransition(builder, this, event)
        }
    }

    private fun successPaymentPopupBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SuccessPaymentPopup>, state: State.SuccessPaymentPopup, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(
                            isFlowCancelled = false
                    )
            )
        }
    }

    /**
     * Ok on the success popup finishes with isSuccessTransition false, the same as Back.
     */
    private fun successPaymentPopupOkTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SuccessPaymentPopup>, state: State.SuccessPaymentPopup, event: Event.Click.Ok): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.Finish(
                            isFlowCancelled = false
                    )
            )
        }
    }

    /**
     * Finish has no handlers, so any event sent there is invalid and handleTransition publishes
     * Finish(isSuccessTransition = true) again. It is still registered because the library looks
     * up a definition for the current state on every event.
     */
    private fun configureFinishState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Finish>) {}

    private fun configurePaymentMethodsState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentMethods>) {
        builder.on<Event.Click.EditPhone> { event ->
            paymentMethodsEditPhoneTransition(builder, this, event)
        }

        builder.on<Event.Click.Back> { event ->
            paymentMethodsBackTransition(builder, this, event)
        }

        builder.on<Event.Click.Retry> { event ->
            paymentMethodsRetryTransition(builder, this, event)
        }

        builder.on<Event.Click.PaymentMethod> { event ->
            paymentMethodsPaymentMethodTransition(builder, this, event)
        }
    }

    private fun paymentMethodsEditPhoneTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentMethods>, state: State.PaymentMethods, event: Event.Click.EditPhone): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.EditPhone(event.phone)
            )
        }
    }

    private fun paymentMethodsBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentMethods>, state: State.PaymentMethods, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.VasList(navigateBack = true, reload = false)
            )
        }
    }

    /**
     * Keeps navigateBack. isFreeBonusesPay and isShowBonusSubscriptionBtn are not passed, so they
     * reset to their defaults.
     */
    private fun paymentMethodsRetryTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentMethods>, state: State.PaymentMethods, event: Event.Click.Retry): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(navigateBack = state.navigateBack, reload = true)
            )
        }
    }

    /**
     * isPromotionPayment chooses CreatePromotion or CreateBoost. Only the boost path carries this
     * screen's isFreeBonusesPay forward, which createBoostErrorTransition later hands back.
     */
    private fun paymentMethodsPaymentMethodTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.PaymentMethods>, state: State.PaymentMethods, event: Event.Click.PaymentMethod): TransitionTo<State, SideEffect> {
        return with(builder) {
            if (event.isPromotionPayment) {
                state.transitionTo(
                        State.CreatePromotion(
                                event.isBoundCard,
                                event.isInsufficientCoin,
                                event.paymentMethod,
                                event.isAutoRenewal
                        )
                )
            } else {
                state.transitionTo(
                        State.CreateBoost(
                                event.isBoundCard,
                                event.isInsufficientCoin,
                                event.paymentMethod,
                                event.isAutoRenewal,
                                state.isFreeBonusesPay
                        )
                )
            }
        }
    }

    private fun configureBonusesPayState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.BonusesPay>) {
        builder.on<Event.Error> { event ->
            bonusesPayErrorTransition(builder, this, event)
        }

        builder.on<Event.Success.BonusesPay> { event ->
            bonusesPayBonusesPayTransition(builder, this, event)
        }
    }

    /**
     * A failed bonus payment returns to VasList with the error shown and back navigation from
     * payment methods disabled.
     */
    private fun bonusesPayErrorTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.BonusesPay>, state: State.BonusesPay, event: Event.Error) =
            with(builder) {
                state.transitionTo(
                        State.VasList(navigateBack = false, reload = false)
                )
            }

    private fun bonusesPayBonusesPayTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.BonusesPay>, state: State.BonusesPay, event: Event.Success.BonusesPay) =
            with(builder) {
                state.transitionTo(
                        State.RequestPopupData(12)
                )
            }

    private fun configureEditPhoneState(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.EditPhone>) {
        builder.on<Event.Click.Back> { event ->
            editPhoneBackTransition(builder, this, event)
        }

        builder.on<Event.Success.PhoneConfirmed> { event ->
            editPhoneConfirmedTransition(builder, this, event)
        }
    }

    /**
     * Back from phone editing reopens the methods screen with defaults for every flag not passed.
     */
    private fun editPhoneBackTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.EditPhone>, state: State.EditPhone, event: Event.Click.Back): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(navigateBack = false, reload = false)
            )
        }
    }

    /**
     * A confirmed phone reopens the methods screen with the bonus subscription button enabled;
     * other flags take their defaults.
     */
    private fun editPhoneConfirmedTransition(builder: GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.EditPhone>, state: State.EditPhone, event: Event.Success.PhoneConfirmed): TransitionTo<State, SideEffect> {
        return with(builder) {
            state.transitionTo(
                    State.PaymentMethods(
                            navigateBack = false,
                            reload = false,
                            changedPhone = true
                    )
            )
        }
    }

    /**
     * Handlers are matched by state type, so one block covers every instance of a state regardless
     * of its field values. A state type with no block here has no definition, so events sent while
     * in it cannot be handled.
     */
    private fun buildStateGraph(graphBuilder: GraphBuilder<State, Event, SideEffect>) {
        // Init is the default start. recreateStateMachine replaces only this value and keeps
        // everything else below.
        graphBuilder.initialState(initState)

        graphBuilder.state<State.Init> {
            configureInitState(this)
        }

        graphBuilder.state<State.Finish> {
            configureFinishState(this)
        }

        graphBuilder.state<State.VasList> {
            configureVasListState(this)
        }

        graphBuilder.state<State.TariffPay> {
            configureTariffPayState(this)
        }

        graphBuilder.state<State.TrialPay> {
            configureTrialPayState(this)
        }

        graphBuilder.state<State.ConfirmPay> {
            configureConfirmPayState(this)
        }

        graphBuilder.state<State.RequestPopupData> {
            configureRequestPopupDataState(this)
        }

        graphBuilder.state<State.WaitingPaymentPopup> {
            configureWaitingPaymentPopupState(this)
        }

        graphBuilder.state<State.SuccessPaymentPopup> {
            configureSuccessPaymentPopupState(this)
        }

        graphBuilder.state<State.PaymentMethods> {
            configurePaymentMethodsState(this)
        }

        graphBuilder.state<State.BonusesPay> {
            configureBonusesPayState(this)
        }

        graphBuilder.state<State.EditPhone> {
            configureEditPhoneState(this)
        }

        graphBuilder.state<State.CreateBoost> {
            configureCreateBoostState(this)
        }

        graphBuilder.state<State.CreatePromotion> {
            configureCreatePromotionState(this)
        }

        graphBuilder.state<State.PayByPhone> {
            configurePayByPhoneState(this)
        }

        graphBuilder.state<State.PayByWallet> {
            configurePayByWalletState(this)
        }

        graphBuilder.state<State.PriceChanged> {
            configurePriceChangedState(this)
        }

        graphBuilder.state<State.PaymentWebView> {
            configurePaymentWebViewState(this)
        }

        graphBuilder.state<State.PaidPromotion> {
            configurePaidPromotionState(this)
        }

        graphBuilder.state<State.InsufficientBonus> {
            configureInsufficientBonusState(this)
        }

        graphBuilder.state<State.AdditionCheck> {
            configureAdditionCheckState(this)
        }

        // A single listener for the whole graph; it sees every transition, including invalid ones.
        graphBuilder.onTransition {
            handleTransition(it)
        }
    }
}
