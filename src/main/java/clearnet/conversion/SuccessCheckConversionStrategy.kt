/*
 * Returns the whole inner result object as JSON text once the success check passes.
 */
package clearnet.conversion

import org.json.JSONObject

class SuccessCheckConversionStrategy : InnerResultConversionStrategy() {
    override fun checkErrorOrResult(response: JSONObject): String {
        return super.getInnerResult(response).toString()
    }
}
