/*
 * Turns a list of product ids into an org.json object, without going through Gson.
 */
package com.selmetec.youla.models.dto

import org.json.JSONArray
import org.json.JSONObject

data class UnarchiveRequestParams(
        val productsIds: List<String>
) {
    /**
     * Ids keep their list order under product_ids. An empty list still yields the key, holding an
     * empty array.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()

        productsIds.forEach {
            jsonArray.put(it)
        }
        jsonObject.put("product_ids", jsonArray)
        return jsonObject
    }
}
