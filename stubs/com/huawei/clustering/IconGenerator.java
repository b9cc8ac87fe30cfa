// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering;

import androidx.annotation.NonNull;
import com.huawei.hms.maps.model.BitmapDescriptor;

public interface IconGenerator<T extends ClusterItem> {
    @NonNull BitmapDescriptor getClusterIcon(@NonNull Cluster<T> cluster);
    @NonNull BitmapDescriptor getMarkerIcon(@NonNull T clusterItem);
}
