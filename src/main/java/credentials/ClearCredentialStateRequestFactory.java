/*
 * Wraps a Bundle in a new ClearCredentialStateRequest by passing it straight to the constructor.
 */
package credentials;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public final class ClearCredentialStateRequestFactory {

    public static ClearCredentialStateRequest create(Bundle data) {
        return new ClearCredentialStateRequest(data);
    }
}
