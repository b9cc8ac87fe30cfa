/*
 * Wraps an IOException as a failure whose kind is NETWORK.
 */
package clearnet.error;

import java.io.IOException;

public class NetworkException extends ClearNetworkException {

    public NetworkException(IOException cause) {
        super(cause);
        kind = KIND.NETWORK;
    }
}
