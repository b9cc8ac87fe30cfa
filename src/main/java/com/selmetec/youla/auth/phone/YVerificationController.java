/*
 * Supplies the verification library with the app's settings: a 60-second IVR timeout, a 6-digit
 * numeric SMS code, the service name, the default shared preferences, a log receiver and an
 * exception listener. Library logs are dropped until initLibverifyLogs sets the flag. From then
 * on, each getLogReceiver call returns a new Timber-backed receiver. An optional
 * PlatformCoreService is held only to be handed out by its getter.
 */
package com.selmetec.youla.auth.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import timber.log.Timber;
import java.util.concurrent.TimeUnit;

import ru.pelraro.libverify.api.VerificationFactory;
import ru.pelraro.libverify.controls.VerificationController;
import ru.pelraro.libverify.platform.core.PlatformCoreService;
import ru.pelraro.notify.core.api.UncaughtExceptionListener;
import ru.pelraro.notify.core.utils.LogReceiver;

/**
 * VerificationController that drops the library's logs and logs uncaught errors.
 */
public class YVerificationController extends VerificationController {
    /**
     * 60 seconds expressed in milliseconds, 60000.
     */
    private static final long DEFAULT_IVR_CALL_TIMEOUT = TimeUnit.SECONDS.toMillis(60L);
    /**
     * A shared empty array, returned on API 23 and above.
     */
    private static final String[] allowedPermissions = new String[0];
    /**
     * Created on the first getPreferences call and reused afterwards.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Set by initLibverifyLogs: the library's logs then go to Timber instead of being dropped.
     */
    private boolean logsEnabled = false;

    /**
     * The market's push and SMS platform; null on a market without one.
     */
    @Nullable
    private final PlatformCoreService platformCoreService;

    public YVerificationController(@NonNull Context context) {
        // Delegates with no platform service.
        this(context, null);
    }

    public YVerificationController(@NonNull Context context, @Nullable PlatformCoreService platformCoreService) {
        super(context);
        this.platformCoreService = platformCoreService;
    }

    @Nullable
    public PlatformCoreService getPlatformCoreService() {
        return platformCoreService;
    }

    /**
     * Starts the verification library for this app context; called once at app start.
     */
    public void initLibverify() {
        VerificationFactory.initialize(context);
    }

    /**
     * Affects only receivers that getLogReceiver hands out after this call, because the flag is
     * checked on each call.
     */
    public void initLibverifyLogs() {
        logsEnabled = true;
    }

    @Override
    public LogReceiver getLogReceiver() {
        if (logsEnabled) {
            return new TimberLogReceiver();
        }
        // A new receiver that ignores every message, so library logs go nowhere while the flag is
        // off.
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

    /**
     * Forwards each level to Timber under the library's tag; the variants with an error pass the
     * throwable first, as Timber's methods take it.
     */
    private static final class TimberLogReceiver implements LogReceiver {
        @Override
        public void d(String tag, String info) {
            Timber.tag(tag).d(info);
        }

        @Override
        public void d(String tag, String info, Throwable error) {
            Timber.tag(tag).d(error, info);
        }

        @Override
        public void e(String tag, String info) {
            Timber.tag(tag).e(info);
        }

        @Override
        public void e(String tag, String info, Throwable error) {
            Timber.tag(tag).e(error, info);
        }

        @Override
        public void v(String tag, String info) {
            Timber.tag(tag).v(info);
        }

        @Override
        public void v(String tag, String info, Throwable error) {
            Timber.tag(tag).v(error, info);
        }
    }

    @Override
    public UncaughtExceptionListener getExceptionListener() {
        // Logs to Android's error log, tagged with the thread's name, or "thread" when the thread
        // is null.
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
        // Below API 23 (Marshmallow, which added runtime permissions) the library gets null
        // instead of the empty array.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? allowedPermissions : null;
    }

    @Nullable
    @Override
    public String getAlreadyExistingProfileDataJson() {
        // No existing profile data is passed to the library.
        return null;
    }

    @Override
    public int getSmsCodeLengthDefault() {
        // The default expected length of the SMS code, in characters.
        return 6;
    }

    @Nullable
    @Override
    public Map<String, String> getSmsCodeTemplatesDefault() {
        // Null means no default SMS templates are supplied.
        return null;
    }

    @NonNull
    @Override
    public String getVerificationService() {
        // The service identifier sent to the verification library.
        return "youla_registration";
    }

    @Override
    public boolean isSmsCodeNumericDefault() {
        // Together with the length of 6, this defaults the SMS code to six digits.
        return true;
    }
}
