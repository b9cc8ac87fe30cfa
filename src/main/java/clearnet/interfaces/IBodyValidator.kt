/*
 * Checks any body object and reports rejection by throwing ValidationException instead of
 * returning a result.
 */
package clearnet.interfaces

import clearnet.error.ValidationException

interface IBodyValidator {
    @Throws(ValidationException::class)
    fun validate(body: Any)
}
