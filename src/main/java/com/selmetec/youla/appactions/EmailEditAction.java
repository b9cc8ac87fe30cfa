/*
 * Parcelable YAction holding optional EmailInitData and a Source, created by passing 38 to YAction
 * in either constructor. One constructor takes the init data and fixes a default source. The other
 * takes a source and leaves the data null until setInitData supplies it, which hasData reports.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.data.model.email.EmailInitData;

public class EmailEditAction extends YAction implements Parcelable {

    /**
     * Mutable and nullable: null after the Source constructor until setInitData runs, and
     * setInitData can clear it again.
     */
    @Nullable
    private EmailInitData initData;
    public final Source source;

    /**
     * Source is not a parameter here, so it is set to Source.Screen.DEFAULT.
     */
    public EmailEditAction(@NonNull EmailInitData initData) {
        super(38);
        this.initData = initData;
        this.source = new Source(Source.Screen.DEFAULT);
    }

    public EmailEditAction(Source source) {
        super(38);
        this.source = source;
    }

    @Nullable
    public EmailInitData getInitData() {
        return initData;
    }

    /**
     * True once init data is present; false after the Source constructor or after
     * setInitData(null).
     */
    public boolean hasData() {
        return initData != null;
    }

    public void setInitData(@Nullable EmailInitData initData) {
        this.initData = initData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Init data first, then source, after YAction's data; a null init data is written as a null
     * Parcelable and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.initData, flags);
        dest.writeParcelable(this.source, flags);
    }

    protected EmailEditAction(Parcel in) {
        super(in);
        this.initData = in.readParcelable(EmailInitData.class.getClassLoader());
        this.source = in.readParcelable(Source.class.getClassLoader());
    }

    public static final Parcelable.Creator<EmailEditAction> CREATOR = new Parcelable.Creator<EmailEditAction>() {
        @Override
        public EmailEditAction createFromParcel(Parcel source) {
            return new EmailEditAction(source);
        }

        @Override
        public EmailEditAction[] newArray(int size) {
            return new EmailEditAction[size];
        }
    };
}
