/*
 * Persists the UserSettings fields in SharedPreferences. Getters read a key with the inherited
 * field as the default. Setters write at once, or stage on an editor opened by edit() until
 * commit() or apply(). Profile, phone and cost settings are handled by the superclass first, and
 * the resulting field values are then written through the setters.
 */
package ru.albenix.amru.utils;

import android.content.SharedPreferences;

import ru.albenix.amru.model.CostSettings;
import ru.albenix.amru.model.User;

public class PrefUserSettings extends UserSettings {
    private final SharedPreferences preferences;
    /**
     * Set only between edit() and commit()/apply(); setters stage on it instead of writing
     * immediately.
     */
    private SharedPreferences.Editor editor;

    public PrefUserSettings(SharedPreferences prefs){
        preferences = prefs;
    }

    public String getUserId() {
        // Falls back to the inherited field when the key is absent; staged edits stay invisible
        // until flushed.
        return preferences.getString("user_id", userId);
    }

    /**
     * Private, so the id is written only by setProfileData.
     */
    private PrefUserSettings setUserId(String userId) {
        if (editor == null){
            preferences.edit().putString("user_id", userId).apply();
        } else {
            editor.putString("user_id", userId);
        }
        return this;
    }

    public String getName() {
        return preferences.getString("name", name);
    }

    public PrefUserSettings setName(String name) {
        if (editor == null){
            preferences.edit().putString("name", name).apply();
        } else {
            editor.putString("name", name);
        }
        return this;
    }

    public String getAvatar() {
        return preferences.getString("avatar", avatar);
    }

    private PrefUserSettings setAvatar(String avatar) {
        if (editor == null){
            preferences.edit().putString("avatar", avatar).apply();
        } else {
            editor.putString("avatar", avatar);
        }
        return this;
    }

    public String getEmail() {
        return preferences.getString("email", email);
    }

    public PrefUserSettings setEmail(String email) {
        if (editor == null){
            preferences.edit().putString("email", email).apply();
        } else {
            editor.putString("email", email);
        }
        return this;
    }

    public String getPhone() {
        return preferences.getString("phone", phone);
    }

    private PrefUserSettings setPhone(String phone) {
        if (editor == null){
            preferences.edit().putString("phone", phone).apply();
        } else {
            editor.putString("phone", phone);
        }
        return this;
    }

    public int getLastMessagesCount() {
        return preferences.getInt("last_messages_count", lastMessagesCount);
    }

    public PrefUserSettings setLastMessagesCount(int lastMessagesCount) {
        if (editor == null){
            preferences.edit().putInt("last_messages_count", lastMessagesCount).apply();
        } else {
            editor.putInt("last_messages_count", lastMessagesCount);
        }
        return this;
    }

    public int getLimitFavoriteAds() {
        return preferences.getInt("limit_favorite_ads", limitFavoriteAds);
    }

    public PrefUserSettings setLimitFavoriteAds(int limitFavoriteAds) {
        if (editor == null){
            preferences.edit().putInt("limit_favorite_ads", limitFavoriteAds).apply();
        } else {
            editor.putInt("limit_favorite_ads", limitFavoriteAds);
        }
        return this;
    }

    public String getGcmId() {
        // The stored key is gCMid, which does not match the method name; changing it would orphan
        // stored values.
        return preferences.getString("gCMid", gcmId);
    }

    public PrefUserSettings setGcmId(String gcmId) {
        if (editor == null){
            preferences.edit().putString("gCMid", gcmId).apply();
        } else {
            editor.putString("gCMid", gcmId);
        }
        return this;
    }

    /**
     * Cost settings are stored as a string; getCostSettings leaves building the object to the
     * superclass.
     */
    private String getCostSettingsSerialized() {
        return preferences.getString("costSettings", costSettingsSerialized);
    }

    private PrefUserSettings setCostSettingsSerialized(String costSettingsSerialized) {
        if (editor == null){
            preferences.edit().putString("costSettings", costSettingsSerialized).apply();
        } else {
            editor.putString("costSettings", costSettingsSerialized);
        }
        return this;
    }

    public String getVkId() {
        return preferences.getString("vkId", vkId);
    }

    private PrefUserSettings setVkId(String vkId) {
        if (editor == null){
            preferences.edit().putString("vkId", vkId).apply();
        } else {
            editor.putString("vkId", vkId);
        }
        return this;
    }

    public String getFbId() {
        return preferences.getString("fbId", fbId);
    }

    private PrefUserSettings setFbId(String fbId) {
        if (editor == null){
            preferences.edit().putString("fbId", fbId).apply();
        } else {
            editor.putString("fbId", fbId);
        }
        return this;
    }

    public String getOkId() {
        return preferences.getString("okId", okId);
    }

    private PrefUserSettings setOkId(String okId) {
        if (editor == null){
            preferences.edit().putString("okId", okId).apply();
        } else {
            editor.putString("okId", okId);
        }
        return this;
    }

    public String getYoulaId() {
        return preferences.getString("youlaId", youlaId);
    }

    private PrefUserSettings setYoulaId(String youlaId) {
        if (editor == null){
            preferences.edit().putString("youlaId", youlaId).apply();
        } else {
            editor.putString("youlaId", youlaId);
        }
        return this;
    }


    @Override
    public PrefUserSettings cutAndSetPhone(String phone) {
        // The value saved is this.phone as left by the superclass call, not the raw argument.
        super.cutAndSetPhone(phone);
        setPhone(this.phone);
        return this;
    }

    @Override
    public CostSettings getCostSettings() {
        // Loads the stored string into the inherited field first, so the superclass builds the
        // result from saved data.
        costSettingsSerialized = getCostSettingsSerialized();
        return super.getCostSettings();
    }

    @Override
    public PrefUserSettings setCostSettings(CostSettings costSettings) {
        // The string persisted is the inherited field after the superclass call, so this order
        // must be kept.
        super.setCostSettings(costSettings);
        setCostSettingsSerialized(costSettingsSerialized);
        return this;
    }

    @Override
    public void setProfileData(User user) {
        // After the superclass call, the profile fields are persisted one by one; phone,
        // lastMessagesCount, limitFavoriteAds and gcmId are not written here.
        super.setProfileData(user);
        setUserId(userId);
        setName(name);
        setAvatar(avatar);
        setEmail(email);
        setVkId(vkId);
        setFbId(fbId);
        setOkId(okId);
        setYoulaId(youlaId);
    }


    public PrefUserSettings edit() {
        // Opening a new batch replaces any unflushed editor and drops its staged changes; calling
        // edit() before setProfileData groups all profile writes into one flush.
        editor = preferences.edit();

        return this;
    }

    public void commit() {
        // Requires a prior edit(); writes synchronously, then returns the setters to immediate
        // mode.
        editor.commit();
        editor = null;
    }

    public void apply() {
        // Asynchronous counterpart of commit, with the same edit() requirement.
        editor.apply();
        editor = null;
    }

    /**
     * в таком случае нельзя использовать @link{edit()}
     */
    public void clear() {
        // Wipes every stored key through a separate editor, so getters fall back to the in-memory
        // inherited fields.
        preferences.edit().clear().apply();
    }
}
