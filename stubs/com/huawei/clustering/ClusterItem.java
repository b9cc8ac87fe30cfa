// Stand-in for the missing classes of the HMS map clustering library (com.huawei.clustering): items that share a position form one cluster.
package com.huawei.clustering;

import androidx.annotation.Nullable;

public interface ClusterItem {
    double getLatitude();
    double getLongitude();
    @Nullable String getTitle();
    @Nullable String getSnippet();
}
