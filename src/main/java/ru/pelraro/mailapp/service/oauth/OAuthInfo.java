/*
 * Carries a string, a bitmap and an integer status across the binder as a Parcelable; the Creator
 * rebuilds it from a reply parcel, and writeToParcel emits the same three fields.
 */
package ru.pelraro.mailapp.service.oauth;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class OAuthInfo implements Parcelable {
    private String mUserRepr;
    private Bitmap mUserIcon;
    /**
     * Raw status code; OperationStatus.from turns it into a status, with unknown values becoming
     * REMOTE_ERROR.
     */
    private int mStatus;

    public static final Creator<OAuthInfo> CREATOR = new Creator<OAuthInfo>() {
        @Override
        public OAuthInfo createFromParcel(Parcel in) {
            return new OAuthInfo(in);
        }

        @Override
        public OAuthInfo[] newArray(int size) {
            return new OAuthInfo[size];
        }
    };

    /**
     * Reads string, bitmap, int in exactly the order writeToParcel writes them; changing either
     * order alone shifts every later field.
     */
    protected OAuthInfo(Parcel in) {
        mUserRepr = in.readString();
        mUserIcon = in.readParcelable(Bitmap.class.getClassLoader());
        mStatus = in.readInt();
    }

    public String getUserRepr() {
        return mUserRepr;
    }

    public Bitmap getUserIcon() {
        return mUserIcon;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserRepr);
        dest.writeParcelable(mUserIcon, flags);
        dest.writeInt(mStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
