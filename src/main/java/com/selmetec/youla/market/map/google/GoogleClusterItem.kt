/*
 * Adapts a GoogleMarker to the clustering library's ClusterItem by converting its lat/lng to
 * LatLng; title, snippet and z-index stay null.
 */
package com.selmetec.youla.market.map.google

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class GoogleClusterItem(
    val marker: GoogleMarker
) : ClusterItem {
    override fun getPosition(): LatLng =
        LatLng(marker.position.lat, marker.position.lng)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
