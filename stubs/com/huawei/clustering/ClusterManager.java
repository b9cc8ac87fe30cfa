// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.huawei.hms.maps.HuaweiMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> {
    public interface Callbacks<T extends ClusterItem> {
        boolean onClusterClick(@NonNull Cluster<T> cluster);
        boolean onClusterItemClick(@NonNull T clusterItem);
    }

    private final List<T> items = new ArrayList<>();
    private final ClusterRenderer<T> renderer;

    public ClusterManager(@NonNull Context context, @NonNull HuaweiMap map, @NonNull SharedOnMarkerClickListener listener) {
        renderer = new ClusterRenderer<>(context, map, listener);
    }

    public void setCallbacks(@Nullable Callbacks<T> callbacks) { renderer.setCallbacks(callbacks); }
    public void setIconGenerator(@NonNull IconGenerator<T> iconGenerator) { renderer.setIconGenerator(iconGenerator); }
    public void setRenderPostProcessor(@NonNull RenderPostProcessor<T> postProcessor) { renderer.setPostProcessor(postProcessor); }

    public void addItems(@NonNull Collection<T> newItems) { items.addAll(newItems); }
    public void removeItems(@NonNull Collection<T> oldItems) { items.removeAll(oldItems); }
    public void clearItems() { items.clear(); }

    /** Groups the items by position and hands the clusters to the renderer. */
    public void cluster() {
        // Items share a cluster only when their latitude and longitude print the same, and the
        // clusters are built on the calling thread, while the library groups items that lie near
        // each other on screen, in background tasks.
        Map<String, List<T>> groups = new LinkedHashMap<>();
        for (T item : items) {
            String key = item.getLatitude() + "," + item.getLongitude();
            List<T> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(item);
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> group : groups.values()) {
            clusters.add(new Cluster<>(group.get(0).getLatitude(), group.get(0).getLongitude(), group));
        }
        renderer.updateClusters(clusters);
    }

    public void onCameraIdle() { cluster(); }
}
