// Stand-in for the myTarget SDK (com.my.target.PolylineSourceWriter): an ad's choices badge data as NativeBannerBinder reads it: menu items, click URL and image.
package com.my.target;

import com.my.target.common.menu.MenuAction;
import com.my.target.common.models.ImageData;

import java.util.List;

public class PolylineSourceWriter {
    private final List<MenuAction> items;
    private final String url;
    private final ImageData image;

    public PolylineSourceWriter(List<MenuAction> items, String url, ImageData image) {
        this.items = items;
        this.url = url;
        this.image = image;
    }

    public List<MenuAction> getItems() { return items; }

    public String getUrl() { return url; }

    public ImageData getImage() { return image; }
}
