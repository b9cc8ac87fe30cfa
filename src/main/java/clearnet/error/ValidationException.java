/*
 * Validation failure carrying a message and the model object it concerns, returned by getModel;
 * kind is VALIDATION.
 */
package clearnet.error;

public class ValidationException extends ClearNetworkException {

    private final Object model;

    public ValidationException(String message, Object model) {
        super(message);
        kind = KIND.VALIDATION;
        this.model = model;
    }

    public Object getModel() {
        return model;
    }
}
