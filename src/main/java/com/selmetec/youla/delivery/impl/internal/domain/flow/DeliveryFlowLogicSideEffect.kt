/*
 * Turns delivery-flow actions into effects: it reads the current DeliveryFlowState, validates
 * recipient fields, logs analytics, starts Rx tasks through the Environment and posts follow-up
 * route, side and service actions back to the action stream. Control enters only through invoke,
 * which dispatches on the action type to private handlers. No handler writes to state; every
 * outcome reaches the rest of the flow as a posted action. The tasks are registered under the keys
 * "load_couriers", "update_couriers" and "pay". Each posts Loading(true) on subscribe, and its
 * success or error callback posts the result. Callbacks capture the state passed to invoke, so
 * async results see the state as it was when the action arrived.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.delivery.api.DeliveryAnalytics
import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.api.model.DeliveryCourierService
import com.selmetec.youla.delivery.impl.internal.domain.DeliveryUpdateCurrentUserInteractor
import com.selmetec.youla.delivery.impl.internal.domain.mapper.ChooseLocationConfigMapper
import com.selmetec.youla.delivery.impl.internal.domain.mapper.map
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryInfo
import com.selmetec.youla.delivery.impl.internal.domain.model.getFieldByKey
import com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressArgs
import com.selmetec.youla.domain.provider.CurrentFilterProvider
import com.selmetec.youla.support.api.SupportLinkProvider
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

/**
 * Holds only injected collaborators and no mutable fields; all per-flow data comes from the state
 * argument of each call.
 */
internal class DeliveryFlowLogicSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val deliveryService: DeliveryService,
    private val supportLinkProvider: SupportLinkProvider,
    private val fieldsValidator: DeliveryFieldsValidator,
    private val updateCurrentUserInteractor: DeliveryUpdateCurrentUserInteractor,
    private val chooseLocationConfigMapper: ChooseLocationConfigMapper,
    private val rxFilterProvider: CurrentFilterProvider,
    private val analytics: DeliveryAnalytics,
) : SideEffect<DeliveryFlowAction, DeliveryFlowState> {

    override fun Environment<DeliveryFlowAction>.invoke(action: DeliveryFlowAction, state: DeliveryFlowState) {
        // Actions that are not matched here fall into the else branch and produce no effect.
        when (action) {
            is DeliveryFlowUiAction.OpenConfirmation,
            is DeliveryFlowUiAction.Click.RetryConfirmation -> {
                // Opening and retrying the confirmation share one path; loadCouriers returns early
                // once couriers are loaded, so a retry after a successful load does nothing.
                loadCouriers(this, state)
            }
            is DeliveryFlowUiAction.OpenAddress -> {
                analytics.clickChooseCourierAddressPin()
            }
            is DeliveryFlowUiAction.Click.Address -> onAddressClick(this, state)
            is DeliveryFlowUiAction.Click.TextValue -> onTextValueClick(this, action, state)
            is DeliveryFlowUiAction.Click.ChooseAddress -> onChooseAddress(this, state)
            is DeliveryFlowUiAction.Click.CancelEditAddress -> onCancelEditAddress(this, state)
            is DeliveryFlowUiAction.Click.ConfirmExitEditAddress -> when {
                // Before couriers have loaded, confirming the exit finishes the whole flow; after
                // they have loaded, it only steps back.
                state.isCouriersLoaded.not() -> actions.post(DeliveryFlowRouteAction.Finish())
                else -> actions.post(DeliveryFlowRouteAction.Back())
            }
            is DeliveryFlowUiAction.Click.SelectCourierType -> onSelectCourierType(state, action)
            is DeliveryFlowUiAction.Click.Pay -> onPay(this, state)
            is DeliveryFlowUiAction.Click.Offer -> onOffer(this)
            is DeliveryFlowUiAction.Click.Back -> actions.post(DeliveryFlowRouteAction.Back())
            is DeliveryFlowUiAction.EditFieldFocusChanged -> onEditFieldFocusChanged(this, action, state)
            is DeliveryFlowUiAction.ChooseLocationCanceled -> when {
                // Cancelling the location picker steps back only while couriers are not loaded;
                // once they are loaded, the cancel is ignored here.
                state.isCouriersLoaded.not() -> actions.post(DeliveryFlowRouteAction.Back())
            }
            else -> Unit
        }
    }

    /**
     * Only the "addressFull" key is handled and other keys are ignored. Analytics fires even when
     * the draft or its location is null, in which case no picker route is posted.
     */
    private fun onTextValueClick(environment: Environment<DeliveryFlowAction>, action: DeliveryFlowUiAction.Click.TextValue, state: DeliveryFlowState) {
        when (action.key) {
            "addressFull" -> {
                analytics.clickChooseCourierAddressMap()
                state.recipientInfo.addressDraft?.location
                    ?.let(chooseLocationConfigMapper::map)
                    ?.let { DeliveryFlowRouteAction.ShowChooseLocation(it) }
                    ?.also { environment.actions.post(it) }
            }
        }
    }

    private fun onEditFieldFocusChanged(environment: Environment<DeliveryFlowAction>, action: DeliveryFlowUiAction.EditFieldFocusChanged, state: DeliveryFlowState) {
        // A key that matches no recipient field returns silently without validation.
        val field = state.recipientInfo.getFieldByKey(action.key)
            ?: return
        // validate returns null for a valid field; a non-null error posts the message and then
        // marks that single field's key as invalid.
        val error = fieldsValidator.validate(field)
        if (error != null) {
            environment.actions.post(DeliveryFlowServiceAction.ShowValidationError(error))
            environment.actions.post(DeliveryFlowSideAction.ValidationError(setOf(field.key)))
        }
    }

    private fun onSelectCourierType(state: DeliveryFlowState, action: DeliveryFlowUiAction.Click.SelectCourierType) {
        // The delivery info is cast to courier info and courierMethods is looked up by the
        // selected type; a missing entry returns without logging.
        val courierService = (state.deliveryInfo as DeliveryInfo.CourierDeliveryInfo).courierMethods
            .get(action.type)
            ?: return
        analytics.clickChooseCourierService(
            courierService.service,
            courierService.price,
            courierService.deliveryTime,
        )
    }

    private fun loadCouriers(environment: Environment<DeliveryFlowAction>, state: DeliveryFlowState) {
        // Couriers are fetched only for courier delivery and only once; pickup flows and
        // already-loaded states skip the request.
        if (state.deliveryInfo !is DeliveryInfo.CourierDeliveryInfo || state.isCouriersLoaded) {
            return
        }
        // Couriers are requested for the product at the confirmed address location (not the draft)
        // on the work scheduler.
        environment.tasks.set(
            key = "load_couriers",
            task = deliveryService.loadCourierServices(
                productId = state.product.id,
                extendedLocation = state.recipientInfo.address.location,
            )
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { environment.actions.post(DeliveryFlowSideAction.Loading(true)) }
                .toTask(
                    { onCouriersLoaded(state, environment, it) },
                    { onCouriersLoadingError(environment, it) },
                ),
        )
    }

    /**
     * A non-empty result is handed over as CouriersLoaded. An empty one opens the location picker,
     * using the current filter's location when it is set and otherwise the recipient's address
     * location.
     */
    private fun onCouriersLoaded(state: DeliveryFlowState, environment: Environment<DeliveryFlowAction>, couriers: List<DeliveryCourierService>) {
        when {
            couriers.isNotEmpty() -> environment.actions.post(DeliveryFlowSideAction.CouriersLoaded(couriers))
            else -> {
                // No couriers here: let the user pick a location, preferring the one from the current filter
                (rxFilterProvider.getCurrentFilter().location ?: state.recipientInfo.address.location)
                    .let { chooseLocationConfigMapper.map(it) }
                    .let { DeliveryFlowRouteAction.ShowChooseLocation(it) }
                    .also { environment.actions.post(it) }
                // Loading is switched off here only in the empty case, because the picker route
                // replaces the loading screen.
                environment.actions.post(DeliveryFlowSideAction.Loading(false))
            }
        }
    }

    private fun onCouriersLoadingError(environment: Environment<DeliveryFlowAction>, error: Throwable) {
        // The error is passed on as-is; this callback does not post Loading(false).
        environment.actions.post(DeliveryFlowSideAction.CouriersLoadingError(error))
    }

    private fun onCancelEditAddress(environment: Environment<DeliveryFlowAction>, state: DeliveryFlowState) {
        // With no address draft, cancelling has no effect.
        val recipientAddress = state.recipientInfo.addressDraft
            ?: return
        // Compares draft and saved address with equals: unchanged leaves immediately, while a
        // changed draft asks the user to confirm discarding it.
        when (recipientAddress == state.recipientInfo.address) {
            true -> environment.actions.post(DeliveryFlowRouteAction.Back())
            else -> environment.actions.post(DeliveryFlowServiceAction.ShowConfirmationCancelEditAddress())
        }
    }

    private fun onAddressClick(environment: Environment<DeliveryFlowAction>, state: DeliveryFlowState) {
        // Any other delivery info type falls through with no effect.
        when (state.deliveryInfo) {
            is DeliveryInfo.CourierDeliveryInfo -> {
                analytics.clickChooseCourierAddressFromConfirmation()
                // Address screen args are built with null.
                environment.actions.post(DeliveryFlowRouteAction.ShowDeliveryAddress(DeliveryAddressArgs(null)))
            }
            is DeliveryInfo.PickupPointInfo -> {
                analytics.clickChoosePickPointFromConfirmation()

                // With no chosen pickup point, the analytics event is still logged but no
                // navigation happens.
                val chosenPoint = state.deliveryInfo.chosenPoint
                    ?: return

                environment.actions.post(DeliveryFlowRouteAction.ShowChooseDeliveryPoints(
                    chosenPoint = chosenPoint,
                    orderId = state.orderId,
                    product = state.product,
                ))
            }
        }
    }

    private fun onChooseAddress(environment: Environment<DeliveryFlowAction>, state: DeliveryFlowState) {
        val recipientAddress = state.recipientInfo.addressDraft
            ?: return

        // Only building, room and zip code are checked here. They are collected with setOf, so
        // equal field values collapse into a single entry.
        val errorsFields = setOf(
            recipientAddress.building,
            recipientAddress.room,
            recipientAddress.zipCode,
        )
            .map { it.key to fieldsValidator.validate(it) }
            .filter { it.second != null }

        when {
            // Example: if room and zipCode fail, room's message is shown (setOf keeps insertion
            // order) and both keys, {room.key, zipCode.key}, are marked as invalid.
            errorsFields.isNotEmpty() -> {
                val error = errorsFields.first().second
                // The filter already removed null errors, but the pair's type is still nullable,
                // so the check is needed for the compiler.
                if (error != null) {
                    environment.actions.post(DeliveryFlowServiceAction.ShowValidationError(error))
                }
                environment.actions.post(DeliveryFlowSideAction.ValidationError(errorsFields.map { it.first }.toSet()))
            }
            else -> {
                analytics.clickChooseCourierAddress()
                when {
                    // Only a changed draft triggers network work: save the address, then reload
                    // couriers for the draft's location. An unchanged draft goes straight to
                    // confirmation.
                    recipientAddress != state.recipientInfo.address -> {
                        // Unlike "load_couriers", this chain is observed on the main scheduler
                        // before its callbacks post actions.
                        environment.tasks.set(
                            key = "update_couriers",
                            task =  updateCurrentUserInteractor
                                .updateUserAddress(recipientAddress)
                                .flatMap { deliveryService.loadCourierServices(state.product.id, recipientAddress.location) }
                                .subscribeOn(schedulersFactory.work)
                                .observeOn(schedulersFactory.main)
                                .doOnSubscribe { environment.actions.post(DeliveryFlowSideAction.Loading(true)) }
                                .toTask(
                                    { onAddressChecked(environment, it) },
                                    { onAddressError(environment, it) },
                                ),
                        )
                    }
                    else -> environment.actions.post(DeliveryFlowRouteAction.ShowDeliveryConfirmation())
                }
            }
        }
    }

    /**
     * Loading is cleared first in both branches. An empty list keeps the user on the address
     * screen with an address validation error.
     */
    private fun onAddressChecked(environment: Environment<DeliveryFlowAction>, couriers: List<DeliveryCourierService>) {
        environment.actions.post(DeliveryFlowSideAction.Loading(false))

        if (couriers.isEmpty()) {
            environment.actions.post(DeliveryFlowServiceAction.ShowValidationAddressError())
        } else {
            environment.actions.post(DeliveryFlowSideAction.CouriersLoaded(couriers))
            // Order matters: couriers are posted before AddressChecked and before navigation, so
            // the confirmation screen opens with the new courier list.
            environment.actions.post(DeliveryFlowSideAction.AddressChecked())
            environment.actions.post(DeliveryFlowRouteAction.ShowDeliveryConfirmation())
        }
    }

    private fun onAddressError(environment: Environment<DeliveryFlowAction>, error: Throwable) {
        environment.actions.post(DeliveryFlowSideAction.Loading(false))
        // Both address-save and courier-reload failures end up here, since they share one flatMap
        // chain.
        environment.actions.post(DeliveryFlowServiceAction.ShowError(error))
    }

    private fun onOffer(environment: Environment<DeliveryFlowAction>) {
        // The support provider's safeDealOferta link is opened through the route stream.
        environment.actions.post(DeliveryFlowRouteAction.OpenUrl(supportLinkProvider.safeDealOferta.link))
    }

    private fun onPay(environment: Environment<DeliveryFlowAction>, state: DeliveryFlowState) {
        val userInfo = state.recipientInfo

        // Only name fields and phone gate payment; the same first-message, all-keys reporting as
        // onChooseAddress applies.
        val errorsFields = setOf(
            userInfo.firstName,
            userInfo.lastName,
            userInfo.middleName,
            userInfo.phone,
        )
            .map { it.key to fieldsValidator.validate(it) }
            .filter { it.second != null }

        when {
            errorsFields.isNotEmpty() -> {
                val error = errorsFields.first().second
                if (error != null) {
                    environment.actions.post(DeliveryFlowServiceAction.ShowValidationError(error))
                }
                environment.actions.post(DeliveryFlowSideAction.ValidationError(errorsFields.map { it.first }.toSet()))
            }
            else -> {
                // The user info is saved before paying. Success does not post Loading(false); it
                // finishes the flow with the mapped result instead.
                environment.tasks.set(
                    key = "pay",
                    task =  updateCurrentUserInteractor
                        .updateUserInfo(userInfo)
                        .subscribeOn(schedulersFactory.work)
                        .doOnSubscribe { environment.actions.post(DeliveryFlowSideAction.Loading(true)) }
                        .toTask(
                            {
                                // The result is mapped from the state captured when Pay was
                                // clicked, not from any later state.
                                val result = state.map()
                                analytics.clickPay(result.serviceType, result.type.value, state.deliveryInfo.deliveryPrice)
                                environment.actions.post(DeliveryFlowRouteAction.FinishWithResult(result))
                            },
                            { onPayError(environment, it) },
                        ),
                )
            }
        }
    }

    private fun onPayError(environment: Environment<DeliveryFlowAction>, error: Throwable) {
        // Loading is cleared before the error is shown, so the form becomes usable again for
        // another attempt.
        environment.actions.post(DeliveryFlowSideAction.Loading(false))
        environment.actions.post(DeliveryFlowServiceAction.ShowError(error))
    }
}
