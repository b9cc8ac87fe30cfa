/*
 * Declares a counter's settings and device facts as getters, most paired with setters; getDvi,
 * deviceBrand, deviceModel and deviceOS have no setter, so implementations supply those values
 * themselves.
 */
package net.dorrara.mediatagsdk.app;

import android.content.Context;

/**
 * The counter's settings and the device facts sent with each request.
 */
public interface AppConfig {

    String getRootUrl();

    int getHeartbeatInterval();

    String getUid();

    int getUidc();

    String getTms();

    String getCid();

    String getDvi();

    String getHid();

    void setRootUrl(String rootUrl);

    void setHeartbeatInterval(int heartbeatInterval);

    void setUid(String uid);

    void setUidc(int uidc);

    void setTms(String tms);

    void setCid(String cid);

    void setHid(String hid);

    String deviceBrand();

    String deviceModel();

    /**
     * The only member that needs a Context, so it can be called only where one is at hand.
     */
    String deviceOS(Context context);

    String getGAID();

    String getOAID();

    void setGAID(String gaid);

    void setOAID(String oaid);

    void setAppSetID(String appSetId);

    String getAppSetID();
}
