/*
 * Backs a bottom sheet of tariff choice actions. On Init it reads TariffActionsInitData from the
 * bundle, maps its choice actions to adapter items and posts them as the view state. When a choice
 * is picked it posts a back route, then hands the action and the stored tariff and price set ids
 * to the choice-actions interactor, which is cleared with the view model.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import android.os.Bundle
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.domain.interactors.ChoiceActionsInteractorImpl
import com.selmetec.youla.tariff.domain.mappers.TariffChoiceActionsMapper
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.models.domain.TariffActionsInitData
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import javax.inject.Inject

class TariffActionsBottomSheetViewModel @Inject constructor(
	private val tariffChoicesMapper: TariffChoiceActionsMapper,
	private val choiceActionsInteractor: ChoiceActionsInteractorImpl,
	private val bundleFactory: BundleFactory,
) : BaseVm<TariffActionsBottomSheetViewState>() {
	private lateinit var initData: TariffActionsInitData

	private fun loadInitData(bundle: Bundle) {
		// Throws IllegalStateException when the bundle has nothing under the class's simple name.
		initData = checkNotNull(bundle.getParcelable<TariffActionsInitData>(TariffActionsInitData::class.simpleName)) {
			"args does not contain ${TariffActionsInitData::class}"
		}
		renderViewState()
	}

	private fun renderViewState() {
		val actions = tariffChoicesMapper.apply(initData.choiceActions)
		postViewState(TariffActionsBottomSheetViewState(actions))
	}

	override fun onCleared() {
		super.onCleared()
		choiceActionsInteractor.clearAll()
	}

	override fun accept(event: UIEvent) {
		when (event) {
			is BaseUiEvent.Init -> loadInitData(event.bundle)
			is TariffUIEvent.ActionChoice -> {
				// The back route goes out first; the lateinit initData read throws if Init never
				// ran.
				postEvent(TariffRoute.Back())
				val uiActionChoiceSelect = event.meta.action
				choiceActionsInteractor.handleAction(
					uiActionChoiceSelect,
					initData.tariffId,
					initData.priceSetId
				)
			}
		}
	}
}
