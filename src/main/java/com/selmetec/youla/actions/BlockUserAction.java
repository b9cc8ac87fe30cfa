/*
 * Parcelable action with code 8 for YAction that holds a target user id; it counts as valid only
 * when that id is neither null nor empty.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BlockUserAction extends YAction implements Parcelable {

    public static final Creator<BlockUserAction> CREATOR = new Creator<BlockUserAction>() {
        @Override
        public BlockUserAction createFromParcel(Parcel in) {
            return new BlockUserAction(in);
        }

        @Override
        public BlockUserAction[] newArray(int size) {
            return new BlockUserAction[size];
        }
    };

    private String targetUserId;

    BlockUserAction(String targetUserId) {
        super(8);
        this.targetUserId = targetUserId;
    }

    @Override
    public boolean isValidParams() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both make the action
        // invalid; a string of spaces still passes.
        return !TextUtils.isEmpty(targetUserId);
    }

    protected BlockUserAction(Parcel in) {
        super(in);
        // Must stay after super(in) and match the write order in writeToParcel.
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
