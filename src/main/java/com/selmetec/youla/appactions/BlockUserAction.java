/*
 * Parcelable YAction that carries only a target user id, created by passing 8 to YAction. The id
 * is appended to the parcel after YAction's data and read back in the same order.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BlockUserAction extends YAction implements Parcelable {
    private final String targetUserId;


    BlockUserAction(String targetUserId) {
        super(8);
        this.targetUserId = targetUserId;
    }


    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * Fails for a null or empty id; any non-empty string passes, with no format check.
     */
    @Override
    public boolean isValidParams() {
        return !TextUtils.isEmpty(targetUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.targetUserId);
    }

    /**
     * Reads the id after YAction's state, matching writeToParcel.
     */
    protected BlockUserAction(Parcel in) {
        super(in);
        this.targetUserId = in.readString();
    }

    public static final Creator<BlockUserAction> CREATOR = new Creator<BlockUserAction>() {
        @Override
        public BlockUserAction createFromParcel(Parcel source) {
            return new BlockUserAction(source);
        }

        @Override
        public BlockUserAction[] newArray(int size) {
            return new BlockUserAction[size];
        }
    };
}
