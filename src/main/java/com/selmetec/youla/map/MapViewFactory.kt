package com.selmetec.youla.map

import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.map.MapView

/**
 * Factory of map views.
 */
interface MapViewFactory {

    /**
     * Creates a map view.
     *
     * @param fm fragment manager
     * @param id map id
     * @param options map initialization options
     *
     * @see [MapView]
     */
    fun createMapView(
            fm: FragmentManager,
            id: Int,
            options: MapView.InitOptions = MapView.InitOptions()
    ): MapView
}
