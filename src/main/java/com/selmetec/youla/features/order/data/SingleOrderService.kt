package com.selmetec.youla.features.order.data

import android.content.ContentResolver
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.data.model.ext.save
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun mapAndSave(orderObj: JSONObject, localType : String, gson: Gson, contentResolver: ContentResolver): OrderEntity {
    val order: OrderEntity = gson.fromJson(orderObj.toString(), OrderEntity::class.java)
    //save product
    order.product?.apply {
        // This nested object belongs to orderObj, so adding the seller as owner also changes
        // orderObj.
        val productJsonObject = orderObj.getJSONObject("product").apply {
            put("owner", orderObj.getJSONObject("seller"))
        }
        save(contentResolver, productJsonObject.toString(), order.id)
    }
    // Throws if the order has no chat.
    val chatEntity = gson.fromJson(orderObj.getString("chat"), ChatEntity::class.java)
    order.chatEntity = chatEntity
    order.chatId = chatEntity.id
    with(OrderDao) {
        // getCv gets -1 rather than a list index. save writes localType into the row itself.
        order.save(contentResolver, order.getCv(-1), localType)
    }
    order.local_type = localType
    return order
}
