/*
 * Normalizes an equipment-info result after the parent's empty-result handling: where the climate,
 * heatSeat or lightType arrays are present, each is replaced by one value, and the edited JSON is
 * returned as text.
 */
package ru.albenix.amru.net

import org.json.JSONArray
import org.json.JSONObject
import ru.am.kutils.toArray

class EquipmentInfoConversionStrategy : SpecialEmptyResultConversionStrategy("No such equipment") {
    override fun checkErrorOrResult(response: JSONObject): String {
        //{"equipment_info":{"climate":[""],"heatSeat":[""],"lightType":[""]}}
        //{"equipment_info":{"climate":["Климат-контроль 1 зона"],"heatSeat":["3"],"lightType":["Биксеноновые"]}}
        val normalizedResponse = JSONObject(super.checkErrorOrResult(response))
        changeArrayToObject(normalizedResponse, "climate") { it[0] }
        changeArrayToObject(normalizedResponse, "heatSeat") {
            // Picks the largest entry that parses as an integer, e.g. ["1","3"] gives 3, while
            // [""] falls back to the first entry as is.
            it.toArray().mapNotNull { it.toString().toIntOrNull() }.sortedDescending().firstOrNull() ?: it[0]
        }
        changeArrayToObject(normalizedResponse, "lightType") { it[0] }
        return normalizedResponse.toString()
    }

    /**
     * Absent keys are skipped, but an empty array makes it[0] throw a JSONException.
     */
    private fun changeArrayToObject(jsonObject: JSONObject, key: String, ejector: (JSONArray) -> Any) {
        if (jsonObject.has(key)) {
            val array = jsonObject.getJSONArray(key)
            jsonObject.put(key, ejector(array))
        }
    }
}
