/*
 * Parcelable YAction carrying a Source and a target user id, created by passing 5 to YAction.
 * isValidParams lets callers reject it when either value is missing, and the parcel form appends
 * both fields after YAction's own data.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.analitycs.api.model.Source;

public class AbuseUserAction extends YAction implements Parcelable {
    private final Source currentSource;
    private final String targetUserId;

    AbuseUserAction(Source currentSource, String targetUserId) {
        super(5);
        this.currentSource = currentSource;
        this.targetUserId = targetUserId;
    }

    public Source getCurrentSource() {
        return currentSource;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * Both are required: a null source, or a null or empty id such as "", makes it invalid.
     */
    @Override
    public boolean isValidParams() {
        return currentSource != null && !TextUtils.isEmpty(targetUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * YAction's data goes first, then source, then id; the Parcel constructor reads in this same
     * order, and changing only one side would misread the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.currentSource, flags);
        dest.writeString(this.targetUserId);
    }

    protected AbuseUserAction(Parcel in) {
        super(in);
        // Source's class loader is needed to recreate the nested Parcelable.
        this.currentSource = in.readParcelable(Source.class.getClassLoader());
        this.targetUserId = in.readString();
    }

    public static final Parcelable.Creator<AbuseUserAction> CREATOR = new Parcelable.Creator<AbuseUserAction>() {
        @Override
        public AbuseUserAction createFromParcel(Parcel source) {
            return new AbuseUserAction(source);
        }

        @Override
        public AbuseUserAction[] newArray(int size) {
            return new AbuseUserAction[size];
        }
    };
}
