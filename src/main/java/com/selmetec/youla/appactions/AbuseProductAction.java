/*
 * Parcelable YAction with no fields of its own, created by passing 4 to the YAction constructor.
 * Its parcel form is only what YAction writes, so the parcel constructor just hands back to
 * YAction.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

public class AbuseProductAction extends YAction implements Parcelable {

    /**
     * Package-private, so it is created only inside this package or through CREATOR.
     */
    AbuseProductAction() {
        super(4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AbuseProductAction(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AbuseProductAction> CREATOR = new Parcelable.Creator<AbuseProductAction>() {
        @Override
        public AbuseProductAction createFromParcel(Parcel source) {
            return new AbuseProductAction(source);
        }

        @Override
        public AbuseProductAction[] newArray(int size) {
            return new AbuseProductAction[size];
        }
    };
}
