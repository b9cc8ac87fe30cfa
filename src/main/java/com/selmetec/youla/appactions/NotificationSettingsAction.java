/*
 * Carries an optional NotificationSettingsFlag with an action of id 48. The flag is written as a
 * Parcelable after YAction's fields and read back with that class's loader, so both sides must
 * keep this order.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.notification_settings.data.NotificationSettingsFlag;

public class NotificationSettingsAction extends YAction {

    /**
     * Stays null when the no-argument constructor is used; writeParcelable then writes a null
     * marker, and reading it back restores null.
     */
    private NotificationSettingsFlag notificationSettingsFlag;

    public static final Parcelable.Creator<NotificationSettingsAction> CREATOR = new Parcelable.Creator<NotificationSettingsAction>() {
        @Override
        public NotificationSettingsAction createFromParcel(Parcel in) {
            return new NotificationSettingsAction(in);
        }

        @Override
        public NotificationSettingsAction[] newArray(int size) {
            return new NotificationSettingsAction[size];
        }
    };

    public NotificationSettingsFlag getNotificationSettingsFlag() {
        return notificationSettingsFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(notificationSettingsFlag, flags);
    }

    public NotificationSettingsAction() {
        super(48);
    }

    public NotificationSettingsAction(NotificationSettingsFlag notificationSettingsFlag) {
        // Delegates to the no-argument constructor so the action id is set in one place before the
        // flag is stored.
        this();
        this.notificationSettingsFlag = notificationSettingsFlag;
    }

    private NotificationSettingsAction(Parcel in) {
        super(in);
        notificationSettingsFlag = in.readParcelable(NotificationSettingsFlag.class.getClassLoader());
    }
}
