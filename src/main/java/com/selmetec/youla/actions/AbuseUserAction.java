/*
 * Parcelable action that passes code 5 to YAction and carries the id of a target user; it counts
 * as valid only when that id is non-empty.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AbuseUserAction extends YAction implements Parcelable {

    public static final Creator<AbuseUserAction> CREATOR = new Creator<AbuseUserAction>() {
        @Override
        public AbuseUserAction createFromParcel(Parcel in) {
            return new AbuseUserAction(in);
        }

        @Override
        public AbuseUserAction[] newArray(int size) {
            return new AbuseUserAction[size];
        }
    };

    private final String targetUserId;

    /**
     * Package-private, so only classes in the actions package can create it. A null or empty id is
     * accepted here but fails isValidParams.
     */
    AbuseUserAction(String targetUserId) {
        super(5);
        this.targetUserId = targetUserId;
    }

    @Override
    public boolean isValidParams() {
        return !TextUtils.isEmpty(targetUserId);
    }

    /**
     * Reads the YAction fields first and the id second, mirroring writeToParcel; changing one
     * order without the other shifts every value.
     */
    protected AbuseUserAction(Parcel in) {
        super(in);
        targetUserId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(targetUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTargetUserId() {
        return targetUserId;
    }
}
