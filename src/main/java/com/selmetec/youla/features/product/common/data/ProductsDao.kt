/*
 * Saves product data from the server into the content provider and returns what was stored. For a
 * single product JSON, saveProduct writes the product row and its linked order, promotions,
 * attributes and deliveries. It then reads the row and delivery rows back to build the
 * ProductEntity it returns. saveProducts stores one page of a user's product list for a tab, using
 * a group bit and a page flag. On the first page it replaces the earlier rows for that owner and
 * group. Both methods write only through the injected ContentResolver.
 */
package com.selmetec.youla.features.product.common.data

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.ProductAttribute
import com.selmetec.youla.base.database.api.model.ProductDelivery
import com.selmetec.youla.base.database.api.model.Promotion
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.data.model.GetProductsRequest
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.ext.createDelivery
import com.selmetec.youla.data.model.ext.createProductEntity
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.data.model.ext.savePromotionToDatabase
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.order.data.OrderDao
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.google.gson.Gson
import org.json.JSONObject
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ProductsDao @Inject constructor(
        private val contentResolver: ContentResolver,
        private val gson: Gson,
        private val accountManager: YAccountManager,
        private val currentUserInfoProvider: CurrentUserInfoProvider,
) {

    /**
     * Side tables are written before the product row. The returned entity is built from the row as
     * the provider stored it, not from the raw JSON.
     */
    fun saveProduct(jsonProduct: JSONObject, source: AccountCacheSource): ProductEntity {
        accountManager.updateCurrentUserFromOwnerJson(jsonProduct, source)
        // Only keys in allowedKeys are copied from the JSON into the product ContentValues. Every
        // later put adds to or overrides that set.
        val cv = Parser.parse(jsonProduct, allowedKeys)
        // This ownership flag decides whether the embedded purchase is saved as a "sell" order or
        // a "buy" order.
        val isOwnerThisAccount = jsonProduct.optJSONObject("owner")
                .optString("id") == currentUserInfoProvider.getUserId()

        val productId = jsonProduct.optString("id")

        // A present purchase object is saved through OrderDao, and the product row keeps only the
        // order id. Without one, the purchase column is written as an empty string.
        jsonProduct.optJSONObject("purchase")?.let { json ->
            val purchase: OrderEntity = gson.fromJson(json.toString(), OrderEntity::class.java)
            with(OrderDao) { purchase.saveWithExcludeValues(contentResolver, json, if (isOwnerThisAccount) "sell" else "buy") }
            cv.put("purchase", purchase.id)
        } ?: cv.put("purchase", "")
        contentResolver.savePromotionToDatabase(
            gson = gson,
            promotions = jsonProduct.optJSONArray("promotions"),
            productId = productId
        )

        // Contractor name, image link and phone are copied only when non-blank. A blank value
        // leaves its key out of the ContentValues.
        jsonProduct.optJSONObject("contractor")?.let {
            val user = gson.fromJson(it.toString(), LegacyUserEntity::class.java)
            if (user != null) {
                val name = user.name
                if (!name.isNullOrBlank()) {
                    cv.put("contractorname", user.name)
                }

                user.image?.let { image ->
                    val link = image.link
                    if (!link.isNullOrBlank()) {
                        cv.put("contractorimage", image.link)
                    }
                }

                val phone = user.displayPhoneNum
                if (!phone.isNullOrBlank()) {
                    cv.put("contractordisplay_phone_num", user.displayPhoneNum)
                }
            }
        }

        cv.put("local_products_view_page", true)
        Product.checkArchivationDate(cv)
        cv.put("fire_promo_state", jsonProduct.optInt("fire_promo_state"))

        // isNull is true for both a missing key and a JSON null. In either case product_discounts
        // is not written, and otherwise its string form is stored.
        if (!jsonProduct.isNull("product_discounts")) {
            cv.put("product_discounts", jsonProduct.optString("product_discounts"))
        }
        // optBoolean and optString turn missing keys into false and empty strings. So these four
        // columns are always written.
        cv.put("p2p_call_rating_needed", jsonProduct.optBoolean("p2p_call_rating_needed"))
        cv.put("partner_link", jsonProduct.optString("partner_link"))
        cv.put("partner_link_title", jsonProduct.optString("partner_link_title"))
        cv.put("partner_link_description", jsonProduct.optString("partner_link_description"))

        if (!jsonProduct.isNull("crossposting_enabled")) {
            cv.put("crossposting_enabled", jsonProduct.optBoolean("crossposting_enabled"))
        }

        // A missing or null distance is stored as -1. A present distance is left to whatever the
        // parser copied.
        if (jsonProduct.isNull("distance")) {
            cv.put("distance", -1)
        }
        // These two flags are written only when the JSON carries a non-null value.
        if (!jsonProduct.isNull("is_respond_available")) {
            cv.put("is_respond_available", jsonProduct.optBoolean("is_respond_available"))
        }
        if (!jsonProduct.isNull("is_replied")) {
            cv.put("is_replied", jsonProduct.optBoolean("is_replied"))
        }

        ProductAttribute.saveToDatabaseWithTags(jsonProduct, contentResolver, productId)
        contentResolver.insert(
            Product.URI.PRODUCT_LIST.buildContentUri(),
            cv,
        )
        // This clears this product's rows of the delivery table before this
        // product's deliveries are written.
        contentResolver.delete(ProductDelivery.URI.DELIVERY.buildContentUri(), "product_id = ?", arrayOf(productId))
        ProductDelivery.saveOrClear(jsonProduct, contentResolver)
        // The product is read back by id. The !! throws if the provider returns no cursor.
        val productCursor: Cursor = contentResolver.query(
                Product.URI.PRODUCT_LIST.buildContentUri(),
                null,
                "id = ? ",
                arrayOf(productId),
                null,
        )!!

        productCursor.moveToFirst()

        // The entity is built from the first row. It holds the stored values, including the
        // columns set above.
        val product = productCursor.createProductEntity()

        val deliveryList = mutableListOf<Delivery>()
        // The delivery rows just saved for this product are read in table order. use closes this
        // cursor, while the product cursor is closed by hand after the list is attached.
        contentResolver.query(
                ProductDelivery.URI.DELIVERY.buildContentUri(),
                null,
                "product_id = ?",
                arrayOf(productId),
                null
        )?.use {
            while (it.moveToNext()) {
                deliveryList.add(it.createDelivery())
            }
        }

        product.delivery = deliveryList
        productCursor.close()
        return product
    }

    /**
     * Stores one page of a user's products for a tab and then notifies observers of the list URI.
     */
    fun saveProducts(products: List<ProductEntity>, request: GetProductsRequest) {
        // Tab 1 maps to bit 2, tab 2 to bit 4 and any other tab to bit 1.
        val group = groupForTab(request.tabId)
        val productsUri = request.productsTypeUri.buildContentUri()
        val isFirstPage = request.page == GetProductsRequest.FIRST_PAGE

        // On the first page, every stored row of this owner whose group_id has this bit is marked
        // not-on-page. Rows that reappear are set back to true by the insert below.
        if (isFirstPage) {
            val cv = ContentValues().apply {
                put("local_my_products_page", false)
            }

            // The bit test "group_id & 4" equal to "4" matches a group_id of 5 (1|4) but not 2. So
            // one row can belong to several tabs.
            val selection = Selection()
                    .addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, request.ownerId)
                    .addCondition(
                            "group_id & $group",
                            OPERATOR.INT_EQUAL,
                            group.toString()
                    )
            contentResolver.update(
                    productsUri,
                    cv,
                    selection.selection(),
                    selection.selectionArgs()
            )

            if (request.isActiveProduct) {
                // For active products on the first page, every promotion row is deleted, not only
                // this owner's. The promotions of each new product are then saved again.
                contentResolver.delete(Promotion.URI.PROMOTION.buildContentUri(), null, null)
            }
        }

        // Each row records its page and its position within that page. For example, the third item
        // of page 2 gets sort_my_products_page 2 and sort_my_products_order 2.
        val productCvList = products.mapIndexed { index, products ->
            products.getCv(index).apply {
                put("local_my_products_page", true)
                put("sort_my_products_page", request.page)
                put("sort_my_products_order", index)
            }
        }.toTypedArray()

        if (productCvList.isNotEmpty()) {
            for ((index, product) in productCvList.withIndex()) {
                // Each entity is serialized back to JSON with Gson to reach its promotions array
                // and id.
                val json = JSONObject(gson.toJson(products[index]))
                contentResolver.savePromotionToDatabase(
                    gson = gson,
                    promotions = json.optJSONArray("promotions"),
                    productId = json.optString("id")
                )
            }
            contentResolver.bulkInsert(
                    productsUri,
                    productCvList
            )
        }

        // Rows still marked not-on-page after the insert are deleted. A first-page refresh
        // therefore drops every earlier row of this owner and group that the new first page does
        // not contain, including rows from later pages.
        if (isFirstPage) {
            val selection = Selection()
                    .addCondition("local_my_products_page", OPERATOR.EQUAL, "0")
                    .addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, request.ownerId)
                    .addCondition("group_id & $group", OPERATOR.INT_EQUAL, group.toString())
            contentResolver.delete(
                    productsUri,
                    selection.selection(),
                    selection.selectionArgs()
            )
        }

        contentResolver.notifyChange(productsUri, null)
    }

    // Group bit for the given tab
    private fun groupForTab(tabId: Int): Int =
            when (tabId) {
                1 -> 2
                2 -> 4
                else -> 1
            }

    /**
     * The key set is built once per DAO instance, on the first saveProduct call.
     */
    private val allowedKeys: HashSet<String> by lazy {
        createAllowedKeys()
    }

    companion object {
        /**
         * Combines the product key set with the extra product keys and then removes
         * "promotion_type". That key is never copied into the product row.
         */
        private fun createAllowedKeys(): HashSet<String> =
                HashSet<String>().apply {
                    addAll(Product.KEY_SET)
                    addAll(listOf(*AllowedKeyExtender.productKeys))
                    remove("promotion_type")
                }
    }
}
