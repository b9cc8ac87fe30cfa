package com.selmetec.youla.auth.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.pelraro.libverify.controls.VerificationController;
import ru.pelraro.notify.core.api.UncaughtExceptionListener;
import ru.pelraro.notify.core.utils.LogReceiver;

/**
 * VerificationController that drops the library's logs and logs uncaught errors.
 */
public class YVerificationController extends VerificationController {
    /**
     * 60 seconds expressed in milliseconds, i.e. 60000.
     */
    private static final long DEFAULT_IVR_CALL_TIMEOUT = TimeUnit.SECONDS.toMillis(60L);
    /**
     * A shared empty array: on API 23 and above no permissions are listed, and below that null is
     * returned instead.
     */
    private static final String[] allowedPermissions = new String[0];
    /**
     * Created on the first getPreferences call and reused afterwards.
     */
    private SharedPreferences sharedPreferences;

    public YVerificationController(@NonNull Context context) {
        super(context);
    }

    @Override
    public LogReceiver getLogReceiver() {
        // Every method is empty, so all debug, error and verbose output from the library is
        // discarded. A new receiver is returned per call.
        return new LogReceiver() {
            @Override
            public void d(String tag, String info) {

            }

            @Override
            public void d(String tag, String info, Throwable error) {

            }

            @Override
            public void e(String tag, String info) {

            }

            @Override
            public void e(String tag, String info, Throwable error) {

            }

            @Override
            public void v(String tag, String info) {

            }

            @Override
            public void v(String tag, String info, Throwable error) {

            }
        };
    }

    @Override
    public UncaughtExceptionListener getExceptionListener() {
        // The thread may be null, in which case the log tag falls back to "thread".
        return (thread, error) -> Log.e(thread == null ? "thread" : thread.getName(), error.toString(), error);
    }

    @NonNull
    @Override
    public SharedPreferences getPreferences() {
        if (sharedPreferences == null) sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences;
    }

    @Override
    public long getIvrTimeoutDefault() {
        return DEFAULT_IVR_CALL_TIMEOUT;
    }

    @Nullable
    @Override
    public String[] getAllowedPermissions() {
        // VERSION_CODES.M is API 23, where runtime permissions begin.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? allowedPermissions : null;
    }

    @Nullable
    @Override
    public String getAlreadyExistingProfileDataJson() {
        return null;
    }

    @Override
    public int getSmsCodeLengthDefault() {
        // Expected SMS codes are 6 characters long, and numeric according to
        // isSmsCodeNumericDefault.
        return 6;
    }

    @Nullable
    @Override
    public Map<String, String> getSmsCodeTemplatesDefault() {
        return null;
    }

    @NonNull
    @Override
    public String getVerificationService() {
        // A fixed service name passed to the verification library; changing it changes which
        // service the codes are requested for.
        return "youla_registration";
    }

    @Override
    public boolean isSmsCodeNumericDefault() {
        return true;
    }
}
