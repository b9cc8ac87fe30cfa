// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering.marker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.huawei.clustering.SharedOnMarkerClickListener;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Shows each item as its own marker, without clustering. */
public class MarkerManager<T> implements HuaweiMap.OnMarkerClickListener {
    public interface IconGenerator<T> { @NonNull BitmapDescriptor getIcon(@NonNull T item); }

    public interface LatLngGenerator<T> {
        double getLng(@NonNull T item);
        /** The latitude. */
        double getLang(@NonNull T item);
    }

    public interface OnItemClickListener<T> { void onItemClick(@NonNull T item); }

    private final HuaweiMap map;
    private final IconGenerator<T> iconGenerator;
    private final LatLngGenerator<T> latLngGenerator;
    private final Map<T, Marker> markers = new LinkedHashMap<>();
    @Nullable private OnItemClickListener<T> itemClickListener;

    public MarkerManager(@NonNull HuaweiMap map, @NonNull IconGenerator<T> iconGenerator,
                         @NonNull LatLngGenerator<T> latLngGenerator, @NonNull SharedOnMarkerClickListener listener) {
        this.map = map;
        this.iconGenerator = iconGenerator;
        this.latLngGenerator = latLngGenerator;
        listener.addListener(this);
        map.setOnMarkerClickListener(listener);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> listener) { itemClickListener = listener; }

    public void addItems(@NonNull Collection<T> items) {
        for (T item : items) {
            if (markers.containsKey(item)) continue;
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(latLngGenerator.getLang(item), latLngGenerator.getLng(item)))
                    .icon(iconGenerator.getIcon(item)));
            marker.setTag(item);
            markers.put(item, marker);
        }
    }

    public void removeItems(@NonNull Collection<T> items) {
        for (T item : items) {
            Marker marker = markers.remove(item);
            if (marker != null) marker.remove();
        }
    }

    public void clear() { removeItems(new ArrayList<>(markers.keySet())); }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        if (itemClickListener == null || tag == null || !markers.containsKey(tag)) return false;
        itemClickListener.onItemClick((T) tag);
        return true;
    }
}
