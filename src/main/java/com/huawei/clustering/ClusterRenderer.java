package com.huawei.clustering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认 Cluster 渲染器, 每个 cluster 渲染成一个 marker
 */
class ClusterRenderer<T extends ClusterItem> implements HuaweiMap.OnMarkerClickListener {

    // 位置插值评估
    private static final LatLngEvaluator lngEvaluator = new LatLngEvaluator();

    // 自定义梯度插值
    private static final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

    // 当前显示的 clusters
    private final List<Cluster<T>> clusters = new ArrayList<>();

    // Marker 处理回调
    private ClusterManager.Callbacks<T> callbacks;

    // 华为地图对象
    private final HuaweiMap map;

    // marker 缓存
    private final Map<Cluster<T>, MarkerState> markerStates = new HashMap<>();

    //跟 clusters 关联起来的 iconGenerators
    private IconGenerator<T> iconGenerator;

    // markers 后处理
    private RenderPostProcessor<T> postProcessor;

    /**
     * Registers itself in the shared listener and installs that listener on the map, replacing
     * whatever click listener the map had.
     */
    ClusterRenderer(@NonNull Context context, @NonNull HuaweiMap map, @NonNull SharedOnMarkerClickListener listener) {
        this.map = map;
        listener.addListener(this);
        map.setOnMarkerClickListener(listener);
        iconGenerator = new DefaultIconGenerator<>(context);
        postProcessor = new DefaultRenderPostProcessor<>();
    }

    private void fadeIn(@NonNull final Marker marker) {
        // Animates from the current alpha to 1; markers with no nearby old cluster are added at
        // alpha 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(marker, "alpha", 1.0f);
        animator.start();
    }

    /**
     * 将 marker 以动画移动到指定位置, 如果 remove 是 true, 动画结束后移除该 marker.
     */
    private void animateMarkerTo(@NonNull final Marker marker, @NonNull LatLng position, final boolean remove) {
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, "position", lngEvaluator, position);
        animator.setInterpolator(interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Merging markers are removed only once they reach the new cluster, so the move
                // stays visible.
                if (remove) {
                    marker.remove();
                }
            }
        });
        animator.start();
    }

    /**
     * 在指定 (latitude, longitude) 位置, 找到第一个 cluster, 失败就返回 null.
     */
    @Nullable
    private Cluster<T> findClusterAt(@NonNull List<Cluster<T>> clusters, double latitude, double longitude) {
        // Returns the first match in list order when clusters overlap.
        for (Cluster<T> cluster : clusters) {
            if (cluster.contains(latitude, longitude)) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * 获取 cluster 对应的图标
     */
    @NonNull
    private BitmapDescriptor getClusterIcon(@NonNull Cluster<T> cluster) {

        List<T> clusterItems = cluster.getItems();
        // Single-item clusters show that item's own icon. An empty cluster fails at get(0), and a
        // null icon throws NullPointerException.
        BitmapDescriptor icon = clusterItems.size() > 1 ?
                iconGenerator.getClusterIcon(cluster) : iconGenerator.getMarkerIcon(clusterItems.get(0));
        return Preconditions2.checkNotNull(icon);
    }

    @Nullable
    private String getClusterSnippet(@NonNull Cluster<T> cluster) {
        List<T> clusterItems = cluster.getItems();
        // Multi-item clusters get no title or snippet; only single-item clusters take the item's.
        if (clusterItems.size() > 1) {
            return null;
        } else {
            T firstClusterItem = clusterItems.get(0);
            return firstClusterItem.getSnippet();
        }
    }

    @Nullable
    private String getClusterTitle(@NonNull Cluster<T> cluster) {
        List<T> clusterItems = cluster.getItems();
        if (clusterItems.size() > 1) {
            return null;
        } else {
            T firstClusterItem = clusterItems.get(0);
            return firstClusterItem.getTitle();
        }
    }

    /**
     * 更新  clusters 提供的 marker 状态
     */
    void updateClusters(@NonNull List<Cluster<T>> newClusters) {
        // List of new clusters whose markers are added to the map.
        List<Cluster<T>> clustersToAdd = new ArrayList<>();
        List<Cluster<T>> clustersToRemove = new ArrayList<>();

        // Find all of the new clusters to add.
        for (Cluster<T> newCluster : newClusters) {
            // Clusters are matched by equals/hashCode, so an unchanged cluster keeps its marker
            // untouched.
            if (!this.markerStates.containsKey(newCluster)) {
                clustersToAdd.add(newCluster);
            }
        }
        // Find all of the old clusters to remove.
        for (Cluster<T> candidateCluster : this.markerStates.keySet()) {
            if (!newClusters.contains(candidateCluster)) {
                clustersToRemove.add(candidateCluster);
            }
        }

        // Updated before the removal loop so findClusterAt below searches the new clusters,
        // letting an old marker glide into the cluster that absorbed it.
        this.clusters.addAll(clustersToAdd);
        this.clusters.removeAll(clustersToRemove);

        // Remove the old markers.
        for (Cluster<T> cluster : clustersToRemove) {
            // Never null: every cluster here came from the markerStates key set.
            Marker marker = this.markerStates.get(cluster).getMarker();
            // Put the old marker below the new ones.
            marker.setZIndex(0);
            // Do we have a new cluster at the same location as an old cluster.
            Cluster<T> newCluster = findClusterAt(this.clusters, cluster.getLatitude(), cluster.getLongitude());
            if (newCluster != null) {
                animateMarkerTo(marker, newCluster.getLatLng(), true);
            } else {
                // No match, just remove.
                marker.remove();
            }
            markerStates.remove(cluster);
        }

        // Add the new markers and animate them into view from their old location if possible.
        for (Cluster<T> cluster : clustersToAdd) {
            BitmapDescriptor icon = getClusterIcon(cluster);
            String title = getClusterTitle(cluster);
            String snippet = getClusterSnippet(cluster);

            // Find a nearby marker to animate from.
            Cluster<T> nearbyCluster = findClusterAt(clustersToRemove, cluster.getLatitude(), cluster.getLongitude());
            Marker marker;
            // If we found a match, animate the marker from it's old position, otherwise just fade in.
            if (nearbyCluster != null) {
                // zIndex 1 keeps new markers above removed ones, which were lowered to 0.
                marker = this.map.addMarker(new MarkerOptions()
                        .position(nearbyCluster.getLatLng()).icon(icon).title(title).snippet(snippet).zIndex(1));

                animateMarkerTo(marker, cluster.getLatLng(), false);
            } else {
                marker = this.map.addMarker(new MarkerOptions()
                        .position(cluster.getLatLng()).icon(icon).title(title).snippet(snippet).alpha(0).zIndex(1));
                fadeIn(marker);
            }
            // The tag lets onMarkerClick map the marker back to its cluster.
            marker.setTag(cluster);
            markerStates.put(cluster, new MarkerState(marker));
            // Runs after the tag and state are set, so the post-processor sees a fully registered
            // marker.
            postProcessor.postProcess(marker, cluster);
        }
    }

    /**
     * 更新回调处理
     */
    void setCallbacks(@Nullable ClusterManager.Callbacks<T> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * 更新新的图标生成器
     */
    void setIconGenerator(@NonNull IconGenerator<T> iconGenerator) {
        this.iconGenerator = iconGenerator;
    }

    /**
     * 设置后续处理器
     */
    void setPostProcessor(@NonNull RenderPostProcessor<T> postProcessor) {
        this.postProcessor = postProcessor;
    }

    /**
     * 点击 Marker 触发点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean result = false;
        // Markers not tagged with a Cluster return false, so later shared listeners still get the
        // click.
        if (marker.getTag() instanceof Cluster) {
            // the clicked marker is a cluster, do a callback
            Cluster<T> cluster = (Cluster<T>) marker.getTag();
            List<T> clusterItems = cluster.getItems();
            if (callbacks != null) {
                // Single-item clusters report their item instead of the cluster.
                if (clusterItems.size() > 1) {
                    result = callbacks.onClusterClick(cluster);
                } else {
                    // if the cluster have just one item, that item is used.
                    result = callbacks.onClusterItemClick(clusterItems.get(0));
                }
            }
        }
        return result;
    }

    private static class LatLngEvaluator implements TypeEvaluator<LatLng> {

        @Override
        public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
            // Linear interpolation per coordinate: fraction 0.5 from (10, 20) to (20, 40) gives
            // (15, 30).
            double lat = (endValue.latitude - startValue.latitude) * fraction + startValue.latitude;
            double lng = (endValue.longitude - startValue.longitude) * fraction + startValue.longitude;
            return new LatLng(lat, lng);
        }
    }
}
