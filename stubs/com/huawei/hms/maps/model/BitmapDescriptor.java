// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
