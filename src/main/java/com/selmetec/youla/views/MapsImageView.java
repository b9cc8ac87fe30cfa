/*
 * An ImageView that loads a static map image for its public lat and lon fields once it has been
 * laid out with a nonzero size. Each layout pass records the width and height and tries to load,
 * but the request is made only when hasCoordinates is true and only once; later layouts do
 * nothing. The requested size keeps the view's aspect ratio with the longer side capped at 640,
 * and Picasso puts the result into this view.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.Locale;

public class MapsImageView extends ImageView {
    private int zoom;

    private int realWidth = 0;
    private int realHeight = 0;

    public double lat;
    public double lon;
    public boolean hasCoordinates = false;

    /**
     * Set to false after the first request so repeated layouts do not fetch again.
     */
    private boolean load = true;

    public MapsImageView(Context context) {
        super(context);
    }

    public MapsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapsImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        realWidth = this.getWidth();
        realHeight = this.getHeight();
        checkAndLoad();
    }

    protected String getUrl() {
        return "http://maps.google.com/maps/api/staticmap?center=%f,%f&zoom=%d&size=%dx%d&sensor=false&language=" + Locale.getDefault().getLanguage();
    }

    protected String generateUrl(int width, int height) {
        // Locale.US keeps a decimal point in the coordinates whatever the device locale is.
        return String.format(Locale.US, getUrl(), lat, lon, zoom, width, height);
    }

    private void checkAndLoad() {
        if (load && hasCoordinates && realWidth > 0 && realHeight > 0) {
            int maxSize = 640;
            int width = realWidth;
            int height = realHeight;
            // Example: a 1280x400 view gives per 2.0 and a 640x200 request; an 800x800 view takes
            // the else branch, per 1.25, and becomes 640x640.
            if (width > height) {
                if (width > maxSize) {
                    float per = width / (float) maxSize;
                    width = maxSize;
                    // The int cast truncates, so the shorter side may come out a pixel smaller.
                    height = (int) (height / per);
                }
            } else {
                // height >= width
                if (height > maxSize) {
                    float per = height / (float) maxSize;
                    height = maxSize;
                    width = (int) (width / per);
                }
            }

            String url = generateUrl(width, height);

            Picasso.with(getContext()).load(url).into(this);
            load = false;
        }
    }
}
