/*
 * Draws GoogleClusterItem markers and clusters for the map-utils clustering library. Groups of at
 * least clusterSize items render as clusters. With a ClusterIcon, each cluster bitmap comes from a
 * MapClusterComponent that shows the item count, drawn through one shared IconGenerator; without
 * one, the library's default look is used.
 */
package com.selmetec.youla.market.map.google

import android.content.Context
import android.view.View
import com.selmetec.youla.base.map.model.ClusterIcon
import com.selmetec.youla.base.utils.ktx.getColorCompat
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

class GoogleClusterRenderer(
    private val context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<GoogleClusterItem>,
    private val icon: ClusterIcon?,
    private val clusterSize: Int
) : DefaultClusterRenderer<GoogleClusterItem>(
    context,
    googleMap,
    clusterManager
) {
    /**
     * Created on first use, so a renderer without a ClusterIcon never builds it; every cluster
     * reuses it and sets new content each time.
     */
    private val iconGenerator: IconGenerator by lazy { createIconGenerator() }

    /**
     * The title is the count passed in, so a cluster of 12 items shows "12"; the highlight color
     * is resolved only when the icon defines one.
     */
    private fun createClusterView(clusterIcon: ClusterIcon, clusterSize: Int): View =
        MapClusterComponent(context = context).apply {
            update(
                MapClusterModel(
                    title = clusterSize.toString(),
                    titleColor = context.getColorCompat(clusterIcon.titleColorId),
                    backgroundColor = context.getColorCompat(clusterIcon.backgroundColorId),
                    highlightColor = clusterIcon.highlightColor?.let { context.getColorCompat(it) }
                )
            )
        }

    /**
     * With an icon, the new cluster marker gets the rendered component bitmap; with a null icon,
     * the default renderer handles it.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<GoogleClusterItem>, markerOptions: MarkerOptions) {
        icon?.let {
            iconGenerator.setContentView(createClusterView(it, cluster.size))
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())) ?: super.onBeforeClusterRendered(cluster, markerOptions)
        } ?: super.onBeforeClusterRendered(cluster, markerOptions)
    }

    /**
     * Runs for a cluster that already has a marker and redraws its bitmap, so the shown count
     * follows the current size.
     */
    override fun onClusterUpdated(cluster: Cluster<GoogleClusterItem>, marker: Marker) {
        icon?.let {
            iconGenerator.setContentView(createClusterView(it, cluster.size))
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
        } ?: super.onClusterUpdated(cluster, marker)
    }

    /**
     * For example, with clusterSize 3, two nearby items draw separately, while three form a
     * cluster.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<GoogleClusterItem>): Boolean =
        cluster.size >= clusterSize

    /**
     * A missing anchor defaults to (0.5, 1), the bottom centre of the icon, so the icon's bottom
     * point sits on the position.
     */
    override fun onBeforeClusterItemRendered(item: GoogleClusterItem, markerOptions: MarkerOptions) {
        markerOptions
            .icon(item.marker.iconDescriptor)
            .anchor(item.marker.iconAnchor?.u ?: 0.5f, item.marker.iconAnchor?.v ?: 1f)
            .zIndex(item.marker.zIndex.toFloat())
    }

    /**
     * Repeats the new-item setup on an existing marker and also stores the marker id as its tag.
     */
    override fun onClusterItemUpdated(item: GoogleClusterItem, marker: Marker) {
        marker.apply {
            setIcon(item.marker.iconDescriptor)
            setAnchor(item.marker.iconAnchor?.u ?: 0.5f, item.marker.iconAnchor?.v ?: 1f)
            setZIndex(item.marker.zIndex.toFloat())
            tag = item.marker.id
        }
    }

    private companion object {
        /**
         * A null background drops the generator's default frame, so the bitmap shows only the
         * component view.
         */
        fun GoogleClusterRenderer.createIconGenerator() =
            IconGenerator(context).apply {
                setBackground(null)
            }
    }
}
