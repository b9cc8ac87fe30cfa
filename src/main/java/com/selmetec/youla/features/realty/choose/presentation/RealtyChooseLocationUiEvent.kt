/*
 * UI events specific to the realty location picker, handled in
 * RealtyChooseLocationViewModel.accept. Menu clicks carry the item id and whether the network is
 * up, and the send click carries the three typed address fields.
 */
package com.selmetec.youla.features.realty.choose.presentation

import androidx.annotation.IdRes
import com.selmetec.youla.presentation.events.UIEvent

sealed interface RealtyChooseLocationUiEvent : UIEvent {

    class MenuItemClick(
        @IdRes val itemId: Int,
        val isNetworkConnectionSuccess: Boolean,
    ) : RealtyChooseLocationUiEvent

    class LocationEditSendClick(
        val house: String,
        val block: String,
        val building: String,
    ) : RealtyChooseLocationUiEvent

    class AddressClick : RealtyChooseLocationUiEvent
}
