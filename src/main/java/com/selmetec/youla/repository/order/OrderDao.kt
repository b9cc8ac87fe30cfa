/*
 * Stores one page of orders from a JSON array through the content resolver under a "sell" or "buy"
 * type, saving each order's product alongside it. On the first page it then deletes stored orders
 * of that type whose ids are missing from the page, and on every page it notifies observers of the
 * type URI.
 */
package com.selmetec.youla.repository.order

import android.content.ContentResolver

import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Order
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.order.GetOrdersRequest
import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONArray

class OrderDao @Inject constructor(
        private val cr: ContentResolver,
        private val gson: Gson
) {

    private val FIRST_PAGE = 0

    fun saveOrders(ordersJson: JSONArray, request: GetOrdersRequest) {
        val sell_type = if (request.isSeller) "sell" else "buy"
        val uri = Order.URI.TYPE_URI(sell_type)
        val selection = Selection()
        // With an empty array the loop never runs, so no id list is opened and the selection holds
        // only the local_type condition.
        for (i in 0 until ordersJson.length()) {
            // The id list is opened at the first element and closed at the last, so a one-order
            // page does both on i == 0.
            if (i == 0) selection.initInCondition(OPERATOR.NOT_IN, "id")
            val innerJson = ordersJson.getJSONObject(i)
            val order = gson.fromJson(innerJson.toString(), OrderEntity::class.java)
            order.useBatchUri(true)
            val product = order.product
            // Absolute position across pages, e.g. pageLimit 20, page 2, i 3 gives 43.
            val position = request.pageLimit * request.page + i
            product.save(cr, position, innerJson.getJSONObject("product").toString(), order.id)
            selection.addInCondition(order.id)
            order.local_type = sell_type
            val chat = innerJson.optJSONObject("chat")
            if (chat != null) order.chatId = chat.getString("id")
            order.save(cr, position, sell_type)
            if (i == ordersJson.length() - 1) selection.closeInCondition()
        }
        selection.addCondition("local_type", OPERATOR.EQUAL, sell_type)
        // On the first page, drop stored orders of this type that the server no longer returns
        if (request.page == FIRST_PAGE)
            cr.delete(YContentProvider.buildUri(Order.URI.ORDER_BATCH), selection.selection(), selection.selectionArgs())
        cr.notifyChange(YContentProvider.buildUri(uri), null)
    }
}
