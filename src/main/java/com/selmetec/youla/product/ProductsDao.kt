/*
 * Keeps the local product tables in step with product data from the server, writing through the
 * ContentResolver. saveProducts stores one page of a product list, and the first page also sweeps
 * out this owner's rows for the tab's group that the refresh did not return. saveProduct writes a
 * single product from its JSON, along with its order, promotions, attributes, deliveries and
 * discounts. It then reads the stored row back, so the returned entity matches what is in the
 * database.
 */
package com.selmetec.youla.product

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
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
import com.selmetec.youla.requests.AllowedKeyExtender
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONObject

class ProductsDao @Inject constructor(
        private val contentResolver: ContentResolver,
        private val gson: Gson,
        private val accountManager: YAccountManager
) {
    private fun buildUri(uri: Uri) = YContentProvider.buildUri(uri)
    /**
     * Keys that Parser may copy from product JSON into the row; "promotion_type" is dropped, so it
     * never lands in the product row.
     */
    private val allowedKeys by lazy {
        HashSet<String>().apply {
            addAll(Product.KEY_SET)
            addAll(AllowedKeyExtender.productKeys)
            remove("promotion_type")
        }
    }

    fun saveProducts(products: List<ProductEntity>, request: GetProductsRequest) {
        val groupForTab = Product.GROUP.getGroupIdByTabId(request.tabId)
        val productsTypeUri = buildUri(request.productsTypeUri)

        // On the first page, mark the owner's products of this group as stale before storing the new ones
        if(request.page == request.FIRST_PAGE) {
            ContentValues().apply {
                put("local_my_products_page", false)
                val selection = Selection()
                selection.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, request.ownerId)
                // Bitmask match: a row qualifies when its group_id has every bit of the tab's
                // group set, e.g. groupForTab 4 matches group_id 6 (6 & 4 = 4) but not 2.
                selection.addCondition("group_id & $groupForTab", OPERATOR.INT_EQUAL, groupForTab.toString())
                contentResolver.update(productsTypeUri, this, selection.selection(), selection.selectionArgs())
            }

            // With no selection, every promotion row is removed before this page's promotions are
            // written again.
            if(request.isActiveProduct) contentResolver.delete(buildUri(Promotion.URI.PROMOTION), null, null)
        }

        val size = products.size
        val contentValuesArray = Array(size) { products[it].getCv(it) }
        // An empty page skips bulkInsert; on the first page the sweep below then removes every
        // stale row.
        if (size != 0) {
            var productIndex = 0
            // productIndex walks alongside the array, so each ContentValues is paired with its
            // source entity and position.
            contentValuesArray.forEach { values ->
                values.put("local_my_products_page", true)
                // Page number plus position within the page give the stored list order, e.g. the
                // third item of page 2 gets 2 and 2.
                values.put("sort_my_products_page", request.page)
                values.put("sort_my_products_order", productIndex)
                // Promotions are read from the entity by going through Gson to JSON and are stored
                // under the product's id.
                val gsonProduct = gson.toJson(products[productIndex])
                val jsonObject = JSONObject(gsonProduct)
                Promotion.saveToDatabase(contentResolver, gson, jsonObject.optJSONArray("promotions"), jsonObject.optString("id"))
                productIndex++
            }
            contentResolver.bulkInsert(productsTypeUri, contentValuesArray)
        }

        // Drop the stale products that were not part of the refreshed first page
        if(request.page == request.FIRST_PAGE) {
            val selection = Selection()
            // Rows rewritten by the insert carry the flag true, so only rows left at 0 from the
            // first-page reset are deleted.
            selection.addCondition("local_my_products_page", OPERATOR.EQUAL, "0")
            selection.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, request.ownerId)
            selection.addCondition("group_id & $groupForTab", OPERATOR.INT_EQUAL, groupForTab.toString())
            contentResolver.delete(productsTypeUri, selection.selection(), selection.selectionArgs())
        }
        // Observers are notified once, after all inserts and deletes.
        contentResolver.notifyChange(productsTypeUri, null)
    }

    fun saveProduct(jsonProduct: JSONObject): ProductEntity {
        accountManager.updateCurrentUserFromOwnerJson(jsonProduct)
        val values = Parser.parse(jsonProduct, allowedKeys)
        // Decides whether an attached order is saved as "sell" or "buy".
        val isMyProduct = jsonProduct.optJSONObject("owner").optString("id") == accountManager.userId
        val productId = jsonProduct.optString("id")

        jsonProduct.optJSONObject("purchase")?.let {
            val orderEntity = gson.fromJson(it.toString(), OrderEntity::class.java)
            orderEntity.saveWithExcludeValues(contentResolver, it, if(isMyProduct) "sell" else "buy")
            values.put("purchase", orderEntity.id)
        } ?: run {
            values.put("purchase", "")
        }

        Promotion.saveToDatabase(contentResolver, gson, jsonProduct.optJSONArray("promotions"), productId)

        jsonProduct.optJSONObject("contractor")?.let {
            val contractor = gson.fromJson(it.toString(), UserEntity::class.java)

            // Only non-blank contractor fields are written; blank or missing ones leave the column
            // out of values.
            contractor?.apply {
                name?.takeIf { !it.isNullOrBlank() }?.also {
                    values.put("contractorname", contractor.name)
                }

                image?.link?.takeIf { !it.isNullOrBlank() }?.also {
                    values.put("contractorimage", it)
                }

                displayPhoneNum?.takeIf { !it.isNullOrBlank() }?.also {
                    values.put("contractordisplay_phone_num", it)
                }
            }
        }

        values.put("local_products_view_page", true)
        Product.checkArchivationDate(values)
        values.put("bargain_type", jsonProduct.optInt("bargain_type"))
        values.put("fire_promo_state", jsonProduct.optInt("fire_promo_state"))
        // The null fallback stores null when the key is absent instead of an empty string.
        values.put("product_discounts", jsonProduct.optString("product_discounts", null))
        values.put("p2p_call_rating_needed", jsonProduct.optBoolean("p2p_call_rating_needed"))
        values.put("partner_link", jsonProduct.optString("partner_link"))
        ProductAttribute.saveToDatabaseWithTags(jsonProduct, contentResolver, productId)

        contentResolver.insert(buildUri(Product.URI.PRODUCT_LIST), values)

        // This product's rows of the delivery table are cleared before its deliveries are written.
        contentResolver.delete(buildUri(ProductDelivery.URI.DELIVERY), "product_id = ?", arrayOf(productId))
        ProductDelivery.saveOrClear(jsonProduct, contentResolver)

        // Discounts present in the JSON replace the stored ones; when they are absent, this
        // product's stored discounts are deleted.
        jsonProduct.optJSONObject("discounts")?.apply {
            ProductDiscount.saveForProduct(contentResolver, productId, this)
        } ?: run {
            ProductDiscount.deleteForProduct(contentResolver, productId)
        }

        // The product is read back by id after the writes, so the entity reflects the row as
        // stored.
        val productCursor: Cursor =
                contentResolver.query(buildUri(Product.URI.PRODUCT_LIST), null,
                        "id = ? ", arrayOf(productId), null)!!

        productCursor.moveToFirst()
        val product = ProductEntity(productCursor)

        val query = contentResolver.query(buildUri(ProductDelivery.URI.DELIVERY), null, "product_id = ?", arrayOf(productId), null)
        query.use {
            val deliveries = ArrayList<Delivery>()
            // A null cursor yields an empty delivery list.
            while (it != null && it.moveToNext()) {
                deliveries.add(Delivery(it))
            }
            product.setDelivery(deliveries)
        }

        productCursor.close()

        return product
    }
}
