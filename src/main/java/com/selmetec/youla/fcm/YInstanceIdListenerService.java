package com.selmetec.youla.fcm;

import com.selmetec.youla.utils.FCMUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public final class YInstanceIdListenerService extends FirebaseInstanceIdService {
    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String token = FirebaseInstanceId.getInstance().getToken();
        // The new token is forwarded with this service as the Context, with no emptiness check
        // here, unlike PushTokenUpdater.
        FCMUtils.saveToken(this, token);
    }
}
