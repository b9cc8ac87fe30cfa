package com.selmetec.youla.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts between pixels and density-independent pixels; dp results are truncated toward zero.
 */
public class ScreenUtils {
    /**
     * Both sizes must reach the minimum; 1080x1920 px at density 3.0 is 360x640 dp.
     */
    public static boolean isScreenAtLeast(Context context, int widthDp, int heightDp){
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        final int currHeightDp = getHeightDp(displayMetrics);
        final int currWidthDp = getWidthDp(displayMetrics);

        return currHeightDp >= heightDp && currWidthDp >= widthDp;
    }

    public static int getWidthDp(DisplayMetrics dm) {
        // 1080 px at density 2.625 is 411.4 dp and is returned as 411.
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

    /**
     * Reads the system display metrics instead of a Context. For example, 16 dp at density 2.0
     * gives 32 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * (displayMetrics.density));

        return px;
    }

    public static int getWidthPixels(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        return displayMetrics.widthPixels;
    }
}
