/*
 * Starts a GetCredentialRequest.Builder from one Bundle and returns the builder, not a built
 * request.
 */
package credentials;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public final class GetCredentialRequestBuilderFactory {

    public static GetCredentialRequest.Builder newBuilder(Bundle data) {
        return new GetCredentialRequest.Builder(data);
    }
}
