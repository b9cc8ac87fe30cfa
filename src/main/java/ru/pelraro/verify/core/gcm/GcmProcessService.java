package ru.pelraro.verify.core.gcm;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import ru.pelraro.verify.core.utils.FileLog;

/**
 * Takes the library's push messages and token refreshes. This core has no push handlers, so they
 * are logged and dropped.
 */
public final class GcmProcessService {

    private static final String TAG = "GcmProcessService";

    private GcmProcessService() {
    }

    public static void processMessage(Context context, String serverId, Bundle data) {
        FileLog.d(TAG, "message for %s with %d values dropped", serverId, data == null ? 0 : data.size());
    }

    public static void processMessage(Context context, String serverId, Map<String, String> data) {
        FileLog.d(TAG, "message for %s with %d values dropped", serverId, data == null ? 0 : data.size());
    }

    public static void refreshToken(Context context) {
        FileLog.d(TAG, "token refresh requested");
    }
}
