/*
 * Creates and restyles map markers with one plain and one selected pin image. Both descriptors are
 * loaded once in init, after MapsInitializer has run. createMarker starts a pin in the plain
 * style, and the two setters swap icon and anchor together so each image keeps its matching
 * anchor.
 */
package com.selmetec.youla.map

import android.app.Application
import com.selmetec.youla.R
import com.androidmapsextensions.Marker
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

class MarkerCreator(application: Application) {
    /**
     * Passed as horizontal then vertical fractions of the icon: 0.5 centres the pin over the
     * position, and 0.80 puts the position 80% of the way down the image.
     */
    private val MARKER_ANCHOR_V = 0.5f
    private val MARKER_ANCHOR_U = 0.80f

    private val MARKER_SELECTED_ANCHOR_V = 0.5f
    /**
     * The selected image anchors at 0.92 vertically, lower than the plain image's 0.80.
     */
    private val MARKER_SELECTED_ANCHOR_U = 0.92f

    private val simpleBitmapDescriptor: BitmapDescriptor
    private val selectedBitmapDescriptor: BitmapDescriptor

    init {
        // Initialisation has to precede the BitmapDescriptorFactory calls below, which fail
        // without it.
        MapsInitializer.initialize(application)
        simpleBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.pin_delivery_point)
        selectedBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.pin_delivery_point_selected)
    }

    /**
     * A null marker passes through unchanged, so callers get back the same reference they passed
     * in.
     */
    fun setMarkerSelected(marker: Marker?): Marker? {
        marker?.apply {
            setIcon(selectedBitmapDescriptor)
            setAnchor(MARKER_SELECTED_ANCHOR_V, MARKER_SELECTED_ANCHOR_U)
        }

        return marker
    }

    fun setMarkerUnselected(marker: Marker?): Marker? {
        marker?.apply {
            setIcon(simpleBitmapDescriptor)
            setAnchor(MARKER_ANCHOR_V, MARKER_ANCHOR_U)
        }
        return marker
    }

    /**
     * Returns options rather than a marker. They use the same icon and anchor as
     * setMarkerUnselected, so a marker built from them starts unselected.
     */
    fun createMarker(position: LatLng): com.androidmapsextensions.MarkerOptions {

        val options: com.androidmapsextensions.MarkerOptions = com.androidmapsextensions.MarkerOptions()
        options.icon(simpleBitmapDescriptor)
        options.anchor(MARKER_ANCHOR_V, MARKER_ANCHOR_U)
        options.position(position)
        return options
    }
}
