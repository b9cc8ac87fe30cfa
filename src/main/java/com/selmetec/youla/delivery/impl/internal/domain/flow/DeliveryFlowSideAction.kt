/*
 * Declares actions that bring results of background work back into the flow. The reducer turns
 * each one into a state change.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import com.selmetec.youla.delivery.api.model.DeliveryCourierService

/**
 * A side-action can be used for loading, errors, loaded data, etc.
 */
internal sealed class DeliveryFlowSideAction : DeliveryFlowAction() {
    class CouriersLoaded(val couriers: List<DeliveryCourierService>) : DeliveryFlowSideAction()
    class Error(val throwable: Throwable) : DeliveryFlowSideAction()
    class CouriersLoadingError(val throwable: Throwable) : DeliveryFlowSideAction()
    /**
     * Holds field keys that updateMultipleFields marks on the recipient info.
     */
    class ValidationError(val errors: Set<String>) : DeliveryFlowSideAction()
    /**
     * Extends DeliveryFlowRouteAction, so it is also a RouteEvent, yet the reducer matches it to
     * copy the address draft into the address.
     */
    class AddressChecked() : DeliveryFlowRouteAction()
    class Loading(val isLoading: Boolean) : DeliveryFlowSideAction()
}
