/*
 * Receives either a typed success value or a ClearNetworkException failure.
 */
package clearnet.interfaces

import clearnet.error.ClearNetworkException

interface RequestCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(exception: ClearNetworkException)
}
