/*
 * Obtains and deletes the Firebase instance-ID push token used for FCM delivery.
 */
package ru.pelraro.verify.core.gcm;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class IdProvider {
    public static String getId(@NonNull Context context, @NonNull final String fcmSenderId) throws IdException {
        try {
            final FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            // The token is scoped to the given sender with the "FCM" scope; an IOException is
            // rewrapped as IdException.
            return instanceId.getToken(fcmSenderId, "FCM");
        } catch (IOException e) {
            throw new IdException(e);
        }
    }

    /**
     * Unlike getId, I/O failures here propagate as a raw IOException.
     */
    public static void deleteId(@NonNull Context context) throws IOException {
        final FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        instanceId.deleteInstanceId();
    }
}
