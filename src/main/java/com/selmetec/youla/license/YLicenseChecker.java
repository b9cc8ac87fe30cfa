package com.selmetec.youla.license;

import android.content.Context;
import android.provider.Settings;

import com.selmetec.youla.analitycs.AnalyticsManager$License;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

public class YLicenseChecker {
    /**
     * GooglePlay Base64 encoded public key
     * */
    private final static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAh0O9zAfaiHdL/q6IdHIXC4RpqB/d60ov2IDpHAsd/tNvNADUdQBjMq10qEtlt7QDyWi4eSLZuh56lCxU0zsHxMcoXoO/nLIeA5qTlhsyLHbcAKpBWL4kf9UybAioHhUG8kH+iL9goZ6rcE9I424VkTcmosClFAbM+mvqumoD40M+ZpX8g8hXsepA41d38k6yYWvBl3pHWoBG0tknw94DarfH9wzvYoLZHsnvRtjQUxDb3juX6uVrN/Wxxo99FUjR5qp/DOQvMbg5b/0nXCdk/Kc+g2jCOMJK36ldNFCLtvVtTR/t4F0dIcf8LQWYFQB8qo2ju+LQuKH7swYlgJp1FQIDAQAB";

    // Salt for the AESObfuscator: 20 bytes, to be replaced with the app's own random bytes.
    private static final byte[] obfuscationSalt = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0
    };

    private Context context;
    private LicenseCheckerCallback callback;
    private LicenseChecker checker;

    /**
     * Created from the first Context passed in; later getInstance calls ignore their argument.
     */
    private static YLicenseChecker instance;

    public static YLicenseChecker getInstance(Context c) {
        if (instance == null)
            instance = new YLicenseChecker(c);

        return instance;
    }

    private YLicenseChecker(Context c) {
        String deviceId = Settings.Secure.getString(c.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        context = c;
        callback = new MyLicenseCheckerCallback();
        checker = new LicenseChecker(
                c, new ServerManagedPolicy(c,
                new AESObfuscator(obfuscationSalt, c.getPackageName(), deviceId)),
                publicKey);
    }

    public void checkAccess() {
        // Returns at once; the outcome arrives later on MyLicenseCheckerCallback.
        checker.checkAccess(callback);
    }

    public void destroy() {
        checker.onDestroy();
    }

    public static void checkLicense(Context c) {
        getInstance(c).checkAccess();
    }

    public static void releaseInstance(Context c) {
        if(instance != null)instance.destroy();
    }

    private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
        @Override
        public void a(int i) {
            // a logs a success along with device info; the int argument is not used.
            AnalyticsManager$License.logSuccess(YLicenseChecker.this.context, TypeFormatter.getDeviceInfo(YLicenseChecker.this.context));
        }

        @Override
        public void b(int i) {
            // Every code except 291 is logged as a failure.
            if (i != 291) {
                AnalyticsManager$License.logFail(YLicenseChecker.this.context, TypeFormatter.getDeviceInfo(YLicenseChecker.this.context));
            }
        }

        @Override
        public void c(int i) {

        }
    }
}
