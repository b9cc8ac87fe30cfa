/*
 * Shared first check for the strategies: any top-level "error" key aborts conversion, passing its
 * text on to be read as an error response.
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import clearnet.model.RpcErrorResponse
import org.json.JSONObject

fun ConversionStrategy.checkOuterError(response: JSONObject) {
    if (response.has("error")) {
        throw ConversionStrategy.ConversionStrategyError(
            response.optString("error"),
            RpcErrorResponse::class.java
        )
    }
}
