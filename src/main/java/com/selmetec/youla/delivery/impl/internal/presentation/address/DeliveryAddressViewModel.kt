/*
 * Bridges the delivery flow store to the address screen: store states are mapped to
 * DeliveryAddressViewState and posted on the main scheduler, and store news become one-off events.
 * Subscribing to states first sends OpenAddress with the location from saved arguments. Only
 * DeliveryFlowUiAction events reach the store; others are ignored.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowUiAction
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryFlowStore
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseStateFlowVm
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selletor.reduktor.core.ext.post

internal class DeliveryAddressViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    schedulersFactory: SchedulersFactory,
    mapper: DeliveryAddressStateMapper,
    private val store: DeliveryFlowStore
) : BaseStateFlowVm<DeliveryAddressViewState>(DeliveryAddressViewState()) {

    /**
     * Read from the SavedStateHandle under this args class's simple name; null when nothing is
     * stored there.
     */
    private var args: DeliveryAddressArgs? by SavedStateDelegate(savedStateHandle, DeliveryAddressArgs::class.simpleName)

    init {
        disposables[SERVICE_KEY] = store
            .viewActionsSideEffect
            .news
            .subscribe(::postEvent)

        disposables[CHANGES_KEY] = store.states.map(mapper::map)
            .doOnSubscribe {
                // Fires on subscription, before any state arrives; with null args the location
                // passed is null.
                accept(DeliveryFlowUiAction.OpenAddress(args?.choosedLocation))
            }
            .observeOn(schedulersFactory.main)
            .subscribe(::postViewState)
    }

    override fun accept(uiEvent: UIEvent) {
        if (uiEvent is DeliveryFlowUiAction) store.actionsInitializer.actions.post(uiEvent)
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<DeliveryAddressViewModel>

    private companion object {
        const val SERVICE_KEY: String = "service_key"
        const val CHANGES_KEY: String = "changes_key"
    }
}
