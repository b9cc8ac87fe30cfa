package ru.albenix.amru.utils;

import android.graphics.Color;

/**
 * Colour arithmetic for the reveal animation: a brighter shade of a colour, and the colour between
 * two others.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * The colour with its HSV brightness multiplied by factor (capped at full brightness); alpha
     * is kept.
     */
    public static int changeBrightness(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(1f, hsv[2] * factor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * The colour fraction of the way from start to end, channel by channel (0 gives start, 1 gives
     * end).
     */
    public static int middleColor(int start, int end, float fraction) {
        return Color.argb(
                mix(Color.alpha(start), Color.alpha(end), fraction),
                mix(Color.red(start), Color.red(end), fraction),
                mix(Color.green(start), Color.green(end), fraction),
                mix(Color.blue(start), Color.blue(end), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
