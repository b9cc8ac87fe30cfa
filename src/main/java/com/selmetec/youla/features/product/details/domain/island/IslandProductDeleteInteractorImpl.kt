/*
 * Builds the results for deleting or stopping publication of a product from its cached entity, and
 * sends the actual delete request through DeleteProductInteractor. deleteProduct and stopPublish
 * each fetch the entity from IslandProductCachedRepository, then set its promotions from
 * ProductDatabaseHelper on that same entity before a result is built. deleteProduct also logs
 * delete analytics inside its map step, so the event fires each time its Single runs.
 * makeDeleteProduct is independent of the cached entity and only forwards the id with optional
 * search parameters.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.promotion.PromotionContract
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper
import com.selmetec.youla.features.product.details.domain.DeleteProductInteractor
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics.SourceScreen
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.dependencies.IslandProductDeleteInteractor
import com.selmetec.youla.product.island.domain.model.DeleteProductResult
import com.selmetec.youla.product.island.domain.model.StopPublishResult
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class IslandProductDeleteInteractorImpl @Inject constructor(
    private val productsCachedRepository: IslandProductCachedRepository,
    private val userService: UserServiceProvider,
    private val productPageAnalytics: ProductPageAnalytics,
    private val deleteProductInteractor: DeleteProductInteractor,
    private val productDatabaseHelper: ProductDatabaseHelper
) : IslandProductDeleteInteractor {

    override fun deleteProduct(
        productId: String, searchId: String, source: Source.Screen
    ): Single<DeleteProductResult> =
        productsCachedRepository
            .getProductEntity(productId)
            .map { entity ->
                val isOwner = isServerProduct(entity)
                // A product counts as sold only when both the entity flag and the
                // ProductEntity.isSold check agree.
                val isSold = entity.isSold && ProductEntity.isSold(entity)
                when {
                    // For the owner the event always uses DELETE_POPUP_SOURCE, whatever screen was
                    // passed in; for anyone else the passed screen is mapped, and an unmapped
                    // screen logs nothing.
                    isOwner -> {
                        productPageAnalytics.delete(
                            entity, SourceScreen.DELETE_POPUP_SOURCE
                        )
                    }

                    else -> {
                        toSourceScreen(source)?.let { screen ->
                            productPageAnalytics.delete(entity, screen)
                        }
                    }
                }
                // This must run before DeleteProductResult is built, because hasActivePromotions
                // reads entity.promotions; it overwrites the field on the entity the repository
                // returned.
                entity.promotions = productDatabaseHelper.loadPromotions(productId)
                DeleteProductResult(isSold, isOwner, hasActivePromotions(product = entity))
            }

    override fun makeDeleteProduct(
        productId: String, searchId: String, source: Source.Screen
    ): Completable = buildMap {
        // A blank searchId is left out, so the map passed on may be empty.
        if (searchId.isNotBlank()) {
            put("search_id", searchId)
        }
    }.let { params ->
        deleteProductInteractor
            .deleteProduct(productId, params)
            .ignoreElement()
    }

    override fun stopPublish(productId: String): Single<StopPublishResult> =
        productsCachedRepository
            .getProductEntity(productId)
            .flatMap { entity ->
                entity.promotions = productDatabaseHelper.loadPromotions(productId)
                // With no master the plain StopPublish result is returned; with one,
                // resolveStopPublish can still yield Empty when masterId is null.
                if (entity.isMasterExists) {
                    resolveStopPublish(entity)
                } else {
                    Single.just<StopPublishResult>(StopPublishResult.StopPublish(entity))
                }
            }

    /**
     * Stopping publication counts as succeeded when the cached entity now passes
     * ProductEntity.isServer.
     */
    override fun stopPublishSucceeded(
        productId: String
    ): Single<Boolean> = productsCachedRepository
        .getProductEntity(productId)
        .map { entity -> isServerProduct(entity) }

    private fun resolveStopPublish(
        entity: ProductEntity
    ): Single<StopPublishResult> = if (entity.masterId != null) {
        // The cast widens the mapped value so this branch and the Empty branch share the
        // Single<StopPublishResult> type.
        userService
            .loadUserById(entity.masterId)
            .map { master -> StopPublishResult.StopPublishWithMaster(entity, master) as StopPublishResult }
    } else {
        Single.just(StopPublishResult.Empty())
    }

    /**
     * Only these three screens have a page analytics equivalent; any other yields null.
     */
    private fun toSourceScreen(screen: Source.Screen): SourceScreen? = when (screen) {
        Source.Screen.DELETE_POPUP_SOURCE -> SourceScreen.DELETE_POPUP_SOURCE
        Source.Screen.OPTIONS_SOURCE -> SourceScreen.OPTIONS_SOURCE
        Source.Screen.PRODUCT_SOURCE -> SourceScreen.PRODUCT_SOURCE
        else -> null
    }

    private fun isServerProduct(productEntity: ProductEntity): Boolean =
        ProductEntity.isServer(productEntity)

    private fun hasActivePromotions(
        product: ProductEntity
    ): Boolean {
        val promotions = product.promotions
        // No promotions, whether null or empty, means no active promotion.
        if (promotions == null || promotions.isEmpty()) {
            return false
        }
        // Any failed, ended or new promotion in the list makes the whole product count as having
        // no active promotion.
        val activePromotionStatus = !PromotionContract.STATUS.hasFailed(promotions) &&
                !PromotionContract.STATUS.hasEnded(promotions) &&
                !PromotionContract.STATUS.hasNew(promotions)
        // A promotion without a known finish time counts as still running
        var activeTimeLeft = false
        for (promotion in promotions) {
            val timeToFinish = promotion.timeToFinish
            // The flag is ORed across all promotions, so one promotion with time left is enough:
            // timeToFinish values 0 and 120 give true, while 0 and 0 give false.
            activeTimeLeft =
                activeTimeLeft or (timeToFinish == null || timeToFinish > 0L)
        }
        // Both the status check and the time check must pass.
        return activePromotionStatus and activeTimeLeft
    }
}
