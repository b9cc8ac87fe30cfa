// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps;

import android.graphics.Point;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.Circle;
import com.huawei.hms.maps.model.CircleOptions;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.VisibleRegion;

public final class HuaweiMap {
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraMoveCanceledListener { void onCameraMoveCanceled(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return cameraPosition; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean setMapStyle(MapStyleOptions style) { return style != null; }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
        if (idleListener != null) idleListener.onCameraIdle();
    }
    /**
     * This jumps at once, exactly like moveCamera, whereas the real map moves the camera gradually
     * over time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Circle addCircle(CircleOptions options) { return new Circle(options); }
    public Marker addMarker(MarkerOptions options) { return new Marker(options); }

    /** With nothing drawn, every screen point stands for the camera target and the visible region is that point. */
    public Projection getProjection() {
        final LatLng target = cameraPosition.target;
        return new Projection() {
            @Override public Point toScreenLocation(LatLng latLng) { return new Point(0, 0); }
            @Override public LatLng fromScreenLocation(Point point) { return target; }
            @Override public VisibleRegion getVisibleRegion() { return new VisibleRegion(new LatLngBounds(target, target)); }
        };
    }

    /**
     * Every listener setter here except setOnCameraIdleListener drops its argument, so those
     * callbacks are never called; the real map calls them on gestures, clicks and moves.
     */
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { }
    public void setOnCameraMoveListener(OnCameraMoveListener listener) { }
    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) { }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }
    public void setOnMapClickListener(OnMapClickListener listener) { }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { }
}
