// Stand-in for the OK API SDK's source of the user's token (ru.ok.android.sdk.api.TokenProvider).
package ru.ok.android.sdk.api;

import java.io.IOException;

public interface TokenProvider {
    String getToken() throws IOException;
}
