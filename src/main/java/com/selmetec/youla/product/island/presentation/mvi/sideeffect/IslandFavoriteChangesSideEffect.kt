/*
 * Keeps favorite flags on the product screen in step with favorite changes reported by the
 * favorite manager. On the Init action it subscribes to batches of changed favorite ids, drops
 * empty batches and re-posts each batch as a FavoritesChange action. When that action comes back,
 * it scans the state passed with it on the work scheduler. It then posts one UpdateProductBlock
 * per affected product list and at most one UpdateFavoriteState for the navbar.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.product.island.data.mapper.toFavoriteState
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductBlock.ProductList.ProductBlockItem
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.utils.CounterID
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

class IslandFavoriteChangesSideEffect @Inject constructor(
    private val favoriteManager: FavoriteManager,
    private val schedulersFactory: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

    /**
     * Created once per instance, so every change batch from the favorite stream is observed on
     * this same scheduler.
     */
    private val singleScheduler: Scheduler = schedulersFactory.createSingle()

    /**
     * Entry point from the store; it forwards to invokeWith so the logic can take the environment
     * as an ordinary parameter.
     */
    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // The when is a statement, so every action type other than these two is ignored.
        when (action) {
            is IslandProductUiAction.Init -> {
                subscribeFavoriteChanges(environment)
            }

            is IslandProductInternalAction.FavoritesChange -> {
                handleFavoriteChanges(environment, action.favorites, state)
            }
        }
    }

    private fun subscribeFavoriteChanges(environment: Environment<IslandProductAction>) {
        // Errors go to emptyConsumer, so a failure in the change stream is dropped silently and,
        // by Rx rules, ends this subscription.
        environment.tasks["favorite_change"] = favoriteManager.getChangedFavoriteIds()
            .filter(::isNotEmptyList)
            .observeOn(singleScheduler)
            .toTask(
                { postFavoritesChange(environment, it) },
                emptyConsumer()
            )
    }

    private fun handleFavoriteChanges(
        environment: Environment<IslandProductAction>,
        favorites: List<String>,
        state: IslandProductState
    ) {
        // A fresh counter value gives each batch its own task key, so batches do not share one
        // task entry.
        environment.tasks["handle_favorite_change_" + CounterID.getNext()] = Single
            .fromCallable { buildFavoriteUpdates(state, favorites) }
            .subscribeOn(schedulersFactory.work)
            .toTask(
                { applyFavoriteUpdates(environment, it) },
                emptyConsumer()
            )
    }

    private fun buildFavoriteUpdates(
        state: IslandProductState,
        favorites: List<String>
    ): Pair<Map<String, List<ProductBlockItem>>, ProductWidget.Navbar.FavoriteState?> {
        // Maps a product list block id to only the items in it whose favorite flag was recomputed.
        val productListBlocksUpdates = mutableMapOf<String, List<ProductBlockItem>>()

        state.sections.forEach {
            it.blocks.filterIsInstance<ProductBlock.ProductList>().forEach { productList ->
                val changedProducts = mutableListOf<ProductBlockItem>()
                if (productList.products.isNotEmpty()) {
                    // For favorites ["a","b"] and a list holding "a" and "c", only "a" is copied.
                    // Its isFavorite comes from favoriteManager.contains, the manager's current
                    // answer, not from the event. An id repeated in the batch is added twice.
                    favorites.forEach { id ->
                        if (productList.products.containsKey(id)) {
                            changedProducts.add(
                                productList.products.getValue(id)
                                    .copy(isFavorite = favoriteManager.contains(id))
                            )
                        }
                    }
                }
                // Lists with no matching items are left out, so no empty update is posted for
                // them.
                if (changedProducts.isNotEmpty()) {
                    productListBlocksUpdates[productList.id] = changedProducts
                }
            }
        }

        // The navbar flag is recomputed only when a navbar exists, its state is not Disabled, and
        // this screen's product id is in the batch; otherwise null means no navbar update.
        val navbarUpdate = if (state.navbar != null
            && state.navbar?.isFavorite != ProductWidget.Navbar.FavoriteState.Disabled
            && favorites.contains(state.productId)) {
            favoriteManager.contains(state.productId).toFavoriteState()
        } else {
            null
        }

        return Pair(productListBlocksUpdates, navbarUpdate)
    }

    private fun applyFavoriteUpdates(
        environment: Environment<IslandProductAction>,
        updates: Pair<Map<String, List<ProductBlockItem>>, ProductWidget.Navbar.FavoriteState?>
    ) {
        val (productListBlocksUpdates, navbarUpdate) = updates

        // Posts one UpdateProductBlock per entry; mutableMapOf keeps insertion order, so lists are
        // posted in section and block order.
        productListBlocksUpdates.forEach {
            environment.actions.post(
                IslandProductInternalAction.UpdateProductBlock(it.key, it.value)
            )
        }
        if (navbarUpdate != null) {
            environment.actions.post(
                IslandProductInternalAction.UpdateFavoriteState(navbarUpdate)
            )
        }
    }

    private fun postFavoritesChange(
        environment: Environment<IslandProductAction>,
        favorites: List<String>
    ) {
        // Posting the batch back as an action makes it return through invokeWith, paired with the
        // state at that time.
        environment.actions.post(IslandProductInternalAction.FavoritesChange(favorites))
    }

    companion object {
        /**
         * Predicate for the filter in subscribeFavoriteChanges; batches with no ids are never
         * re-posted.
         */
        private fun isNotEmptyList(list: List<String>): Boolean {
            return list.isNotEmpty()
        }
    }
}
