/*
 * Runs the asynchronous work behind deleting, archiving and stop-publishing an island product,
 * turning incoming actions into interactor calls and their results into new actions. Each flow
 * keeps its Rx chain under its own key in the environment's tasks and posts
 * FullScreenLoading(true) on subscribe and FullScreenLoading(false) when the chain ends. Deletion
 * has two stages: deleteProduct asks the interactor for the dialog data and shows a confirmation
 * (sometimes behind a promotions screen), and makeDeleteProduct performs the deletion and posts
 * ProductDeleted. stopPublishSucceeded can lead back into makeDeleteProduct by posting an internal
 * MakeDeleteProduct action, which re-enters invoke.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.dependencies.IslandProductDeleteInteractor
import com.selmetec.youla.product.island.domain.model.StopPublishResult
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Has no state of its own beyond the injected collaborators, so everything a flow needs (product
 * id, analytics search id) is read from the state passed with each action.
 */
class IslandProductDeleteSideEffect @Inject constructor(
    private val interactor: IslandProductDeleteInteractor,
    private val schedulers: SchedulersFactory,
    private val resourceProvider: ResourceProvider
) : SideEffect<IslandProductAction, IslandProductState> {
    /**
     * The UI and internal forms of DeleteProduct and MakeDeleteProduct go down the same paths, so
     * either can start a flow. Actions not listed here fall through the when and do nothing.
     */
    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        when (action) {
            is IslandProductUiAction.Click.Delete -> deleteProduct(source = action.source, state = state)
            is IslandProductUiAction.MakeDeleteProduct -> makeDeleteProduct(source = action.source, state = state)
            is IslandProductUiAction.StopPublishSucceeded -> stopPublishSucceeded(source = action.source, state = state)
            is IslandProductInternalAction.Archive -> archive(state = state)
            is IslandProductInternalAction.DeleteProduct -> deleteProduct(source = action.source, state = state)
            is IslandProductInternalAction.MakeDeleteProduct -> makeDeleteProduct(source = action.source, state = state)
        }
    }

    /**
     * Final deletion step. The interactor's stream only completes or fails with no value, so
     * success just posts ProductDeleted and failure posts a view Error.
     */
    private fun Environment<IslandProductAction>.makeDeleteProduct(source: Source.Screen, state: IslandProductState) {
        // The search id falls back to an empty string when the analytics box or its id is null.
        tasks[MAKE_DELETE_TASK_ID] = interactor.makeDeleteProduct(
            productId = state.productId,
            searchId = state.analyticsIdsBox?.searchId.orEmpty(),
            source = source
        )
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { showMakeDeleteLoading(it) }
            .doAfterTerminate { hideMakeDeleteLoading() }
            .toTask(
                onError = { throwable ->
                    postMakeDeleteError(throwable)
                },
                onComplete = {
                    postProductDeleted()
                }
            )
    }

    /**
     * Builds the confirmation text and hands it to the view together with the product id, isServer
     * flag and source, so the view can carry them into the next step.
     */
    private fun Environment<IslandProductAction>.showDeleteDialog(
        isSold: Boolean,
        isServer: Boolean,
        productId: String,
        source: Source.Screen
    ) {
        val title: String?
        val message: String
        // For example, isSold = true gives a dialog with both a title and the sold message, while
        // isSold = false gives a null title and the general delete question.
        if (isSold) {
            title = resourceProvider.getString(R.string.delete_this_product_sold_question_title)
            message = resourceProvider.getString(R.string.delete_this_product_sold_question)
        } else {
            title = null
            message = resourceProvider.getString(R.string.delete_this_product_question)
        }
        actions.post(
            IslandProductViewAction.ShowDeleteDialog(
                productId = productId,
                title = title,
                message = message,
                isServer = isServer,
                source = source
            )
        )
    }

    /**
     * Stops publishing the product and maps each StopPublishResult variant to its own view action.
     */
    private fun Environment<IslandProductAction>.archive(state: IslandProductState) {
        tasks[STOP_PUBLISH_TASK_ID] = interactor.stopPublish(productId = state.productId)
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { showArchiveLoading(it) }
            .doAfterTerminate { hideArchiveLoading() }
            .toTask(
                onError = { throwable ->
                    postArchiveError(throwable)
                },
                onSuccess = { result ->
                    when (result) {
                        is StopPublishResult.StopPublish -> {
                            actions.post(
                                IslandProductViewAction.ShowStopPublish(
                                    product = result.productEntity
                                )
                            )
                        }
                        is StopPublishResult.StopPublishWithMaster -> {
                            actions.post(
                                IslandProductViewAction.ShowStopPublishWithMaster(
                                    product = result.productEntity,
                                    user = result.user
                                )
                            )
                        }
                        is StopPublishResult.Empty -> {
                            // An Empty result posts no view action and is only logged, so the user
                            // sees nothing beyond the loading indicator going away.
                            Timber.e(NullPointerException("MasterId is null"))
                        }
                    }
                }
            )
    }

    /**
     * The interactor's Boolean picks the next step: true moves on to the final deletion through an
     * internal MakeDeleteProduct action, and false reloads the product with a Refresh.
     */
    private fun Environment<IslandProductAction>.stopPublishSucceeded(
        source: Source.Screen,
        state: IslandProductState
    ) {
        tasks[STOP_PUBLISH_SUCCEEDED_TASK_ID] = interactor.stopPublishSucceeded(productId = state.productId)
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { showStopPublishSucceededLoading(it) }
            .doOnTerminate { hideStopPublishSucceededLoading() }
            .toTask(
                onError = { throwable ->
                    postStopPublishSucceededError(throwable)
                },
                onSuccess = { isStopPublish ->
                    if (isStopPublish) {
                        // Goes back through invoke and into makeDeleteProduct with the same
                        // source.
                        actions.post(IslandProductInternalAction.MakeDeleteProduct(source))
                    } else {
                        actions.post(IslandProductUiAction.Refresh())
                    }
                }
            )
    }

    /**
     * First deletion step: it only fetches what the confirmation needs and does not delete
     * anything itself.
     */
    private fun Environment<IslandProductAction>.deleteProduct(source: Source.Screen, state: IslandProductState) {
        val productId = state.productId
        tasks[DELETE_PRODUCT_TASK_ID] = interactor.deleteProduct(
            productId = productId,
            searchId = state.analyticsIdsBox?.searchId.orEmpty(),
            source = source
        )
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { showDeleteProductLoading(it) }
            .doAfterTerminate { hideDeleteProductLoading() }
            .toTask(
                onError = { throwable ->
                    postThrowable(throwable)
                },
                onSuccess = { deleteProductResult ->
                    if (deleteProductResult.needShowPromotions) {
                        // With promotions, the dialog is deferred: the view gets a callback that
                        // shows the same dialog later, using the product id and source of this
                        // call.
                        actions.post(IslandProductViewAction.ShowPromotionsDelete(deleteDialogCallback = {
                            showDeleteDialog(
                                isSold = deleteProductResult.isSold,
                                isServer = deleteProductResult.isServer,
                                productId = productId,
                                source = source
                            )
                        }))
                    } else {
                        showDeleteDialog(deleteProductResult.isSold, deleteProductResult.isServer, productId, source)
                    }
                }
            )
    }

    /**
     * Every flow in this class pairs a FullScreenLoading(true) on subscribe with a
     * FullScreenLoading(false) after it ends, so a full-screen loader covers each request whether
     * it succeeds or fails.
     */
    private fun Environment<IslandProductAction>.hideDeleteProductLoading() {
        actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    private fun Environment<IslandProductAction>.showDeleteProductLoading(disposable: Disposable) {
        actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    /**
     * Every error path in this class maps the throwable to the same view Error action.
     */
    private fun Environment<IslandProductAction>.postThrowable(throwable: Throwable) {
        actions.post(IslandProductViewAction.Error(throwable = throwable))
    }

    private fun Environment<IslandProductAction>.postStopPublishSucceededError(throwable: Throwable) {
        actions.post(IslandProductViewAction.Error(throwable = throwable))
    }

    private fun Environment<IslandProductAction>.hideStopPublishSucceededLoading() {
        actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    private fun Environment<IslandProductAction>.showStopPublishSucceededLoading(disposable: Disposable) {
        actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    private fun Environment<IslandProductAction>.hideArchiveLoading() {
        actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    private fun Environment<IslandProductAction>.showArchiveLoading(disposable: Disposable) {
        actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    private fun Environment<IslandProductAction>.postArchiveError(throwable: Throwable) {
        actions.post(IslandProductViewAction.Error(throwable = throwable))
    }

    private fun Environment<IslandProductAction>.postMakeDeleteError(throwable: Throwable) {
        actions.post(IslandProductViewAction.Error(throwable))
    }

    private fun Environment<IslandProductAction>.postProductDeleted() {
        actions.post(IslandProductInternalAction.ProductDeleted())
    }

    private fun Environment<IslandProductAction>.hideMakeDeleteLoading() {
        actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    private fun Environment<IslandProductAction>.showMakeDeleteLoading(disposable: Disposable) {
        actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    /**
     * One key per flow, so the four flows never share a task slot.
     */
    private companion object {
        private const val DELETE_PRODUCT_TASK_ID = "delete_product"
        private const val STOP_PUBLISH_TASK_ID = "stop_publish"
        private const val STOP_PUBLISH_SUCCEEDED_TASK_ID = "stop_publish_succeeded"
        private const val MAKE_DELETE_TASK_ID = "make_delete_product"
    }
}
