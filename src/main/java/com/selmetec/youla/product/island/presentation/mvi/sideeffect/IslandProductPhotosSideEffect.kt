/*
 * Handles two gallery actions. A photo-viewer result becomes a gallery scroll command. A photo tap
 * first preloads viewer parameters through the interactor, then posts a route to the photo viewer.
 * The preload runs on the work scheduler, its result is handled on the main scheduler, and a
 * full-screen loading on/off pair wraps it. A failure is posted as a view error.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.PhotoWatchParams
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import javax.inject.Inject

class IslandProductPhotosSideEffect @Inject constructor(
    private val interactor: IslandProductInteractor,
    private val schedulers: SchedulersFactory,
) : SideEffect<IslandProductAction, IslandProductState> {

    override operator fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Only ResultWatch and SelectPhoto are handled; every other action falls into the empty
        // branch.
        when (action) {
            is IslandProductUiAction.Gallery.ResultWatch -> scrollToPhoto(this, action)

            is IslandProductUiAction.Gallery.SelectPhoto -> loadPhotoWatchParams(this, action, state)

            else -> {}
        }
    }

    private fun scrollToPhoto(
        environment: Environment<IslandProductAction>,
        action: IslandProductUiAction.Gallery.ResultWatch
    ) {
        // The viewer's position is forwarded unchanged as the scroll target.
        environment.actions.post(IslandProductViewAction.GalleryScrollTo(action.position))
    }

    private fun loadPhotoWatchParams(
        environment: Environment<IslandProductAction>,
        action: IslandProductUiAction.Gallery.SelectPhoto,
        state: IslandProductState
    ) {
        // Without analytics IDs the tap does nothing: no loading indicator, no request, no
        // navigation.
        state.analyticsIdsBox ?: return

        // A null isOwner is treated as false, and every tap stores its request under the same
        // "build_params" task key.
        environment.tasks["build_params"] = interactor
            .preloadPhotoWatch(state.productId, state.analyticsIdsBox, state.isOwner.orFalse(), state.prevSource)
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { showLoadingOnSubscribe(environment, it) }
            .doAfterTerminate(hideLoadingOnTerminate(environment))
            .toTask(
                onSuccess = { params -> openPhotoWatch(environment, state, action, params) },
                onError = { error -> postError(error, environment) }
            )
    }

    private fun showLoadingOnSubscribe(environment: Environment<IslandProductAction>, disposable: Disposable) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    /**
     * It is built as an Action for doAfterTerminate, so it runs after onSuccess or onError has
     * posted its own action. The loading indicator is therefore hidden only after the route or
     * error has been posted.
     */
    private fun hideLoadingOnTerminate(environment: Environment<IslandProductAction>) = Action {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    private fun postError(error: Throwable, environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductViewAction.Error(error))
    }

    /**
     * The index and photos come from the tap action captured when the request started, and they
     * are paired with the freshly loaded params.
     */
    private fun openPhotoWatch(
        environment: Environment<IslandProductAction>,
        state: IslandProductState,
        action: IslandProductUiAction.Gallery.SelectPhoto,
        params: PhotoWatchParams
    ) {
        environment.actions.post(
            IslandProductRouteAction.ViewPhoto(
                state.productId,
                action.index,
                action.photos,
                params
            )
        )
    }
}
