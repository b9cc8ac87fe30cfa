/*
 * Loads a preview of the check and shows it as a list. On Init it reads AdditionCheckInitData from
 * the event bundle and requests a preview from the interactor on the work scheduler. It maps the
 * result with TariffCheckMapper and posts the items as view state on the main scheduler. Loading
 * turns on at subscribe and off on success or error, and a failure is also posted as an Error
 * event.
 */
package com.selmetec.youla.tariff.addition_chek.presentation

import android.os.Build
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.addition_chek.domain.interactor.AdditionCheckInteractor
import com.selmetec.youla.tariff.addition_chek.presentation.model.AdditionCheckInitData
import com.selmetec.youla.tariff.domain.mappers.TariffCheckMapper
import javax.inject.Inject

class AdditionCheckViewModel @Inject constructor(
	private val additionCheckInteractor: AdditionCheckInteractor,
	private val schedulersFactory: SchedulersFactory,
	private val checkMapper: TariffCheckMapper
) : BaseVm<AdditionCheckViewState>() {

	override fun accept(event: UIEvent) {
		when (event) {
			is BaseUiEvent.Init -> {
				val data = when {
					// API 33 and later need the typed getParcelable overload, while older versions
					// fall back to the untyped one; both look up the key made from the class's
					// simple name.
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
						event.bundle.getParcelable(AdditionCheckInitData::class.simpleName, AdditionCheckInitData::class.java)
					}
					else -> {
						event.bundle.getParcelable<AdditionCheckInitData>(AdditionCheckInitData::class.simpleName)
					}
				}!!

				disposables += additionCheckInteractor
					.getPreview(
						data.productId, data.tariffId, data.alias, data.isAutoRenewalChecked, data.addSize, data.isTrial, data.categorySlugId,
						data.location, data.paymentMethod
					)
					.map { checkMapper.map(false, data.isTrial.orFalse(), it) }
					.subscribeOn(schedulersFactory.work)
					.observeOn(schedulersFactory.main)
					.doOnSubscribe { postViewState(currentViewState.copy(isLoading = true)) }
					.doOnError { postViewState(currentViewState.copy(isLoading = false)) }
					.subscribe(
						{ postViewState(currentViewState.copy(items = it.items ?: emptyList(), isLoading = false)) },
						{ postEvent(Error(it)) }
					)
			}
			is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
		}
	}

	/**
	 * Falls back to a default state when the processor holds no value yet, so copy() always has a
	 * base.
	 */
	private val currentViewState: AdditionCheckViewState
		get() = viewStateProcessor.value ?: AdditionCheckViewState()

}
