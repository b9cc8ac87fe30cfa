package com.huawei.clustering;

import androidx.annotation.NonNull;

import com.huawei.hms.maps.model.Marker;

/**
 * 全局的地图渲染后处理
 * */
public interface RenderPostProcessor<T extends ClusterItem> {

    /**
     * 渲染后，去遍历修改 marker UI
     */
    void postProcess(@NonNull Marker marker, @NonNull Cluster<T> cluster);
}
