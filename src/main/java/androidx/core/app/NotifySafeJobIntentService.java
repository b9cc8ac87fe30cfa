/*
 * After the parent's onCreate runs, this replaces its job engine with
 * NotifySafeJobServiceEngineImpl on API 26 and newer, and with null otherwise.
 */
package androidx.core.app;

import android.os.Build;

public abstract class NotifySafeJobIntentService extends JobIntentService {

    @Override
    public void onCreate() {
        super.onCreate();
        mJobImpl = Build.VERSION.SDK_INT >= 26 ? new NotifySafeJobServiceEngineImpl(this) : null;
    }
}
