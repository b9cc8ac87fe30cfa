/*
 * Sends product create and edit requests to the server and mirrors each returned product into the
 * local content provider. editProduct sends an existing FeatureProduct by POST or PUT, while
 * publishProduct builds a fresh JSON body from form values after resolving the category tree and
 * then POSTs it. Both paths take the response's "data" object, filter it through allowedKeys, and
 * write the product row, attributes, promotions and delivery through the ContentResolver. They
 * then refresh the current user from the owner JSON and map the JSON to a ProductEntity with Gson.
 * allowedKeys is filled once in init and only read afterwards.
 */
package com.selmetec.youla.features.product.add_product.data

import android.content.ContentResolver
import android.content.ContentValues
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.database.api.Parser
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.ProductAttribute
import com.selmetec.youla.base.database.api.model.ProductDelivery
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.ktx.binaryString
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.ext.savePromotionToDatabase
import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.field.FieldItemValue
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.product.common.data.AllowedKeyExtender
import com.selmetec.youla.features.product.common.data.ProductsDao
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.common.data.model.toExtendedLocation
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.selmetec.youla.utils.ktx.toJson
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EditProductRepository @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
    private val gson: Gson,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val yAccountManager: YAccountManager,
    private val contentResolver: ContentResolver,
    private val categoryInteractor: CategoryInteractor,
    private val productsDao: ProductsDao,
) {

    /**
     * Key filter passed to Parser.parse when a response product is turned into a ContentValues
     * row. It holds the union of Product.KEY_SET and AllowedKeyExtender.productKeys.
     */
    private val allowedKeys = HashSet<String>()

    init {
        allowedKeys.addAll(Product.KEY_SET)
        allowedKeys.addAll(AllowedKeyExtender.productKeys.toList())
    }

    /**
     * Two separate flags choose the URL and the verb. isRealId picks "product/{id}" over
     * "products", and isFakeProduct picks POST over PUT. is_autorenewal is always written into the
     * body, as JSON null when the argument is null. The query parameters are the same for both
     * verbs, and source_screen is added only for a non-null sourceScreen.
     */
    fun editProduct(
        isFakeProduct: Boolean,
        featureProduct: FeatureProduct,
        publishNextEnabled: Boolean,
        sourceScreen: SourceScreen?,
        fromDraft: Boolean,
        isAutoRenewalProductEnabled: Boolean?,
    ): Single<ProductEntity> {
        val methodURI = if (featureProduct.isRealId) "product/" + featureProduct.id else "products"
        val url = apiUrlProvider.value + methodURI

        val productJSONObject = featureProduct.toJson(true).also {
            it.put("is_autorenewal", isAutoRenewalProductEnabled ?: JSONObject.NULL)
        }

        return requestManager
            .executeSingleRaw(
                if (isFakeProduct)
                    url.toUrl(mutableMapOf(Pair(PUBLISH_NEXT_ENABLED, publishNextEnabled.binaryString)).apply {
                        sourceScreen?.let { this.put(SOURCE_SCREEN, it.label) }
                        this[FROM_DRAFT] = fromDraft.binaryString
                    }).post(productJSONObject.toString())
                else
                    url.toUrl(mutableMapOf(Pair(PUBLISH_NEXT_ENABLED, publishNextEnabled.binaryString)).apply {
                        sourceScreen?.let { this.put(SOURCE_SCREEN, it.label) }
                        this[FROM_DRAFT] = fromDraft.binaryString
                    }).put(productJSONObject.toString())
            )
            .map { JSONObject(it).getJSONObject(DATA) }
            .doOnSuccess {
                // The raw "data" object goes through ProductsDao before the ContentValues row is
                // built. It is tagged with the URL and verb, e.g. "<base>products post".
                productsDao.saveProduct(it, AccountCacheSource.Network("$url ${if (isFakeProduct) "post" else "put"}"))
            }
            .map { jsonProduct: JSONObject ->
                val productKeysWithAllowedValues = Parser.parse(jsonProduct, allowedKeys)
                val productId = productKeysWithAllowedValues.getAsString("id")
                // local_my_products_page is set to true on every row written here, and
                // checkArchivationDate then runs on the same ContentValues before insert.
                productKeysWithAllowedValues.put("local_my_products_page", true)
                Product.checkArchivationDate(productKeysWithAllowedValues)
                ProductAttribute.saveToDatabaseWithTags(jsonProduct, contentResolver, productId)
                // productId!! throws NullPointerException when the response has no "id". That
                // fails the Single after attributes were saved but before the product row is
                // inserted.
                contentResolver.savePromotionToDatabase(
                    gson,
                    jsonProduct.optJSONArray("promotions"),
                    productId!!
                )
                contentResolver.insert(Product.URI.PRODUCT_LIST.buildContentUri(), productKeysWithAllowedValues)
                ProductDelivery.saveOrClear(jsonProduct, contentResolver)
                yAccountManager.updateCurrentUserFromOwnerJson(jsonProduct, AccountCacheSource.Network("$url ${if (isFakeProduct) "post" else "put"}"))
                jsonProduct
            }
            .map { gson.fromJson(it.toString(), ProductEntity::class.java) }
    }

    /**
     * The subcategory id is written into Category.FAKE_INSTANCE so that getTopParent can resolve
     * the category tree. The resolved Category then drives the category fields and the location
     * format in buildProductJson, and postProductJson POSTs the result.
     */
    fun publishProduct(
        name: String,
        description: String,
        subcategoryId: Long,
        imagesIds: List<String>,
        price: Long,
        location: Location?,
        fieldValues: Map<String, FieldItemValue?>,
    ): Single<ProductEntity> {
        val fakeCategory = Category.FAKE_INSTANCE.also {
            it.id = subcategoryId.toString()
        }
        return categoryInteractor
            .getTopParent(fakeCategory)
            .flatMapSingle {
                publishForCategory(
                    name,
                    description,
                    price,
                    location,
                    this,
                    imagesIds,
                    fieldValues,
                    it
                )
            }
            .flatMap(::postProductJson)
    }

    /**
     * Single.fromCallable defers buildProductJson, including its blocking user read, until
     * subscription. Any exception thrown there becomes an error of the Single.
     */
    private fun publishForCategory(
        title: String,
        description: String,
        price: Long,
        location: Location?,
        repository: EditProductRepository,
        images: List<String>,
        values: Map<String, FieldItemValue?>,
        it: Category,
    ): SingleSource<JSONObject> = Single.fromCallable {
        buildProductJson(title, description, price, it, location, repository, images, values)
    }

    /**
     * "category" takes lastCategoryWithChilds and "subcategory" takes lastChildCategory of the
     * resolved top-level Category.
     */
    private fun buildProductJson(
        title: String,
        description: String,
        price: Long,
        it: Category,
        location: Location?,
        repository: EditProductRepository,
        images: List<String>,
        values: Map<String, FieldItemValue?>,
    ): JSONObject {
        val productJSON = JSONObject()
        productJSON.put("name", title)
        productJSON.put("description", description)
        productJSON.put("price", price)
        productJSON.put("category", it.lastCategoryWithChilds.id)
        productJSON.put("subcategory", it.lastChildCategory.id)
        // Vacancy is detected from the category id and property from the top category's slug. The
        // flag goes to toJson for both location sources.
        val isVacancyOrProperty =
            CategoryUtils.isVacancyCategory(it.lastCategoryWithChilds.id) ||
                CategoryUtils.isPropertyCategory(it.slug)

        // With no location argument, the user's saved extended location is used. A non-null
        // location is written as given.
        if (location == null) {
            // blockingFirst waits for userFlowable's first emission. When the user has no settings
            // or extended location, null is handed to putIfNonNull.
            val userEntity = repository
                .currentUserInfoProvider
                .userFlowable
                .blockingFirst()
            productJSON.putIfNonNull(
                "location",
                userEntity.settings?.extendedLocation?.toJson(isVacancyOrProperty)
            )
        } else {
            productJSON.put("location", location.toExtendedLocation().toJson(isVacancyOrProperty))
        }
        // Image ids are sent as a JSON array in the order given.
        val imagesArray = JSONArray()
        for (image in images) {
            imagesArray.put(image)
        }
        productJSON.put("images", imagesArray)
        productJSON.put("is_sold", false)
        val attributesJSON = JSONObject()
        // Each non-null field becomes a one-element array under its field name, and null values
        // are skipped. For example, id 12 gives "brand":[12], while id -1 with value "red" gives
        // "color":["red"].
        for (field in values.keys) {
            val fieldValue = values[field]
            if (fieldValue != null) {
                val attributeArray = JSONArray()
                //если задан другой Id аттрибута
                if (fieldValue.id != -1L) {
                    attributeArray.put(fieldValue.id)
                } else {
                    //иначе пишем значение
                    attributeArray.put(fieldValue.value)
                }
                attributesJSON.put(field, attributeArray)
            }
        }
        // "attributes" is left out entirely when no field had a value, instead of being sent as an
        // empty object.
        if (attributesJSON.length() > 0) {
            productJSON.put("attributes", attributesJSON)
        }
        return productJSON
    }

    /**
     * POSTs to "products" with publish_next_enabled fixed to "true". The response is then stored
     * the same way as in editProduct, except that ProductsDao.saveProduct is not called.
     */
    private fun postProductJson(jsonObject: JSONObject): SingleSource<ProductEntity> {
        val url = apiUrlProvider.value + "products"
        val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, jsonObject.toString())
        return requestManager.executeSingleRaw(
            url.toUrl(mapOf(PUBLISH_NEXT_ENABLED to "true")).post(body)
        )
            .map { JSONObject(it).getJSONObject(DATA) }
            .map { jsonProduct: JSONObject ->
                val values: ContentValues = Parser.parse(jsonProduct, allowedKeys)
                val productId: String? = values.getAsString("id")
                values.put("local_my_products_page", true)
                Product.checkArchivationDate(values)
                ProductAttribute.saveToDatabaseWithTags(jsonProduct, contentResolver, productId)
                contentResolver.savePromotionToDatabase(
                    gson,
                    jsonProduct.optJSONArray("promotions"),
                    productId!!
                )
                contentResolver.insert(Product.URI.PRODUCT_LIST.buildContentUri(), values)
                ProductDelivery.saveOrClear(jsonProduct, contentResolver)
                yAccountManager.updateCurrentUserFromOwnerJson(jsonProduct, AccountCacheSource.Network("$url post"))
                jsonProduct
            }
            .map { jsonProduct: JSONObject ->
                val entity = gson.fromJson(
                    jsonProduct.toString(), ProductEntity::class.java
                )
                // The entity's subcategory goes back through getTopParent to fill rootCategory.
                // blockingGet runs inside map, and any exception leaves rootCategory null instead
                // of failing the publish.
                val category = Category.FAKE_INSTANCE
                category.id = entity.subcategory
                var topParentCategory: Category? = null
                try {
                    topParentCategory = categoryInteractor
                        .getTopParent(category)
                        .blockingGet()
                } catch (ignored: Exception) {
                }
                entity.rootCategory = topParentCategory
                entity
            }
    }

    /**
     * Query parameter names and the response's envelope key.
     */
    companion object {
        private const val PUBLISH_NEXT_ENABLED = "publish_next_enabled"
        private const val FROM_DRAFT = "from_draft"
        private const val SOURCE_SCREEN = "source_screen"
        private const val DATA = "data"
    }

}
