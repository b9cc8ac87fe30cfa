/*
 * Sends product edit and publish requests to the API and writes each server reply into the local
 * content provider before returning it as a ProductEntity. editProduct serialises an existing
 * FeatureProduct. publishProduct first resolves the top category of the chosen subcategory and
 * then builds the request JSON from the form fields. Both reply paths take the "data" object,
 * filter it through keySet, store the product, attributes, promotions and delivery through the
 * same ContentResolver, and refresh the current user from the owner data. Only after that is the
 * JSON converted with Gson.
 */
package com.selmetec.youla.repository

import android.content.ContentResolver
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.ProductAttribute
import com.selmetec.youla.database.models.ProductDelivery
import com.selmetec.youla.database.models.Promotion
import com.selmetec.youla.database.parser.Parser
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.domain.model.field.FieldItemValue
import com.selmetec.youla.location.Location
import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.requests.AllowedKeyExtender
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.ktx.toJson
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toCommonLocation
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays
import javax.inject.Inject

class EditProductRepository @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider,
        private val gson: Gson,
        private val yAccountManager: YAccountManager,
        private val contentResolver: ContentResolver,
        private val categoryInteractor: CategoryInteractor
) {

    /**
     * Field names passed to Parser.parse with every reply, so both request paths store the same
     * fields. It is the union of Product.KEY_SET and the extra product keys, with duplicates
     * collapsed by the set.
     */
    private val keySet = HashSet<String>().apply {
        addAll(Product.KEY_SET)
        addAll(Arrays.asList(*AllowedKeyExtender.productKeys))
    }

    fun editProduct(isFakeProduct: Boolean,
                    featureProduct: FeatureProduct,
                    params: YParams?): Single<ProductEntity> {

        // A real id targets the single-product path, so id 123 gives "product/123". Otherwise the
        // collection path "products" is used.
        val url = apiUrlProvider.value + if (featureProduct.isRealId) "product/${featureProduct.id}" else "products"
        val data: String = featureProduct.toJson(true).toString()
        // A null params sends the request with no query parameters.
        val query: Map<String, String> = params?.let { it.map } ?: emptyMap()
        // The HTTP method depends only on isFakeProduct: true sends POST and false sends PUT,
        // whichever path was chosen above.
        val request = if (isFakeProduct) {
            url.toUrl(query).post(data)
        } else {
            url.toUrl(query).put(data)
        }
        // The steps run in order: the raw body is parsed, its "data" object is persisted, and the
        // same JSONObject is then mapped to the entity. A body without "data" fails the Single
        // with a JSONException from getJSONObject.
        return requestManager
                .executeSingleRaw(request)
                .map { JSONObject(it).getJSONObject("data") }
                .map {
                    val values = Parser.parse(it, keySet)
                    val productId = values.getAsString("id")
                    // The flag is set before the insert at the end of this block, so the stored
                    // row carries it.
                    values.put("local_my_products_page", true)
                    Product.checkArchivationDate(values)
                    // Attributes and promotions are keyed by the id read from the reply, so they
                    // link to the product row inserted two lines below.
                    ProductAttribute.saveToDatabaseWithTags(it, contentResolver, productId)
                    Promotion.saveToDatabase(contentResolver, gson, it.optJSONArray("promotions"), productId)
                    contentResolver.insert(YContentProvider.buildUri(Product.URI.PRODUCT_LIST), values)
                    ProductDelivery.saveOrClear(it, contentResolver)

                    // If this call throws, the Single fails even though the product rows were
                    // already written.
                    yAccountManager.updateCurrentUserFromOwnerJson(it)
                    return@map it
                }
                .map {
                    // Gson reads the full reply object, not the filtered values, so fields outside
                    // keySet still reach the entity.
                    gson.fromJson(it.toString(), ProductEntity::class.java)
                }
    }

    /**
     * Creates a new product in three steps: it resolves the category tree for subcategoryId,
     * builds the JSON body, and POSTs it. The reply is stored the same way as in editProduct, and
     * the root category is then attached to the result.
     */
    fun publishProduct(name: String,
                       description: String,
                       subcategoryId: Long,
                       imagesIds: List<String>,
                       price: Long,
                       location: Location?,
                       fieldValues: Map<String, out FieldItemValue>): Single<ProductEntity> {

        // Only the id is filled in on Category.FAKE_INSTANCE, which is enough for getTopParent to
        // resolve the tree.
        val category = Category.FAKE_INSTANCE.apply { id = subcategoryId.toString() }

        return categoryInteractor
                .getTopParent(category)
                .flatMapSingle {
                    // fromCallable defers building the JSON, including the blocking user lookup
                    // below, until subscription. Any exception thrown while building becomes an
                    // error of the Single.
                    Single.fromCallable {
                        val productJson = JSONObject().apply {
                            put("name", name)
                            put("description", description)
                            put("price", price)
                            // Both ids come from the resolved category: the last level that still
                            // has children becomes "category", and the last child becomes
                            // "subcategory".
                            put("category", it.lastCategoryWithChilds.id)
                            put("subcategory", it.lastChildCategory.id)

                            // isPartners is true for vacancy categories (checked by id) or
                            // property categories (checked by slug). It is used only to choose how
                            // the location is serialised.
                            val isPartners = if (it != null) {
                                CategoryUtils.isVacancyCategory(it.lastCategoryWithChilds.id)
                                        || CategoryUtils.isPropertyCategory(it.slug)
                            } else false

                            // With no location given, the current user's location is sent; a given
                            // location is sent as is.
                            // blockingFirst waits for the first user emission, and the cast throws
                            // if that emission is not a LocalUser.
                            if (null == location) {
                                val user = (yAccountManager.getUserObservable { }.blockingFirst() as LocalUser)
                                put("location", user.location.toCommonLocation().toJson(isPartners))
                            } else {
                                put("location", ExtendedLocation(lat = location.lat, lng = location.lng).toJson(isPartners))
                            }

                            val imagesJsonArray = JSONArray().apply {
                                imagesIds.forEach(fun(id: String) { put(id) })
                            }
                            put("images", imagesJsonArray)
                            put("is_sold", false)

                            val attr = JSONObject()
                            // Each field becomes a one-element array under its key. A chosen
                            // option sends its id, so id 42 gives [42]. An id of -1 marks a typed
                            // value, so "red" gives ["red"]. Null entries are skipped.
                            for (key in fieldValues.keys) {
                                val objAttr = fieldValues[key]

                                if (null != objAttr) {
                                    val arr = JSONArray()

                                    if (objAttr.id != -1L) {
                                        // case when ID exists for selected value
                                        arr.put(objAttr.id)
                                    } else {
                                        // typed value
                                        arr.put(objAttr.value)
                                    }

                                    attr.put(key, arr)
                                }
                            }

                            // The "attributes" key is left out entirely when no field had a value.
                            if (attr.length() > 0) {
                                put("attributes", attr)
                            }
                        }

                        return@fromCallable productJson
                    }
                }
                .flatMap {
                    // Publishing always POSTs to the collection path, with
                    // publish_next_enabled=true as a query parameter.
                    val url = apiUrlProvider.value + "products"
                    val requestBody = RequestBody.create(NetworkConstants.MEDIA_TYPE, it.toString())
                    val params = mapOf("publish_next_enabled" to true.toString())
                    return@flatMap requestManager
                            .executeSingleRaw(url.toUrl(params).post(requestBody))
                            .map { JSONObject(it).getJSONObject("data") }
                            .map {
                                // These are the same persistence steps as in editProduct, run on
                                // the publish reply.
                                val values = Parser.parse(it, keySet)
                                val productId = values.getAsString("id")
                                values.put("local_my_products_page", true)
                                Product.checkArchivationDate(values)
                                ProductAttribute.saveToDatabaseWithTags(it, contentResolver, productId)
                                Promotion.saveToDatabase(contentResolver, gson, it.optJSONArray("promotions"), productId)
                                contentResolver.insert(YContentProvider.buildUri(Product.URI.PRODUCT_LIST), values)
                                ProductDelivery.saveOrClear(it, contentResolver)
                                yAccountManager.updateCurrentUserFromOwnerJson(it)
                                return@map it
                            }
                            .map {
                                // The root category is looked up again from the subcategory the
                                // server returned, blocking inside map. Any exception leaves it
                                // null, so the product is still returned.
                                val productEntity = gson.fromJson(it.toString(), ProductEntity::class.java)
                                val category = Category.FAKE_INSTANCE.apply { id = productEntity.subcategory }
                                var rootCategory: Category? = null
                                try {
                                    rootCategory = categoryInteractor.getTopParent(category).blockingGet()
                                } catch (e: Exception) {
                                    // root category stays null if the lookup fails
                                }
                                productEntity.setRootCategory(rootCategory)

                                return@map productEntity
                            }
                }
    }
}
