/*
 * Returns the field named by init from the "result" object as text, after the outer error check;
 * calling before init throws on the unset name.
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import org.json.JSONObject

open class DefaultSingleFieldConversionStrategy : ConversionStrategy {
    private lateinit var fieldName: String
    override fun checkErrorOrResult(response: JSONObject): String {
        checkOuterError(response)
        val jsonObject = response.getJSONObject("result")
        return jsonObject.optString(fieldName)
    }

    override fun init(parameter: String) {
        fieldName = parameter
    }
}
