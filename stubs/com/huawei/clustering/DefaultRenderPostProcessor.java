// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering;

import androidx.annotation.NonNull;
import com.huawei.hms.maps.model.Marker;

class DefaultRenderPostProcessor<T extends ClusterItem> implements RenderPostProcessor<T> {
    @Override public void postProcess(@NonNull Marker marker, @NonNull Cluster<T> cluster) { }
}
