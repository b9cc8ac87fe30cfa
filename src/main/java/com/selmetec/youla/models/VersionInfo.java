/*
 * Holds an app-update prompt read from JSON and decides whether the running build is older,
 * whether a new check is due, and whether the user should be reminded again. The lastCheck and
 * lastRemind timestamps use -1 for "never". toJson writes them back so the constructor can restore
 * them later. copyFrom refreshes the fetched fields while keeping this local reminder state.
 */
package com.selmetec.youla.models;

import android.text.TextUtils;

import com.selmetec.youla.utils.TypeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class describing info about app version.
 */

public class VersionInfo {

    private String version;
    private String title;
    private String message;
    private boolean showOnLaunch;
    private long remindPeriod;
    private long checkPeriod;

    /**
     * -1 marks "never happened" and is kept when the JSON lacks the key.
     */
    private long lastRemind = -1;
    private long lastCheck = -1;
    private String lastRemindedVersion;

    public VersionInfo(JSONObject json) throws JSONException {
        version = json.getString("version");
        title = json.getString("title");
        message = json.getString("message");
        showOnLaunch = json.getBoolean("show_on_launch");
        remindPeriod = json.getLong("remind_period");
        checkPeriod = json.getLong("check_period");
        if (json.has("last_remind")) {
            lastRemind = json.getLong("last_remind");
        }
        if (json.has("last_check")) {
            lastCheck = json.getLong("last_check");
        }
        if (json.has("last_reminded_version")) {
            lastRemindedVersion = json.getString("last_reminded_version");
        }
    }

    /**
     * Only 0 counts here, while isRemindPeriodElapsed treats -1 as disabled.
     */
    public boolean hasNoRemindPeriod() {
        return remindPeriod == 0;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("version", version);
            json.put("title", title);
            json.put("message", message);
            json.put("show_on_launch", showOnLaunch);
            json.put("remind_period", remindPeriod);
            json.put("check_period", checkPeriod);
            json.put("last_remind", lastRemind);
            json.put("last_check", lastCheck);
            json.put("last_reminded_version", lastRemindedVersion);

            return json;
        } catch (JSONException e) {
            // Callers receive null if serialization throws.
            return null;
        }
    }

    /**
     * Copies only the fetched fields, so lastRemind, lastCheck and lastRemindedVersion survive a
     * refresh and reminder timing is not restarted.
     */
    public VersionInfo copyFrom(VersionInfo json) {
        version = json.version;
        title = json.title;
        message = json.message;
        showOnLaunch = json.showOnLaunch;
        remindPeriod = json.remindPeriod;
        checkPeriod = json.checkPeriod;

        return this;
    }

    /**
     * Compares dot-separated numeric parts left to right. With current "1.14.2" and version
     * "1.15", part 0 ties at 1 and part 1 gives 14 < 15, so it returns true.
     */
    public boolean isUpdateRequired() {
        String current = getCurrentVersion();

        String[] oldPartsArray = current.split("\\.");
        String[] newPartsArray = version.split("\\.");
        // Walks the longer array and pads missing parts with 0, so "1.14" and "1.14.0" are equal
        // and give false.
        int minPartsCount = Math.max(oldPartsArray.length, newPartsArray.length);

        for (int partNum = 0; partNum < minPartsCount; partNum++) {
            int oldPart = (oldPartsArray.length >= partNum + 1) ? TypeFormatter.parseIntOrZero(oldPartsArray[partNum]) : 0;
            int newPart = (newPartsArray.length >= partNum + 1) ? TypeFormatter.parseIntOrZero(newPartsArray[partNum]) : 0;

            if (oldPart < newPart) {
                return true;
            } else if (oldPart > newPart) {
                return false;
            }
        }

        return false;
    }

    public boolean isCheckDue() {
        // Periods are minutes converted to milliseconds, e.g. 30 becomes 1,800,000. A
        // never-checked record (-1) is due only when checkPeriod is 0.
        return checkPeriod == 0 || (lastCheck != -1) && (System.currentTimeMillis() - lastCheck > checkPeriod * 60 * 1000);
    }

    public boolean shouldShowOnLaunch() {
        // Shown when forced, or when no reminder has been recorded yet.
        return showOnLaunch || (lastRemind == -1);
    }

    public boolean isRemindPeriodElapsed() {
        return ((lastRemind != -1) && (remindPeriod != -1) && (System.currentTimeMillis() - lastRemind > remindPeriod * 60 * 1000));
    }

    public void setLastCheck(long lastCheck) {
        this.lastCheck = lastCheck;
    }

    public void setLastRemind(long lastRemind) {
        this.lastRemind = lastRemind;
    }

    public void resetLastRemind() {
        lastRemind = -1;
    }

    public void updateLastRemindedVersion() {
        // Uses lexicographic String comparison. A newer version clears lastRemind so
        // shouldShowOnLaunch becomes true again.
        if (TextUtils.isEmpty(lastRemindedVersion) || version.compareTo(lastRemindedVersion) > 0) {
            lastRemindedVersion = version;
            resetLastRemind();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Keeps only the text before the first space of the build string.
     */
    public static String getCurrentVersion() {
        String fullVersion = "1.14.2 (c19ad1b)";
        if (fullVersion.contains(" ")) {
            return fullVersion.substring(0, fullVersion.indexOf(" "));
        }
        return fullVersion;
    }
}
