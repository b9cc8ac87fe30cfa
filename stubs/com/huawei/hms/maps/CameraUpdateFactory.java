// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override CameraPosition apply(CameraPosition current) { return position; }
        };
    }

    /** Centres on the bounds; the zoom stays, since no view size is known. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override CameraPosition apply(CameraPosition current) {
                LatLng center = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                        (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
                return new CameraPosition(center, current.zoom, current.tilt, current.bearing);
            }
        };
    }
}
