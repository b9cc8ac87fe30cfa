/*
 * Builds a MapView for a FragmentManager and container id, with optional init options.
 */
package com.selmetec.youla.base.map

import androidx.fragment.app.FragmentManager

interface MapViewFactory {
	fun createMapView(fm: FragmentManager, id: Int, options: MapView.InitOptions = MapView.InitOptions()): MapView
}
