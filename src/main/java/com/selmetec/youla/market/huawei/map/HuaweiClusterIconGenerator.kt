/*
 * Supplies the bitmaps the Huawei clustering library draws for clusters and single items. When a
 * ClusterIcon style is given, a MapClusterComponent showing the item count is measured, laid out
 * and rendered into a bitmap. With no style, clusters fall back to the default marker. Single
 * items use their marker's own descriptor, or the default marker if it has none.
 */
package com.selmetec.youla.market.huawei.map

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.map.model.ClusterIcon
import com.selmetec.youla.design.component.MapClusterComponent
import com.selmetec.youla.design.component.MapClusterModel
import com.huawei.clustering.Cluster
import com.huawei.clustering.IconGenerator
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

class HuaweiClusterIconGenerator(
    private val application: Application,
    private val clusterIcon: ClusterIcon?
) : IconGenerator<HuaweiClusterItem> {
    override fun getClusterIcon(cluster: Cluster<HuaweiClusterItem>): BitmapDescriptor {
        return clusterIcon?.let {
            val view = createClusterView(it, cluster.items.size)

            // The view is never attached to a window, so it must be measured and laid out by hand
            // before draw. Without this its size stays zero, and createBitmap rejects a zero width
            // or height.
            view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val width = view.measuredWidth
            val height = view.measuredHeight
            view.layout(0, 0, width, height)
            // Example: a view measured at 48x32 gives a 48x32 ARGB_8888 bitmap of 6144 bytes, 4
            // bytes per pixel.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))

            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
            ?: BitmapDescriptorFactory.defaultMarker()
    }

    override fun getMarkerIcon(clusterItem: HuaweiClusterItem): BitmapDescriptor {
        return (clusterItem.marker).iconDescriptor
            ?: BitmapDescriptorFactory.defaultMarker()
    }

    /**
     * The count is shown as plain text, so 12 items render "12". The style's color resource ids
     * are resolved against the component's context.
     */
    private fun createClusterView(clusterIcon: ClusterIcon, count: Int): View =
        MapClusterComponent(getAppContext()).apply {
            update(
                MapClusterModel(
                    count.toString(),
                    ContextCompat.getColor(context, clusterIcon.titleColorId),
                    ContextCompat.getColor(context, clusterIcon.backgroundColorId),
                    null
                )
            )
        }

    private fun getAppContext(): Context = application.applicationContext
}
