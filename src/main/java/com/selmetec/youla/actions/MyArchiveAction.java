/*
 * Marks a YAction with id 15 and provides CREATOR so Android can recreate it from a Parcel.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Action 15 of this package; it carries only the base YAction fields.
 */
public class MyArchiveAction extends YAction implements Parcelable {

    public static final Creator<MyArchiveAction> CREATOR = new Creator<MyArchiveAction>() {
        @Override
        public MyArchiveAction createFromParcel(Parcel in) {
            return new MyArchiveAction(in);
        }

        @Override
        public MyArchiveAction[] newArray(int size) {
            return new MyArchiveAction[size];
        }
    };

    MyArchiveAction() {
        super(15);
    }

    /**
     * Parcel reading is left to YAction because this subclass writes no extra fields of its own.
     */
    protected MyArchiveAction(Parcel in) {
        super(in);
    }
}
