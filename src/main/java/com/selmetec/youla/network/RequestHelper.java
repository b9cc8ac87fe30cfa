/*
 * Computes request signatures by handing a URL, sorted parameter names and URL-decoded values to
 * native routines, then hex-encoding the bytes they return. The constructor fetches the native
 * main parameter into className and sets the static nativeName. signParams derives cachedSignature
 * through signRequest on first use and reuses it afterwards. setBaseUrl clears that cache so the
 * next call recomputes it. buildUrl joins className with the hash that signParams returns.
 */
package com.selmetec.youla.network;

import com.crashlytics.android.Crashlytics;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RequestHelper {

    public static String nativeName;
    private String baseUrl;
    private String className;
    private String cachedSignature;

    static {
        // The static initializer runs once, when the class is first used, so the native methods
        // declared below are linked before any instance can call them.
        System.loadLibrary("ssl");
        System.loadLibrary("crypto");
        System.loadLibrary("q");
    }

    private native byte[] getString(String signature, String url, String[] params, String[] values);

    private native byte[] getAddParam(String method, String url, String className, boolean testMode);

    private native byte[] getName();

    private native String getMainParam();

    /**
     * Pads the output to two hex digits per byte so leading zero bytes survive; for example,
     * {0x00, 0x0f} gives the format "%04x" applied to the value 15, which produces "000f".
     */
    static String toHex(byte[] b) {
        return String.format("%0" + (b.length << 1) + "x", new BigInteger(1, b));
    }

    public RequestHelper(String baseUrl) {
        // className holds the value returned by the native getMainParam, not the Java class name
        // that getClassName returns.
        className = getMainParams();
        setBaseUrl(baseUrl);
        try {
            // nativeName is static, so each new instance overwrites the value that every other
            // instance sees.
            nativeName = new String(getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            nativeName = "";
        }
    }

    private String getClassName() {
        return getClass().getName();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Dropping the cache makes the next signParams call request a fresh signature for the new
        // base URL.
        cachedSignature = null;
    }

    /**
     * Passes getClassName(), the runtime Java class name, and a false flag to the native signer,
     * then hex-encodes the result.
     */
    public synchronized String signRequest(String method, String url) {
        byte[] sign = getAddParam(method, url, getClassName(), false);
        return toHex(sign);
    }

    public synchronized String getMainParams() {
        return getMainParam();
    }

    public String buildUrl(String url, Map<String, String> params) {
        // Only the hash depends on url and params; the returned string always starts with
        // className followed by a slash.
        String hash = this.signParams(url, params);
        return this.className + "/" + hash;
    }

    /**
     * @param url    method name as in server
     * @param params map of params - request params according to server api
     * @return request hash - with all params included
     */
    public String signParams(String url, Map<String, String> params) {

        // TreeMap orders keys naturally, so the native side sees the same order for equal maps
        // whatever their insertion order; a null key makes this constructor throw
        // NullPointerException.
        Map<String, String> sortedParams = new TreeMap<>(params);
        String params_name[] = new String[sortedParams.size()];
        String params_values[] = new String[sortedParams.size()];
        int i = 0;
        for (String paramName : sortedParams.keySet()) {
            params_name[i] = paramName;
            String p = sortedParams.get(paramName);

            if (p != null) {
                try {
                    // A malformed escape such as "50%" makes decode throw, so the raw value is
                    // kept and the failure is logged to Crashlytics instead of aborting the
                    // signing.
                    params_values[i] = URLDecoder.decode(p, "utf-8");
                } catch (Exception e) {
                    params_values[i] = p;
                    Crashlytics.log(String.format("Request string decoding error: %s", p));
                    Crashlytics.logException(e);
                }
            } else {
                // A null value is passed through unchanged, at the same index as its name.
                params_values[i] = p;
            }
            i++;
        }

        // Computed on first use and reused until setBaseUrl resets it; baseUrl and className go
        // into the method and url positions of signRequest.
        if (cachedSignature == null) {
            cachedSignature = signRequest(baseUrl, className);
        }

        return toHex(getString(cachedSignature, url, params_name, params_values));
    }
}
