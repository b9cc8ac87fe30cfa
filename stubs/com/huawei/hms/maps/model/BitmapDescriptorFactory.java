// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() { }

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(null, resourceId); }
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, 0); }
    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(null, 0); }
}
