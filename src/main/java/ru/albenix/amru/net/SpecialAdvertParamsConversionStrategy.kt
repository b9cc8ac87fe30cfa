/*
 * Reworks the default strategy's result as a JSON object, replacing an empty props array with an
 * empty object.
 */
package ru.albenix.amru.net

import clearnet.conversion.DefaultConversionStrategy
import org.json.JSONObject

/**
 * Конвертация параметров объявлений: пустой массив props заменяется пустым объектом.
 */
class SpecialAdvertParamsConversionStrategy : DefaultConversionStrategy() {
    override fun checkErrorOrResult(response: JSONObject): String {
        val result = super.checkErrorOrResult(response)
        val json = JSONObject(result)
        val props = json.optJSONArray("props")
        // Non-empty arrays, and props values that are not arrays, pass through unchanged.
        if (props != null && props.length() == 0) {
            json.put("props", JSONObject())
        }
        return json.toString()
    }
}
