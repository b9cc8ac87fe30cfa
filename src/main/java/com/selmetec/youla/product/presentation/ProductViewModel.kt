/*
 * Turns the product page's Store states into view states and routes the page's UI events,
 * favorites, purchase flow and product loading. Each state from `store.states` is saved in
 * `productState` under `stateLock`. If the product is not loaded yet, a Loading state is posted.
 * Once it is loaded, adapter items are built on the work scheduler and handed to
 * `acceptLoadedState`. UI events come in through `accept`. Some are handled here, and others go to
 * the tooltip, recommended-groups and portfolio view models, whose events and view states feed
 * back through `updateUi` into the Store. Most product data is read live through
 * `productPageManager`. Keyed disposables track subscriptions that must be replaced or checked
 * later. The expected lifecycle is Start, which subscribes favorites and product changes, then
 * Stop, which clears the favorites subscription, then Destroy, which clears everything.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.LoginAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.activities.product.ProductPageManager
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.analitycs.BuyerAnalytics
import com.selmetec.youla.analitycs.FavoriteAnalytics
import com.selmetec.youla.analitycs.ProductPageAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.analitycs.helper.CashbackAnalytics
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.dome.models.SuspectAction
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.loader.ProductDatabaseHelper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.AnalyticsIdsBox
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.product.Attribute
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.network.YError
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.payment.ProductPaymentManager
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewState
import com.selmetec.youla.product.ProductRouteEvent
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.product.domain.ProductServiceEvent
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.product.recommendedgroup.RecommendedGroupsViewModel
import com.selmetec.youla.promocodes.domain.PromocodesData
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupsServiceEvent
import com.selmetec.youla.recommendedgroup.presentation.event.RecommendedGroupUIEvent
import com.selmetec.youla.store.common.util.StoreTariffActionHandler
import com.selmetec.youla.suspectAction.RequiredVerifyType
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.utils.AddToFavoriteInteractor
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.utils.ProductCardPriceBuilder
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.dynamic.DynamicItemCreator
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.vm.ProductTooltipViewModel
import errors.PaymentErrors
import selletor.reduktor.core.Actions
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Activity-scoped, so one instance serves one product screen. The two flowables at the end of the
 * constructor are only subscribed in `init` and are not kept as fields.
 */
@ActivityScope
class ProductViewModel @Inject constructor(
    private val priceBuilder: ProductCardPriceBuilder,
    private val actions: Actions<ProductAction>,
    private val activityWatcher: ActivityWatcher,
    private val addToFavoriteInteractor: AddToFavoriteInteractor,
    private val cashbackAnalytics: CashbackAnalytics,
    private val dynamicItemCreator: DynamicItemCreator,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val favoriteManager: FavoriteManager,
    private val portfolioViewModel: PortfolioProductViewModel,
    private val adapterItemsFactory: ProductAdapterItemsFactory,
    private val productDatabaseHelper: ProductDatabaseHelper,
    private val productPageAnalytics: ProductPageAnalytics,
    private val productPageManager: ProductPageManager,
    private val tooltipViewModel: ProductTooltipViewModel,
    private val userSuspectCheckInteractor: ProductUserSuspectCheckInteractor,
    private val webViewChecker: ProductWebViewChecker,
    private val recommendedGroupsViewModel: RecommendedGroupsViewModel,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val store: Store<ProductAction, ProductState>,
    private val authStatusProvider: AuthStatusProvider,
    private val yRequestManager: YRequestManager,
    private val tariffActionHandler: StoreTariffActionHandler,
    private val buyerAnalytics: BuyerAnalytics,
    productRouterActionsFlowable: Flowable<ProductRouterAction>,
    productViewActionsFlowable: Flowable<ProductViewAction>
) : BaseVm<ProductViewState>() {
    // Latest Store state. It is written by the `store.states` subscriber and read by
    // `selectedPromocode`, both inside `stateLock`, because the two may run on different threads.
    // It stays null until the first state arrives.
    private var productState: ProductState? = null
    private val stateLock = Any()

    // While a disposable is stored under `loadedStateKey`, an item rebuild is in flight. The Store
    // subscriber checks this to decide whether an unchanged state must be rebuilt again.
    // `renderLoadedState` clears the key once its Single terminates.
    private val loadedStateKey by uniqueLazyKey()
    private val favoritesKey by uniqueLazyKey()
    private val productChangesKey by uniqueLazyKey()
    private val attributesKey by uniqueLazyKey()

    // Only these two children get the shared wiring in `subscribeToViewModels` and are cleared in
    // `onCleared`. The portfolio view model is wired separately.
    private val viewModels: List<BaseVm<*>> = listOf(tooltipViewModel, recommendedGroupsViewModel)

    private val analyticsIdsBox: AnalyticsIdsBox
        get() = productPageManager.analyticsIdsBox

    private val paymentManager: ProductPaymentManager
        get() = productPageManager.paymentManager

    private val previousSource: Source
        get() = productPageManager.previousSource

    // Reads `productPageManager.lastResult` on every access, so two reads in one method can return
    // different entities if the manager's result changes in between. `onFavoriteClick` copies it
    // into a local for that reason.
    private val product: ProductEntity
        get() = productPageManager.lastResult

    private val productsRepository: ProductsRepository
        get() = productPageManager.productsRepository

    // Child view models are subscribed first, then the router and view action streams, then the
    // Store state stream.
    init {
        subscribeToViewModels()

        disposables += productRouterActionsFlowable.subscribe { acceptRouteEvent(it) }
        disposables += productViewActionsFlowable.subscribe { dispatchViewEvent(it) }

        disposables += store.states.subscribe { state ->
            synchronized(stateLock) {
                // Null on the first emission, which always takes the rebuild branch.
                val prevStateChangesCounter = productState?.stateChangesCounter
                productState = state
                // With counters 5 then 6 the items are rebuilt. With 5 then 5 again, they are
                // rebuilt only if a rebuild is still running. Otherwise a Loaded state with null
                // adapter items and only the cover is posted.
                if (state.isLoaded()) {
                    // Items are rebuilt when the state changed or while a rebuild is still running
                    if (prevStateChangesCounter == null || state.stateChangesCounter != prevStateChangesCounter) {
                        renderLoadedState(state)
                    } else {
                        if (containsDisposable(loadedStateKey)) {
                            renderLoadedState(state)
                        } else {
                            // `buildLoadedState` is called without items here, so `adapterItems`
                            // is null.
                            events.post(buildLoadedState(state))
                        }
                    }
                } else {
                    // Built from `initialData`, so a name and a formatted price can be shown
                    // before the full product arrives.
                    events.post(ProductViewState.Loading(
                            state.isMyProduct,
                            state.initialData.name,
                            priceBuilder.buildTextPrice(state.initialData.price)
                        )
                    )
                }
            }
        }
    }

    // Called on the Start lifecycle event. Both subscriptions are stored under keys, so a later
    // Start assigns new ones under the same keys.
    private fun subscribeOnStart() {
        disposables[favoritesKey] = favoriteManager.getFavorites()
            .observeOn(schedulersFactory.main)
            .subscribe { favorites ->
                if (!authStatusProvider.isAuthorised()) {
                    // The local favorites list sets the favorite button state only for users who
                    // are not authorised.
                    val isProductFavorite = favorites.contains(product.id)
                    events.post(ProductServiceEvent.PrepareFavoriteButton(isProductFavorite))
                }
            }
        // `retry()` resubscribes after every upstream error, so the stream keeps running. The side
        // effects in `productChanges`' `doOnNext` run on the work scheduler, while
        // `acceptProductChange` runs on main.
        disposables[productChangesKey] = productChanges.retry()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .map { product -> ProductServiceEvent.ProductUpdated(product) }
            .subscribe(
                { event -> acceptProductChange(event) },
                { throwable -> Timber.e(throwable) }
            )

        // Called after the product-changes subscription has been set up.
        productDatabaseHelper.updateObservedProduct()
    }

    // Called on the Stop lifecycle event. Only the favorites subscription is cleared; the
    // product-changes subscription keeps running until it is disposed elsewhere.
    private fun stop() {
        productDatabaseHelper.lockLoad()
        clearDisposable(favoritesKey)
    }

    // Second half of the buy flow after `prepareBuy`. The fullscreen loader is shown on subscribe.
    // If the owner check requires no verification (`NONE`), the flow goes on to payment and the
    // loader stays visible. Any other verification type hides the loader and shows the forbid
    // dialog for that type.
    private fun acceptSafeDealSubscribe(product: ProductEntity, analyticsIds: JSONObject?, promocodePrice: Long?, promoId: String?) {
        disposables += userSuspectCheckInteractor.isUserSuspect(
                product.owner,
                SuspectAction.SAFE_DEAL
        )
                .doOnSubscribe { showFullscreenLoading() }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                        { required ->
                            if (required == RequiredVerifyType.NONE) {
                                // The loader is not hidden here; `payForProduct` hides it in its
                                // `doFinally`.
                                payForProduct(product, analyticsIds, promocodePrice, promoId)
                            } else {
                                // Hidden before the dialog so the two do not overlap.
                                hideFullscreenLoading()
                                productPageManager.showForbidContactWithProductOwnerDialog(
                                        SuspectAction.SAFE_DEAL, required
                                )
                            }
                        }, { throwable ->
                    Timber.e(throwable)
                    // The loader is hidden on failure as well, so it never stays on screen after
                    // an error.
                    hideFullscreenLoading()
                    showError(throwable)
                }
                )
    }

    // Builds the full Loaded state on the work scheduler. `product`, the recommended-group items
    // and the portfolio state are read when the callable runs, not when the state was emitted. The
    // disposable under `loadedStateKey` is removed in `doAfterTerminate`, which is what the Store
    // subscriber checks.
    private fun renderLoadedState(productState: ProductState) {
        disposables[loadedStateKey] = Single
            .fromCallable {
                buildLoadedState(
                    productState,
                    adapterItemsFactory.create(
                        productState.items.autoBoost,
                        productState.items.autoRenewal,
                        productState.items.creditButton,
                        productState.items.deliveryOwn,
                        productState.items.deliverySomeone,
                        productState.items.description,
                        productState.items.makeDiscount,
                        productState.items.nativeAd,
                        productState.items.promocodes,
                        productState.items.promotionDiscountBlock,
                        productState.items.promotionButton,
                        productState.items.promotions,
                        productState.items.serviceRequest,
                        productState.items.share,
                        productState.items.similarNativeAd,
                        product,
                        recommendedGroupsViewModel.adapterItems,
                        portfolioViewModel.currentState,
                        productState.items.publishStrategy,
                    )
                )
            }
            .subscribeOn(schedulersFactory.work)
            .doAfterTerminate { clearDisposable(loadedStateKey) }
            .subscribe { loaded -> acceptLoadedState(loaded) }
    }

    // `adapterItems` defaults to null for the unchanged-state path, where only the photos cover is
    // refreshed.
    private fun buildLoadedState(
        productState: ProductState,
        adapterItems: List<AdapterItem>? = null
    ): ProductViewState.Loaded {
        return ProductViewState.Loaded(
            adapterItems,
            productState.productCover?.let {
                // The cover is set only when the state has a `productCover`; otherwise it is null.
                ProductViewState.Loaded.PhotosCover(it.images)
            }
        )
    }

    // Fire-and-forget. Errors are shown through `postError`, and completion needs no handling.
    private fun changeFavoriteStatus(productId: String, isFavorite: Boolean) {
        disposables += favoriteManager
                .changeFavoriteStatus(productId, isFavorite)
                .doOnError { throwable -> postError(throwable) }
                .subscribe()
    }

    // `isFavoriteNow` is the current state, so true means the product is being removed. Analytics
    // are sent in both branches, even when the user is first sent to log in. Adding also records
    // the press with category and subcategory.
    private fun onFavoriteClick(isFavoriteNow: Boolean) {
        val entity = product
        if (addToFavoriteInteractor.isNeedLogin(isFavoriteNow)) {
            // This is the fully qualified `ProductAction` from the `actions` package, not the
            // domain `ProductAction` used by the Store. It is passed with the product id into
            // `createLoginAction`.
            val action = com.selmetec.youla.actions.ProductAction(
                entity,
                previousSource
            )
            val loginAction: Action = addToFavoriteInteractor.createLoginAction(entity.id, action)
            events.post(ProductRouteEvent.OpenAction(loginAction))
        } else {
            changeFavoriteStatus(entity.id, isFavoriteNow)
        }
        if (isFavoriteNow) {
            favoriteAnalytics.removeItem(entity.id, entity.category, entity.productPrice)
        } else {
            favoriteAnalytics.addItem(entity.id, entity.category, entity.productPrice)
            productPageAnalytics.pressAddFavourite(entity.category, entity.subcategory)
        }
    }

    // A promo code, when selected, supplies both the price and the id. Authorised users go
    // straight to `prepareBuy`. Other users get a login action that wraps a safe-buy action built
    // from the same product, price, promo id, search id and analytics ids, tagged with
    // `SourceScreen.SAFE_DEAL`.
    private fun onSafeDealClick(entity: ProductEntity) {
        productPageAnalytics.buyerAnalytics.pressBuyButtonMT(entity)
        // Read once through the locked getter, so the price and the id come from the same promo
        // code.
        val promocode = selectedPromocode
        val promocodePrice = promocode?.discountPrice
        val promocodeId = promocode?.id
        if (authStatusProvider.isAuthorised()) {
            prepareBuy(
                entity,
                promocodePrice,
                promocodeId
            )
        } else {
            val analyticsIds = analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT)
            val buyAction: Action = YActionBuilder()
                .safeBuyProductAction(entity, previousSource, promocodePrice, promocodeId)
                .withSearchId(analyticsIdsBox.searchId)
                .withAnalyticsIds(analyticsIds)
                .build()
            val loginAction = LoginAction(buyAction, SourceScreen.SAFE_DEAL)
            events.post(ProductRouteEvent.OpenAction(loginAction))
        }
    }

    // The promo price wins when present. For example, with `promocodePrice` 900 and
    // `discountedPrice` 1000 the charge is 900; with no promo it is 1000. Whatever the outcome,
    // the loader from `acceptSafeDealSubscribe` is hidden in `doFinally`. Successful steps are
    // posted as route events, and errors go to `handlePaymentError`.
    private fun payForProduct(product: ProductEntity, analyticsIds: JSONObject?, promocodePrice: Long?, promocodeId: String?) {
        val isPaid = product.isPaidAd(previousSource)
        val price = promocodePrice ?: product.discountedPrice
        disposables += paymentManager
            .pay(product, analyticsIds, isPaid, price, promocodeId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doFinally { hideFullscreenLoading() }
            .flatMap { paymentStep ->
                val paidStep = Single.just(paymentStep)
                // If no web view exists, the product is fetched again first. Its result is dropped
                // and the same payment step is emitted after it. A failed fetch ends in
                // `handlePaymentError`.
                if (webViewChecker.isWebViewExist()) {
                    paidStep
                } else {
                    productsRepository.getProductEntity(product.id)
                        .subscribeOn(schedulersFactory.work)
                        .ignoreElement()
                        .andThen(paidStep)
                        .observeOn(schedulersFactory.main)
                }
            }
            .subscribe(
                { step -> events.post(ProductRouteEvent.OpenPaymentStep(step)) },
                { error -> handlePaymentError(error, product) }
            )
    }

    // Looks up the product among `productSimilars`. If the list is null or the id is not found,
    // the method returns without any analytics or status change.
    private fun onFavoriteProductClick(uiEvent: ProductUIEvent.Click.FavoriteProductClick) {
        val id = uiEvent.meta.productId
        val product: ProductEntity = productPageManager.productSimilars
            ?.products
            ?.firstOrNull { product -> product.id == id } ?: return

        // Same flag rule as `onFavoriteClick`: true means the product is currently a favorite and
        // is being removed.
        if (uiEvent.isFavorite) {
            favoriteAnalytics.removeItem(id, product.category, product.productPrice)
        } else {
            favoriteAnalytics.addItem(id, product.category, product.productPrice)
        }

        changeFavoriteStatus(id, uiEvent.isFavorite)
    }

    // `this` is passed for both of the handler's first two parameters.
    private fun onPopupUnderstandClick(uiEvent: ProductExternalUiEvent.PopupUnderstandClick) {
        tariffActionHandler.handle(this,this,uiEvent.actionType)
    }

    /**
     * errors
     */
    fun postError(throwable: Throwable) {
        // Wraps any throwable into a `YError` and shows it as `DisplayError`. It is public and is
        // also used as the error handler in `changeFavoriteStatus` and `handlePaymentError`.
        val error = YError.fromThrowable(throwable, "")
        events.post(ProductServiceEvent.DisplayError(error))
    }

    private fun showError(throwable: Throwable) {
        // Unlike `postError`, this posts the raw throwable inside a generic `Error` event.
        events.post(com.selmetec.youla.models.events.Error(throwable))
    }

    /**
     * view models
     */
    private fun subscribeToViewModels() {
        // For each child, route events are forwarded as they are. `UpdateAdapterItems` triggers a
        // Store UI update instead of being posted, and every other service event is posted. Any
        // view-state change triggers `updateUi` on the main scheduler.
        viewModels.forEach { vm ->
            disposables += vm.routeEvents.subscribe { dispatchRouteEvent(it) }
            disposables += vm.serviceEvents.subscribe { event ->
                when (event) {
                    is RecommendedGroupsServiceEvent.UpdateAdapterItems -> updateUi()
                    else -> postEvent(event)
                }
            }
            disposables += vm.viewStates.observeOn(schedulersFactory.main)
                .subscribe { updateUi() }
        }

        // The portfolio view model is wired apart from `viewModels`. Its service events go through
        // `dispatchServiceEvent`, and its view states are observed without switching scheduler.
        disposables += portfolioViewModel.routeEvents.subscribe { dispatchRouteEvent(it) }
        disposables += portfolioViewModel.serviceEvents.subscribe { dispatchServiceEvent(it) }
        disposables += portfolioViewModel.viewStates.subscribe {
            updateUi()
            // A `Data` view state updates the UI and also posts a snackbar with that state's
            // throwable.
            if (it is PortfolioProductViewState.Data) {
                events.post(ProductServiceEvent.ShowPortfolioErrorSnackBar(it.throwable))
            }
        }
    }

    // Builds the buy-button analytics payload. `buy_now` is always true. Only `bundle_id`,
    // `bundle_get_qid` and `source_screen` are copied from the analytics ids, and only when
    // present. A `JSONException` is printed, and whatever was filled in before it is returned.
    private fun buildJsonObject(product: ProductEntity): JSONObject {
        val obj = JSONObject()
        try {
            obj.put("user_id", yRequestManager.userId)
                    .put("product_id", product.id)
                    .put("is_promoted", product.isPaidAd(previousSource))
                    .put("promotion_type", product.promotionType)
                    .put("buy_now", true)

            val compatAnalyticsIds = analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT)
            if (compatAnalyticsIds != null) {
                if (compatAnalyticsIds.has("bundle_id")) {
                    obj.put("bundle_id", compatAnalyticsIds.optString("bundle_id"))
                }
                if (compatAnalyticsIds.has("bundle_get_qid")) {
                    obj.put("bundle_get_qid", compatAnalyticsIds.optString("bundle_get_qid"))
                }
                if (compatAnalyticsIds.has("source_screen")) {
                    obj.put("source_screen", compatAnalyticsIds.optString("source_screen"))
                }
            }

            cashbackAnalytics.addDiscountParams(obj, true, product)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    // Uses the passed model's product and repository. If the current product has no
    // `rootCategory`, it is fetched again by id; otherwise the current entity is returned as it
    // is.
    private fun getCheckedProduct(model: ProductViewModel): SingleSource<ProductEntity> {
        val checkedResult: Single<ProductEntity>
        if (model.product.rootCategory == null) {
            checkedResult = model.productsRepository.getProductEntity(model.product.id)
        } else {
            checkedResult = Single.just(model.product)
        }
        return checkedResult
    }

    // Maps server button slugs to handlers: some post Store actions, some post events directly,
    // some call the page manager and one goes to the portfolio view model. Unknown slugs are
    // ignored.
    private fun handleButtonSlug(slug: String) {
        when (slug) {
            "button_slug_promote" -> {
                actions.post(ProductUiAction.Click.Promote())
            }
            "button_slug_support_abuse" -> {
                actions.post(ProductUiAction.Click.Abuse())
            }
            "button_slug_support_write" -> {
                events.post(ProductServiceEvent.ShowSupportDialog(product.id, previousSource))
            }
            "button_slug_moderation_write" -> {
                actions.post(ProductUiAction.Click.Moderation.Write())
            }
            "button_slug_moderation_help" -> {
                actions.post(ProductUiAction.Click.Moderation.Help())
            }
            "button_apply_for_job" -> {
                productPageManager.onApplyForJobActionClick(product, false)
            }
            "button_slug_safe_deal" -> {
                // Same path as the `SafeDeal` UI event, using the current product.
                onSafeDealClick(product)
            }
            "button_slug_my_cashback" -> {
                productPageManager.showCashbackWebview()
            }
            "button_slug_cross_posting" -> {
                productPageManager.onCrosspostingVkClick(Source.Screen.PRODUCT)
            }
            "button_slug_service_request" -> {
                actions.post(ProductUiAction.Click.ServiceRequest.Check())
            }
            "button_slug_add_portfolio" -> {
                portfolioViewModel.accept(PortfolioUiAction.Click.AddPortfolioClick())
            }
            else -> {}
        }
    }

    // Called on the Destroy lifecycle event. Stored product data is cleared only when
    // `activityWatcher` reports no product pages left, so other open product screens keep their
    // data.
    private fun onDestroy() {
        productPageManager.onDestroy()
        if (activityWatcher.productPagesCount == 0) productDatabaseHelper.clearProductsData()
        onCleared()
    }

    // Loads the presentation scheme for the category, maps it to fields, then fills them with the
    // given attribute values. The result is stored on the page manager before `updateUi`, so the
    // next rebuild can use it.
    private fun loadFields(category: Category, values: List<Attribute>) {
        disposables[attributesKey] = productPageManager.schemeRepository
                .getViewPresentationScheme(category)
                .map(dynamicItemCreator::mapFieldData)
                .map { fields -> dynamicItemCreator.fillUpDynamicItems(fields, values, true, true, false) }
                .observeOn(schedulersFactory.main)
                .subscribe { items ->
                    productPageManager.absDynamicItems = items
                    updateUi()

                    // The key is cleared after a successful load, so no finished subscription
                    // stays stored under it.
                    clearDisposable(attributesKey)
                }
    }

    // For an approve-required error, the product is fetched again. Then the loader is hidden and
    // the approve dialog is shown with the title and message of the `ServerDetailException`. A
    // failed fetch goes to `postError`. Any other payment error goes to `showError`.
    private fun handlePaymentError(throwable: Throwable, product: ProductEntity) {
        if (PaymentErrors.isApproveRequired(throwable)) {
            disposables += productsRepository.getProductEntity(product.id)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                            {
                                hideFullscreenLoading()
                                val serverError = throwable as ServerDetailException
                                events.post(ProductServiceEvent.ShowPayApproveDialog(
                                        serverError.title,
                                        serverError.message
                                ))
                            },
                            { error -> postError(error) }
                    )
        } else {
            showError(throwable)
        }
    }

    // Each access builds a new flowable for the id of the product current at that moment. For each
    // change, the favorite flag stays true if either the entity or `favoriteManager` marks it. The
    // entity is then pushed into the page manager and the tooltips, and a `ProductLoaded` action
    // is posted into the Store.
    val productChanges: Flowable<ProductEntity>
        get() = productDatabaseHelper.getChangedProduct(product.id)
            .doOnNext { obj: ProductEntity ->
                Timber.tag("debug_product").d("getChangedProduct $obj, ${Thread.currentThread()}")
                obj.isFavorite = (obj.isFavorite or favoriteManager.contains(obj.id))
                productPageManager.setShortProduct(obj)
                productPageManager.setNewProduct(obj)
                tooltipViewModel.showTooltips(obj)
                actions.post(ProductInternalAction.ProductLoaded(obj))
            }

    // On subscribe, loading is locked and `needSendView` is set. `doOnEvent` unlocks loading and
    // reports success or failure to the page manager before the JSON is saved through
    // `getSaveInDb`. Success sends first-page-open analytics, and failure shows a snackbar.
    // Recommended groups and promo codes start loading at the same time, independently of this
    // request.
    fun loadProduct() {
        disposables += productsRepository
                .getProductJson(product.id, productPageManager.getProductRequestParams())
                .doOnEvent { _, error ->
                    productDatabaseHelper.unlockLoad()
                    productPageManager.onProductLoadStop(error == null)
                    Timber.tag("debug_product").d("getProductJson on next: ${error == null}")
                }
                .map(productsRepository.getSaveInDb())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    productDatabaseHelper.lockLoad()
                    productPageManager.needSendView.set(true)
                }
                .subscribe(
                        { product ->
                            Timber.tag("debug_product").d("first page opened $product")
                            productPageAnalytics.firstPageOpen(product)
                        },
                        { error ->
                            events.post(ProductServiceEvent.ShowProductErrorSnackBar(
                                    error.getMessageType(resourceProvider)
                                )
                            )
                        }
                )
        disposables += loadRecommendedGroups().subscribe()
        actions.post(ProductInternalAction.Promocodes.Load())
    }

    // Releases the Store and clears the children in `viewModels` before the base class clears its
    // own state.
    override fun onCleared() {
        store.release()
        viewModels.forEach { vm -> vm.onCleared() }
        super.onCleared()
    }

    // Reads the analytics ids and sends the buy-button analytics before starting the suspect
    // check, so the press is recorded whatever the check returns.
    fun prepareBuy(
        product: ProductEntity,
        promocodePrice: Long?,
        promocodeId: String?
    ) {
        val analyticsIds = analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT)
        val jsonObject = buildJsonObject(product)
        buyerAnalytics.pressBuyButton(jsonObject)
        acceptSafeDealSubscribe(product, analyticsIds, promocodePrice, promocodeId)
    }

    // The fetched entity is discarded; only the fullscreen loader is shown around the request. It
    // runs on the work scheduler.
    fun reloadExistingProduct(productId: String) {
        disposables += productsRepository.getProductEntity(productId)
                .ignoreElement()
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { showFullscreenLoading() }
                .doAfterTerminate { hideFullscreenLoading() }
                .subscribe()
    }

    // The reloaded entity is passed to `acceptReload` on the work scheduler, not on main.
    fun reloadExistingProductToHandleLimitsActivityForResult() {
        disposables += productsRepository.getProductEntity(product.id)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.work)
                .subscribe(
                        { product -> productPageManager.acceptReload(product) },
                        { error -> Timber.e(error) }
                )
    }

    // Runs on the work scheduler, and its completion is not observed.
    fun tryToHandleFavoriteAction(action: Action) {
        disposables += addToFavoriteInteractor.tryToHandleFavoriteAction(action)
                .subscribeOn(schedulersFactory.work)
                .subscribe()
    }

    // Deferred, so the root-category check runs at subscribe time against the product current
    // then.
    fun getCheckedLastResult(): Single<ProductEntity> {
        return Single.defer { getCheckedProduct(this) }
    }

    // Null until the first Store state arrives, or when no promo code is selected.
    val selectedPromocode: PromocodesData?
        get() = synchronized(stateLock) { productState?.selectedPromocode }

    private fun showFullscreenLoading() {
        events.post(ProductServiceEvent.ShowFullscreenLoading())
    }

    private fun hideFullscreenLoading() {
        events.post(ProductServiceEvent.HideFullscreenLoading())
    }

    // Posts an internal action to the Store. The resulting state then goes through the
    // `store.states` subscriber.
    private fun updateUi() {
        actions.post(ProductInternalAction.UpdateUi())
    }

    // Loads recommended groups for the current product id; `loadProduct` subscribes to it.
    private fun loadRecommendedGroups(): Completable {
        return recommendedGroupsViewModel.load(product.id)
    }

    // Routes each UI event by type. Lifecycle events map to Start, Stop and Destroy. Portfolio and
    // recommended-group events go to their view models. Unlisted event types are ignored.
    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is ProductUIEvent.Click.FavoriteProductClick -> onFavoriteProductClick(uiEvent)
            is ProductUiEvent.Click.SafeDeal -> onSafeDealClick(product)
            is ProductUiEvent.Click.Favorite -> onFavoriteClick(uiEvent.isFavorite)
            is ProductUiEvent.FavoriteTooltip.AnimationEnded -> tooltipViewModel.accept(uiEvent)
            is ProductUiEvent.FavoriteTooltip.ClickTarget -> {
                // Passes the same false flag that `onFavoriteClick` passes for a product not yet
                // in favorites.
                changeFavoriteStatus(product.id, false)
            }
            is ProductUiEvent.LoadFields -> loadFields(uiEvent.category, uiEvent.attributes)
            is ProductUiEvent.Lifecycle.Start -> subscribeOnStart()
            is ProductUiEvent.Lifecycle.Stop -> stop()
            is ProductUiEvent.Lifecycle.Destroy -> onDestroy()
            is ProductUiEvent.UpdateUi -> updateUi()
            is PortfolioUiAction.InitForProduct,
            is PortfolioUiAction.SnackBar.Dismiss,
            is PortfolioUiAction.SnackBar.Retry,
            is PortfolioUiAction.LocalImagesPicked,
            is PortfolioUiAction.Click.BlockedDialogOkClick,
            is PortfolioUiAction.Click.Field.FieldValueClick,
            is PortfolioUiAction.Click.GalleryBottomSheetClick -> portfolioViewModel.accept(uiEvent)
            is ProductUiEvent.Click.Button -> handleButtonSlug(uiEvent.slug)
            is ProductUiEvent.Click.Portfolio.Photos,
            is ProductUiEvent.Click.Portfolio.Field,
            is BaseUiEvent.GalleryPhotoClick -> portfolioViewModel.accept(uiEvent)
            is RecommendedGroupUIEvent.RecommendedGroupClicked,
            is RecommendedGroupUIEvent.RecommendedGroupSubscribe,
            is RecommendedGroupUIEvent.VkBindingClosed -> recommendedGroupsViewModel.accept(uiEvent)
            is ProductExternalUiEvent.PopupUnderstandClick -> onPopupUnderstandClick(uiEvent)
            else -> {}
        }
    }

}
