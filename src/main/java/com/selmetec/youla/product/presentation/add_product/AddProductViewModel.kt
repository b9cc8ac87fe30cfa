/*
 * Drives the add-product screen: `accept` routes each UI event to a handler that either updates
 * the view state or posts route and service events. The main path is `reloadStrategy`, which asks
 * the repository for a publish strategy for the chosen location and category, maps it into a new
 * state with `mapStrategyToState`, and merges in call settings before posting it. Every handler
 * reads and copies `currentState`, so each posted state is built from the last one. `Init` should
 * come first, because it is the only event that loads call settings from the user; later location
 * or category changes reuse the call settings already in the state.
 */
package com.selmetec.youla.product.presentation.add_product

import com.selmetec.youla.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.analitycs.AddProductAdditionPublishFlowAnalytics
import com.selmetec.youla.callssettings.add_product.AddProductCallSettings
import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapper
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.product.ProductPublishStrategyRepository
import com.selmetec.youla.product.domain.model.PublishStrategyEntity
import com.selmetec.youla.product.domain.model.PublishStrategySource
import com.selmetec.youla.product.domain.model.StrategyEntity
import com.selmetec.youla.product.presentation.add_product.mapper.PublishStrategyTariffInfoTextMapper
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.store.common.util.StoreTariffActionHandler
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.toSafeInt
import com.selmetec.youla.utils.rx.Optional
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class AddProductViewModel @Inject constructor(
	productPublishStrategyRepository: ProductPublishStrategyRepository,
	schedulersFactory: SchedulersFactory,
	resourceProvider: ResourceProvider,
	tariffInfoTextMapper: PublishStrategyTariffInfoTextMapper,
	costFormatter: CostFormatter,
	tariffActionHandler: StoreTariffActionHandler,
	additionPublishFlowAnalytics: AddProductAdditionPublishFlowAnalytics,
	callSettingsMapper: AddProductCallSettingsMapper,
	currentUserInfoProvider: CurrentUserInfoProvider,
) : BaseVm<AddProductViewState>() {

	private val strategyRepository = productPublishStrategyRepository
	private val schedulers = schedulersFactory
	private val resourceProvider = resourceProvider
	private val tariffInfoTextMapper = tariffInfoTextMapper
	private val costFormatter = costFormatter
	private val tariffActionHandler = tariffActionHandler
	private val publishFlowAnalytics = additionPublishFlowAnalytics
	private val callSettingsMapper = callSettingsMapper
	private val currentUserInfoProvider = currentUserInfoProvider

	private val lastCallSettings = AtomicReference<AddProductCallSettings?>(null)

	/**
	 * Before any state has been posted this builds a new default state on each read, so copies
	 * made from it start with only the default button text set.
	 */
	val currentState: AddProductViewState
		get() = viewStateProcessor.getValue() ?: defaultState()

	/**
	 * Location and category changes pass false, so they refetch only the strategy and keep the
	 * current call settings. A result that is not a `TariffLandingActivityResult` is cast to null
	 * and then ignored.
	 */
	override fun accept(event: UIEvent) {
		when (event) {
			is AddProductUiEvent.Init -> handleInit(event)
			is AddProductUiEvent.LocationChanged -> reloadStrategy(event.location, currentState.category, currentState.productId, false)
			is AddProductUiEvent.CategoryChanged -> reloadStrategy(currentState.location, event.category, currentState.productId, false)
			is AddProductUiEvent.SuccessPublish -> onPublishClicked(event.productEntity)
			is AddProductUiEvent.ExcessLimitAfterPublish -> handleExcessLimit(event.productEntity)
			is AddProductUiEvent.Click.DetailAboutTariff -> showAboutTariff()
			is AddProductUiEvent.Click.PublishInfo -> showPublishInfo()
			is AddProductUiEvent.Click.WaitPopupUnderstand -> handleTariffAction(event.actionType)
			is AddProductUiEvent.Click.CallSettings -> showCallSettings()
			is AddProductUiEvent.ReloadCallSettings -> reloadCallSettings()
			is BaseUiEvent.Result<*> -> handleTariffLandingResult(event.result as? TariffLandingActivityResult)
		}
	}

	private fun onPublishClicked(product: ProductEntity) {
		publishFlowAnalytics.clickPublishButton(product.id, currentState.strategy, currentState.tariffInfo)
	}

	/**
	 * Replaces the strategy part of the state for the given selection; `withCallSettings` decides
	 * whether call settings are fetched again or taken from the state.
	 */
	private fun reloadStrategy(
		location: ExtendedLocation?,
		category: Category?,
		productId: String?,
		withCallSettings: Boolean
	) {
		// A strategy is only requested once the deepest selected category has no further children
		val lastChildCategoryId =
			if (category?.lastChildCategory?.hasChilds == true) null
			else category?.lastCategoryWithChilds?.id.toSafeInt()
		// If the deepest selected category still has children, both ids are null. No request is
		// made then, so a category chosen only part of the way down the tree never loads a
		// strategy.
		val childCategoryId =
			if (category?.lastChildCategory?.hasChilds == true) null
			else category?.lastChildCategory?.childCategoryId.toSafeInt()

		// All three values are needed for the request. A null location, or a category selection
		// that is not finished, goes to the else branch.
		if (location != null && lastChildCategoryId != null && childCategoryId != null) {
			// `defer` delays the read of `currentState.callSettings` until the strategy has
			// arrived, so the value used is the one at that moment, not at call time.
			val callSettingsSingle = Single.defer { createCallSettingsSingle(withCallSettings) }
			// On success the posted state holds both the strategy and the call settings. On
			// failure only the loading flags are cleared, so the previous strategy, tariff info
			// and location stay on screen.
			disposables["key_reload_strategy"] = strategyRepository.getPublishStrategy(
				lastChildCategoryId,
				childCategoryId,
				location,
				productId,
				PublishStrategySource.EDIT
			)
				.mapStrategyToState(location, category, productId)
				.flatMap { state ->
					callSettingsSingle.map { callSettings -> state.copy(callSettings = callSettings) }
				}
				.subscribeOn(schedulers.work)
				.observeOn(schedulers.main)
				.doOnSubscribe { postViewState(currentState.copy(isLoading = true, isReloading = true)) }
				.subscribeBy(
					onSuccess = { state -> postViewState(state) },
					onError = { postViewState(currentState.copy(isLoading = false, isReloading = false)) }
				)
		} else {
			// Stores the new selection without asking for a strategy. The strategy and tariff info
			// from earlier requests are left as they were.
			postViewState(
				currentState.copy(
					location = location,
					category = category,
					isLoading = false,
					isReloading = false
				)
			)
		}
	}

	/**
	 * When fresh settings are not requested, this uses the ones already in the state. If there are
	 * none, it maps an empty user, the same input `loadCallSettings` falls back to when the user
	 * cannot be read.
	 */
	private fun createCallSettingsSingle(withCallSettings: Boolean): Single<AddProductCallSettings> {
		return if (withCallSettings) loadCallSettings()
		else Single.just(
			currentState.callSettings
				?: callSettingsMapper.map(Optional<UserEntity>(null))
		)
	}

	/**
	 * A landing info state opens the tariff landing at its url, and a popup info state shows its
	 * title and description. Any other info state does nothing.
	 */
	private fun showPublishInfo() {
		when (val infoState = currentState.infoState) {
			is AddProductViewState.InfoState.Text.Landing -> {
				postEvent(
					AddProductRouteEvent.ShowTariffLanding(
						isPaid = currentState.isPaid,
						buttonText = currentState.publishButtonText,
						url = infoState.url,
					)
				)
			}
			is AddProductViewState.InfoState.Text.Popup -> {
				postEvent(
					AddProductServiceEvent.ShowPublishFromTariffInfoPopup(
						title = infoState.popup.title,
						description = infoState.popup.description,
					)
				)
			}
			else -> Unit
		}
	}

	private fun showAboutTariff() {
		// Example: with a PUBLISH_LIST strategy and a tariff id of "42", this is null. With any
		// other strategy type, or with no tariff id, it is 1.
		val createTariff: Int? =
			if (currentState.strategy.type == StrategyEntity.Type.PUBLISH_LIST && currentState.tariffInfo?.id.isNotNullAndNotEmpty()) null
			else 1
		publishFlowAnalytics.clickAboutTariffCoast()
		postEvent(
			AddProductRouteEvent.ShowDetailAboutTariff(
				null,
				currentState.tariffInfo?.id,
				createTariff,
				"limits",
				currentState.strategy.isTrialTariffStrategy(),
				currentState.category?.lastCategoryWithChilds?.slug,
				currentState.location,
				null
			)
		)
	}

	private fun handleInit(event: AddProductUiEvent.Init) {
		publishFlowAnalytics.showPublishScreen()
		// `orEmpty` turns a missing product id into "" rather than null. This is the only caller
		// that passes true and so reads call settings from the current user.
		reloadStrategy(event.location, event.category, event.productId.orEmpty(), true)
	}

	private fun reloadCallSettings() {
		// Fetches the user's call settings again, keeps them in `lastCallSettings`, and writes
		// them into the state.
		disposables["key_load_call_settings"] = loadCallSettings()
			.subscribeOn(schedulers.work)
			.observeOn(schedulers.main)
			.subscribeBy { callSettings ->
				lastCallSettings.set(callSettings)
				postViewState(currentState.copy(callSettings = callSettings))
			}
	}

	private fun loadCallSettings(): Single<AddProductCallSettings> {
		// A failure to read the user becomes an empty Optional, so the mapper still produces
		// settings and this Single does not fail because of the user lookup.
		return currentUserInfoProvider.getUserSingle()
			.map { user -> Optional(user) }
			.onErrorReturn { Optional(null) }
			.map(callSettingsMapper::map)
	}

	private fun showCallSettings() {
		// Reads the user at once rather than through a Single. With no user, both phone and calls
		// settings are sent as null.
		val user = currentUserInfoProvider.getUser()
		postEvent(AddProductRouteEvent.ShowCallsSettings(user?.phone, user?.callsSettings))
	}

	private fun handleExcessLimit(product: ProductEntity) {
		// The snapshot is taken before the new state is posted, so the branch below uses the
		// strategy and tariff info from the state the user saw when publishing.
		val currentState = currentState

		// Stores the id of the product that hit the limit, with "" if it has none, so later
		// strategy reloads pass it to the repository.
		postViewState(currentState.copy(productId = product.id ?: ""))

		when (currentState.strategy.type) {
			StrategyEntity.Type.PUBLISH_LIST -> {
				postEvent(AddProductServiceEvent.ShowLimits(product))
			}
			StrategyEntity.Type.TARIFF_CREATE,
			StrategyEntity.Type.TARIFF_UPGRADE,
			StrategyEntity.Type.TRIAL_TARIFF_CREATE,
			StrategyEntity.Type.TRIAL_TARIFF_UPGRADE -> {
				postEvent(
					AddProductServiceEvent.AdditionLimitCreateOrUpgradeTariff(
						createTariffFlowInitData(product),
						product
					)
				)
			}
			// The waiting-payment popup is shown only when the tariff info has an inactive popup;
			// otherwise nothing happens.
			StrategyEntity.Type.TARIFF_INACTIVE -> {
				currentState.tariffInfo?.popupInactive?.let { popup ->
					postEvent(
						AddProductServiceEvent.ShowTariffWaitingPaymentPopup(
							popup.title,
							popup.description,
							popup.action
						)
					)
				}
			}
			else -> Unit
		}
	}

	/**
	 * Builds the data the tariff create or upgrade flow needs from the current tariff info and the
	 * product. A missing tariff id becomes "", and a missing payment description becomes "".
	 */
	private fun createTariffFlowInitData(product: ProductEntity): TariffFlowInitData {
		val additionLiteFlowData = AdditionLiteFlowData(
			currentState.tariffInfo?.id ?: "",
			product.id,
			"limits",
			null,
			null,
			null,
			"",
			0L,
			currentState.tariffInfo?.cardId,
		)
		val popupSupportData = PaidPopupSupportData(
			costFormatter.priceFormatter.format(product.price, product.priceText),
			product.name,
			product.firstImgUrl
		)
		return TariffFlowInitData()
			.withIsTrial(currentState.strategy.isTrialTariffStrategy())
			.withAdditionLiteFlowData(additionLiteFlowData)
			.withProductId(product.id)
			.withPopupSupportData(popupSupportData)
			.withPaymentSelectionDescription(currentState.tariffInfo?.paymentSelectionDescription ?: "")
			.withPaymentBtn(currentState.publishButtonText)
	}

	private fun handleTariffLandingResult(result: TariffLandingActivityResult?) {
		// Publishing is started again only when the landing result has `isNeedPublish` set to
		// true; a null result or false does nothing.
		if (result?.isNeedPublish == true) {
			postEvent(AddProductServiceEvent.Publish())
		}
	}

	private fun handleTariffAction(actionType: TariffActionType) {
		// Passes this view model to the handler twice, once in each of its two parameters.
		tariffActionHandler.handle(this, this, actionType)
	}

	private fun Single<PublishStrategyEntity>.mapStrategyToState(
		location: ExtendedLocation?,
		category: Category?,
		productId: String?,
	): Single<AddProductViewState> {
		// Runs on the work scheduler and copies whatever `currentState` holds at that moment. The
		// click callbacks below read `currentState` only when they are called, so they use the
		// state at click time.
		return map { strategy ->
			currentState.copy(
				location = location,
				category = category,
				strategy = strategy.strategy,
				tariffInfo = strategy.tariffInfo,
				isLoading = false,
				isReloading = false,
				infoState = tariffInfoTextMapper.map(strategy.info, category?.lastCategoryWithChilds?.id, strategy.tariffInfo?.id) {
					publishFlowAnalytics.clickDetailAboutTariff()
					postEvent(
						AddProductRouteEvent.ShowTariffLanding(
							isPaid = currentState.isPaid,
							buttonText = currentState.publishButtonText,
							url = it,
						)
					)
				},
				tariffInfoText = tariffInfoTextMapper.map(strategy.tariffInfo) {
					// Links in the tariff info text open in a web view.
					postEvent(AddProductRouteEvent.WebView(it, null))
				},
				productId = productId,
				info = strategy.info
			)
		}
	}

	private fun defaultState(): AddProductViewState {
		return AddProductViewState(
			defaultButtonText = resourceProvider.getString(R.string.publish)
		)
	}
}
