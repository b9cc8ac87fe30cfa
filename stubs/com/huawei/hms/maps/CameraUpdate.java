// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera position after this update, given the current one. */
    abstract CameraPosition apply(CameraPosition current);
}
