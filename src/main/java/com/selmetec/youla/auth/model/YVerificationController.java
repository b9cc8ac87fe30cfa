/*
 * Configures the verification library for this app by overriding a base controller. It sets a
 * six-digit numeric SMS code, a 60-second IVR timeout and the service name "youla_registration",
 * and hands over the app's default SharedPreferences. Log calls and uncaught exceptions handed to
 * it go nowhere. The preferences are fetched on the first getPreferences call and then reused. The
 * permission list returned depends on the device's API level.
 */
package com.selmetec.youla.auth.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.pelraro.libverify.controls.VerificationController;
import ru.pelraro.notify.core.api.UncaughtExceptionListener;
import ru.pelraro.notify.core.utils.LogReceiver;

public class YVerificationController extends VerificationController {
    /**
     * 60 seconds converted to milliseconds, i.e. 60000, which getIvrTimeoutDefault returns.
     */
    private static final long DEFAULT_IVR_CALL_TIMEOUT = TimeUnit.SECONDS.toMillis(60);
    /**
     * Null until getPreferences first runs, then holds the cached instance.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Holds no entries, so on API 23 and later getAllowedPermissions returns an empty array rather
     * than null.
     */
    private static final String[] allowedPermissions = {};

    public YVerificationController(Context context) {
        super(context);
    }

    // Verification library logging is intentionally discarded
    @Override
    public LogReceiver getLogReceiver() {
        return new LogReceiver() {
            @Override
            public void d(String tag, String message) {
            }

            @Override
            public void d(String tag, String message, Throwable throwable) {
            }

            @Override
            public void v(String tag, String message) {
            }

            @Override
            public void v(String tag, String message, Throwable throwable) {
            }

            @Override
            public void e(String tag, String message) {
            }

            @Override
            public void e(String tag, String message, Throwable throwable) {
            }
        };
    }

    @Override
    public UncaughtExceptionListener getExceptionListener() {
        // The thread name (when a thread is given) and the exception text are computed, but
        // neither is stored or passed on.
        return (thread, exception) -> {
            if (thread != null) {
                thread.getName();
            }
            exception.toString();
        };
    }

    @Override
    public int getSmsCodeLengthDefault() {
        return 6;
    }

    @Override
    public boolean isSmsCodeNumericDefault() {
        return true;
    }

    @Override
    public SharedPreferences getPreferences() {
        // Filled on the first call from the inherited context and reused afterwards; the check has
        // no synchronisation around it.
        if (sharedPreferences == null){
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return sharedPreferences;
    }

    @Override
    public String getVerificationService() {
        return "youla_registration";
    }

    @Override
    public String getAlreadyExistingProfileDataJson() {
        return null;
    }

    @Override
    public long getIvrTimeoutDefault() {
        return DEFAULT_IVR_CALL_TIMEOUT;
    }

    @Override
    public Map<String, String> getSmsCodeTemplatesDefault() {
        return null;
    }

    @Override
    public String[] getAllowedPermissions() {
        // Build.VERSION_CODES.M is API 23, where runtime permissions began; below it the method
        // returns null instead of the empty array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return allowedPermissions;
        } else {
            return null;
        }
    }
}
