// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering;

import androidx.annotation.NonNull;
import com.huawei.hms.maps.model.Marker;

class MarkerState {
    private final Marker marker;

    MarkerState(@NonNull Marker marker) { this.marker = marker; }

    @NonNull Marker getMarker() { return marker; }
}
