/*
 * Supplies the Huawei clustering library with marker bitmaps. A cluster gets a badge showing its
 * item count when a ClusterIcon style is set, and the default marker otherwise. A single item uses
 * its own descriptor, or the default marker when it has none. The badge is built by filling a
 * MapClusterComponent with colors resolved from the style, measuring and laying it out at its
 * natural size, then drawing it onto an ARGB bitmap.
 */
package com.selmetec.youla.market.map.huawei

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.selmetec.youla.base.map.model.ClusterIcon
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.component.MapClusterComponent
import com.selmetec.youla.design.component.MapClusterModel
import com.huawei.clustering.Cluster
import com.huawei.clustering.IconGenerator
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

class HuaweiClusterIconGenerator(
    private val context: Context,
    private val clusterIcon: ClusterIcon?,
) : IconGenerator<HuaweiClusterItem> {
    /**
     * A null clusterIcon gives every cluster the default marker. With a style set, a cluster of 12
     * items gets a badge titled "12".
     */
    override fun getClusterIcon(cluster: Cluster<HuaweiClusterItem>): BitmapDescriptor =
        clusterIcon?.let { buildClusterIcon(it, cluster.items.size) }
            ?: BitmapDescriptorFactory.defaultMarker()

    override fun getMarkerIcon(clusterItem: HuaweiClusterItem): BitmapDescriptor =
        clusterItem.marker.iconDescriptor ?: BitmapDescriptorFactory.defaultMarker()

    private fun buildClusterIcon(icon: ClusterIcon, clusterSize: Int): BitmapDescriptor {
        val clusterView = createClusterView(icon, clusterSize)
        // UNSPECIFIED specs let the view take its own content size. The layout call must follow so
        // that draw works within bounds matching the bitmap.
        clusterView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = clusterView.measuredWidth
        val height = clusterView.measuredHeight
        clusterView.layout(0, 0, width, height)

        // Bitmap.createBitmap rejects a zero width or height, so the measured view must have a
        // non-empty size.
        val clusterBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        clusterView.draw(Canvas(clusterBitmap))

        return BitmapDescriptorFactory.fromBitmap(clusterBitmap)
    }

    private fun createClusterView(icon: ClusterIcon, clusterSize: Int): View {
        val clusterView = MapClusterComponent(context)
        val content = clusterSize.toString()
        val titleColor = context.getColorCompat(icon.titleColorId)
        val backgroundColor = context.getColorCompat(icon.backgroundColorId)
        val highlightColor =
            icon.highlightColor?.let { hColor -> context.getColorCompat(hColor.toInt()) }
        val model = MapClusterModel(
            title = content,
            titleColor = titleColor,
            backgroundColor = backgroundColor,
            highlightColor = highlightColor
        )
        clusterView.update(model)
        return clusterView
    }
}
