/*
 * Treats a response as successful only when a boolean at a dotted field path is true, returning an
 * empty JSON object instead of data.
 */
package clearnet.conversion

import clearnet.interfaces.ConversionStrategy
import clearnet.interfaces.ConversionStrategy.ConversionStrategyError
import org.json.JSONObject

class BooleanFieldConversionStrategy: ConversionStrategy {
    private var fieldPath = "result"

    override fun checkErrorOrResult(response: JSONObject): String {
        checkOuterError(response)

        if(!goDeeper(response)) throw ConversionStrategyError("Result is false",String::class.java)

        return "{}"
    }

    private fun goDeeper(response: JSONObject): Boolean {
        val pathSplit = fieldPath.split('.')
        // For "a.b.flag" the pair is ([a, b], flag); for the default "result" no objects are
        // entered and the top-level boolean is read.
        val path =
            pathSplit.dropLast(1) to pathSplit.last()

        var innerJson = response
        for (jsonField in path.first) {
            innerJson = innerJson.getJSONObject(jsonField)
        }

        return innerJson.getBoolean(path.second)
    }

    override fun init(parameter: String) {
        fieldPath = parameter
    }
}
