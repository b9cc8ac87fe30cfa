/*
 * Builds Google Maps marker icons for ProductMapPoint objects and sets their anchors. Type 1
 * points get a white shadowed circle with the title centred in it. Other types get a rounded pill
 * with a small downward triangle, and type 3 adds a circle or capsule on the left holding the
 * product count. prepareMarker is the entry point: getIconByPoint first looks for a finished
 * descriptor; otherwise it takes a cached or freshly drawn background, draws the text onto a
 * mutable copy and caches the result. Shapes and text are cached apart, so one background can
 * serve type 3 markers whose counts differ but have the same number of digits.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.models.entity.ProductMapPoint;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class MarkerDrawer {
    /**
     * Computed once, when the class is initialised; selected markers use the larger blur and
     * offset pair below.
     */
    private static final int GROUP_CIRCLE_RADIUS = ScreenUtils.dpToPx(12);
    private static final int MARKER_ROUND_RADIUS = ScreenUtils.dpToPx(16);
    private static final int SHADOW_BLUR = ScreenUtils.dpToPx(4);
    private static final int SHADOW_OFFSET = ScreenUtils.dpToPx(2);
    private static final int SHADOW_BLUR_SELECTED = ScreenUtils.dpToPx(6);
    private static final int SHADOW_OFFSET_SELECTED = ScreenUtils.dpToPx(6);

    /**
     * Both caches hold up to 128 entries. Backgrounds are keyed by title text, so only equal
     * titles share one background bitmap.
     */
    private final LruCache<String, Bitmap> backgroundCache = new LruCache<>(128);
    /**
     * Finished icons, keyed by getMarkersCacheKey; a hit skips all drawing.
     */
    private final LruCache<String, BitmapDescriptor> markersCache = new LruCache<>(128);

    /**
     * Colours are resolved once in the constructor, so later resource changes are not picked up by
     * this instance.
     */
    private int blackColor;
    /**
     * Set by drawBackgroundByPoint to the blur of the point being drawn and read only inside that
     * method; drawTextByPoint gets the same value from getSigeMargin, because the background may
     * come from the cache without this method running.
     */
    private int sideMargin;
    private int topMargin;
    private int grayColor;
    private int accentColor;
    private int whiteColor;
    private int shadowColor;

    public MarkerDrawer(Context context) {
        whiteColor = ContextCompat.getColor(context, R.color.white);
        accentColor = ContextCompat.getColor(context, R.color.accent);
        shadowColor = ContextCompat.getColor(context, R.color.shadow);
        blackColor = ContextCompat.getColor(context, R.color.primary_text);
        grayColor = ContextCompat.getColor(context, R.color.separator);
    }

    /**
     * The shadow has no horizontal shift and falls shadowOffset below the shape.
     */
    private void setShadow(Paint paint, int shadowRadius, int shadowOffset){
        paint.setShadowLayer(shadowRadius, 0, shadowOffset, shadowColor);
    }

    /**
     * Sets the icon before the anchor and returns the same point, now changed.
     */
    public ProductMapPoint prepareMarker(ProductMapPoint point) {
        point.setIcon(getIconByPoint(point));
        setAnchor(point);

        return point;
    }

    private void setAnchor(ProductMapPoint point) {
        // Cluster anchor: centred horizontally, and offset/(2·height) of the height is offset/2
        // pixels, so the anchor sits half the shadow offset below the bitmap's middle.
        if (point.getPointType() == 1) {
            point.setAnchor(0.5f, 0.5f + (SHADOW_OFFSET / (getClusterHeight(point) * 2f)));
        } else {
            // Pin anchor: it sits blur + offset above the bitmap bottom, which is the triangle
            // tip. With radius 16, triangle 4, blur 4 and offset 2, the height is 32 + 4 + 8 + 2 =
            // 46 and the anchor is 1 − 6/46 ≈ 0.87, i.e. 40 px down: top inset 4 + pill 32 + tip
            // 4.
            int selectedShadowSize = point.isSelected() ? SHADOW_BLUR_SELECTED + SHADOW_OFFSET_SELECTED : SHADOW_BLUR + SHADOW_OFFSET;

            point.setAnchor(
                    0.5f,
                    1.0f - (selectedShadowSize / (float) getMarkerHeight(point)));
        }
    }

    private BitmapDescriptor getIconByPoint(ProductMapPoint point) {
        BitmapDescriptor descriptor = markersCache.get(getMarkersCacheKey(point));

        if (descriptor == null) {
            // On a marker-cache miss, a background with the same shape key is reused if present;
            // drawBackgroundByPoint stores new backgrounds itself.
            Bitmap background = backgroundCache.get(getBackgroundCacheKey(point));

            if (background == null) {
                background = drawBackgroundByPoint(point);
            }

            // Text is drawn onto a copy, so the cached background stays free of text and can serve
            // other titles' counts of equal length.
            Bitmap marker = drawTextByPoint(background, point);

            descriptor = BitmapDescriptorFactory.fromBitmap(marker);
            markersCache.put(getMarkersCacheKey(point), descriptor);
        }

        return descriptor;
    }

    private Bitmap drawBackgroundByPoint(ProductMapPoint point) {
        // Selected markers use the larger blur and offset; the blur also becomes the left and top
        // inset, leaving room for the shadow on those sides.
        int shadowBlur = point.isSelected() ? SHADOW_BLUR_SELECTED : SHADOW_BLUR;
        int shadowOffset = point.isSelected() ? SHADOW_OFFSET_SELECTED : SHADOW_OFFSET;
        this.sideMargin = shadowBlur;
        this.topMargin = shadowBlur;

        int type = point.getPointType();
        String title = point.getTitle();
        Rect bounds = new Rect();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        int roundRadius = MARKER_ROUND_RADIUS;
        int groupRadius = GROUP_CIRCLE_RADIUS;
        int padding = ScreenUtils.dpToPx(12);
        int triangleSide = ScreenUtils.dpToPx(4);
        Canvas canvas;

        // Clusters: a white circle whose diameter grows with the title length, drawn at the
        // top-left inset; the bitmap width adds twice the unselected blur.
        if (type == 1){
            int size = getClusterCircleSize(point);
            Bitmap marker = Bitmap.createBitmap(getClusterWidth(point), getClusterHeight(point), Bitmap.Config.ARGB_8888);
            paint.setColor(whiteColor);

            setShadow(paint, shadowBlur, shadowOffset);

            canvas = new Canvas(marker);

            RectF rectF = new RectF(sideMargin, topMargin, sideMargin + size, topMargin + size);

            canvas.drawOval(rectF, paint);

            backgroundCache.put(getBackgroundCacheKey(point), marker);

            return marker;
        } else {
            // Measured at the same text size that drawTextByPoint uses for the title.
            paint.setTextSize(ScreenUtils.spToPx(14));
            paint.getTextBounds(title, 0, title.length(), bounds);

            int textWidth = bounds.width();
            // Width = text + padding on both sides (+ badge width for type 3) + inset on both
            // sides; e.g. text 60, padding 12 and blur 4 give 60 + 24 + 8 = 92 for a type 2 pin.
            int width = textWidth + (padding * 2);

            if (type == 3) {
                width += getGroupWidth(point);
            }

            width += sideMargin * 2;

            int height = getMarkerHeight(point);

            Bitmap marker = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // Selected pins are white; unselected pins are accent-coloured, with white text set in
            // drawTextByPoint.
            int color = point.isSelected() ? whiteColor : accentColor;
            paint.setColor(color);

            setShadow(paint, shadowBlur, shadowOffset);

            canvas = new Canvas(marker);

            // Two end circles of radius R, joined by a rectangle spanning between their centres,
            // form a pill 2R tall.
            path.addCircle(sideMargin + roundRadius, topMargin + roundRadius, roundRadius, Path.Direction.CW);
            path.addRect(sideMargin + roundRadius, topMargin, width - sideMargin - roundRadius, topMargin + (roundRadius * 2), Path.Direction.CW);
            path.addCircle(width - sideMargin - roundRadius, topMargin + roundRadius, roundRadius, Path.Direction.CW);

            // A downward triangle under the pill's bottom edge, centred horizontally,
            // 2·triangleSide wide, with its tip triangleSide below; setAnchor points at this tip.
            path.moveTo((width / 2) - triangleSide, (roundRadius * 2) + topMargin);
            path.lineTo((width / 2) + triangleSide, (roundRadius * 2) + topMargin);
            path.lineTo(width / 2, (roundRadius * 2) + topMargin + triangleSide);
            path.lineTo((width / 2) - triangleSide, (roundRadius * 2) + topMargin);
            path.close();

            canvas.drawPath(path, paint);

            // Count badge: a circle concentric with the pill's left end; for counts over two
            // digits, a rectangle and a second circle stretch it additionalGroupWidth further
            // right into a capsule.
            if (type == 3) {
                Paint greyCircle = new Paint(Paint.ANTI_ALIAS_FLAG);

                // Contrasts with the pill: gray on a white selected pill, white on an accent
                // unselected one.
                int grayCircleColor = point.isSelected() ? grayColor : whiteColor;
                greyCircle.setColor(grayCircleColor);

                int additionalGroupWidth = getAdditionalGroupWidth(point);

                float circleX = sideMargin + roundRadius;
                float circleY = topMargin + roundRadius;
                canvas.drawCircle(circleX, circleY, groupRadius, greyCircle);

                if (additionalGroupWidth > 0) {
                    canvas.drawRect(
                            sideMargin + roundRadius,
                            topMargin + roundRadius - (groupRadius),
                            sideMargin + roundRadius + additionalGroupWidth,
                            topMargin + roundRadius + (groupRadius),
                            greyCircle);

                    canvas.drawCircle(
                            sideMargin + roundRadius + additionalGroupWidth,
                            topMargin + roundRadius,
                            groupRadius,
                            greyCircle);
                }
            }

            backgroundCache.put(getBackgroundCacheKey(point), marker);

            return marker;
        }
    }

    /**
     * Badge width is one circle diameter plus the extra width for long counts.
     */
    private int getGroupWidth(ProductMapPoint point) {
        return GROUP_CIRCLE_RADIUS * 2 + getAdditionalGroupWidth(point);
    }

    /**
     * Counts of up to two digits fit the circle, and each further digit adds dpToPx(8); e.g. 1234
     * has 4 digits and adds 2 × dpToPx(8).
     */
    private int getAdditionalGroupWidth(ProductMapPoint point) {
        String countString = String.valueOf(point.getProductCount());
        int additionalWidth = 0;

        if (countString.length() > 2) {
            additionalWidth += (countString.length() - 2) * ScreenUtils.dpToPx(8);
        }
        return additionalWidth;
    }

    /**
     * Pin bitmap height: pill 2R, triangle dpToPx(4), blur above and below, and the shadow offset,
     * each taken for the point's selection state.
     */
    private int getMarkerHeight(ProductMapPoint point) {
        return MARKER_ROUND_RADIUS * 2 + ScreenUtils.dpToPx(4) + ((point.isSelected() ? SHADOW_BLUR_SELECTED : SHADOW_BLUR) * 2) + (point.isSelected() ? SHADOW_OFFSET_SELECTED : SHADOW_OFFSET);
    }

    private int getClusterWidth(ProductMapPoint point) {
        return getClusterCircleSize(point) + SHADOW_BLUR * 2;
    }

    private int getClusterHeight(ProductMapPoint point) {
        return getClusterCircleSize(point) + SHADOW_BLUR + SHADOW_BLUR + SHADOW_OFFSET;
    }

    /**
     * dpToPx(16 + 8·length); e.g. a two-character title gives dpToPx(32).
     */
    private int getClusterCircleSize(ProductMapPoint point) {
        return ScreenUtils.dpToPx(16 + point.getTitle().length() * 8);
    }

    private Bitmap drawTextByPoint(Bitmap background, ProductMapPoint point) {
        // The true flag makes the copy mutable, so drawing on it leaves the cached background
        // unchanged.
        Bitmap marker = background.copy(background.getConfig(), true);
        int type = point.getPointType();
        String title = point.getTitle();
        Rect bounds = new Rect();
        Canvas canvas = new Canvas(marker);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(ScreenUtils.spToPx(14));
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        paint.getTextBounds(title, 0, title.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();

        int shadowsTopOffset;

        shadowsTopOffset = point.isSelected() ? SHADOW_BLUR_SELECTED : SHADOW_BLUR;

        int textLeftOffset;
        int textTopOffset;

        if (type == 1){
            // Text is centred on the bitmap width; the baseline sits half the text bounds height
            // below the shape's vertical centre, which centres the glyph box.
            textLeftOffset = canvas.getWidth() / 2 - textWidth / 2;
            textTopOffset = (getClusterCircleSize(point) / 2 + shadowsTopOffset) + textHeight / 2;
        } else {
            textLeftOffset = canvas.getWidth() / 2 - textWidth / 2;

            if (type == 3) {
                // Shifts by half the badge width G, so the text starts right of the badge: (text +
                // 2p + G + 2m)/2 + G/2 − text/2 = m + G + p.
                textLeftOffset += GROUP_CIRCLE_RADIUS + getAdditionalGroupWidth(point) / 2;
            }

            textTopOffset = (MARKER_ROUND_RADIUS + shadowsTopOffset) + textHeight / 2;
        }

        // Only unselected non-cluster pins get white regular text; clusters and selected pins get
        // black medium text.
        if (type != 1 && !point.isSelected()) {
            paint.setColor(whiteColor);
        } else {
            paint.setColor(blackColor);
            paint.setTypeface(typeface);
        }

        canvas.drawText(title, textLeftOffset, textTopOffset, paint);

        if (type == 3) {
            Rect boundsCount = new Rect();
            String productCount = String.valueOf(point.getProductCount());

            paint.setTextSize(ScreenUtils.spToPx(12));
            paint.setColor(blackColor);
            paint.setTypeface(typeface);
            paint.getTextBounds(productCount, 0, productCount.length(), boundsCount);

            int groupTextWidth = boundsCount.width();
            int groupTextHeight = boundsCount.height();

            // Centred on the badge midpoint: the left circle centre (inset + R) plus half the
            // extra width, less half the text width, then drawn 1 sp further left.
            textLeftOffset = MARKER_ROUND_RADIUS + getSigeMargin(point) + getAdditionalGroupWidth(point) / 2 - groupTextWidth / 2;
            textTopOffset = (MARKER_ROUND_RADIUS + shadowsTopOffset) + groupTextHeight / 2;

            canvas.drawText(productCount, textLeftOffset - ScreenUtils.spToPx(1), textTopOffset, paint);
        }

        return marker;
    }

    /**
     * Type and title, plus the exact count for type 3 and a selection flag for types 2 and 3; type
     * 1 and other types keep only type and title, so selection does not split their entries.
     */
    private String getMarkersCacheKey(ProductMapPoint point) {
        String key = point.getPointType() + "_" + point.getTitle();

        switch (point.getPointType()) {
            case 3: {
                key += "_" + point.getProductCount() + (point.isSelected() ? "_selected" : "");
                break;
            }

            case 2: {
                key += (point.isSelected() ? "_selected" : "");
                break;
            }

            case 1: {
                break;
            }
        }

        return key;
    }

    private String getBackgroundCacheKey(ProductMapPoint point) {
        // This key holds only shape inputs: type, title, digit count of the count, and
        // selection.
        String key = point.getPointType() + "_" + point.getTitle();

        switch (point.getPointType()) {
            case 3: {
                // The badge depends on the count only through getAdditionalGroupWidth's digit
                // count, so e.g. 150 and 999 share one background.
                key += "_" + String.valueOf(point.getProductCount()).length() + (point.isSelected() ? "_selected" : "");
                break;
            }

            case 2: {
                key += (point.isSelected() ? "_selected" : "");
                break;
            }

            case 1: {
                break;
            }
        }

        return key;
    }

    private int getSigeMargin(ProductMapPoint point) {
        return point.isSelected() ? SHADOW_BLUR_SELECTED : SHADOW_BLUR;
    }

    /**
     * Drops every cached bitmap and descriptor; later calls redraw everything.
     */
    public void clearCache() {
        markersCache.evictAll();
        backgroundCache.evictAll();
    }
}
