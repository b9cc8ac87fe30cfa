/*
 * Declares the shared vocabulary of the email flow: int constant groups for confirm states, routes
 * and edit states, and the parcelable states EditData, ConfirmData and RouteData. It also declares
 * the validation and repository interfaces. The mergeWith methods build a new EditData or
 * ConfirmData from an old one plus the changed fields instead of modifying the old object, so a
 * stream can emit a fresh object per state. Each Parcelable writes its fields in one fixed order,
 * and its private Parcel constructor must read them in that same order.
 */
package com.selmetec.youla.features.settings.email.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.features.settings.email.data.EmailDTOResponse;
import com.selmetec.youla.utils.YError;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public interface EmailUserContract {

    /**
     * Plain annotation types that hold int constants. Marking an int with one documents intent but
     * does not restrict its values. The groups use separate ranges (ConfirmState 205 to 210, Route
     * 100 to 106, EditState 0 to 8), so no value in one group equals a value in another.
     */
    @interface ConfirmState {
        int EMAIL_CONFIRMATION_CHOOSER = 206;
        int EMAIL_CONFIRMATION = 205;
        int EMAIL_LOADING_AGAIN = 207;
        int EMAIL_LOADING_ERROR = 208;
        int EMAIL_CONFIRMATION_TOAST_MESSAGE = 210;
        int EMAIL_CONFIRMATION_SINGLE = 209;
    }

    @interface Route {
        int EMPTY = 100;
        int BACK_EDIT = 101;
        int EDIT_EMAIL = 102;
        int CONFIRM_EMAIL = 103;
        int BACK_CONFIRM = 104;
        int EXIT_WITH_UPDATE = 105;
        int EXIT_WITHOUT_UPDATE = 106;
    }

    /**
     * Source retention only, so this annotation does not survive into class files or runtime;
     * Route and ConfirmState keep the default class retention.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EditState {
        int EMAIL_EDIT_EMPTY = 2;
        int EMAIL_EDIT = 0;
        int EMAIL_CONFIRMED = 3;
        int EMAIL_NOT_VERIFIED = 4;
        int EMAIL_VALIDATION_ERROR = 1;
        int LOADING_EDIT = 7;
        int ERROR = 8;
    }

    /**
     * Only editState is final; the other fields are set once in a constructor and read directly by
     * same-package code such as EmailEditFragment.
     */
    final class EditData implements Parcelable {
        private final int editState;
        @NonNull
        String title = "";
        @NonNull
        String subtitle = "";
        @Nullable
        private String enteredEmail = "";
        boolean isSubmitEnabled = false;
        @NonNull
        String description = "";
        boolean showBackIcon = true;
        @Nullable
        private YError error;

        /**
         * Replaces state and entered text and puts the email argument into subtitle, which the
         * fragment shows as the label above the field; the error is cleared.
         */
        public static EditData mergeWith(@NonNull EditData oldData, int editState, @Nullable String text, @NonNull String email) {
            return new EditData(editState, oldData.title, email, text, oldData.isSubmitEnabled, oldData.description, oldData.showBackIcon, null);
        }

        /**
         * Replaces state and entered text, keeps subtitle, and clears the error.
         */
        public static EditData mergeWith(@NonNull EditData oldData, int editState, @Nullable String text) {
            return new EditData(editState, oldData.title, oldData.subtitle, text, oldData.isSubmitEnabled, oldData.description, oldData.showBackIcon, null);
        }

        /**
         * Replaces only the entered text; state and error carry over, so rendering the result
         * shows the previous state and error again.
         */
        public static EditData mergeWith(@NonNull EditData oldData, @Nullable String text) {
            return new EditData(oldData.editState, oldData.title, oldData.subtitle, text, oldData.isSubmitEnabled, oldData.description, oldData.showBackIcon, oldData.error);
        }

        /**
         * Sets state, text and error together while keeping title, subtitle, description and both
         * flags.
         */
        public static EditData mergeWithStateEmailError(@NonNull EditData oldData, int editState, @Nullable String text, @Nullable YError error) {
            return new EditData(editState, oldData.title, oldData.subtitle, text, oldData.isSubmitEnabled, oldData.description, oldData.showBackIcon, error);
        }

        public int getEditState() {
            return editState;
        }

        @Nullable
        public String getEnteredEmail() {
            return enteredEmail;
        }

        @Nullable
        public YError getError() {
            return error;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is editState, title, subtitle, enteredEmail, isSubmitEnabled,
            // showBackIcon, description. Each boolean goes out as one byte, 1 for true and 0 for
            // false. The error is not written.
            dest.writeInt(this.editState);
            dest.writeString(this.title);
            dest.writeString(this.subtitle);
            dest.writeString(this.enteredEmail);
            dest.writeByte(this.isSubmitEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showBackIcon ? (byte) 1 : (byte) 0);
            dest.writeString(this.description);
        }

        public EditData(int editState, @NonNull String title, @NonNull String subtitle, @Nullable String enteredEmail, boolean isSubmitEnabled, @NonNull String description, boolean showBackIcon, @Nullable YError error) {
            this.editState = editState;
            this.title = title;
            this.subtitle = subtitle;
            this.enteredEmail = enteredEmail;
            this.isSubmitEnabled = isSubmitEnabled;
            this.description = description;
            this.showBackIcon = showBackIcon;
            this.error = error;
        }

        /**
         * Reads in writeToParcel order, which differs from the constructor's argument order
         * because description comes last here. Any nonzero byte reads as true, and error stays
         * null.
         */
        private EditData(Parcel in) {
            this.editState = in.readInt();
            this.title = in.readString();
            this.subtitle = in.readString();
            this.enteredEmail = in.readString();
            this.isSubmitEnabled = in.readByte() != 0;
            this.showBackIcon = in.readByte() != 0;
            this.description = in.readString();
        }

        /**
         * Required by Parcelable so Android can rebuild EditData and arrays of it from a Parcel.
         */
        public static final Creator<EditData> CREATOR = new Creator<EditData>() {
            @Override
            public EditData createFromParcel(Parcel source) {
                return new EditData(source);
            }

            @Override
            public EditData[] newArray(int size) {
                return new EditData[size];
            }
        };
    }

    final class ConfirmData implements Parcelable {
        @NonNull String title = "";
        @NonNull String description = "";
        @ConfirmState int state;
        @NonNull ArrayList<ChooserItem> items = new ArrayList<>();
        @Nullable
        private YError error;
        @NonNull
        private final String toastMessage;

        /**
         * Copies items into the object's own list, so later changes to the caller's list do not
         * show up here.
         */
        public ConfirmData(@ConfirmState int state, @NonNull String title, @NonNull String description,
                    @NonNull List<ChooserItem> items,
                    @Nullable YError error, @NonNull String toastMessage) {
            this.state = state;
            this.title = title;
            this.description = description;
            this.items.clear();
            this.items.addAll(items);
            this.error = error;
            this.toastMessage = toastMessage;
        }

        /**
         * Takes a new state, error and item list, and keeps title, description and the previous
         * toast message.
         */
        public static ConfirmData mergeWith(@NonNull ConfirmData oldData,
                                            @ConfirmState int state,
                                            @Nullable YError error,
                                            @NonNull List<ChooserItem> involvedItems){
            return new ConfirmData(state, oldData.title, oldData.description, involvedItems, error, oldData.getToastMessage());
        }

        /**
         * Sets a new toast message together with a new state and items, and clears the error.
         */
        public static ConfirmData mergeWith(@NonNull ConfirmData oldData,
                                            @ConfirmState int state,
                                            @NonNull List<ChooserItem> involvedItems,
                                            @NonNull String message){
            return new ConfirmData(state, oldData.title, oldData.description, involvedItems, null, message);
        }

        /**
         * Keeps the old items and toast and changes only state and error. The constructor copies
         * the old list, so the two instances do not share it.
         */
        public static ConfirmData mergeWith(@NonNull ConfirmData oldData,
                                            @ConfirmState int state,
                                            @Nullable YError error
                                            ){
            return new ConfirmData(state, oldData.title,
                    oldData.description, oldData.getItems(), error, oldData.getToastMessage());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Items are written with writeTypedList and read back with createTypedArrayList and
            // ChooserItem.CREATOR. The error is not written, so a read instance has a null error.
            parcel.writeInt(state);
            parcel.writeString(title);
            parcel.writeString(description);
            parcel.writeTypedList(items);
            parcel.writeString(toastMessage);
        }

        private ConfirmData(Parcel in){
            state = in.readInt();
            title = in.readString();
            description = in.readString();
            items = in.createTypedArrayList(ChooserItem.CREATOR);
            toastMessage = in.readString();
        }

        public static final Creator<ConfirmData> CREATOR = new Creator<ConfirmData>() {
            @Override
            public ConfirmData createFromParcel(Parcel parcel) {
                return new ConfirmData(parcel);
            }

            @Override
            public ConfirmData[] newArray(int i) {
                return new ConfirmData[i];
            }
        };

        @Nullable
        public YError getError() {
            return error;
        }

        /**
         * Returns the internal list itself, so a caller that modifies it changes this object's
         * items.
         */
        @NonNull
        public List<ChooserItem> getItems() {
            return this.items;
        }

        @EmailUserContract.ConfirmState
        public int getState() {
            return this.state;
        }

        @NonNull
        public String getToastMessage() {
            return toastMessage;
        }
    }

    /**
     * Every method takes a nullable email, so implementations must cope with null input.
     */
    interface EmailValidationStrategy {
        boolean isEmpty(@Nullable String email);
        boolean isValid(@Nullable String email);
        @Nullable
        YError getError(@Nullable String email);
    }

    /**
     * Carries a single Route value and parcels as one int.
     */
    final class RouteData implements Parcelable {
        @Route
        private final int route;

        @Route
        int getRoute() {
            return route;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.route);
        }

        public RouteData(@Route int route) {
            this.route = route;
        }

        private RouteData(Parcel in) {
            this.route = in.readInt();
        }

        public static final Creator<RouteData> CREATOR = new Creator<RouteData>() {
            @Override
            public RouteData createFromParcel(Parcel source) {
                return new RouteData(source);
            }

            @Override
            public RouteData[] newArray(int size) {
                return new RouteData[size];
            }
        };
    }

    /**
     * Returns a Single that emits one EmailDTOResponse or an error for the given email and from
     * value.
     */
    interface Repository {
        Single<EmailDTOResponse> getSubmitMail(@NonNull String email, @NonNull String from);
    }
}
