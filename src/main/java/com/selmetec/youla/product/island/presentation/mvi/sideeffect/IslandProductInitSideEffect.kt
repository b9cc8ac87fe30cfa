/*
 * Loads the product screen and sends view analytics. Init, both Refresh actions and Retry each
 * build a task through loadProductScreen under their own key. They differ in four ways: where the
 * arguments come from (Init args or current state), whether the cursor is kept, whether a shimmer
 * or a full-screen loader is shown, and whether to scroll to top. The load chain can prefetch
 * gallery photos, then maps the result to a loaded or error internal action. A Data.Loaded action
 * sends views, visit analytics and pixels from the state, then posts ViewedAnalyticsSent.
 * DataCommit clears the shimmer.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.ProductPageTracker
import com.selmetec.youla.product.delegate.ProductNewGalleryPhotoFetchDelegate
import com.selmetec.youla.product.island.data.mapper.toProductScreenAnalytics
import com.selmetec.youla.product.island.data.repository.IslandProductRepository
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductResult
import com.selmetec.youla.product.island.domain.model.ProductScreenCursor
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.util.toIslandProductErrorInternalAction
import com.selmetec.youla.util.toIslandProductLoadedInternalAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.Task
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Single
import javax.inject.Inject

/**
 * Обрабатывает следующие экшены:
 * - инициализация экрана и первичная загрузка данных
 * - перезагрузка данных экрана и повтор загрузки
 * - отправка аналитики просмотра после загрузки данных экрана.
 * */
class IslandProductInitSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val repository: IslandProductRepository,
    private val photoFetchDelegate: ProductNewGalleryPhotoFetchDelegate,
    private val externalAnalytics: IslandProductExternalAnalytics,
    private val analyticsTracker: AnalyticsTracker,
    private val pageTracker: ProductPageTracker
) : SideEffect<IslandProductAction, IslandProductState> {

    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState
    ) = when {
        // Only Init reads its inputs from action.args, and only Init passes the state's
        // nextCursor; the other loads pass null. It shows the shimmer and never asks to scroll to
        // top.
        action is IslandProductUiAction.Init -> environment.tasks.set(
            key = "init",
            task = loadProductScreen(
                environment = environment,
                productId = action.args.id,
                prevSource = action.args.prevSource,
                analyticsIdsBox = action.args.analyticsIdsBox,
                nextCursor = state.nextCursor,
                galleryHeight = action.args.galleryHeight,
                isShowShimmer = true,
                notificationAction = action.args.action,
                analyticsIdsString = action.args.analyticsIdsString,
                needScrollToTop = false
            )
        )
        // Both refresh actions share the "refresh" key and use the full-screen loader instead of
        // the shimmer. needScrollToTop comes from whichever action arrived. The else branch cannot
        // be reached, because the condition has already narrowed the action to one of the two.
        action is IslandProductUiAction.Refresh ||
            action is IslandProductInternalAction.Refresh -> environment.tasks.set(
            key = "refresh",
            task = loadProductScreen(
                environment = environment,
                productId = state.productId,
                prevSource = state.prevSource,
                analyticsIdsBox = state.analyticsIdsBox,
                nextCursor = null,
                galleryHeight = state.galleryHeight,
                isShowShimmer = false,
                notificationAction = state.action,
                analyticsIdsString = state.analyticsIdsString,
                needScrollToTop = when (action) {
                    is IslandProductUiAction.Refresh -> action.needScrollToTop
                    is IslandProductInternalAction.Refresh -> action.needScrollToTop
                    else -> false
                }
            )
        )
        // Retry loads from state like a refresh, with a null cursor. Unlike a refresh, it shows
        // the shimmer, as Init does.
        action is IslandProductUiAction.Click.Retry -> environment.tasks.set(
            key = "retry",
            task = loadProductScreen(
                environment = environment,
                productId = state.productId,
                prevSource = state.prevSource,
                analyticsIdsBox = state.analyticsIdsBox,
                nextCursor = null,
                galleryHeight = state.galleryHeight,
                isShowShimmer = true,
                notificationAction = state.action,
                analyticsIdsString = state.analyticsIdsString,
                needScrollToTop = false
            )
        )
        // All analytics read the state passed with this action, not values carried by the action
        // itself.
        action is IslandProductInternalAction.Data.Loaded -> onDataLoaded(environment, state)
        // Only the shimmer is cleared here.
        action is IslandProductUiAction.DataCommit -> environment.actions.post(
            IslandProductInternalAction.ShimmerLoading(false)
        )
        else -> Unit
    }

    private fun onDataLoaded(environment: Environment<IslandProductAction>, state: IslandProductState) {
        // A null isOwner counts as not the owner, so trackVisits also sends the visit-ad event in
        // that case.
        val isOwner = state.isOwner.orFalse()

        // The price sent is the pre-discount one when originalPrice exists, otherwise the current
        // price. Example: originalPrice 1000, price 800 and discountPercent 20 send price 1000,
        // discountedPrice 800 and discount 20. Without originalPrice, price and discountedPrice
        // are equal, and a null percent becomes 0.
        if (state.needSendViews) {
            externalAnalytics.sendViews(
                productId = state.productId,
                isOwner = isOwner,
                prevSource = state.prevSource,
                analyticsIdsBox = state.analyticsIdsBox,
                isPromoted = state.isPromoted,
                canBuy = state.canBuy,
                isSubscribed = state.isSubscribed,
                isFreeDeliveryAvailable = state.isFreeDeliveryAvailable,
                price = state.price.originalPrice ?: state.price.price,
                discountedPrice = state.price.price,
                discount = state.price.discountPercent ?: 0
            )
        }
        // Runs on every Data.Loaded, whether or not needSendViews allowed views to be sent.
        trackVisits(
            productId = state.productId,
            categoryId = state.categoryId,
            subcategoryId = state.subcategoryId,
            isOwner = isOwner,
            sessionKey = state.pixelSessionPrefix
        )

        // Posted after the visit pixels, whether or not views were sent.
        environment.actions.post(IslandProductInternalAction.ViewedAnalyticsSent())
    }


    /**
     * Builds the load chain in order: screen request, optional gallery prefetch, work and main
     * schedulers, then a loader posted on subscribe. The result is turned into at most one posted
     * action. A ProductResult.Error is a normal emission: it still reports load stop as true and
     * maps to an error action. Only a thrown error reports false and posts Data.Error with the
     * throwable. If a mapper returns null, nothing is posted.
     */
    private fun loadProductScreen(
        environment: Environment<IslandProductAction>,
        productId: String,
        prevSource: Source?,
        analyticsIdsBox: AnalyticsIdsBox?,
        nextCursor: ProductScreenCursor?,
        galleryHeight: Int,
        isShowShimmer: Boolean,
        notificationAction: Action?,
        analyticsIdsString: String?,
        needScrollToTop: Boolean
    ): Task = repository
        .getProductScreen(
            productId = productId,
            nextCursor = nextCursor,
            analytics = analyticsIdsBox?.toProductScreenAnalytics()
        )
        .attachGalleryFetch(galleryHeight)
        .subscribeOn(schedulersFactory.work)
        .observeOn(schedulersFactory.main)
        .doOnSubscribe(
            {
                // The loader choice depends only on isShowShimmer. Init and Retry pass true and
                // get ShimmerLoading; refreshes pass false and get FullScreenLoading.
                environment.actions.post(
                    when (isShowShimmer) {
                        true -> IslandProductInternalAction.ShimmerLoading(true)
                        false -> IslandProductInternalAction.FullScreenLoading(true)
                    }
                )
            }
        )
        .toTask(
            onSuccess = {
                pageTracker.onProductLoadStop(true)

                val action = when (it) {
                    is ProductResult.Screen -> it.toIslandProductLoadedInternalAction(
                        productId = productId,
                        prevSource = prevSource,
                        analyticsIdsBox = analyticsIdsBox,
                        analyticsIdsString = analyticsIdsString,
                        action = notificationAction,
                        needScrollToTop = needScrollToTop,
                    )
                    is ProductResult.Error -> it.toIslandProductErrorInternalAction(
                        productId = productId,
                        prevSource = prevSource,
                        analyticsIdsBox = analyticsIdsBox,
                        action = notificationAction,
                        analyticsIdsString = analyticsIdsString,
                    )
                }
                action?.let(environment.actions::post)
            },
            onError = {
                pageTracker.onProductLoadStop(false)

                environment.actions.post(
                    IslandProductInternalAction.Data.Error(
                        productId = productId,
                        prevSource = prevSource,
                        analyticsIdsBox = analyticsIdsBox,
                        action = notificationAction,
                        analyticsIdsString = analyticsIdsString,
                        throwable = it
                    )
                )
            }
        )

    /**
     * Prefetches the photo URLs of the first gallery block at galleryHeight, then emits the same
     * result once the fetch completes. A fetch failure fails the whole load and lands in onError.
     * With no Screen result, no gallery block, or a galleryHeight of 0 or less, the result passes
     * through unchanged without a fetch.
     */
    private fun Single<ProductResult>.attachGalleryFetch(
        galleryHeight: Int
    ): Single<ProductResult> = flatMap {
        when (it) {
            is ProductResult.Screen -> it
                .sections
                .flatMap(ProductSection::blocks)
                .filterIsInstance(ProductBlock.Gallery::class.java)
                .firstOrNull()
                ?.takeIf { galleryHeight > 0 }
                ?.let { gallery ->
                    photoFetchDelegate
                        .fetch(gallery.photos.map { photo -> photo.url }, galleryHeight)
                        .andThen(Single.just(it))
                }
                ?: Single.just(it)
            else -> Single.just(it)
        }
    }

    /**
     * The visit-ad event goes out only for non-owners. Show and click pixels are touched for every
     * viewer with the same session key and product id.
     */
    private fun trackVisits(
        productId: String?,
        categoryId: String,
        subcategoryId: String,
        isOwner: Boolean,
        sessionKey: String?
    ) {
        if (isOwner.not()) {
            externalAnalytics.sendVisitAd(
                categoryId = categoryId,
                subcategoryId = subcategoryId
            )
        }

        // Show pixels are touched before click pixels, both with identical arguments.
        analyticsTracker.touchShowPixels(sessionKey = sessionKey, productId = productId)
        analyticsTracker.touchClickPixels(sessionKey = sessionKey, productId = productId)
    }
}
