/*
 * Carries a parsed error object in the final error field; kind is RESPONSE_ERROR and no message is
 * set.
 */
package clearnet.error;

public class ResponseErrorException extends ClearNetworkException {

    /**
     * Модель распаршенной ошибки.
     */
    final
    public Object error;

    public ResponseErrorException(Object error) {
        kind = KIND.RESPONSE_ERROR;
        this.error = error;
    }
}
