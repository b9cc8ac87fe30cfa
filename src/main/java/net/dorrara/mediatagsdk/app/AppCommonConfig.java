/*
 * Holds app-wide settings and device identifiers that requests are built from, behind a lazily
 * created shared instance. The user and content string setters URL-encode their input as UTF-8 and
 * fall back to null on failure. The advertising-id setters store values as given, and getDvi joins
 * those ids into one ';'-separated string. The device methods read Build and the UI mode on each
 * call and return encoded text.
 */
package net.dorrara.mediatagsdk.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class AppCommonConfig implements AppConfig {

    /**
     * Created on the first instance() call. GetInfoWorker writes the advertising ids into this
     * shared object.
     */
    private static AppCommonConfig instance;

    private int heartbeatInterval;
    private String uid;
    private int uidc;
    private String tms;
    private String cid;
    private String hid;
    private String rootUrl;

    private String gaid;
    private String appSetId;
    private String oaid;

    public static AppCommonConfig instance(){
        if (instance == null){
            instance = new AppCommonConfig();
        }
        return instance;
    }


    /**
     * rootUrl and the string ids stay null until their setters run, and the heartbeat interval
     * defaults to 30.
     */
    public AppCommonConfig(){
        this.heartbeatInterval = 30;
        this.gaid = null;
        this.appSetId = null;
        this.oaid = null;
    }

    @Override
    public String getRootUrl() {
        return rootUrl;
    }

    @Override
    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public int getUidc() {
        return uidc;
    }

    @Override
    public String getTms() {
        return tms;
    }

    @Override
    public String getCid() {
        return cid;
    }

    /**
     * Device identifiers
     * Строка содержит метку и идентификаторы GAID, AppSetID и OAID через ';'.
     * Идентификаторы включаются в строку если они определены
     * */
    @Override
    public String getDvi() {
        // The fixed ';;;' prefix comes first, then each id followed by ';'. Example: gaid 'g',
        // appSetId null and oaid 'o' give ';;;g;;o;'. A null id and an empty one produce the same
        // empty slot.
        StringBuilder result = new StringBuilder(";;;");
        if (this.gaid != null){
            result.append(this.gaid);
        }
        result.append(";");
        if (this.appSetId != null){
            result.append(this.appSetId);
        }
        result.append(";");
        if (this.oaid != null){
            result.append(this.oaid);
        }
        result.append(";");
        return result.toString();
    }

    @Override
    public String getHid() {
        return hid;
    }

    @Override
    public void setRootUrl(String rootUrl) {
        // A null argument selects the apiserver.url system property, or a built-in host when that
        // property is unset, and adds the /e/msdkev& path. The trailing '&' lets query parameters
        // be appended directly.
        if (rootUrl != null) {
            this.rootUrl = rootUrl;
        } else {
            this.rootUrl = (System.getProperty("apiserver.url") != null ? System.getProperty("apiserver.url") : "https://stats.example") + "/e/msdkev&";
        }
    }
    @Override
    public void setHeartbeatInterval(int heartbeatInterval) {
        // Only 1 through 299 are kept; 0, negatives and 300 or more reset the value to 30. For
        // example, 120 stays 120 and 600 becomes 30.
        if(heartbeatInterval <= 0 || heartbeatInterval >= 300){
            this.heartbeatInterval = 30;
        }else {
            this.heartbeatInterval = heartbeatInterval;
        }
    }
    @Override
    public void setUid(String uid) {
        try {
            // Same encoding rule as the other string setters: 'a b' is stored as 'a+b', and an
            // encoder exception leaves null.
            this.uid = uid == null ? null : URLEncoder.encode(uid, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException ignored) {
            this.uid = null;
        }
    }

    @Override
    public void setUidc(int uidc) {
        this.uidc = uidc;
    }
    @Override
    public void setTms(String tms) {
        try {
            this.tms = tms == null ? null : URLEncoder.encode(tms, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException ignored) {
            this.tms = null;
        }
    }
    @Override
    public void setCid(String cid) {
        try {
            this.cid = cid == null ? null : URLEncoder.encode(cid, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException ignored) {
            this.cid = null;
        }
    }
    @Override
    public void setHid(String hid) {
        try {
            this.hid = hid == null ? null : URLEncoder.encode(hid, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException ignored) {
            this.hid = null;
        }
    }

    @Override
    public String deviceBrand() {

        String deviceBrand;
        try {
            // The manufacturer is upper-cased before encoding. If encoding throws, the upper-cased
            // text is returned unencoded.
            deviceBrand = URLEncoder.encode(Build.MANUFACTURER.toUpperCase(), StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            deviceBrand = Build.MANUFACTURER.toUpperCase();
        }
        return deviceBrand;
    }

    @Override
    public String deviceModel() {

        String deviceModel;
        try {
            deviceModel = URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            deviceModel = Build.MODEL;
        }
        return deviceModel;
    }

    @Override
    public String deviceOS(Context context) {

        StringBuilder os = new StringBuilder("Android");
        // The TV suffix is added only when a context is given and its UI mode type is television.
        // With a null context the result is plain Android.
        if (context != null && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            os.append("TV");
        }
        try {
            // Encoding turns the space into '+', so a TV on release 12 yields 'AndroidTV+12'. On
            // failure the raw 'AndroidTV 12' is returned.
            os = new StringBuilder(URLEncoder.encode(os + " " + Build.VERSION.RELEASE, StandardCharsets.UTF_8.name()));
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            os.append(" ").append(Build.VERSION.RELEASE);
        }
        return os.toString();
    }

    @Override
    public String getGAID() {
        return gaid;
    }

    @Override
    public String getOAID() {
        return oaid;
    }

    @Override
    public void setGAID(String gaid){
        // Stored without encoding. GetInfoWorker passes an empty string when the id is unavailable
        // or tracking is limited.
        this.gaid = gaid;

    }

    @Override
    public void setOAID(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public void setAppSetID(String appSetId){
        this.appSetId = appSetId;
    }

    @Override
    public String getAppSetID() {
        return appSetId;
    }


}
