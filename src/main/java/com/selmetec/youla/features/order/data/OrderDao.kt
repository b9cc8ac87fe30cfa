/*
 * Writes a page of orders from a server JSON array into the content provider, then removes rows of
 * the same buy or sell type that the page no longer lists. saveOrders walks the array and saves
 * each order's product first. It then uses the companion save to write the seller, buyer, chat and
 * order row. Meanwhile it builds a selection that excludes every saved id. mapAndSave in
 * SingleOrderService also uses the companion extensions to store a single order.
 */
package com.selmetec.youla.features.order.data

import android.content.ContentResolver
import android.content.ContentValues
import com.selmetec.youla.base.database.api.model.Order
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.data.model.ext.uri
import com.selmetec.youla.data.model.ext.save
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class OrderDao @Inject constructor(private val contentResolver : ContentResolver, private val gson: Gson) {
    /**
     * Stale rows are deleted only when the requested page equals this value; it starts at 0 and
     * saveOrders never changes it.
     */
    private var lastPage : Int = 0
    fun saveOrders(ordersJson: JSONArray, request: GetOrdersRequest)= with(contentResolver){
        val localType = if(request.isSeller) "sell" else "buy"
        val uri = Order.URI.TYPE_URI(localType)
        var selection = Selection()
        // The NOT IN list on id is opened at the first element and closed after the last, so an
        // empty array adds no id condition and the selection keeps only the local_type check.
        for(i in 0.until(ordersJson.length())){
            if(i == 0){
                selection.initInCondition(OPERATOR.NOT_IN, "id")
            }
            val orderJson = ordersJson.getJSONObject(i)
            val order : OrderEntity = gson.fromJson(orderJson.toString(), OrderEntity::class.java)
                .apply {
                    useBatchUri(true)
                    // The product JSON is stored with the order id; a null product throws here.
                    product!!.save(contentResolver, orderJson.getJSONObject("product").toString(), id)
                    selection.addInCondition(id)
                    this.local_type = localType
                    orderJson.optJSONObject("chat")?.let {
                        this.chatId = it.getString("id")
                    }
                }
            // Passes page*pageLimit+i to getCv, so page 2, pageLimit 20 and index 3 give 43, and
            // the value keeps counting across pages.
            order.save(contentResolver, order.getCv(request.page*request.pageLimit + i), localType)
            if(i == ordersJson.length() - 1) selection.closeInCondition()
        }
        selection.addCondition("local_type", OPERATOR.EQUAL, localType)
        // Deletes rows of this local_type whose id was not in the response, then notifies the type
        // URI.
        if(request.page == lastPage){
            delete(Order.URI.ORDER_BATCH.buildContentUri(), selection.selection(), selection.selectionArgs())
        }
        notifyChange(uri.buildContentUri(), null)
    }

    companion object {
        /**
         * Builds its own MessengerDao with a fresh Gson each time a chat is present.
         */
        private fun OrderEntity.saveChatIfPresent(contentResolver: ContentResolver) = chatEntity?.let {
            MessengerDao(contentResolver, Gson()).saveChat(chatEntity as ChatEntity)
        }

        /**
         * Needs exactly one extra argument, the local type, and writes the seller, buyer and chat
         * rows before the order row; a null cv skips the local_type put but is still passed to
         * insert.
         */
        fun OrderEntity.save(resolver: ContentResolver, cv: ContentValues?, vararg args : String) {
            require( args.size == 1) { "OrderEntity no local type argument " }
            cv?.put("local_type", args[0])
            seller?.save(resolver)
            buyer?.save(resolver)
            saveChatIfPresent(resolver)
            resolver.insert(uri, cv)
        }

        fun OrderEntity.saveWithExcludeValues(resolver: ContentResolver, obj : JSONObject, vararg args : String) : String? {
            require( args.size == 1) { "OrderEntity no local type argument " }
            val cv = getCv(0)
            // remove values that obj does not contain
            val keys = HashSet<String>()
            // Keys are copied first because cv.keySet() is backed by cv, and removing entries
            // while iterating over it would throw.
            keys.addAll(cv.keySet())
            keys.forEach {
                if(!obj.has(it))  cv.remove(it)
            }
            cv.put("local_type", args[0])
            // Inserts only when obj carried an id; the entity id is returned either way, even if
            // nothing was written.
            if(cv.containsKey("id")) {
                seller?.save(resolver)
                buyer?.save(resolver)
                saveChatIfPresent(resolver)
                resolver.insert(uri, cv)
            }
            return id
        }
    }
}
