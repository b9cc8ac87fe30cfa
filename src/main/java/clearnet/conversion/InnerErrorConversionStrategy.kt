/*
 * Fails when the "result" object carries an "error" key, passing the whole result text on to be
 * read as an inner error response; otherwise returns the result text.
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.ConversionStrategy.ConversionStrategyError
import clearnet.model.RpcInnerErrorResponse
import org.json.JSONObject

class InnerErrorConversionStrategy : ConversionStrategy {
    override fun init(parameter: String) {
        super.init(parameter)
    }

    override fun checkErrorOrResult(response: JSONObject): String {
        checkOuterError(response)

        // getJSONObject throws if "result" is missing or is not an object.
        if (response.getJSONObject("result").has("error")) {
            throw ConversionStrategyError(
                response.optString("result"),
                RpcInnerErrorResponse::class.java
            )
        }
        return response.optString("result")
    }
}
