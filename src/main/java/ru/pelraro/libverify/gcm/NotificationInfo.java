/*
 * Holds a notification's session id and an Action2 value and prints both in toString; the class is
 * marked Gsonable, and COMPLETED carries the serialized name "completed".
 */
package ru.pelraro.libverify.gcm;

import ru.pelraro.notify.core.utils.Gsonable;
import ru.pelraro.notify.core.utils.json.SerializedName;

public class NotificationInfo implements Gsonable {
    /**
     * Starts as UNKNOWN rather than null when nothing assigns it.
     */
    public Action2 action = Action2.UNKNOWN;
    public String session_id;

    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NotificationInfo{");
        stringBuilder.append(", session_id=\'").append(this.session_id).append('\'');
        stringBuilder.append(", action=").append(this.action);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public enum Action2
    {
        @SerializedName("completed") COMPLETED,
        UNKNOWN
    }
}
