// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps;

import android.graphics.Point;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.VisibleRegion;

public interface Projection {
    Point toScreenLocation(LatLng latLng);
    LatLng fromScreenLocation(Point point);
    VisibleRegion getVisibleRegion();
}
