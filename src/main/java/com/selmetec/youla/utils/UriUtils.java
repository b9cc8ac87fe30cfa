/*
 * Grants read and write access to a uri to the package of every activity that resolves the given
 * intent with default-only matching, so a file-provider uri attached to that intent can be opened
 * by whichever of those apps handles it.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class UriUtils {
    public static void grantUriPermissionsForFileProvider(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> resInfo = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo info : resInfo) {
            context.grantUriPermission(info.activityInfo.packageName,
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
