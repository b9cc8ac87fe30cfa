package com.selmetec.youla.services

import android.content.ContentResolver

import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.models.entity.OrderEntity
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * Throws JSONException when "chat" is missing, or when a product is present but "product" or
 * "seller" is missing.
 */
@Throws(JSONException::class)
fun mapAndSave(
    orderObj: JSONObject,
    localType: String,
    gson: Gson,
    contentResolver: ContentResolver
): OrderEntity {
    val order: OrderEntity = gson.fromJson(orderObj.toString(), OrderEntity::class.java)
    order.product?.let {
        val productObj = orderObj.getJSONObject("product")
        // The saved product JSON carries the order's "seller" object under "owner".
        productObj.put("owner", orderObj.getJSONObject("seller"))
        it.save(contentResolver, 0, productObj.toString(), order.id)
    }
    // getString yields the chat JSON text, which Gson parses.
    val chat = gson.fromJson(orderObj.getString("chat"), ChatEntity::class.java)
    order.chatEntity = chat
    order.chatId = chat.id
    order.save(contentResolver, -1, localType)
    order.local_type = localType
    return order
}
