/*
 * Turns the clustering library's click callbacks into MapUiEvents pushed into the fragment's
 * uiEventsProcessor. The fragment field must be assigned before the first click, or the lateinit
 * access throws.
 */
package com.selmetec.youla.market.huawei.map

import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.huawei.clustering.Cluster
import com.huawei.clustering.ClusterManager

class HuaweiClusterCallbacks: ClusterManager.Callbacks<HuaweiClusterItem> {
    lateinit var fragment: HuaweiMapFragment

    override fun onClusterClick(cluster: Cluster<HuaweiClusterItem>): Boolean {
        // Positions go into a set, so two items at the same point count once.
        fragment.uiEventsProcessor.onNext(
            MapUiEvent.ClusterClick(cluster.items.map { it.marker.position }.toSet())
        )
        // Returning true reports the click as handled by these callbacks.
        return true
    }

    override fun onClusterItemClick(clusterItem: HuaweiClusterItem): Boolean {
        fragment.uiEventsProcessor.onNext(
            MapUiEvent.MarkerClick(clusterItem.marker.position, fragment.cameraPosition, clusterItem.marker.data)
        )

        return true
    }
}
