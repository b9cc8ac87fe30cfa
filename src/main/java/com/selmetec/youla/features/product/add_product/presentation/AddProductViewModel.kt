/*
 * Drives the add-product publish screen by turning UI events into view-state updates and route or
 * service events. On init, or when location or category changes, it asks the publish-strategy
 * repository for a strategy, merges it with call settings built from the current user, and posts
 * the resulting state. Every handler reads the latest state through currentState and posts a
 * modified copy. When a publish exceeds the limit, the strategy type chosen earlier decides
 * whether limits, a tariff create-or-upgrade flow or an inactive-tariff popup follows. Rx
 * subscriptions are stored in disposables under fixed keys.
 */
package com.selmetec.youla.features.product.add_product.presentation

import com.selmetec.youla.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.toSafeInt
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettings
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapper
import com.selmetec.youla.features.product.add_product.domain.AddProductAdditionPublishFlowAnalytics
import com.selmetec.youla.features.product.add_product.domain.ProductPublishStrategyRepository
import com.selmetec.youla.features.product.add_product.presentation.mapper.PublishStrategyTariffInfoTextMapper
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.TariffLandingActivityResult
import com.selmetec.youla.features.product.details.domain.model.PublishStrategyEntity
import com.selmetec.youla.features.product.details.domain.model.PublishStrategySource
import com.selmetec.youla.features.product.details.domain.model.StrategyEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.util.StoreTariffActionHandler
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class AddProductViewModel @Inject constructor(
    private val productPublishStrategyRepository: ProductPublishStrategyRepository,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val tariffInfoTextMapper: PublishStrategyTariffInfoTextMapper,
    private val costFormatter: CostFormatter,
    private val tariffActionHandler: StoreTariffActionHandler,
    private val additionPublishFlowAnalytics: AddProductAdditionPublishFlowAnalytics,
    private val callSettingsMapper: AddProductCallSettingsMapper,
	private val currentUserInfoProvider: CurrentUserInfoProvider
) : BaseVm<AddProductViewState>() {

    /**
     * Written by reloadCallSettings with each freshly loaded settings value.
     */
    private val callSettingsRef = AtomicReference<AddProductCallSettings?>(null)

    /**
     * Returns the last posted state, or a newly built default when nothing has been posted yet. A
     * copy made from that default only persists once it is posted.
     */
    val currentState: AddProductViewState
        get() = viewStateProcessor.value ?: createDefaultState()

    /**
     * Location and category changes keep the other value and the productId from the current state,
     * and reuse the existing call settings. A result that is not a TariffLandingActivityResult
     * becomes null and is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is AddProductUiEvent.Init -> handleInit(event)
            is AddProductUiEvent.LocationChanged -> loadStrategy(event.location, currentState.category, currentState.productId)
            is AddProductUiEvent.CategoryChanged -> loadStrategy(currentState.location, event.category, currentState.productId)
            is AddProductUiEvent.SuccessPublish -> onSuccessPublish(event.productEntity)
            is AddProductUiEvent.ExcessLimitAfterPublish -> handleExcessLimit(event.productEntity)
            is AddProductUiEvent.Click.DetailAboutTariff -> onDetailAboutTariffClick()
            is AddProductUiEvent.Click.PublishInfo -> onPublishInfoClick()
            is AddProductUiEvent.Click.WaitPopupUnderstand -> handleTariffActionClick(event.actionType)
            is AddProductUiEvent.Click.CallSettings -> showCallsSettings()
            is AddProductUiEvent.ReloadCallSettings -> reloadCallSettings()
            is BaseUiEvent.Result<*> -> handleTariffLandingResult(event.result as? TariffLandingActivityResult)
        }
    }

    private fun createDefaultState(): AddProductViewState = AddProductViewState(defaultButtonText = resourceProvider.getString(R.string.publish))

    /**
     * With withCallSettings true, call settings are fetched from the user provider. Otherwise the
     * current state's settings are reused. For example, a category whose last child has no
     * children and whose ids are "12" and "345" passes both ids to the repository.
     */
    private fun loadStrategy(location: ExtendedLocation?, category: Category?, productId: String, withCallSettings: Boolean = false) {
        // Если у последней выбранной категории ещё есть дочерние, стратегию не запрашиваем.
        val (lastCatId, lastChildCatId) = if (category != null && category.lastChildCategory?.hasChilds == true) {
            // The null pair makes the check below fail, so the screen only stores location and
            // category and falls through to the call-settings-only branch.
            null to null
        } else {
            category?.lastCategoryWithChilds?.id.toSafeInt() to
                category?.lastChildCategory?.id.toSafeInt()
        }

        // Deferred so that currentState is read when the chain subscribes to this Single, not when
        // loadStrategy is called.
        val callSetting = Single.defer {
            when (withCallSettings) {
                true -> loadCallSettings()
                else -> {
                    val mainThreadSettings = currentState.callSettings
                    // When no settings exist yet, the mapper builds them from an empty user.
                    Single.just(mainThreadSettings ?: callSettingsMapper.map(Optional(null)))
                }
            }
        }

        // A strategy is requested only when a location and both category ids are present. The
        // productId may be empty.
        if (location != null && lastCatId != null && lastChildCatId != null) {
            val disposable = productPublishStrategyRepository.getPublishStrategy(lastCatId, lastChildCatId, location, productId, PublishStrategySource.EDIT)
                .mapPublishStrategy(location, category, productId)
                .flatMap { viewState ->
                    callSetting.map { viewState.copy(callSettings = it) }
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    // Sets the loading flags when the request is subscribed. On error, only these
                    // flags are cleared, and location and category stay as they were before.
                    postViewState(currentState.copy(isLoading = true, isButtonLoading = true))
                }
                .subscribeBy(
                    onError = { postViewState(currentState.copy(isLoading = false, isButtonLoading = false)) },
                    onSuccess = { postViewState(it) }
                )

            // Both branches use the same key, so a strategy load and a plain call-settings load
            // share one slot.
            disposables.set(DISPOSABLE_KEY_RELOAD_STRATEGY, disposable)
            return
        }

        // Location and category are posted at once. The loading flags are cleared only in the
        // second post, after the call settings arrive.
        postViewState(currentState.copy(location = location, category = category))
        val disposable = callSetting
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { callSettings ->
                postViewState(
                    currentState.copy(
                        location = location,
                        category = category,
                        isLoading = false,
                        isButtonLoading = false,
                        callSettings = callSettings,
                    )
                )
            }

        disposables.set(DISPOSABLE_KEY_RELOAD_STRATEGY, disposable)
    }

    /**
     * Always fetches the user again, ignoring any settings already in the state.
     */
    private fun reloadCallSettings() {
        val callSettingsDisposable = loadCallSettings()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribeBy {
                callSettingsRef.set(it)
                postViewState(currentState.copy(callSettings = it))
            }

        disposables.set(DISPOSABLE_KEY_LOAD_CALL_SETTINGS, callSettingsDisposable)
    }

    /**
     * A failed user lookup becomes an empty Optional, so this Single never fails on the user
     * lookup, and the mapper receives either the user or nothing.
     */
    private fun loadCallSettings(): Single<AddProductCallSettings> =
        currentUserInfoProvider
            .getUserSingle()
            .map(::Optional)
            .onErrorReturn { Optional(null) }
            .map { callSettingsMapper.map(it) }

    /**
     * Builds the state from currentState at the moment the strategy arrives, which keeps fields
     * the strategy does not set, such as callSettings. The click lambdas passed to the mapper read
     * currentState when they run, so the landing gets the paid flag and button text current at
     * click time.
     */
    private fun Single<PublishStrategyEntity>.mapPublishStrategy(
        location: ExtendedLocation?,
        category: Category?,
        productId: String
    ): Single<AddProductViewState> =
        map { strategyEntity ->
            currentState.copy(
                location = location,
                category = category,
                isLoading = false,
                isButtonLoading = false,
                strategy = strategyEntity.strategy,
                tariffInfo = strategyEntity.tariffInfo,
                infoState = tariffInfoTextMapper.map(
                    info = strategyEntity.info,
                    categoryId = category?.lastCategoryWithChilds?.id,
                    tariffId = strategyEntity.tariffInfo?.id,
                    consumer = {
                        additionPublishFlowAnalytics.clickDetailAboutTariff()
                        postEvent(
                            AddProductRouteEvent.ShowTariffLanding(
                                isPaid = currentState.isPaid,
                                buttonText = currentState.publishButtonText,
                                url = it!!
                            )
                        )
                    }
                ),
                offerText = tariffInfoTextMapper.map(strategyEntity.tariffInfo) { postEvent(AddProductRouteEvent.WebView(it!!, null)) },
                productId = productId,
                info = strategyEntity.info
            )
        }

    /**
     * Only Landing and Popup info states react. Any other info state makes the click do nothing.
     */
    private fun onPublishInfoClick() {
        val infoState = currentState.infoState
        when (infoState) {
            is AddProductViewState.InfoState.Text.Landing -> {
                postEvent(
                    AddProductRouteEvent.ShowTariffLanding(
                        isPaid = currentState.isPaid,
                        buttonText = currentState.publishButtonText,
                        url = infoState.url
                    )
                )
            }
            is AddProductViewState.InfoState.Text.Popup -> {
                postEvent(
                    AddProductServiceEvent.ShowPublishFromTariffInfoPopup(
                        title = infoState.popup.title,
                        description = infoState.popup.description
                    )
                )
            }
            else -> Unit
        }
    }

    private fun onDetailAboutTariffClick() {
        // Null only for a PUBLISH_LIST strategy with a non-empty tariff id. A TARIFF_CREATE
        // strategy, for example, gets 1 whatever its tariff id is.
        val showPopup: Int? = if (currentState.strategy.type == StrategyEntity.Type.PUBLISH_LIST &&
            currentState.tariffInfo?.id.isNotNullAndNotEmpty()
        ) null else 1

        // The analytics call is sent before the route event.
        additionPublishFlowAnalytics.clickAboutTariffCoast()
        postEvent(
            AddProductRouteEvent.ShowDetailAboutTariff(
                null,
                tariffId = currentState.tariffInfo?.id,
                addSize = showPopup,
                alias = "limits",
                isTrial = currentState.strategy.isTrialTariffStrategy(),
                categorySlugId = currentState.category?.lastCategoryWithChilds?.slug,
                location = currentState.location,
                null
            )
        )
    }

    /**
     * Only reports analytics with the published id and the strategy and tariff current at that
     * moment. State and navigation are unchanged.
     */
    private fun onSuccessPublish(productEntity: ProductEntity) {
        additionPublishFlowAnalytics.clickPublishButton(productEntity.id, currentState.strategy, currentState.tariffInfo)
    }

    private fun handleInit(event: AddProductUiEvent.Init) {
        additionPublishFlowAnalytics.showPublishScreen()
        // A null productId becomes an empty string. Passing true fetches call settings fresh,
        // unlike later location or category changes.
        loadStrategy(event.location, event.category, event.productId.orEmpty(), true)
    }

    private fun handleExcessLimit(product: ProductEntity) {
        // The returned product id is stored before branching. A null id becomes an empty string.
        postViewState(currentState.copy(productId = product.id.orEmpty()))

        // The branch uses the strategy from the last posted state. If no strategy has loaded, that
        // is the default state's strategy.
        when (currentState.strategy.type) {
            StrategyEntity.Type.PUBLISH_LIST -> postEvent(AddProductServiceEvent.ShowLimits(product))

            StrategyEntity.Type.TARIFF_CREATE,
            StrategyEntity.Type.TRIAL_TARIFF_UPGRADE,
            StrategyEntity.Type.TRIAL_TARIFF_CREATE,
            StrategyEntity.Type.TARIFF_UPGRADE -> {
                postEvent(AddProductServiceEvent.AdditionLimitCreateOrUpgradeTariff(buildTariffFlowInitData(product), product))
            }

            StrategyEntity.Type.TARIFF_INACTIVE -> {
                // Nothing is shown when the tariff info or its inactive popup is missing.
                currentState.tariffInfo?.popupInactive?.let {
                    postEvent(
                        AddProductServiceEvent.ShowTariffWaitingPaymentPopup(
                            title = it.title,
                            description = it.description,
                            actionType = it.action
                        )
                    )
                }
            }
        }
    }

    /**
     * A missing tariff id becomes an empty string. The popup data shows the product's formatted
     * price as its title and the product name as its message.
     */
    private fun buildTariffFlowInitData(product: ProductEntity): TariffFlowInitData {
        val data =
            AdditionLiteFlowData(
                currentState.tariffInfo?.id.orEmpty(),
                product.id,
                "limits",
                null,
                null,
                null,
                "",
                0L,
                currentState.tariffInfo?.cardId
            )
        // The formatter receives both the numeric price and the price text.
        val paidPopupSupportData = PaidPopupSupportData(
            title = costFormatter.priceFormatter.format(product.price, product.priceText),
            message = product.name,
            imageUrl = product.firstImgUrl
        )
        // The trial flag and the payment button text come from the current state, not from the
        // product.
        return TariffFlowInitData()
            .withIsTrial(currentState.strategy.isTrialTariffStrategy())
            .withAdditionLiteFlowData(data)
            .withProductId(product.id)
            .withPopupSupportData(paidPopupSupportData)
            .withPaymentSelectionDescription(currentState.tariffInfo?.paymentSelectionDescription.orEmpty())
            .withPaymentBtn(currentState.publishButtonText)
    }

    private fun handleTariffActionClick(actionType: TariffActionType) {
        // The view model is passed as both arguments to the shared store tariff handler.
        tariffActionHandler.handle(this, this, actionType)
    }

    private fun showCallsSettings() {
        // Reads the user synchronously. Without a user, both the phone and the settings are null.
        val userInfo = currentUserInfoProvider.getUser()
        postEvent(AddProductRouteEvent.ShowCallsSettings(phone = userInfo?.phone, userInfo?.callsSettings))
    }

    private fun handleTariffLandingResult(result: TariffLandingActivityResult?) {
        // Publishing is requested only when the landing result explicitly asks for it. A null
        // result does nothing.
        if (result?.isNeedPublish == true) {
            postEvent(AddProductServiceEvent.Publish())
        }
    }

    companion object {
        /**
         * Shared by both loadStrategy branches.
         */
        private const val DISPOSABLE_KEY_RELOAD_STRATEGY = "key_reload_strategy"
        /**
         * Used only by reloadCallSettings.
         */
        private const val DISPOSABLE_KEY_LOAD_CALL_SETTINGS = "key_load_call_settings"
    }
}
