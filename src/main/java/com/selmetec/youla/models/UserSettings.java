/*
 * Holds a user's notification, contact-visibility, call and location settings, read from JSON
 * through the Gson field names and passed between Android components as a Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and that order is
 * not the order the fields are declared in. mergeWith and the chained with* methods change this
 * instance in place rather than building a copy.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.entity.ExtendedLocation;
import com.google.gson.annotations.SerializedName;

public class UserSettings implements Parcelable {
    public static final String EXTRA_KEY = "usersettings";
    @SerializedName("messages_push_enabled") private boolean messagesPushEnabled;
    @SerializedName("buyer_interest_notification_enabled") private boolean interestPushEnabled;
    @SerializedName("favorite_push_enabled") private boolean favoritePushEnabled;
    @SerializedName("product_status_push_enabled") private boolean productStatusPushEnabled;
    @SerializedName("subscription_push_enabled") private boolean subscriptionPushEnabled;
    @SerializedName("important_sms_enabled") private boolean importantSmsEnabled;
    @SerializedName("location") private ExtendedLocation location;
    @SerializedName("display_phone") private boolean displayPhone;
    @SerializedName("display_chat") private boolean displayChat;
    @SerializedName("p2p_call_enabled") private boolean p2pCallEnabled;
    @SerializedName("p2p_video_call_enabled") private boolean p2pVideoCallEnabled;
    /**
     * Acts as a flag through its presence: isCallsWillBeAvailableLater is true exactly when this
     * is non-null.
     */
    @SerializedName("disabled_call_alert") private CallsDisabledDialogInfo callsDisabledDialogInfo;

    public boolean isDisplayChat() {
        return displayChat;
    }

    public void setDisplayChat(boolean displayChat) {
        this.displayChat = displayChat;
    }

    public boolean isDisplayPhone() {
        return displayPhone;
    }

    public void setDisplayPhone(boolean displayPhone) {
        this.displayPhone = displayPhone;
    }

    public boolean isProductStatusPushEnabled() {
        return productStatusPushEnabled;
    }

    public void setProductStatusPushEnabled(boolean productStatusPushEnabled) {
        this.productStatusPushEnabled = productStatusPushEnabled;
    }

    public boolean isInterestPushEnabled() {
        return interestPushEnabled;
    }

    public void setInterestPushEnabled(boolean interestPushEnabled) {
        this.interestPushEnabled = interestPushEnabled;
    }

    public boolean isFavoritePushEnabled() {
        return favoritePushEnabled;
    }

    public void setFavoritePushEnabled(boolean favoritePushEnabled) {
        this.favoritePushEnabled = favoritePushEnabled;
    }

    public boolean isMessagesPushEnabled() {
        return messagesPushEnabled;
    }

    public void setMessagesPushEnabled(boolean messagesPushEnabled) {
        this.messagesPushEnabled = messagesPushEnabled;
    }

    public boolean isImportantSmsEnabled() {
        return importantSmsEnabled;
    }

    public void setImportantSmsEnabled(boolean importantSmsEnabled) {
        this.importantSmsEnabled = importantSmsEnabled;
    }

    public boolean isSubscriptionPushEnabled() {
        return subscriptionPushEnabled;
    }

    public ExtendedLocation getLocation() {
        return location;
    }

    /**
     * A non-null location has normalizeDescriptions called on it before it is stored, and null is
     * stored as is. Gson fills fields by reflection, so a location parsed from JSON is kept as
     * received; only values set through here are normalized.
     */
    public void setLocation(ExtendedLocation location) {
        if(null != location) {
            location.normalizeDescriptions();
        }
        this.location = location;
    }

    public boolean isP2pCallEnabled() {
        return p2pCallEnabled;
    }

    public void setP2pCallEnabled(boolean p2pCallEnabled) {
        this.p2pCallEnabled = p2pCallEnabled;
    }

    public boolean isP2pVideoCallEnabled() {
        return p2pVideoCallEnabled;
    }

    public void setP2pVideoCallEnabled(boolean p2pVideoCallEnabled) {
        this.p2pVideoCallEnabled = p2pVideoCallEnabled;
    }

    /**
     * Derived from the dialog info rather than stored, so clearing that info with
     * setCallsDisabledDialogInfo(null) turns this to false.
     */
    public boolean isCallsWillBeAvailableLater() {
        return callsDisabledDialogInfo != null;
    }

    public CallsDisabledDialogInfo getCallsDisabledDialogInfo() {
        return callsDisabledDialogInfo;
    }

    public void setCallsDisabledDialogInfo(CallsDisabledDialogInfo callsDisabledDialogInfo) {
        this.callsDisabledDialogInfo = callsDisabledDialogInfo;
    }

    /**
     * ORs each of the eight push, SMS and call flags with the other object's flag, so a flag ends
     * false only when it is false in both. For example, this false and other true gives true.
     * displayChat, displayPhone, location and callsDisabledDialogInfo are left untouched. A null
     * argument throws NullPointerException on the first read.
     */
    public void mergeWith(UserSettings other) {
        this.messagesPushEnabled = this.messagesPushEnabled || other.messagesPushEnabled;
        this.interestPushEnabled = this.interestPushEnabled || other.interestPushEnabled;
        this.favoritePushEnabled = this.favoritePushEnabled || other.favoritePushEnabled;
        this.productStatusPushEnabled = this.productStatusPushEnabled || other.productStatusPushEnabled;
        this.subscriptionPushEnabled = this.subscriptionPushEnabled || other.subscriptionPushEnabled;
        this.importantSmsEnabled = this.importantSmsEnabled || other.importantSmsEnabled;
        this.p2pCallEnabled = this.p2pCallEnabled || other.p2pCallEnabled;
        this.p2pVideoCallEnabled = this.p2pVideoCallEnabled || other.p2pVideoCallEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 or 0, and the constructor maps any non-zero byte
        // back to true.
        dest.writeByte(this.displayChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayPhone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.productStatusPushEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favoritePushEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.messagesPushEnabled ? (byte) 1 : (byte) 0);
        // The location and the dialog info are written in the middle of the byte sequence. A field
        // added here must be read at the same position in the parcel constructor, or every later
        // read gets the wrong bytes.
        dest.writeParcelable(this.location, flags);
        dest.writeByte(this.subscriptionPushEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.importantSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.p2pCallEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.p2pVideoCallEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.callsDisabledDialogInfo, flags);
        // interestPushEnabled is written last even though it is declared second, and the
        // constructor also reads it last.
        dest.writeByte(this.interestPushEnabled ? (byte) 1 : (byte) 0);
    }

    public UserSettings() {
    }

    /**
     * Each with* method sets a single flag and returns this same object, so calls can be chained
     * on one instance.
     */
    public UserSettings withMessagesPush(boolean pushOn) {
        messagesPushEnabled = pushOn;
        return this;
    }

    public UserSettings withInterestPush(boolean pushOn) {
        interestPushEnabled = pushOn;
        return this;
    }

    public UserSettings withFavoritePush(boolean pushOn) {
        favoritePushEnabled = pushOn;
        return this;
    }

    /**
     * Sets productStatusPushEnabled, the same flag that setProductStatusPushEnabled and
     * isProductStatusPushEnabled use.
     */
    public UserSettings withAdPush(boolean pushOn) {
        productStatusPushEnabled = pushOn;
        return this;
    }

    /**
     * No plain setter exists for subscriptionPushEnabled, so this and mergeWith are the ways to
     * change it after construction.
     */
    public UserSettings withSubscriptionPush(boolean pushOn) {
        subscriptionPushEnabled = pushOn;
        return this;
    }

    public UserSettings withImportantSms(boolean pushOn) {
        importantSmsEnabled = pushOn;
        return this;
    }

    protected UserSettings(Parcel in) {
        this.displayChat = in.readByte() != 0;
        this.displayPhone = in.readByte() != 0;
        this.productStatusPushEnabled = in.readByte() != 0;
        this.favoritePushEnabled = in.readByte() != 0;
        this.messagesPushEnabled = in.readByte() != 0;
        // Reading with each nested type's class loader lets the Parcelable be rebuilt even when
        // the default loader cannot see these classes.
        this.location = in.readParcelable(ExtendedLocation.class.getClassLoader());
        this.subscriptionPushEnabled = in.readByte() != 0;
        this.importantSmsEnabled = in.readByte() != 0;
        this.p2pCallEnabled = in.readByte() != 0;
        this.p2pVideoCallEnabled = in.readByte() != 0;
        this.callsDisabledDialogInfo = in.readParcelable(CallsDisabledDialogInfo.class.getClassLoader());
        this.interestPushEnabled = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        public UserSettings createFromParcel(Parcel source) {
            return new UserSettings(source);
        }

        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };
}
