// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps;

import androidx.fragment.app.Fragment;

/** An empty fragment that hands out one in-memory map. */
public class SupportMapFragment extends Fragment {
    private final HuaweiMap map = new HuaweiMap();
    private HuaweiMapOptions options = new HuaweiMapOptions();

    public static SupportMapFragment newInstance(HuaweiMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        if (options != null) fragment.options = options;
        fragment.map.getUiSettings().setTiltGesturesEnabled(fragment.options.tiltGestures);
        fragment.map.getUiSettings().setRotateGesturesEnabled(fragment.options.rotateGestures);
        fragment.map.getUiSettings().setZoomControlsEnabled(fragment.options.zoomControls);
        return fragment;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
