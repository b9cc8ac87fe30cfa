/*
 * Holds a user id for an action with id 16 and carries it through a Parcel. writeToParcel appends
 * the string after YAction's fields, and the Parcel constructor reads it back from the same
 * position.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class MyReviewsAction extends YAction implements Parcelable {

    public static final Parcelable.Creator<MyReviewsAction> CREATOR = new Parcelable.Creator<MyReviewsAction>() {
        @Override
        public MyReviewsAction createFromParcel(Parcel in) {
            return new MyReviewsAction(in);
        }

        @Override
        public MyReviewsAction[] newArray(int size) {
            return new MyReviewsAction[size];
        }
    };

    private final String userId;

    public MyReviewsAction(String userId) {
        super(16);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    protected MyReviewsAction(Parcel in) {
        super(in);
        // This must stay the last read so it matches the order writeToParcel writes in; an id
        // written as null comes back as null.
        this.userId = in.readString();
    }
}
