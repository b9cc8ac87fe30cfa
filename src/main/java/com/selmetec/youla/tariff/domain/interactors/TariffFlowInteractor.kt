/*
 * Runs one tariff-editing flow by holding a TariffFlowState snapshot together with the
 * TariffFlowStateMachine that drives it, and turning UI calls into state updates followed by
 * state-machine transitions. startFlow, addTrialFeature or restoreState installs that pair and
 * subscribes handleStateChange to the machine's state stream. handleStateChange then maps each
 * emitted State to a navigation event, a popup, or a call into the preset, benefit-edit,
 * tariff-edit, wallet or popup delegates. Those delegates report back through updateState,
 * handleError and the event and disposable delegates this class implements. Most UI entry points
 * return early unless flowActive is set. finishFlow clears the flag and the holder, so a new flow
 * must be started or restored before further calls.
 */
package com.selmetec.youla.tariff.domain.interactors

import android.os.Bundle
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.domain.mapper.MultiOfferUrlDelegate
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.delegate.PaymentsDelegate
import com.selmetec.youla.payment_services.domain.delegate.PopupCardDelegate
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractor
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractor
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractor
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.payment_services.models.domain.PayWalletParams
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.payment_services.models.domain.PopupCardData
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.delegate.BehaviorEventsDelegateImpl
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.TariffContract.KEY
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import com.selmetec.youla.tariff.domain.CategoriesEvent
import com.selmetec.youla.tariff.domain.DeploymentEvent
import com.selmetec.youla.tariff.domain.GeoTypesEvent
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.delegate.PresetDelegate
import com.selmetec.youla.tariff.domain.delegate.BenefitsEditDelegate
import com.selmetec.youla.tariff.domain.delegate.TariffEditDelegate
import com.selmetec.youla.tariff.domain.delegate.TariffInitDelegate
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ACCEPT_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAID_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.State
import com.selmetec.youla.tariff.domain.statemachine.tariff.StateMachineSaver
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowStateMachine
import com.selmetec.youla.tariff.models.domain.PresetData
import com.selmetec.youla.tariff.models.domain.PresetPackageItem
import com.selmetec.youla.tariff.models.domain.TariffAddTrialFeatureInfo
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffPackSwitchData
import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.domain.TariffSelectedData
import com.selmetec.youla.tariff.models.dto.TariffGeoTypes
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockCancel
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockMigrate
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItem
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountState
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItem
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Provider
import kotlin.Pair
import timber.log.Timber

/**
 * A single instance serves every interactor interface listed below within PaymentsServicesScope,
 * so the category, geo, deployment, onboarding, payment and popup screens all read and change the
 * same flow state. UI events are posted through the VMEventsDelegate implementation, and
 * subscriptions are kept in the DisposableDelegate implementation, both supplied by delegation.
 */
@PaymentsServicesScope
class TariffFlowInteractor @Inject constructor(
    flowStateMachineFactory: Provider<TariffFlowStateMachine>,
    interactorProvider: dagger.Lazy<TariffInteractor>,
    popupCardDelegate: PopupCardDelegate,
    walletPayDelegate: PaymentsDelegate,
    resourceProvider: ResourceProvider,
    dateTimeFormatter: DateTimeFormatter,
    schedulersFactory: SchedulersFactory,
    stateMachineSaver: StateMachineSaver,
    analyticDelegate: AnalyticDelegate,
    currentUserInfoProvider: CurrentUserInfoProvider,
    presetDelegate: PresetDelegate,
    benefitsEditDelegate: BenefitsEditDelegate,
    initDelegate: TariffInitDelegate,
    tariffEditDelegate: TariffEditDelegate,
    multiOfferUrlDelegate: MultiOfferUrlDelegate
) : WebViewPaymentInteractor,
    PaymentTypeInteractor,
    AnalyticsInteractor,
    CategoriesInteractor,
    GeoTypesInteractor,
    DeploymentInteractor,
    OnbordingInteractor,
    WalletPaymentServicesInteractor,
    PopupInteractor,
    VMEventsDelegate by BehaviorEventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Keeps the machine and its state snapshot in one immutable pair so both can be replaced
     * together. updateState copies the pair with a new state and keeps the same flow.
     */
    private data class TariffFlowHolder(
        val flow: TariffFlowStateMachine,
        val state: TariffFlowState
    )

    /**
     * Holds null while no flow runs. getStateHolder unwraps it with !!, so any method reaching it
     * before a start or restore, or after finishFlow, throws a NullPointerException.
     */
    private val stateHolder = AtomicReference<TariffFlowHolder>()
    /**
     * BehaviorProcessor replays the latest DeploymentAmountState to each new subscriber of
     * getDeploymentAmount. The AdditionList callback feeds it, and finishFlow pushes an empty
     * default state into it.
     */
    private val deploymentAmountProcessor: BehaviorProcessor<DeploymentAmountState> = BehaviorProcessor.create()

    /**
     * Gate for the public handlers. startStateMachine sets it after storing the holder, and
     * finishFlow clears it before dropping the holder, so a handler that checks it first does not
     * dereference a null holder.
     */
    private val flowActive = AtomicBoolean(false)
    /**
     * initFlow asks this Provider for a machine on every call, and restoreState asks only when no
     * holder exists. The TariffInteractor below is a dagger.Lazy, so it is created on the first
     * get() and the same instance is returned after that.
     */
    private val flowStateMachineProvider: Provider<TariffFlowStateMachine> = flowStateMachineFactory
    private val tariffInteractorProvider: dagger.Lazy<TariffInteractor> = interactorProvider
    private val popupCardDelegate: PopupCardDelegate = popupCardDelegate
    private val walletPaymentDelegate: PaymentsDelegate = walletPayDelegate
    private val resourceProvider: ResourceProvider = resourceProvider
    private val dateTimeFormatter: DateTimeFormatter = dateTimeFormatter
    private val schedulersFactory: SchedulersFactory = schedulersFactory
    private val stateMachineSaver: StateMachineSaver = stateMachineSaver
    private val analyticDelegate: AnalyticDelegate = analyticDelegate
    private val currentUserInfoProvider: CurrentUserInfoProvider = currentUserInfoProvider
    private val presetDelegate: PresetDelegate = presetDelegate
    private val benefitsEditDelegate: BenefitsEditDelegate = benefitsEditDelegate
    private val initDelegate: TariffInitDelegate = initDelegate
    private val tariffEditDelegate: TariffEditDelegate = tariffEditDelegate
    private val multiOfferUrlDelegate: MultiOfferUrlDelegate = multiOfferUrlDelegate

    /**
     * The four action-sheet items are built once per instance. onActionsBottomSheetSelected
     * identifies the user's choice by comparing it with == against these fields, so only items
     * taken from showActionTariff or showActionsPackage lead to any action.
     */
    private val cancelSubscriptionItem = ActionSheetItem(
        R.drawable.ic_clear_big_24,
        resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_actions_cancel_subscription),
    )

    private val cancelTariffItem = ActionSheetItem(
        R.drawable.ic_clear_big_24,
        resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_actions_cancel_tariff),
    )

    private val deleteItem = ActionSheetItem(
        R.drawable.ic_trash_gray_24,
        resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_actions_delete),
    )

    private val discardItem = ActionSheetItem(
        R.drawable.ic_retry_24,
        resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_actions_discard),
    )

    /**
     * Region support is switched off here: no regions plan is ever loaded, the region tooltip is
     * never shown, and setting it as shown or toggling auto-renewal does nothing.
     */
    override fun loadRegionsPlanData(): Single<Boolean> {
        return Single.just(false)
    }

    override fun isNeedShowRegionTooltip(): Boolean {
        return false
    }

    override fun setShownRegionTooltip() = Unit

    override fun autoRenewalCheckedChange(isVasAutoRenewalEnabled: Boolean) = Unit

    override fun loadPaymentData(
        selectedPaymentTypeId: String,
        isRegionExpand: Boolean,
        selectedRegionPlaceId: String,
        isPaymentTypesExpanded: Boolean,
        paymentFeature: String?,
    ): Single<PaymentsMethodsResultData> {
        // Unlike most handlers, this one reads the held state without checking flowActive.
        // isRegionExpand, selectedRegionPlaceId and paymentFeature do not reach the request. The
        // sheet is always requested in compact form, and its button comes from getPaymentButton.
        val state = getStateHolder().state
        return tariffInteractorProvider.get().loadPaymentsMethods(
            isCompactType = true,
            selectedPaymentTypeId = selectedPaymentTypeId,
            button = getPaymentButton(),
            phoneNumber = state.phoneNumber,
            isPaymentTypesExpanded = isPaymentTypesExpanded,
            description = state.paymentDescription
        )
    }

    /**
     * Analytic events from the shared payment UI are dropped. This flow sends its own analytics
     * through analyticDelegate.
     */
    override fun handleAnalyticEvent(event: AnalyticEvents) = Unit

    /**
     * Always asks the payment UI for the compact loading style, which matches isCompactType = true
     * in loadPaymentData.
     */
    override fun isCompactLoading(): Boolean {
        return true
    }

    override fun findGeoType(query: String): Single<List<GeoItem>> {
        // When no flow is active, Single.never() returns a source that neither emits nor fails, so
        // the caller keeps waiting instead of receiving an error. Otherwise the query is searched
        // using the current benefits and the category and geo chosen so far.
        if (!flowActive.get()) return Single.never()
        val state = getStateHolder().state
        val selected = state.selectedData
        return tariffInteractorProvider.get().findGeo(
            str = query,
            benefits = state.existsBenefits,
            categoryMeta = selected.category,
            geoTypeMeta = selected.geoType,
            priceSetId = state.priceSetId,
            isTrial = state.isTrialTariff
        )
    }

    /**
     * Lists categories in the context of the current selection, price set and trial flag. It
     * returns a silent Single.never() when the flow is inactive.
     */
    override fun getCategories(): Single<List<CategoriesItem>> {
        if (!flowActive.get()) return Single.never()
        val state = getStateHolder().state
        val selected = state.selectedData
        return tariffInteractorProvider.get().getCategories(
            benefits = state.existsBenefits,
            categoryMeta = selected.category,
            geoTypeMeta = selected.geoType,
            priceSetId = state.priceSetId,
            isTrial = state.isTrialTariff
        )
    }

    /**
     * Same inputs as getCategories, but it returns geo items. It also returns a silent
     * Single.never() when no flow is active.
     */
    override fun getGeoTypes(): Single<List<GeoItem>> {
        if (!flowActive.get()) return Single.never()
        val state = getStateHolder().state
        val selected = state.selectedData
        return tariffInteractorProvider.get().getGeo(
            benefits = state.existsBenefits,
            categoryMeta = selected.category,
            geoTypeMeta = selected.geoType,
            priceSetId = state.priceSetId,
            isTrial = state.isTrialTariff
        )
    }

    /**
     * Back is forwarded to the root machine through back(), and a selection goes through
     * selectCategory. Any other UIEvent type is ignored.
     */
    override fun sendCategoriesEvent(event: UIEvent) {
        if (!flowActive.get()) return
        when (event) {
            is BaseUiEvent.NavigationBack -> back()
            is CategoriesEvent.CategorySelected -> selectCategory(event.meta)
        }
    }

    /**
     * Routes a deployment pick by its alias to onDeploymentSelected. Back goes to the root
     * machine, and unknown events are ignored.
     */
    override fun sendDeploymentEvent(event: UIEvent) {
        if (!flowActive.get()) return
        when (event) {
            is BaseUiEvent.NavigationBack -> back()
            is DeploymentEvent.DeploymentSelected -> onDeploymentSelected(event.alias, event.meta)
        }
    }

    /**
     * Routes a geo pick to onGeoTypeSelected and Back to the root machine. Other event types are
     * ignored.
     */
    override fun sendGeoTypesEvent(event: UIEvent) {
        if (!flowActive.get()) return
        when (event) {
            is BaseUiEvent.NavigationBack -> back()
            is GeoTypesEvent.GeoTypeSelected -> onGeoTypeSelected(event.meta)
        }
    }

    override fun getDeployment(alias: String): Single<Pair<String, List<AdapterItem>>> {
        if (!flowActive.get()) return Single.never()
        val state = getStateHolder().state
        // isAdditionFlow is always passed as false here, whatever state.isAdditionFlow holds. The
        // downgrade flag is computed from the state at the moment of the call.
        return tariffInteractorProvider.get().getDeployment(
            alias = alias,
            selectedData = state.selectedData,
            presetData = state.presetData,
            isDowngradeAvailable = state.downgradeAvailable(),
            isAdditionFlow = false,
            priceSetId = state.priceSetId,
            isTrial = state.isTrialTariff
        )
    }

    /**
     * Exposes the processor itself as a Flowable, so a subscriber immediately gets the last
     * emitted amount state, if there is one.
     */
    fun getDeploymentAmount(): Flowable<DeploymentAmountState> {
        return deploymentAmountProcessor
    }

    fun startFlow(initData: TariffFlowInitData): Completable {
        // initFlow runs synchronously before the Completable is built, so the getStateHolder()
        // calls in the arguments already see the fresh state and machine. On a load failure,
        // onFlowLoadFailed finishes the flow as cancelled.
        initFlow(initData)
        return initDelegate.startFlow(
            needPayBottomSheetImmediately = initData.needPayBottomSheetImmediately,
            currentState = getStateHolder().state,
            stateMachine = getStateHolder().flow,
            analyticDelegate = analyticDelegate,
            errorHandler = ::onFlowLoadFailed,
            updateStateData = ::updateState
        )
    }

    fun addTrialFeature(
        initData: TariffFlowInitData,
        tariffId: String,
        featureSlug: String,
        optionSlug: String
    ): Single<TariffAddTrialFeatureInfo> {
        // Replaces any current flow with a new one built from initData before the request is made.
        // The holder is replaced even if the returned Single is never subscribed.
        initFlow(initData)
        return tariffInteractorProvider.get().addTrialFeature(tariffId, featureSlug, optionSlug)
    }

    fun saveState(bundle: Bundle) {
        // Nothing is written while no flow is active, so a later restoreState on the same bundle
        // returns false. The state parcelable and the machine's saved data go into the same
        // bundle.
        if (!flowActive.get()) return
        bundle.putParcelable("tariff_extra_flow_state", getStateHolder().state)
        stateMachineSaver.save(getStateHolder().flow, bundle)
    }

    /**
     * Returns true if the interactor restored assigned state
     */
    fun restoreState(bundle: Bundle): Boolean {
        // A machine already held is reused, and otherwise a new one is taken from the provider. It
        // is restored from the bundle first, and only then does startStateMachine subscribe to its
        // stream and set flowActive. flowActive is not checked, because this call is what makes a
        // flow active.
        val state = bundle.getParcelable<TariffFlowState>("tariff_extra_flow_state")
        state?.let {
            val flowStateMachine = stateHolder.get()?.flow ?: flowStateMachineProvider.get()
            stateMachineSaver.restore(flow = flowStateMachine, bundle = bundle)
            startStateMachine(flowStateMachine = flowStateMachine, flowState = state)
            return true
        }
        return false
    }

    fun getTariffPreview(): Single<TariffInteractor.TariffPreviewData> {
        if (!flowActive.get()) return Single.never()
        val state = getStateHolder().state
        // existsTariff is true exactly when the state carries a tariffId. The remaining arguments
        // are passed through from the current snapshot.
        return tariffInteractorProvider.get().getPreviewTariff(
            hasDeffer = state.hasDeffer(),
            downgradeAvailable = state.downgradeAvailable(),
            existsTariff = state.tariffId != null,
            tariffId = state.tariffId,
            existsBenefits = state.existsBenefits,
            existsPaidFeatures = state.existsPaidFeatures,
            choiceActionType = state.choiceActionType,
            sourceType = state.sourceType,
            isTrial = state.isTrialTariff
        )
    }

    fun getPackagePreview(
        enableChangeParams: Boolean
    ): Single<TariffInteractor.PackagePreviewData> {
        if (!flowActive.get()) return Single.never()
        val state = getStateHolder().state
        // The tooltip is offered only while the tariff has no id yet, that is, while a new tariff
        // is being built.
        return tariffInteractorProvider.get().getPreviewPackage(
            availableTooltip = state.tariffId == null,
            enableChangeParams = enableChangeParams,
            tariffId = state.tariffId,
            existsBenefits = state.existsBenefits,
            existsPaidFeatures = state.existsPaidFeatures,
            selectedData = state.selectedData,
            isTrial = state.isTrialTariff
        )
    }

    fun getTariffCheck(): Single<TariffInteractor.TariffPreviewData> {
        if (!flowActive.get()) return Single.never()
        val state = getStateHolder().state
        // The deferred view type applies only when typeView equals "defer" exactly. typeView is
        // written by withDeploymentAmount from the additions list.
        return tariffInteractorProvider.get().getPreviewCheck(
            defferViewType = state.typeView == "defer",
            tariffId = state.tariffId,
            existsBenefits = state.existsBenefits,
            existsPaidFeatures = state.existsPaidFeatures,
            choiceActionType = state.choiceActionType,
            isTrial = state.isTrialTariff
        )
    }

    fun onBenefitClick(
        slugId: String,
        geoType: String
    ) {
        if (!flowActive.get()) return
        val state = getStateHolder().state
        // The benefit is looked up by the key that KEY.generateBenefitKey builds from slug and geo
        // type. The !! below throws if no benefit is stored under that key.
        val benefitParams = state.existsBenefits[KEY.generateBenefitKey(slugId, geoType)]
        // Loading is switched on when the request is subscribed, and doOnEvent switches it off
        // after either success or error. A success replaces the preset and selection through
        // applyBenefitPresets, and an error sends Error to the tariff machine.
        disposables["prepare_benefit_data"] = tariffInteractorProvider.get()
            .preparePackage(
                benefit = benefitParams!!,
                priceSetId = state.priceSetId,
                isTrial = state.isTrialTariff,
                isAdditionFlow = state.isAdditionFlow
            )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe(
                ::showLoadingOnPrepare
            )
            .doOnEvent { _, _ ->
                postEvent(Loading(false))
            }.subscribe(
                { applyBenefitPresets(it) },
                ::handlePrepareError
            )
    }

    fun onCheckPaidFeatureOption(meta: TariffPackSwitchData.TariffPackSwitchPaidOptionData) {
        if (!flowActive.get()) return

        // Order of precedence: an option that carries change data asks for confirmation through
        // ChangePaidOption, then one with migrate data through MigratePaidFeature. Only an option
        // with neither is switched locally.
        if (meta.change != null) {
            getStateHolder().flow.tariffStateMachine
                .stateMachine.transition(
                    TariffEvent
                        .Click
                        .ChangePaidOption(
                            slug = meta.slug,
                            slugOption = meta.optionSlug,
                            change = meta.change
                        )
                )
            return
        }

        if (meta.migrate != null) {
            getStateHolder().flow.tariffStateMachine
                .stateMachine.transition(
                    TariffEvent
                        .Click
                        .MigratePaidFeature(
                            slug = meta.slug,
                            slugOption = meta.optionSlug,
                            migrate = meta.migrate
                        )
                )

            return
        }

        // The map and the list are copied so the previous snapshot is never mutated. If the option
        // is missing it is added, and then exactly one option of the slug stays selected. For
        // example, options a (selected) and b, with c picked, become a, b, c with only c selected.
        val features = HashMap(getStateHolder().state.existsPaidFeatures)
        val existsFeature = features[meta.slug].orEmpty()
            .toMutableList()

        if (existsFeature.find { it.slugOption == meta.optionSlug } == null) {
            existsFeature.add(
                TariffPaidFeatureParams(
                    isSelected = true,
                    slug = meta.slug,
                    slugOption = meta.optionSlug
                )
            )
        }

        val newOptions = existsFeature.map {
            val isSelected = it.slugOption == meta.optionSlug
            it.copy(isSelected = isSelected)
        }

        features[meta.slug] = newOptions
        // The state is updated before Refresh so the tariff machine rebuilds its preview from the
        // new paid-feature map.
        updateState { withPaidFeatures(features, it) }
        getStateHolder().flow.tariffStateMachine.stateMachine.transition(
            TariffEvent.Click.Refresh()
        )
    }

    fun onAccomodationClick(alias: String) {
        if (!flowActive.get()) return
        val state = getStateHolder().state
        // "check" opens the check screen. "package" first clears the preset and the selection so
        // the new package starts empty. Any other alias is treated as an onboarding slug.
        if (alias == "check") {
            getStateHolder().flow.tariffStateMachine.stateMachine.transition(
                TariffEvent.Click.ShowCheck()
            )
            return
        }

        if (alias == "package") {
            updateState { clearCategoryAndGeo(it) }
            getStateHolder().flow.tariffStateMachine.stateMachine.transition(
                TariffEvent.Click.AddPackage()
            )
            return
        }

        // Loads onboarding preview data for the current tariff. An empty optional ends with only
        // the loading indicator toggled on and off. A present value opens onboarding with the
        // alias as the selected slug.
        disposables["get_feature_data"] = tariffInteractorProvider.get()
            .getPreviewTariffOnboardingData(
                tariffId = state.tariffId,
                existsBenefits = state.existsBenefits,
                existsPaidFeatures = state.existsPaidFeatures,
                choiceActionType = state.choiceActionType,
                isTrial = state.isTrialTariff
            )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doOnEvent { _, _ -> postEvent(Loading(false)) }
            .subscribe({ optional ->
                optional.t?.let { data ->
                    getStateHolder().flow.tariffStateMachine.stateMachine.transition(
                        TariffEvent.Click.ShowOnboardingFeature(
                            data,
                            alias
                        )
                    )
                }
            }, { err ->
                Timber.e(err)
                // The error is logged and posted, but unlike handlePrepareError no Error event
                // reaches the state machine.
                postEvent(Error(err))
            })
    }

    fun onCreateTariff() {
        if (!flowActive.get()) return
        val state = getStateHolder().state
        // The cancel, defer and need-pay flags come straight from the current snapshot, so the
        // tariff machine decides the save path from them.
        getStateHolder().flow.tariffStateMachine.stateMachine.transition(
            TariffEvent.Click.SaveTariff(
                isCancel = state.isCancel,
                isDeffer = state.isDeffer,
                isNeedPay = state.isNeedPay
            )
        )
    }

    fun onActionsBottomSheetSelected(item: ActionSheetItem) {
        if (!flowActive.get()) return
        val state = getStateHolder().state

        // cancelSubscriptionItem sends CancelTariff with the defer flag. cancelTariffItem sends
        // Request. Both go to the tariff machine, while delete and discard go to the package
        // machine. Items that match none of the four are ignored.
        if (item == cancelSubscriptionItem) {
            getStateHolder().flow.tariffStateMachine.stateMachine
                .transition(TariffEvent.Click.CancelTariff(state.isDeffer))

            return
        }

        if (item == cancelTariffItem) {
            getStateHolder().flow.tariffStateMachine
                .stateMachine.transition(TariffEvent.Click.Request())
            return
        }

        if (item == deleteItem) {
            // The benefit is removed before withFinish is read. If the removal empties the map,
            // the package machine is told to finish. A benefit that has a benefitId is only marked
            // deleted in the selection, which leaves the map unchanged.
            updateState { removeSelectedBenefit(it) }
            getStateHolder().flow.packageStateMachine
                .stateMachine.transition(
                    TariffEvent.Click.Delete(
                        withFinish = getStateHolder().state.existsBenefits.isEmpty()
                    )
                )

            return
        }

        if (item == discardItem) {
            // Discarding resets the whole selection to an empty TariffSelectedData, and then the
            // package machine is told to cancel.
            updateState { clearSelectedOptions(it) }
            getStateHolder().flow.packageStateMachine.stateMachine.transition(
                TariffEvent.Click.Cancel()
            )
        }
    }

    fun onReselectChoice(choiceType: Int) {
        if (!flowActive.get()) return
        // The choice type is stored first, so the Refresh that follows rebuilds the tariff preview
        // with it.
        updateState { withChoiceType(choiceType, it) }
        getStateHolder().flow.tariffStateMachine.stateMachine
            .transition(TariffEvent.Click.Refresh())
    }

    override fun requestChangePhoneNumber(phone: String) {
        if (!flowActive.get()) return
        // Only a transition is sent here. The phone value in the state changes through
        // updatePhoneNumber or withPaymentMethod.
        getStateHolder().flow.tariffStateMachine
            .stateMachine.transition(TariffEvent.Click.EditPhone(phone))
    }

    fun onRestoreBenefit(meta: TariffActionBtnItemMeta.Tariff) {
        if (!flowActive.get()) return

        val state = getStateHolder().state
        // A LinkedHashMap copy keeps the order of the benefits. The !! throws if meta.id is not a
        // key in the map. Only isDeleted is cleared, and the other params stay as they were.
        val benefits = LinkedHashMap(state.existsBenefits)
        val params = benefits[meta.id]!!

        benefits[meta.id] = params.copy(isDeleted = false)

        updateState { withBenefitsRestored(benefits, it) }
        getStateHolder().flow.tariffStateMachine
            .stateMachine.transition(TariffEvent.Click.Refresh())
    }

    fun onSaveNewPackage() {
        if (!flowActive.get()) return
        // The analytic event is sent before the transition, so it is recorded even if the package
        // machine ignores SavePackage in its current state.
        analyticDelegate.analyticSaveBenefit()
        getStateHolder().flow.packageStateMachine.stateMachine
            .transition(TariffEvent.Click.SavePackage())
    }

    fun handelTariffAction(actionType: TariffActionType) {
        if (!flowActive.get()) return
        // Forwards the confirmed feature action to the tariff machine.
        getStateHolder().flow.tariffStateMachine
            .stateMachine.transition(TariffEvent.Click.ConfirmFeature(actionType))
    }

    fun cancelTariffFeature() {
        if (!flowActive.get()) return
        // Closes the tariff-feature step by sending Close to the tariff machine.
        getStateHolder().flow.tariffStateMachine
            .stateMachine.transition(TariffEvent.Click.Close())
    }

    /**
     * Has no flowActive check, so it must only be called while a flow is held. Otherwise
     * getStateHolder throws.
     */
    fun showInfoTariffFeature(data: OnboardingData, selectedSlug: String) {
        getStateHolder().flow.tariffStateMachine
            .stateMachine.transition(TariffEvent.Click.ShowOnboardingFeature(data, selectedSlug))
    }

    fun showActionTariff() {
        if (!flowActive.get()) return
        val state = getStateHolder().state
        // A deferred tariff offers only "cancel tariff". The subtitle shows the date without the
        // year, or "" when date is 0 or less. A non-deferred tariff offers "cancel subscription"
        // with no subtitle.
        if (state.isDeffer) {
            val subtitle = if (state.date > 0L) {
                resourceProvider.getString(
                    com.selmetec.youla.features.tariff.R.string.tariff_new_rules_from,
                    dateTimeFormatter.getDateWithoutYear(state.date)
                )
            } else {
                ""
            }
            postEvent(TariffRoute.ShowActionsBottomSheet(listOf(cancelTariffItem), subtitle))
            return
        }
        postEvent(TariffRoute.ShowActionsBottomSheet(listOf(cancelSubscriptionItem), null))
    }

    fun showActionsPackage() {
        if (!flowActive.get()) return
        val state = getStateHolder().state
        val items = ArrayList<ActionSheetItem>()
        // The list is built from two independent checks and may be empty. In that case a bottom
        // sheet with no items is still posted.
        if (state.hasChanges()) {
            items.add(discardItem)
        }
        if (state.downgradeAvailable()) {
            items.add(deleteItem)
        }
        postEvent(TariffRoute.ShowActionsBottomSheet(items, null))
    }

    fun reselectedData(alias: String) {
        if (!flowActive.get()) return
        // Each known alias sends its select event to the package machine. Any other alias does
        // nothing.
        when (alias) {
            "category" -> {
                getStateHolder().flow.packageStateMachine.stateMachine
                    .transition(TariffEvent.Click.SelectCategory())
            }
            "geo_type" -> {
                getStateHolder().flow.packageStateMachine.stateMachine
                    .transition(TariffEvent.Click.SelectGeoType())
            }
            "limit" -> {
                getStateHolder().flow.packageStateMachine.stateMachine
                    .transition(TariffEvent.Click.SelectLimit())
            }
            "super" -> {
                getStateHolder().flow.packageStateMachine.stateMachine
                    .transition(TariffEvent.Click.SelectSuper())
            }
            "premium" -> {
                getStateHolder().flow.packageStateMachine.stateMachine
                    .transition(TariffEvent.Click.SelectPremium())
            }
            "boost" -> {
                getStateHolder().flow.packageStateMachine.stateMachine
                    .transition(TariffEvent.Click.SelectBoost())
            }
            "turbo" -> {
                getStateHolder().flow.packageStateMachine.stateMachine
                    .transition(TariffEvent.Click.SelectTurbo())
            }
        }
    }

    /**
     * Asks the package machine to rebuild its settings from the current state.
     */
    fun refreshSettingsPackage() {
        if (!flowActive.get()) return
        getStateHolder().flow.packageStateMachine.stateMachine
            .transition(TariffEvent.Click.Refresh())
    }

    /**
     * Asks the tariff machine to rebuild its settings from the current state.
     */
    fun refreshSettingsTariff() {
        if (!flowActive.get()) return
        getStateHolder().flow.tariffStateMachine.stateMachine
            .transition(TariffEvent.Click.Refresh())
    }

    /**
     * Has no flowActive check, so it requires a held flow. It leaves onboarding by sending Back to
     * the tariff machine.
     */
    override fun closeOnbording() {
        getStateHolder().flow.tariffStateMachine.stateMachine
            .transition(TariffEvent.Click.Back())
    }

    override fun handleActionOnbording(
        actionType: TariffActionType,
        choices: List<TariffActionChoice>,
        tariffId: String?,
        priceSetId: String?,
        currentPage: OnboardingPageItem?,
        meta: OnboardingFeatureMetaData?,
        tariffDateActiveTo: Long
    ) {
        // Onboarding is left with Back first, and only then is the chosen feature applied. Only
        // meta decides the follow-up: a paid feature is switched on, a paid option is selected,
        // and anything else stops after Back.
        getStateHolder().flow.tariffStateMachine
            .stateMachine.transition(TariffEvent.Click.Back())

        if (meta is TariffPackSwitchData.TariffPackSwitchPaidFeatureData) {
            onSwitchPaidFeature(
                meta = meta,
                checked = true
            )
            return
        }

        if (meta is TariffPackSwitchData.TariffPackSwitchPaidOptionData) {
            onCheckPaidFeatureOption(
                meta = meta
            )
        }
    }

    fun onDeploymentAmountInfoClicked() {
        if (!flowActive.get()) return
        analyticDelegate.analyticShowCheckAdditionList()
        getStateHolder().flow.tariffStateMachine
            .stateMachine.transition(TariffEvent.Click.ShowCheck())
    }

    fun onDeploymentAmountPayClicked() {
        if (!flowActive.get()) return
        // state and selected are captured before updateState. withDeploymentAmounts builds the
        // benefit map from this captured state and copies it onto the current one. The SaveTariff
        // flags are also read from this capture, and the update does not change them.
        val state = getStateHolder().state
        val selected = state.selectedData

        updateState {
            withDeploymentAmounts(state, selected, it)
        }

        analyticDelegate.analyticBuyItemAdditionList()

        // isCancel is always false here. Payment is required when the tariff needs payment or when
        // a card still has to be bound.
        getStateHolder().flow.tariffStateMachine.stateMachine.transition(
            TariffEvent.Click.SaveTariff(
                isCancel = false,
                isDeffer = state.isDeffer,
                isNeedPay = state.isNeedPay || state.isNeedBindingCard
            )
        )
    }

    override fun retry() {
        if (!flowActive.get()) return
        // retry, close, successWebPay and cancelRetry all go to the payment machine.
        getStateHolder().flow.paymentStateMachine.stateMachine.transition(TariffEvent.Click.Refresh())
    }

    fun onActionsBottomSheetClose() {
        if (!flowActive.get()) return
        // Bottom-sheet close goes to the root machine (flow.stateMachine), not to one of the
        // sub-machines.
        getStateHolder().flow.stateMachine.transition(TariffEvent.Click.Close())
    }

    override fun close() {
        if (!flowActive.get()) return
        getStateHolder().flow.paymentStateMachine.stateMachine.transition(TariffEvent.Click.Close())
    }

    fun onMultiOfferClicked(key: String) {
        if (!flowActive.get()) return
        // A key with no offer URL yields an empty string, and nothing happens. Otherwise the URL
        // is handled as a direct offer click.
        val offerUrl = multiOfferUrlDelegate.getOfferUrl(key)
        if (offerUrl.isNotEmpty()) {
            onOfferClicked(offerUrl)
        }
    }

    fun onOfferClicked(url: String) {
        if (!flowActive.get()) return
        // Sends Offer with the URL to the tariff machine.
        getStateHolder().flow.tariffStateMachine.stateMachine.transition(TariffEvent.Click.Offer(url))
    }

    /**
     * Both dialog buttons go to the root machine, so the state currently showing the dialog
     * receives them.
     */
    fun onDialogCancelled() {
        if (!flowActive.get()) return
        getStateHolder().flow.stateMachine.transition(TariffEvent.Click.Close())
    }

    fun onDialogConfirm() {
        if (!flowActive.get()) return
        getStateHolder().flow.stateMachine.transition(TariffEvent.Click.Confirm())
    }

    override fun back() {
        if (!flowActive.get()) return
        // Back goes to the root machine. The category, deployment and geo screens use it for their
        // navigation-back events.
        getStateHolder().flow.stateMachine.transition(TariffEvent.Click.Back())
    }

    override fun successWebPay() {
        if (!flowActive.get()) return
        val state = getStateHolder().state
        // The addition flow is recognised by the presence of additionLiteFlowData. The alias is
        // null when that data is absent.
        val isAdditionFlow = state.additionLiteFlowData != null
        val alias = state.additionLiteFlowData?.alias

        getStateHolder().flow.paymentStateMachine.stateMachine
            .transition(
                TariffEvent.Success.WebViewPay(
                    state.isNeedPay,
                    isAdditionFlow,
                    alias
                )
            )
    }

    override fun cancelRetry() {
        if (!flowActive.get()) return
        // Declining a retry is reported to the payment machine as an error.
        getStateHolder().flow.paymentStateMachine.stateMachine.transition(TariffEvent.Error())
    }

    override fun buy(
        selectedPlanItem: VasPlanItemMeta?,
        selectedPaymentType: VasPaymentTypeMeta?,
        isVasAutoRenewalEnabled: Boolean
    ) {
        // The plan item and the auto-renewal flag are not used. A null payment type does nothing.
        // The payment method is stored in the state before the transition is sent.
        if (flowActive.get()) {
            selectedPaymentType?.let {
                val state = getStateHolder().state
                updateState { s -> withPaymentMethod(it, state, s) }
                val additionData = getStateHolder().state.additionLiteFlowData
                // Coins count as insufficient only for a wallet payment, shown by a non-empty
                // walletId, in an addition flow whose price exceeds the wallet balance. For
                // example, walletCoins 50 against price 100 gives true. With no addition data the
                // result is false.
                val insufficientMoney = (
                    it.walletId.isNotEmpty() &&
                        additionData != null &&
                        it.walletCoins < additionData.price
                    )

                getStateHolder().flow.tariffStateMachine.stateMachine
                    .transition(
                        TariffEvent.Click.PaymentMethod(
                            paymentMethod = it.paymentMethodType,
                            isInsufficientCoin = insufficientMoney
                        )
                    )
            }
        }
    }

    /**
     * Returns the lazily created TariffInteractor.
     */
    private fun getTariffInteractor(): TariffInteractor {
        return tariffInteractorProvider.get()
    }

    private fun initFlow(
        initData: TariffFlowInitData
    ) {
        // Builds a fresh state from initData and takes a machine from the provider.
        // startStateMachine then overwrites any holder that is already present.
        val initializedState = TariffFlowState(initData)
        val flowStateMachine = flowStateMachineProvider.get()!!
        startStateMachine(flowStateMachine, initializedState)
    }

    private fun selectCategory(data: CategoriesItemMeta) {
        if (!flowActive.get()) return
        val currentState = getStateHolder().state

        // The current user's geo type is turned into a TariffGeoTypes so it can prefill the geo
        // step.
        val userGeoType = currentUserInfoProvider.user
            ?.geoType
            ?.let { geoType ->
                TariffGeoTypes(geoType.id.toString(), geoType.title, geoType.title, false)
            }

        // The user's geo is applied automatically only when the user has one and no geo has been
        // chosen yet. Otherwise only the category changes.
        val selectGeo = userGeoType != null && currentState.selectedData.geoType == null
        var needLoading = false

        if (selectGeo) {
            // selectGeo is true only when userGeoType is non-null, so this unwrap follows from the
            // check above.
            val geo = userGeoType!!
            // If a benefit already exists for this category and the user's geo, only the category
            // is set and the geo stays empty to be chosen. Otherwise both are set, and needLoading
            // tells the machine that the data for the new pair must be loaded.
            val exists = currentState.existsBenefits.containsKey(KEY.generateBenefitKey(data.slug, geo.id))

            if (exists) {
                updateState { withCategorySelected(data, it) }
            } else {
                updateState { withCategoryAndGeo(data, GeoItemMeta(geo.id, geo.title), it) }
                needLoading = true
            }
        } else {
            updateState { withCategoryOnly(data, it) }
        }

        // The selection machine receives needLoading, which is true only when a geo was filled in
        // automatically.
        getStateHolder().flow.selectedStateMachine.stateMachine
            .transition(TariffEvent.Click.SelectCategory(needLoading))
    }

    private fun onGeoTypeSelected(data: GeoItemMeta) {
        if (!flowActive.get()) return
        // Stores the chosen geo and then advances the selection machine.
        updateState { withGeoSelected(data, it) }
        getStateHolder().flow.selectedStateMachine.stateMachine
            .transition(TariffEvent.Click.SelectGeoType())
    }

    fun onDeploymentSelected(
        alias: String,
        meta: DeploymentItemMeta
    ) {
        if (!flowActive.get()) return

        // The addition-flow flag is read from the state before any update, and the update does not
        // change it.
        val state = getStateHolder().state

        // Each known alias stores its deployment in the selection and then sends the matching
        // event to the root machine. An unknown alias changes nothing, but the addition-flow
        // analytic below is still sent.
        when (alias) {
            "limit" -> {
                updateState { withLimitSelected(meta, it) }
                getStateHolder().flow.stateMachine.transition(TariffEvent.Click.SelectLimit())
            }

            "premium" -> {
                updateState { withPremiumSelected(meta, it) }
                getStateHolder().flow.stateMachine.transition(TariffEvent.Click.SelectPremium())
            }

            "turbo" -> {
                updateState { withTurboSelected(meta, it) }
                getStateHolder().flow.stateMachine.transition(TariffEvent.Click.SelectTurbo())
            }

            "boost" -> {
                updateState { withBoostSelected(meta, it) }
                getStateHolder().flow.stateMachine.transition(TariffEvent.Click.SelectBoost())
            }

            "super" -> {
                updateState { withSuperSelected(meta, it) }
                getStateHolder().flow.stateMachine.transition(TariffEvent.Click.SelectSuper())
            }
        }

        if (state.isAdditionFlow) {
            analyticDelegate.analyticSelectItemAdditionList()
        }
    }

    fun onSwitchPaidFeature(
        meta: TariffPackSwitchData.TariffPackSwitchPaidFeatureData,
        checked: Boolean
    ) {
        if (!flowActive.get()) return

        // Order of precedence: switching off an existing feature that has cancel data asks for
        // confirmation, and switching on a feature with migrate data asks for migration. Both
        // return before any local change.
        if (meta.isExistsFeature && !checked && meta.cancel != null) {
            getStateHolder().flow.tariffStateMachine
                .stateMachine.transition(
                    TariffEvent.Click.CancelPaidFeature(
                        slug = meta.slug,
                        slugOption = meta.optionSlug,
                        title = meta.cancel.title,
                        message = meta.cancel.message
                    )
                )
            return
        }

        if (checked && meta.migrate != null) {
            getStateHolder().flow.tariffStateMachine
                .stateMachine.transition(
                    TariffEvent.Click.MigratePaidFeature(
                        slug = meta.slug,
                        slugOption = meta.optionSlug,
                        migrate = meta.migrate
                    )
                )

            return
        }

        // The option is added when missing, taking checked as its selection. After that an option
        // is selected only if it matches the slug option and checked is true. For example, with
        // checked false every option of the slug ends up unselected.
        val features = HashMap(getStateHolder().state.existsPaidFeatures)
        val existsFeature = features[meta.slug].orEmpty()
            .toMutableList()

        if (existsFeature.find { it.slugOption == meta.optionSlug } == null) {
            val featureSwitch = TariffPaidFeatureParams(
                isSelected = checked,
                slug = meta.slug,
                slugOption = meta.optionSlug
            )

            existsFeature.add(featureSwitch)
        }

        val newOptions = existsFeature.map { feature ->
            val isSelected = feature.slugOption == meta.optionSlug && checked
            feature.copy(isSelected = isSelected)
        }

        features[meta.slug] = newOptions
        // The state is updated before Refresh so the tariff preview shows the switch.
        updateState { withPaidFeatureSwitched(features, it) }
        getStateHolder().flow.tariffStateMachine.stateMachine.transition(
            TariffEvent.Click.Refresh()
        )
    }

    private fun onBindCardSuccess() {
        // Reports a bound card to the payment machine, passing whether payment is still needed.
        val data = getStateHolder().state
        getStateHolder().flow.paymentStateMachine.stateMachine
            .transition(TariffEvent.Success.BindCard(data.isNeedPay))
    }

    /**
     * Clears only the limit and keeps the category, geo and VAS choices.
     */
    private fun clearSelectedLimit(state: TariffFlowState): TariffFlowState {
        return state.copy(
            selectedData = state.selectedData.copy(
                limit = null
            )
        )
    }

    private fun navigateGeoTypeList(source: String?, isBack: Boolean) {
        // Entering the geo list from "init" or "tariff_next_package" drops the limit chosen for
        // the previous geo. The screen is opened only when not returning by back navigation.
        if (source == "init" || source == "tariff_next_package") {
            updateState { clearSelectedLimit(it) }
        }

        if (!isBack) {
            postEvent(TariffRoute.GeoTypesList())
        }
    }

    private fun removeSelectedBenefit(state: TariffFlowState): TariffFlowState {
        val selectedData = state.selectedData

        // A benefit that has a benefitId is only marked deleted in the selection. Its entry in
        // existsBenefits stays unchanged.
        if (selectedData.benefitId != null) {
            return state.copy(
                selectedData = state.selectedData.copy(
                    isDeleted = true
                )
            )
        }

        // For a benefit without an id, category and geo must both be set. The !! calls throw
        // otherwise. The benefit is removed from the map by its key, and the selection is reset.
        val category = selectedData.category!!
        val geoType = selectedData.geoType!!
        val key = KEY.generateBenefitKey(category.slug, geoType.id)

        val benefitsMap = LinkedHashMap(state.existsBenefits).apply {
            remove(key)
        }

        return state.copy(
            existsBenefits = benefitsMap,
            selectedData = TariffSelectedData()
        )
    }

    /**
     * Clears the selection but keeps the preset.
     */
    private fun clearSelectedOptions(state: TariffFlowState): TariffFlowState {
        return state.copy(
            selectedData = TariffSelectedData()
        )
    }

    /**
     * Clears both the preset and the selection, which AddPackage relies on to start from nothing.
     */
    private fun clearCategoryAndGeo(state: TariffFlowState): TariffFlowState {
        return state.copy(
            presetData = PresetData(),
            selectedData = TariffSelectedData()
        )
    }

    private fun finishFlow(
        isFlowCancelled: Boolean,
        needClearBannerHash: Boolean,
        needSuccessPayPopup: Boolean,
        isDefer: Boolean
    ) {
        // state.action must be read here, before stateHolder is cleared further down. After that,
        // getStateHolder would throw.
        postEvent(
            TariffRoute.FlowFinish(
                isFlowCancel = isFlowCancelled,
                action = getStateHolder().state.action,
                isNeedClearBannerHash = needClearBannerHash,
                isNeedSuccessPayPopup = needSuccessPayPopup,
                isDefer = isDefer
            )
        )

        // The deployment stream is reset to an empty state so a later subscriber does not replay
        // the old flow's amounts. Empty route and service events are posted after FlowFinish.
        deploymentAmountProcessor.onNext(DeploymentAmountState())
        postEvent(BaseRouteEvent.Empty())
        postEvent(BaseServiceEvent.Empty())
        // The flag is cleared before the holder, so handlers that run meanwhile return on the flag
        // check. clearAll on the disposable delegate comes last.
        flowActive.set(false)
        stateHolder.set(null)
        clearAll()
    }

    private fun showInfoOnboarding(
        data: OnboardingData,
        selectedSlug: String
    ) {
        // Passes the product id from the current state along with the onboarding data.
        postEvent(
            TariffRoute.ShowOnboardingFeatures(
                selectedSlug = selectedSlug,
                data = data,
                productId = getStateHolder().state.productId
            )
        )
    }

    private fun startStateMachine(
        flowStateMachine: TariffFlowStateMachine,
        flowState: TariffFlowState
    ) {
        // The holder is stored before flowActive is set, so any handler that sees the flag also
        // finds the holder.
        stateHolder.set(TariffFlowHolder(flowStateMachine, flowState))
        flowActive.set(true)

        // Both delegates get the starting snapshot here, and updateState keeps them current
        // afterwards.
        analyticDelegate.state = flowState
        tariffEditDelegate.currentState = flowState
        // The machine's state stream is subscribed on the work scheduler and observed on main, so
        // handleStateChange runs on main. The disposable is stored under flowKey + "_router".
        disposables[flowState.flowKey + "_router"] = flowStateMachine.state()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::handleStateChange, ::handleError)
    }

    private fun getStateHolder(): TariffFlowHolder {
        // Throws a NullPointerException when no flow is held. Callers must check flowActive or
        // know a flow exists.
        return stateHolder.get()!!
    }

    internal fun handleStateChange(state: State) {
        // Emissions that arrive after finishFlow are dropped.
        if (!flowActive.get()) return

        when (state) {

            is State.Finish -> {
                finishFlow(
                    isFlowCancelled = state.isFlowCancelled,
                    needClearBannerHash = state.isNeedClearBannerHash,
                    needSuccessPayPopup = state.isNeedSuccessPayPopup,
                    isDefer = state.isDefer
                )
            }

            is State.RootsState.RootSelectedState -> {
                // Each Roots state is sent back to the root machine as the matching init event,
                // with all of its fields forwarded. This is how the root machine hands off to a
                // sub-flow.
                getStateHolder().flow.stateMachine.transition(
                    TariffEvent.SelectInit(
                        target = state.target,
                        source = state.source,
                        isEmptyPackage = state.isEmptyPackages,
                        hiddenSelect = state.hiddenSelect,
                        enableChangeParams = state.enableChangeParams,
                        skipGeo = state.skipGeo,
                        back = state.back
                    )
                )
            }

            is State.RootsState.RootPresetState -> {
                getStateHolder().flow.stateMachine.transition(
                    TariffEvent.PresetInit(
                        source = state.source,
                        isEmptyPackages = state.isEmptyPackages,
                        hiddenSelectLimit = state.hiddenSelectLimit,
                        reselected = state.reselected,
                        enableChangeParams = state.enableChangeParams,
                        skipGeo = state.skipGeo
                    )
                )
            }

            is State.RootsState.RootPackageState -> {
                getStateHolder().flow.stateMachine.transition(
                    TariffEvent.PackageInit(
                        target = state.target,
                        source = state.source,
                        isEmptyPackage = state.isEmptyPackages,
                        enableChangeParams = state.enableChangeParams,
                        reload = state.reload
                    )
                )
            }

            is State.RootsState.RootTariffState -> {
                getStateHolder().flow.stateMachine.transition(
                    TariffEvent.TariffInit(
                        target = state.target,
                        source = state.source,
                        reload = state.reload,
                        backTarget = state.backTarget,
                        navigateBack = state.navigateBack,
                        needPayBottomSheetImmediately = state.needPayBottomSheetImmediately
                    )
                )
            }

            is State.RootsState.RootPaymentState -> {
                getStateHolder().flow.stateMachine.transition(
                    TariffEvent.PaymentInit(
                        target = state.target,
                        source = state.source,
                        checkSource = state.checkSource,
                        tariffId = state.tariffId,
                        rootId = state.rootId,
                        paymentType = state.paymentType,
                        isInsufficientCoin = state.isInsufficientCoin,
                        walletId = state.walletId,
                        cardId = state.cardId,
                        reload = state.reload,
                        hasProduct = state.hasProduct
                    )
                )
            }

            is State.SelectedState.CategoryList -> {
                // Category and geo lists go through helpers that may clear stale choices,
                // depending on the source, before opening the screen.
                navigateCategoryList(state.source, state.back)
            }

            is State.SelectedState.GeoTypeList -> {
                navigateGeoTypeList(state.source, state.back)
            }

            is State.SelectedState.LimitsList -> {
                // Only the limits list passes navigateBack. The other deployment lists always open
                // with false.
                postEvent(
                    TariffRoute.DeploymentList(
                        alias = "limit",
                        navigateBack = state.navigateBack
                    )
                )
            }

            is State.SelectedState.SuperList -> {
                postEvent(TariffRoute.DeploymentList("super", false))
            }

            is State.SelectedState.PremiumList -> {
                postEvent(TariffRoute.DeploymentList("premium", false))
            }

            is State.SelectedState.TurboList -> {
                postEvent(TariffRoute.DeploymentList("turbo", false))
            }

            is State.SelectedState.BoostList -> {
                postEvent(TariffRoute.DeploymentList("boost", false))
            }

            is State.PresetState.PresetLimit -> {
                // The preset delegate gets the current snapshot, the preset machine, this instance
                // in two positions, and the error and update callbacks it reports through.
                presetDelegate.presetLimits(
                    state.reselected,
                    getStateHolder().state,
                    this,
                    getStateHolder().flow.presetStateMachine,
                    this,
                    ::handleError,
                    ::updateState
                )

            }

            is State.PackageState.CreatePreviewPackage -> {
                // The package preview is built by the benefit-edit delegate. It gets the current
                // snapshot and the package machine, and writes back through updateState.
                benefitsEditDelegate.createPreviewPackage(
                    getStateHolder().state,
                    this,
                    this,
                    getStateHolder().flow.packageStateMachine,
                    ::updateState
                )
            }

            is State.PackageState.PackageSettings -> {
                // Package-settings handling gets the emitted state together with the current
                // snapshot.
                benefitsEditDelegate.handlePackageSettings(state, getStateHolder().state, this)
            }

            is State.TariffState.PaymentMethods -> {
                tariffEditDelegate.handlePaymentMethod(state, this)
            }

            is State.TariffState.CreatePreviewTariff -> {
                // The tariff-preview delegate gets the whole flow and updates the state through
                // updateState.
                tariffEditDelegate.createPreviewTariff(
                    this,
                    getStateHolder().flow,
                    this,
                    ::updateState
                )
            }

            is State.TariffState.TariffSettings -> {
                tariffEditDelegate.handleTariffSettings(
                    tariffSettings = state,
                    updateStateData = ::updateState,
                    eventDelegate = this,
                    analyticDelegate = analyticDelegate
                )
            }

            is State.TariffState.CancelFeature -> {
                // The paid-feature map is copied so the delegate can change it without touching
                // the held snapshot. The delegate then stores the result through updateState.
                val features = HashMap(getStateHolder().state.existsPaidFeatures)
                tariffEditDelegate.cancelFeature(
                    cancelFeature = state,
                    paidFeatures = features,
                    flow = getStateHolder().flow,
                    updateStateData = ::updateState
                )
            }

            is State.TariffState.ChangePaidOption -> {
                // Same copy-then-delegate pattern as CancelFeature, here for changing a paid
                // option.
                val features = HashMap(getStateHolder().state.existsPaidFeatures)
                tariffEditDelegate.changePaidOption(
                    changePaidOption = state,
                    paidFeatures = features,
                    flow = getStateHolder().flow,
                    updateStateData = ::updateState
                )
            }

            is State.TariffState.CancelTariff -> {
                tariffEditDelegate.cancelTariff(
                    this,
                    getStateHolder().flow,
                    this,
                    ::handleError
                )
            }

            is State.TariffState.CreateTariff -> {
                val flowState = getStateHolder().state
                val additionalLiteFlowData = getStateHolder().state.additionLiteFlowData
                val planParams = getStateHolder().state.tariffPlanFlowData

                // Order of precedence: plan params, then a regular tariff when there is no
                // addition data, then the "limits" addition, then any other addition alias.
                // paymentPrice.toInt() drops any fraction.
                if (planParams != null) {
                    tariffEditDelegate.createTariffByPlan(
                        getStateHolder().flow,
                        this,
                        this,
                        planParams.planId,
                        planParams.isDefer,
                        planParams.paymentPrice.toInt(),
                        flowState.paymentMethod,
                        ::handleError
                    )

                } else if (additionalLiteFlowData == null) { // Обычный флоу Тарифа
                    tariffEditDelegate.createTariff(
                        state,
                        getStateHolder().flow,
                        this,
                        this,
                        analyticDelegate,
                        ::handleError
                    )

                } else if (additionalLiteFlowData.alias == "limits") {
                    // takeIf turns false into null, so isTrial is either true or null and never
                    // false.
                    val isTrial = getStateHolder().state.isTrialTariff.takeIf { it }

                    tariffEditDelegate.createOrUpgradeTariffAddition(
                        flow = getStateHolder().flow,
                        tariffId = additionalLiteFlowData.tariffId,
                        productId = additionalLiteFlowData.productId,
                        alias = additionalLiteFlowData.alias,
                        addSize = additionalLiteFlowData.addSize,
                        isAutoRenewalChecked = additionalLiteFlowData.isAutoRenewalChecked,
                        buyAnalyticsJson = additionalLiteFlowData.buyPromotionAnalyticsParams,
                        currentCardId = flowState.cardId,
                        paymentMethod = flowState.paymentMethod,
                        isTrial = isTrial,
                        eventDelegate = this,
                        disposableDelegate = this,
                        analyticDelegate = analyticDelegate,
                        updateStateData = ::updateState,
                        errorHandler = ::handleError
                    )

                } else {
                    // A missing tariffId or analyticRootTariffId becomes an empty string, and a
                    // missing payment method becomes 0.
                    tariffEditDelegate.payAdditionLiteFlow(
                        flow = getStateHolder().flow,
                        tariffId = flowState.tariffId.orEmpty(),
                        analyticRootTariffId = flowState.analyticRootTariffId.orEmpty(),
                        paymentMethod = flowState.paymentMethod.orValue(0),
                        cardId = flowState.cardId,
                        isInsufficientCoin = state.isInsufficientCoin
                    )
                }
            }

            is State.TariffState.TariffByPlan -> {
                // A direct plan purchase passes the plan fields from the emitted state and no
                // payment method.
                tariffEditDelegate.createTariffByPlan(
                    getStateHolder().flow,
                    this,
                    this,
                    state.planId,
                    state.isDefer,
                    state.paymentPrice.toInt(),
                    null,
                    ::handleError
                )
            }

            is State.TariffState.AdditionLite -> {
                // The addition is built from the emitted state rather than the snapshot, and no
                // payment method is passed. isTrial is true or null.
                val isTrial = getStateHolder().state.isTrialTariff.takeIf { it }

                tariffEditDelegate.createOrUpgradeTariffAddition(
                    flow = getStateHolder().flow,
                    tariffId = state.tariffId,
                    productId = state.productId,
                    alias = state.alias,
                    addSize = state.addSize,
                    isAutoRenewalChecked = state.isAutoRenewalChecked,
                    buyAnalyticsJson = state.buyAnalyticsJson,
                    currentCardId = state.cardId,
                    paymentMethod = null,
                    isTrial = isTrial,
                    eventDelegate = this,
                    disposableDelegate = this,
                    analyticDelegate = analyticDelegate,
                    updateStateData = ::updateState,
                    errorHandler = ::handleError
                )
            }

            is State.TariffState.AdditionList -> {
                // The callback stores the view type, first size and button, sends the analytic,
                // and publishes the amounts. The state is updated before
                // onDeploymentAmountPayClicked, so an immediate payment reads the new values.
                tariffEditDelegate.getAdditions(
                    additionListState = state,
                    eventDelegate = this,
                    flow = getStateHolder().flow,
                    disposableDelegate = this
                ) { deploymentAmountState ->

                    updateState { withDeploymentAmount(deploymentAmountState, it) }
                    analyticDelegate.analyticShowAdditionList()

                    deploymentAmountProcessor.onNext(deploymentAmountState)
                    if (state.needPaymentSheetImmediately) {
                        onDeploymentAmountPayClicked()
                    }
                }
            }

            is State.TariffState.TariffCheck -> {
                // The check, offer web view and confirm-cancel states only post routes or dialogs.
                // Delete confirmation goes through the tariff-edit delegate.
                postEvent(TariffRoute.TariffCheck())
            }

            is State.TariffState.OfferWebView -> {
                postEvent(BaseRouteEvent.WebView(state.url))
            }

            is State.TariffState.ConfirmCancelPopup -> {
                showCancelConfirmPopup()
            }

            is State.TariffState.ConfirmDeletePopup -> {
                tariffEditDelegate.confirmDelete(this)
            }

            is State.TariffState.ConfirmCancelPaidFeature -> {
                // The paid-feature cancel, migrate and change-option confirmations each open their
                // own dialog with the data carried by the state.
                showCancelPaidFeaturePopup(state.title, state.message)
            }

            is State.TariffState.ConfirmMigratePaidFeature -> {
                showMigratePaidFeaturePopup(state.migrate)
            }

            is State.TariffState.ConfirmChangePaidOption -> {
                showChangePaidOptionPopup(state.change)
            }

            is State.TariffState.OnboardingFeature -> {
                // Both onboarding states open the same onboarding screen.
                showInfoOnboarding(state.data, state.selectedSlug)
            }

            is State.TariffState.OnboardingTariffPreview -> {
                showInfoOnboarding(state.data, state.selectedSlug)
            }

            is State.PaymentState.PayByWallet -> {
                // Wallet payment and popup requests go to the helpers below. A request for no paid
                // popup builds the success popup.
                handleWalletPayment(state)
            }

            is State.PaymentState.RequestPopupData -> {
                handlePopupRequest(state)
            }

            is State.PaymentState.RequestNoPaidPopupData -> {
                showSuccessPopup()
            }

            is State.PaymentState.SuccessPopup -> {
                // The success popup already built by showSuccessPopup is shown with its title,
                // message and both button resources.
                postEvent(
                    TariffRoute.ShowNotPaidDialog(
                        state.title,
                        state.message,
                        state.btnCancel,
                        state.btnOk
                    )
                )
            }

            is State.PaymentState.PaymentWebView -> {
                // The card-payment URL is built from the tariff and card ids and opened with the
                // payment title.
                val url = getTariffInteractor().buildTariffPayUrl(state.tariffId, state.cardId)
                postEvent(BaseRouteEvent.WebView(url, com.selmetec.youla.payment_services.R.string.vas_web_view_pay_title))
            }

            is State.PaymentState.BindingCard -> onBindCardSuccess()

            is State.PaymentState.BindingPaymentWebView -> {
                // The card-binding URL is opened with the binding title, and a bound card comes
                // back as the BindingCard state.
                val url = getTariffInteractor().buildTariffBindingNewPaymentCardUrl()
                postEvent(BaseRouteEvent.WebView(url, com.selmetec.youla.payment_services.R.string.vas_web_view_bind_title))
            }

            // Init and PaidPopup need nothing here.
            else -> Unit
        }
    }

    /**
     * Used as the startFlow error handler. It logs the failure and finishes the flow as cancelled,
     * with no banner-hash clearing, no success popup and no defer flag.
     */
    internal fun onFlowLoadFailed(throwable: Throwable) {
        Timber.e(throwable)
        finishFlow(true, false, false, false)
    }

    internal fun finishFlowWithError(throwable: Throwable) {
        // Only posts a cancelled FlowFinish and logs. flowActive, the holder and the disposables
        // stay as they are.
        postEvent(
            TariffRoute.FlowFinish(
                isFlowCancel = true,
                action = getStateHolder().state.action
            )
        )
        Timber.e(throwable)
    }

    internal fun handleError(exception: Throwable) {
        // The error goes to the root machine, and the failure is posted to the UI.
        getStateHolder().flow.stateMachine.transition(TariffEvent.Error())
        postEvent(Error(exception))
    }

    /**
     * The Disposable parameter only matches the doOnSubscribe consumer signature and is not used.
     */
    private fun showLoadingOnPrepare(d: Disposable) {
        postEvent(Loading(true))
    }

    private fun handlePrepareError(err: Throwable) {
        // Unlike handleError, the error goes to the tariff machine.
        getStateHolder().flow.tariffStateMachine.stateMachine.transition(TariffEvent.Error())
        postEvent(Error(err))
    }

    private fun applyBenefitPresets(data: TariffSelectedData) {
        // Each chosen deployment becomes a preset item built from its id and size, and an unset
        // one stays null. For example, with only a limit chosen, only limitItem is filled.
        val limit = data.limit?.let { PresetPackageItem(it.id, it.size) }
        val premium = data.vasPremium?.let { PresetPackageItem(it.id, it.size) }
        val turbo = data.vasTurbo?.let { PresetPackageItem(it.id, it.size) }
        val boost = data.vasBoost?.let { PresetPackageItem(it.id, it.size) }
        val vasSuper = data.vasSuper?.let { PresetPackageItem(it.id, it.size) }

        val preset = PresetData(
            limitItem = limit,
            vasPremiumItem = premium,
            vasTurboItem = turbo,
            vasBoostItem = boost,
            vasSuperItem = vasSuper
        )

        // The selection and preset are replaced together, and then the tariff machine is told the
        // package changed.
        updateState { withPresetAndSelection(data, preset, it) }
        getStateHolder().flow
            .tariffStateMachine
            .stateMachine
            .transition(TariffEvent.Click.ChangePackage())
    }

    internal fun updateState(changeFunction: (TariffFlowState) -> TariffFlowState) {
        // The holder and its state are read on entry, and changeFunction runs under the instance
        // lock on that snapshot. The new holder keeps the same flow, and both delegates get the
        // new state inside the lock.
        val holder = getStateHolder()
        val prevState = holder.state
        synchronized(this) {
            val afterState = changeFunction(prevState)

            val newStateHolder = holder.copy(state = afterState)
            stateHolder.getAndSet(newStateHolder)
            analyticDelegate.state = afterState
            tariffEditDelegate.currentState = afterState
        }
    }

    /**
     * Sets category and geo together. selectCategory uses it when the user's geo is applied
     * automatically.
     */
    private fun withCategoryAndGeo(
        category: CategoriesItemMeta,
        geo: GeoItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(
            selectedData = state.selectedData
                .copy(
                    category = category,
                    geoType = geo
                )
        )
    }

    /**
     * The four single-deployment setters below each replace one field of the selection and leave
     * the rest as it was.
     */
    private fun withLimitSelected(
        data: DeploymentItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(selectedData = state.selectedData.copy(limit = data))
    }

    private fun withSuperSelected(
        data: DeploymentItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(
            selectedData =
                state.selectedData
                    .copy(vasSuper = data)
        )
    }

    private fun withTurboSelected(
        data: DeploymentItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(
            selectedData =
                state.selectedData
                    .copy(vasTurbo = data)
        )
    }

    private fun withBoostSelected(
        data: DeploymentItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(
            selectedData =
                state.selectedData
                    .copy(vasBoost = data)
        )
    }

    private fun withPremiumSelected(
        data: DeploymentItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(
            selectedData =
                state.selectedData
                    .copy(vasPremium = data)
        )
    }

    /**
     * Sets only the category and leaves geo as it was, whether set or null.
     */
    private fun withCategoryOnly(
        data: CategoriesItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(selectedData = state.selectedData.copy(category = data))
    }

    /**
     * Same effect as withCategoryOnly. selectCategory uses it when a benefit already exists for
     * the user's geo.
     */
    private fun withCategorySelected(
        data: CategoriesItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(selectedData = state.selectedData.copy(category = data))
    }

    private fun withDeploymentAmounts(
        prevState: TariffFlowState,
        selected: TariffSelectedData,
        state: TariffFlowState
    ): TariffFlowState {
        // The map is copied from the state captured by the caller and then applied onto the
        // current state.
        val benefitsMap = LinkedHashMap(prevState.existsBenefits)

        // Category and geo are unwrapped with !! here, so a non-empty selection must hold both.
        // Only an existing TariffBenefitParams under that key is changed, and a missing key leaves
        // the map as it was.
        if (selected.isNotEmpty()) {
            val key = KEY.generateBenefitKey(selected.category!!.slug, selected.geoType!!.id)

            (benefitsMap[key] as? TariffBenefitParams)?.let { existsBenefit ->
                val limitId = selected.limit?.id ?: existsBenefit.limitId
                val premiumId = selected.vasPremium?.id ?: existsBenefit.vasPremiumId
                val superId = selected.vasSuper?.id ?: existsBenefit.vasSuperId
                val turboId = selected.vasTurbo?.id ?: existsBenefit.vasTurboId
                val boostId = selected.vasBoost?.id ?: existsBenefit.vasBoostId
                benefitsMap[key] = existsBenefit
                    .copy(
                        limitId = limitId,
                        vasPremiumId = premiumId,
                        vasSuperId = superId,
                        vasTurboId = turboId,
                        vasBoostId = boostId
                    )
            }
        }

        return state
            .copy(
                existsBenefits = benefitsMap
            )
    }

    /**
     * Replaces the preset and the selection, leaving the rest of the state unchanged.
     */
    private fun withPresetAndSelection(
        data: TariffSelectedData,
        preset: PresetData,
        state: TariffFlowState
    ): TariffFlowState {
        return state
            .copy(
                presetData = preset,
                selectedData = data
            )
    }

    /**
     * Replaces only the geo in the selection.
     */
    private fun withGeoSelected(
        data: GeoItemMeta,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(
            selectedData = state.selectedData
                .copy(geoType = data)
        )
    }

    private fun navigateCategoryList(source: String?, isBack: Boolean) {
        // Entering the category list from "init" or "tariff_next_package" clears the geo and limit
        // chosen for the previous category. The screen opens only on forward navigation.
        if (source == "init" || source == "tariff_next_package") {
            updateState {
                clearGeoAndLimit(it)
            }
        }

        if (!isBack) {
            postEvent(TariffRoute.CategoryList())
        }
    }

    /**
     * withPaidFeatureSwitched and withPaidFeatures below do the same thing: each replaces the
     * whole paid-feature map.
     */
    private fun withPaidFeatureSwitched(
        features: HashMap<String, List<TariffPaidFeatureParams>>,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(existsPaidFeatures = features)
    }

    /**
     * Replaces the benefit map with the restored copy built by onRestoreBenefit.
     */
    private fun withBenefitsRestored(
        benefits: LinkedHashMap<String, TariffBenefitParams>,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(existsBenefits = benefits)
    }

    /**
     * Keeps the category and VAS choices and drops geo and limit.
     */
    private fun clearGeoAndLimit(state: TariffFlowState): TariffFlowState {
        return state.copy(selectedData = state.selectedData.copy(geoType = null, limit = null))
    }

    private fun getPaymentButton(): PaymentSheetButton {
        val state = getStateHolder().state
        // A trial tariff and a payment-method change both get a primary button with the
        // select-card text. Otherwise the button from the last additions load is used, which
        // withDeploymentAmount stores in paymentBtn.
        return when {
            state.isTrialTariff -> {
                PaymentSheetButton(
                    resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_trial_select_card_button),
                    ButtonComponent.ButtonStyle.PRIMARY
                )
            }
            state.isChangePayment -> {
                PaymentSheetButton(
                    resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_trial_select_card_button),
                    ButtonComponent.ButtonStyle.PRIMARY
                )
            }
            else -> state.paymentBtn
        }
    }

    /**
     * Stores the choice type that getTariffPreview, getTariffCheck and the onboarding preview
     * read.
     */
    private fun withChoiceType(choice: Int, state: TariffFlowState): TariffFlowState {
        return state.copy(choiceActionType = choice)
    }

    /**
     * Copies the view type, the first package size used for analytics, and the pay button from an
     * additions load.
     */
    private fun withDeploymentAmount(newState: DeploymentAmountState, state: TariffFlowState): TariffFlowState {
        return state
            .copy(
                typeView = newState.typeView,
                analyticFirstSizePacket = newState.firstSize,
                paymentBtn = newState.button
            )
    }

    private fun withPaidFeatures(
        paidFeatures: HashMap<String, List<TariffPaidFeatureParams>>,
        state: TariffFlowState
    ): TariffFlowState {
        return state.copy(existsPaidFeatures = paidFeatures)
    }

    private fun showCancelPaidFeaturePopup(title: String?, message: String?) {
        // A null title or message is shown as an empty string. The button labels are passed as
        // string resource ids.
        postEvent(
            TariffRoute.ShowNotPaidDialog(
                title.orEmpty(),
                message.orEmpty(),
                com.selmetec.youla.features.tariff.R.string.tariff_cancel_paid_feature_cancel,
                com.selmetec.youla.features.tariff.R.string.tariff_cancel_paid_feature_ok
            )
        )
    }

    private fun showChangePaidOptionPopup(data: TariffSwitchBlockCancel) {
        // The change-option dialog uses the common cancel and next labels.
        postEvent(
            TariffRoute.ShowNotPaidDialog(
                data.title,
                data.message,
                com.selmetec.youla.core.R.string.cancel_,
                com.selmetec.youla.core.R.string.next
            )
        )
    }

    private fun showMigratePaidFeaturePopup(migrate: TariffSwitchBlockMigrate) {
        // The migrate popup takes its texts and action from the server data, and only the close
        // label comes from resources.
        postEvent(
            TariffRoute.ShowMigrationPaidFeaturePopup(
                title = migrate.title,
                description = migrate.message,
                actionButtonText = migrate.buttonText,
                cancelButtonText = resourceProvider.getString(com.selmetec.youla.core.R.string.close_),
                actionType = migrate.action
            )
        )
    }

    private fun showCancelConfirmPopup() {
        // The message contains the tariff date with the year.
        postEvent(
            TariffRoute.ShowNotPaidDialog(
                resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_confirm_cancel_title),
                resourceProvider.getString(
                    com.selmetec.youla.features.tariff.R.string.tariff_confirm_cancel_message,
                    dateTimeFormatter.getDateWithYear(getStateHolder().state.date)
                ),
                com.selmetec.youla.core.R.string.close_,
                com.selmetec.youla.features.tariff.R.string.tariff_confirm_cancel_action
            )
        )
    }

    private fun handleWalletPayment(walletState: State.PaymentState.PayByWallet) {
        val state = getStateHolder().state
        // Order: missing or pending wallet details open the wallet; a payment-method change links
        // the wallet; a trial records a wallet pay without charging; insufficient coins open the
        // wallet for top-up; anything else pays through the wallet URL.
        if (state.isWalletRequisitesPending || state.isWalletRequisitesNone) {
            postEvent(TariffRoute.OpenWallet(false))
        } else if (state.isChangePayment) {
            getStateHolder().flow.paymentStateMachine
                .stateMachine.transition(
                    TariffEvent.Success.WalletLink(
                        walletState.tariffId,
                        walletState.rootId
                    )
                )
            return
        } else if (state.isTrialTariff) {
            getStateHolder().flow.paymentStateMachine
                .stateMachine.transition(
                    TariffEvent.Success.WalletPay(
                        walletState.tariffId,
                        walletState.rootId
                    )
                )
            return
        } else {
            if (walletState.isInsufficientWalletCoin) {
                postEvent(TariffRoute.OpenWallet(walletState.isInsufficientWalletCoin))
                return
            }

            // The pay URL is built from the tariff id. Success reports WalletPay and failure
            // reports Error to the payment machine.
            val payUrl = getTariffInteractor().buildTariffPayWalletUrl(walletState.tariffId)
            walletPaymentDelegate.payByWallet(
                disDelegate = this,
                eventsDelegate = this,
                url = payUrl,
                params = PayWalletParams(walletId = walletState.walletId),
                successListener = {
                    getStateHolder().flow.paymentStateMachine.stateMachine
                        .transition(
                            TariffEvent.Success.WalletPay(
                                walletState.tariffId,
                                walletState.rootId
                            )
                        )
                },
                errorListener = {
                    getStateHolder().flow.paymentStateMachine.stateMachine.transition(TariffEvent.Error())
                }
            )
        }
    }

    private fun handlePopupRequest(popupState: State.PaymentState.RequestPopupData) {
        val currentState = getStateHolder().state
        // Loads the accept popup for the product and the paid-popup alias. On success it records
        // the tariff payment analytic and moves the payment machine on, and on error it sends
        // Error.
        if (popupState.forState == ID_ACCEPT_POPUP) {
            popupCardDelegate.loadAcceptPopup(
                disposableDelegate = this,
                eventDelegate = this,
                productId = currentState.productId,
                alias = currentState.paidPopupAlias,
                successListener = {
                    analyticDelegate.analyticSuccessPayTariff(popupState.tariffId, popupState.rootId)
                    getStateHolder().flow.paymentStateMachine.stateMachine
                        .transition(
                            TariffEvent.Success.PaidPopupData()
                        )
                },
                errorListener = {
                    getStateHolder().flow.paymentStateMachine.stateMachine.transition(TariffEvent.Error())
                }
            )
            return
        }
        if (popupState.forState == ID_PAID_POPUP) {
            // Server popup data is used where present. The image falls back to the product image
            // and the texts fall back to "". The VAS icon is shown exactly when a VAS promo image
            // URL exists.
            val paidPopupData = PopupCardData(
                imageUrl = (currentState.popupSupportData?.imageUrl ?: currentState.productImageUrl),
                promoImageUrl = currentState.popupSupportData?.vasPromoImageUrl ?: "",
                title = currentState.popupSupportData?.title ?: "",
                message = currentState.popupSupportData?.message ?: "",
                hasVasIcon = currentState.popupSupportData?.vasPromoImageUrl.takeIf { it != null } != null,
            )
            // The popup alias from the server data is combined with the state alias through
            // orOther. Success and error handling match the accept popup.
            popupCardDelegate.loadPaidPopup(
                disposableDelegate = this,
                eventDelegate = this,
                productId = currentState.productId,
                alias = currentState.popupSupportData?.alias.orOther(currentState.paidPopupAlias),
                hasSilentAutoRenewal = null,
                popup = paidPopupData,
                successListener = {
                    analyticDelegate.analyticSuccessPayTariff(popupState.tariffId, popupState.rootId)
                    getStateHolder().flow.paymentStateMachine.stateMachine
                        .transition(
                            TariffEvent.Success.PaidPopupData()
                        )
                },
                errorListener = {
                    getStateHolder().flow.paymentStateMachine.stateMachine.transition(TariffEvent.Error())
                }
            )
        }
    }

    private fun showSuccessPopup() {
        val currentState = getStateHolder().state
        val title: String
        val message: String
        val closeBtn: Int
        // Order: a payment change, then a non-trial tariff with an id whose benefits are all
        // deleted, then a non-trial tariff with an id, shown with its dated message. Trial and
        // tariffs without an id share the update texts, with "understand" for trial and "close"
        // otherwise.
        if (currentState.isChangePayment) {
            title = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_success_update_tariff_payment_type_title)
            message = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_success_update_tariff_payment_type_message)
            closeBtn = com.selmetec.youla.core.R.string.understand
        } else if (!currentState.isTrialTariff && currentState.tariffId != null && currentState.isAllBenefitsDeleted()) {
            title = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_confirm_delete_benefits_title)
            message = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_confirm_delete_benefits_inactive_message)
            closeBtn = com.selmetec.youla.core.R.string.close_
        } else if (!currentState.isTrialTariff && currentState.tariffId != null) {
            title = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_success_save_tariff_title)
            message = resourceProvider.getString(
                com.selmetec.youla.features.tariff.R.string.tariff_success_save_tariff_message,
                dateTimeFormatter.getDateWithYear(currentState.date)
            )
            closeBtn = com.selmetec.youla.core.R.string.close_
        } else if (currentState.isTrialTariff) {
            title = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_success_update_tariff_title)
            message = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_success_update_tariff_message)
            closeBtn = com.selmetec.youla.core.R.string.understand
        } else {
            title = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_success_update_tariff_title)
            message = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_success_update_tariff_message)
            closeBtn = com.selmetec.youla.core.R.string.close_
        }
        // The chosen texts go to the payment machine, which is expected to emit them back as
        // SuccessPopup.
        getStateHolder().flow.paymentStateMachine.stateMachine
            .transition(
                TariffEvent.Success.NoPaidPopupData(
                    title,
                    message,
                    closeBtn,
                    null
                )
            )
    }

    /**
     * Replaces only the phone number.
     */
    private fun withPhoneNumber(phoneNumber: String, state: TariffFlowState): TariffFlowState {
        return state.copy(phoneNumber = phoneNumber)
    }

    private fun withPaymentMethod(
        selectedPaymentType: VasPaymentTypeMeta,
        state: TariffFlowState,
        current: TariffFlowState
    ): TariffFlowState {
        // All payment fields come from the chosen type and are applied onto the current state. The
        // phone is the one from the state captured by buy, combined through orOther with the
        // type's own phone.
        return current.copy(
            paymentMethod = selectedPaymentType.paymentMethodType,
            walletId = selectedPaymentType.walletId,
            cardId = selectedPaymentType.cardId,
            walletCoins = selectedPaymentType.walletCoins,
            isWalletRequisitesNone = selectedPaymentType.isWalletRequisitesNone,
            isWalletRequisitesPending = selectedPaymentType.isWalletRequisitesPending,
            phoneNumber = state.phoneNumber.orOther(selectedPaymentType.phoneNumber)
        )
    }

    override fun updatePhoneNumber(phone: String) {
        // Stores the phone locally. No transition is sent, unlike requestChangePhoneNumber.
        if (!flowActive.get()) return
        updateState { withPhoneNumber(phone, it) }
    }
}
