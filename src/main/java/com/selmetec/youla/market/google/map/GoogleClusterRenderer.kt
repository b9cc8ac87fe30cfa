/*
 * Draws GoogleClusterItem markers and clusters for a ClusterManager. Single markers take their
 * icon, anchor and z-index from their GoogleMarker. When clusterIcon is set, each cluster is drawn
 * as a MapClusterComponent showing its item count and turned into a bitmap by one shared
 * IconGenerator. Otherwise the default cluster look is used.
 */
package com.selmetec.youla.market.google.map

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.map.model.ClusterIcon
import com.selmetec.youla.design.component.MapClusterComponent
import com.selmetec.youla.design.component.MapClusterModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

@SuppressLint("StaticFieldLeak")
class GoogleClusterRenderer(
    private val application: Application,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<GoogleClusterItem>,
    private val clusterIcon: ClusterIcon?,
    private val clusterSize: Int
) : DefaultClusterRenderer<GoogleClusterItem>(application.applicationContext, googleMap, clusterManager) {

    /**
     * Built on first use, so no IconGenerator is created while clusterIcon is null. The null
     * background leaves only the component's own drawing in the bitmap.
     */
    private val generatorLazy = lazy {
        IconGenerator(appContext).apply {
            setBackground(null)
        }
    }

    private val iconGenerator: IconGenerator
        get() = generatorLazy.value

    private val appContext: Context
        get() = application.applicationContext

    /**
     * Builds a new view on each call. The title is the count and the colours come from the icon's
     * resource ids, so a cluster of 12 shows "12".
     */
    private fun createClusterView(clusterIcon: ClusterIcon, clusterSize: Int): View {
        val component = MapClusterComponent(appContext)
        component.update(
            MapClusterModel(
                title = clusterSize.toString(),
                titleColor = ContextCompat.getColor(component.context, clusterIcon.titleColorId),
                backgroundColor = ContextCompat.getColor(component.context, clusterIcon.backgroundColorId),
                highlightColor = null
            )
        )

        return component
    }

    /**
     * Unlike onClusterItemUpdated, this does not copy marker data into the tag. The Int z-index is
     * converted to Float.
     */
    override fun onBeforeClusterItemRendered(item: GoogleClusterItem, markerOptions: MarkerOptions) {
        markerOptions.run {
            icon(item.marker.iconDescriptor)
            // Without an anchor this falls back to 0.5 and 1, the icon's bottom centre. The
            // anchor's u is passed first and v second.
            anchor(item.marker.iconAnchor?.u ?: 0.5f, item.marker.iconAnchor?.v ?: 1f)
            zIndex(item.marker.zIndex.toFloat())
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<GoogleClusterItem>, markerOptions: MarkerOptions) {
        // let yields the MarkerOptions returned by icon, so result is null only when clusterIcon
        // is null. Only in that case does the default renderer draw the cluster.
        val result = clusterIcon?.let { icon ->
            iconGenerator.setContentView(createClusterView(icon, cluster.size))
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
        }

        result ?: super.onBeforeClusterRendered(cluster, markerOptions)
    }

    override fun onClusterItemUpdated(item: GoogleClusterItem, marker: Marker) {
        marker.run {
            this.setIcon(item.marker.iconDescriptor)
            this.setAnchor(item.marker.iconAnchor?.u ?: 0.5f, item.marker.iconAnchor?.v ?: 1f)
            this.zIndex = item.marker.zIndex.toFloat()
            this.tag = item.marker.data
        }
    }

    override fun onClusterUpdated(cluster: Cluster<GoogleClusterItem>, marker: Marker) {
        // setIcon returns Unit, so result is non-null whenever clusterIcon is set. The default
        // update runs only when clusterIcon is null.
        val result = clusterIcon?.let { icon ->
            iconGenerator.setContentView(createClusterView(icon, cluster.size))
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
        }
        result ?: super.onClusterUpdated(cluster, marker)
    }

    /**
     * With clusterSize 3, a group of 2 stays as two markers and a group of 3 becomes a cluster.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<GoogleClusterItem>): Boolean =
        cluster.size >= clusterSize
}
