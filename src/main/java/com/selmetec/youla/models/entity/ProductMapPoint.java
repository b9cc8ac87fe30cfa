/*
 * Describes one point on a product map, bound from JSON: a type, a location, a product count and
 * list, optional bounds and a title. icon, selected and the two anchors have no serialized name
 * and are set by callers through setIcon, setSelected and setAnchor. The three YBaseEntity
 * overrides return null, so this type supplies no storage values, id or URI. Bounds turns its two
 * corner Locations into a LatLngBounds, and Location turns a lat and lon pair into a LatLng.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentValues;
import android.net.Uri;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductMapPoint extends YBaseEntity {

    @SerializedName("point_type")
    private int pointType;

    @SerializedName("location")
    private Location location;

    @SerializedName("products_count")
    private int productCount;

    @SerializedName("products")
    private List<ProductEntity> products;

    @SerializedName("bounds")
    private Bounds bounds;

    @SerializedName("title")
    private String title;

    private BitmapDescriptor icon;
    private boolean selected;

    private float anchorV;
    private float anchorU;

    public int getPointType() {
        return pointType;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public Location getLocation() {
        return location;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public Bounds getBounds() {
        return bounds;
    }

    /**
     * getBounds returns null whenever this is false, so check it before calling asLatLngBounds on
     * the result.
     */
    public boolean hasBounds() {
        return bounds != null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getAnchorU() {
        return anchorU;
    }

    /**
     * The arguments come in V, U order and are stored as given.
     */
    public void setAnchor(float anchorV, float anchorU) {
        this.anchorV = anchorV;
        this.anchorU = anchorU;
    }

    @Override
    public ContentValues getCv(Integer params) {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    /**
     * Values carried in pointType, read from the point_type key.
     */
    public static final class TYPE {
        public static final int CLUSTER = 1;
        public static final int MARKER = 2;
        public static final int GROUP_MARKER = 3;
    }

    public static class Bounds {

        @SerializedName("top_left")
        private Location topLeft;

        @SerializedName("bottom_right")
        private Location bottomRight;

        public Location getTopLeft() {
            return topLeft;
        }

        public Location getBottomRight() {
            return bottomRight;
        }

        /**
         * Derives the southwest and northeast corners from the two given ones: topLeft (55.8,
         * 37.5) and bottomRight (55.7, 37.7) give southwest (55.7, 37.5) and northeast (55.8,
         * 37.7). Both corners must be non-null, and topLeft's latitude must not be below
         * bottomRight's or the LatLngBounds constructor rejects the pair.
         */
        public LatLngBounds asLatLngBounds() {
            LatLng bottomLeft = new LatLng(bottomRight.getLat(), topLeft.getLon());
            LatLng topRight = new LatLng(topLeft.getLat(), bottomRight.getLon());
            return new LatLngBounds(bottomLeft, topRight);
        }
    }

    public static class Location {

        @SerializedName("lat")
        private float lat;

        @SerializedName("lon")
        private float lon;

        public float getLat() {
            return lat;
        }

        public float getLon() {
            return lon;
        }

        public LatLng asPosition() {
            return new LatLng(lat, lon);
        }

        @Override
        public String toString() {
            return "lat:" + lat + " lon:" + lon;
        }
    }
}
