// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering;

import android.content.Context;
import androidx.annotation.NonNull;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;

class DefaultIconGenerator<T extends ClusterItem> implements IconGenerator<T> {
    DefaultIconGenerator(@NonNull Context context) { }

    @NonNull @Override public BitmapDescriptor getClusterIcon(@NonNull Cluster<T> cluster) { return BitmapDescriptorFactory.defaultMarker(); }
    @NonNull @Override public BitmapDescriptor getMarkerIcon(@NonNull T clusterItem) { return BitmapDescriptorFactory.defaultMarker(); }
}
