// Stand-in for the OK API SDK's source of the token and its endpoint (ru.ok.android.sdk.api.token.ApiTokenInfoProvider).
package ru.ok.android.sdk.api.token;

public interface ApiTokenInfoProvider {
    Info getTokenInfo();

    final class Info {
        private final String token;
        private final String endpoint;

        public Info(String token, String endpoint) {
            this.token = token;
            this.endpoint = endpoint;
        }

        public String getToken() {
            return token;
        }

        public String getEndpoint() {
            return endpoint;
        }
    }
}
