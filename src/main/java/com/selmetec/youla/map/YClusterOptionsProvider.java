/*
 * Supplies the cluster icon: a bitmap showing the marker count drawn over a cluster drawable. Each
 * icon is cached by count in an LRU of 128 entries, so a repeated count reuses its bitmap. A
 * single ClusterOptions instance is mutated and returned on every call, so callers share it. The
 * text size is set again before each new icon is drawn, because one Paint serves all counts.
 */
package com.selmetec.youla.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.androidmapsextensions.ClusterOptions;
import com.androidmapsextensions.ClusterOptionsProvider;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

public class YClusterOptionsProvider implements ClusterOptionsProvider {
    private ClusterOptions clusterOptions;
    private Drawable clusterDrawable;
    private Paint textPaint;
    private int clusterHeight;
    private int clusterWidth;
    private int circleSize;

    /**
     * Keyed by marker count; at most 128 distinct counts keep their icons.
     */
    private final LruCache<Integer, BitmapDescriptor> cache = new LruCache<>(128);

    public YClusterOptionsProvider(Context context) {
        clusterOptions = new ClusterOptions();
        // Anchor is centered horizontally and placed at 38% of the icon height from the top.
        clusterOptions.anchor(0.5F, 0.38F);

        Resources res = context.getResources();
        // The bitmap is 40 by 42 dp, and the 32 dp circle size governs only the vertical placement
        // of the text.
        clusterHeight = ScreenUtils.dpToPx(42);
        clusterWidth = ScreenUtils.dpToPx(40);
        circleSize = ScreenUtils.dpToPx(32);

        clusterDrawable = ResourcesCompat.getDrawable(res, R.drawable.cluster, null);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(ScreenUtils.spToPx(15f));
    }

    @Override
    public ClusterOptions getClusterOptions(List<Marker> markers) {
        int markerCount = markers.size();
        BitmapDescriptor icon = cache.get(markerCount);
        if(icon == null) {
            // The text shrinks as the count grows: 50 markers get 15sp, 150 get 10sp, and anything
            // above 99499 gets 8sp.
            if (markerCount > 99499) {
                textPaint.setTextSize(ScreenUtils.spToPx(8f));
            } else if (markerCount > 99) {
                textPaint.setTextSize(ScreenUtils.spToPx(10f));
            } else {
                textPaint.setTextSize(ScreenUtils.spToPx(15f));
            }
            String text = TypeFormatter.formatDigits(markerCount);
            Bitmap bitmap =
                    Bitmap.createBitmap(clusterWidth, clusterHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            clusterDrawable.setBounds(0, 0, clusterWidth, clusterHeight);
            clusterDrawable.draw(canvas);
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // x is half the canvas width minus half the text width, which centers the text; the
            // baseline is half the circle size plus half the text height, centering it in the top
            // circle. For example, with a 64 px circle and 20 px text the baseline is 32 + 10 =
            // 42, using integer division.
            canvas.drawText(text, canvas.getWidth() / 2 - bounds.width() / 2, (circleSize / 2 +
                    bounds.height() / 2), textPaint);
            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            cache.put(markerCount, icon);
        }
        // The shared options object gets the icon for this count and is returned as the same
        // instance every time.
        clusterOptions.icon(icon);
        return clusterOptions;
    }
}
