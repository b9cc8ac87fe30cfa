// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering;

import androidx.annotation.NonNull;
import com.huawei.hms.maps.model.LatLng;
import java.util.List;

public class Cluster<T extends ClusterItem> {
    private final double latitude;
    private final double longitude;
    private final List<T> items;

    Cluster(double latitude, double longitude, @NonNull List<T> items) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.items = items;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    @NonNull public LatLng getLatLng() { return new LatLng(latitude, longitude); }
    @NonNull public List<T> getItems() { return items; }

    /**
     * Only an item or the cluster at exactly this latitude and longitude counts here, while the
     * library's Cluster tests whether the point lies inside the cluster's bounds.
     */
    boolean contains(double latitude, double longitude) {
        for (T item : items) {
            if (item.getLatitude() == latitude && item.getLongitude() == longitude) return true;
        }
        return this.latitude == latitude && this.longitude == longitude;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Cluster)) return false;
        Cluster<?> other = (Cluster<?>) o;
        return latitude == other.latitude && longitude == other.longitude && items.equals(other.items);
    }

    @Override public int hashCode() { return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode(); }
}
