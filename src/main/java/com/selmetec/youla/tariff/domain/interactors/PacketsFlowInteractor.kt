/*
 * Drives the purchase flow for listing packets: a chain of state machines decides the steps, and
 * this interactor performs each step's side effects and feeds the results back as events.
 * startFlow or restoreState builds a PacketsFlowState and a PacketsFlowStateMachine, stores both
 * in one holder and subscribes to the merged state streams of the root machine and its four
 * sub-machines. Every emitted state goes through handleStateChange, which re-enters the root
 * machine, publishes a route, UI or service event for the screens, or starts a network call whose
 * result becomes the next transition. Screen callbacks update the shared flow state and push click
 * events into the right machine. A finish state or an unexpected stream error publishes
 * FlowFinish, blanks the replayed events and drops the holder, after which guarded calls do
 * nothing.
 */
package com.selmetec.youla.tariff.domain.interactors

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.domain.interactors.CallMeInteractor
import com.selmetec.youla.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.domain.interactors.PaymentTypeInteractor
import com.selmetec.youla.domain.interactors.PopupInteractor
import com.selmetec.youla.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.payment_services.models.domain.PaymentsMethodsResultData
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.PaymentTypeUIEvents
import com.selmetec.youla.presentation.PopupUIEvents
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.tariff.data.api.PacketsUrlBuilder
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import com.selmetec.youla.tariff.domain.CategoriesEvent
import com.selmetec.youla.tariff.domain.DeploymentEvent
import com.selmetec.youla.tariff.domain.GeoTypesEvent
import com.selmetec.youla.tariff.domain.router.PacketsRoute
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsEvent
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowStateMachine
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsStateMachineSaver
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ACCEPT_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAID_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_WAITING_PAYMENT_POPUP
import com.selmetec.youla.tariff.intent.PacketsCreateIntent
import com.selmetec.youla.tariff.models.domain.PacketPrepareData
import com.selmetec.youla.tariff.models.domain.PacketPresetData
import com.selmetec.youla.tariff.models.domain.PacketSelectedData
import com.selmetec.youla.tariff.models.dto.TariffGeoTypes
import com.selmetec.youla.tariff.models.presentation.TariffOffertItem
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItem
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItem
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implements the payment-sheet, phone, web-payment, popup, analytics, category, geo, deployment
 * and call-me screen contracts, so one instance serves every screen of the flow. Calls that reach
 * getFlowHolder without an isReady guard need an active flow. Before startFlow or restoreState, or
 * after the flow finishes, the holder is null and they throw NullPointerException.
 */
class PacketsFlowInteractor @Inject constructor(
    private val flowStateMachineFactory: Provider<PacketsFlowStateMachine>,
    private val stateMachineSaver: PacketsStateMachineSaver,
    private val disposable: DisposableDelegate,
    private val schedulersFactory: SchedulersFactory,
    private val myUserInfoProvider: MyUserInfoProvider,
    private val analyticDelegate: AnalyticDelegate,
    private val apiUrlProvider: ApiUrlProvider,
    private val resourceProvider: ResourceProvider
) : PaymentTypeInteractor,
        ChangePhoneInteractor,
        WebViewPaymentInteractor,
        PopupInteractor,
        AnalyticsInteractor,
        CategoriesInteractor,
        GeoTypesInteractor,
        DeploymentInteractor,
        CallMeInteractor {
    /**
     * Keeps the machine and its state together so updateStateData can swap both at once. It is
     * null before a flow starts and after it finishes.
     */
    private val flowHolder = AtomicReference<PacketsFlowHolder>()
    /**
     * BehaviorProcessor replays its latest item to each new subscriber, so a screen that
     * subscribes late still sees the current route. handleFinishState pushes Empty items to
     * overwrite that replay, and they are filtered out here, so subscribers never receive them.
     */
    private val _routeEvents: BehaviorProcessor<PacketsRoute> = BehaviorProcessor.create<PacketsRoute>()
    val routeEvents: Flowable<PacketsRoute> = _routeEvents.filter { it !is PacketsRoute.Empty }
    /**
     * Uses the same replay-and-filter scheme as routes, with TariffUIEvent.Empty as the blank
     * value.
     */
    private val _uiEvents: BehaviorProcessor<UIEvent> = BehaviorProcessor.create<UIEvent>()
    override val uiEvents: Flowable<UIEvent> = _uiEvents.filter { it !is TariffUIEvent.Empty }
    /**
     * Carries progress, toast and error notices; TariffServiceEvent.Empty blanks the replay when
     * the flow finishes.
     */
    private val _serviceEvent: BehaviorProcessor<ServiceEvent> = BehaviorProcessor.create<ServiceEvent>()
    val serviceEvent: Flowable<ServiceEvent> = _serviceEvent.filter { it !is TariffServiceEvent.Empty }
    /**
     * Is true from initStateMachine until handleFinishState. While it is false, guarded methods
     * return early, or return a Single that never emits, instead of touching the null holder.
     */
    private val isReady = AtomicBoolean(false)

    /**
     * Is immutable; state changes replace the whole holder through copy rather than mutating it.
     */
    private data class PacketsFlowHolder(
        val flow: PacketsFlowStateMachine,
        val state: PacketsFlowState
    )

    class ListPacketsData(
        val items: List<AdapterItem>,
        val hasActionBtn: Boolean
    )

    /**
     * Is the result type of getPackagePreview: the preview adapter items together with the offer
     * item.
     */
    class LimitPacketsData(
        val items: List<AdapterItem>,
        val offer: TariffOffertItem
    )

    /**
     * Throws NullPointerException when no flow is active, which is why most public entry points
     * check isReady first.
     */
    private fun getFlowHolder(): PacketsFlowHolder {
        return flowHolder.get()!!
    }

    /**
     * Is looked up on every access, so it always belongs to the machine currently held, including
     * one reused or recreated by restore.
     */
    private val interactor: PacketsInteractor
        get() = getFlowHolder().flow.interactor

    /**
     * Does nothing unless a flow is active. It writes the flow state as a Parcelable and gives the
     * saver the states of the root and its four sub-machines, under the keys that restore reads
     * back. All five keys must be present for restore to succeed.
     */
    fun saveState(bundle: Bundle) {
        if (!isReady.get()) {
            return
        }

        bundle.putParcelable("packets_extra_flow_state", getFlowHolder().state)
        stateMachineSaver.save(mapOf(
            "root" to getFlowHolder().flow.stateMachine.state,
            "selected" to getFlowHolder().flow.selectedStateMachine.state,
            "preset" to getFlowHolder().flow.presetStateMachine.getState(),
            "package" to getFlowHolder().flow.packetsStateMachine.state,
            "payment" to getFlowHolder().flow.paymentStateMachine.getState()
        ), bundle)
    }

    /**
     * Returns false when the bundle holds no saved flow state, so the caller can start a fresh
     * flow instead. It returns true once the flow has been rebuilt and resubscribed.
     */
    fun restoreState(bundle: Bundle): Boolean {
        val state = bundle.getParcelable<PacketsFlowState>("packets_extra_flow_state") as PacketsFlowState?
        if (state != null) {
            restore(state, stateMachineSaver.restore(bundle))
            return true
        } else {
            return false
        }
    }

    /**
     * init runs first because it creates the holder that every later step reads. The state
     * captured next is the one built from the intent, before the prepareData results are merged
     * in.
     */
    fun startFlow(intent: PacketsCreateIntent): Single<PacketsCreateIntent> {
        init(intent)
        val state = getFlowHolder().state
        // Loads the initial data. On error the flow is finished as cancelled and the error still
        // reaches the subscriber; on success the caller gets back its own intent.
        return interactor.prepareData(state.isLimitsPackages, state.presetData)
                .transform(schedulersFactory)
                .doOnSuccess { data: PacketPrepareData ->
                    updateStateData {
                        copy(
                            selectedData = data.selectedData,
                            userPhone = data.userPhone,
                            userName = data.userName
                        )
                    }

                    analyticDelegate.analyticStartFlowPackets(state.analyticSourceScreen)

                    // Chooses the starting step from the intent. Limits packages with presets
                    // start at the limits preset, other presets start at the package preset, and
                    // without presets the flow starts with category selection.
                    if (state.isLimitsPackages && state.presetData.isNotEmpty()) {
                        getFlowHolder().flow.stateMachine.transition(
                            PacketsEvent.PresetInit(
                                "target_limits_package_preset",
                                "addition_pay",
                                "",
                                false,
                                false,
                                false,
                                false,
                                false
                            )
                        )
                    } else if (state.presetData.isNotEmpty()) {
                        // Uses the pay-package target when the preset carries a packet to cancel.
                        // For example, cancelPacketId "42" gives target_pay_package_preset, and
                        // null gives target_package_preset.
                        val id = if (state.presetData.cancelPacketId != null) {
                            "target_pay_package_preset"
                        } else {
                            "target_package_preset"
                        }
                        getFlowHolder().flow.stateMachine.transition(
                            PacketsEvent.PresetInit(
                                id,
                                "packets_next_package",
                                "",
                                false,
                                true,
                                true,
                                false,
                                false
                            )
                        )
                    } else {
                        getFlowHolder().flow.stateMachine.transition(
                            PacketsEvent.SelectInit(
                                "target_category",
                                "init",
                                false,
                                true,
                                false,
                                false
                            )
                        )
                    }
                }
                .doOnError { e: Throwable ->
                    finishFlowWithError(e)
                }
                .map { intent }
    }

    /**
     * Returns Single.never() before a flow is ready, so the screen waits instead of failing.
     * Otherwise it loads categories, passing along the category already selected.
     */
    override fun getCategories(): Single<List<CategoriesItem>> {
        if (!isReady.get()) {
            return Single.never()
        }

        return getFlowHolder().state.let { state ->
            interactor.getCategories(state.selectedData.category)
        }
    }

    /**
     * Uses the same guard as getCategories and passes the selected geo type to the loader.
     */
    override fun getGeoTypes(): Single<List<GeoItem>> {
        if (!isReady.get()) {
            return Single.never()
        }

        return getFlowHolder().state.let { state ->
            interactor.getGeo(state.selectedData.geoType)
        }
    }

    /**
     * Leaves the call-me step by sending Back to the root machine. It has no isReady guard, so it
     * needs an active flow.
     */
    override fun cancelCallMe() {
        getFlowHolder().flow.stateMachine.transition(
            PacketsEvent.Click.Back()
        )
    }

    /**
     * Sends the call-me request with the selected category slug, or null when no category is
     * chosen; sipUniSource is not used. Progress is switched off on both success and error. Only
     * success advances the root machine and shows the confirmation toast. An error is published as
     * a service event and the machine stays where it is.
     */
    override fun acceptCallMe(phone: String, name: String, sipUniSource: Int?) {
        val state = getFlowHolder().state
        disposable.addDisposable(
            "send_call_me",
            interactor.sendCallRequest(phone, name, state.selectedData.category?.slug)
                .transform(schedulersFactory)
                .doOnSubscribe { sendServiceEvent(TariffServiceEvent.Progress(true)) }
                .doOnEvent { sendServiceEvent(TariffServiceEvent.Progress(false)) }
                .subscribe(
                    {
                        getFlowHolder().flow.stateMachine.transition(
                            PacketsEvent.Success.SendCallMe()
                        )
                        sendServiceEvent(TariffServiceEvent.Toast(resourceProvider.getString(R.string.call_me_success_message)))
                    },
                    {
                        sendServiceEvent(TariffServiceEvent.Error(it))
                    }
        ))
    }

    /**
     * Searches geo types by query, with the same guard as getCategories.
     */
    override fun findGeoType(query: String): Single<List<GeoItem>> {
        if (!isReady.get()) {
            return Single.never()
        }

        return getFlowHolder().state.let { state ->
            interactor.findGeo(query, state.selectedData.geoType)
        }
    }

    /**
     * Does not use the alias argument; the result depends only on the packet kind and the current
     * selection.
     */
    override fun getDeployment(alias: String): Single<Pair<String, List<AdapterItem>>> {
        if (!isReady.get()) {
            return Single.never()
        }

        return getFlowHolder().state.let {
            interactor.getLimitsDeployment(it.isLimitsPackages, it.selectedData)
        }
    }

    /**
     * Has no isReady check, unlike the category and geo handlers. back and onDeploymentSelected
     * guard themselves, but the B2b branch reads the holder directly and so needs an active flow.
     * Other event types are ignored.
     */
    override fun sendDeploymentEvent(event: UIEvent) {
        when (event) {
            is BaseUiEvent.NavigationBack -> {
                back()
            }
            is DeploymentEvent.DeploymentSelected -> {
                onDeploymentSelected(event.meta )
            }
            is DeploymentEvent.DeploymentB2b -> {
                // Routes the B2b confirmation to the selection sub-machine rather than the root.
                getFlowHolder().flow.selectedStateMachine.stateMachine.transition(
                    PacketsEvent.Click.B2b()
                )
            }
        }
    }

    /**
     * Ignores event types other than back and category selection.
     */
    override fun sendCategoriesEvent(event: UIEvent) {
        if (!isReady.get()) {
            return
        }

        when (event) {
            is BaseUiEvent.NavigationBack -> {
                back()
            }
            is CategoriesEvent.CategorySelected -> {
                onCategorySelected(event.meta)
            }
        }
    }

    override fun sendGeoTypesEvent(event: UIEvent) {
        if (!isReady.get()) {
            return
        }

        when (event) {
            is BaseUiEvent.NavigationBack -> {
                back()
            }
            is GeoTypesEvent.GeoTypeSelected -> {
                onGeoSelected(event.meta)
            }
        }
    }

    override fun handleAnalyticEvent(event: AnalyticEvents) {
        // события аналитики в этом флоу не обрабатываются
    }


    /**
     * Always asks the payment sheet for the compact loading form.
     */
    override fun isCompactLoading(): Boolean {
        return true
    }

    /**
     * Stores the chosen payment method, keeping the current one when none is chosen, then asks the
     * package machine for payment with the packet to cancel, if any. The plan item and the
     * auto-renewal flag are not used. state is read before the update, so the cancel id comes from
     * that snapshot.
     */
    override fun buy(
        selectedPlanItem: VasPlanItemMeta?,
        selectedPaymentType: VasPaymentTypeMeta?,
        isVasAutoRenewalEnabled: Boolean
    ) {
        if (!isReady.get()) {
            return
        }

        val state = getFlowHolder().state
        updateStateData {
            copy(paymentMethod = selectedPaymentType?.paymentMethodType ?: state.paymentMethod)
        }

        getFlowHolder().flow.packetsStateMachine.stateMachine
            .transition(PacketsEvent.Click.PaymentMethod(0, state.presetData.cancelPacketId))
    }

    /**
     * Packets show no region tooltip, so this always answers false and the setter below does
     * nothing.
     */
    override fun isNeedShowRegionTooltip(): Boolean {
        return false
    }

    override fun setShownRegionTooltip() {
    }

    // Packets have no auto-renewal.
    override fun autoRenewalCheckedChange(isVasAutoRenewalEnabled: Boolean) {
    }

    /**
     * Opens phone editing through the package machine. handleStateChange turns that machine's
     * EditPhone state into the change-phone route.
     */
    override fun requestChangePhoneNumber(phone: String) {
        if (!isReady.get()) {
            return
        }

        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(PacketsEvent.Click.EditPhone(phone))
    }

    /**
     * Stores the phone before sending PhoneConfirmed. When the machine then reports PaymentMethods
     * with changedPhone, handlePaymentMethod already reads the new number for ConfirmedPhone.
     */
    override fun acceptChangePhone(phone: String) {
        if (!isReady.get()) {
            return
        }

        updateStateData { copy(phoneNumber = phone) }
        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(PacketsEvent.Success.PhoneConfirmed())
    }

    /**
     * Sends Back to the package machine, not to the root machine that back() uses.
     */
    override fun cancelChangePhone() {
        if (!isReady.get()) {
            return
        }

        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(PacketsEvent.Click.Back())
    }

    /**
     * Stores the typed number without a transition; payment loading and URL building read it
     * later.
     */
    override fun updatePhoneNumber(phone: String) {
        if (!isReady.get()) {
            return
        }

        updateStateData { copy(phoneNumber = phone) }
    }

    /**
     * Answers false at once, because packets have no region plans to load.
     */
    override fun loadRegionsPlanData(): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * Reopens one selection step from the package screen. The known aliases are category, limit
     * and geo_type; any other alias is ignored. The false arguments mean no geo skip and no B2b
     * confirmation, the same flags that onCategorySelected and onDeploymentSelected compute.
     */
    fun reselectedData(alias: String) {
        if (!isReady.get()) {
            return
        }

        when(alias) {
            "category" -> {
                getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                    PacketsEvent.Click.SelectCategory(false)
                )
            }
            "limit" -> {
                getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                    PacketsEvent.Click.SelectLimit(false)
                )
            }
            "geo_type" -> {
                getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                    PacketsEvent.Click.SelectGeoType()
                )
            }
        }
    }

    /**
     * Uses only the payment type id from its arguments. The selected packet must already be set,
     * or the !! throws. The old-style result is converted with toPaymentSheetResult.
     */
    override fun loadPaymentData(
        selectedPaymentTypeId: String,
        isRegionExpand: Boolean,
        selectedRegionPlaceId: String,
        isPaymentTypesExpanded: Boolean,
        paymentFeature: String?
    ): Single<PaymentsMethodsResultData> {
        val state = getFlowHolder().state
        return interactor.loadPaymentsMethods(
            true,
            selectedPaymentTypeId,
            state.selectedData.packet!!,
            state.phoneNumber
        ).map { it.toPaymentSheetResult() }
    }

    /**
     * Sends Error to the root machine when the user gives up a retry; retry sends Retry instead.
     */
    override fun cancelRetry() {
        if (!isReady.get()) {
            return
        }

        getFlowHolder().flow.stateMachine.transition(PacketsEvent.Error())
    }

    override fun retry() {
        if (!isReady.get()) {
            return
        }

        getFlowHolder().flow.stateMachine.transition(PacketsEvent.Click.Retry())
    }

    /**
     * Is reported after the web payment page completes, and advances the payment sub-machine.
     */
    override fun successWebPay() {
        if (!isReady.get()) {
            return
        }

        getFlowHolder().flow.paymentStateMachine.getStateMachine().transition(PacketsEvent.Success.WebViewPay())
    }

    /**
     * Is shared by the back handlers of the category, geo and deployment screens.
     */
    override fun back() {
        if (!isReady.get()) {
            return
        }

        getFlowHolder().flow.stateMachine.transition(PacketsEvent.Click.Back())
    }

    /**
     * Opens the offer. handleStateChange routes the package machine's OfferWebView state to a web
     * view with the url it carries.
     */
    fun onOfferClicked(url: String) {
        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
            PacketsEvent.Click.Offer(url)
        )
    }

    /**
     * Starts packet creation. The package machine's CreatePacket state is what triggers the buy
     * request in handleCreatePacket.
     */
    fun onCreatePacket() {
        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
            PacketsEvent.Click.CreatePacket()
        )
    }

    /**
     * Requires category, geo type and packet to be selected. Any null throws at call time, before
     * a Single is returned.
     */
    fun getPackagePreview(enableChangeParams: Boolean): Single<LimitPacketsData> {
        val state = getFlowHolder().state
        val selectedData = state.selectedData
        return interactor.getPreviewPackage(
            state.isLimitsPackages,
            selectedData.category!!,
            selectedData.geoType!!,
            selectedData.packet!!,
            enableChangeParams
        )
    }

    /**
     * Stores the chosen packet first, then asks whether its cost crosses the call-me threshold;
     * the cost must not be null. The answer becomes the hasB2bConfirm flag of SelectLimit. A
     * failed request still continues with false, so an error never blocks the selection. state is
     * read before the update, but only its category and geo type are used, and those do not change
     * here.
     */
    private fun onDeploymentSelected(meta: DeploymentItemMeta) {
        if (!isReady.get()) {
            return
        }

        val state = getFlowHolder().state
        updateStateData { copy(selectedData = selectedData.copy(packet = meta)) }

        disposable.addDisposable(
        "select_limit", interactor
                .allowedCallMeThreshold(
                    state.isLimitsPackages,
                    state.selectedData.category!!,
                    state.selectedData.geoType!!,
                    meta.cost!!
                )
                .transform(schedulersFactory)
                .subscribe(
                    { hasB2bConfirm: Boolean ->
                        getFlowHolder().flow.selectedStateMachine.stateMachine.transition(
                            PacketsEvent.Click.SelectLimit(hasB2bConfirm)
                        )
                    },
                    {
                        getFlowHolder().flow.selectedStateMachine.stateMachine.transition(
                            PacketsEvent.Click.SelectLimit(false)
                        )
                    }
                ))
    }

    /**
     * Stores the chosen category and decides whether the geo step can be skipped.
     */
    private fun onCategorySelected(meta: CategoriesItemMeta) {
        if (!isReady.get()) {
            return
        }

        val state = getFlowHolder().state

        // Builds a geo type from the signed-in user's profile. It is null when there is no user or
        // the user has no geo type.
        val geoType =
            myUserInfoProvider.user?.geoType?.let { type ->
                TariffGeoTypes(
                    type.id.toString(),
                    type.title,
                    type.title,
                    false
                )
            }

        // Skips the geo step only when the user has a geo type and none is selected yet. For
        // example, a user whose profile has geo type id 3, picking a category for the first time,
        // gets both the category and geo type 3 stored and SelectCategory(true). Once a geo type
        // is stored, reselecting a category only replaces the category and sends false.
        val needSkipGeo = if (geoType != null && state.selectedData.geoType == null) {
            // пропускаем показ выбора геотипов для пользователей с геотипом
            updateStateData {
                copy(selectedData = selectedData.copy(category = meta, geoType = GeoItemMeta(geoType.id, geoType.title)))
            }
            true
        } else {
            updateStateData { copy(selectedData = selectedData.copy(category = meta)) }
            false
        }

        getFlowHolder().flow.selectedStateMachine.stateMachine
                .transition(PacketsEvent.Click.SelectCategory(needSkipGeo))
    }

    private fun onGeoSelected(meta: GeoItemMeta) {
        if (!isReady.get()) {
            return
        }

        updateStateData { copy(selectedData = selectedData.copy(geoType = meta)) }
        getFlowHolder().flow.selectedStateMachine.stateMachine.transition(
                PacketsEvent.Click.SelectGeoType()
        )
    }

    /**
     * Dispatches every state of all five machines. Root states are fed back into the root machine
     * as the matching Init event. List, popup and navigation states become route events. The
     * remaining states start a network step whose result moves a sub-machine on. This runs inside
     * the router subscription, so any exception thrown here reaches catchUnexpectedError and ends
     * the flow as cancelled. That includes a !! on missing selection data and the
     * unsupported-popup error.
     */
    private fun handleStateChange(packetsState: PacketsState) {
        if (!isReady.get()) {
            return
        }

        // Is a snapshot used only to tell the package init whether a product is attached.
        val state = getFlowHolder().state
        when (packetsState) {
            is PacketsState.Finish -> {
                handleFinishState(packetsState.isFlowCancelled)
            }
            is PacketsState.RootsState.RootSelectedState -> {
                getFlowHolder().flow.stateMachine.transition(
                    PacketsEvent.SelectInit(
                        packetsState.target,
                        packetsState.source,
                        packetsState.hiddenSelect,
                        packetsState.enableChangeParams,
                        packetsState.skipGeo,
                        packetsState.hasB2bConfirm
                    )
                )
            }
            is PacketsState.RootsState.RootPresetState -> {
                getFlowHolder().flow.stateMachine.transition(
                    PacketsEvent.PresetInit(
                        packetsState.target,
                        packetsState.source,
                        packetsState.from,
                        packetsState.reselected,
                        packetsState.hiddenSelectLimit,
                        packetsState.enableChangeParams,
                        packetsState.skipGeo,
                        packetsState.hasB2bConfirm
                    )
                )
            }
            is PacketsState.RootsState.RootPackageState -> {
                getFlowHolder().flow.stateMachine.transition(
                    PacketsEvent.PacketsInit(
                        packetsState.target,
                        packetsState.source,
                        packetsState.enableChangeParams,
                        packetsState.reload,
                        packetsState.navigateBack,
                        state.product != null,
                        packetsState.hasB2bConfirm
                    )
                )
            }
            is PacketsState.RootsState.RootPaymentState -> {
                getFlowHolder().flow.stateMachine.transition(
                    PacketsEvent.PaymentInit(
                        packetsState.hasProrduct,
                        packetsState.paymentMethod,
                        packetsState.enableChangeParams,
                        packetsState.hasB2bConfirm
                    )
                )
            }
            is PacketsState.SelectedState.CategoryList -> {
                sendRouteEvent(PacketsRoute.CategoryList())
            }
            is PacketsState.SelectedState.GeoTypeList -> {
                sendRouteEvent(PacketsRoute.GeoTypesList())
            }
            is PacketsState.SelectedState.LimitsList -> {
                // Both limit states open the same deployment list.
                sendRouteEvent(PacketsRoute.DeploymentList(packetsState.navigateBack))
            }
            is PacketsState.SelectedState.LimitsAmountList -> {
                sendRouteEvent(PacketsRoute.DeploymentList(packetsState.navigateBack))
            }
            is PacketsState.SelectedState.CallMe -> {
                handleCallMe()
            }
            is PacketsState.PresetState.PresetLimit -> {
                handlePresetLimits()
            }
            is PacketsState.PresetState.PresetPacketLimit -> {
                handlePresetPacketLimits()
            }
            is PacketsState.PackageState.PackageSettings -> {
                handlePackageSettings(packetsState)
            }
            is PacketsState.PackageState.PaymentMethods -> {
                handlePaymentMethod(packetsState)
            }
            is PacketsState.PackageState.EditPhone -> {
                sendRouteEvent(PacketsRoute.ChangePhoneNumber(packetsState.phone))
            }
            is PacketsState.PackageState.OfferWebView -> {
                sendRouteEvent(PacketsRoute.WebViewPackets(packetsState.url))
            }
            is PacketsState.PackageState.CancelPacket -> {
                handleCancelPacket(packetsState.cancelPacketId)
            }
            is PacketsState.PackageState.CreatePacket -> {
                handleCreatePacket()
            }
            is PacketsState.PackageState.CallMeB2bThreshold -> {
                handleCallMeB2bThreshold()
            }
            is PacketsState.PaymentState.PaymentWebView -> {
                // Builds the URL from the payment method, the created packet id and the phone
                // number, all read from the holder when this state arrives.
                sendRouteEvent(
                    PacketsRoute.PayWebView(
                        buildPaymentUrl(getFlowHolder().state),
                        getFlowHolder().state.paymentMethod
                    )
                )
            }
            is PacketsState.PaymentState.RequestPopupData -> {
                handleRequestPopupDataState(packetsState)
            }
            is PacketsState.PaymentState.PaidPopup -> {
                sendRouteEvent(PacketsRoute.VasPopupSuccess())
            }
            is PacketsState.PaymentState.AcceptPopup -> {
                sendRouteEvent(PacketsRoute.VasPopupAccept())
            }
            is PacketsState.PaymentState.WaitingPaymentPopup -> {
                sendRouteEvent(PacketsRoute.VasPopupWaiting())
            }
            // Init needs no action.
            PacketsState.Init -> Unit
        }
    }

    /**
     * Loads preset packets for the selected packet size, which is null when none is selected. It
     * stores the returned packet and reports PresetLimit with its B2b flag. On failure the preset
     * machine gets Error and the error is shown. Progress is switched on at subscribe and off on
     * either outcome.
     */
    private fun handlePresetLimits() {
        val state = getFlowHolder().state
        disposable.addDisposable("preset_limits",
            interactor.loadPresetProductPackets(state.selectedData.packet?.size)
                    .transform(schedulersFactory)
                    .doOnSubscribe { sendServiceEvent(TariffServiceEvent.Progress(true)) }
                    .doOnEvent { _, _ -> sendServiceEvent(TariffServiceEvent.Progress(false)) }
                    .subscribe({ extended ->
                        updateStateData { copy(selectedData = selectedData.copy(packet = extended.selectedPacket)) }

                        getFlowHolder().flow.presetStateMachine.getStateMachine().transition(
                            PacketsEvent.Success.PresetLimit(extended.hasB2bConfirm)
                        )
                    }, {
                        getFlowHolder().flow.presetStateMachine.getStateMachine().transition(
                            PacketsEvent.Error()
                        )
                        sendServiceEvent(TariffServiceEvent.Error(it))
                    })
        )
    }

    /**
     * Follows the same steps as handlePresetLimits, but the request also needs the category and
     * geo type, which must not be null.
     */
    private fun handlePresetPacketLimits() {
        val state = getFlowHolder().state
        // Takes the packet size from the selection, then from the preset limit size, otherwise -1.
        // For example, no selected packet and a preset limit size of 500 gives 500; neither gives
        // -1.
        val id = state.selectedData.packet?.size ?: state.presetData.limitSize?.toInt() ?: -1
        disposable.addDisposable("preset_limits",
            interactor.loadPresetPackages(
                id,
                state.isLimitsPackages,
                state.selectedData.category!!,
                state.selectedData.geoType!!
            ).transform(schedulersFactory)
                    .doOnSubscribe { sendServiceEvent(TariffServiceEvent.Progress(true)) }
                    .doOnEvent { _, _ -> sendServiceEvent(TariffServiceEvent.Progress(false)) }
                    .subscribe({ extended ->
                        updateStateData { copy(selectedData = selectedData.copy(packet = extended.selectedPacket)) }

                        getFlowHolder().flow.presetStateMachine.getStateMachine().transition(
                            PacketsEvent.Success.PresetLimit(extended.hasB2bConfirm)
                        )
                    }, {
                        getFlowHolder().flow.presetStateMachine.getStateMachine().transition(
                            PacketsEvent.Error()
                        )
                        sendServiceEvent(TariffServiceEvent.Error(it))
                    })
        )
    }

    /**
     * Refreshes the package screen already shown through a UI event when reload is set; otherwise
     * it opens the screen with a route.
     */
    private fun handlePackageSettings(settings: PacketsState.PackageState.PackageSettings) {
        if (settings.reload) {
            sendUIEvent(TariffUIEvent.RefreshPackage())
        } else {
            sendRouteEvent(PacketsRoute.PackageSettings(settings.navigateBack, settings.enableChangeParams))
        }
    }

    /**
     * Reloads or navigates as handlePackageSettings does. Separately, a changed phone is pushed to
     * the payment sheet, taken from the holder snapshot read on entry.
     */
    private fun handlePaymentMethod(paymentMethods: PacketsState.PackageState.PaymentMethods) {
        val state = getFlowHolder().state

        if (paymentMethods.reload) {
            sendUIEvent(PaymentTypeUIEvents.Reload())
        } else {
            sendRouteEvent(PacketsRoute.PaymentMethod(paymentMethods.navigateBack, paymentMethods.enableChangeParams))
        }

        if (paymentMethods.changedPhone) {
            sendUIEvent(PaymentTypeUIEvents.ConfirmedPhone(state.phoneNumber))
        }
    }

    /**
     * Cancels the packet being replaced. On success the cancel id is cleared from the preset data,
     * so buy sends none afterwards, and the package machine continues. On failure the machine gets
     * Error and the error is shown.
     */
    private fun handleCancelPacket(cancelPacketId: String) {
        val state = getFlowHolder().state
        disposable.addDisposable("cancel_packet",
            interactor.cancelPacket(cancelPacketId)
                    .transform(schedulersFactory)
                    .doOnSubscribe { sendServiceEvent(TariffServiceEvent.Progress(true)) }
                    .doOnEvent { sendServiceEvent(TariffServiceEvent.Progress(false)) }
                    .subscribe({
                        updateStateData { copy(presetData = presetData.copy(cancelPacketId = null)) }

                        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                            PacketsEvent.Success.PacketCanceled()
                        )
                    }, {
                        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                            PacketsEvent.Error()
                        )
                        sendServiceEvent(TariffServiceEvent.Error(it))
                    })
        )
    }

    /**
     * Creates the packet from the selection and the product id, if any. The new packet id is
     * stored because buildPaymentUrl and the success analytics read it later. PacketCreated
     * carries the payment method from the snapshot taken before the request.
     */
    private fun handleCreatePacket() {
        val curState = getFlowHolder().state
        disposable.addDisposable("buy_packet",
            interactor.sendBuyPacket(
                curState.isLimitsPackages,
                curState.product?.id,
                curState.selectedData
            ).transform(schedulersFactory)
                    .doOnSubscribe { sendServiceEvent(TariffServiceEvent.Progress(true)) }
                    .doOnEvent { _, _ -> sendServiceEvent(TariffServiceEvent.Progress(false)) }
                    .subscribe({ packet ->
                        updateStateData { copy(packetsId = packet.id) }

                        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                            PacketsEvent.Success.PacketCreated(curState.paymentMethod)
                        )
                    }, {
                        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                            PacketsEvent.Error()
                        )
                        sendServiceEvent(TariffServiceEvent.Error(it))
                    })
        )
    }

    /**
     * Loads the content for the popup the payment machine asks for. On success the machine is told
     * the data arrived and the popup content goes out as a UI event. On failure the machine gets
     * Error and the error is shown. These requests show no progress.
     */
    private fun handleRequestPopupDataState(request: PacketsState.PaymentState.RequestPopupData) {
        val curState = getFlowHolder().state

        when (request.forState) {
            // Is the only popup that logs the successful payment, using the stored packet id.
            ID_ACCEPT_POPUP -> {
                disposable.addDisposable("accept_popup_data",
                    getFlowHolder().flow.interactor
                            .loadAcceptPopup(curState.product)
                            .transform(schedulersFactory)
                            .subscribe({
                                analyticDelegate.analyticSuccessPayPacket(curState.packetsId)
                                getFlowHolder().flow.paymentStateMachine.getStateMachine().transition(
                                    PacketsEvent.Success.PopupData()
                                )
                                sendUIEvent(PopupUIEvents.AcceptPopup(it))
                            }, {
                                getFlowHolder().flow.paymentStateMachine.getStateMachine().transition(
                                    PacketsEvent.Error()
                                )
                                sendServiceEvent(TariffServiceEvent.Error(it))
                            })
                )
            }
            ID_PAID_POPUP -> {
                disposable.addDisposable("paid_popup_data",
                    getFlowHolder().flow.interactor
                            .loadPaidPopup(curState.product)
                            .transform(schedulersFactory)
                            .subscribe({
                                getFlowHolder().flow.paymentStateMachine.getStateMachine().transition(
                                    PacketsEvent.Success.PopupData()
                                )

                                sendUIEvent(PopupUIEvents.PaidPopup(it))
                            }, {
                                getFlowHolder().flow.paymentStateMachine.getStateMachine().transition(
                                    PacketsEvent.Error()
                                )
                                sendServiceEvent(TariffServiceEvent.Error(it))
                            })
                )
            }
            // Needs the selected packet and its cost; a null in either throws here.
            ID_WAITING_PAYMENT_POPUP -> {
                disposable.addDisposable("waiting_popup_data",
                    getFlowHolder().flow.interactor
                            .loadWaitingPaymentPopup(curState.phoneNumber, curState.selectedData.packet!!.cost!!)
                            .transform(schedulersFactory)
                            .subscribe({
                                getFlowHolder().flow.paymentStateMachine.getStateMachine().transition(
                                    PacketsEvent.Success.PopupData()
                                )

                                sendUIEvent(PopupUIEvents.WaitingPaymentPopup(it))
                            }, {
                                getFlowHolder().flow.paymentStateMachine.getStateMachine().transition(
                                    PacketsEvent.Error()
                                )
                                sendServiceEvent(TariffServiceEvent.Error(it))
                            })
                )
            }
            else -> {
                throw IllegalStateException("popup is not supported yet")
            }
        }
    }

    /**
     * Opens the call-me screen with its title and message from resources, plus the user phone and
     * name loaded in startFlow.
     */
    private fun handleCallMe() {
        val state = getFlowHolder().state
        sendRouteEvent(PacketsRoute.CallMe(
            resourceProvider.getString(R.string.tariff_b2b_call_me_title),
            resourceProvider.getString(R.string.tariff_b2b_call_me_message),
            state.userPhone,
            state.userName
        ))
    }

    /**
     * Marks the threshold banner as shown before loading it, so the mark is set even if loading
     * fails. A banner leads to the call-me screen with the banner's own title and description. A
     * missing banner or a failed load sends Error to the package machine, and only the failure is
     * also shown.
     */
    private fun handleCallMeB2bThreshold() {
        val curState = getFlowHolder().state

        interactor.setShownCallMeThreshlod()
        disposable.addDisposable("b2b_threshold",
            interactor
                .getB2bThreshold(
                    curState.isLimitsPackages,
                    curState.selectedData.category!!,
                    curState.selectedData.geoType!!
                )
                    .transform(schedulersFactory)
                    .subscribe({
                        val banner = it.t
                        if (banner != null) {
                            sendRouteEvent(PacketsRoute.CallMe(
                                banner.title,
                                banner.description,
                                curState.userPhone,
                                curState.userName
                            ))
                        } else {
                            getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                                PacketsEvent.Error()
                            )
                        }
                    }, {
                        getFlowHolder().flow.packetsStateMachine.stateMachine.transition(
                            PacketsEvent.Error()
                        )
                        sendServiceEvent(TariffServiceEvent.Error(it))
                    })
        )
    }

    /**
     * Builds a fresh state from the intent with nothing selected yet, and takes a new machine from
     * the provider on each start.
     */
    private fun init(intent: PacketsCreateIntent) {
         val state = PacketsFlowState(
             intent.product,
             intent.action,
             presetData = PacketPresetData(
                 intent.presetCategorySlug,
                 intent.presetGeoType,
                 intent.presetLimitSize,
                 intent.cancelPacketId
             ),
             isLimitsPackages = intent.isLimitsPackage,
             selectedData = PacketSelectedData(),
             analyticSourceScreen = intent.sourceScreen
         )

        val machine = flowStateMachineFactory.get()

        initStateMachine(machine, state)
    }

    /**
     * Reuses the machine of a flow that is still held, otherwise takes a new one. Each of the five
     * machines is recreated from its saved state; a missing key throws NullPointerException.
     */
    private fun restore(
        state: PacketsFlowState,
        statesMachine: Map<String, PacketsState>
    ) {
        val holder = flowHolder.get()
        val flow = if (holder != null) {
            holder.flow
        } else {
            flowStateMachineFactory.get()
        }

        flow.recreateStateMachine(statesMachine["root"]!!)
        flow.selectedStateMachine.recreateStateMachine(statesMachine["selected"]!!)
        flow.presetStateMachine.recreateStateMachine(statesMachine["preset"]!!)
        flow.packetsStateMachine.recreateStateMachine(statesMachine["package"]!!)
        flow.paymentStateMachine.recreateStateMachine(statesMachine["payment"]!!)

        initStateMachine(flow, state)
    }

    /**
     * Sets isReady after the holder, so guarded calls never see the ready flag together with a
     * null holder. The states of all five machines are merged into one stream, so
     * handleStateChange gets them in emission order from whichever machine changed. An error on
     * the stream ends the flow through catchUnexpectedError.
     */
    private fun initStateMachine(
        flowStateMachine: PacketsFlowStateMachine,
        state: PacketsFlowState
    ) {
        flowHolder.set(
            PacketsFlowHolder(
                flowStateMachine,
                state
            )
        )

        isReady.set(true)
        disposable.addDisposable("router",
            flowStateMachine.state()
                .mergeWith(flowStateMachine.selectedStateMachine.state())
                .mergeWith(flowStateMachine.presetStateMachine.state())
                .mergeWith(
                    flowStateMachine.packetsStateMachine.state()
                )
                .mergeWith(flowStateMachine.paymentStateMachine.state())
                .transform(schedulersFactory)
                .subscribe(::handleStateChange, ::catchUnexpectedError)
        )
    }

    /**
     * Runs when startFlow's initial load fails, and finishes the flow as cancelled after logging.
     * catchUnexpectedError below does the same for errors from the state stream.
     */
    private fun finishFlowWithError(e: Throwable) {
        Timber.e(e)

        handleFinishState(true)
    }

    private fun catchUnexpectedError(throwable: Throwable) {
        Timber.e(throwable)
        handleFinishState(true)
    }

    /**
     * Sends FlowFinish before the Empty markers so subscribers still receive it; the Empty items
     * then replace the replayed values, so a new subscriber does not see a finished flow. The
     * action is read from the holder, so this must run before the holder is cleared. clearAll
     * disposes every running request, including the router subscription this may be called from.
     */
    private fun handleFinishState(isFlowCancelled: Boolean) {
        sendRouteEvent(PacketsRoute.FlowFinish(isFlowCancelled, getFlowHolder().state.action))
        sendRouteEvent(PacketsRoute.Empty())
        sendUIEvent(TariffUIEvent.Empty)
        sendServiceEvent(TariffServiceEvent.Empty())

        isReady.set(false)
        flowHolder.set(null)
        disposable.clearAll()
    }

    /**
     * PacketsUrlBuilder assembles the payment page URL from apiUrlProvider, the payment method,
     * the packet id and the phone.
     */
    private fun buildPaymentUrl(curState: PacketsFlowState): String {
        return PacketsUrlBuilder(
            apiUrlProvider,
            curState.paymentMethod,
            curState.packetsId,
            curState.phoneNumber
        ).build()
    }

    private fun sendRouteEvent(event: PacketsRoute) {
        _routeEvents.onNext(event)
    }

    private fun sendUIEvent(event: UIEvent) {
        _uiEvents.onNext(event)
    }

    private fun sendServiceEvent(event: ServiceEvent) {
        _serviceEvent.onNext(event)
    }

    /**
     * Applies changeFunction to the current state and stores a holder with the same machine and
     * the new state. For example, updateStateData { copy(phoneNumber = phone) } leaves every other
     * field as it was. The lock serializes concurrent updates so that one cannot overwrite
     * another's change. It throws if no flow is held.
     */
    private fun updateStateData(changeFunction: PacketsFlowState.() -> PacketsFlowState) {
        // холдер с новым стейтом подменяется целиком под блокировкой
        synchronized(this) {
            flowHolder.getAndSet(getFlowHolder().run {
                copy(state = state.run(changeFunction))
            })
        }
    }

    /**
     * The packets interactor builds the older payment result; the payment sheet takes the
     * payment_services one, with the cost text as its button title.
     */
    private fun com.selmetec.youla.models.domain.PaymentsMethodsResultData.toPaymentSheetResult() =
        PaymentsMethodsResultData(
            null,
            selectedPaymentType?.let {
                VasPaymentTypeMeta(it.id, it.cardId, "", 0L, it.phoneNumber, it.paymentMethodType)
            },
            items,
            allowShowTooltip,
            PaymentSheetButton(btnCost)
        )
}
