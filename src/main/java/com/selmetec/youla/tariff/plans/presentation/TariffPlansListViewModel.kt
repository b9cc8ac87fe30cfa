/*
 * Drives the tariff plan list screen. On Init it loads plans through the interactor and maps them
 * into a view state, and clicks re-map that state for the selected plan or open the features and
 * web screens. Payment actions go to TariffActionHandler with an ActionInput built from the
 * current plan. A successful CreateTariffActivityResult reloads tariff info and then shows a popup
 * or routes on. Each handler gets a snapshot from currentViewState(), work runs on the work
 * scheduler and results come back on main, and most subscriptions are stored in disposables under
 * a string key.
 */
package com.selmetec.youla.tariff.plans.presentation

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository
import com.selmetec.youla.tariff.domain.mappers.toFeatureEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.models.domain.action.ActionControllerUIEvent
import com.selmetec.youla.tariff.models.domain.action.ActionInput
import com.selmetec.youla.tariff.models.domain.action.TariffActionController
import com.selmetec.youla.tariff.models.domain.action.TariffActionHandler
import com.selmetec.youla.tariff.models.domain.action.VmTariffActionController
import com.selmetec.youla.tariff.plans.domain.interactor.TariffPlanInteractor
import com.selmetec.youla.tariff.plans.domain.model.TariffPlanEntity
import com.selmetec.youla.tariff.plans.domain.model.TariffPlansEntity
import com.selmetec.youla.tariff.plans.presentation.mapper.TariffPlansListViewStateMapper
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanRouteEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanServiceEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import com.selmetec.youla.tariff.presentation.action.CreateTariffActivityResult
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesData
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class TariffPlansListViewModel @Inject constructor(
	private val schedulersFactory: SchedulersFactory,
	private val viewStateMapper: TariffPlansListViewStateMapper,
	private val tariffPlanInteractor: TariffPlanInteractor,
	private val tariffActionActionHandler: TariffActionHandler,
	private val tariffInfoRepository: TariffInfoRepository,
	private val resourceProvider: ResourceProvider,
	private val costFormatter: CostFormatter
) : BaseVm<TariffPlansListViewState>() {

	/**
	 * Anonymous controller that connects handler callbacks to this view model: the loading
	 * callbacks toggle isLoading on the latest state, and a cancelled defer posts
	 * TariffDeferCanceled and then a Back route, after the base behaviour runs.
	 */
	private val actionController: TariffActionController = object : VmTariffActionController(this) {

		override fun showLoading() {
			this@TariffPlansListViewModel.postViewState(currentViewState().copy(isLoading = true))
		}

		override fun hideLoading() {
			this@TariffPlansListViewModel.postViewState(currentViewState().copy(isLoading = false))
		}

		override fun canceledTariffDefer(popup: TariffActionEntity.PopupEntity?) {
			super.canceledTariffDefer(popup)
			this@TariffPlansListViewModel.postEvent(TariffPlanServiceEvent.TariffDeferCanceled())
			this@TariffPlansListViewModel.postEvent(BaseRouteEvent.Back())
		}

	}

	init {
		// Registered in init so the handler already has a controller before any accept call can
		// reach handleAction; onCleared calls clearAll on the same handler.
		tariffActionActionHandler.setTariffActionController(actionController)
	}

	/**
	 * Every branch that takes a state reads currentViewState() once at dispatch, so the handler
	 * works on the state as it was when the event arrived.
	 */
	override fun accept(event: UIEvent) {
		when (event) {
			is BaseUiEvent.Init -> loadTariffPlans()
			is TariffPlanUIEvent.Click.TariffPlan -> onPlanClick(event, currentViewState())
			is TariffPlanUIEvent.Click.FeatureAvailability -> loadFeatureAvailability(event, currentViewState())
			is TariffPlanUIEvent.Click.ActionButton -> performAction(currentViewState())
			is TariffPlanUIEvent.SuccessPopupClosed,
			is TariffPlanUIEvent.PopupClosed -> routeToTariffInfo()
			is ActionControllerUIEvent.Click.PopupConfirm -> confirmPopupAction(event, currentViewState())
			is TariffPlanUIEvent.Click.TariffPlanFeature -> onPlanFeatureClick(event, currentViewState())
			is TariffPlanUIEvent.Click.Offer -> postEvent(TariffPlanRouteEvent.WebView(event.url))
			is BaseUiEvent.Result<*> -> handleTariffResult(event, currentViewState())
		}
	}

	private fun performAction(currentState: TariffPlansListViewState) {
		// Does nothing when the state has no action, or when buildActionInput returns null because
		// no plan is current.
		currentState.action?.let {
			val actionInput: ActionInput? = buildActionInput(currentState)
			if (actionInput != null) {
				tariffActionActionHandler.handleAction(it, actionInput)
			}
		}
	}

	private fun confirmPopupAction(
		event: ActionControllerUIEvent.Click.PopupConfirm,
		currentState: TariffPlansListViewState
	) {
		// The popup path uses the action carried by the event rather than currentState.action, and
		// passes true as the extra argument that performAction omits.
		val actionInput: ActionInput = buildActionInput(currentState) ?: return
		tariffActionActionHandler.handleAction(event.action, actionInput, true)
	}

	/**
	 * The button text puts the formatted payment price into vas_pay_btn_text, so a plan with
	 * paymentPrice 300 passes the formatter's string for 300 as the format argument.
	 */
	private fun buildActionInput(currentState: TariffPlansListViewState): ActionInput? {
		val currentPlan: TariffPlanEntity = currentState.currentPlan ?: return null
		val formattedPrice: String = costFormatter.priceFormatter.format(currentPlan.paymentPrice, false)
		val actionText: String = resourceProvider.getString(R.string.vas_pay_btn_text, formattedPrice)
		return ActionInput.TariffPlan(
			currentPlan.planId,
			currentPlan.paymentPrice,
			actionText
		)
	}

	private fun currentViewState(): TariffPlansListViewState {
		// Falls back to a default state while the processor has no value yet, so early events and
		// errors still have something to copy.
		return viewStateProcessor.value ?: TariffPlansListViewState()
	}

	/**
	 * Returns the names of plans that contain the slug; for plans A(x, y) and B(y), slug y gives
	 * [A, B] and slug x gives [A].
	 */
	private fun filterPlansByFeature(plans: List<TariffPlanEntity>, slug: String): List<String> {
		return plans
			.filter { plan -> plan.features.any { feature -> slug == feature.slug } }
			.map { plan -> plan.name }
	}

	private fun handleTariffResult(
		event: BaseUiEvent.Result<*>,
		currentState: TariffPlansListViewState
	) {
		// Ignores results of any other type and unsuccessful ones.
		val result = event.result as? CreateTariffActivityResult
		if (result != null && result.isSuccess) {
			tariffInfoRepository.loadTariffInfo()
				.subscribeOn(schedulersFactory.work)
				.observeOn(schedulersFactory.main)
				.doOnSubscribe { postViewState(currentState.copy(isLoading = true)) }
				.doAfterTerminate { postViewState(currentState.copy(isLoading = false)) }
				.subscribe(
					{
						val popup = currentState.currentPlan?.action?.succesPopup
						// The popup comes from the current plan's action. With no popup it routes
						// to tariff info, a deferred result shows it as ShowPopup, and otherwise
						// it is shown as ShowSuccess. SuccessResult follows in all three cases.
						when {
							popup == null -> routeToTariffInfo()
							result.isDefer -> postEvent(TariffPlanServiceEvent.ShowPopup(popup))
							else -> postEvent(TariffPlanServiceEvent.ShowSuccess(popup))
						}
						postEvent(TariffPlanServiceEvent.SuccessResult())
					},
					::postError
				)
				.also { disposables.set("load_tariff_info", it) }
		}
	}

	private fun loadFeatureAvailability(
		event: TariffPlanUIEvent.Click.FeatureAvailability,
		currentState: TariffPlansListViewState
	) {
		// doAfterSuccess runs after the subscriber's postViewState, so the plan list scrolls only
		// once the new selection has been posted.
		selectPlanPositionSingle(currentState, event.planPosition)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doAfterSuccess { postEvent(TariffPlanServiceEvent.ScrollPlansToPosition(event.planPosition)) }
			.subscribe(
				::postViewState,
				::postError
			)
			.also { disposables.set("availability_click", it) }
	}

	private fun loadTariffPlans() {
		// The mapper receives the current state as its base. Loading is switched on at subscribe
		// time, and errors clear it again through postError.
		tariffPlanInteractor.getTariffPlans()
			.map { plans: TariffPlansEntity ->
				viewStateMapper.map(plans, currentViewState())
			}
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { postViewState(currentViewState().copy(isLoading = true)) }
			.subscribe(
				::postViewState,
				::postError
			)
			.also { disposables.plusAssign(it) }
	}

	private fun onPlanClick(
		event: TariffPlanUIEvent.Click.TariffPlan,
		currentState: TariffPlansListViewState
	) {
		// After a new plan is selected, the features list is scrolled back to its first item.
		selectPlanPositionSingle(currentState, event.position)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doAfterSuccess { postEvent(TariffPlanServiceEvent.ScrollFeaturesToPosition(0)) }
			.subscribe(
				::postViewState,
				::postError
			)
			.also { disposables.set("plan_click", it) }
	}

	private fun onPlanFeatureClick(
		event: TariffPlanUIEvent.Click.TariffPlanFeature,
		currentState: TariffPlansListViewState
	) {
		Single.fromCallable {
			// A missing entity or feature list yields an empty list. Otherwise each feature is
			// converted together with the names of the plans that offer it.
			currentState.entity?.let { entity ->
				entity.features?.map { feature ->
					feature.toFeatureEntity(filterPlansByFeature(entity.tariffPlans, feature.slug))
				}
			} ?: emptyList()
		}
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSuccess {
				postEvent(TariffPlanRouteEvent.TariffFeatures(
					TariffFeaturesData(
						it ?: emptyList(),
						event.selectedSlug
					)
				))
			}
			.subscribe()
			.also { disposables.set("create_features_data", it) }
	}

	private fun routeToTariffInfo() {
		postEvent(TariffPlanRouteEvent.TariffInfo())
	}

	/**
	 * Turns loading off, supplies the accent back icon when the state has no navigation icon, then
	 * emits an Error event and logs the throwable at debug level.
	 */
	internal fun postError(th: Throwable) {
		val state = currentViewState()
		postViewState(
			state.copy(
				isLoading = false,
				navigationIconResId = currentViewState().navigationIconResId
					?: com.selmetec.youla.base.design_resources.R.drawable.ic_back_24_accent
			)
		)
		postEvent(Error(th))
		Timber.d(th)
	}

	/**
	 * Re-maps only when the position actually changes and an entity is loaded. For example, with
	 * position 1 selected, clicking 1 returns the same state, while clicking 2 maps the entity
	 * with selectedPlanPosition = 2. A null position is allowed and compared like any other value.
	 */
	private fun selectPlanPositionSingle(
		currentState: TariffPlansListViewState,
		selectedPlanPosition: Int?
	): Single<TariffPlansListViewState> {
		return Single.fromCallable {
			if (currentState.selectedPlanPosition != selectedPlanPosition) {
				if (currentState.entity != null) {
					return@fromCallable viewStateMapper.map(
						currentState.entity,
						currentState.copy(
							selectedPlanPosition = selectedPlanPosition
						)
					)
				} else {
					return@fromCallable currentState
				}
			}

			return@fromCallable currentState
		}
	}

	override fun onCleared() {
		super.onCleared()
		// Releases the handler after the base cleanup, pairing with the registration done in init.
		tariffActionActionHandler.clearAll()
	}


}
