/*
 * Holds the signed-in user's profile and settings in package-private fields. setProfileData copies
 * a User into these fields, turning a null email or name into an empty string and passing the
 * phone through cutAndSetPhone. Cost settings are stored as a JSON string made with the Registry's
 * Gson, and they are parsed again on every read.
 */
package ru.albenix.amru.utils;

import ru.albenix.amru.model.CostSettings;
import ru.albenix.amru.model.DriverAge;
import ru.albenix.amru.model.DriverXp;
import ru.albenix.amru.model.User;
import ru.albenix.amru.net.clear.Registry;

public abstract class UserSettings {
    String userId = "";
    String avatar;
    String name = "";
    String email = "";
    String phone = "";
    String costSettingsSerialized;
    String vkId;
    String okId;
    String fbId;
    String youlaId;
    int lastMessagesCount;
    /**
     * This is the same value as PreferencesApp.DEFAULT_LIMIT_FAVORITE_ADS.
     */
    int limitFavoriteAds = 30;
    String gcmId;

    public UserSettings cutAndSetPhone(String phone) {
        this.phone = Convert.cutAllButDigits(phone);
        return this;

    }

    public CostSettings getCostSettings() {
        // When nothing is stored yet, each call returns a fresh default object. Because every call
        // parses a new copy, changes to the returned object are kept only if it is passed back
        // through setCostSettings.
        return costSettingsSerialized == null ? new CostSettings(10000, DriverAge.JUNIOR, DriverXp.JUNIOR) : Registry.registry().getGson().fromJson(costSettingsSerialized, CostSettings.class);
    }

    public UserSettings setCostSettings(CostSettings costSettings) {
        this.costSettingsSerialized = Registry.registry().getGson().toJson(costSettings);
        return this;
    }

    public void setProfileData(User user) {
        email = user.getEmail() == null ? "" : user.getEmail();
        avatar = user.getAvatar();
        name = user.getUsername() == null ? "" : user.getUsername();
        // Unlike email and name, userId is assigned as is, so it can become null.
        userId = user.getId();
        vkId = user.getVkId();
        okId = user.getOkId();
        fbId = user.getFbId();
        youlaId = user.getYoulaId();
        cutAndSetPhone(user.getPhone());
    }

}
