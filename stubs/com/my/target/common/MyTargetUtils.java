// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.common;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class MyTargetUtils {

    private MyTargetUtils() {
    }

    /** The device facts an ad request would carry. */
    public static Map<String, String> collectInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("os", "Android");
        info.put("osver", Build.VERSION.RELEASE);
        info.put("manufacture", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("app", context.getPackageName());
        return info;
    }
}
