/*
 * Drives the tariff screen by turning UI events into interactor calls. Results are emitted as
 * TariffViewState through a BehaviorProcessor. One-off routes and service events go through the
 * base event streams, merged with those of the call-me, onboarding, choice-actions, web-view and
 * payment-event interactors. Init loads tariff info, onboarding data when a feature id is given
 * and the tariff list, then routes by the show action and runs a pending create action once. Most
 * loaders run on the work scheduler, observe on main, keep their Disposable in disposables and
 * hand results to showData. showData caches tariffMeta and createButtonMeta, which later handlers
 * read and which saveState and restore carry across recreation.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.mapper.MultiOfferUrlDelegate
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.tariff.R as TariffR
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import com.selmetec.youla.payment_services.PaymentType
import com.selmetec.youla.payment_services.R as PaymentServicesR
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.CallMeRouteEvent
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.model.OnboardingUIEvent
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffListInitData
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ScrollToTopImmediately
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.PayWebViewInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.PaymentEventDelegateImpl
import com.selmetec.youla.tariff.domain.interactors.TariffBannerFeatureInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFeatureInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.domain.mappers.TARIFF_INFO_BLOCK_FALLBACK_MARGIN
import com.selmetec.youla.tariff.domain.model.TariffInfoEntity
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.models.action.CreateTariffAction
import com.selmetec.youla.tariff.models.domain.LoadTariffData
import com.selmetec.youla.tariff.models.domain.TariffAddTrialFeatureInfo
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureImageItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderItem
import com.selmetec.youla.tariff.models.presentation.TariffInfoBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.web.WebViewActionListener
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import kotlin.Pair
import timber.log.Timber

class TariffViewModel @Inject constructor(
    private val callMeInteractorImpl: CallMeInteractorImpl,
    private val webViewInteractorImpl: PayWebViewInteractorImpl,
    private val onbordingInteractorImpl: OnbordingInteractorImpl,
    private val eventDelegateImpl: PaymentEventDelegateImpl,
    private val interactor: TariffInteractor,
    private val featureInteractor: TariffFeatureInteractor,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val analyticDelegate: AnalyticDelegate,
    private val tariffBannerFeatureInteractor: TariffBannerFeatureInteractor,
    private val userService: UserServiceProvider,
    private val emptyItemFactory: TariffEmptyItemFactory,
    private val bundleFactory: BundleFactory,
    private val dateTimeFormatter: DateTimeFormatter,
    private val tariffInfoRepository: TariffInfoRepository,
    private val multiOfferUrlDelegate: MultiOfferUrlDelegate,
    private val infoBlockAnalytics: InfoBlockAnalytics
) : BaseVm<ViewState>(), WebViewActionListener {

    /**
     * Keeps the latest state, so getStates replays it to each new subscriber and currentState can
     * copy from it; every update is a copy of the previous state.
     */
    private val statesProcessor = BehaviorProcessor.create<TariffViewState>()
    /**
     * Set by showData or restore. The button click and the pending create action both act on it,
     * and both do nothing while it is null.
     */
    private var createButtonMeta: TariffActionBtnItemMeta.Actions? = null
    /**
     * Set by showData and restore, adjusted by removeBannerItems and cleared by refreshTariffs.
     * Its headerIndex and isEditable decide the edit button, and its id feeds package onboarding.
     */
    private var tariffMeta: TariffPackItemMeta.Tariff? = null
    /**
     * productId and featureSource come from the init data and are passed along with every
     * onboarding route.
     */
    private var productId: String? = null
    private var featureSource: TariffFeatureSource? = null
    /**
     * Action from the init data; applyPendingAction consumes it after the first successful init
     * load.
     */
    private var pendingAction: Action? = null

    /**
     * Merges this view model's routes with those the helper interactors emit, so the screen
     * observes one stream.
     */
    override fun getRouteEvents(): Flowable<RouteEvent> = super.getRouteEvents()
        .mergeWith(callMeInteractorImpl.getRouteEvents())
        .mergeWith(onbordingInteractorImpl.getRouteEvents())
        .mergeWith(onbordingInteractorImpl.choiceActionsInteractorImpl.getRouteEvents())
        .mergeWith(webViewInteractorImpl.getRouteEvents())
        .mergeWith(eventDelegateImpl.getRouteEvents())

    override fun getServiceEvents(): Flowable<ServiceEvent> = super.getServiceEvents()
        .mergeWith(callMeInteractorImpl.getServiceEvents())
        .mergeWith(onbordingInteractorImpl.getServiceEvents())
        .mergeWith(onbordingInteractorImpl.choiceActionsInteractorImpl.getServiceEvents())
        .mergeWith(webViewInteractorImpl.getServiceEvents())
        .mergeWith(eventDelegateImpl.getServiceEvents())

    fun getStates(): Flowable<TariffViewState> = statesProcessor

    /**
     * Clears the call-me, onboarding and choice-actions interactors after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        callMeInteractorImpl.clearAll()
        onbordingInteractorImpl.clearAll()
        onbordingInteractorImpl.choiceActionsInteractorImpl.clearAll()
    }

    /**
     * Dispatches each UI event to one handler; event types not listed here are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> handleInit(event)
            is BaseUiEvent.RestoreState -> {
                restore(event.bundle)
            }
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is TariffUIEvent.EditTariff -> editCurrentTariff()
            is TariffUIEvent.UpdateApp -> openUpdateApp()
            is TariffUIEvent.Offer -> openOfferUrl(event.url)
            is TariffUIEvent.ActionTariff -> {
                // A null meta is ignored.
                event.meta?.let { handleActionMeta(it) }
            }
            is TariffUIEvent.RefreshTariff -> refreshTariffs(event.isNeedClearBannerHash)
            is TariffUIEvent.SelectTariff -> selectTariff(event.tariffId)
            is OnboardingUIEvent.DetailedClicked -> openDetailedBanner(event.url)
            is TariffUIEvent.ActionSelectPackage -> selectPackage(event.alias)
            is TariffUIEvent.ActionChangePaymentMethod ->
                changePaymentMethod(event.tariffId, event.paymentType)
            is TariffUIEvent.ActionSelectBannerPackage ->
                showOnboardingSlug(event.slug, event.data)
            is TariffUIEvent.ActionBtnClick -> {
                // Does nothing until showData or restore has set the create button meta.
                createButtonMeta?.let { handleActionMeta(it) }
            }
            is TariffUIEvent.ActionInfoPopup -> showInfoPopup(
                event.title,
                event.message,
                event.link
            )
            is TariffUIEvent.Scroll -> updateEditButton(event.lastPosition)
            is TariffUIEvent.ToggleClick -> handleToggle(event.meta)
            is TariffUIEvent.SettingsTrialFeatureClick -> openTrialFeatureSettings(event.slug)
            is TariffUIEvent.ConfirmCancelTariff -> cancelTariff(event.tariffId)
            is TariffUIEvent.MultiOfferClick -> openMultiOffer(event.key)
            is TariffUIEvent.InfoBlockButtonClick -> handleInfoBlockClick(event)
        }
    }

    /**
     * Logs the info block click for analytics before opening its URL.
     */
    private fun handleInfoBlockClick(event: TariffUIEvent.InfoBlockButtonClick) {
        infoBlockAnalytics.click(InfoBlockScreen.TARIFF, event.feature)
        postEvent(TariffServiceEvent.OpenUrl(event.url))
    }

    /**
     * Throws IllegalStateException when the bundle lacks TariffListInitData under its simple class
     * name, so Init must carry it.
     */
    private fun handleInit(event: BaseUiEvent.Init) {
        val action = event.bundle.getParcelable<TariffListInitData>(
            TariffListInitData::class.simpleName
        ) ?: throw IllegalStateException(
            "args does not contain ${TariffListInitData::class}"
        )
        productId = action.productId
        featureSource = action.source
        pendingAction = action.action

        // The chain loads tariff info, then onboarding data if a feature id was passed, then the
        // tariff list only for the TARIFF_LIST show action. Success goes to handleInitResult and
        // then applyPendingAction, and any failure replaces the screen through showError.
        tariffInfoRepository.getTariffInfo()
            .attachOnboardingData(action)
            .mapToLoadedResult()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterSuccess { applyPendingAction() }
            .subscribe({ handleInitResult(action, it) }, ::showError)
            .also { disposables["feature_key"] = it }
    }

    private fun Single<TariffInfoEntity>.attachOnboardingData(
        initData: TariffListInitData
    ): Single<Pair<TariffInfoEntity.ShowAction, Optional<OnboardingData>>> =
        flatMap { resolveOnboardingSingle(initData, it) }

    /**
     * Fetches onboarding data only when the init data names a tariff feature. Otherwise it pairs
     * the show action with an empty Optional, so later steps see the same shape.
     */
    private fun resolveOnboardingSingle(
        data: TariffListInitData,
        tariffInfo: TariffInfoEntity
    ): Single<Pair<TariffInfoEntity.ShowAction, Optional<OnboardingData>>> = if (data.tariffFeatureId != null) {
        interactor.getInitTariffOnboardingData()
            .map { tariffInfo.showAction to it }
    } else {
        Single.just(tariffInfo.showAction to Optional<OnboardingData>(null))
    }

    private fun Single<Pair<TariffInfoEntity.ShowAction, Optional<OnboardingData>>>.mapToLoadedResult(): Single<TariffInfoResult> =
        flatMap { resolveShowAction(it) }

    private fun resolveShowAction(
        pair: Pair<TariffInfoEntity.ShowAction, Optional<OnboardingData>>
    ): Single<TariffInfoResult> {
        val (showAction, onboardingData) = pair
        return when (showAction) {
            // Only TARIFF_LIST loads the list, with an empty tariff id; every other show action
            // carries null data.
            TariffInfoEntity.ShowAction.TARIFF_LIST -> interactor.loadTariffList("")
                .map { loadTariffData -> TariffInfoResult(showAction, onboardingData, loadTariffData) }
            else -> Single.just(TariffInfoResult(showAction, onboardingData, null))
        }
    }

    // действие, переданное при открытии экрана, выполняется один раз после загрузки
    private fun applyPendingAction() {
        // Only a CreateTariffAction is consumed and cleared, so it fires at most once; it is
        // dropped unrun if createButtonMeta is null. Any other pending action stays set and is not
        // run.
        if (pendingAction is CreateTariffAction) {
            createButtonMeta?.let {
                // Passes no tariff id, only the button's action type and price set id.
                onbordingInteractorImpl.choiceActionsInteractorImpl.handleAction(
                    it.actionType,
                    null,
                    it.priceSetId
                )
            }
            pendingAction = null
        }
    }

    /**
     * Scrolls only when the refreshed list has items.
     */
    private fun scrollToTopIfHasItems(tariffData: LoadTariffData) {
        if (tariffData.items.isNotEmpty()) {
            postEvent(ScrollToTopImmediately())
        }
    }

    /**
     * Opens onboarding for the picked banner package, passing the slug with the screen's product
     * id and source.
     */
    private fun showOnboardingSlug(slug: String, onboardingData: OnboardingData) {
        postEvent(
            TariffRoute.ShowOnboardingFeatures(
                onboardingData,
                slug,
                productId,
                featureSource
            )
        )
    }

    //обычная логика отображения результат запроса к tariffInfo
    private fun handleInitResult(data: TariffListInitData, result: TariffInfoResult) {
        val showAction = result.showAction
        val onboarding = result.onboardingData
        // Loaded list data is shown whatever the route. Present onboarding data takes priority
        // over the show action, so routeToShowAction runs only without it.
        result.loadedData?.let { showData(it) }
        if (onboarding.t != null) {
            postEvent(
                TariffRoute.ShowOnboardingFeaturesFlow(
                    onboarding.t!!,
                    data.tariffFeatureId.orEmpty(),
                    productId,
                    featureSource
                )
            )
        } else {
            routeToShowAction(showAction)
        }
    }

    private fun routeToShowAction(showAction: TariffInfoEntity.ShowAction) {
        // TARIFF_LIST and any other unlisted show action fall to the else branch, so TARIFF_LIST
        // routes to ShowChargedServicesList after its list is shown.
        val route = when (showAction) {
            TariffInfoEntity.ShowAction.OPEN_TARIFF_PLANS -> TariffRoute.ShowSelectTariffPlans()
            TariffInfoEntity.ShowAction.OPEN_TARIFF_MAIN_PAGE -> TariffRoute.ShowTariffInfo()
            else -> TariffRoute.ShowChargedServicesList()
        }
        postEvent(route)
    }

    private fun openOfferUrl(offerUrl: String) {
        postEvent(BaseRouteEvent.WebView(offerUrl))
    }

    /**
     * Sends the about-banner analytics event before opening the page under the detailed title.
     */
    private fun openDetailedBanner(url: String) {
        analyticDelegate.analyticClickAboutTariffBanner()
        postEvent(BaseRouteEvent.WebView(url, R.string.detailed))
    }

    private fun emitState(state: TariffViewState) {
        statesProcessor.onNext(state)
    }

    /**
     * A user without a store, or with a blank store id, gets only a log entry and no route.
     */
    private fun openStoreRoute(user: UserEntity) {
        val storeId = user.store?.id ?: ""
        if (storeId.isNotBlank()) {
            postEvent(TariffRoute.OpenStore(storeId))
        } else {
            Timber.e("Store id is empty!")
        }
    }

    private fun selectTariff(itemId: String) {
        checkTariff(itemId)
    }

    /**
     * Loads onboarding data for the current tariff id, which is null when tariffMeta is unset. An
     * empty result routes nowhere, and a failure posts an error message while keeping the list.
     */
    private fun selectPackage(alias: String) {
        interactor.getTariffOnboardingData(tariffMeta?.id)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                it.t?.let { onboardingData ->
                    postEvent(TariffRoute.ShowOnboardingFeatures(onboardingData, alias, productId, featureSource))
                }
            }, ::showErrorMessage)
            .also {
                disposables["feature_key"] = it
            }
    }

    private fun changePaymentMethod(tariffId: String, paymentType: Int) {
        //не показываем экран способа оплаты, если версия приложения не
        //поддерживает получение валидной схемы оплаты.
        if (PaymentType.isValid(paymentType)) {
            postEvent(Loading(true))
            postEvent(TariffRoute.ChangePaymentTariff(tariffId))
        } else {
            postEvent(TariffRoute.UpdateApp())
        }
    }

    private fun editCurrentTariff() {
        // Does nothing when no tariff meta is held; B2B tariffs get a call-me request instead of
        // the editor.
        tariffMeta?.let {
            if (it.isB2b) {
                showCallMe(resourceProvider.getString(TariffR.string
                        .tariff_update_call_me_title))
            } else {
                openTariffEdit(it.id)
            }
        }
    }

    /**
     * Maps each button meta to a route or a flow; metas not listed are ignored.
     */
    private fun handleActionMeta(actionMeta: TariffActionBtnItemMeta) {
        when (actionMeta) {
            is TariffActionBtnItemMeta.B2bCallMe -> {
                showCallMe(actionMeta.title)
            }
            is TariffActionBtnItemMeta.PayFailed -> {
                // PayFailed and PayB2bCard both open the pay URL, built with an empty second
                // argument, in a web view under the payment title.
                postEvent(BaseRouteEvent.WebView(
                    interactor.buildTariffPayUrl(actionMeta.id, ""),
                    PaymentServicesR.string.vas_web_view_pay_title)
                )
            }

            is TariffActionBtnItemMeta.PayB2bWallet ->
                startWalletPayment(actionMeta.id, actionMeta.cost, false)

            is TariffActionBtnItemMeta.PayB2bWalletUpgrade ->
                startWalletPayment(actionMeta.id, actionMeta.cost, true)

            is TariffActionBtnItemMeta.PayB2bCard -> {
                postEvent(BaseRouteEvent.WebView(
                    interactor.buildTariffPayUrl(actionMeta.id, ""),
                    PaymentServicesR.string.vas_web_view_pay_title)
                )
            }
            is TariffActionBtnItemMeta.PayB2bCardUpgrade -> {
                // Card upgrades use a separate URL builder that takes only the id.
                postEvent(BaseRouteEvent.WebView(
                    interactor.buildTariffB2bPayUpgradeUrl(actionMeta.id),
                    PaymentServicesR.string.vas_web_view_pay_title)
                )
            }
            is TariffActionBtnItemMeta.Prolong -> {
                prolongTariff(actionMeta.id, actionMeta.isB2b)
            }
            is TariffActionBtnItemMeta.EditTariff -> {
                openTariffEdit(actionMeta.tariffId)
            }
            is TariffActionBtnItemMeta.Actions -> {
                // With choices, the choices are routed for the user to pick. Without them, the
                // single action type runs at once with the active-until date formatted with its
                // year.
                if (actionMeta.choices.isNotEmpty()) {
                    postEvent(
                        TariffRoute.ShowChoices(actionMeta.choices, actionMeta.priceSetId, null)
                    )
                } else {
                    val dateWithYear = dateTimeFormatter.getDateWithYear(
                        actionMeta.tariffActiveDateTo
                    )
                    onbordingInteractorImpl.choiceActionsInteractorImpl.handleAction(
                        actionMeta.actionType,
                        actionMeta.tariffId,
                        actionMeta.priceSetId,
                        dateWithYear
                    )
                }
            }
            is TariffActionBtnItemMeta.BannerFeature -> {
                handleBannerFeatureAction(
                    actionType = actionMeta.actionType,
                    tariffId = actionMeta.tariffId,
                    featureSlug = actionMeta.featureSlug,
                    optionSlug = actionMeta.optionSlug
                )
            }
            is TariffActionBtnItemMeta.AddPaymentMethod -> {
                // Reuses changePaymentMethod, so an invalid payment type routes to the app update
                // screen.
                changePaymentMethod(actionMeta.tariffId, actionMeta.paymentType)
            }
            else -> Unit
        }
    }

    /**
     * Posts Loading before routing to the editor in edit mode.
     */
    private fun openTariffEdit(tariffId: String) {
        postEvent(Loading(true))
        postEvent(TariffRoute.EditTariff(tariffId, "edit"))
    }

    /**
     * Uses the given title, or an empty one for null, with the current user's name and phone; each
     * falls back to empty when there is no user.
     */
    private fun showCallMe(title: String?) {
        analyticDelegate.analyticShowCallMeTariff()
        postEvent(
            CallMeRouteEvent(title.orEmpty(), resourceProvider.getString(PaymentServicesR.string.tariff_pay_call_me_message),
                userName(), userPhone(), null)
        )
    }

    private fun userName(): String {
        return currentUserInfoProvider.getUser()?.name ?: ""
    }

    private fun userPhone(): String {
        return currentUserInfoProvider.getUser()?.phone ?: ""
    }

    /**
     * Reloads the list for the given tariff id; a failure replaces the content with the empty item
     * through showError.
     */
    private fun checkTariff(tariffId: String) {
        interactor.loadTariffList(tariffId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                ::showData,
                ::showError
            ).also { disposables["check"] = it }
    }

    /**
     * Emits only when visibility changes, so scroll events that keep the same answer produce no
     * new state. Example: with the header at index 3 and an editable tariff, scrolling from
     * position 2 to 4 flips it once.
     */
    private fun updateEditButton(lastPosition: Int) {
        val current = currentState().showEditBtn
        val new = isPositionEditable(lastPosition)
        if (current != new) {
            emitState(currentState().copy(showEditBtn = new))
        }
    }

    /**
     * B2B tariffs get a call-me request. Others call prolong and show the returned list, and
     * failures are posted as messages.
     */
    private fun prolongTariff(prolongId: String, b2b: Boolean) {
        if (b2b) {
            showCallMe(resourceProvider.getString(TariffR.string.tariff_b2b_prolong_title))
        } else {
            postEvent(Loading(true))
            interactor.prolongTariff(prolongId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::showData, ::showErrorMessage)
                .also { disposables["prolong"] = it }
        }
    }

    /**
     * Actions metas expand or collapse banner features, BannerFeature metas dismiss a banner, and
     * any other meta is only logged.
     */
    private fun handleToggle(meta: TariffActionBtnItemMeta) {
        when (meta) {
            is TariffActionBtnItemMeta.Actions -> {
                updateFeatures(meta.isExpanded, meta.features)
            }
            is TariffActionBtnItemMeta.BannerFeature -> {
                dismissBannerFeature(meta.itemsCount, meta.optionSlug)
            }
            else -> {
                Timber.d("Meta{$meta} not handled")
            }
        }
    }

    private fun openUpdateApp() {
        postEvent(TariffRoute.UpdateApp())
    }

    /**
     * Saves the feature list when expanding and removes it when collapsing, then reloads the whole
     * list with an empty id. On failure, handleToggleError flips the header locally instead.
     */
    private fun updateFeatures(isExpand: Boolean, features: List<OnboardingFeatureData>) {
        if (!isExpand) {
            featureInteractor.removeCurrentBannerFeatureList()
        } else {
            featureInteractor.saveCurrentBannerFeatureList(features)
        }.andThen(interactor.loadTariffList(""))
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { loadTariffData -> showData(loadTariffData) },
                { throwable -> handleToggleError(throwable) }
            )
            .also { disposables["update_features"] = it }
    }

    /**
     * Records the option as not of interest and only on success removes the banner rows locally,
     * without a reload; failures are only logged.
     */
    private fun dismissBannerFeature(itemsCount: Int, optionSlug: String) {
        tariffBannerFeatureInteractor.saveNotInterestFeature(optionSlug)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { removeBannerItems(itemsCount) },
                ::logDismissError
            )
            .also { disposables["save_banner_features"] = it }
    }

    /**
     * Shows the refreshed list first, then the success popup built from the trial info.
     */
    private fun showTrialSuccess(pair: Pair<LoadTariffData, TariffAddTrialFeatureInfo>) {
        val loadTariffData = pair.first
        val trialInfo = pair.second
        showData(loadTariffData)
        postEvent(
            TariffRoute.ShowSuccessAddTrialFeaturePopup(
                trialInfo.title,
                trialInfo.description,
                trialInfo.buttonText,
                trialInfo.featureSlug
            )
        )
    }

    private fun logDismissError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Removes itemsCount rows starting at the first banner image item. For example, with that item
     * at index 4 and a count of 2, indices 4 and 5 go and later rows shift down by two. With no
     * banner image item, nothing changes and no state is emitted.
     */
    private fun removeBannerItems(itemsCount: Int) {
        val state = currentState()
        val items = state.items.orEmpty().toMutableList()
        val itemIndex = items.indexOfFirst { it is TariffBannerFeatureImageItem }
        if (itemIndex != -1) {
            items.subList(itemIndex, itemIndex + itemsCount).clear()
            // Every remaining info block gets the fallback bottom margin.
            items.forEachIndexed { index, adapterItem ->
                if (adapterItem is TariffInfoBlockItem) {
                    val infoBlockItem = adapterItem.copy(
                        bottomMargin = TARIFF_INFO_BLOCK_FALLBACK_MARGIN
                    )
                    items[index] = infoBlockItem
                }
            }
            // Removal shifts positions, so the tariff header index is recomputed (-1 when absent)
            // before the edit button is re-evaluated for position 0.
            tariffMeta = tariffMeta?.copy(headerIndex = items.indexOfFirst {
                it is TariffPackBlockItem
            })
            emitState(state.copy(showEditBtn = isPositionEditable(0), items = items))
        }
    }

    private fun openTrialFeatureSettings(slug: String) {
        // Only the slug store is handled: it refreshes the current user, then opens that user's
        // store. Loading spans the request, and other slugs are logged.
        val clientId = "store"
        when (slug) {
            clientId -> {
                userService.updateCurrentUser()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { postEvent(Loading(true)) }
                    .doAfterTerminate { postEvent(Loading(false)) }
                    .subscribe(
                        ::openStoreRoute,
                        ::showErrorMessage
                    )
                    .also { disposables += it }
            }
            else -> Timber.e("Can not open feature by slug=$slug")
        }
    }

    private fun handleBannerFeatureAction(
        actionType: TariffActionType,
        tariffId: String?,
        featureSlug: String,
        optionSlug: String
    ) {
        when (actionType) {
            TariffActionType.ADD_TRIAL_FEATURE -> {
                addTrialFeature(tariffId, featureSlug, optionSlug)
            }
            else -> {
                // остальные типы действий не поддержаны: предлагаем обновить приложение
                postEvent(TariffServiceEvent.ShowUpdateAppPopup())
            }
        }
    }

    /**
     * A null tariff id is logged and nothing is sent. Otherwise the feature is added and the list
     * refreshed, and both results go to showTrialSuccess, with Loading spanning the whole request.
     */
    private fun addTrialFeature(tariffId: String?, featureSlug: String, optionSlug: String) {
        if (tariffId != null) {
            interactor.addTrialFeature(tariffId, featureSlug, optionSlug)
                .flatMap { trialFeatureSingle(it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe(::showTrialSuccess, ::showErrorMessage)
                .also { disposables += it }
        } else {
            Timber.e("Can not add trial feature, tariffId is empty")
        }
    }

    /**
     * Refreshes with true, the same flag that refreshTariffs passes as isNeedClearBannerHash, and
     * keeps the trial info alongside the list.
     */
    private fun trialFeatureSingle(trialInfo: TariffAddTrialFeatureInfo) =
        interactor.refreshTariffList(true)
            .map { loadTariffData -> Pair(loadTariffData, trialInfo) }

    /**
     * Shows the list returned after cancelling; a failure replaces the content with the empty item
     * rather than posting a message.
     */
    private fun cancelTariff(tariffId: String) {
        interactor.cancelTariff(tariffId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate { postEvent(Loading(false)) }
            .subscribe(
                {
                    showData(it)
                },
                { throwable ->
                    showError(throwable)
                }
            )
            .also { disposables["cancel_tariff"] = it }
    }

    /**
     * Resolves the offer key to a URL and opens it like any offer link.
     */
    private fun openMultiOffer(key: String) {
        val url = multiOfferUrlDelegate.getOfferUrl(key)
        openOfferUrl(url)
    }

    /**
     * Undoes a failed toggle locally by flipping the banner header, and returns early with no
     * state, no items or no header. A collapsed header gets its toggleItems inserted after it. An
     * expanded header loses expandedItemsCount rows after it; for example, a header at 2 with a
     * count of 3 drops indices 3 to 5.
     */
    private fun handleToggleError(throwable: Throwable) {
        val currentState = statesProcessor.value ?: return

        Timber.e(throwable)
        val newItems = currentState.items?.toMutableList() ?: return
        val position = newItems.indexOfFirst { item -> item is TariffBannerHeaderItem }
        if (position == -1) {
            return
        }
        val currentItem = newItems[position] as TariffBannerHeaderItem
        val isExpanded = currentItem.isExpanded
        val newItem = currentItem.copy(isExpanded = !isExpanded)
        newItems[position] = newItem
        // Rows change only when the header has toggle items; otherwise only its expanded flag
        // flips.
        if (currentItem.hasToggleItems) {
            if (!isExpanded) {
                newItems.addAll(position + 1, currentItem.toggleItems)
            } else {
                newItems.subList(position + 1, position + 1 + currentItem.expandedItemsCount)
                    .clear()
            }
        }
        emitState(currentState.copy(items = newItems))
    }

    /**
     * Reads back what saveState wrote, under the same keys; a missing key yields null.
     */
    private fun restore(bundle: Bundle) {
        tariffMeta = if (bundle.containsKey("y_extra_key_tariff_meta")) {
            // TIRAMISU and later use the typed getParcelable overload; older releases use the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "y_extra_key_tariff_meta",
                    TariffPackItemMeta.Tariff::class.java
                )
            } else {
                bundle.getParcelable("y_extra_key_tariff_meta")
            }
        } else {
            null
        }

        createButtonMeta = if (bundle.containsKey("y_extra_key_tariff_create_meta")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "y_extra_key_tariff_create_meta",
                    TariffActionBtnItemMeta.Actions::class.java
                )
            } else {
                bundle.getParcelable("y_extra_key_tariff_create_meta")
            }
        } else {
            null
        }
    }

    /**
     * Only the tariff meta and the create button meta are kept; the view state and the init fields
     * are not.
     */
    private fun saveState(bundle: Bundle) {
        bundle.putParcelable("y_extra_key_tariff_meta", tariffMeta)
        bundle.putParcelable("y_extra_key_tariff_create_meta", createButtonMeta)
    }

    /**
     * Loading spans the whole wallet flow. The result either shows the refreshed list or posts
     * wallet route events.
     */
    private fun startWalletPayment(itemId: String, cost: Long, isTariffUpgrade: Boolean) {
        walletPaymentFlow(itemId, cost, isTariffUpgrade)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate { postEvent(Loading(false)) }
            .subscribe(
                ::showData,
                ::showErrorMessage
            )
            .also { disposables += it }
    }

    /**
     * Checks run in order and the first match wins. No wallet id routes to wallet creation.
     * Pending or absent requisites open the wallet without a forced top-up. Too few coins open it
     * with a forced top-up, for example 100 coins against a cost of 250. Otherwise it pays,
     * through the upgrade call when isTariffUpgrade is set.
     */
    private fun walletPaymentFlow(
        item_id: String,
        cost: Long,
        isTariffUpgrade: Boolean
    ) = interactor.getWalletPaymentType()
        .flatMap {
            when {
                it.walletId.isEmpty() -> walletCreationResult()
                it.isWalletRequisitesPending || it.isWalletRequisitesNone -> walletOpenSingle(false)
                it.walletCoins < cost -> walletOpenSingle(true)
                isTariffUpgrade -> payViaWalletUpgradeSingle(item_id, it.walletId)
                else -> payViaWalletSingle(item_id, it.walletId)
            }
        }

    /**
     * Wraps a route with no list data, so it fits the same LoadedTariffData result as a payment.
     */
    private fun walletOpenSingle(
        needForceFillUp: Boolean
    ) = Single.just(LoadedTariffData(
        data = null,
        routeEvents = listOf(TariffRoute.OpenWallet(needForceFillUp)))
    )

    /**
     * Pays, then refreshes the list with false and wraps it as data with no routes.
     */
    private fun payViaWalletSingle(
        itemId: String,
        walletId: String
    ) = interactor.payViaWallet(itemId, walletId)
        .andThen(interactor.refreshTariffList(false))
        .map { it.toLoadedResult() }

    private fun payViaWalletUpgradeSingle(
        itemId: String,
        walletId: String
    ) = interactor.payViaWalletUpgrade(itemId, walletId)
        .andThen(interactor.refreshTariffList(false))
        .map { it.toLoadedResult() }

    private fun walletCreationResult() = Single.just(LoadedTariffData(
        data = null,
        routeEvents = listOf(TariffRoute.CreateWallet()))
    )

    private fun LoadTariffData.toLoadedResult(): LoadedTariffData = LoadedTariffData(this)

    /**
     * For load failures: hides both buttons, drops the items and shows the empty item that the
     * factory builds for this error.
     */
    private fun showError(throwable: Throwable) {
        emitState(
            currentState().copy(
                showEditBtn = false,
                showCreateBtn = false,
                items = null,
                empty = emptyItemFactory.getEmptyItem(throwable)
            )
        )
    }

    private fun showInfoPopup(title: String, message: String?, link: String?) {
        postEvent(TariffServiceEvent.ShowInfoPopup(title, message, link))
    }

    /**
     * Clears tariffMeta, so editing stays unavailable until new data arrives. It then refreshes
     * the user and reloads the list, and after showing a success it scrolls to the top if there
     * are items.
     */
    private fun refreshTariffs(isNeedClearHash: Boolean) {
        postEvent(Loading(true))
        tariffMeta = null
        userService.updateCurrentUser()
            .flatMap { refreshAfterUser(isNeedClearHash, it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterSuccess { scrollToTopIfHasItems(it) }
            .subscribe(::showData) { showError(it) }
            .also { disposables["refresh"] = it }
    }

    private fun refreshAfterUser(isNeedClearBannerHash: Boolean, user: UserEntity): Single<LoadTariffData> {
        return interactor.refreshTariffList(isNeedClearBannerHash)
    }

    /**
     * Shows any list first, then posts each route event in order; wallet routes carry no list.
     */
    private fun showData(loadedData: LoadedTariffData) {
        loadedData.data?.let { showData(it) }
        loadedData.routeEvents.forEach {
            postEvent(it)
        }
    }

    /**
     * tariffMeta must be set before emitState because isPositionEditable reads it. The edit button
     * is computed for position 0, and Loading(false) is posted on every successful load.
     */
    private fun showData(data: LoadTariffData) {
        analyticsShowItems(data.items)
        postEvent(Loading(false))
        tariffMeta = data.tariffMeta
        createButtonMeta = data.createButtonInfo.meta

        emitState(
            currentState().copy(
                showEditBtn = isPositionEditable(0),
                showCreateBtn = data.createButtonInfo.isShow,
                titleCreateBtn = data.createButtonInfo.title,
                items = data.items,
                empty = null
            )
        )
    }

    /**
     * Reports each banner header with its action types, taken from its choices or else its single
     * action type, and reports each info block shown.
     */
    private fun analyticsShowItems(items: List<AdapterItem>) {
        items.forEach {
            if (it is TariffBannerHeaderItem) {
                val types = if (it.meta.choices.isNotEmpty()) {
                    it.meta.choices.map { choice -> choice.actionType }
                } else {
                    listOf(it.meta.actionType.value)
                }
                analyticDelegate.analyticShowTariffBanner(
                    it.meta.priceSetId,
                    types,
                    featureSource
                )
            }
            if (it is TariffInfoBlockItem) {
                infoBlockAnalytics.show(
                    InfoBlockScreen.TARIFF,
                    it.feature
                )
            }
        }
    }

    /**
     * For action failures: ends loading and posts an error event while keeping the current
     * content.
     */
    private fun showErrorMessage(throwable: Throwable) {
        postEvent(Loading(false))
        postEvent(Error(throwable))
    }

    /**
     * Falls back to a default state before the first emission.
     */
    private fun currentState() = statesProcessor.value
        ?: TariffViewState()

    //editable - false - не даем изменить тариф
    //tariffHeader == -1 - заголовка самого тарифа нет, не даем изменить
    private fun isPositionEditable(position: Int): Boolean {
        val tariffHeaderId = tariffMeta?.headerIndex ?: -1
        // Example: with the header at 3, positions 0 to 2 give false and positions from 3 on give
        // the tariff's isEditable.
        return if (tariffHeaderId == -1) {
            false
        } else if (position < tariffHeaderId) {
            false
        } else {
            tariffMeta?.isEditable == true
        }
    }

    /**
     * Pay web view actions: close and back leave the page, success refreshes the tariff and
     * leaves it; late and screen actions do nothing here.
     */
    override fun actionClose() = webViewInteractorImpl.back()

    override fun actionBack() = webViewInteractorImpl.back()

    override fun actionSuccess() = webViewInteractorImpl.successWebPay()

    override fun actionLate() {}

    override fun actionScreen(action: com.selmetec.youla.actions.Action?) {}

    /**
     * Result of the init chain; loadedData is null unless the show action was TARIFF_LIST.
     */
    private data class TariffInfoResult(
        val showAction: TariffInfoEntity.ShowAction,
        val onboardingData: Optional<OnboardingData>,
        val loadedData: LoadTariffData?
    )

    /**
     * Result of a wallet flow: optional list data to show and routes to post after it.
     */
    private data class LoadedTariffData(
        val data: LoadTariffData?,
        val routeEvents: List<RouteEvent> = listOf()
    )
}
