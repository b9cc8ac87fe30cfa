/*
 * Checks outer errors, then fails when the "result" object has an "errors" key, passing only that
 * value on to be read as an array of inner errors; otherwise returns the result text.
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.ConversionStrategy.ConversionStrategyError
import clearnet.model.RpcInnerError
import org.json.JSONObject

class InnerErrorsConversionStrategy : ConversionStrategy {
    override fun init(parameter: String) {
        super.init(parameter)
    }

    override fun checkErrorOrResult(response: JSONObject): String {
        checkOuterError(response)

        val jsonObject = response.getJSONObject("result")
        if (jsonObject.has("errors")) {
            throw ConversionStrategyError(
                jsonObject.optString("errors"),
                Array<RpcInnerError>::class.java
            )
        }
        return response.optString("result")
    }
}
