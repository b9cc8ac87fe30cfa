/*
 * Handles the click on a fields group's "more" button by asking the interactor for more attributes
 * of the current product and subcategory, then turning the outcome into follow-up actions. The
 * request runs on the work scheduler and delivers on main. Full-screen loading turns on at
 * subscription and off after the request terminates, whether it succeeded or failed. A result with
 * a group item opens that group together with the returned product, a result without one is only
 * logged, and a failure becomes an error view action.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.MoreAttributesResult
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
import javax.inject.Inject
import timber.log.Timber

class IslandProductAttributesSideEffect @Inject constructor(
	private val interactor: IslandProductInteractor,
	private val schedulers: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

	override fun Environment<IslandProductAction>.invoke(
		action: IslandProductAction,
		state: IslandProductState
	) {
		// Only the fields-group "more" click is handled; any other action passes through here with
		// no effect.
		when (action) {
			is IslandProductUiAction.Click.FieldsGroupButtonMore -> { loadMoreAttributes(state) }
		}
	}

	private fun Environment<IslandProductAction>.loadMoreAttributes(productState: IslandProductState) {
		// The request is kept in the environment's tasks under "show_more". The product and
		// subcategory ids are read from the state as it was when the click arrived.
		tasks["show_more"] = interactor.showMoreAttributes(productState.productId, productState.subcategoryId)
			.subscribeOn(schedulers.work)
			.observeOn(schedulers.main)
			.doOnSubscribe { showLoading(it) }
			.doAfterTerminate { hideLoading() }
			.toTask({ onAttributesLoaded(it) }, { onAttributesError(it) })
	}

	private fun Environment<IslandProductAction>.showLoading(disposable: Disposable) {
		actions.post(IslandProductInternalAction.FullScreenLoading(true))
	}

	private fun Environment<IslandProductAction>.hideLoading() {
		actions.post(IslandProductInternalAction.FullScreenLoading(false))
	}

	private fun Environment<IslandProductAction>.onAttributesLoaded(result: MoreAttributesResult) {
		// When the result has no group item, nothing is opened and an error is logged through
		// Timber instead. Loading still hides because that happens after terminate, so the screen
		// is left as it was.
		when (val groupItem = result.groupItem) {
			null -> Timber.e(NullPointerException("it.groupItem"))
			else -> actions.post(IslandProductRouteAction.OpenAttributesGroup(groupItem, result.product))
		}
	}

	private fun Environment<IslandProductAction>.onAttributesError(throwable: Throwable) {
		actions.post(IslandProductViewAction.Error(throwable))
	}
}
