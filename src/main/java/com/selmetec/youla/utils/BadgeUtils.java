/*
 * Turns chat counters into a launcher icon badge. updateBadgeFromCursor adds up every counters
 * column except "claims" over all rows, closes the cursor and hands the total to showBadge.
 * showBadge finds this app's launcher activity and broadcasts the count together with the package
 * and activity names, so a launcher listening for that action can draw the number. clearBadge
 * sends a count of zero, and getBadgeText limits the text shown in the app to "99".
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Counters;

import java.util.List;

public class BadgeUtils {

    private static final String GOOGLE_PLAY_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String BADGE_COUNT = "badge_count";
    private static final String BADGE_COUNT_PACKAGE_NAME = "badge_count_package_name";
    private static final String BADGE_COUNT_CLASS_NAME = "badge_count_class_name";
    /**
     * Only getBadgeText applies this cap; showBadge broadcasts the raw count.
     */
    private static final int MAXIMUM_BADGE_COUNT = 99;

    public static void showBadge(Context context, int badgeCount) {
        if (context == null) {
            return;
        }

        final String appPackageName = context.getPackageName();
        String launcherClassNamePackageName = findLauncherActivity(context, appPackageName);
        // With no launcher activity for this package, nothing is broadcast.
        if (TextUtils.isEmpty(launcherClassNamePackageName)) {
            return;
        }

        Intent intent = new Intent(GOOGLE_PLAY_BADGE_COUNT_UPDATE);
        intent.putExtra(BADGE_COUNT, badgeCount);
        intent.putExtra(BADGE_COUNT_PACKAGE_NAME, appPackageName);
        intent.putExtra(BADGE_COUNT_CLASS_NAME, launcherClassNamePackageName);
        context.sendBroadcast(intent);
    }

    public static void clearBadge(Context context) {
        BadgeUtils.showBadge(context, 0);
    }

    public static void updateBadgeFromCursor(Context context, YCursor countersCursor) {
        if (countersCursor != null) {
            int summary = 0;
            for (int i = 0; i < countersCursor.getCount(); i++) {
                countersCursor.moveToPositionSafely(i);
                for (String field : Counters.PROJECTION) {
                    // Claims are left out of the total. For example, one row with 3 messages, 2
                    // orders and 5 claims gives a badge of 5.
                    if(!field.equals("claims")){
                        int count  = countersCursor.getInt(field);
                        summary += count;
                    }
                }
            }
            // The cursor is closed here, so callers must not read it after this call; a null
            // cursor leaves the badge unchanged.
            countersCursor.close();
            showBadge(context, summary);
        }
    }

    /**
     * If count > 99 "99"
     */
    public static String getBadgeText(int counter){
        // For example, 150 becomes "99" and 7 becomes "7"; a negative count is returned as it is.
        return counter > MAXIMUM_BADGE_COUNT ? "99" : counter+"";
    }

    /**
     * Scans every launcher activity on the device and returns the class name of the first one
     * whose package matches, ignoring case, or null if none does.
     */
    private static String findLauncherActivity(Context context, String appPackageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent queryIntent = new Intent(Intent.ACTION_MAIN);
        queryIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(queryIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.packageName;
            if (pkgName.equalsIgnoreCase(appPackageName)) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }
}
