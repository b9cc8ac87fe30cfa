/*
 * UI event sent when the user picks a geo type; it carries that item's GeoItemMeta.
 */
package com.selmetec.youla.tariff.domain

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta

sealed class GeoTypesEvent : UIEvent {
    class GeoTypeSelected(val meta: GeoItemMeta) : GeoTypesEvent()
}
