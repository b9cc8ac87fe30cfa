/*
 * Turns one product JSON object into database rows through the ContentResolver, then reads the
 * stored result back as a ProductEntity. save builds the product's ContentValues from the keys in
 * allowedKeys. It writes the related order, promotion, attributes, deliveries and discounts, and
 * inserts the product row. It then queries that row and its delivery rows to assemble the return
 * value. allowedKeys is filled once, at construction, by addExtraAllowedKeys.
 */
package com.selmetec.youla.utils

import android.content.ContentResolver
import android.database.Cursor

import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.ProductAttribute
import com.selmetec.youla.database.models.ProductDelivery
import com.selmetec.youla.database.models.ProductDiscount
import com.selmetec.youla.database.models.Promotion
import com.selmetec.youla.database.parser.Parser
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.features.product.common.data.AllowedKeyExtender
import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class ProductSaver @Inject constructor(
    private val accountManager: YAccountManager,
    private val gson: Gson,
    private val resolver: ContentResolver
) : AllowedKeyExtender {
    /**
     * This is the key filter passed to Parser.parse. It is declared above the init block, so it
     * already exists when addExtraAllowedKeys fills it.
     */
    val allowedKeys = hashSetOf<String>()

    @Throws(JSONException::class)
    fun save(jsonProduct: JSONObject): ProductEntity {
        val values = Parser.parse(jsonProduct, allowedKeys)
        val owner = jsonProduct.optJSONObject("owner")
        // The JSON must contain an owner object, or the !! throws. When the owner id equals the
        // signed-in user id, the product counts as the user's own.
        val isLocalUser = accountManager.getUserId() == owner!!.optString("id")
        val productId = jsonProduct.optString("id")

        // handle order
        val jsonPurchase = jsonProduct.optJSONObject("purchase")
        if (jsonPurchase != null) {
            val order = gson.fromJson(jsonPurchase.toString(), OrderEntity::class.java)
            // On the user's own product the order is saved as a sale; on anyone else's it is saved
            // as a purchase.
            order.saveWithExcludeValues(resolver, jsonPurchase, if (isLocalUser) "sell" else "buy")
            values.put("purchase", order.id)
        } else {
            // With no purchase object the column is still written, as an empty string.
            values.put("purchase", "")
        }
        // A single promotion object is wrapped in a one-element array. When the product has no
        // promotion, null is passed.
        Promotion.saveToDatabase(resolver, gson, jsonProduct.optJSONObject("promotion")?.let { org.json.JSONArray().put(it) }, productId)
        val contractor = jsonProduct.optJSONObject("contractor")
        if (contractor != null) {
            val user: UserEntity = gson.fromJson(contractor.toString(), UserEntity::class.java)
            // Each contractor field is put only when it is non-empty.
            if (!TypeFormatter.isEmpty(user.getName())) {
                values.put("contractorname", user.getName())
            }
            if (user.image != null && !TypeFormatter.isEmpty(user.image.getLink())) {
                values.put("contractorimage", user.image.getLink())
            }
            if (!TypeFormatter.isEmpty(user.displayPhoneNum)) {
                values.put("contractordisplay_phone_num", user.displayPhoneNum)
            }
        }
        // Set up "local_products_view_page" value
        values.put("local_products_view_page", true)

        // checking archivation date
        Product.checkArchivationDate(values)
        resolver.insert(YContentProvider.buildUri(Product.URI.PRODUCT_LIST), values)
        //обновим в ProductAttr информацию по тэгам
        ProductAttribute.saveToDatabaseWithTags(jsonProduct, resolver, productId)
        // Clearing from old DB
        val deliveryUri = YContentProvider.buildUri(ProductDelivery.URI.DELIVERY)
        // Only this product's delivery rows are deleted. saveOrClear then writes the deliveries
        // from the JSON.
        resolver.delete(deliveryUri, "product_id = ?", arrayOf(productId))
        ProductDelivery.saveOrClear(jsonProduct, resolver)

        val discountsJson = jsonProduct.optJSONObject("discounts")
        if (discountsJson != null) {
            ProductDiscount.saveForProduct(resolver, productId, discountsJson)
        } else {
            // When there is no discounts object, this product's stored discounts are deleted.
            ProductDiscount.deleteForProduct(resolver, productId)
        }

        val productListUri = YContentProvider.buildUri(Product.URI.PRODUCT_LIST)
        // Reads back the row that was just inserted, so the returned entity holds what the
        // provider stored. A null cursor makes the !! throw.
        val cursor: Cursor = resolver.query(productListUri, null, "id = ? ", arrayOf(productId), null)!!
        cursor.moveToFirst()

        val product = ProductEntity(cursor)
        // use closes the delivery cursor; the product cursor is closed by hand below.
        resolver.query(YContentProvider.buildUri(ProductDelivery.URI.DELIVERY), null, "product_id = ?", arrayOf(productId), null)!!.use { deliveryCursor ->
            val deliveries = ArrayList<Delivery>()
            while (deliveryCursor.moveToNext()) {
                deliveries.add(Delivery(deliveryCursor))
            }
            product.setDelivery(deliveries)
        }

        cursor.close()
        return product
    }

    init {
        addExtraAllowedKeys()
    }

    override fun addExtraAllowedKeys() {
        allowedKeys.addAll(Product.KEY_SET)
        allowedKeys.addAll(AllowedKeyExtender.productKeys)
        // The removal runs after both addAll calls, so promotion_type stays out whichever set
        // contains it.
        allowedKeys.remove("promotion_type")
    }
}
