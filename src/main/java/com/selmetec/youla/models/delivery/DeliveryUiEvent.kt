/*
 * UI events for the delivery screen; the only one is a search click.
 */
package com.selmetec.youla.models.delivery

import com.selmetec.youla.adapters.UIEvent

sealed class DeliveryUiEvent : UIEvent {
	class SearchClick : DeliveryUiEvent()
}
