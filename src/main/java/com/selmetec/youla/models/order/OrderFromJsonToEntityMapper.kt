/*
 * Turns a JSON array of orders into a list of OrderEntity objects with one Gson parse per element,
 * as an RxJava Function usable in a map step.
 */
package com.selmetec.youla.models.order

import com.selmetec.youla.models.entity.OrderEntity
import com.google.gson.Gson
import io.reactivex.functions.Function
import javax.inject.Inject
import org.json.JSONArray

/**
 * Class for mapping raw Json into OrderEntity model
 */
class OrderFromJsonToEntityMapper @Inject constructor(private val gson: Gson) : Function<JSONArray, List<OrderEntity>> {

    override fun apply(ordersJson: JSONArray): List<OrderEntity> {
        val list = mutableListOf<OrderEntity>()
        for (i in 0 until ordersJson.length()) {
            // Each element is turned back into text and parsed on its own, keeping array order; a
            // malformed element makes Gson throw and the whole list fails.
            list.add(gson.fromJson(ordersJson.get(i).toString(), OrderEntity::class.java))
        }
        return list
    }
}
