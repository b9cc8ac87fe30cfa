/*
 * Runs the delivery flow: on Init it loads the current user, sets up DeliveryFlowStore from the
 * screen arguments and the user's delivery data, and then picks the first screen from the delivery
 * method type. Route actions from the store are forwarded as UI events. Each store state is
 * written into savedStateHandle. Location events coming back from the screen either open the
 * address screen or are posted into the store's actions. The arguments must already be in
 * savedStateHandle, because reading screenParams throws if they are absent.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowArgs
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowRouteAction
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowUiAction
import com.selmetec.youla.delivery.impl.internal.domain.flow.map
import com.selmetec.youla.delivery.impl.internal.domain.mapper.ChooseLocationConfigMapper
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressArgs
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryFlowStore
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointArgs
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.provider.CurrentFilterProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.ktx.location
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selletor.reduktor.core.ext.post
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * saveState writes the latest DeliveryFlowState under this key, the simple name of the state
 * class.
 */
private val KEY_STATE = DeliveryFlowState::class.java.simpleName

internal class DeliveryFlowViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val rxFilterProvider: CurrentFilterProvider,
    private val chooseLocationConfigMapper: ChooseLocationConfigMapper,
    private val store: DeliveryFlowStore,
) : BaseVm<ViewState>() {

    // Stored in savedStateHandle under the DeliveryFlowArgs class name, or the property name if that is absent
    private var screenParams: DeliveryFlowArgs by object : ReadWriteProperty<Any, DeliveryFlowArgs> {
        // KClass.simpleName is nullable, so the property name "screenParams" is kept as the
        // fallback key.
        private val key: String? = DeliveryFlowArgs::class.simpleName

        // checkNotNull throws IllegalStateException with this message, so any read of screenParams
        // fails until the arguments are stored.
        override fun getValue(thisRef: Any, property: KProperty<*>): DeliveryFlowArgs =
            checkNotNull(savedStateHandle.get<DeliveryFlowArgs>(key ?: property.name)) {
                "Value for key=${key ?: property.name} is missing"
            }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: DeliveryFlowArgs) {
            savedStateHandle[key ?: property.name] = value
        }
    }

    override fun accept(t: UIEvent) {
        when (t) {
            is BaseUiEvent.Init -> {
                subscribeToUser()
            }
            is DeliveryFlowUiEvent.ChooseLocationResult -> {
                // The OpenAddress action is not posted anywhere; only its choosenLocation is used
                // to build DeliveryAddressArgs.
                val action = DeliveryFlowUiAction.OpenAddress(t.extendedLocation)
                postEvent(DeliveryFlowRouteAction.ShowDeliveryAddress(DeliveryAddressArgs(action.choosenLocation)))
            }
            is DeliveryFlowUiEvent.ChooseLocationCanceled -> {
                // Cancellation is handed to the store's actions instead of being routed here
                // directly.
                store.actionsInitializer
                    .actions.post(DeliveryFlowUiAction.ChooseLocationCanceled())
            }
        }
    }

    /**
     * A user without delivery data gets an empty DeliveryEntity, so map always receives a non-null
     * entity.
     */
    private fun initStore(user: UserEntity) {
        store.init(
            state = screenParams.map(deliveryEntity = user.delivery ?: DeliveryEntity())
        )

        // This is stored under a fixed key, unlike the += used for the user request.
        disposables.set(
            ROUTE_ACTIONS_KEY,
            store.routerActionsSideEffect
                .news
                .subscribe(::postEvent)
        )

        // States are observed on the main scheduler, and each one is saved into savedStateHandle.
        disposables.set(
            STATE_CHANGES_KEY,
            store.states
                .observeOn(schedulersFactory.main)
                .doOnNext { state -> saveState(state) }
                .subscribe()
        )
    }

    /**
     * Loading(true) is posted on subscribe, and doOnEvent posts Loading(false) on both success and
     * error. An error finishes the flow.
     */
    private fun subscribeToUser() {
        disposables += currentUserInfoProvider.getUserSingle()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doOnEvent { _, _ -> postEvent(Loading(false)) }
            .subscribeBy(
                onError = { postEvent(DeliveryFlowRouteAction.Finish()) },
                onSuccess = { user ->
                    initStore(user)
                    when (screenParams.deliveryMethodType) {
                        DeliveryMethodType.COURIER -> routeCourierDelivery(screenParams, user)
                        DeliveryMethodType.PICKUP -> routeToPickup(screenParams)
                        // error() throws IllegalStateException; this flow only routes courier and
                        // pickup. initStore has already run, so the store is set up before routing
                        // starts.
                        DeliveryMethodType.SELF_PICKUP -> error("Illegal state SELF_PICKUP")
                    }
                },
            )
    }

    /**
     * If the user already has a full delivery address, the flow goes straight to confirmation;
     * otherwise it asks for a location.
     */
    private fun routeCourierDelivery(
        args: DeliveryFlowArgs,
        user: UserEntity,
    ) {
        val action = if (user.delivery?.addressFull != null) {
            DeliveryFlowRouteAction.ShowDeliveryConfirmation()
        } else {
            // The first non-null value wins. For example, with no filter location and no saved
            // delivery location, user.location is used, and the product's location comes last.
            val location = rxFilterProvider
                .getCurrentFilter()
                .location ?: user.delivery?.extendedLocation ?: user.location ?: args.product.location
            val config = chooseLocationConfigMapper.map(location = location)
            DeliveryFlowRouteAction.ShowChooseLocation(config)
        }
        postEvent(action)
    }

    private fun routeToPickup(
        args: DeliveryFlowArgs,
    ) {
        // Pickup always opens the delivery point chooser with the order id and product; the other
        // positional arguments are fixed at null, true, true and null.
        postEvent(
            DeliveryFlowRouteAction.ShowChooseDeliveryPoint(
                args = ChooseDeliveryPointArgs(
                    null,
                    true,
                    true,
                    args.orderId,
                    null,
                    args.product,
                )
            )
        )
    }

    private fun saveState(value: DeliveryFlowState) {
        savedStateHandle[KEY_STATE] = value
    }

    companion object {
        private const val ROUTE_ACTIONS_KEY = "router_key"
        private const val STATE_CHANGES_KEY = "changes_key"
    }

    /**
     * Assisted factory that supplies savedStateHandle when the view model is created.
     */
    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<DeliveryFlowViewModel>
}
