/*
 * Checked exception for a conversion failure; both constructors pass message or cause up, then set
 * kind to CONVERSION.
 */
package clearnet.error;

public class ConversionException extends ClearNetworkException {

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
        kind = KIND.CONVERSION;
    }

    public ConversionException(Throwable cause) {
        super(cause);
        kind = KIND.CONVERSION;
    }


}
