/*
 * Connects the delivery confirmation screen to the shared delivery flow store. Service news from
 * the store is forwarded to the UI as events, and store states are mapped into view states and
 * posted on the main scheduler. UI actions go back into the store as the only route for input.
 * When the state stream is subscribed, the view model sends an action to open confirmation with
 * the chosen point from its saved args. For that reason the args must already be in the
 * SavedStateHandle, and the store must be initialized, before this class is built.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowUiAction
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationViewState
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseStateFlowVm
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selletor.reduktor.core.ext.post
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * View model of delivery confirmation flow
 */
internal class DeliveryConfirmationViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    schedulersFactory: SchedulersFactory,
    mapper: DeliveryConfirmationStateMapper,
    private val store: DeliveryFlowStore,
) : BaseStateFlowVm<DeliveryConfirmationViewState>(DeliveryConfirmationViewState()){

    // Backed by the saved state handle, keyed by the args class name (or the property name if that is absent)
    private var args: DeliveryConfirmationArgs by run<ReadWriteProperty<Any, DeliveryConfirmationArgs>> {
        val key = DeliveryConfirmationArgs::class.simpleName
        object : ReadWriteProperty<Any, DeliveryConfirmationArgs> {
            override fun getValue(thisRef: Any, property: KProperty<*>): DeliveryConfirmationArgs {
                // Throws if the handle has no value under the key. The property name is used only
                // when simpleName returns null.
                return savedStateHandle.get<DeliveryConfirmationArgs>(key ?: property.name)
                    ?: throw IllegalStateException("Value for key=${key ?: property.name} is missing")
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: DeliveryConfirmationArgs) {
                // Writes under the same key that getValue reads, so a stored value is found again
                // by the next read.
                savedStateHandle[key ?: property.name] = value
            }
        }
    }

    init {
        disposables[SERVICE_KEY] = store.viewActionsSideEffect.news.subscribe(::postEvent)
        // Reading store.states needs DeliveryFlowStore.init to have run first, or the lateinit
        // store access throws.
        disposables[CHANGES_KEY] = store.states
            .map(mapper::map)
            .doOnSubscribe {
                // This runs at subscribe time, which is inside init. Missing args therefore fail
                // here, during construction.
                accept(DeliveryFlowUiAction.OpenConfirmation(args.choosenPoint))
            }
            .observeOn(schedulersFactory.main)
            .subscribe(::postViewState)
    }

    override fun accept(uiEvent: UIEvent) {
        // Events that are not DeliveryFlowUiAction are dropped without notice.
        if(uiEvent is DeliveryFlowUiAction)
            store.actionsInitializer.actions.post(uiEvent)
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<DeliveryConfirmationViewModel>
}
