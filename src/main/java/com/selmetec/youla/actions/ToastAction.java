/*
 * Parcelable action carrying a single message string, which is set only by the parcel constructor
 * after the base fields, matching writeToParcel. It overrides neither getIntent nor isValidParams,
 * so the base defaults apply: no intent, and any parameters are accepted.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

public class ToastAction extends YAction implements Parcelable {
    public static final Creator<ToastAction> CREATOR = new Creator<ToastAction>() {
        @Override
        public ToastAction createFromParcel(Parcel in) {
            return new ToastAction(in);
        }

        @Override
        public ToastAction[] newArray(int size) {
            return new ToastAction[size];
        }
    };
    
    private final String message;

    protected ToastAction(Parcel in) {
        super(in);
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
