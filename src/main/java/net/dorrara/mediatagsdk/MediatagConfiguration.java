/*
 * Holds the values Mediatag.activate copies into the shared configuration; activate ignores the
 * object unless cid and tms are non-null. Neither constructor sets rootUrl or heartbeatInterval,
 * which stay null and 0 until their setters run, and the two-argument constructor leaves uid and
 * hid null and uidc at 0.
 */
package net.dorrara.mediatagsdk;

import androidx.annotation.NonNull;

public class MediatagConfiguration {
    // Обязательные параметры
    private String cid;
    private String tms;
    private String uid;
    /**
     * 0 means unset: Mediatag leaves uidc out of the request prefix when it is 0.
     */
    private int uidc;
    private String hid;

    // интервал heartbeat событий в секундах
    private int heartbeatInterval;
    // root url для отправки запросов
    private String rootUrl;

    /**
     * @param cid {@link #cid}
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * @param uid {@link #uid}
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * @param uidc {@link #uidc}
     */
    public void setUidc(int uidc) {
        this.uidc = uidc;
    }

    /**
     * @param hid {@link #hid}
     */
    public void setHid(String hid) {
        this.hid = hid;
    }

    /**
     * @param tms {@link #tms}
     */
    public void setTms(String tms) {
        this.tms = tms;
    }

    /**
     * @param heartbeatInterval {@link #heartbeatInterval}
     */
    public void setHeartbeatInterval(int heartbeatInterval) {
        // Mediatag multiplies this by 1000 for the timer length in milliseconds, e.g. 60 gives
        // 60000.
        this.heartbeatInterval = heartbeatInterval;
    }

    /**
     * @param rootUrl {@link #rootUrl}
     */
    public void setRootUrl(@NonNull String rootUrl) {
        // The NonNull annotation is not enforced here; a null argument leaves the previous value
        // in place.
        if (rootUrl != null) {
            this.rootUrl = rootUrl;
        }
    }

    public String getCid() {
        return cid;
    }

    public String getTms() {
        return tms;
    }

    public String getUid() {
        return uid;
    }

    public int getUidc() {
        return uidc;
    }

    public String getHid() {
        return hid;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    /**
     * Neither argument is checked here; activate returns early if either is null.
     */
    public MediatagConfiguration(@NonNull String cid, @NonNull String tms) {
        this.cid = cid;
        this.tms = tms;
        this.uid = null;
        this.uidc = 0;
        this.hid = null;
    }

    public MediatagConfiguration(@NonNull String cid,
                                 @NonNull String tms,
                                 String uid,
                                 int uidc,
                                 String hid) {
        this.cid = cid;
        this.tms = tms;
        this.uid = uid;
        this.uidc = uidc;
        this.hid = hid;
    }

}
