// Stand-in for the HMS Map Kit (com.huawei.hms.maps): no map is drawn on this device; the map keeps its state in memory.
package com.huawei.hms.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private float zIndex;
    private float alpha;
    private Object tag;
    private boolean removed;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        title = options.title;
        snippet = options.snippet;
        zIndex = options.zIndex;
        alpha = options.alpha;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isRemoved() { return removed; }
    /**
     * Only sets the flag that isRemoved reports, whereas the library's remove takes the marker off
     * its map.
     */
    public void remove() { removed = true; }
}
