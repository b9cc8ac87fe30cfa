// Stand-in for the OK API SDK's store of the app key, endpoint and session (ru.ok.android.sdk.api.ConfigurationStore).
package ru.ok.android.sdk.api;

public interface ConfigurationStore {
    String getAppKey();

    String getBaseEndpoint();

    SessionInfo getSessionInfo();

    void setSessionInfo(SessionInfo sessionInfo);

    final class SessionInfo {
        private final String sessionKey;
        private final String sessionSecret;

        public SessionInfo(String sessionKey, String sessionSecret) {
            this.sessionKey = sessionKey;
            this.sessionSecret = sessionSecret;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getSessionSecret() {
            return sessionSecret;
        }
    }
}
