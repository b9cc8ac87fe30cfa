// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps;

public final class HuaweiMapOptions {
    boolean tiltGestures = true, scrollGestures = true, rotateGestures = true, zoomGestures = true, zoomControls = true;

    public HuaweiMapOptions tiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; return this; }
    public HuaweiMapOptions scrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; return this; }
    public HuaweiMapOptions rotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; return this; }
    public HuaweiMapOptions zoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; return this; }
    public HuaweiMapOptions zoomControlsEnabled(boolean enabled) { zoomControls = enabled; return this; }
}
