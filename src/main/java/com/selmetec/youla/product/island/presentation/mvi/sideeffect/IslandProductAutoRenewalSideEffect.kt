/*
 * Handles clicks on the product's auto-renewal block: enable and disable send a request, the link
 * shows detail info, and switching off first asks for confirmation. Each request is deferred, so
 * the repository call is made at subscription on the work scheduler, and results are observed on
 * main with full-screen loading toggled around them. On success the returned renewal is not used;
 * a Refresh action is posted instead. On failure a ChangeError action carries the block as it was
 * before the request, and the throwable itself is not forwarded.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository
import com.selmetec.youla.product.island.domain.model.ProductAutoRenewal
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IslandProductAutoRenewalSideEffect @Inject constructor(
	private val renewalRepository: ProductAutoRenewalRepository,
	private val schedulers: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

	override fun Environment<IslandProductAction>.invoke(
		action: IslandProductAction,
		state: IslandProductState
	) {
		when (action) {
			is IslandProductUiAction.Click.AutoRenewal.Disable -> changeAutoRenewal(isEnable = false, state = state)
			is IslandProductUiAction.Click.AutoRenewal.Enable -> changeAutoRenewal(isEnable = true, state = state)
			is IslandProductUiAction.Click.AutoRenewal.Link -> showDetailInfo(state)
			is IslandProductUiAction.Click.AutoRenewal.Switch -> onSwitchChanged(action.isChecked, state)
		}
	}

	private fun Environment<IslandProductAction>.changeAutoRenewal(isEnable: Boolean, state: IslandProductState) {
		// No request is made when the state has no auto-renewal block. The block captured here is
		// the one passed to the error path.
		val autoRenewal = state.autoRenewal ?: return
		val effect = this@IslandProductAutoRenewalSideEffect
		// Because of defer, createRenewalSource runs only when the task subscribes, so the
		// repository call is made on the work scheduler. The alias names the side effect, since
		// inside this extension function the receiver is the environment.
		tasks["change_auto_renewal"] = Single
			.defer { effect.createRenewalSource(isEnable, state) }
			.subscribeOn(schedulers.work)
			.observeOn(schedulers.main)
			.doOnSubscribe { showLoading(it) }
			.doAfterTerminate { hideLoading() }
			.toTask(
				onSuccess = { onRenewalChanged(it) },
				onError = { onRenewalError(autoRenewal, it) }
			)
	}

	/**
	 * true maps to enable and false to disable, both keyed by the state's product id.
	 */
	private fun createRenewalSource(isEnable: Boolean, state: IslandProductState) = when (isEnable) {
		true -> renewalRepository.enable(state.productId)
		else -> renewalRepository.disable(state.productId)
	}

	private fun Environment<IslandProductAction>.showLoading(disposable: Disposable) {
		actions.post(IslandProductInternalAction.FullScreenLoading(true))
	}

	private fun Environment<IslandProductAction>.hideLoading() {
		actions.post(IslandProductInternalAction.FullScreenLoading(false))
	}

	private fun Environment<IslandProductAction>.onRenewalChanged(it: ProductAutoRenewal) {
		// The returned renewal is ignored; Refresh reloads the product so the block reflects the
		// new status.
		actions.post(IslandProductInternalAction.Refresh())
	}

	private fun Environment<IslandProductAction>.onRenewalError(
		renewal: ProductBlock.AutoRenewal,
		throwable: Throwable
	) {
		// Only the block captured before the request is posted, so the state can be set back to
		// that value; the error itself is dropped.
		actions.post(IslandProductInternalAction.AutoRenewal.ChangeError(renewal))
	}

	private fun Environment<IslandProductAction>.showDetailInfo(state: IslandProductState) {
		val autoRenewal = state.autoRenewal ?: return
		actions.post(IslandProductViewAction.AutoRenewal.ShowDetailInfo(autoRenewal.isEnabled))
	}

	private fun Environment<IslandProductAction>.onSwitchChanged(isChecked: Boolean, state: IslandProductState) {
		// Switching on enables directly. Switching off only shows a confirmation, and disabling
		// waits for the Disable click.
		when {
			isChecked -> changeAutoRenewal(true, state)
			else -> actions.post(IslandProductViewAction.AutoRenewal.ShowDisableConfirmation())
		}
	}
}
