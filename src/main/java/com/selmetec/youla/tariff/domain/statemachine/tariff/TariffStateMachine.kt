/*
 * Drives the main tariff flow on a Tinder StateMachine. Init takes TariffInit and, by target,
 * opens the addition list, payment methods, tariff check, the preview or the settings;
 * FastUpgradeTariff and CreateTariffByPlan open the addition-lite and by-plan states. From the
 * settings, check and addition states, clicks lead to confirmation popups, an offer web view,
 * payment method choice and CreateTariff. CreateTariff's result ends the flow or moves to
 * RootPaymentState with a target equal to one of the TARGET_* constants declared beside
 * TariffPaymentStateMachine. Handlers are lambdas whose receiver is the current state, so bare
 * names such as source, checkSource, reload and slug read that state's fields. onTransitionChanged
 * pushes every outcome into stateProcessor.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.selmetec.youla.payment_services.TariffActionType
import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

/** Превью определенной линейки. */
internal const val TARGET_TARIFF_PREVIEW = "target_package_preview"

/** Показ страници настройки тарифа. */
internal const val TARGET_TARIFF_SETTINGS = "target_package_settings"

/** Показ страници чекаута. */
internal const val TARGET_TARIFF_PAYMENT = "target_tariff_payment"

/** Проверка возможности покупки тарифа. */
internal const val TARGET_TARIFF_CHECK = "target_tariff_check"

/** Покупка навороченных пачек. */
internal const val TARGET_BUNDLE = "target_bundle"

/** Покупка доплата за лимиты. */
internal const val TARGET_ADDITION_PAY = "target_addition_pay"

/**
 * Callers send events through stateMachine, read the state property and observe state(). The
 * setter is private, so recreateStateMachine is the only way the machine is replaced.
 */
class TariffStateMachine @Inject constructor() {

    /**
     * Start state of the machine built at construction.
     */
    private val initialState: State = State.Init
    /**
     * Empty until the first reported transition; then it replays the latest state to each new
     * subscriber.
     */
    private val stateProcessor = BehaviorProcessor.create<State>()

    /**
     * Built during construction. configureGraph reads initialState at once, so that field must
     * stay declared above.
     */
    var stateMachine: StateMachine<State, TariffEvent, Any> =  buildStateMachine()
        private set

    /**
     * Live read. After an invalid event it still holds the rejecting state, while subscribers have
     * received Finish(true).
     */
    val state: State
        get() = stateMachine.state

    fun recreateStateMachine(initial: State) {
        // with() builds a new machine from the existing graph, overriding only the initial state.
        // A stateProcessor that holds a state of the old machine is given the new one, so state()
        // does not replay the stale state.
        stateMachine = stateMachine.with {
            initialState(initial)
        }
        if (stateProcessor.hasValue()) stateProcessor.onNext(initial)
    }

    /**
     * The current state is read when state() is called, not on subscription. The processor then
     * replays its last emitted value, so a subscriber can receive two items.
     */
    fun state(): Flowable<State> = stateProcessor.startWith(state)

    private fun buildStateMachine(): StateMachine<State, TariffEvent, Any> = StateMachine.create<State, TariffEvent, Any> { configureGraph(this) }

    /**
     * Expression body over with(graph), so every call below runs on the builder. Every state that
     * a handler here moves to has a block, so invalid transitions come only from events the
     * current state does not handle.
     */
    private fun configureGraph(graph: StateMachine.GraphBuilder<State, TariffEvent, Any>) = with(graph) {
        // Qualified because GraphBuilder's own initialState function would otherwise take the bare
        // name instead of the field.
        initialState(this@TariffStateMachine.initialState)

        //INIT STATE
        state<State.Init> {
            configureInitState()
        }

        //TARIFF SETTINGS
        state<State.TariffState.TariffSettings> {
            configureTariffSettingsState()
        }

        //TARIFF SETTINGS ADDITION LITE
        state<State.TariffState.AdditionLite> {
            configureAdditionLiteState()
        }

        //TARIFF BY PLAN
        state<State.TariffState.TariffByPlan> {
            configureTariffByPlanState()
        }

        state<State.TariffState.AdditionList> {
            configureAdditionListState()
        }

        state<State.TariffState.PaymentMethods> {
            configurePaymentMethodsState()
        }

        //CREATE TARIFF
        state<State.TariffState.CreateTariff> {
            configureCreateTariffState()
        }

        //CANCEL TARIFF
        state<State.TariffState.CancelTariff> {
            configureCancelTariffState()
        }

        //CONFIRM CANCEL POPUP
        state<State.TariffState.ConfirmCancelPopup> {
            configureConfirmCancelPopupState()
        }

        //CONFIRM DELETE POPUP
        state<State.TariffState.ConfirmDeletePopup> {
            configureConfirmDeletePopupState()
        }

        //OFFER WEB VIEW
        state<State.TariffState.OfferWebView> {
            configureOfferWebViewState()
        }

        //CREATE TARIFF PREVIEW
        state<State.TariffState.CreatePreviewTariff> {
            configurePreviewTariffState()
        }

        //CONFIRM CANCEL FEATURE
        state<State.TariffState.ConfirmCancelPaidFeature> {
            configureConfirmCancelFeatureState()
        }

        //CONFIRM MIGRATE PAID FEATURE
        state<State.TariffState.ConfirmMigratePaidFeature> {
            configureConfirmMigrateState()
        }

        //CONFIRM CHANGE PAID OPTION
        state<State.TariffState.ConfirmChangePaidOption> {
            configureConfirmChangeOptionState()
        }

        //CANCEL FEATURE
        state<State.TariffState.CancelFeature> {
            configureCancelFeatureState()
        }

        //CHANGE PAID OPTION
        state<State.TariffState.ChangePaidOption> {
            configureChangePaidOptionState()
        }

        //TariffCheck
        state<State.TariffState.TariffCheck> {
            configureTariffCheckState()
        }

        //ONBOARDING FEATURE
        state<State.TariffState.OnboardingFeature> {
            configureOnboardingFeatureState()
        }

        //OnboardingPreview
        state<State.TariffState.OnboardingTariffPreview> {
            configureOnboardingPreviewState()
        }

        //ROOT SELECTED
        state<State.RootsState.RootSelectedState> {
            configureRootSelectedState()
        }

        //ROOT PACKAGE
        state<State.RootsState.RootPackageState> {
            configureRootPackageState()
        }

        //ROOT PAYMENT
        state<State.RootsState.RootPaymentState> {
            configureRootPaymentState()
        }

        //FINISH
        state<State.Finish> {
            configureFinishState()
        }

        onTransition { onTransitionChanged(it) }
    }

    /**
     * Targets are compared with literals. "target_tariff_payment" and "target_bundle" build the
     * same PaymentMethods, so only the event's source tells those flows apart later. Any other
     * target, "target_package_settings" included, opens TariffSettings. Example: target
     * "target_tariff_check" with source "addition_pay" gives TariffCheck("addition_pay", reload).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.configureInitState() {
        on<TariffEvent.TariffInit> { evt ->
            when (evt.target) {
                "target_addition_pay" -> {
                    transitionTo(State.TariffState.AdditionList(evt.reload, false, evt.needPayBottomSheetImmediately))
                }
                "target_tariff_payment" -> {
                    // checkSource starts empty. The third argument, true, is the hasPopup value
                    // that the PaymentMethods handlers later pass on to CreateTariff.
                    transitionTo(State.TariffState.PaymentMethods(evt.source, "", true,
                            evt.backTarget,
                            evt.navigateBack,
                            evt.reload))
                }
                "target_tariff_check" -> {
                    transitionTo(State.TariffState.TariffCheck(evt.source, evt.reload))
                }
                "target_bundle" -> {
                    transitionTo(State.TariffState.PaymentMethods(evt.source, "", true,
                            evt.backTarget,
                            evt.navigateBack,
                            evt.reload))
                }
                "target_package_preview" -> {
                    transitionTo(State.TariffState.CreatePreviewTariff(evt.reload))
                }
                else -> transitionTo(State.TariffState.TariffSettings(evt.reload))
            }
        }
        on<TariffEvent.FastUpgradeTariff> { tariff ->
            val additionLiteFlowData = tariff.additionLiteFlowData
            // Copies seven fields of additionLiteFlowData into AdditionLite, in the order its
            // constructor takes them.
            transitionTo(State.TariffState.AdditionLite(
                    additionLiteFlowData.tariffId, additionLiteFlowData.productId,
                    additionLiteFlowData.alias, additionLiteFlowData.addSize,
                    additionLiteFlowData.isAutoRenewalChecked, additionLiteFlowData.cardId,
                    additionLiteFlowData.buyPromotionAnalyticsParams))
        }
        on<TariffEvent.CreateTariffByPlan> { plan ->
            val tariffPlanFlowData = plan.tariffPlanFlowData
            // TariffByPlan keeps planId, paymentPrice and isDefer.
            transitionTo(State.TariffState.TariffByPlan(tariffPlanFlowData.planId, tariffPlanFlowData.paymentPrice, tariffPlanFlowData.isDefer))
        }
        on<TariffEvent.Finish> { transitionTo(State.Init) }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.TariffSettings>.configureTariffSettingsState() {
        // Close rebuilds TariffSettings with the current reload, a valid transition that re-emits
        // the settings state. Back ends the flow as cancelled, and Refresh and Error both reopen
        // the preview with reload true. AddPackage starts the picker chain at the category list
        // with source "tariff_next_package", the literal the picker and preset machines branch on.
        on<TariffEvent.Click.Close> { transitionTo(State.TariffState.TariffSettings(reload)) }
        on<TariffEvent.Click.Back> { transitionTo(State.Finish(true)) }
        on<TariffEvent.Click.Offer> { evt -> transitionTo(State.TariffState.OfferWebView("tariff", "tariff", evt.url)) }
        on<TariffEvent.Click.Refresh> { transitionTo(State.TariffState.CreatePreviewTariff(true)) }
        on<TariffEvent.Click.SaveTariff> { evt ->
            when {
                // The order of the tests matters. A cancel with defer opens the cancel popup even
                // when payment is needed, a cancel without defer opens the delete popup, and only
                // a non-cancel save reaches the payment check. Without payment, CreateTariff gets
                // -1 in the slot that the PaymentMethods handler fills with the chosen
                // evt.paymentMethod. Example: isCancel false with isNeedPay true gives
                // PaymentMethods("tariff", "", true).
                evt.isCancel && evt.isDeffer -> transitionTo(State.TariffState.ConfirmCancelPopup("tariff", ""))
                evt.isCancel -> transitionTo(State.TariffState.ConfirmDeletePopup("tariff", ""))
                evt.isNeedPay -> transitionTo(State.TariffState.PaymentMethods("tariff", "", true))
                else -> transitionTo(State.TariffState.CreateTariff("tariff", "", true, -1, reload))
            }
        }
        on<TariffEvent.Error> { transitionTo(State.TariffState.CreatePreviewTariff(true)) }
        on<TariffEvent.Click.ShowCheck> { transitionTo(State.TariffState.TariffCheck("tariff", reload)) }
        on<TariffEvent.Click.ChangePackage> { transitionTo(State.RootsState.RootPackageState("target_package_preview", "tariff", isEmptyPackages = false, reload = false, enableChangeParams = false)) }
        on<TariffEvent.Click.AddPackage> { transitionTo(State.RootsState.RootSelectedState("target_category", "tariff_next_package", isEmptyPackages = false, hiddenSelect = false, enableChangeParams = true, skipGeo = false)) }
        on<TariffEvent.Click.CancelPaidFeature> { evt -> transitionTo(State.TariffState.ConfirmCancelPaidFeature(evt.slug, evt.slugOption, evt.title, evt.message, "tariff")) }
        on<TariffEvent.Click.MigratePaidFeature> { evt -> transitionTo(State.TariffState.ConfirmMigratePaidFeature(evt.slug, evt.migrate, "tariff")) }
        on<TariffEvent.Click.ChangePaidOption> { evt -> transitionTo(State.TariffState.ConfirmChangePaidOption(evt.slug, evt.slugOption, evt.change, "tariff")) }
        on<TariffEvent.Click.CancelTariff> { evt ->
            if (evt.isDeffer) {
                // A CancelTariff click chooses the popup by isDeffer alone, while a Request click
                // always opens the cancel popup. Both popups use the same handlers.
                transitionTo(State.TariffState.ConfirmCancelPopup("tariff", ""))
            } else {
                transitionTo(State.TariffState.ConfirmDeletePopup("tariff", ""))
            }
        }
        on<TariffEvent.Click.Request> { transitionTo(State.TariffState.ConfirmCancelPopup("tariff", "")) }
        on<TariffEvent.Click.ShowOnboardingFeature> { evt -> transitionTo(State.TariffState.OnboardingFeature(evt.data, evt.selectedSlug)) }
        on<TariffEvent.Click.ShowOnboardingFeature> { evt -> transitionTo(State.TariffState.OnboardingTariffPreview(evt.data, evt.selectedSlug)) }

    }

    /**
     * Preview creation leads to TariffSettings, carrying its own reload, whether it succeeds or
     * fails. Paid feature clicks are accepted here just as in the settings state.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.CreatePreviewTariff>.configurePreviewTariffState() {
        on<TariffEvent.Click.CancelPaidFeature> { evt -> transitionTo(State.TariffState.ConfirmCancelPaidFeature(evt.slug, evt.slugOption, evt.title, evt.message, "tariff")) }
        on<TariffEvent.Click.MigratePaidFeature> { evt -> transitionTo(State.TariffState.ConfirmMigratePaidFeature(evt.slug, evt.migrate, "tariff")) }
        on<TariffEvent.Click.ChangePaidOption> { evt -> transitionTo(State.TariffState.ConfirmChangePaidOption(evt.slug, evt.slugOption, evt.change, "tariff")) }
        on<TariffEvent.Success.CreatedPreviewTariff> { transitionTo(State.TariffState.TariffSettings(reload)) }
        on<TariffEvent.Error> { transitionTo(State.TariffState.TariffSettings(reload)) }
        on<TariffEvent.Click.Refresh> { transitionTo(State.TariffState.CreatePreviewTariff(reload)) }
    }

    /**
     * Every selection click reopens AdditionList with true as the first argument and false for the
     * other two, including the third slot that init fills from needPayBottomSheetImmediately.
     * Saving uses "addition_pay" as both source and checkSource. Error and both exit clicks end
     * the flow as cancelled.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.AdditionList>.configureAdditionListState() {
        on<TariffEvent.Click.Back> { transitionTo(State.Finish(true)) }
        on<TariffEvent.Click.Close> { transitionTo(State.Finish(true)) }
        on<TariffEvent.Click.SelectLimit> { transitionTo(State.TariffState.AdditionList(true, false, false)) }
        on<TariffEvent.Click.SelectBoost> { transitionTo(State.TariffState.AdditionList(true, false, false)) }
        on<TariffEvent.Click.SelectTurbo> { transitionTo(State.TariffState.AdditionList(true, false, false)) }
        on<TariffEvent.Click.SelectPremium> { transitionTo(State.TariffState.AdditionList(true, false, false)) }
        on<TariffEvent.Click.SelectSuper> { transitionTo(State.TariffState.AdditionList(true, false, false)) }
        on<TariffEvent.Click.ShowCheck> { transitionTo(State.TariffState.TariffCheck("addition_pay", reload)) }
        on<TariffEvent.Click.SaveTariff> { evt ->
            if (evt.isNeedPay) {
                transitionTo(State.TariffState.PaymentMethods("addition_pay", "addition_pay", true))
            } else {
                transitionTo(State.TariffState.CreateTariff("addition_pay", "addition_pay", true, -1, reload))
            }
        }
        on<TariffEvent.Error> { transitionTo(State.Finish(true)) }
        on<TariffEvent.Click.Offer> { evt ->
            transitionTo(State.TariffState.OfferWebView("addition_pay", "addition_pay", evt.url))
        }
    }

    /**
     * A chosen method leads to CreateTariff with this state's source, checkSource, hasPopup and
     * reload, plus the event's method and isInsufficientCoin. Close and Back share branches:
     * "addition_pay" reopens the list, "check" reopens TariffCheck with checkSource as its source,
     * the four listed flow sources end the flow as cancelled, and others return to
     * TariffSettings(false, true). Example: source "check" with checkSource "tariff" gives
     * TariffCheck("tariff", false).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.PaymentMethods>.configurePaymentMethodsState() {
        on<TariffEvent.Click.PaymentMethod> { evt ->
            transitionTo(State.TariffState.CreateTariff(source, checkSource, hasPopup, evt.paymentMethod, reload, evt.isInsufficientCoin))
        }
        on<TariffEvent.Click.Close> {
            when (source) {
                "addition_pay" -> transitionTo(State.TariffState.AdditionList(false, false, false))
                "check" -> transitionTo(State.TariffState.TariffCheck(checkSource, false))
                "tariff_by_plan",
                "addition_lite",
                "change_payment",
                "bundle" -> transitionTo(State.Finish(true))
                else -> transitionTo(State.TariffState.TariffSettings(false, true))
            }
        }
        on<TariffEvent.Error> {
            // A failed request re-enters PaymentMethods with reload true. This is a valid
            // transition, so subscribers see the state again rather than Finish.
            transitionTo(State.TariffState.PaymentMethods(source,
                    checkSource,
                    hasPopup,
                    reload = true))
        }
        on<TariffEvent.Click.Back> {
            when (source) {
                "addition_pay" -> transitionTo(State.TariffState.AdditionList(false, false, false))
                "check" -> transitionTo(State.TariffState.TariffCheck(checkSource, false))
                "tariff_by_plan",
                "addition_lite",
                "change_payment",
                "bundle" -> transitionTo(State.Finish(true))
                else -> transitionTo(State.TariffState.TariffSettings(false, true))
            }
        }
    }

    /**
     * The tests run in order. Binding with a non-empty cardId goes to card binding and other
     * binding to the binding web view; then hasPopup with isPaid goes to the paid web view,
     * hasPopup alone to the no-paid popup, and no popup finishes as not cancelled. hasPopup here
     * is the event's flag, not the state's. Every RootPaymentState keeps this state's source and
     * checkSource and sets reload true. Example: needBinding false, hasPopup true, isPaid false
     * gives target "target_no_paid".
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.CreateTariff>.configureCreateTariffState() {
        on<TariffEvent.Success.CreatedTariff> { evt ->
            when {
                evt.needBinding && evt.cardId.isNotEmpty() -> {
                    transitionTo(State.RootsState.RootPaymentState(
                            target = "target_binding_payment_card",
                            source = source,
                            checkSource = checkSource,
                            tariffId = evt.tariffId,
                            rootId = evt.rootId,
                            isInsufficientCoin = evt.isInsufficientCoin,
                            paymentType = evt.paymentMethod,
                            walletId = evt.walletId,
                            cardId = evt.cardId,
                            reload = true,
                            hasProduct = evt.hasProduct))
                }
                evt.needBinding -> {
                    transitionTo(State.RootsState.RootPaymentState(
                            target = "target_binding_payment_web_view",
                            source = source,
                            checkSource = checkSource,
                            tariffId = evt.tariffId,
                            rootId = evt.rootId,
                            isInsufficientCoin = evt.isInsufficientCoin,
                            paymentType = evt.paymentMethod,
                            walletId = evt.walletId,
                            cardId = evt.cardId,
                            reload = true,
                            hasProduct = evt.hasProduct))
                }
                evt.hasPopup && evt.isPaid -> {
                    transitionTo(State.RootsState.RootPaymentState(
                            target = "target_web_view_paid",
                            source = source,
                            checkSource = checkSource,
                            tariffId = evt.tariffId,
                            rootId = evt.rootId,
                            isInsufficientCoin = evt.isInsufficientCoin,
                            paymentType = evt.paymentMethod,
                            walletId = evt.walletId,
                            cardId = evt.cardId,
                            reload = true,
                            hasProduct = evt.hasProduct))
                }
                evt.hasPopup -> {
                    transitionTo(State.RootsState.RootPaymentState(
                            target = "target_no_paid",
                            source = source,
                            checkSource = checkSource,
                            tariffId = evt.tariffId,
                            rootId = evt.rootId,
                            isInsufficientCoin = evt.isInsufficientCoin,
                            paymentType = evt.paymentMethod,
                            walletId = evt.walletId,
                            cardId = evt.cardId,
                            reload = true,
                            hasProduct = evt.hasProduct))
                }
                else -> {
                    transitionTo(State.Finish(isFlowCancelled = false))
                }
            }
        }
        on<TariffEvent.Success.CreatedTariffByPlan> { evt ->
            val paymentMethod = evt.paymentMethod
            // The local copy lets the null check smart-cast paymentMethod. A null method ends the
            // flow as cancelled. Otherwise the paid web view opens with source "tariff_by_plan",
            // an empty checkSource, rootId taken from evt.rootTariff and hasProduct false.
            if (paymentMethod == null) {
                transitionTo(State.Finish(true))
            } else {
                transitionTo(State.RootsState.RootPaymentState(
                        target = "target_web_view_paid",
                        source = "tariff_by_plan",
                        checkSource = "",
                        tariffId = evt.tariffId,
                        rootId = evt.rootTariff,
                        isInsufficientCoin = evt.isInsufficientCoin,
                        paymentType = paymentMethod,
                        walletId = evt.walletId,
                        cardId = evt.cardId,
                        reload = true,
                        hasProduct = false))
            }
        }
        on<TariffEvent.Success.ChangedPayment> { evt ->
            if (evt.cardId.isNotEmpty()) {
                // After a payment change, a non-empty cardId opens card binding and anything else
                // the binding web view. Both pass isInsufficientCoin and hasProduct as false.
                transitionTo(State.RootsState.RootPaymentState(
                        target = "target_binding_payment_card",
                        source = source,
                        checkSource = checkSource,
                        tariffId = evt.tariffId,
                        rootId = evt.rootId,
                        isInsufficientCoin = false,
                        paymentType = evt.paymentMethod,
                        walletId = evt.walletId,
                        cardId = evt.cardId,
                        reload = true,
                        hasProduct = false))
            } else {
                transitionTo(State.RootsState.RootPaymentState(
                        target = "target_binding_payment_web_view",
                        source = source,
                        checkSource = checkSource,
                        tariffId = evt.tariffId,
                        rootId = evt.rootId,
                        isInsufficientCoin = false,
                        paymentType = evt.paymentMethod,
                        walletId = evt.walletId,
                        cardId = evt.cardId,
                        reload = true,
                        hasProduct = false))
            }
        }
        on<TariffEvent.Error> {
            // Routes failures by source. "bundle", "addition_lite" and unknown sources return to
            // TariffSettings(false).
            when (source) {
                "addition_pay" -> transitionTo(State.TariffState.AdditionList(false, false, false))
                "check" -> transitionTo(State.TariffState.TariffCheck(checkSource, false))
                "tariff_by_plan" -> transitionTo(State.Finish(true))
                "change_payment" -> transitionTo(State.Finish(true))
                else -> transitionTo(State.TariffState.TariffSettings(false))
            }
        }
    }

    /**
     * Close after cancelling ends the flow as not cancelled; a failed cancel reopens the settings
     * with reload true.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.CancelTariff>.configureCancelTariffState() {
        on<TariffEvent.Click.Close> { transitionTo(State.Finish(false)) }
        on<TariffEvent.Error> { transitionTo(State.TariffState.TariffSettings(true)) }
    }

    /**
     * Close returns to where the popup came from. TariffCheck opens the popup with source "check"
     * and its own source as checkSource, so the round trip restores it. Example:
     * TariffCheck("addition_pay"), then SaveTariff with isCancel and isDeffer gives
     * ConfirmCancelPopup("check", "addition_pay"), and Close gives TariffCheck("addition_pay",
     * true).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.ConfirmCancelPopup>.configureConfirmCancelPopupState() {
        on<TariffEvent.Click.Confirm> { transitionTo(State.TariffState.CancelTariff()) }
        on<TariffEvent.Click.Close> {
            if (source == "check") {
                transitionTo(State.TariffState.TariffCheck(checkSource, true))
            } else {
                transitionTo(State.TariffState.TariffSettings(true))
            }
        }
    }

    /**
     * Same handlers as the cancel popup; both confirm into CancelTariff.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.ConfirmDeletePopup>.configureConfirmDeletePopupState() {
        on<TariffEvent.Click.Confirm> { transitionTo(State.TariffState.CancelTariff()) }
        on<TariffEvent.Click.Close> {
            if (source == "check") {
                transitionTo(State.TariffState.TariffCheck(checkSource, true))
            } else {
                transitionTo(State.TariffState.TariffSettings(true))
            }
        }
    }

    /**
     * Only Back is handled. The offer web view returns by source, always with reload false.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.OfferWebView>.configureOfferWebViewState() {
        on<TariffEvent.Click.Back> {
            when (source) {
                "addition_pay" -> transitionTo(State.TariffState.AdditionList(false, false, false))
                "check" -> transitionTo(State.TariffState.TariffCheck(checkSource, false))
                else -> transitionTo(State.TariffState.TariffSettings(false))
            }
        }
    }

    /**
     * Back here and Close on the onboarding preview below both return to TariffSettings(false,
     * true).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.OnboardingFeature>.configureOnboardingFeatureState() {
        on<TariffEvent.Click.Back> { transitionTo(State.TariffState.TariffSettings(false, true)) }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.OnboardingTariffPreview>.configureOnboardingPreviewState() {
        on<TariffEvent.Click.Close> { transitionTo(State.TariffState.TariffSettings(false, true)) }
    }

    /**
     * Back returns to the addition list only for source "addition_pay". SaveTariff mirrors the
     * settings handler, with "check" as source and this check's own source passed on as
     * checkSource.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.TariffCheck>.configureTariffCheckState() {
        on<TariffEvent.Click.Back> {
            if (source == "addition_pay") {
                transitionTo(State.TariffState.AdditionList(false, false, false))
            } else {
                transitionTo(State.TariffState.TariffSettings(false))
            }
        }

        on<TariffEvent.Click.SaveTariff> { evt ->
            when {
                evt.isCancel && evt.isDeffer -> transitionTo(State.TariffState.ConfirmCancelPopup("check", source))
                evt.isCancel -> transitionTo(State.TariffState.ConfirmDeletePopup("check", source))
                evt.isNeedPay -> transitionTo(State.TariffState.PaymentMethods("check", source, true))
                else -> transitionTo(State.TariffState.CreateTariff("check", source, true, -1, reload))
            }
        }
    }

    /**
     * CreatedTariffByPlan here finishes directly with the event's isDefer, unlike the same event
     * in CreateTariff, which may open payment. SelectPaymentType opens PaymentMethods with source
     * "tariff_by_plan", where Close or Back lead to Finish(true).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.TariffByPlan>.configureTariffByPlanState() {
        on<TariffEvent.SelectPaymentType> { transitionTo(State.TariffState.PaymentMethods("tariff_by_plan", "", true, reload = false)) }
        on<TariffEvent.Success.CreatedTariffByPlan> { evt -> transitionTo(State.Finish(isFlowCancelled = false, isDefer = evt.isDefer)) }
        on<TariffEvent.Click.Close> { transitionTo(State.Finish(true)) }
        on<TariffEvent.Click.Back> { transitionTo(State.Finish(true)) }
        on<TariffEvent.Finish> { transitionTo(State.Init) }
    }

    /**
     * isTrial picks the target: a trial goes to "target_success_addition_lite", anything else to
     * "target_web_view_paid". The source is always "addition_lite" and checkSource is empty.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.AdditionLite>.configureAdditionLiteState() {
        on<TariffEvent.Success.CreatedTariff> { evt ->
            val target = if (evt.isTrial) {
                "target_success_addition_lite"
            } else {
                "target_web_view_paid"
            }

            transitionTo(State.RootsState.RootPaymentState(
                    target = target,
                    source = "addition_lite",
                    checkSource = "",
                    tariffId = evt.tariffId,
                    rootId = evt.rootId,
                    isInsufficientCoin = evt.isInsufficientCoin,
                    paymentType = evt.paymentMethod,
                    walletId = evt.walletId,
                    cardId = evt.cardId,
                    reload = true,
                    hasProduct = evt.hasProduct))
        }
        on<TariffEvent.SelectPaymentType> {
            transitionTo(State.TariffState.PaymentMethods("addition_lite", "", true, reload = false))
        }
        on<TariffEvent.Finish> { transitionTo(State.Init) }
    }

    /**
     * Confirm cancels the feature named by this popup's slug; Close reopens the settings with
     * reload true.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.ConfirmCancelPaidFeature>.configureConfirmCancelFeatureState() {
        on<TariffEvent.Click.Close> { transitionTo(State.TariffState.TariffSettings(true)) }
        on<TariffEvent.Click.Confirm> { transitionTo(State.TariffState.CancelFeature(slug)) }
    }

    /**
     * The flow counts as cancelled only when the confirmed action type is
     * TariffActionType.TARIFF_LIST; any other type finishes as not cancelled.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.ConfirmMigratePaidFeature>.configureConfirmMigrateState() {
        on<TariffEvent.Click.Close> { transitionTo(State.TariffState.TariffSettings(true)) }
        on<TariffEvent.Click.ConfirmFeature> { evt -> transitionTo(State.Finish(isFlowCancelled = TariffActionType.TARIFF_LIST == evt.actionType)) }
    }

    /**
     * Only the success event is handled. An Error during the option change is invalid, so
     * subscribers get Finish(true) while the machine stays in ChangePaidOption.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.ChangePaidOption>.configureChangePaidOptionState() {
        on<TariffEvent.Success.ChangePaidOption> { transitionTo(State.TariffState.CreatePreviewTariff(true)) }
    }

    /**
     * Same pattern as ChangePaidOption: success reopens the preview with reload true, and other
     * events are invalid.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.CancelFeature>.configureCancelFeatureState() {
        on<TariffEvent.Success.CancelFeature> { transitionTo(State.TariffState.CreatePreviewTariff(true)) }
    }

    /**
     * Confirm carries slug and slugOption from this popup into ChangePaidOption.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.TariffState.ConfirmChangePaidOption>.configureConfirmChangeOptionState() {
        on<TariffEvent.Click.Close> { transitionTo(State.TariffState.TariffSettings(true)) }
        on<TariffEvent.Click.Confirm> { transitionTo(State.TariffState.ChangePaidOption(slug, slugOption)) }
        // Stays in the current confirmation state
        on<TariffEvent.Click.ChangePaidOption> { transitionTo(this) }
    }

    /**
     * The three root states accept only Finish and return to Init, so the next init event can
     * start a new flow.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootSelectedState>.configureRootSelectedState() {
        on<TariffEvent.Finish> { transitionTo(State.Init) }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootPackageState>.configureRootPackageState() {
        on<TariffEvent.Finish> { transitionTo(State.Init) }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootPaymentState>.configureRootPaymentState() {
        on<TariffEvent.Finish> { transitionTo(State.Init) }
    }

    // Terminal state: no transitions are defined
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Finish>.configureFinishState() {

    }

    /**
     * Invalid events leave the machine where it is, yet subscribers receive Finish(true). The log
     * message reads state, which still holds the rejecting state.
     */
    private fun onTransitionChanged(transition: StateMachine.Transition<State, TariffEvent, Any>) {
        when (transition) {
            is StateMachine.Transition.Valid -> stateProcessor.onNext(transition.toState)
            else -> {
                Timber.e(Throwable("state is not valid $transition from state $state"))
                stateProcessor.onNext(State.Finish(true))
            }
        }
    }
}
