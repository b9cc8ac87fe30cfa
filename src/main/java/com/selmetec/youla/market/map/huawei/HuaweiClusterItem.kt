/*
 * Adapts a HuaweiMarker to the clustering ClusterItem contract. It exposes the marker's position
 * as latitude and longitude, with no title or snippet.
 */
package com.selmetec.youla.market.map.huawei

import com.selmetec.youla.location.common.data.model.Location
import com.huawei.clustering.ClusterItem

/**
 * Cluster item wrapping a [HuaweiMarker].
 */
data class HuaweiClusterItem(val marker: HuaweiMarker) : ClusterItem {
    override fun getLatitude(): Double = location.lat
    override fun getLongitude(): Double = location.lng
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null

    /**
     * Set once from the marker at construction. Because it is not a constructor property,
     * data-class equality rests on marker alone.
     */
    private val location: Location = marker.position
}
