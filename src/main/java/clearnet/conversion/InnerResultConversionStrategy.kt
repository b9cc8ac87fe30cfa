/*
 * Unwraps responses whose "result" object holds a "success" flag: getInnerResult runs the outer
 * error check and the flag check, and checkErrorOrResult returns the "data" field as text.
 * Subclasses reuse getInnerResult to pick other parts.
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.ConversionStrategy.ConversionStrategyError
import clearnet.model.RpcInnerError
import org.json.JSONObject

open class InnerResultConversionStrategy : ConversionStrategy {

    override fun init(parameter: String) {
        super.init(parameter)
    }

    override fun checkErrorOrResult(response: JSONObject): String {
        return getInnerResult(response).optString("data")
    }

    protected fun getInnerResult(response: JSONObject): JSONObject {
        checkOuterError(response = response)

        val jsonObject = response.getJSONObject("result")

        // A missing flag counts as false, so the "errors" text, or an empty string when absent, is
        // thrown.
        if (!jsonObject.optBoolean("success")) throw ConversionStrategyError(
            jsonObject.optString("errors"),
            Array<RpcInnerError>::class.java
        )
        return jsonObject
    }
}
