package com.selmetec.youla.market.google.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class GoogleClusterItem(
    val marker: GoogleMarker
) : ClusterItem {

    /**
     * Lat/lng come from the wrapped marker. Title and snippet are always null.
     */
    override fun getPosition(): LatLng = LatLng(marker.position.lat, marker.position.lng)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    // No own z-index: clusters and markers are drawn in the renderer's default order
    override fun getZIndex(): Float? = null
}
