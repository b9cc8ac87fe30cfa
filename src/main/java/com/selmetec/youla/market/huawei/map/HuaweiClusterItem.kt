/*
 * Adapts a HuaweiMarker to the clustering library's ClusterItem. It reports the latitude and
 * longitude of the marker's position, read once at construction, and gives no title or snippet.
 */
package com.selmetec.youla.market.huawei.map

import com.selmetec.youla.location.Location
import com.huawei.clustering.ClusterItem

data class HuaweiClusterItem(
    val marker: HuaweiMarker
) : ClusterItem {
    private val position: Location = marker.position

    override fun getLatitude(): Double = position.lat
    override fun getLongitude(): Double = position.lng
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
}
