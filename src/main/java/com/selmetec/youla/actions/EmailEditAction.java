/*
 * Parcelable action with code 38 that carries either an InitData or a referer code, and hasData
 * tells the two cases apart.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.activities.email.EmailUserContract;

public class EmailEditAction extends YAction implements Parcelable{

    public static final Creator<EmailEditAction> CREATOR = new Creator<EmailEditAction>() {
        @Override
        public EmailEditAction createFromParcel(Parcel in) {
            return new EmailEditAction(in);
        }

        @Override
        public EmailEditAction[] newArray(int size) {
            return new EmailEditAction[size];
        }
    };

    public final int refererCode;

    private EmailUserContract.InitData initData;

    /**
     * Reads refererCode as an int and then initData, the same order that writeToParcel uses.
     */
    protected EmailEditAction(Parcel in) {
        super(in);
        refererCode = in.readInt();
        initData = in.readParcelable(EmailUserContract.InitData.class.getClassLoader());
    }

    /**
     * Sets refererCode to 0 because the field is final and must be assigned in every constructor.
     */
    public EmailEditAction(EmailUserContract.InitData initData){
        super(38);
        this.initData = initData;
        this.refererCode = 0;
    }

    /**
     * Leaves initData null, so hasData returns false; for example, new EmailEditAction(7) has
     * refererCode 7 and no data.
     */
    public EmailEditAction(int refererCode){
        super(38);
        this.refererCode = refererCode;
    }

    public EmailUserContract.InitData getInitData(){
        return initData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(refererCode);
        dest.writeParcelable(initData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasData(){
        return initData!=null;
    }
}
