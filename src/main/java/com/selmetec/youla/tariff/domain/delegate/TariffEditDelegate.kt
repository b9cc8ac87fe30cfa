/*
 * Drives the tariff editing flow for a view model: each public method handles one state of the
 * tariff state machine by posting navigation or service events, starting an Rx request, or
 * rewriting the flow state. Most handlers read the shared currentState snapshot, which must be
 * assigned first, and take their collaborators (event poster, disposable holder, analytics, state
 * updater, state machine) as arguments instead of keeping them. Each request subscribes on the
 * work scheduler and observes on main. Each one posts Loading(true) on subscribe and
 * Loading(false) when it ends, and stores its subscription in the caller's disposables map under a
 * fixed key. Outcomes mostly become a TariffEvent transition on flow.tariffStateMachine or a call
 * to the error handler. State edits go through updateStateData, which takes a function from the
 * old TariffFlowState to the new one.
 */
package com.selmetec.youla.tariff.domain.delegate

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.TariffPaymentTypeBuilder
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeServiceEvent
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import com.selmetec.youla.tariff.domain.interactors.TariffEditInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffUpgradeAdditionInteractor
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.domain.statemachine.tariff.State
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowStateMachine
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.domain.TariffSelectedData
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.plans.data.repository.TariffPlanRepository
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountState
import com.selmetec.youla.utils.DateTimeFormatter
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

/**
 * Constructor-injected; it holds only services and keeps no view model objects between calls,
 * apart from the currentState snapshot.
 */
class TariffEditDelegate @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val resourceProvider: ResourceProvider,
        private val dateTimeFormatter: DateTimeFormatter,
        private val interactor: TariffEditInteractor,
        private val tariffInteractor: TariffInteractor,
        private val tariffUpgradeAdditionInteractor: TariffUpgradeAdditionInteractor,
        private val tariffByPlanRepository: TariffPlanRepository,
) {

    /**
     * Snapshot of the flow state that the handlers read; it must be assigned before any handler
     * runs, because reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentState: TariffFlowState

    fun handleTariffSettings(
            tariffSettings: State.TariffState.TariffSettings,
            updateStateData: (((TariffFlowState) -> TariffFlowState)) -> Unit,
            eventDelegate: VMEventsDelegate,
            analyticDelegate: AnalyticDelegate
    ) {
        // The selection is cleared on both branches, so whether the settings screen is reloaded or
        // opened fresh, it starts with an empty TariffSelectedData.
        updateStateData { it.copy(selectedData = TariffSelectedData()) }
        when {
            // On reload the open dialog is removed first, then a tariff refresh is requested; no
            // analytics or navigation happens on this path.
            tariffSettings.reload -> {
                eventDelegate.postEvent(TariffRoute.RemoveDialog())
                eventDelegate.postEvent(TariffServiceEvent.RefreshTariff())
            }
            else -> {
                // The screen-shown analytic fires only on a real navigation, not on reload.
                analyticDelegate.analyticShowTariffScreen()
                // The back flag from the state machine is passed through so the settings route
                // knows how it was entered.
                eventDelegate.postEvent(TariffRoute.TariffSettings(
                        currentState.tariffId,
                        currentState.autoprolong,
                        tariffSettings.back
                ))
            }
        }
    }

    fun handlePaymentMethod(
            paymentMethods: State.TariffState.PaymentMethods,
            eventDelegate: VMEventsDelegate
    ) {
        when {
            // A reload only re-posts the payment list; the title and route are not rebuilt.
            paymentMethods.reload -> eventDelegate.postEvent(PaymentTypeServiceEvent.Reload())
            else -> {
                // Trial is checked before change-payment, so a trial tariff that is also changing
                // payment still gets the trial sheet title; any other case uses the packets title.
                val title = when {
                    currentState.isTrialTariff -> resourceProvider.getString(com.selmetec.youla.payment_services.R.string.tariff_trial_payment_sheet_title)
                    currentState.isChangePayment -> resourceProvider.getString(com.selmetec.youla.payment_services.R.string.tariff_change_payment_sheet_title)
                    else -> resourceProvider.getString(com.selmetec.youla.payment_services.R.string.packets_payment_sheet_title)
                }
                // The back target and navigateBack come from the state machine state, while tariff
                // id and autoprolong come from currentState.
                eventDelegate.postEvent(
                        TariffRoute.PaymentMethod(
                                paymentMethods.backTarget,
                                paymentMethods.navigateBack,
                                currentState.tariffId,
                                currentState.autoprolong,
                                title
                        )
                )
            }
        }
        // This check sits outside the when, so a reload with changedPhone set posts both Reload
        // and ConfirmedPhone.
        if (paymentMethods.changedPhone) {
            // The number comes from currentState at this moment, so it must already hold the
            // confirmed phone.
            eventDelegate.postEvent(PaymentTypeServiceEvent.ConfirmedPhone(currentState.phoneNumber))
        }
    }

    fun getAdditions(
            additionListState: State.TariffState.AdditionList,
            eventDelegate: VMEventsDelegate,
            flow: TariffFlowStateMachine,
            disposableDelegate: DisposableDelegate,
            onSubscribe: (DeploymentAmountState) -> Unit
    ) {
        // The addition list route is posted only on the first entry; a reload keeps the current
        // screen and only refetches the data below.
        if (!additionListState.reload) {
            // The closePopup flag from the state machine state goes along with the route.
            eventDelegate.postEvent(TariffRoute.DeploymentAdditionList(
                    currentState.additionFlowAlias,
                    additionListState.closePopup,
            ))
        }
        // Shared map owned by the caller's DisposableDelegate; entries are keyed by operation
        // name.
        val disposables = disposableDelegate.disposables
        // Every input is read from currentState when the request is built, so changes made after
        // this call do not affect this request.
        val disposable = interactor.getAdditions(
                currentState.additionFlowAlias,
                currentState.selectedData,
                currentState.presetData,
                currentState.downgradeAvailable(),
                currentState.priceSetId,
                currentState.existsBenefits,
                currentState.existsPaidFeatures,
                currentState.productId,
                currentState.tariffId,
                currentState.isTrialTariff,
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doOnEvent { _, _ -> eventDelegate.postEvent(Loading(false)) }
                .subscribe(
                        { onSubscribe(it) },
                        { flow.tariffStateMachine.stateMachine.transition(TariffEvent.Error()) }
                )
        // Stored under "addition_list"; each call writes its subscription to this same key.
        disposables["addition_list"] = disposable
    }

    fun createTariff(
            createTariffState: State.TariffState.CreateTariff,
            flow: TariffFlowStateMachine,
            disposableDelegate: DisposableDelegate,
            eventDelegate: VMEventsDelegate,
            analyticDelegate: AnalyticDelegate,
            errorHandler: (Throwable) -> Unit
    ) {
        // Branch order matters: a bundle tariff is created as a bundle even when isChangePayment
        // is also set, and change-payment wins over the plain update path.
        when {
            // Bundle creation, payment change and the plain update all write to the
            // "create_tariff" key.
            currentState.isBundle -> createBundleTariff(createTariffState, flow, disposableDelegate, eventDelegate, errorHandler)
            // Changing payment does not create a tariff; it re-sends the payment method and card
            // for the existing tariff id.
            currentState.isChangePayment -> changePaymentMethod(createTariffState, flow, disposableDelegate, eventDelegate, errorHandler)
            else -> updateTariffState(createTariffState, flow, disposableDelegate, eventDelegate, analyticDelegate, errorHandler)
        }
    }

    private fun changePaymentMethod(
            state: State.TariffState.CreateTariff,
            flow: TariffFlowStateMachine,
            disposableDelegate: DisposableDelegate,
            eventDelegate: VMEventsDelegate,
            errorHandler: (Throwable) -> Unit
    ) {
        // Uses the same disposables map as the other create paths.
        val disposables = disposableDelegate.disposables
        // A null tariffId is sent as an empty string here, not rejected.
        val disposable = interactor.changePaymentTariff(
                currentState.tariffId.orEmpty(),
                currentState.paymentMethod,
                currentState.cardId
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doOnEvent { _, _ -> eventDelegate.postEvent(Loading(false)) }
                .subscribe(
                        {
                            // currentState is read inside the callback, so walletId and cardId are
                            // the values at response time, not at request time; the payment type
                            // comes from the state machine state.
                            flow.tariffStateMachine.stateMachine.transition(TariffEvent.Success.ChangedPayment(
                                    it.id,
                                    it.rootId,
                                    state.paymentType,
                                    currentState.walletId,
                                    currentState.cardId,
                            ))
                        },
                        { errorHandler(it) }
                )
        // Shares the "create_tariff" key with the bundle and update paths.
        disposables["create_tariff"] = disposable
    }

    private fun updateTariffState(
            state: State.TariffState.CreateTariff,
            flow: TariffFlowStateMachine,
            disposableDelegate: DisposableDelegate,
            eventDelegate: VMEventsDelegate,
            analyticDelegate: AnalyticDelegate,
            errorHandler: (Throwable) -> Unit
    ) {
        // Uses the same disposables map as the other create paths.
        val disposables = disposableDelegate.disposables
        // First request: saves the tariff with all collected benefits, paid features and payment
        // data, and yields the saved Tariff.
        val firstStep = interactor.updateTariff(
                currentState.existsBenefits,
                currentState.existsPaidFeatures,
                currentState.isDeffer,
                currentState.priceSetId,
                currentState.tariffId,
                currentState.productId,
                currentState.additionFlowAlias,
                currentState.typeView,
                currentState.paymentMethod,
                currentState.isTrialTariff,
                currentState.cardId
        )
        // Second request: fetches the preview of the same tariff; its Optional result may be
        // empty.
        val secondStep = tariffInteractor.getPreviewTariff(
                currentState.tariffId,
                currentState.existsBenefits,
                currentState.existsPaidFeatures,
                currentState.choiceActionType,
                currentState.isTrialTariff
        )
        // zip subscribes to both requests and runs the combiner only when both succeed; if either
        // fails the pair fails as one error and no transition fires.
        val disposable = Single.zip(
                firstStep,
                secondStep,
                BiFunction { tariff: Tariff, preview: Optional<TariffPreview> ->
                    analyticDelegate.analyticClickCreateTariff(
                            tariff.id,
                            tariff.rootId
                    )
                    // The pay analytic fires only when payment is required, and always after the
                    // create-click analytic.
                    if (currentState.isNeedPay) {
                        analyticDelegate.analyticClickPay()
                    }
                    // The boolean arguments come from currentState and preview data rather than
                    // from the saved tariff, except the ids.
                    flow.tariffStateMachine.stateMachine.transition(TariffEvent.Success.CreatedTariff(
                            state.hasPopup,
                            currentState.isNeedPay,
                            tariff.id,
                            tariff.rootId,
                            state.paymentType,
                            currentState.walletCoins < preview.t?.remainingCost.orValue(0L),
                            currentState.walletId,
                            currentState.cardId,
                            currentState.productId != null,
                            currentState.isNeedBindingCard,
                            currentState.isTrialTariff
                    ))
                }
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doOnError(errorHandler)
                .doOnEvent { _, _ -> eventDelegate.postEvent(Loading(false)) }
                .subscribe({ }, { })
        // Errors reach errorHandler through doOnError, so the empty onError in subscribe only
        // keeps Rx from treating the error as unhandled.
        disposables["create_tariff"] = disposable
    }

    fun createTariffByPlan(
            flow: TariffFlowStateMachine,
            disposableDelegate: DisposableDelegate,
            eventDelegate: VMEventsDelegate,
            planId: String,
            isDefer: Boolean?,
            paymentPrice: Int,
            paymentMethod: Int?,
            errorHandler: (Throwable) -> Unit
    ) {
        // Paid means isDefer is explicitly false and the price is positive: isDefer=false with
        // price 300 is paid, but isDefer=null with price 300 and any defer with price 0 are not.
        val isPaid = isDefer == false && paymentPrice > 0
        // A paid plan with no chosen method goes to payment-type selection and sends no request;
        // it must be called again once a method is picked.
        if (paymentMethod == null && isPaid) {
            flow.tariffStateMachine.stateMachine.transition(TariffEvent.SelectPaymentType())
            return
        }

        // Card, wallet and the coin check are captured before subscribing, so the success event
        // reflects the state at request time even if currentState changes meanwhile.
        val cardId = currentState.cardId
        val walletId = currentState.walletId
        // Evaluated against the plan price passed in, not a price returned by the server.
        val isInsufficientCoin = currentState.isInsufficientCoin(paymentPrice)
        val disposables = disposableDelegate.disposables
        // paymentMethod may still be null here when the plan is free or deferred.
        val disposable = tariffByPlanRepository.createTariffByPlan(
                planId,
                TariffPaymentTypeBuilder(paymentMethod).build(),
                isDefer
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doAfterTerminate { eventDelegate.postEvent(Loading(false)) }
                .subscribe(
                        {
                            // isPaid is passed on so the state machine can decide whether a
                            // payment step follows creation.
                            flow.tariffStateMachine.stateMachine.transition(
                                    TariffEvent.Success.CreatedTariffByPlan(
                                            isPaid,
                                            it.id,
                                            it.rootTariffId,
                                            paymentMethod,
                                            cardId,
                                            walletId,
                                            isInsufficientCoin,
                                            isDefer.orFalse()
                                    )
                            )
                        },
                        { errorHandler.invoke(it) }
                )
        // Uses its own key, separate from the other create paths' "create_tariff".
        disposables["create_tariff_by_plan"] = disposable
    }

    private fun createBundleTariff(
            state: State.TariffState.CreateTariff,
            flow: TariffFlowStateMachine,
            disposableDelegate: DisposableDelegate,
            eventDelegate: VMEventsDelegate,
            errorHandler: (Throwable) -> Unit
    ) {
        // Uses the same disposables map as the other create paths.
        val disposables = disposableDelegate.disposables
        // A null bundleTariffId is sent as an empty string; productId is passed as it is.
        val disposable = interactor.createTariffBundle(
                currentState.productId,
                currentState.bundleTariffId.orEmpty(),
                currentState.paymentMethod,
                currentState.cardId
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doOnEvent { _, _ -> eventDelegate.postEvent(Loading(false)) }
                .subscribe(
                        {
                            // Same event as the plain update path, but the coin check compares
                            // walletCoins with the cost returned by the bundle request.
                            flow.tariffStateMachine.stateMachine.transition(TariffEvent.Success.CreatedTariff(
                                    state.hasPopup,
                                    currentState.isNeedPay,
                                    it.id,
                                    it.rootId,
                                    state.paymentType,
                                    currentState.walletCoins < it.cost,
                                    currentState.walletId,
                                    currentState.cardId,
                                    currentState.productId != null,
                                    currentState.isNeedBindingCard,
                                    currentState.isTrialTariff
                            ))
                        },
                        { errorHandler(it) }
                )
        // Shares the "create_tariff" key with the other create paths.
        disposables["create_tariff"] = disposable
    }

    fun createOrUpgradeTariffAddition(
            flow: TariffFlowStateMachine,
            tariffId: String,
            productId: String,
            alias: String,
            addSize: Int?,
            isAutoRenewalChecked: Boolean?,
            buyAnalyticsJson: String,
            currentCardId: String?,
            paymentMethod: Int?,
            isTrial: Boolean?,
            eventDelegate: VMEventsDelegate,
            disposableDelegate: DisposableDelegate,
            analyticDelegate: AnalyticDelegate,
            updateStateData: (((TariffFlowState) -> TariffFlowState)) -> Unit,
            errorHandler: (Throwable) -> Unit,
    ) {
        // For the "limits" alias, having neither a chosen method nor a non-blank card means
        // payment is requested before any server call.
        if ("limits" == alias && paymentMethod == null && currentCardId.isNullOrBlank()) {
            // No server tariff exists yet on this path, so the root id is stored as null and the
            // incoming tariffId is kept.
            selectPaymentTypeFlow(
                    flow = flow,
                    tariffId = tariffId,
                    analyticRootTariffId = null,
                    paymentMethod = paymentMethod,
                    expandableInfoBuyAnalytics = buyAnalyticsJson,
                    analyticDelegate = analyticDelegate,
                    stateData = updateStateData,
            )
            // Returning here means no upgrade request is made and no Loading events are posted.
            return
        }

        // Example: card "c1" and method null give 2; card "c1" and method 5 give 5; a blank card
        // and null method give null.
        val defaultPaymentMethod: Int? = resolvePaymentMethod(
                sourcePaymentCardId = currentCardId,
                paymentMethodFromMethodSelection = paymentMethod,
        )

        // Uses the same disposables map as the other operations.
        val disposables = disposableDelegate.disposables
        // The card id is sent as it came in, next to the payment type built from the resolved
        // method.
        val disposable = tariffUpgradeAdditionInteractor.upgradeTariffAddition(
                tariffId,
                productId,
                alias,
                addSize,
                isAutoRenewalChecked,
                TariffPaymentTypeBuilder(defaultPaymentMethod).build(),
                currentCardId,
                isTrial
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doAfterTerminate { eventDelegate.postEvent(Loading(false)) }
                .subscribe {
                    // The interactor reports business outcomes as Result values on the success
                    // channel, including Error, which goes to errorHandler.
                    when (it) {
                        is TariffUpgradeAdditionInteractor.Result.CanPay -> {
                            // Shadows the tariffId parameter; from here on the id returned by the
                            // server is used.
                            val tariffId = it.tariff.id
                            val analyticRootTariffId = it.tariff.rootId
                            // A missing card becomes an empty string, which resolvePaymentMethod
                            // treats as no card.
                            val cardId = it.card?.id.orEmpty()

                            // Resolved again with the card from the response, so a card returned
                            // by the server turns a null method into the card method; with no card
                            // the earlier default stays.
                            val paymentType = resolvePaymentMethod(
                                    sourcePaymentCardId = cardId,
                                    paymentMethodFromMethodSelection = defaultPaymentMethod
                            )

                            // The server's ids, payment type and card are written to flow state
                            // before the transition, so later steps read the upgraded tariff.
                            updateStateData { state ->
                                state.copy(
                                        tariffId = tariffId,
                                        analyticRootTariffId = analyticRootTariffId,
                                        paymentMethod = paymentType,
                                        cardId = cardId
                                )
                            }
                            // The coin check compares walletCoins with the returned tariff cost;
                            // with walletCoins 100 and cost 150 it is true.
                            payAdditionLiteFlow(
                                    flow,
                                    tariffId,
                                    analyticRootTariffId,
                                    paymentType,
                                    cardId,
                                    currentState.walletCoins < it.tariff.cost
                            )
                        }
                        is TariffUpgradeAdditionInteractor.Result.SelectPaymentType -> {
                            // The server picked the payment method, so its id replaces the locally
                            // resolved one in state.
                            selectPaymentTypeFlow(
                                    flow = flow,
                                    tariffId = it.tariff.id,
                                    analyticRootTariffId = it.tariff.rootId,
                                    paymentMethod = it.tariff.paymentMethod.id,
                                    expandableInfoBuyAnalytics = buyAnalyticsJson,
                                    analyticDelegate = analyticDelegate,
                                    stateData = updateStateData,
                            )
                        }
                        is TariffUpgradeAdditionInteractor.Result.Error -> errorHandler(it.throwable)
                    }
                }
        // Stored under "upgrade_tariff_addition".
        disposables["upgrade_tariff_addition"] = disposable
    }

    fun payAdditionLiteFlow(
            flow: TariffFlowStateMachine,
            tariffId: String,
            analyticRootTariffId: String,
            paymentMethod: Int?,
            cardId: String,
            isInsufficientCoin: Boolean,
    ) {
        // The state machine event needs a concrete method, so a null one is logged through Timber
        // and no transition happens, leaving the flow where it is.
        if (paymentMethod == null) {
            Timber.e(IllegalArgumentException("Payment method is null"))
            return
        }

        // hasPopup is always true on this path; the other flags come from currentState at call
        // time.
        flow.tariffStateMachine.stateMachine.transition(TariffEvent.Success.CreatedTariff(
                true,
                currentState.isNeedPay,
                tariffId,
                analyticRootTariffId,
                paymentMethod,
                isInsufficientCoin,
                currentState.walletId,
                cardId,
                currentState.productId != null,
                currentState.isNeedBindingCard,
                currentState.isTrialTariff
        ))
    }

    /**
     * Only posts a dialog; the actual cancellation happens in cancelTariff.
     */
    fun confirmDelete(
            eventDelegate: VMEventsDelegate,
    ) {
        // Trial and non-trial tariffs get different titles.
        eventDelegate.postEvent(TariffRoute.ShowNotPaidDialog(
                if (currentState.isTrialTariff) {
                    resourceProvider.getString(R.string.tariff_confirm_delete_trial_benefits_title)
                } else {
                    resourceProvider.getString(R.string.tariff_confirm_delete_benefits_title)
                },
                if (currentState.isTrialTariff) {
                    // Trial message shows currentState.date formatted with year.
                    resourceProvider.getString(
                            R.string.tariff_confirm_delete_trial_benefits_message,
                            dateTimeFormatter.getDateWithYear(currentState.date)
                    )
                } else if (currentState.isDeffer || currentState.isActive) {
                    // A deferred or active tariff shows the same date in the regular message.
                    resourceProvider.getString(
                            R.string.tariff_confirm_delete_benefits_message,
                            dateTimeFormatter.getDateWithYear(currentState.date)
                    )
                } else {
                    // Any other tariff gets a message without a date.
                    resourceProvider.getString(R.string.tariff_confirm_delete_benefits_inactive_message)
                },
                com.selmetec.youla.core.R.string.close_,
                R.string.tariff_confirm_delete_action,
                true
        ))
    }

    /**
     * Builds the server preview of the edited tariff and merges server-selected paid features into
     * state.
     */
    fun createPreviewTariff(
            disposableDelegate: DisposableDelegate,
            flow: TariffFlowStateMachine,
            eventDelegate: VMEventsDelegate,
            updateStateData: (((TariffFlowState) -> TariffFlowState)) -> Unit
    ) {
        // The pending selection is folded into existsBenefits and cleared before the request is
        // built below.
        updateStateData { updateBenefitState(it) }

        val disposables = disposableDelegate.disposables

        // The request reads currentState, so it carries the merged benefits only if
        // updateStateData has already written them back to currentState.
        val disposable = interactor.postPreviewTariff(
                currentState.tariffId,
                currentState.isTrialTariff,
                currentState.existsBenefits,
                currentState.existsPaidFeatures,
                choiceActionType = currentState.choiceActionType,
                sourceType = currentState.sourceType
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doOnEvent { _, _ -> eventDelegate.postEvent(Loading(false)) }
                .subscribe(
                        { extended ->
                            val existsPaidFeatures =
                                    LinkedHashMap(currentState.existsPaidFeatures)

                            // Fills gaps only: a feature is added when state has no entry or an
                            // empty list for it and the preview marks one option selected;
                            // existing entries stay untouched.
                            extended.tariffPreview.paidFeatures.forEach { paidFeature ->
                                val slug = paidFeature.options.find { paidFeatureOption ->
                                    paidFeatureOption.isSelected
                                }

                                // Despite its name, slug holds the selected option object and
                                // tariff holds the stored option list for this feature.
                                val tariff = existsPaidFeatures[paidFeature.slug]
                                // Example: the preview has feature "x" with option "y" selected
                                // and state has no "x", so "x" becomes a list holding one selected
                                // "y" entry.
                                if (tariff.isNullOrEmpty() && slug != null) {
                                    existsPaidFeatures[paidFeature.slug] =
                                            listOf(TariffPaidFeatureParams(
                                                    slug.isSelected,
                                                    paidFeature.slug,
                                                    slug.slug
                                            ))
                                }
                            }
                            // A missing payment description is stored as an empty string.
                            updateStateData {
                                it.copy(
                                        typeView = extended.tariffPreview.typeView,
                                        existsPaidFeatures = existsPaidFeatures,
                                        paymentBtn = extended.button,
                                        paymentDescription = extended.tariffPreview.paymentSelectionDescription
                                                ?: ""
                                )
                            }
                            // Fires only after the state is updated, so the next state sees the
                            // merged features and the new button.
                            flow.tariffStateMachine.stateMachine.transition(TariffEvent.Success.CreatedPreviewTariff())
                        },
                        {
                            // Any request failure becomes a generic Error event; errorHandler is
                            // not called here.
                            flow.tariffStateMachine.stateMachine.transition(TariffEvent.Error())
                        }
                )
        // Stored under "create_preview_tariff".
        disposables["create_preview_tariff"] = disposable
    }

    /**
     * Pure function used through updateStateData; it always clears selectedData, even when there
     * was nothing to merge.
     */
    private fun updateBenefitState(state: TariffFlowState): TariffFlowState = state.copy(
            selectedData = TariffSelectedData(),
            existsBenefits = LinkedHashMap(state.existsBenefits).apply {
                // With an empty selection existsBenefits is only copied; otherwise the entry keyed
                // by category slug and geo type id is replaced.
                if (state.selectedData.isNotEmpty()) {
                    // The !! operators throw if a non-empty selection has no category or geo type.
                    val benefitKey = TariffContract.KEY.generateBenefitKey(
                            state.selectedData.category!!.slug,
                            state.selectedData.geoType!!.id
                    )
                    // The previous entry for this key, read from the copied map before it is
                    // overwritten.
                    val tariffBenefitParams = get(benefitKey)
                    // With no previous entry, even a deleted selection takes its ids from the
                    // current selection.
                    val isDeletedLastValue = state.selectedData.isDeleted

                    // a deleted benefit keeps the ids it already had
                    put(benefitKey, TariffBenefitParams(
                            state.selectedData.category!!.slug,
                            state.selectedData.geoType!!.id,
                            if (tariffBenefitParams != null && isDeletedLastValue) tariffBenefitParams.limitId else state.selectedData.limit?.id,
                            if (tariffBenefitParams != null && isDeletedLastValue) tariffBenefitParams.vasBoostId else state.selectedData.vasBoost?.id,
                            if (tariffBenefitParams != null && isDeletedLastValue) tariffBenefitParams.vasTurboId else state.selectedData.vasTurbo?.id,
                            if (tariffBenefitParams != null && isDeletedLastValue) tariffBenefitParams.vasPremiumId else state.selectedData.vasPremium?.id,
                            if (tariffBenefitParams != null && isDeletedLastValue) tariffBenefitParams.vasSuperId else state.selectedData.vasSuper?.id,
                            isDeletedLastValue,
                            state.selectedData.benefitId
                    ))
                }
            }
    )

    /**
     * Mutates the caller's map in place and then stores that same map in state.
     */
    fun cancelFeature(
            cancelFeature: State.TariffState.CancelFeature,
            paidFeatures: HashMap<String, List<TariffPaidFeatureParams>>,
            flow: TariffFlowStateMachine,
            updateStateData: (((TariffFlowState) -> TariffFlowState)) -> Unit
    ) {
        // Every option of the feature is deselected but kept; a slug with no entry ends up as an
        // empty list.
        paidFeatures[cancelFeature.slug] = paidFeatures[cancelFeature.slug]
                .orEmpty()
                .map {
                    it.copy(isSelected = false)
                }
        // State receives the same map object that was just changed.
        updateStateData { it.copy(existsPaidFeatures = paidFeatures) }
        // The state machine is told after the state update.
        flow.tariffStateMachine.stateMachine.transition(TariffEvent.Success.CancelFeature())
    }

    /**
     * Makes the chosen option the single selected option of its feature.
     */
    fun changePaidOption(
            changePaidOption: State.TariffState.ChangePaidOption,
            paidFeatures: HashMap<String, List<TariffPaidFeatureParams>>,
            flow: TariffFlowStateMachine,
            updateStateData: (((TariffFlowState) -> TariffFlowState)) -> Unit
    ) {
        // Working copy of the feature's options; an unknown feature starts empty.
        val existsProps = paidFeatures[changePaidOption.slug]
                .orEmpty()
                .toMutableList()

        // A new option is added only when no entry with this option slug exists, so options are
        // not duplicated.
        if (existsProps.firstOrNull { it.slugOption == changePaidOption.slugOption } == null) {
            existsProps.add(TariffPaidFeatureParams(
                    true,
                    changePaidOption.slug,
                    changePaidOption.slugOption
            ))
        }
        // Example: options A (selected) and B with C chosen become A off, B off and C on.
        paidFeatures[changePaidOption.slug] = existsProps.map {
            it.copy(isSelected = it.slugOption == changePaidOption.slugOption)
        }
        // The mutated caller map is stored in state, as in cancelFeature.
        updateStateData { it.copy(existsPaidFeatures = paidFeatures) }
        flow.tariffStateMachine.stateMachine.transition(TariffEvent.Success.ChangePaidOption())
    }

    /**
     * Cancels the current tariff on the server and closes the flow on success.
     */
    fun cancelTariff(
            disposableDelegate: DisposableDelegate,
            flow: TariffFlowStateMachine,
            eventDelegate: VMEventsDelegate,
            errorHandler: (Throwable) -> Unit
    ) {
        val disposables = disposableDelegate.disposables
        // The !! throws when tariffId is null, before any subscription or Loading event.
        val disposable = interactor.cancelTariff(currentState.tariffId!!)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doOnEvent { eventDelegate.postEvent(Loading(false)) }
                .subscribe({ flow.tariffStateMachine.stateMachine.transition(TariffEvent.Click.Close()) }, { errorHandler(it) })
        // Stored under "cancel_tariff".
        disposables["cancel_tariff"] = disposable
    }

    // a saved card without an explicitly chosen method means paying by card (2)
    private fun resolvePaymentMethod(
            sourcePaymentCardId: String?,
            paymentMethodFromMethodSelection: Int?,
    ): Int? = if (!sourcePaymentCardId.isNullOrBlank() && paymentMethodFromMethodSelection == null) {
        // Example: card "c1" with no selection gives 2.
        2
    } else {
        // A blank card or an explicit selection gives the selection, which may be null.
        paymentMethodFromMethodSelection
    }

    /**
     * Saves the tariff and method context, then sends the flow to payment-type selection.
     */
    private fun selectPaymentTypeFlow(
            flow: TariffFlowStateMachine,
            tariffId: String,
            analyticRootTariffId: String?,
            paymentMethod: Int?,
            expandableInfoBuyAnalytics: String,
            analyticDelegate: AnalyticDelegate,
            stateData: (((TariffFlowState) -> TariffFlowState)) -> Unit,
    ) {
        // The ids and method are stored before the transition, so the selection step can read
        // them.
        stateData { it.copy(
                tariffId = tariffId,
                paymentMethod = paymentMethod,
                analyticRootTariffId = analyticRootTariffId
        ) }
        // The analytics payload is optional; a blank string skips the event.
        if (expandableInfoBuyAnalytics.isNotBlank()) {
            analyticDelegate.showSelectPaymentType(expandableInfoBuyAnalytics)
        }
        // This event is the same one createTariffByPlan fires when a paid plan lacks a method.
        flow.tariffStateMachine.stateMachine.transition(TariffEvent.SelectPaymentType())
    }
}
