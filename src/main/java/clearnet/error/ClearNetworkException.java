package clearnet.error;

/**
 * Checked base class for network errors. Subclasses differ by the KIND they assign.
 */
abstract public class ClearNetworkException extends Exception {
    public enum KIND {
        // Сетевая ошибка
        NETWORK,
        // Невалидные данные
        VALIDATION,
        //Ошибка парсинга
        CONVERSION,
        // ошибка в поле error в ответе
        RESPONSE_ERROR,
        // Ошибка HTTP-кода ответа
        HTTP_CODE,
        // Запрошено прерывание цепочки вызовов
        INTERRUPT_FLOW_REQUESTED,
        // Неизвестная внешняя ошибка
        UNKNOWN_EXTERNAL_ERROR
    }

    /**
     * Stays null unless a subclass constructor assigns it, so getKind can return null.
     */
    protected KIND kind;

    public ClearNetworkException() {
    }

    public ClearNetworkException(String message) {
        super(message);
    }

    public ClearNetworkException(Throwable cause) {
        super(cause);
    }

    public ClearNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public KIND getKind() {
        return kind;
    }
}
