/*
 * Handles two product-card clicks on the island product screen and ignores all other actions. A
 * card click finds the item in the current state and sends click analytics. It then builds a
 * product intent on the work scheduler and posts a route action to open it, with full-screen
 * loading shown and hidden around the request. A favorite click sends add or remove analytics,
 * sends unauthorised users who try to add a favorite to login, and otherwise registers a task that
 * changes the favorite status. Both lookups scan the state's sections and blocks in the same
 * order, and each request is registered as a task under a string key.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.ktx.orZero
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.filters.ProductSource
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.favorites.api.FavoriteAnalytics
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.product.island.analytics.ProductListAnalytics
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.util.handleError

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Injected side effect that gets each action with the current state. It never changes state
 * itself: it only calls analytics, posts actions and registers tasks through the environment.
 */
class IslandProductCardSideEffect @Inject constructor(
    private val productInteractor: IslandProductInteractor,
    private val productListAnalytics: ProductListAnalytics,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val favoriteManager: FavoriteManager,
    private val schedulersFactory: SchedulersFactory,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
) : SideEffect<IslandProductAction, IslandProductState> {

    private fun Environment<IslandProductAction>.toggleFavorite(
        productId: String,
        isFavorite: Boolean,
        state: IslandProductState
    ) {
        // Every ProductList block across all sections is searched for the id. If no block holds
        // it, the method returns and the favorite status stays as it is.
        state.sections.firstNotNullOfOrNull { section ->
            section.blocks.firstNotNullOfOrNull { block ->
                (block as? ProductBlock.ProductList)?.takeIf { list ->
                    list.products.values.any { item -> item.id == productId }
                }
            }
        }?.let { productBlock: ProductBlock.ProductList ->
            val productItem = productBlock.products.values.find { item ->
                item.id == productId
            } ?: return
            // isFavorite is the status before the click, so true means a removal and false means
            // an add. Analytics runs before the auth check, so an unauthorised add is still
            // tracked as an add.
            if (isFavorite) favoriteAnalytics.removeItem(productId, null, productItem.price.price)
            else favoriteAnalytics.addItem(productId, null, productItem.price.price)

            // Only adds need login. If the user is unauthorised and isFavorite is false, the login
            // route is posted. If isFavorite is true, the code falls through and the removal task
            // is still registered.
            if (!currentUserInfoProvider.isAuthorised() && !isFavorite) {
                // The login action uses the screen's own state.productId and state.prevSource, not
                // the id of the clicked product.
                val action = productInteractor.getLoginAction(
                    productId = state.productId,
                    productType = "",
                    source = state.prevSource
                )
                actions.post(IslandProductRouteAction.OpenAction(action))
                // Returning here means no change-favorite task is registered for this click.
                return
            }
        } ?: return
        // The key includes the product id, so toggles for different products are registered under
        // separate keys. Failures go to onFavoriteError.
        tasks.set(
            key = "${TAG_FAVORITE}_$productId",
            task = favoriteManager
                .changeFavoriteStatus(id = productId, isFavorite = isFavorite)
                .toTask({ onFavoriteError(it) })
        )
    }

    /**
     * Passes the error to the shared handleError helper and posts no action.
     */
    private fun Environment<IslandProductAction>.onFavoriteError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun Environment<IslandProductAction>.handleProductClick(
        productId: String,
        state: IslandProductState
    ) {
        // Without an analytics ids box the click is dropped completely: no analytics, no loading
        // and no navigation.
        val analyticsIdsBox = state.analyticsIdsBox ?: return
        val pixelAdSessionIdPrefix = state.pixelSessionPrefix

        // Every product click uses one fixed key, unlike the favorite tasks, whose keys are built
        // per product.
        tasks.set(
            key = TAG_GET_PRODUCT_INTENT,
            task = Single
                .fromCallable { Optional(state.findProductItem(productId)) }
                .doOnSuccess { product ->
                    product.get()?.let { item ->
                        productListAnalytics.click(
                            productId = item.id,
                            productName = item.name,
                            productDiscount = item.price.discountPercent ?: 0,
                            productPrice = item.price.originalPrice.orZero(),
                            productDiscontedPrice = item.price.price.orZero(),
                            simQid = item.analyticsParams.simQid,
                            promotionType = item.analyticsParams.promotionType,
                            analyticsIdsBox = analyticsIdsBox,
                            pixelSessionPrefix = pixelAdSessionIdPrefix,
                        )
                    }
                }
                .map { product ->
                    val item = product.get()
                        ?: throw IllegalArgumentException("Not found product=$productId in current state")
                    // Reached only when the item was found. For a missing id, doOnSuccess skips
                    // analytics and the map throws, so onIntentError runs and no OpenProduct is
                    // posted. The source is always SIMILAR with the SIMILARS screen and
                    // PRODUCT_CARD control, whichever section holds the item.
                    productInteractor.getProductIntent(
                        productId = productId,
                        productType = item.type,
                        productName = item.name,
                        productPrice = item.price.price,
                        analyticsBox = state.analyticsIdsBox,
                        productSource = ProductSource.SIMILAR,
                        source = Source(Source.Screen.SIMILARS, Source.Control.PRODUCT_CARD)
                    )
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { disposable -> showFullScreenLoading(disposable) }
                .doAfterTerminate { hideFullScreenLoading() }
                .toTask(onSuccess = { intent -> openProduct(intent) }) { throwable ->
                    onIntentError(throwable)
                }
        )
    }

    /**
     * Called from the task's success callback, which follows observeOn on the main scheduler.
     */
    private fun Environment<IslandProductAction>.openProduct(intent: YIntent) {
        actions.post(IslandProductRouteAction.OpenProduct(intent))
    }

    /**
     * Handles both a missing product and a failure from getProductIntent.
     */
    private fun Environment<IslandProductAction>.onIntentError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Posted from doOnSubscribe, so the loader appears when the request starts, before the lookup
     * runs.
     */
    private fun Environment<IslandProductAction>.showFullScreenLoading(disposable: Disposable) {
        actions.post(IslandProductInternalAction.FullScreenLoading(isShow = true))
    }

    /**
     * Called from doAfterTerminate, so the loader is hidden after success and after error alike.
     */
    private fun Environment<IslandProductAction>.hideFullScreenLoading() {
        actions.post(IslandProductInternalAction.FullScreenLoading(isShow = false))
    }

    // Searches every product list block of every section for the given id.
    private fun IslandProductState.findProductItem(id: String): ProductBlock.ProductList.ProductBlockItem? {
        // Like toggleFavorite, this looks through every ProductList block and returns the item
        // from the first block whose map has the id.
        return sections.firstNotNullOfOrNull { section ->
            section.blocks.firstNotNullOfOrNull { block ->
                (block as? ProductBlock.ProductList)?.products
                    ?.takeIf { costItems -> costItems.containsKey(id) }
                    ?.get(id)
            }
        }
    }

    /**
     * Dispatches on the action type and passes the current state to the handlers that read it.
     */
    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Any action other than the two card clicks falls to the else branch and does nothing
        // here.
        when (action) {
            is IslandProductUiAction.Click.ProductCard.ProductClick -> {
                handleProductClick(action.productId, state)
            }
            is IslandProductUiAction.Click.ProductCard.FavoriteProductClick -> {
                toggleFavorite(action.productId, action.isFavorite, state)
            }
            else -> Unit
        }
    }

    /**
     * Prefixes for task keys. The favorite tag is joined with the product id, while the product
     * intent tag is used as is.
     */
    private companion object {
        private const val TAG_FAVORITE: String = "toggle_favorite"
        private const val TAG_GET_PRODUCT_INTENT: String = "get_product_intent"
    }

}
