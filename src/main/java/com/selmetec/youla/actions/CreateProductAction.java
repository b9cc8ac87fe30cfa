/*
 * Parcelable action with code 2 that records an AuthType and an optional SourceScreen. Both are
 * kept across parceling, but only the AuthType has a getter.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.analitycs.AuthType;
import com.selmetec.youla.models.analytics.SourceScreen;

public class CreateProductAction extends YAction implements Parcelable {
    public static final Creator<CreateProductAction> CREATOR = new Creator<CreateProductAction>() {
        @Override
        public CreateProductAction createFromParcel(Parcel in) {
            return new CreateProductAction(in);
        }

        @Override
        public CreateProductAction[] newArray(int size) {
            return new CreateProductAction[size];
        }
    };

    private AuthType authType;
    private SourceScreen source;

    CreateProductAction(AuthType authType) {
        super(2);
        this.authType = authType;
    }

    /**
     * Sets the code and authType through the one-argument constructor, then adds source. With the
     * one-argument form, source stays null.
     */
    public CreateProductAction(AuthType authType, SourceScreen source) {
        this(authType);
        this.source = source;
    }

    protected CreateProductAction(Parcel in) {
        super(in);
        // AuthType travels as a Serializable, so it is read with readSerializable and cast. The
        // read order, authType then source, must match writeToParcel.
        authType = (AuthType) in.readSerializable();
        source = in.readParcelable(SourceScreen.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(authType);
        dest.writeParcelable(source, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AuthType getAuthType() {
        return authType;
    }
}
