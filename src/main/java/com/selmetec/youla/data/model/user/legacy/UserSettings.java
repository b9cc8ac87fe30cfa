/*
 * Holds a user's visibility, push, SMS and call flags, plus a location and an optional
 * calls-disabled dialog payload. Gson fills it through the SerializedName keys, and it passes
 * between Android components as a Parcelable. Flags change through the setters or through the
 * chainable with* methods, which mutate this instance and return it. mergeWith combines another
 * instance's notification and call flags into this one by OR. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.selmetec.youla.data.model.user.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selmetec.youla.data.model.CallsDisabledDialogInfo;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UserSettings implements Parcelable {

    public final static String EXTRA_KEY = "usersettings";
    @SerializedName("display_phone")
    private boolean displayPhone;
    @SerializedName("display_chat")
    private boolean displayChat;
    @SerializedName("product_status_push_enabled")
    private boolean productStatusPushEnabled;
    // Only setLocation normalizes descriptions; Gson fills fields by reflection and the Parcel
    // constructor assigns directly, so values arriving by those paths skip that step.
    @SerializedName("location")
    private ExtendedLocation location;
    @SerializedName("favorite_push_enabled")
    private boolean favoritePushEnabled;
    @SerializedName("messages_push_enabled")
    private boolean messagesPushEnabled;
    // Has no plain setter; it changes only through withSubscriptionPush, mergeWith, Gson or a
    // Parcel.
    @SerializedName("subscription_push_enabled")
    private boolean subscriptionPushEnabled;
    @SerializedName("important_sms_enabled")
    private boolean importantSmsEnabled;
    @SerializedName("p2p_call_enabled")
    private boolean p2pCallEnabled;
    @SerializedName("p2p_video_call_enabled")
    private boolean p2pVideoCallEnabled;
    // Null when no disabled_call_alert value arrives; isCallsWillBeAvailableLater uses its
    // presence as the signal.
    @SerializedName("disabled_call_alert")
    @Nullable
    private CallsDisabledDialogInfo callsDisabledDialogInfo;
    @SerializedName("buyer_interest_notification_enabled")
    private boolean interestPushEnabled;

    public UserSettings() {
    }

    public boolean isDisplayPhone() {
        return displayPhone;
    }

    public void setDisplayPhone(boolean displayPhone) {
        this.displayPhone = displayPhone;
    }

    public boolean isDisplayChat() {
        return displayChat;
    }

    public void setDisplayChat(boolean displayChat) {
        this.displayChat = displayChat;
    }

    public boolean isProductStatusPushEnabled() {
        return productStatusPushEnabled;
    }

    public void setProductStatusPushEnabled(boolean productStatusPushEnabled) {
        this.productStatusPushEnabled = productStatusPushEnabled;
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

    public boolean isSubscriptionPushEnabled() {
        return subscriptionPushEnabled;
    }

    public boolean isInterestPushEnabled() {
        return interestPushEnabled;
    }

    public void setInterestPushEnabled(boolean interestPushEnabled) {
        this.interestPushEnabled = interestPushEnabled;
    }

    public boolean isImportantSmsEnabled() {
        return importantSmsEnabled;
    }

    public void setImportantSmsEnabled(boolean importantSmsEnabled) {
        this.importantSmsEnabled = importantSmsEnabled;
    }

    public boolean isP2pVideoCallEnabled() {
        return p2pVideoCallEnabled;
    }

    public void setP2pVideoCallEnabled(boolean p2pVideoCallEnabled) {
        this.p2pVideoCallEnabled = p2pVideoCallEnabled;
    }

    public boolean isP2pCallEnabled() {
        return p2pCallEnabled;
    }

    public void setP2pCallEnabled(boolean p2pCallEnabled) {
        this.p2pCallEnabled = p2pCallEnabled;
    }

    // Normalizes descriptions on the passed object itself before keeping a reference to it, so the
    // caller's instance changes too; null is stored without that call.
    public void setLocation(ExtendedLocation location) {
        if (location != null) {
            location.normalizeDescriptions();
        }
        this.location = location;
    }

    public ExtendedLocation getLocation() {
        return location;
    }

    public void setCallsDisabledDialogInfo(@Nullable CallsDisabledDialogInfo callsDisabledDialogInfo) {
        this.callsDisabledDialogInfo = callsDisabledDialogInfo;
    }

    @Nullable
    public CallsDisabledDialogInfo getCallsDisabledDialogInfo() {
        return callsDisabledDialogInfo;
    }

    // True exactly when a calls-disabled dialog payload is present, whatever its contents.
    public boolean isCallsWillBeAvailableLater() {
        return callsDisabledDialogInfo != null;
    }

    /**
    ========> PARCELABLE
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // displayChat is written before displayPhone, unlike the field order. The Parcel
        // constructor reads them in that same order, and both sides must stay in step or every
        // later value is misread.
        dest.writeByte(this.displayChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayPhone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.productStatusPushEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favoritePushEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.messagesPushEnabled ? (byte) 1 : (byte) 0);
        // location and callsDisabledDialogInfo may be null; writeParcelable records a null marker
        // and readParcelable returns null for it.
        dest.writeParcelable(this.location, flags);
        dest.writeByte(this.subscriptionPushEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.importantSmsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.p2pCallEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.p2pVideoCallEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.callsDisabledDialogInfo, flags);
        dest.writeByte(this.interestPushEnabled ? (byte) 1 : (byte) 0);
    }

    protected UserSettings(Parcel in) {
        this.displayChat = in.readByte() != 0;
        this.displayPhone = in.readByte() != 0;
        this.productStatusPushEnabled = in.readByte() != 0;
        this.favoritePushEnabled = in.readByte() != 0;
        this.messagesPushEnabled = in.readByte() != 0;
        // Each nested type's own class loader is passed so readParcelable can resolve the class
        // named in the Parcel.
        this.location =  in.readParcelable(ExtendedLocation.class.getClassLoader());
        this.subscriptionPushEnabled = in.readByte() != 0;
        this.importantSmsEnabled = in.readByte() != 0;
        this.p2pCallEnabled = in.readByte() != 0;
        this.p2pVideoCallEnabled = in.readByte() != 0;
        this.callsDisabledDialogInfo = in.readParcelable(CallsDisabledDialogInfo.class.getClassLoader());
        this.interestPushEnabled = in.readByte() != 0;
    }

    // Android looks up this static field by name to rebuild UserSettings from a Parcel through the
    // protected constructor and to create arrays of them.
    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel source) {
            return new UserSettings(source);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };


    /**
    ==========> HELPERS
     */
    public void mergeWith(UserSettings other) {
        // Each notification, SMS and call flag becomes true if either side has it true, so a merge
        // can switch flags on but never off. For example, this false and other true gives true,
        // and this true and other false stays true. displayPhone, displayChat, location and the
        // dialog info are untouched, and a null other throws NullPointerException.
        this.messagesPushEnabled |= other.messagesPushEnabled;
        this.interestPushEnabled |= other.interestPushEnabled;
        this.favoritePushEnabled |= other.favoritePushEnabled;
        this.productStatusPushEnabled |= other.productStatusPushEnabled;
        this.subscriptionPushEnabled |= other.subscriptionPushEnabled;
        this.importantSmsEnabled |= other.importantSmsEnabled;
        this.p2pCallEnabled |= other.p2pCallEnabled;
        this.p2pVideoCallEnabled |= other.p2pVideoCallEnabled;
    }

    // Mutates and returns this instance rather than a copy, so a chain such as
    // withAdPush(true).withDisplayChat(false) acts on one object; this method sets
    // productStatusPushEnabled.
    public UserSettings withAdPush(boolean val) {
        this.productStatusPushEnabled = val;
        return this;
    }

    public UserSettings withFavoritePush(boolean val) {
        this.favoritePushEnabled = val;
        return this;
    }

    public UserSettings withInterestPush(boolean val) {
        this.interestPushEnabled = val;
        return this;
    }

    public UserSettings withMessagesPush(boolean val) {
        this.messagesPushEnabled = val;
        return this;
    }

    // The only method here that sets subscriptionPushEnabled to a chosen value rather than OR-ing
    // it.
    public UserSettings withSubscriptionPush(boolean val) {
        this.subscriptionPushEnabled = val;
        return this;
    }

    public UserSettings withImportantSms(boolean val) {
        this.importantSmsEnabled = val;
        return this;
    }

    public UserSettings withDisplayPhone(boolean val) {
        this.displayPhone = val;
        return this;
    }

    public UserSettings withDisplayChat(boolean val) {
        this.displayChat = val;
        return this;
    }
}
