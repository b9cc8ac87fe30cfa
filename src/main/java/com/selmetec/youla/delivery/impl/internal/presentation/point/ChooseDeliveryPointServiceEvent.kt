/*
 * Closed set of two service events: one carries a district-search visibility flag, the other
 * carries no data.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class ChooseDeliveryPointServiceEvent : ServiceEvent {

    class UpdateDistrictSearchVisibility(
        val isVisible: Boolean,
    ) : ChooseDeliveryPointServiceEvent()

    class ResetSelection : ChooseDeliveryPointServiceEvent()
}
