/*
 * Runs the outer error check, then returns the "result" field as text, or an empty string when it
 * is absent.
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import org.json.JSONObject

open class DefaultConversionStrategy : ConversionStrategy {
    override fun init(parameter: String) {
        super.init(parameter)
    }

    override fun checkErrorOrResult(response: JSONObject): String {
        checkOuterError(response)
        return response.optString("result")
    }
}
