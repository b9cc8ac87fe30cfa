/*
 * Starts a CreateCredentialRequest.Builder from a credential type, the credential data bundle and
 * the candidate query bundle, in that order, and returns the builder unbuilt.
 */
package credentials;

import android.credentials.CreateCredentialRequest;
import android.os.Bundle;

public final class CreateCredentialRequestBuilderFactory {

    public static CreateCredentialRequest.Builder newBuilder(String type, Bundle credentialData,
                                                             Bundle candidateQueryData) {
        return new CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
    }
}
