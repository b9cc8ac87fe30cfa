/*
 * Carries the data an email screen starts with: user id, optional email, confirmation and bonus
 * flags, the screen source code, texts and an initial analytics status. As a Parcelable,
 * writeToParcel and the Parcel constructor must handle the seven fields in exactly the same order
 * and types. Android uses CREATOR to rebuild an instance from a Parcel. Only the constructors
 * assign fields, so an instance does not change once built.
 */
package com.selmetec.youla.models.email;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.texts.EmailTexts;

public final class EmailInitData implements Parcelable {
    @NonNull
    private String userId;
    @Nullable
    private String email;
    private boolean isConfirmed;
    private boolean isBonusAcquired;
    @EmailScreenSource private int screenSource;
    @NonNull private EmailTexts emailText;
    private String initialEmailAnalyticsStatus;

    public EmailInitData(@NonNull String userId,
                         @Nullable String email,
                         boolean isConfirmed,
                         boolean isBonusAcquired,
                         @EmailScreenSource int screenSource,
                         @NonNull EmailTexts emailText,
                         @NonNull String initialEmailAnalyticsStatus) {
        this.userId = userId;
        this.email = email;
        this.isConfirmed = isConfirmed;
        this.isBonusAcquired = isBonusAcquired;
        this.screenSource = screenSource;
        this.emailText = emailText;
        this.initialEmailAnalyticsStatus = initialEmailAnalyticsStatus;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @NonNull
    public EmailTexts getEmailText() {
        return emailText;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    /**
     * True only for an unconfirmed account that has a non-empty email. With isConfirmed false, a
     * null or empty email gives false and any set email gives true; with isConfirmed true, the
     * result is always false.
     */
    public boolean isValidating() {
        return !isConfirmed && !TextUtils.isEmpty(email);
    }

    public boolean isBonusAcquired() {
        return isBonusAcquired;
    }

    @EmailScreenSource
    public int getScreenSource() {
        return screenSource;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.email);
        // Each boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isConfirmed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBonusAcquired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.screenSource);
        // The texts object is written as a nested Parcelable, meaning its class name followed by
        // its own data.
        dest.writeParcelable(this.emailText, flags);
        dest.writeString(this.initialEmailAnalyticsStatus);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A new field has to be added at the same
     * position in both methods, or every later field is misread.
     */
    protected EmailInitData(Parcel in) {
        this.userId = in.readString();
        this.email = in.readString();
        this.isConfirmed = in.readByte() != 0;
        this.isBonusAcquired = in.readByte() != 0;
        this.screenSource = in.readInt();
        // Uses the class loader of EmailTexts so that the nested object's class can be found when
        // it is recreated.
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

    public String getInitialEmailAnalyticsStatus() {
        return initialEmailAnalyticsStatus;
    }
}
