/*
 * Folds each delivery-flow action into a new immutable DeliveryFlowState, building every result
 * with copy so the previous state is left untouched. Loading, validation and courier results
 * arrive as side actions, and screen input arrives as UI actions; one when dispatches each to a
 * small private helper, and any other action returns the state unchanged. Address editing depends
 * on call order: OpenAddress creates a draft, AddressChecked copies it into the real address, and
 * ConfirmExitEditAddress throws it away.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import com.selmetec.youla.delivery.impl.internal.domain.mapper.updateAddress
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryInfo
import com.selmetec.youla.delivery.impl.internal.domain.model.updateFieldValue
import com.selmetec.youla.delivery.impl.internal.domain.model.updateMultipleFields
import selletor.reduktor.core.Reducer
import javax.inject.Inject

internal class DeliveryFlowReducer @Inject constructor(): Reducer<DeliveryFlowAction, DeliveryFlowState> {

    /**
     * Loading clears any previous error, so a retry starts without a stale message. Error and
     * CouriersLoadingError both switch loading off but store their throwables in separate fields,
     * so a courier failure never overwrites the general error.
     */
    override fun DeliveryFlowState.invoke(action: DeliveryFlowAction): DeliveryFlowState =
            when(action) {
                is DeliveryFlowSideAction.Loading -> copy(isLoading = action.isLoading, error = null)
                is DeliveryFlowSideAction.Error -> copy(isLoading = false, error = action.throwable)
                is DeliveryFlowSideAction.CouriersLoaded -> applyLoadedCouriers(this, action)
                is DeliveryFlowSideAction.CouriersLoadingError -> copy(isLoading = false, couriersLoadingError = action.throwable)
                is DeliveryFlowUiAction.Click.SelectCourierType -> applyCourierTypeSelection(this, action)
                is DeliveryFlowUiAction.ChooseDeliveryPointResult -> applyChosenDeliveryPoint(this, action)
                is DeliveryFlowUiAction.EditFieldValueChanged -> applyFieldValueChange(this, action)
                is DeliveryFlowSideAction.ValidationError -> applyValidationErrors(this, action)
                is DeliveryFlowUiAction.OpenAddress -> applyOpenedAddress(this, action)
                is DeliveryFlowSideAction.AddressChecked -> applyAddressDraft(this)
                is DeliveryFlowUiAction.Click.ConfirmExitEditAddress -> copy(recipientInfo = recipientInfo.copy(addressDraft = null))
                else -> this
            }

    /**
     * When no draft exists, the current address is kept. Clearing the draft and setting
     * addressIsChecked marks the edit as finished.
     */
    private fun applyAddressDraft(state: DeliveryFlowState) : DeliveryFlowState =
            state.copy(
                    recipientInfo = state.recipientInfo.copy(
                            address = state.recipientInfo.addressDraft ?: state.recipientInfo.address,
                            addressDraft = null
                    ),
                    isLoading = false,
                    addressIsChecked = true
            )

    /**
     * Replaces deliveryInfo whatever its previous variant was, so any courier methods held before
     * are dropped.
     */
    private fun applyChosenDeliveryPoint(state: DeliveryFlowState, action: DeliveryFlowUiAction.ChooseDeliveryPointResult) : DeliveryFlowState =
            state.copy(deliveryInfo = DeliveryInfo.PickupPointInfo(action.chosenPoint))

    /**
     * Courier methods are filled in only when the state is already in courier mode.
     * isCouriersLoaded is set in every case.
     */
    private fun applyLoadedCouriers(state: DeliveryFlowState, action: DeliveryFlowSideAction.CouriersLoaded) =
            state.copy(
                deliveryInfo =
                if(state.deliveryInfo is DeliveryInfo.CourierDeliveryInfo) {
                    // The services are keyed by service, so duplicates collapse and the last one
                    // wins. For example, couriers [X(service=A), Y(service=A)] become {A: Y}.
                    state.deliveryInfo.copy(
                            courierMethods = action.couriers.map { it.service to it }.toMap()
                    )
                } else state.deliveryInfo,
                isLoading = false,
                error = null,
                isCouriersLoaded = true
            )

    /**
     * The key and value are passed straight to updateFieldValue on the recipient info.
     */
    private fun applyFieldValueChange(state: DeliveryFlowState, action: DeliveryFlowUiAction.EditFieldValueChanged) : DeliveryFlowState =
            state.copy(
                    recipientInfo = state.recipientInfo.updateFieldValue(action.key, action.value)
            )

    /**
     * With a chosen location, the draft is the current address updated with it. Without one, the
     * draft starts as the current address unchanged.
     */
    private fun applyOpenedAddress(state: DeliveryFlowState, action: DeliveryFlowUiAction.OpenAddress) : DeliveryFlowState =
            state.copy(
                    recipientInfo = state.recipientInfo.copy(
                            addressDraft =
                            if (action.choosenLocation != null)
                                state.recipientInfo.address.updateAddress(action.choosenLocation)
                            else state.recipientInfo.address
                    )
            )

    /**
     * errors is the set of field keys handed to updateMultipleFields.
     */
    private fun applyValidationErrors(state: DeliveryFlowState, action: DeliveryFlowSideAction.ValidationError): DeliveryFlowState =
            state.copy(
                    recipientInfo = state.recipientInfo.updateMultipleFields(action.errors)
            )

    /**
     * Leaves non-courier delivery info untouched.
     */
    private fun applyCourierTypeSelection(state: DeliveryFlowState, action: DeliveryFlowUiAction.Click.SelectCourierType): DeliveryFlowState =
            state.copy(
                    deliveryInfo =
                    if(state.deliveryInfo is DeliveryInfo.CourierDeliveryInfo) {
                        // Keys stay the same and only isSelected changes: true just for the entry
                        // whose key equals action.type. With {A, B} and type B, A becomes false
                        // and B true. If the type is missing, nothing is selected.
                        state.deliveryInfo.copy(
                                courierMethods = state.deliveryInfo.courierMethods.mapValues { (type, service) ->
                                    service.copy(isSelected = type == action.type)
                                }
                        )
                    } else state.deliveryInfo
            )
}
