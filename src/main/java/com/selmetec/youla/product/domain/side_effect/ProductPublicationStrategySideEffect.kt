/*
 * Turns publish-strategy data into view actions for the product screen, and fetches the archive
 * publish strategy once a product has loaded. Two actions reach this class through invokeWith. A
 * tariff-info click reads the strategy info already held in ProductState and posts a landing or
 * popup view action. ProductLoaded starts a background load for the owner's archived product. That
 * load maps the entity and its tariff texts into a StrategyLoadResult, and postStrategyLoaded
 * posts it as PublishStrategy.Loaded.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.product.ProductPublishStrategyRepository
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.product.domain.model.PublishStrategyEntity
import com.selmetec.youla.product.domain.model.PublishStrategySource
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem.PublishStrategy.TariffInfo.TextType
import com.selmetec.youla.product.presentation.add_product.AddProductViewState
import com.selmetec.youla.product.presentation.add_product.mapper.PublishStrategyTariffInfoTextMapper
import com.selmetec.youla.base.utils.ktx.toSafeInt
import com.selmetec.youla.utils.rx.SchedulersFactory

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.Single

import javax.inject.Inject

/**
 * Scoped to the activity. The class holds no mutable state of its own, so each call works only
 * from the action and state it receives.
 */
@ActivityScope
class ProductPublicationStrategySideEffect @Inject constructor(
    private val publishStrategyRepository: ProductPublishStrategyRepository,
    private val schedulersFactory: SchedulersFactory,
    private val tariffInfoTextMapper: PublishStrategyTariffInfoTextMapper
) : SideEffect<ProductAction, ProductState> {

    /**
     * Bridges the receiver-style SideEffect entry point to a plain method, passing the environment
     * along explicitly.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)


    private fun invokeWith(environment: Environment<ProductAction>, action: ProductAction, state: ProductState) {
        // Only these two action types do anything here; every other ProductAction falls through
        // the when without effect.
        when (action) {
            is ProductUiAction.Click.TariffInfo -> handleTariffInfoClick(environment, action, state)
            is ProductInternalAction.ProductLoaded -> loadArchivedStrategy(environment, state)
        }
    }

    private fun handleTariffInfoClick(environment: Environment<ProductAction>, action: ProductUiAction.Click.TariffInfo, state: ProductState) {
        when (action.textType) {
            // LANDING and BLOCK both open the tariff landing with the URL carried by the click. If
            // state.publishStrategy.info is null, the click is dropped.
            TextType.LANDING, TextType.BLOCK -> {
                val info = state.publishStrategy.info ?: return
                environment.actions.post(ProductViewAction.Publish.TariffLanding(info.isPaid, info.buttonText, action.url))
            }
            // POPUP needs the whole chain info → detail → popup to be non-null; if any link is
            // missing, nothing is posted.
            TextType.POPUP -> {
                val popup = state.publishStrategy.info?.detail?.popup ?: return
                environment.actions.post(ProductViewAction.Publish.PopupFromTariff(popup.title, popup.description))
            }
            else -> {}
        }
    }

    /**
     * Runs only for the current user's product that is archived and neither blocked nor sold. For
     * example, isArchived = true, isBlocked = false and isSold = true returns before any request
     * is made.
     */
    private fun loadArchivedStrategy(environment: Environment<ProductAction>, state: ProductState) {
        if (!state.isMyProduct) return

        val product = state.product ?: return
        if (!product.isArchived || product.isBlocked || product.isSold) return

        // Category and subcategory are stored as text. If either fails toSafeInt (null), no
        // strategy is requested. For example, "12" and "34" become getPublishStrategy(12, 34, …).
        val categoryId = product.category.toSafeInt() ?: return
        val subcategoryId = product.subcategory.toSafeInt() ?: return
        val loadResult = publishStrategyRepository
            .getPublishStrategy(
                categoryId,
                subcategoryId,
                product.location,
                product.productId,
                PublishStrategySource.ARCHIVE
            ).mapToLoadResult(categoryId)
            .subscribeOn(schedulersFactory.work)

        // The task is stored under "load_strategy", so a later ProductLoaded assigns to the same
        // key. Because subscribeOn moves the request to the work scheduler, the repository call
        // does not run on the caller's thread.
        environment.tasks["load_strategy"] = loadResult.toTask(
            onSuccess = { postStrategyLoaded(environment, it) },
            onError = { onStrategyLoadError(it) }
        )
    }

    /**
     * Unpacks the result into the internal Loaded action that carries the strategy and its
     * prepared texts into state.
     */
    private fun postStrategyLoaded(environment: Environment<ProductAction>, result: StrategyLoadResult) {
        environment.actions.post(ProductInternalAction.PublishStrategy.Loaded(result.strategy, result.offer, result.offerUrl, result.infoState))
    }

    /**
     * Builds the offer text from tariffInfo and the info state from info. An absent tariffInfo
     * gives an empty offerUrl and a null tariff id. The category id goes to the info mapper as a
     * string, so 12 becomes "12".
     */
    private fun Single<PublishStrategyEntity>.mapToLoadResult(categoryId: Int) =
        this.map {
            StrategyLoadResult(
                it,
                tariffInfoTextMapper.map(it.tariffInfo) { url -> onOfferLinkClick(url) },
                it.tariffInfo?.offerUrl.orEmpty(),
                tariffInfoTextMapper.map(it.info, categoryId.toString(), it.tariffInfo?.id) { url -> onInfoLinkClick(url) }
            )
        }

    private fun onStrategyLoadError(e: Throwable) {
        // Load errors are ignored
    }

    private fun onInfoLinkClick(url: String) {
    }

    private fun onOfferLinkClick(url: String) {
    }

    /**
     * Groups the four values that the Loaded action needs, so that the map step can return a
     * single object.
     */
    private class StrategyLoadResult(
        val strategy: PublishStrategyEntity,
        val offer: CharSequence?,
        val offerUrl: String,
        val infoState: AddProductViewState.InfoState
    )
}
