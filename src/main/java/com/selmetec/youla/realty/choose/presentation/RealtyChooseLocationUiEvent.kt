/*
 * Defines the actions this screen sends: a menu click with item id and connectivity flag, an
 * address row tap, and the house, block and building text submitted from the keyboard.
 */
package com.selmetec.youla.realty.choose.presentation

import androidx.annotation.IdRes
import com.selmetec.youla.adapters.UIEvent

sealed interface RealtyChooseLocationUiEvent : UIEvent {

    class MenuItemClick(
        @IdRes val itemId: Int,
        val isNetworkConnectionSuccess: Boolean
    ) : RealtyChooseLocationUiEvent

    class AddressClick : RealtyChooseLocationUiEvent

    class LocationEditSendClick(
        val house: String,
        val block: String,
        val building: String
    ) : RealtyChooseLocationUiEvent

}
