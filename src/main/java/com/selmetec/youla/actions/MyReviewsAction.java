/*
 * Parcelable action with code 16 that holds one user id, written and read as a single string after
 * the YAction fields.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

public class MyReviewsAction extends YAction implements Parcelable{

    public static final Creator<MyReviewsAction> CREATOR = new Creator<MyReviewsAction>() {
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

    /**
     * Public, so code outside the actions package can create it. The id is stored without a check,
     * and a null id round-trips through the parcel as null.
     */
    public MyReviewsAction(String userId){
        super(16);
        this.userId = userId;
    }

    protected MyReviewsAction(Parcel in) {
        super(in);
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserId(){
        return userId;
    }

}
