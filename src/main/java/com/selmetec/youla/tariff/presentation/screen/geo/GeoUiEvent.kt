/*
 * UI events that the geo screen raises.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import com.selmetec.youla.presentation.events.UIEvent

sealed class GeoUiEvent : UIEvent {
    class Select(
        val meta: GeoItemMeta
    ): GeoUiEvent()
}
