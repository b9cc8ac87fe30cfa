package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.emptyConsumer
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.data.mapper.toProductScreenAnalytics
import com.selmetec.youla.product.island.data.repository.IslandProductRepository
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductResult
import com.selmetec.youla.product.island.domain.model.ProductScreenPartialReload
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.domain.model.ProductWidgetType
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.util.handleError
import com.selmetec.youla.util.toIslandProductErrorInternalAction
import com.selmetec.youla.util.toIslandProductUpdatedInternalAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Side effect for partial screen updates and deferred block loading.
 *
 * Handles:
 * - PartialScreenUpdate: Request new data from server for specific blocks and widgets
 * - PartialScreenUpdateSuccess: Process fresh data from server and update state
 * - Data.Loaded: Load deferred blocks after main screen loads
 * - DeferredBlock.Show: Merge data loaded for deferred blocks into the screen
 */
class IslandProductPartialScreenUpdateSideEffect @Inject constructor(
    private val repository: IslandProductRepository,
    private val schedulers: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

    override operator fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        when (action) {
            is IslandProductInternalAction.PartialScreenUpdate -> {
                handlePartialUpdate(this, state, action)
            }

            is IslandProductInternalAction.PartialScreenUpdateSuccess -> {
                handleScreenUpdate(this, action.result, state)
            }

            is IslandProductInternalAction.Data.Loaded -> {
                // Load deferred blocks of the loaded screen
                loadDeferredBlocks(this, state)
            }

            is IslandProductInternalAction.DeferredBlock.Show -> {
                // Merge loaded deferred block data into the screen
                handleDeferredShown(this, state, action)
            }

            else -> {}
        }
    }

    /**
     * Handle partial screen update
     *
     * Flow:
     * 1. Request partial screen from server (specific blocks)
     * 2. Show loading indicator (unless silent)
     * 3. Post success or error based on result
     * 4. If success, trigger handleScreenUpdate to process the result
     */
    private fun handlePartialUpdate(
        environment: Environment<IslandProductAction>,
        state: IslandProductState,
        action: IslandProductInternalAction.PartialScreenUpdate
    ) {
        // Every partial update is stored under the same task key, so a new request takes the slot
        // of any request still in flight.
        environment.tasks[PARTIAL_SCREEN_UPDATE] = requestPartialScreen(
            productId = state.productId,
            screenId = state.screenId,
            version = state.version,
            analyticsIdsBox = state.analyticsIdsBox,
            blockIds = action.blockIds,
            widgets = action.widgets
        )
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { startLoadingIfNotSilent(action, environment, it) }
            .doFinally { stopLoadingIfNotSilent(action, environment) }
            .toTask(
                onSuccess = { result -> postUpdateSuccess(environment, result) },
                onError = { error -> handleUpdateError(action, environment, error) }
            )
    }

    private fun startLoadingIfNotSilent(
        update: IslandProductInternalAction.PartialScreenUpdate,
        environment: Environment<IslandProductAction>,
        it: Disposable
    ) {
        if (!update.silent) {
            environment.actions.post(IslandProductInternalAction.FullScreenLoading(true))
        }
    }

    private fun stopLoadingIfNotSilent(
        update: IslandProductInternalAction.PartialScreenUpdate,
        environment: Environment<IslandProductAction>
    ) {
        if (!update.silent) {
            environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
        }
    }

    /**
     * Called on successful screen update
     */
    private fun postUpdateSuccess(
        environment: Environment<IslandProductAction>,
        result: ProductResult
    ) {
        // The result goes back through the action loop instead of being merged here. The merge in
        // handleScreenUpdate then uses the state current when this action arrives, not the state
        // from when the request started.
        environment.actions.post(IslandProductInternalAction.PartialScreenUpdateSuccess(result))
    }

    /**
     * Called on error
     */
    private fun handleUpdateError(
        update: IslandProductInternalAction.PartialScreenUpdate,
        environment: Environment<IslandProductAction>,
        error: Throwable
    ) {
        // Silent updates never show an error to the user. Their failures are only logged.
        if (!update.silent) {
            environment.handleError(error)
        } else {
            Timber.e(error)
        }
    }

    /**
     * Process partial screen update result
     *
     * Flow:
     * 1. Build data action from result in background (without hiding deferred blocks)
     * 2. Switch to main thread and post action (reducer updates blocks/sections)
     *
     * Note: needHideDeferred=false keeps Deferred blocks in the sections
     */
    private fun handleScreenUpdate(
        environment: Environment<IslandProductAction>,
        screen: ProductResult,
        state: IslandProductState
    ) {
        // Failures while building the action are swallowed, so the screen keeps its current state.
        environment.tasks[HANDLE_SCREEN_UPDATE] = Single
            .fromCallable { buildDataInBackground(screen, state) }
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .toTask(
                onSuccess = { data -> postData(environment, data) },
                onError = emptyConsumer()
            )
    }

    /**
     * Deferred blocks are kept here so their placeholders stay on screen until the deferred load
     * replaces or hides them.
     */
    private fun buildDataInBackground(screen: ProductResult, state: IslandProductState) =
        buildDataAction(screen, state, needHideDeferred = false)

    private fun postData(
        environment: Environment<IslandProductAction>,
        data: IslandProductInternalAction.Data
    ) {
        environment.actions.post(data)
    }

    /**
     * Load deferred blocks after main screen is loaded
     *
     * Flow:
     * 1. Collect all Deferred block IDs from current state
     * 2. Request data for these blocks from server
     * 3. Post Show with the loaded screen or HideShimmer on error
     */
    private fun loadDeferredBlocks(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // These values are read once on the calling thread. The background request then does not
        // read them from the state.
        val productId = state.productId
        val screenId = state.screenId
        val version = state.version
        val analyticsIdsBox = state.analyticsIdsBox

        // The id scan runs on the work scheduler because of subscribeOn. If there are no Deferred
        // blocks, the request is still sent with an empty id list.
        environment.tasks[LOAD_DEFERRED] = Single
            .fromCallable { collectDeferredIds(state) }
            .flatMap { ids -> loadDeferredPage(productId, screenId, version, analyticsIdsBox, ids) }
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .toTask(
                onSuccess = { result -> postDeferredResult(environment, result) },
                onError = { error -> postDeferredError(environment, error) }
            )
    }

    /**
     * Ids keep section order, then block order within each section.
     */
    private fun collectDeferredIds(state: IslandProductState) =
        state.sections
            .flatMap { section -> section.blocks }
            .filterIsInstance<ProductBlock.Deferred>()
            .map { it.id }

    private fun postDeferredError(
        environment: Environment<IslandProductAction>,
        error: Throwable
    ) {
        // The error itself is dropped. The only reaction is removing the shimmer.
        environment.actions.post(IslandProductInternalAction.DeferredBlock.HideShimmer())
    }

    private fun postDeferredResult(
        environment: Environment<IslandProductAction>,
        result: ProductResult
    ) {
        // An Error result is treated the same as a failed request: the shimmer is removed and the
        // screen data is left alone.
        when (result) {
            is ProductResult.Error -> {
                environment.actions.post(IslandProductInternalAction.DeferredBlock.HideShimmer())
            }

            is ProductResult.Screen -> {
                environment.actions.post(IslandProductInternalAction.DeferredBlock.Show(result))
            }
        }
    }

    /**
     * Request deferred block data from server (no widgets)
     */
    private fun loadDeferredPage(
        productId: String,
        screenId: String,
        version: Int,
        analyticsIdsBox: AnalyticsIdsBox?,
        ids: List<String>
    ): SingleSource<ProductResult> =
        requestPartialScreen(
            productId = productId,
            screenId = screenId,
            version = version,
            analyticsIdsBox = analyticsIdsBox,
            blockIds = ids,
            widgets = emptyList()
        )

    /**
     * Merge loaded deferred block data into the screen
     *
     * Builds the data action with Deferred blocks hidden and posts it
     */
    private fun handleDeferredShown(
        environment: Environment<IslandProductAction>,
        state: IslandProductState,
        action: IslandProductInternalAction.DeferredBlock.Show
    ) {
        // This runs synchronously on the calling thread, unlike handleScreenUpdate. Deferred
        // blocks that the response did not turn into real blocks are dropped, so no placeholder is
        // left behind.
        val data = buildDataAction(action.result, state, needHideDeferred = true)
        environment.actions.post(data)
    }

    /**
     * Build IslandProductInternalAction.Data action from ProductResult
     * Delegates to appropriate mapper based on result type (Error/Screen)
     *
     * @param needHideDeferred if true, Deferred blocks will be filtered out
     */
    private fun buildDataAction(
        result: ProductResult,
        state: IslandProductState,
        needHideDeferred: Boolean
    ): IslandProductInternalAction.Data {
        return when (result) {
            is ProductResult.Error -> result.toIslandProductErrorInternalAction(
                state.productId,
                state.prevSource,
                state.analyticsIdsBox,
                state.action,
                state.analyticsIdsString
            )

            is ProductResult.Screen -> buildUpdatedAction(result, state, needHideDeferred)
        }
    }

    private fun buildUpdatedAction(
        screen: ProductResult.Screen,
        state: IslandProductState,
        needHideDeferred: Boolean
    ): IslandProductInternalAction.Data.Updated {
        // Flatten new blocks from server and map them by id
        val newBlocks: Map<String, ProductBlock> = screen.sections
            .flatMap { section -> section.blocks }
            .associateBy { it.id }

        // Merge current state blocks with new block data
        val updatedSections = mutableListOf<ProductSection>()
        val updatedWidgets = mutableListOf<ProductWidget>()

        state.sections.forEach { section ->
            val updatedBlocks = mutableListOf<ProductBlock>()

            section.blocks.forEach { currentBlock ->
                val updatedBlock = when {
                    // Keep loaded CreditButton and NativeAdvert unchanged
                    currentBlock is ProductBlock.CreditButton.Loaded -> currentBlock
                    // Already-loaded credit and advert blocks are never overwritten, even when the
                    // response holds a block with the same id.
                    currentBlock is ProductBlock.NativeAdvert.Loaded -> currentBlock

                    // Replace with new block data from server if available
                    else -> newBlocks[currentBlock.id] ?: currentBlock
                }

                // Filter out Deferred blocks if needed
                if (!needHideDeferred || updatedBlock !is ProductBlock.Deferred) {
                    updatedBlocks.add(updatedBlock)
                }
            }

            // Check if section contains Container block
            val containerBlock = updatedBlocks.firstOrNull { it is ProductBlock.Container }
            // Only the first Container counts. It replaces the whole section: a section holding
            // [Text, Container(2 sections)] becomes those 2 sections, and the Text block is
            // dropped.
            if (containerBlock != null) {
                // Expand Container - use its sections instead
                updatedSections.addAll((containerBlock as ProductBlock.Container).sections)
            } else {
                // Keep original section structure
                updatedSections.add(
                    section.copy(blocks = updatedBlocks)
                )
            }
        }

        // Replace widgets with ones of the same class from the new screen
        state.widgets.forEach { currentWidget ->
            val newWidget = screen.widgets.firstOrNull {
                // Widgets match by exact runtime class, and the first match wins. A response
                // widget with no matching class in the state is never added.
                it::class.java == currentWidget::class.java
            }
            updatedWidgets.add(newWidget ?: currentWidget)
        }

        // Convert ProductResult to IslandProductInternalAction.Data.Updated
        return screen.toIslandProductUpdatedInternalAction(
            updatedSections,
            updatedWidgets
        )
    }

    /**
     * Request partial screen from server for specific blocks
     *
     * @param productId Product identifier
     * @param screenId Screen identifier
     * @param version Screen version
     * @param analyticsIdsBox Analytics IDs
     * @param blockIds List of block IDs to reload
     * @param widgets List of widget types to reload
     */
    private fun requestPartialScreen(
        productId: String,
        screenId: String,
        version: Int,
        analyticsIdsBox: AnalyticsIdsBox?,
        blockIds: List<String>,
        widgets: List<ProductWidgetType>
    ): Single<ProductResult> = repository.getProductScreen(
        productId,
        ProductScreenPartialReload(
            screenId,
            version,
            blockIds,
            widgets.toWidgetIds()
        ),
        analytics = analyticsIdsBox?.toProductScreenAnalytics()
    )

    /**
     * Convert widget type to widget ID
     *
     * Maps widget type enum to server widget ID strings
     */
    private fun ProductWidgetType.toWidgetId(): String = when (this) {
        // These strings are the widget ids sent in the reload request. The when is exhaustive, so
        // adding a widget type requires a mapping here.
        ProductWidgetType.FooterPrice -> "product_price"
        ProductWidgetType.NavBar -> "product_navbar"
    }

    /**
     * Convert widget types list to widget IDs list
     */
    private fun List<ProductWidgetType>.toWidgetIds(): List<String> = map { it.toWidgetId() }

    companion object {
        /**
         * The three keys are distinct, so a partial update, its merge and the deferred load never
         * share a task slot.
         */
        private const val PARTIAL_SCREEN_UPDATE = "screen_update"
        private const val HANDLE_SCREEN_UPDATE = "handle_screen_update"
        private const val LOAD_DEFERRED = "load_deferred"
    }
}
