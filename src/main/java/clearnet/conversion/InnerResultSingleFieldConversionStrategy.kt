package clearnet.conversion

import org.json.JSONObject

class InnerResultSingleFieldConversionStrategy : InnerResultConversionStrategy() {

    private lateinit var fieldName: String

    override fun checkErrorOrResult(response: JSONObject): String {
        val innerReuslt = super.getInnerResult(response)
        // Here "data" must be an object, or JSONException is thrown. fieldName comes from init.
        val jsonObject = innerReuslt.getJSONObject("data")
        return jsonObject.optString(fieldName)
    }

    override fun init(parameter: String) {
        fieldName = parameter
    }
}
