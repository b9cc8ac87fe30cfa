/*
 * Starts a CredentialOption.Builder from a type, a data bundle and a candidate bundle, returning
 * the builder rather than a built option.
 */
package credentials;

import android.credentials.CredentialOption;
import android.os.Bundle;

public final class CredentialOptionBuilderFactory {

    public static CredentialOption.Builder newBuilder(String type, Bundle data,
                                                      Bundle candidateData) {
        return new CredentialOption.Builder(type, data, candidateData);
    }
}
