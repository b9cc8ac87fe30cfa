// Stand-in for the OK API SDK's store of the API session (ru.ok.android.sdk.api.session.ApiSessionStore).
package ru.ok.android.sdk.api.session;

public interface ApiSessionStore {
    SessionInfo getSessionInfo();

    void setSessionInfo(SessionInfo sessionInfo);

    final class SessionInfo {
        private final String sessionKey;
        private final String sessionSecret;
        private final String apiEndpoint;

        public SessionInfo(String sessionKey, String sessionSecret, String apiEndpoint) {
            this.sessionKey = sessionKey;
            this.sessionSecret = sessionSecret;
            this.apiEndpoint = apiEndpoint;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getSessionSecret() {
            return sessionSecret;
        }

        public String getApiEndpoint() {
            return apiEndpoint;
        }
    }
}
