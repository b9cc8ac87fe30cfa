/*
 * Groups the pieces the email screens share: a repository that submits an address, a validation
 * strategy, and four Parcelable state holders for routing, editing, confirming and start-up input.
 * A state holder is changed by building a fresh instance through a static mergeWith overload. That
 * overload copies the current object and replaces only the fields it names. Each holder writes its
 * fields to a Parcel and reads them back in the same order. Error objects live only in memory and
 * are part of no parcel.
 */
package com.selmetec.youla.activities.email;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.email.EmailDTOResponse;
import com.selmetec.youla.models.texts.EmailTexts;
import com.selmetec.youla.network.YError;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface EmailUserContract {
    /**
     * Submits an address for a product id and yields one EmailDTOResponse or one error, as an
     * RxJava Single does.
     */
    interface Repository {
        Single<EmailDTOResponse> getSubmitMailObservable(@NonNull String product_id, @NonNull String email);
    }

    /**
     * All three checks take a possibly null address, and getError may return null instead of a
     * YError.
     */
    interface EmailValidationStrategy {
        @Nullable YError getError(@Nullable String email);
        boolean isEmpty(@Nullable String email);
        boolean isValid(@Nullable String email);
    }

    /**
     * Carries a single int route; that int is its whole state, both in memory and in the parcel.
     */
    final class RouteData implements Parcelable {
        public RouteData(int route) {
            this.route = route;
        }


        /**
         * Mirrors writeToParcel, which writes only this one int.
         */
        protected RouteData(Parcel in) {
            this.route = in.readInt();
        }

        /**
         * Lets the platform rebuild RouteData objects, and arrays of them, from a Parcel.
         */
        public static final Creator<RouteData> CREATOR = new Creator<RouteData>() {
            @Override
            public RouteData createFromParcel(Parcel in) {
                return new RouteData(in);
            }

            @Override
            public RouteData[] newArray(int size) {
                return new RouteData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.route);
        }

        private int route;

        /**
         * Package-private, so only code in this package can read the route.
         */
        int getRoute() {
            return route;
        }
    }

    /**
     * Holds the edit-screen state: the edit state code, title and label texts, the typed address,
     * two flags and an optional error.
     */
    final class EditData implements Parcelable {
        public EditData(int editState, @NonNull String appTitle, @NonNull String emailLeftText, @Nullable String enteredEmail, boolean isBonusAcquired, @NonNull String longDescription, boolean isBack, @Nullable YError yError) {
            this.editState = editState;
            this.appTitle = appTitle;
            this.emailLeftText = emailLeftText;
            this.enteredEmail = enteredEmail;
            this.isBonusAcquired = isBonusAcquired;
            this.longDescription = longDescription;
            this.isBack = isBack;
            this.yError = yError;
        }

        /**
         * Reads in the exact order writeToParcel writes: an int, three strings, two bytes as
         * booleans, then longDescription. yError is not read, so a restored instance has no error.
         */
        protected EditData(Parcel in) {
            editState = in.readInt();
            appTitle = in.readString();
            emailLeftText = in.readString();
            enteredEmail = in.readString();
            // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
            isBonusAcquired = in.readByte() != 0;
            isBack = in.readByte() != 0;
            longDescription = in.readString();
        }

        public static final Creator<EditData> CREATOR = new Creator<EditData>() {
            @Override
            public EditData createFromParcel(Parcel in) {
                return new EditData(in);
            }

            @Override
            public EditData[] newArray(int size) {
                return new EditData[size];
            }
        };

        @Nullable
        public String getEnteredEmail() {
            return enteredEmail;
        }

        /**
         * Keeps every field, state code and error included, and replaces only enteredEmail. For
         * example, state 2 with an error stays state 2 with that error.
         */
        public static EditData mergeWith(@NonNull EditData current, @Nullable String enteredEmail) {
            return new EditData(
                    current.editState,
                    current.appTitle,
                    current.emailLeftText,
                    enteredEmail,
                    current.isBonusAcquired,
                    current.longDescription,
                    current.isBack,
                    current.yError);
        }

        /**
         * Replaces the state code, typed address and error together, and keeps the texts and
         * flags. A null yError clears the error.
         */
        public static EditData mergeWithStateEmailError(@NonNull EditData current,
                                                        int editState,
                                                        @Nullable String enteredEmail,
                                                        @Nullable YError yError) {
            return new EditData(
                    editState,
                    current.appTitle,
                    current.emailLeftText,
                    enteredEmail,
                    current.isBonusAcquired,
                    current.longDescription,
                    current.isBack,
                    yError
            );
        }

        /**
         * Replaces the state code, typed address and emailLeftText, and always drops the error by
         * passing null.
         */
        public static EditData mergeWith(@NonNull EditData current, int editState, @Nullable String enteredEmail, @NonNull String emailLeftText) {
            return new EditData(
                    editState,
                    current.appTitle,
                    emailLeftText,
                    enteredEmail,
                    current.isBonusAcquired,
                    current.longDescription,
                    current.isBack,
                    null
            );
        }

        /**
         * Same as the overload above, but keeps emailLeftText; the error is again reset to null.
         */
        public static EditData mergeWith(
                @NonNull EditData current,
                int editState,
                @Nullable String enteredEmail) {
            return new EditData(
                    editState,
                    current.appTitle,
                    current.emailLeftText,
                    enteredEmail,
                    current.isBonusAcquired,
                    current.longDescription,
                    current.isBack,
                    null
            );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the contract with the Parcel constructor: adding or moving a field
         * means changing both. yError is left out.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(editState);
            dest.writeString(appTitle);
            dest.writeString(emailLeftText);
            dest.writeString(enteredEmail);
            dest.writeByte((byte) (isBonusAcquired ? 1 : 0));
            dest.writeByte((byte) (isBack ? 1 : 0));
            dest.writeString(longDescription);
        }

        /**
         * The only final field; every constructor, including the Parcel one, sets it.
         */
        private final int editState;
        public int getEditState() {
            return editState;
        }

        /**
         * These defaults apply before a constructor body runs. Every constructor then overwrites
         * them, except yError, which the Parcel constructor leaves null.
         */
        @NonNull
        String appTitle = "";
        @NonNull
        String emailLeftText = "";
        @Nullable
        private String enteredEmail = "";
        boolean isBonusAcquired = false;
        boolean isBack = true;
        @NonNull
        String longDescription = "";

        @Nullable
        private YError yError;

        @Nullable
        public YError getError() {
            return yError;
        }
    }

    /**
     * Holds the confirm-screen state: a state code, the address and description, a list of
     * ChooserItem entries, an optional error and a toast message.
     */
    final class ConfirmData implements Parcelable {
        public ConfirmData(int confirmState, @NonNull String email, @NonNull String description, @NonNull List<ChooserItem> items, @Nullable YError yError, @NonNull String toastMessage) {
            this.confirmState = confirmState;
            this.email = email;
            this.description = description;
            // The list field starts empty, so clear followed by addAll copies the caller's items
            // into this instance's own list. Later changes to the passed list do not show up here.
            this.items.clear();
            this.items.addAll(items);
            this.yError = yError;
            this.toastMessage = toastMessage;
        }

        /**
         * Reads in write order. createTypedArrayList replaces the initial empty list, and yError
         * is not read, so it stays null.
         */
        protected ConfirmData(Parcel in) {
            this.confirmState = in.readInt();
            email = in.readString();
            description = in.readString();
            items = in.createTypedArrayList(ChooserItem.CREATOR);
            toastMessage = in.readString();
        }

        public static final Creator<ConfirmData> CREATOR = new Creator<ConfirmData>() {
            @Override
            public ConfirmData createFromParcel(Parcel in) {
                return new ConfirmData(in);
            }

            @Override
            public ConfirmData[] newArray(int size) {
                return new ConfirmData[size];
            }
        };

        /**
         * Keeps the items and toast message, and replaces the state code and error.
         */
        public static ConfirmData mergeWith(@NonNull ConfirmData source, int confirmState, @Nullable YError yError) {
            return new ConfirmData(
                    confirmState,
                    source.email,
                    source.description,
                    source.getItems(),
                    yError,
                    source.getToastMessage());
        }

        /**
         * Also replaces the item list; the constructor copies the given list into the new
         * instance.
         */
        public static ConfirmData mergeWith(@NonNull ConfirmData source, int confirmState, @Nullable YError yError, @NonNull List<ChooserItem> items) {
            return new ConfirmData(
                    confirmState,
                    source.email,
                    source.description,
                    items,
                    yError,
                    source.getToastMessage());
        }

        /**
         * Replaces the items and toast message, and clears the error by passing null.
         */
        public static ConfirmData mergeWith(@NonNull ConfirmData source, int confirmState, @NonNull List<ChooserItem> items, @NonNull String toastMessage) {
            return new ConfirmData(
                    confirmState,
                    source.email,
                    source.description,
                    items,
                    null,
                    toastMessage);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList makes each ChooserItem write itself. The order here must match the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(confirmState);
            dest.writeString(email);
            dest.writeString(description);
            dest.writeTypedList(items);
            dest.writeString(toastMessage);
        }

        public int getState() {
            return confirmState;
        }

        int confirmState;

        @NonNull
        String email = "";

        @NonNull
        String description = "";

        @NonNull
        ArrayList<ChooserItem> items = new ArrayList<>();

        @Nullable
        private YError yError;

        @Nullable
        public YError getError() {
            return yError;
        }

        @NonNull
        private String toastMessage;


        /**
         * Returns this instance's own list, not a copy, so a caller's edits change this object.
         */
        @NonNull
        public List<ChooserItem> getItems() {
            return items;
        }

        @NonNull
        public String getToastMessage() {
            return toastMessage;
        }
    }

    /**
     * Holds the start data for the email flow: user id, current address, confirmation and bonus
     * flags, a screen source code, the texts to show and an analytics status string.
     */
    final class InitData implements Parcelable {
        /**
         * The order must match writeToParcel. emailText is restored as a nested Parcelable, loaded
         * with EmailTexts' class loader.
         */
        protected InitData(Parcel in) {
            userId = in.readString();
            email = in.readString();
            isConfirmed = in.readByte() != 0;
            isBonusAcquired = in.readByte() != 0;
            screenSource = in.readInt();
            emailText = in.readParcelable(EmailTexts.class.getClassLoader());
            initialEmailAnalyticsStatus = in.readString();
        }

        public static final Creator<InitData> CREATOR = new Creator<InitData>() {
            @Override
            public InitData createFromParcel(Parcel in) {
                return new InitData(in);
            }

            @Override
            public InitData[] newArray(int size) {
                return new InitData[size];
            }
        };

        public InitData(
                @NonNull String userId,
                @Nullable String email,
                boolean isConfirmed,
                boolean isBonusAcquired,
                int screenSource,
                @NonNull EmailTexts emailText,
                @NonNull String initialEmailAnalyticsStatus
        ) {
            this.userId = userId;
            this.email = email;
            this.isConfirmed = isConfirmed;
            this.isBonusAcquired = isBonusAcquired;
            this.screenSource = screenSource;
            this.emailText = emailText;
            this.initialEmailAnalyticsStatus = initialEmailAnalyticsStatus;
        }

        @NonNull
        private EmailTexts emailText;

        @NonNull
        public EmailTexts getEmailText() {
            return emailText;
        }

        @NonNull
        private String userId;

        @NonNull
        public String getUserId() {
            return userId;
        }

        @Nullable
        private String email;

        @Nullable
        public String getEmail() {
            return email;
        }

        private boolean isConfirmed;

        public boolean isConfirmed() {
            return isConfirmed;
        }

        private boolean isBonusAcquired;

        public boolean isBonusAcquired() {
            return isBonusAcquired;
        }

        private int screenSource;

        public boolean isValidating() {
            return !isConfirmed && !TextUtils.isEmpty(email);
        }

        public int getScreenSource() {
            return screenSource;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(email);
            dest.writeByte((byte) (isConfirmed ? 1 : 0));
            dest.writeByte((byte) (isBonusAcquired ? 1 : 0));
            dest.writeInt(screenSource);
            // Passes flags on, so the nested EmailTexts writes itself with the same flags.
            dest.writeParcelable(emailText, flags);
            dest.writeString(initialEmailAnalyticsStatus);
        }

        private String initialEmailAnalyticsStatus;

        public String getInitialEmailAnalyticsStatus() {
            return initialEmailAnalyticsStatus;
        }
    }
}
