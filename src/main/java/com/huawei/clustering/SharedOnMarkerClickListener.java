/*
 * Fans one marker-click event out to several registered listeners in the order they were added,
 * and reports whether any of them consumed it, so several components can share the single click
 * listener a map accepts.
 */
package com.huawei.clustering;

import androidx.annotation.NonNull;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Marker 点击 listener,它允许多个监听器共享同一个地图的 marker 点击事件
 **/
public class SharedOnMarkerClickListener implements HuaweiMap.OnMarkerClickListener {

    private final List<HuaweiMap.OnMarkerClickListener> listeners =
        Collections.synchronizedList(new ArrayList<HuaweiMap.OnMarkerClickListener>());

    /**
     * 添加一个监听器
     */
    public void addListener(@NonNull HuaweiMap.OnMarkerClickListener listener) {
        listeners.add(listener);
    }
    /**
     * 触发  onMarkerClick 事件, 某个监听器消费该事件后, 后续监听器不再被调用
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean hasInterceptor = false;
        // Loops over a snapshot copy, so listeners added or removed during dispatch do not disturb
        // this loop and the synchronized list is not held while callbacks run.
        for (HuaweiMap.OnMarkerClickListener listener
            : new ArrayList<HuaweiMap.OnMarkerClickListener>(listeners)) {
            if (hasInterceptor || listener.onMarkerClick(marker)) {
                hasInterceptor = true;
            }
        }
        // True if any listener returned true; with no listeners registered the result is false.
        return hasInterceptor;
    }
    /**
     * 移除监听器
     */
    public void removeListener(@NonNull HuaweiMap.OnMarkerClickListener listener) {
        listeners.remove(listener);
    }
}
