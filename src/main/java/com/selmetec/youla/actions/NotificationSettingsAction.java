/*
 * Parcelable action with code 48 that may carry UserSettings. Without them it still parcels
 * correctly, with a null settings entry.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.models.UserSettings;

public class NotificationSettingsAction extends YAction implements Parcelable {

    public static final Creator<NotificationSettingsAction> CREATOR = new Creator<NotificationSettingsAction>() {
        @Override
        public NotificationSettingsAction createFromParcel(Parcel in) {
            return new NotificationSettingsAction(in);
        }

        @Override
        public NotificationSettingsAction[] newArray(int size) {
            return new NotificationSettingsAction[size];
        }
    };


    private UserSettings userSettings;

    /**
     * Sets only the code, so userSettings stays null and getUserSettings returns null.
     */
    NotificationSettingsAction() {
        super(48);
    }

    NotificationSettingsAction(UserSettings userSettings){
        // Chaining to this() keeps the code in one place, so both constructors pass 48 to YAction.
        this();
        this.userSettings = userSettings;
    }

    protected NotificationSettingsAction(Parcel in) {
        super(in);
        userSettings = in.readParcelable(UserSettings.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userSettings, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }
}
