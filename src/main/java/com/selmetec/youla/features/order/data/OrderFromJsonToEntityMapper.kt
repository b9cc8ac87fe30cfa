/*
 * Converts a JSON array of orders into OrderEntity objects with Gson, for use as an RxJava map
 * function. Each element is turned back into a string and parsed in array order, and an empty
 * array yields an empty list.
 */
package com.selmetec.youla.features.order.data

import com.selmetec.youla.data.model.order.OrderEntity
import com.google.gson.Gson
import io.reactivex.functions.Function
import org.json.JSONArray
import org.json.JSONException
import javax.inject.Inject

class OrderFromJsonToEntityMapper @Inject constructor(private val gson: Gson)
    : Function<JSONArray, List<OrderEntity>> {
    @Throws(JSONException::class)
    override fun apply(ordersJson: JSONArray) : List<OrderEntity> {
        return mutableListOf<OrderEntity>().apply {
            for (i in 0.until(ordersJson.length())) {
                val order = gson.fromJson(ordersJson.get(i).toString(), OrderEntity::class.java)
                add(order)
            }
        }
    }
}
