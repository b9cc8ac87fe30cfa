/*
 * Carries the state an email screen starts with as one immutable value: user id, current email,
 * confirmation and bonus flags, screen source, texts and an analytics status. It can pass through
 * an Android Parcel. The public constructor sets every field once, and CREATOR rebuilds an equal
 * value from a parcel. isValidating derives the pending-confirmation state from two of the fields.
 */
package com.selmetec.youla.data.model.email;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.model.EmailScreenSource;
import com.selmetec.youla.texts.api.data.model.EmailTexts;

public final class EmailInitData implements Parcelable{

    @NonNull private final String userId;
    @Nullable private final String email;
    private final boolean isConfirmed;
    private final boolean isBonusAcquired;
    @EmailScreenSource private final int screenSource;
    @NonNull private final EmailTexts emailText;
    private final String initialEmailAnalyticsStatus;

    @Nullable
    public String getEmail() {
        return email;
    }

    @NonNull
    public EmailTexts getEmailText() {
        return emailText;
    }

    public String getInitialEmailAnalyticsStatus() {
        return initialEmailAnalyticsStatus;
    }

    @EmailScreenSource
    public int getScreenSource() {
        return screenSource;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public boolean isBonusAcquired() {
        return isBonusAcquired;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    /**
     * True only while an email is present but not confirmed. For example, email "x@y" with
     * isConfirmed false gives true, while a null or empty email, or any confirmed one, gives
     * false.
     */
    public boolean isValidating() {
        return !isConfirmed && !TextUtils.isEmpty(email);
    }

    public EmailInitData(@NonNull String userId, @Nullable String email, boolean isConfirmed, boolean isBonusAcquired, @EmailScreenSource int screenSource, @NonNull EmailTexts emailText, @NonNull String initialEmailAnalyticsStatus) {
        this.userId = userId;
        this.email = email;
        this.isConfirmed = isConfirmed;
        this.isBonusAcquired = isBonusAcquired;
        this.screenSource = screenSource;
        this.emailText = emailText;
        this.initialEmailAnalyticsStatus = initialEmailAnalyticsStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel holds no field names, so these writes must follow the same order as the reads
        // in the Parcel constructor. Adding or moving one write without the matching read shifts
        // every later value.
        dest.writeString(this.userId);
        dest.writeString(this.email);
        // Each boolean is written as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isConfirmed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBonusAcquired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.screenSource);
        dest.writeParcelable(this.emailText, flags);
        dest.writeString(this.initialEmailAnalyticsStatus);
    }

    private EmailInitData(Parcel in) {
        this.userId = in.readString();
        this.email = in.readString();
        this.isConfirmed = in.readByte() != 0;
        this.isBonusAcquired = in.readByte() != 0;
        this.screenSource = in.readInt();
        // EmailTexts is read with its own class loader so the nested Parcelable's class can be
        // resolved when the parcel is unmarshalled.
        this.emailText = in.readParcelable(EmailTexts.class.getClassLoader());
        this.initialEmailAnalyticsStatus = in.readString();
    }

    public static final Parcelable.Creator<EmailInitData> CREATOR = new Parcelable.Creator<EmailInitData>() {
        @Override
        public EmailInitData createFromParcel(Parcel source) {
            return new EmailInitData(source);
        }

        @Override
        public EmailInitData[] newArray(int size) {
            return new EmailInitData[size];
        }
    };
}
