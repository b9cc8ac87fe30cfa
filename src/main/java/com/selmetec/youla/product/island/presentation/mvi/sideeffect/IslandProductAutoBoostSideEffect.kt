/*
 * Drives the auto-boost block of the product screen: clicks either show popups or change the
 * status, and a loaded entity is turned into the block kept in state. Status changes go through
 * the repository on the work scheduler, with full-screen loading posted on subscribe and cleared
 * in doFinally. On success a Loaded action is posted, which this same side effect receives again
 * in invoke and maps to an Update or Clear action, so refreshing the state takes two passes. The
 * block's id always comes from the current state and never from the entity.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.repository.VasRepository
import com.selmetec.youla.utils.DateTimeFormatter
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IslandProductAutoBoostSideEffect @Inject constructor(
	private val schedulers: SchedulersFactory,
    private val vasRepository: VasRepository,
    private val dateTimeFormatter: DateTimeFormatter
) : SideEffect<IslandProductAction, IslandProductState> {

	override fun Environment<IslandProductAction>.invoke(
		action: IslandProductAction,
		state: IslandProductState
	) {
		// Each auto-boost action goes to exactly one helper; any other action is ignored.
		when (action) {
			is IslandProductInternalAction.AutoBoost.Loaded -> { updateAutoBoost(state, action.vasAutoBoostEntity) }
			is IslandProductUiAction.Click.AutoBoost.Body -> { showMainPopup(state) }
			is IslandProductUiAction.Click.AutoBoost.Content -> { onContentClick(state) }
			is IslandProductUiAction.Click.AutoBoost.Disable -> { disableAutoBoost(state) }
			is IslandProductUiAction.Click.AutoBoost.Enable -> { enableAutoBoost(state) }
			is IslandProductUiAction.Click.AutoBoost.Switch -> { onSwitchChanged(action.isChecked, state) }
		}
	}

	private fun Environment<IslandProductAction>.showMainPopup(productState: IslandProductState) {
		// If the state has no auto-boost block, the click does nothing.
		val autoBoost = productState.autoBoost ?: return
		actions.post(IslandProductViewAction.AutoBoost.ShowMainPopup(autoBoost.iconUrl))
	}

	private fun Environment<IslandProductAction>.onContentClick(productState: IslandProductState) {
		val autoBoost = productState.autoBoost ?: return
		// A disabled boost offers the enable popup with its title and icon. An enabled one shows
		// the info popup, with the next launch timestamp formatted as a date that includes the
		// year.
		when {
			autoBoost.isEnabled.not() -> actions.post(IslandProductViewAction.AutoBoost.ShowEnablePopup(autoBoost.title, autoBoost.iconUrl))
			else -> {
				val date = dateTimeFormatter.getDateNonBreakingSpaceWithYear(autoBoost.nextLaunchAtTs!!)
				actions.post(IslandProductViewAction.AutoBoost.ShowInfoPopup(autoBoost.isEnabled, date, autoBoost.iconUrl))
			}
		}
	}

	private fun Environment<IslandProductAction>.disableAutoBoost(productState: IslandProductState) {
		changeAutoBoostStatus(false, productState)
	}

	private fun Environment<IslandProductAction>.enableAutoBoost(productState: IslandProductState) {
		changeAutoBoostStatus(true, productState)
	}

	private fun Environment<IslandProductAction>.updateAutoBoost(productState: IslandProductState, vasAutoBoostEntity: VasAutoBoostEntity?) {
		val autoBoost = productState.autoBoost
		// Keeps the id of the existing block, or uses an empty string when the state has no block
		// yet.
		val id = autoBoost?.id ?: ""
		// With a null entity and no block, Clear is posted; with a null entity and an existing
		// block, that block is kept but marked disabled. A non-null entity builds a fresh block
		// from its name, icon (an empty string when missing), active flag and next launch.
		when (vasAutoBoostEntity) {
			null -> when (autoBoost) {
				null -> actions.post(IslandProductInternalAction.AutoBoost.Clear())
				else -> actions.post(IslandProductInternalAction.AutoBoost.Update(autoBoost.copy(isEnabled = false)))
			}
			else -> {
				actions.post(
					IslandProductInternalAction.AutoBoost.Update(
						ProductBlock.AutoBoost(
							id,
							vasAutoBoostEntity.name,
							vasAutoBoostEntity.iconUrl ?: "",
							vasAutoBoostEntity.isActive,
							vasAutoBoostEntity.nextLaunch
						)
					)
				)
			}
		}
	}

	/**
	 * Shared by the Enable click, the Disable click and switching on; the product id is read from
	 * the state passed in.
	 */
	private fun Environment<IslandProductAction>.changeAutoBoostStatus(
		isEnabled: Boolean,
		productState: IslandProductState
	) {
		// The loader is shown on subscribe and hidden when the request ends.
		tasks["set_auto_boost"] = vasRepository.setStatusAutoBoost(isEnabled, productState.productId)
			.subscribeOn(schedulers.work)
			.doOnSubscribe { showLoading(it) }
			.doFinally { actions.post(IslandProductInternalAction.FullScreenLoading(false)) }
			.toTask(
				onSuccess = { onAutoBoostStatusChanged(isEnabled, it) },
				onError = { onAutoBoostError(it) }
			)
	}

	private fun Environment<IslandProductAction>.showLoading(disposable: Disposable) {
		actions.post(IslandProductInternalAction.FullScreenLoading(true))
	}

	private fun Environment<IslandProductAction>.onAutoBoostStatusChanged(isEnabled: Boolean, optionalEntity: Optional<VasAutoBoostEntity>) {
		// The entity may be null, and Loaded is posted anyway, so updateAutoBoost either disables
		// the block or clears it.
		val entity = optionalEntity.get()
		actions.post(listOf(IslandProductInternalAction.AutoBoost.Loaded(entity)))
		// The info popup follows only a successful enable that returned an entity; a disable only
		// updates the state.
		if (isEnabled && entity != null) {
			actions.post(IslandProductViewAction.AutoBoost.ShowInfoPopup(entity.isActive, entity.dateFullFormatted, entity.iconUrl ?: ""))
		}
	}

	private fun Environment<IslandProductAction>.onAutoBoostError(throwable: Throwable) {
		actions.post(listOf(IslandProductViewAction.Error(throwable)))
	}

	private fun Environment<IslandProductAction>.onSwitchChanged(isChecked: Boolean, productState: IslandProductState) {
		// Switching on enables at once. Switching off only shows the disable popup, and the
		// request waits for its Disable click.
		when {
			isChecked -> changeAutoBoostStatus(true, productState)
			else -> {
				val autoBoost = productState.autoBoost ?: return
				actions.post(IslandProductViewAction.AutoBoost.ShowDisablePopup(autoBoost.title, autoBoost.iconUrl))
			}
		}
	}
}
