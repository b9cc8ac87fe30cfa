/*
 * Converts between screen pixels, density-independent pixels (dp) and scaled pixels, and tests the
 * screen size against dp thresholds. Methods that take a Context read the display metrics of that
 * context's resources, while dpToPx, dpToPxFloat, spToPx and the px-to-sp methods read the system
 * resources' metrics instead. Many methods are aliases that delegate to one another and return the
 * same value. Integer results come from casts, which truncate toward zero.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /**
     * Inclusive on both sides: a 360x640 dp screen passes isScreenAtLeast(ctx, 360, 640) but fails
     * isScreenLargerThan with the same numbers.
     */
    public static boolean isScreenAtLeast(Context context, int widthDp, int heightDp){
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        final int currHeightDp = getHeightDp(displayMetrics);
        final int currWidthDp = getWidthDp(displayMetrics);

        return currHeightDp >= heightDp && currWidthDp >= widthDp;
    }

    public static int getWidthDp(DisplayMetrics dm) {
        // Divides raw pixels by density and truncates, e.g. 1080 px at density 2.625 is 411.43,
        // returned as 411.
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getWidthPx(DisplayMetrics dm) {
        return dm.widthPixels;
    }

    public static int getWidthDp(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return getWidthDp(dm);
    }

    public static int getWidthPxOf(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return getWidthPx(dm);
    }

    public static int getHeightDp(DisplayMetrics dm) {
        return (int) (dm.heightPixels / dm.density);
    }

    public static int getHeightDpOf(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return getHeightDp(dm);
    }

    public static int getHeightPx(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dpToPx(int dp) {
        // Needs no Context because the metrics come from the system resources rather than from an
        // app context.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Truncates, e.g. 3 dp at density 2.625 is 7.875, returned as 7.
        return (int) (dp * (displayMetrics.density));
    }

    public static int getWidthPixels(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        return displayMetrics.widthPixels;
    }

    public static int getScreenWidthInPx(Context context) {
        return getWidthPixels(context);
    }

    public static int getScreenWidthInPixels(Context context) {
        return getWidthPixels(context);
    }

    public static int getScreenHeightInPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return getScreenHeightInPixels(context);
    }

    public static int getScreenWidthInDp(Context context) {
        return getWidthDp(context);
    }

    /**
     * Strictly larger than the given size in dp on both sides.
     */
    public static boolean isScreenLargerThan(Context context, int widthDp, int heightDp) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Equality on either side fails, because both comparisons are strict.
        return getWidthDp(displayMetrics) > widthDp && getHeightDp(displayMetrics) > heightDp;
    }

    public static boolean isScreenWidthLargerThan(Context context, int widthDp) {
        return getWidthDp(context) > widthDp;
    }

    public static float dpToPxFloat(float dp) {
        // Unlike dpToPx, this keeps the fraction, so 3 dp at density 2.625 returns 7.875.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Scaled pixels to pixels with the system font scale, truncated toward zero.
     */
    public static int spToPx(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static float pxToSp(float px) {
        return pxToSpFloat(px);
    }

    public static float pxToSpFloat(float px) {
        // Inverse of spToPx, without truncation; scaledDensity includes the font scale, so a
        // larger font scale gives fewer sp for the same px.
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
