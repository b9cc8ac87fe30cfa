package com.selmetec.youla.fcm;

import android.text.TextUtils;

import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.requests.SendGCMRequest;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * This is a singleton class used to keep application pushToken(server) in sync with systemToken(google service)
 */
public class PushTokenUpdater {
    /**
     * Set once by init; getInstance returns null until init has run.
     */
    private static PushTokenUpdater instance;
    private YRequestManager requestManager;
    private YRequest pendingRequest;

    private PushTokenUpdater(YRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Later calls keep the first request manager and ignore their argument.
     */
    public static synchronized void init(YRequestManager requestManager) {
        if (instance == null) {
            instance = new PushTokenUpdater(requestManager);
        }
    }

    public static PushTokenUpdater getInstance() {
        return instance;
    }

    /**
     * Update application pushToken(server) with current google pushToken
     *
     * Check existing pushToken(server) with current google pushToken. If no matches, than
     * force rewrite pushToken on the server
     *
     * Send report into crashlitics if pushToken(server) not equals
     * current google pushToken
     *
     * @param serverToken - server personal pushToken
     */
    public synchronized void updateToken(String serverToken) {
        // do not send a new request while the previous one is still running
        if (pendingRequest != null && pendingRequest.isRunning()) {
            return;
        }
        String systemToken = FirebaseInstanceId.getInstance().getToken();
        // Without a current system token there is nothing to compare or send.
        if (TextUtils.isEmpty(systemToken)) {
            return;
        }
        try {
            // Any mismatch, including a null serverToken, takes the catch path and pushes the
            // system token to the server.
            verifyServerToken(systemToken, serverToken);
        } catch (Exception e) {
            Crashlytics.setString("serverToken", serverToken);
            Crashlytics.setString("systemToken", systemToken);
            Crashlytics.logException(e);
            // rewrite existing token on the server to synchronize it with gcm service
            pendingRequest = new SendGCMRequest(systemToken, YRequestManager.getUdid(), requestManager.isAuthorized() ? requestManager.getAuthToken() : null, null, null);
            requestManager.execute(pendingRequest);
        }
    }

    /**
     * Throws whenever the tokens differ; the caller has already ensured systemToken is non-empty.
     */
    private void verifyServerToken(String systemToken, String serverToken) throws Exception {
        if (!systemToken.equals(serverToken)) {
            throw new Exception("Bad server token exception. Require update!");
        }
    }
}
