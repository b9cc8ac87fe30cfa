/*
 * Drives the product details page: a reducer store emits ProductState, and render turns each state
 * into a ProductViewState posted on events. Adapter items are built on the work scheduler. Events
 * from the tooltip, recommended-groups and portfolio child view models are forwarded, or turned
 * into an UpdateUi store action. UI events enter through accept, which routes clicks, lifecycle
 * steps and portfolio or recommended-group events. Start subscribes to favorites and
 * product-change streams, Stop cancels the favorites one, and Destroy tears down the page. The
 * safe-deal flow runs in this order: auth check, buy analytics, user-suspect check, payment, and
 * price-change handling.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.BuyerAnalytics
import com.selmetec.youla.analytics.CashbackAnalytics
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.model.attribute.Attribute
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteAnalytics
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper
import com.selmetec.youla.features.product.details.domain.ProductServiceEvent
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.features.product.details.presentation.recommendedgroup.RecommendedGroupsViewModel
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewState
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.product.ProductPageTracker
import com.selmetec.youla.product.delegate.ProductNewGalleryPhotoFetchDelegate
import com.selmetec.youla.product.island.dependencies.ProductUserSuspectCheckInteractor
import com.selmetec.youla.product.island.presentation.ProductWebViewChecker
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.recommendedgroup.domain.RecommendedGroupsServiceEvent
import com.selmetec.youla.recommendedgroup.presentation.event.RecommendedGroupUIEvent
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.YError
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.selmetec.youla.utils.ktx.getMessageType
import selletor.reduktor.core.Actions
import selletor.reduktor.core.ext.post
import selletor.reduktor.rxjava2.Store
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * The two constructor Flowables are not stored as fields; they are only subscribed in init and
 * forwarded to postEvent.
 */
@ActivityScope
internal class ProductViewModel @Inject constructor(
   private val wrappedCardPriceBuilder: ProductCardPriceBuilder,
   private val wrappedActions: Actions<ProductAction>,
   private val wrappedActivityWatcher: ActivityWatcher,
   private val wrappedFavoriteInteractor: AddToFavoriteInteractor,
   private val wrappedCashbackAnalytics: CashbackAnalytics,
   private val wrappedDynamicItemCreator: DynamicItemCreator,
   private val wrappedFavoriteAnalytics: FavoriteAnalytics,
   private val wrappedFavoriteManager: FavoriteManager,
   private val wrappedPortfolioViewModel: PortfolioProductViewModel,
   private val wrappedAdapterItemsFactory: ProductAdapterItemsFactory,
   private val wrappedDatabaseHelper: ProductDatabaseHelper,
   private val wrappedPageAnalytics: ProductPageAnalytics,
   private val wrappedPageManager: ProductPageManager,
   private val wrappedTooltipViewModel: ProductTooltipViewModel,
   private val wrappedUserSuspectInteractor: ProductUserSuspectCheckInteractor,
   private val wrappedWebViewChecker: ProductWebViewChecker,
   private val wrappedRecommendedGroupsViewModel: RecommendedGroupsViewModel,
   private val wrappedResourceProvider: ResourceProvider,
   private val wrappedSchedulersFactory: SchedulersFactory,
   private val wrappedStore: Store<ProductAction, ProductState>,
   private val wrappedAuthStatusProvider: AuthStatusProvider,
   private val wrappedCurrentUserInfoProvider: CurrentUserInfoProvider,
   private val wrappedBuyerAnalytics: BuyerAnalytics,
   private val wrappedCostFormatter: CostFormatter,
   private val wrappedGalleryPhotoFetchDelegate: ProductNewGalleryPhotoFetchDelegate,
   private val wrappedPageTracker: ProductPageTracker,
   productRouterActionsFlowable: Flowable<ProductRouterAction>,
   productViewActionsFlowable: Flowable<ProductViewAction>
) : BaseVm<ProductViewState>() {

   // This is the last state passed to render. It is read and replaced only inside
   // synchronized(lock), so comparing the old and new stateChangesCounter and storing the new
   // state happen as one step.
   private var currentState: ProductState? = null
   // This is the monitor object for render; it has no other use.
   private val lock: Any = Any()

   // Each key names one slot in disposables. containsDisposable and clearDisposable can then test
   // or drop a single job: an items build, the favorites stream, product changes or the fields
   // load.
   private val productLoadKey by uniqueLazyKey()
   private val favoriteKey by uniqueLazyKey()
   private val productChangesKey by uniqueLazyKey()
   private val fieldsKey by uniqueLazyKey()

   // These are getters, not stored values, so each access re-reads the page manager.
   // currentProduct therefore reflects the latest setNewProduct call made in getProductChanges.
   private val currentProduct get() = wrappedPageManager.lastResult
   private val analyticsIdsBox get() = wrappedPageManager.analyticsIdsBox
   private val previousSource get() = wrappedPageManager.previousSource
   private val paymentManager get() = wrappedPageManager.paymentManager
   private val productsRepository get() = wrappedPageManager.productsRepository

   // Both children get their events forwarded in subscribeToChildren and are cleared in onCleared.
   // The portfolio view model is not in this list and is wired separately.
   private val childViewModels: List<BaseVm<*>> = listOf(wrappedTooltipViewModel, wrappedRecommendedGroupsViewModel)

   init {
      subscribeToChildren()

      // Router and view actions are forwarded to postEvent as they arrive, without any mapping.
      disposables += productRouterActionsFlowable.subscribe { postEvent(it) }
      disposables += productViewActionsFlowable.subscribe { postEvent(it) }
      // Every store emission goes through render, including states whose counter has not changed.
      disposables += wrappedStore.states.subscribe { it.render() }
   }

   // Chooses between rebuilding adapter items and posting a lighter Loaded state. For example,
   // counter 3 to 4 rebuilds; counter 4 to 4 with no build running posts Loaded with null items; a
   // state that is not loaded posts Loading.
   private fun ProductState.render() {
      synchronized(lock) {
         // This is read before currentState is overwritten. On the first render it is null, so a
         // loaded state rebuilds unless its own counter is also null.
         val prevStateCount = currentState?.stateChangesCounter

         currentState = this

         when {
            isLoaded -> {
               // items are rebuilt only when the state changed or a rebuild is still running
               val nextStateCount = stateChangesCounter
               if (nextStateCount != prevStateCount) {
                  loadProductViewState(this)
               } else if (containsDisposable(productLoadKey)) {
                  loadProductViewState(this)
               } else {
                  // This state carries the cover, name and price but no adapter items. It is built
                  // synchronously on the calling thread.
                  val viewState = buildLoadedState(this, null)
                  events.post(viewState)
               }
            }
            else -> {
               // The Loading state uses initialData, so the name and price can be shown before the
               // full product arrives.
               events.post(ProductViewState.Loading(
                  isMyProduct,
                  initialData.name,
                  wrappedCardPriceBuilder.buildTextPrice(initialData.price)
               ))
            }
         }
      }
   }

   // The factory runs inside fromCallable on the work scheduler and the result goes to
   // postViewState. There is no observeOn, so postViewState is called on the work thread.
   // doAfterTerminate clears the key after success or failure, so containsDisposable in render
   // becomes false once the build ends.
   private fun loadProductViewState(state: ProductState) {
      disposables[productLoadKey] = Single
         .fromCallable {
            // The recommended-group items and the portfolio state are read when the callable runs
            // on the worker, not when render is called.
            with(state.items) {
               wrappedAdapterItemsFactory.create(
                  autoBoost, autoRenewal,
                  creditButton, deliveryOwn, deliverySomeone,
                  description, makeDiscount, nativeAd,
                  promotionDiscountBlock, promotionButton,
                  promotions, serviceRequest,
                  share, similarNativeAd, currentProduct,
                  wrappedRecommendedGroupsViewModel.adapterItems,
                  wrappedPortfolioViewModel.getCurrentState()
               )
            }
         }
         .map { buildLoadedState(state, it) }
         .subscribeOn(wrappedSchedulersFactory.work)
         .doAfterTerminate { clearDisposable(productLoadKey) }
         .subscribe { postViewState(it) }
   }

   // Only the cover comes from productState. The name and the formatted price come from
   // currentProduct, the page manager's last result. A null productCover gives a null cover.
   private fun buildLoadedState(
      productState: ProductState,
      adapterItems: List<AdapterItem>?
   ): ProductViewState.Loaded {
      val cover = productState.productCover?.let {
         ProductViewState.Loaded.PhotosCover(it.images)
      }

      // The price formatter gets both the numeric price and priceText.
      return ProductViewState.Loaded(
         adapterItems,
         cover,
         currentProduct.productName,
         wrappedCostFormatter.priceFormatter.format(
            currentProduct.price,
            currentProduct.priceText
         )
      )
   }

   // ignoreElement drops the fetched entity; only completion matters here. Loading is shown on
   // subscribe and hidden after success or error, and errors are only logged.
   fun reloadExistingProduct(productId: String) {
      disposables += productsRepository
         .getProductEntity(productId)
         .ignoreElement()
         .subscribeOn(wrappedSchedulersFactory.work)
         .doOnSubscribe { showFullscreenLoading() }
         .doAfterTerminate { hideFullscreenLoading() }
         .subscribe({}, { Timber.e(it) })
   }

   // Both subscribeOn and observeOn use the work scheduler, so
   // handlePromotionOrLimitsActivityForResult runs off the main thread with the freshly fetched
   // product.
   fun reloadExistingProductToHandleLimitsActivityForResult() {
      disposables += productsRepository
         .getProductEntity(currentProduct.id)
         .subscribeOn(wrappedSchedulersFactory.work)
         .observeOn(wrappedSchedulersFactory.work)
         .subscribe({ product ->
            wrappedPageManager.handlePromotionOrLimitsActivityForResult(product)
         }, { e -> Timber.e(e) })
   }

   // This is fire-and-forget: the interactor's Completable is subscribed on the work scheduler
   // with no callbacks.
   fun tryToHandleFavoriteAction(action: Action) {
      disposables += wrappedFavoriteInteractor
         .tryToHandleFavoriteAction(action)
         .subscribeOn(wrappedSchedulersFactory.work)
         .subscribe()
   }

   // Called on the Stop lifecycle event. It locks database loading and cancels the favorites
   // subscription made in subscribeToUpdates. The product-changes subscription under
   // productChangesKey is left running.
   private fun onStopLoad() {
      wrappedDatabaseHelper.lockLoad()
      clearDisposable(favoriteKey)
   }

   // The steps run in this order: lock the database load on subscribe, fetch the JSON, unlock and
   // report to the tracker, save to the database, prefetch gallery photos at imageHeight, then
   // send first-page analytics on main. Any error becomes a product error snackbar. Recommended
   // groups load independently, and their result and errors are not handled here.
   fun loadProduct(imageHeight: Int) {
      disposables += productsRepository
         .getProductJson(currentProduct.id, wrappedPageManager.productRequestParams)
         .doOnEvent { _, error ->
            wrappedDatabaseHelper.unlockLoad()
            // doOnEvent runs on success and on error. error == null is true exactly when the fetch
            // succeeded, so the load is unlocked either way.
            wrappedPageTracker.onProductLoadStop(error == null)
            Timber.tag("debug_product").d("getProductJson on next: ${error == null}")
         }
         .map(productsRepository.getSaveInDb(AccountCacheSource.Network("product/${currentProduct.id} get")))
         .flatMap { product ->
            wrappedGalleryPhotoFetchDelegate.fetch(
               product.imageList?.map { it.link } ?: emptyList(),
               imageHeight
            ).andThen(Single.just(product))
         }
         .subscribeOn(wrappedSchedulersFactory.work)
         .observeOn(wrappedSchedulersFactory.main)
         .doOnSubscribe {
            // doOnSubscribe is placed after subscribeOn, so it runs synchronously on the
            // subscribing thread. The load is locked before the request starts on the worker.
            wrappedDatabaseHelper.lockLoad()
            wrappedPageManager.needSendView.set(true)
         }
         .subscribe({ product ->
            Timber.tag("debug_product").d("first page opened $product")
            wrappedPageAnalytics.firstPageOpen(product)
         }, { e -> showProductError(e) })

      disposables += loadRecommendedGroups().subscribe()
   }

   // defer reads currentProduct at subscription time. A null rootCategory makes the cached product
   // count as incomplete, so it is fetched again by id; otherwise the cached one is emitted.
   fun getCheckedLastResult(): Single<ProductEntity> {
      return Single.defer {
         if (currentProduct.rootCategory == null) {
            productsRepository.getProductEntity(currentProduct.id)
         } else {
            Single.just(currentProduct)
         }
      }
   }

   // The side effects run in doOnNext, so they happen only while someone is subscribed;
   // subscribeToUpdates is that subscriber. Each database emission updates the page manager and
   // tooltips, then posts ProductLoaded to the store, which leads to a new render.
   fun getProductChanges(): Flowable<ProductEntity> {
      return wrappedDatabaseHelper.getChangedProduct(currentProduct.id)
         .doOnNext {
            Timber.tag("debug_product").d("getChangedProduct $it, ${Thread.currentThread()}")
            // The flag stays true if either source says so. For example, an entity with false that
            // the favorite manager contains becomes true.
            it.isFavorite = it.isFavorite or wrappedFavoriteManager.contains(it.id)

            wrappedPageManager.setShortProduct(it)
            wrappedPageManager.setNewProduct(it)

            wrappedTooltipViewModel.showTooltips(it)
            wrappedActions.post(ProductInternalAction.ProductLoaded(it))
         }
   }

   // The order is: release the store, clear the children, then call the base cleanup. The
   // portfolio view model is not cleared here because it is not in childViewModels.
   override fun onCleared() {
      wrappedStore.release()
      childViewModels.forEach { it.onCleared() }
      super.onCleared()
   }

   // The analytics ids fetched here are the ones passed through the suspect check into payment.
   // buildBuyParams fetches its own copy for the analytics payload.
   fun prepareBuy(product: ProductEntity) {
      val analyticsIds = analyticsIdsBox.getCompatAnalyticsIds(
         AnalyticsIdsBox.Config.DEFAULT
      )
      val params = buildBuyParams(product)

      wrappedBuyerAnalytics.pressBuyButton(params)
      wrappedPageAnalytics.pressSafeBuyButton(product.id)

      checkUserSuspect(product, analyticsIds)
   }

   // A JSONException is only logged. The object is still returned, holding whatever keys were put
   // before the failure.
   private fun buildBuyParams(product: ProductEntity): JSONObject {
      return JSONObject().apply {
         try {
            put("user_id", wrappedCurrentUserInfoProvider.getUserId())
               .put("product_id", product.getId())
               .put("promotion_type", product.promotionType)
               .put("buy_now", true)

            // Only bundle_id, bundle_get_qid and source_screen are copied, and each only when
            // present. A null analyticsIds adds none of them.
            val analyticsIds = analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT)
            analyticsIds?.let {
               if (it.has("bundle_id")) {
                  put("bundle_id", it.optString("bundle_id"))
               }
               if (it.has("bundle_get_qid")) {
                  put("bundle_get_qid", it.optString("bundle_get_qid"))
               }
               if (it.has("source_screen")) {
                  put("source_screen", it.optString("source_screen"))
               }
            }
            // The cashback analytics receives the object being built, with true and the product.
            wrappedCashbackAnalytics.addDiscountParams(this, true, product)
         } catch (e: JSONException) {
            Timber.d(e)
         }
      }
   }

   // Payment uses discountedPrice, and null analyticsIds become an empty JSONObject. When the
   // web-view checker reports no web view, the product is fetched again before nextStep is
   // emitted. Success opens the payment step.
   private fun startPayment(product: ProductEntity, analyticsIds: JSONObject?) {
      val price = product.discountedPrice

      // doFinally sits before flatMap. Loading is hidden once the pay result reaches flatMap, or
      // on dispose; it does not wait for the refetch.
      disposables += paymentManager
         .pay(product, analyticsIds ?: JSONObject(), price)
         .subscribeOn(wrappedSchedulersFactory.work)
         .observeOn(wrappedSchedulersFactory.main)
         .doFinally { hideFullscreenLoading() }
         .flatMap { nextStep ->
            if (wrappedWebViewChecker.isWebViewExist()) Single.just(nextStep)
            else productsRepository.getProductEntity(product.id)
               .subscribeOn(wrappedSchedulersFactory.work)
               .ignoreElement()
               .andThen(Single.just(nextStep))
               .observeOn(wrappedSchedulersFactory.main)
         }
         .subscribe({ nextStep -> events.post(ProductRouteEvent.OpenPaymentStep(nextStep)) }, {
            // This receives errors from the pay call and from the refetch inside flatMap.
            handlePriceChangeError(it, product)
         })
   }

   // For a price-changed error, the product is fetched again, then loading is hidden and the
   // approve dialog is shown with the server's title and message. A failed refetch is shown
   // through displayError. Any other error is posted as a generic Error event.
   private fun handlePriceChangeError(throwable: Throwable, product: ProductEntity) {
      if (NetworkConstants.ResponseCodes.isPriceChangedError(throwable)) {
         disposables += productsRepository.getProductEntity(product.id)
            .subscribeOn(wrappedSchedulersFactory.work)
            .observeOn(wrappedSchedulersFactory.main)
            .subscribe({
               hideFullscreenLoading()

               val serverException = throwable as ServerDetailException

               // The dialog text comes straight from the server exception's title and message.
               val title = serverException.title
               val message = serverException.message

               val payApproveDialogServiceEvent = ProductServiceEvent.ShowPayApproveDialog(title, message)
               events.post(payApproveDialogServiceEvent)
            }, { displayError(it) })
      } else {
         postError(throwable)
      }
   }

   // Loading is shown on subscribe. RequiredVerifyType.NONE continues to startPayment, which hides
   // loading later. Any other verify type opens the forbid-contact dialog for SAFE_DEAL.
   private fun checkUserSuspect(product: ProductEntity, analyticsIds: JSONObject?) {
      disposables += wrappedUserSuspectInteractor.isUserSuspect(product.owner, SuspectAction.SAFE_DEAL)
         .doOnSubscribe {
            showFullscreenLoading()
         }
         .subscribeOn(wrappedSchedulersFactory.work)
         .observeOn(wrappedSchedulersFactory.main)
         .subscribe({
            if (it == RequiredVerifyType.NONE) startPayment(product, analyticsIds)
            else wrappedPageManager.showForbidContactWithProductOwnerDialog(
               SuspectAction.SAFE_DEAL, it
            )
         }, {
            // On failure the error is logged, loading is hidden and a generic Error event is
            // posted.
            Timber.e(it)
            hideFullscreenLoading()
            postError(it)
         })
   }

   private fun showFullscreenLoading() {
      events.post(ProductServiceEvent.ShowFullscreenLoading())
   }

   private fun hideFullscreenLoading() {
      events.post(ProductServiceEvent.HideFullscreenLoading())
   }

   // Called on the Destroy lifecycle event. Cached product data is cleared only when the activity
   // watcher reports zero product pages. onCleared runs last.
   private fun onDestroy() {
      wrappedPageManager.onDestroy()

      if (wrappedActivityWatcher.getProductPagesCount() == 0) {
         wrappedDatabaseHelper.clearProductsData()
      }

      onCleared()
   }

   // The scheme for the category is mapped to field data, then filled with the attributes and the
   // three fixed flags. On main, the result is stored in the page manager, an UpdateUi action is
   // posted and the key is cleared. A later call replaces the slot under fieldsKey.
   private fun loadFields(category: Category, attributes: List<Attribute>) {
      disposables[fieldsKey] = wrappedPageManager.schemeRepository.getViewPresentationScheme(category)
         .map { fieldsList -> wrappedDynamicItemCreator.mapFieldData(fieldsList) }
         .map { fieldsWithMetaData ->
            wrappedDynamicItemCreator.fillUpDynamicItems(
               fieldsWithMetaData,
               attributes,
               true,
               true,
               false)
         }
         .observeOn(wrappedSchedulersFactory.main)
         .subscribe { dynamicItems ->
            wrappedPageManager.absDynamicItems = dynamicItems
            updateUi()
            clearDisposable(fieldsKey)
         }
   }

   // This returns the child's load Completable unsubscribed; loadProduct subscribes it.
   private fun loadRecommendedGroups(): Completable {
      return wrappedRecommendedGroupsViewModel.load(currentProduct.id)
   }

   // Route events are forwarded as they are. The UpdateAdapterItems service event becomes a store
   // UpdateUi action instead of being forwarded. Any child view-state change, observed on main,
   // also posts UpdateUi.
   private fun subscribeToChildren() {
      childViewModels.forEach {
         disposables += it
            .routeEvents
            .subscribe { event -> postEvent(event) }

         disposables += it
            .serviceEvents
            .subscribe { event ->
               if (event is RecommendedGroupsServiceEvent.UpdateAdapterItems) {
                  updateUi()
               } else {
                  postEvent(event)
               }
            }

         // Emitted view-state values are ignored; only the fact that one was emitted triggers a
         // store rebuild.
         disposables += it
            .viewStates
            .observeOn(wrappedSchedulersFactory.main)
            .subscribe { updateUi() }
      }

      disposables += wrappedPortfolioViewModel
         .routeEvents
         .subscribe { postEvent(it) }

      disposables += wrappedPortfolioViewModel
         .serviceEvents
         .subscribe { postEvent(it) }

      // Every portfolio view state triggers UpdateUi, and the Data variant also posts a snackbar
      // with the throwable it carries. This stream has no observeOn.
      disposables += wrappedPortfolioViewModel
         .viewStates
         .subscribe {
            updateUi()

            if (it is PortfolioProductViewState.Data) {
               events.post(ProductServiceEvent.ShowPortfolioErrorSnackBar(it.throwable))
            }
         }
   }

   // Called on the Start lifecycle event. The favorites stream updates the favorite button only
   // for users who are not authorised. Product changes become ProductUpdated events.
   // updateObservedProduct is called after both subscriptions are in place.
   private fun subscribeToUpdates() {
      disposables[favoriteKey] = wrappedFavoriteManager.getFavorites()
         .observeOn(wrappedSchedulersFactory.main)
         .subscribe { favs ->
            if (!wrappedAuthStatusProvider.isAuthorised()) {
               val switchOn = favs.contains(currentProduct.id)
               val event = ProductServiceEvent.PrepareFavoriteButton(switchOn)
               events.post(event)
            }
         }

      // retry() with no arguments resubscribes to the database stream after each error.
      disposables[productChangesKey] = getProductChanges()
         .retry()
         .subscribeOn(wrappedSchedulersFactory.work)
         .observeOn(wrappedSchedulersFactory.main)
         .map { ProductServiceEvent.ProductUpdated(it) }
         .subscribe({ postEvent(it) }, { Timber.e(it) })

      wrappedDatabaseHelper.updateObservedProduct()
   }

   // MT buy analytics is sent first. Authorised users go straight to prepareBuy. Others are routed
   // to login with a safe-buy action that carries the search id and analytics ids.
   private fun onSafeDealClick(product: ProductEntity) {
      wrappedPageAnalytics.buyerAnalytics.pressBuyButtonMT(product)

      if (wrappedAuthStatusProvider.isAuthorised()) {
         prepareBuy(product)
      } else {
         val analyticsIds = analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT)
         val safeBuyProductAction = YActionBuilder().safeBuyProductAction(product, previousSource)
            .withSearchId(analyticsIdsBox.searchId)
            .withAnalyticsIds(analyticsIds)
            .build()
         // !! throws if the builder returns null.
         val loginAction = LoginAction(safeBuyProductAction!!, SourceScreen.SAFE_DEAL)
         events.post(ProductRouteEvent.OpenAction(loginAction))
      }
   }

   private fun onApplyForJobClick(product: ProductEntity) {
      wrappedPageManager.onApplyForJobActionClick(product, false)
   }

   // Slugs map to store actions, page-manager calls, the portfolio view model or a support dialog.
   // A slug not listed matches no branch and does nothing.
   private fun handleButtonClick(slug: String) {
      when (slug) {
         "button_slug_add_portfolio" -> wrappedPortfolioViewModel.accept(PortfolioUiAction.Click.AddPortfolioClick())
         "button_slug_moderation_write" -> wrappedActions.post(ProductUiAction.Click.Moderation.Write())
         "button_slug_promote" -> wrappedActions.post(ProductUiAction.Click.Promote())
         "button_slug_support_abuse" -> wrappedActions.post(ProductUiAction.Click.Abuse())
         "button_slug_support_write" -> events.post(ProductServiceEvent.ShowSupportDialog(currentProduct.id, previousSource)
         )
         "button_apply_for_job" -> onApplyForJobClick(currentProduct)
         "button_slug_cross_posting" -> wrappedPageManager.onCrosspostingVkClick(Source.Screen.PRODUCT)
         "button_slug_moderation_help" -> wrappedActions.post(ProductUiAction.Click.Moderation.Help())
         "button_slug_safe_deal" -> onSafeDealClick(currentProduct)
         "button_slug_my_cashback" -> wrappedPageManager.showCashbackWebview()
         "button_slug_service_request" -> wrappedActions.post(ProductUiAction.Click.ServiceRequest.Check())
      }
   }

   private fun showProductError(throwable: Throwable) {
      postServiceEvent(ProductServiceEvent.ShowProductErrorSnackBar(throwable.getMessageType(wrappedResourceProvider)))
   }

   private fun updateUi() {
      wrappedActions.post(ProductInternalAction.UpdateUi())
   }

   // isFavoriteNow is the state before the toggle; true means the item is currently a favorite.
   // Favorite analytics are recorded in both branches, even when login is needed. For example,
   // true leads to removeItem, and false leads to addItem plus pressAddFavourite.
   private fun toggleFavorite(isFavoriteNow: Boolean) {
      // The local copy shadows the getter, so the whole method uses one snapshot of lastResult.
      val currentProduct = currentProduct
      if (wrappedFavoriteInteractor.isNeedLogin(isFavoriteNow)) {
         val productAction = com.selmetec.youla.appactions.ProductAction(currentProduct, previousSource)
         val loginAction = wrappedFavoriteInteractor.createLoginAction(
            currentProduct.id, productAction
         )
         events.post(ProductRouteEvent.OpenAction(loginAction))
      } else {
         changeFavorite(currentProduct.id, isFavoriteNow)
      }

      if (isFavoriteNow) {
         wrappedFavoriteAnalytics.removeItem(
            currentProduct.id,
            currentProduct.category,
            currentProduct.productPrice
         )
      } else {
         wrappedFavoriteAnalytics.addItem(
            currentProduct.id,
            currentProduct.category,
            currentProduct.productPrice
         )
         wrappedPageAnalytics.pressAddFavourite(currentProduct.category, currentProduct.subcategory)
      }
   }

   // If the similar products are null or the id is not among them, the method returns without
   // analytics or any change. There is no login check on this path.
   private fun toggleSimilarFavorite(uiEvent: ProductUIEvent.Click.FavoriteProductClick) {
      val productId = uiEvent.meta.productId
      val product = wrappedPageManager.productSimilars
         ?.products
         ?.find { it.id == productId } ?: return

      val isFavoriteNow = uiEvent.isFavorite

      if (isFavoriteNow) {
         wrappedFavoriteAnalytics.removeItem(
            productId,
            product.category,
            product.productPrice
         )
      } else {
         wrappedFavoriteAnalytics.addItem(
            productId,
            product.category,
            product.productPrice
         )
      }

      changeFavorite(productId, isFavoriteNow)
   }

   // changeFavoriteStatus gets the same flag the caller passed; toggleFavorite passes the
   // pre-toggle state. An error is shown through displayError and also logged.
   private fun changeFavorite(productId: String, isFavorite: Boolean) {
      disposables += wrappedFavoriteManager.changeFavoriteStatus(
         productId, isFavorite
      )
         .doOnError { displayError(it) }
         .subscribe({}, { Timber.e(it) })
   }

   private fun postServiceEvent(serviceEvent: ServiceEvent) {
      events.post(serviceEvent)
   }

   // This posts the generic Error event. displayError instead posts a DisplayError service event
   // wrapping a YError.
   private fun postError(throwable: Throwable) {
      events.post(com.selmetec.youla.presentation.events.Error(throwable))
   }

   // This is the only non-private helper here apart from the public entry points. It converts the
   // throwable through YError.fromThrowable before posting.
   internal fun displayError(throwable: Throwable) {
      val error: YError = YError.fromThrowable(throwable, "")
      events.post(ProductServiceEvent.DisplayError(error))
   }

   // This is the single entry point for UI events. Portfolio, tooltip and recommended-group events
   // are passed on to those view models. Lifecycle Start, Stop and Destroy map to
   // subscribeToUpdates, onStopLoad and onDestroy. A tooltip ClickTarget calls changeFavorite with
   // false, without the login check or analytics that toggleFavorite does. An event type not
   // listed matches no branch and is ignored.
   override fun accept(uiEvent: UIEvent) {
      when (uiEvent) {
         is BaseUiEvent.GalleryPhotoClick,
         is PortfolioUiAction.Click.BlockedDialogOkClick,
         is PortfolioUiAction.Click.Field.FieldValueClick,
         is PortfolioUiAction.Click.GalleryBottomSheetClick,
         is PortfolioUiAction.InitForProduct,
         is PortfolioUiAction.LocalImagesPicked,
         is PortfolioUiAction.SnackBar.Dismiss,
         is PortfolioUiAction.SnackBar.Retry -> wrappedPortfolioViewModel.accept(uiEvent)
         is ProductUIEvent.Click.FavoriteProductClick -> toggleSimilarFavorite(uiEvent)
         is ProductUiEvent.Click.Button -> handleButtonClick(uiEvent.slug)
         is ProductUiEvent.Click.Favorite -> toggleFavorite(uiEvent.isFavorite)
         is ProductUiEvent.Click.Portfolio.Field,
         is ProductUiEvent.Click.Portfolio.Photos -> wrappedPortfolioViewModel.accept(uiEvent)
         is ProductUiEvent.Click.SafeDeal -> onSafeDealClick(currentProduct)
         is ProductUiEvent.FavoriteTooltip.AnimationEnded -> wrappedTooltipViewModel.accept(uiEvent)
         is ProductUiEvent.FavoriteTooltip.ClickTarget -> changeFavorite(currentProduct.id, false)
         is ProductUiEvent.Lifecycle.Destroy -> onDestroy()
         is ProductUiEvent.Lifecycle.Start -> subscribeToUpdates()
         is ProductUiEvent.Lifecycle.Stop -> onStopLoad()
         is ProductUiEvent.LoadFields -> loadFields(uiEvent.category, uiEvent.attributes)
         is ProductUiEvent.UpdateUi -> updateUi()
         is RecommendedGroupUIEvent.RecommendedGroupClicked,
         is RecommendedGroupUIEvent.RecommendedGroupSubscribe,
         is RecommendedGroupUIEvent.VkBindingClosed -> wrappedRecommendedGroupsViewModel.accept(uiEvent)
      }
   }
}
