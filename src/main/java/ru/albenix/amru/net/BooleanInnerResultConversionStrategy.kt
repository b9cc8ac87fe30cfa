/*
 * Reduces a response to success or failure: an error with a serialized error is rethrown
 * unchanged, and any other error becomes "Result is false".
 */
package ru.albenix.amru.net

import clearnet.conversion.InnerResultConversionStrategy
import clearnet.interfaces.ConversionStrategy
import org.json.JSONObject

class BooleanInnerResultConversionStrategy: InnerResultConversionStrategy() {

    override fun checkErrorOrResult(response: JSONObject): String {
        try {
            getInnerResult(response)
            // The inner result's content is discarded, so callers only ever receive the empty
            // object on success.
            return "{}"
        } catch (e: ConversionStrategy.ConversionStrategyError) {
            // error without serialized error means actual result is false
            if (e.serializedError == null)
                throw ConversionStrategy.ConversionStrategyError("Result is false", String::class.java)
            throw e
        }
    }

}
