/*
 * Service events for the delivery screen, sealed so that a when over them can be exhaustive.
 */
package com.selmetec.youla.models.delivery

import com.selmetec.youla.models.ServiceEvent

sealed class DeliveryServiceEvent : ServiceEvent {
	class UpdateDistrictSearchVisibility(val isVisible: Boolean) : DeliveryServiceEvent()
	class ResetSelection : DeliveryServiceEvent()
}
