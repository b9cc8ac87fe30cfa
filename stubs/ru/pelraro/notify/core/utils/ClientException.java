// Stand-in for the phone-check SDK's notify core (ru.pelraro.notify.core.utils.ClientException): a failure on the client side of a connection.
package ru.pelraro.notify.core.utils;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
