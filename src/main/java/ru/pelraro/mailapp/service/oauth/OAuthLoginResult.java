/*
 * Parcelable pair of an auth code string and an integer status, rebuilt through CREATOR and
 * written back by writeToParcel.
 */
package ru.pelraro.mailapp.service.oauth;

import android.os.Parcel;
import android.os.Parcelable;

public class OAuthLoginResult implements Parcelable {
    private String mAuthCode;
    private int mStatus;

    public static final Creator<OAuthLoginResult> CREATOR = new Creator<OAuthLoginResult>() {
        @Override
        public OAuthLoginResult createFromParcel(Parcel in) {
            return new OAuthLoginResult(in);
        }

        @Override
        public OAuthLoginResult[] newArray(int size) {
            return new OAuthLoginResult[size];
        }
    };

    /**
     * Reads the code, then the status, matching the order writeToParcel uses; the two must change
     * together.
     */
    protected OAuthLoginResult(Parcel in) {
        mAuthCode = in.readString();
        mStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAuthCode);
        dest.writeInt(mStatus);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
