/*
 * Wraps an unrecognized outside failure, marked as an unknown external error.
 */
package clearnet.error

class UnknownExternalException(message: String?) : ClearNetworkException(message) {
    init {
        kind = KIND.UNKNOWN_EXTERNAL_ERROR
    }
}
