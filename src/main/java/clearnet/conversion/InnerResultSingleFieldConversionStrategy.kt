/*
 * Returns one field, named by init, from the "data" object of a successful inner result; "data"
 * must be an object, or getJSONObject throws.
 */
package clearnet.conversion

import org.json.JSONObject

class InnerResultSingleFieldConversionStrategy : InnerResultConversionStrategy() {

    private lateinit var fieldName: String

    override fun checkErrorOrResult(response: JSONObject): String {
        val innerResult = super.getInnerResult(response)
        val jsonObject = innerResult.getJSONObject("data")
        return jsonObject.optString(fieldName)
    }

    override fun init(parameter: String) {
        fieldName = parameter
    }
}
