/*
 * Converts body text to an object of the given Type, following a ConversionStrategy.
 */
package clearnet.interfaces

import clearnet.error.ClearNetworkException

import java.lang.reflect.Type

interface ISmartConverter {
    @Throws(ClearNetworkException::class)
    fun convert(body: String, type: Type, strategy: ConversionStrategy): Any
}
