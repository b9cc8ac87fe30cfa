/*
 * Holds the result of a phone verification: a numeric mode, a display text and the owning
 * LocalUser. It is built from a server JSON object through fromJson, and it can also be passed
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the fields in the same order.
 */
package com.selmetec.youla.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONObject;

public class PhoneVerifyInfo implements Parcelable {
    private int verifyMode;
    private String verifyText;
    private LocalUser owner;

    public PhoneVerifyInfo() {

    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them (int, string, parcelable).
     * Reordering either side would misread the parcel.
     */
    protected PhoneVerifyInfo(Parcel in) {
        verifyMode = in.readInt();
        verifyText = in.readString();
        owner = in.readParcelable(LocalUser.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(verifyMode);
        dest.writeString(verifyText);
        dest.writeParcelable(owner, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhoneVerifyInfo> CREATOR = new Creator<PhoneVerifyInfo>() {
        @Override
        public PhoneVerifyInfo createFromParcel(Parcel in) {
            return new PhoneVerifyInfo(in);
        }

        @Override
        public PhoneVerifyInfo[] newArray(int size) {
            return new PhoneVerifyInfo[size];
        }
    };

    /**
     * Missing keys fall back to the org.json defaults: verify_mode becomes 0, which matches
     * VERIFY_MODES.NO_ACCOUNT, and verify_text becomes "". optJSONObject passes null to
     * LocalUser.fromJson when "owner" is absent.
     */
    public static PhoneVerifyInfo fromJson(Gson gson, JSONObject jsonObject) {
        PhoneVerifyInfo phoneVerifyInfo = new PhoneVerifyInfo();
        phoneVerifyInfo.setVerifyMode(jsonObject.optInt("verify_mode"));
        phoneVerifyInfo.setVerifyText(jsonObject.optString("verify_text"));
        phoneVerifyInfo.setOwner(LocalUser.fromJson(gson, jsonObject.optJSONObject("owner")));
        return phoneVerifyInfo;
    }

    public int getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(int verifyMode) {
        this.verifyMode = verifyMode;
    }

    public String getVerifyText() {
        return verifyText;
    }

    public void setVerifyText(String verifyText) {
        this.verifyText = verifyText;
    }

    public LocalUser getOwner() {
        return owner;
    }

    public void setOwner(LocalUser owner) {
        this.owner = owner;
    }

    /**
     * Known values of verifyMode. The code does not check that a parsed mode is one of them.
     */
    public final static class VERIFY_MODES {

        public final static int HAS_ACCOUNT = 1;

        public final static int HAS_ACCOUNT_BLOCKED = 2;

        public final static int HAS_ACCOUNT_FORBIDDEN = 3;

        public final static int NO_ACCOUNT = 0;
    }
}
