/*
 * Map settings transform that returns a copy with the my-location button enabled and every other
 * setting unchanged.
 */
package com.selmetec.youla.activities.location.watch

import com.selmetec.youla.base.map.MapView

internal object ShowMyLocationSettings : (MapView.UiSettings) -> MapView.UiSettings {
	override fun invoke(uiSettings: MapView.UiSettings): MapView.UiSettings = uiSettings.copy(
		isMyLocationButtonEnabled = true
	)
}
