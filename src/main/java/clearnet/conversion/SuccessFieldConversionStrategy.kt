/*
 * Checks the top-level error and the "success" flag inside "result", then returns that flag's
 * text, which after the check reads "true".
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import clearnet.model.RpcInnerError
import org.json.JSONObject

class SuccessFieldConversionStrategy: ConversionStrategy {

    companion object {
        const val SUCCESS_FIELD = "success"
    }

    override fun init(parameter: String) {
        super.init(parameter)
    }

    override fun checkErrorOrResult(response: JSONObject): String {
        return getInnerResult(response).optString(SUCCESS_FIELD)
    }

    protected fun getInnerResult(response: JSONObject): JSONObject {
        checkOuterError(response = response)

        val jsonObject = response.getJSONObject("result")

        // A missing "success" key counts as false, so the "errors" value is thrown as an array of
        // inner errors, or an empty string if absent.
        if (!jsonObject.optBoolean(SUCCESS_FIELD)) throw ConversionStrategy.ConversionStrategyError(
            jsonObject.optString("errors"),
            Array<RpcInnerError>::class.java
        )
        return jsonObject
    }
}
