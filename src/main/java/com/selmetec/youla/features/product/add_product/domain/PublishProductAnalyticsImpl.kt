/*
 * Builds analytics events for the product creation and publishing screens and remembers which top
 * category, category and subcategory the user last picked. Category clicks update that state, and
 * createBaseJson reads it at send time, so later field, photo and publish events carry the latest
 * selection. The state and the once-only top-category-show flag go into a Bundle through
 * saveToBundle and come back through init. Most methods send an event through queueYTrackerEvent;
 * publishClick also sends a pixel event, and published also sends a mediatag event.
 */
package com.selmetec.youla.features.product.add_product.domain

import android.os.Bundle
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics
import com.selmetec.youla.analitycs.api.mediatag.MediatagEvent
import com.selmetec.youla.analitycs.api.model.AnalyticsAuthType
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.base.utils.ktx.toInt
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.features.product.add_product.presentation.ProductField
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Each of these strings is written unchanged under publish_type when a caller passes it to
 * publishClick.
 */
const val PUBLISH_TYPE_NEW = "new"
const val PUBLISH_TYPE_ACTIVE = "active"
const val PUBLISH_TYPE_BLOCK_CHANGE = "block_change"
const val PUBLISH_TYPE_ARCHIVE_ACTIVATE = "archive_activate"
const val PUBLISH_TYPE_ARCHIVE_CHANGE = "archive_change"

class PublishProductAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker,
    private val mediatagAnalytics: MediatagAnalytics
) : BaseAnalytics(analyticsHolder), PublishProductAnalytics {

    /**
     * Top category id stored after clicking a top category that has a group
     */
    private val groupCategoryId = "-1"

    /**
     * Fallback id for any level of the selection that is unknown or cleared;
     * createFieldsStatusJson also compares against it to decide whether the subcategory is worth
     * sending.
     */
    private val defaultId = "0"
    /**
     * Changes only through init; without a saved value it stays AUTHORIZED.
     */
    private var authType: AnalyticsAuthType = AnalyticsAuthType.AUTHORIZED
    private var topCategoryId = defaultId
    private var categoryId = defaultId
    private var subcategoryId = defaultId
    /**
     * Set by topCategoriesShow and kept in the Bundle, so the top-category-show event is not
     * repeated after the state is restored.
     */
    private var topCategoryShowSent = false


    override fun autoLoadFeedClick() {
        queueYTrackerEvent(
            createYTrackerEvent("create", "autoload")
                .actionClick()
                .productId(null)
        )
    }

    /**
     * Every alert method below has this shape: a product/publish show event whose element names
     * the alert, with a values payload built by createFieldsStatusJson from the same four
     * arguments.
     */
    fun cantLoadFieldsListAlertShow(
        shouldContainRequiredFields: Boolean,
        errorFields: List<ProductField>,
        slugRequired: List<String>,
        slugFilled: List<String>
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("product", "publish")
                .actionShow()
                .element("connection_alert")
                .values(createFieldsStatusJson(shouldContainRequiredFields, errorFields, slugRequired, slugFilled))

        )
    }
    
    fun clickCategory(category: Category) {
        // A category with exactly one subcategory counts as a subcategory field click; zero or
        // several count as a category field click.
        fieldClick(if (category.subcategories.size == 1) FieldType.SUBCATEGORY else FieldType.CATEGORY)
    }

    fun fieldClick(fieldType: FieldType) {
        // The payload holds the selection as it stands at call time, so it shows whatever the last
        // category click or setCategories left.
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_PROD_SCREEN_NEW_FIELDS, createBaseJson()
            .putFieldType(fieldType)
        )
    }

    fun init(bundle: Bundle) {
        // Keys with no saved value fall back to the defaults, and a stored auth type of another
        // type also becomes AUTHORIZED; the keys must match the ones saveToBundle writes.
        authType = bundle.getSerializable(Keys.AUTH_TYPE_KEY) as? AnalyticsAuthType ?: AnalyticsAuthType.AUTHORIZED
        topCategoryId = bundle.getString(Keys.TOP_CATEGORY_ID_KEY, defaultId)
        categoryId = bundle.getString(Keys.CATEGORY_ID_KEY, defaultId)
        subcategoryId = bundle.getString(Keys.SUBCATEGORY_ID_KEY, defaultId)
        // getBoolean returns false when the key is missing, so a fresh Bundle lets the
        // top-category-show event fire once.
        topCategoryShowSent = bundle.getBoolean(Keys.TOP_CATEGORY_SHOW_SENDED)
    }

    fun noCategoryAlertShow(
        shouldContainRequiredFields: Boolean,
        errorFields: List<ProductField>,
        slugRequired: List<String>,
        slugFilled: List<String>
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("product", "publish")
                .actionShow()
                .element("category_alert")
                .values(createFieldsStatusJson(shouldContainRequiredFields, errorFields, slugRequired, slugFilled))
        )
    }

    fun noNameAlertShow(
        shouldContainRequiredFields: Boolean,
        errorFields: List<ProductField>,
        slugRequired: List<String>,
        slugFilled: List<String>
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("product", "publish")
                .actionShow()
                .element("name_alert")
                .values(createFieldsStatusJson(shouldContainRequiredFields, errorFields, slugRequired, slugFilled))

        )
    }

    fun noPhotoAlertShow(
        shouldContainRequiredFields: Boolean,
        errorFields: List<ProductField>,
        slugRequired: List<String>,
        slugFilled: List<String>
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("product", "publish")
                .actionShow()
                .element("photo_alert")
                .values(createFieldsStatusJson(shouldContainRequiredFields, errorFields, slugRequired, slugFilled))
        )
    }

    fun noPriceAlertShow(
        shouldContainRequiredFields: Boolean,
        errorFields: List<ProductField>,
        slugRequired: List<String>,
        slugFilled: List<String>
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("product", "publish")
                .actionShow()
                .element("price_alert")
                .values(createFieldsStatusJson(shouldContainRequiredFields, errorFields, slugRequired, slugFilled))

        )
    }

    /**
     * Picks one of three paths; each path that reads category.id or a subcategory id with !!
     * throws if that id is null.
     */
    fun onCategoryClick(category: Category, sourceScreen: SourceScreen?) {
        when {
            // A category that is not top level only updates subcategoryId; the top category and
            // category already stored stay as they are.
            !category.isTopLevel -> trackSubcategoryClick(category.id!!, sourceScreen)
            // A top category with a single saved child counts as choosing both levels at once, so
            // a top-category click and a category click are sent one after the other.
            category.savedChildCount == 1 -> {
                // If the previous top click was on a category with a group, topCategoryId holds
                // the group sentinel, and the top id sent becomes "0" instead of this category's
                // id.
                val topCat = if (topCategoryId != groupCategoryId) category.id else defaultId
                val cat = when {
                    // The first loaded subcategory wins; if none are loaded the first id from
                    // subcategoriesIdList is used, and with neither the category stays "0".
                    category.hasSubcategories -> category.subcategories.first().id!!
                    category.subcategoriesIdList.isNotEmpty() -> category.subcategoriesIdList.first()
                    else -> defaultId
                }
                trackTopCategoryClick(topCat!!, cat, sourceScreen)
                trackCategoryClick(cat, sourceScreen)
            }
            else -> {
                // Several children: only the top level is recorded, with category "0";
                // trackTopCategoryClick also clears subcategoryId.
                trackTopCategoryClick(category.id!!, defaultId, sourceScreen)
                if (category.hasGroup) {
                    // The sentinel is written after the event has gone out, so this event still
                    // carries the real id, while the next single-child branch reads the sentinel.
                    topCategoryId = groupCategoryId
                }
            }
        }
    }

    fun photoLoadFinished(loadStatus: PhotoLoadStatus, contentSource: PhotoSource?, photoSize: Float, imageId: String) {
        // putOpt skips a null value, so a null contentSource leaves content_source out; a given
        // source is sent as its lowercased enum name, for example GALLERY becomes "gallery".
        val jsonParams = JSONObject()
            .putOpt(Keys.LOAD_STATUS, loadStatus.status)
            .putOpt(Keys.CONTENT_SOURCE, contentSource?.toString()?.lowercase())
            .putOpt(Keys.PHOTO_SIZE, photoSize)
            .putOpt(Keys.IMAGE_ID, imageId)
        queueYTrackerEvent(createYTrackerEvent("product", "publish")
            .action("upload_finish")
            .element("photo")
            .values(jsonParams)
        )
    }

    /**
     * Same payload as photoLoadFinished, without the load status.
     */
    fun photoLoadStarted(contentSource: PhotoSource?, photoSize: Float, imageId: String) {
        val jsonParams = JSONObject()
            .putOpt(Keys.CONTENT_SOURCE, contentSource?.toString()?.lowercase())
            .putOpt(Keys.PHOTO_SIZE, photoSize)
            .putOpt(Keys.IMAGE_ID, imageId)
        queueYTrackerEvent(createYTrackerEvent("product", "publish")
            .action("upload_start")
            .element("photo")
            .values(jsonParams)
        )
    }

    fun photoLoaded() {
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_PROD_SCREEN_NEW_PHOTO, createBaseJson())
    }

    fun publishClick(
        publishType: String,
        sourceScreen: SourceScreen?,
        categoryId: String?,
        subcategoryId: String?,
        productId: String?,
        fromDraft: Boolean,
        productPrice: Long
    ) {
        // The source screen is filtered through getAllowedSourceLabel, so screens outside its list
        // send no label here.
        queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_PROD_CLICK_PUBLISH,
            createBaseJson()
                .putPublishType(publishType)
                .withSourceScreen(getAllowedSourceLabel(sourceScreen))
                .putProductCategoryId(categoryId)
                .putProductSubcategoryId(subcategoryId)
                .putProductId(productId)
                .put(Keys.IS_PUBLISHED_FROM_DRAFT, fromDraft.toInt())
        )

        // A price of -1 means there is no price and reaches the pixel event as null; any other
        // value, zero included, is sent as it is.
        sendNewPixelEvent(
            VkPixelEvent(
                getPixelSettings(),
                PixelEventType.ADD_PAYMENT_INFO,
                categoryId,
                productId,
                if (productPrice != -1L) productPrice else null
            )
        )
    }

    /**
     * Unlike publishClick, this method passes the source label through without filtering, and it
     * sends the mediatag event before the tracker event.
     */
    fun published(productId: String, sourceScreen: SourceScreen?, categoryId: String?, subcategoryId: String?) {
        mediatagAnalytics.sendEvent(MediatagEvent.textEvent(productId))

        queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_PROD_NEW,
            createBaseJson()
                .withSourceScreen(sourceScreen?.label)
                .putProductCategoryId(categoryId)
                .putProductSubcategoryId(subcategoryId)
        )
    }

    private fun getAllowedSourceLabel(sourceScreen: SourceScreen?): String? {
        // Only these seven screens keep their label; any other screen, or null, gives null.
        return when (sourceScreen) {
            SourceScreen.ADD -> sourceScreen.label
            SourceScreen.PRODUCT -> sourceScreen.label
            SourceScreen.OPTIONS -> sourceScreen.label
            SourceScreen.PROMO_CREATE -> sourceScreen.label
            SourceScreen.PROMO_CREATE_SOLD_YOULA -> sourceScreen.label
            SourceScreen.PROMO_CREATE_SOLD_NOT_YOULA -> sourceScreen.label
            SourceScreen.PROMO_CREATE_NEW_AD -> sourceScreen.label
            else -> null
        }
    }

    fun requiredFieldsNotFilledAlertShow(
        shouldContainRequiredFields: Boolean,
        errorFields: List<ProductField>,
        slugRequired: List<String>,
        slugFilled: List<String>
    ) {
        queueYTrackerEvent(
            createYTrackerEvent("product", "publish")
                .actionShow()
                .element("field_alert")
                .values(createFieldsStatusJson(shouldContainRequiredFields, errorFields, slugRequired, slugFilled))
        )
    }

    /**
     * Writes under the same keys init reads and returns the Bundle it was given, so calls can be
     * chained.
     */
    fun saveToBundle(bundle: Bundle): Bundle {
        bundle.putSerializable(Keys.AUTH_TYPE_KEY, authType)
        bundle.putString(Keys.TOP_CATEGORY_ID_KEY, topCategoryId)
        bundle.putString(Keys.CATEGORY_ID_KEY, categoryId)
        bundle.putString(Keys.SUBCATEGORY_ID_KEY, subcategoryId)
        bundle.putBoolean(Keys.TOP_CATEGORY_SHOW_SENDED, topCategoryShowSent)

        return bundle
    }

    /**
     * Sets the top category and the last child category as the subcategory but leaves categoryId
     * as it was; a null id on either becomes "0".
     */
    fun setCategories(topCategory: Category) {
        topCategoryId = topCategory.id ?: defaultId
        subcategoryId = topCategory.lastChildCategory.id ?: defaultId
    }

    override fun topCategoriesShow(categoryList: List<Category>, sourceScreen: SourceScreen?) {
        // Runs only once per stored state; later calls do nothing until init restores a false
        // flag.
        if (!topCategoryShowSent) {
            topCategoryShowSent = true
            // Every category in the list must have a non-null id, otherwise !! throws before the
            // flag's event is sent, although the flag has already been set to true.
            val topCategoryIdList = categoryList.map { it.id!! }
            queueYTrackerEvent(
                AnalyticsContract.EventType.CLIENT_PROD_SCREEN_TOP_CATEGORY_SHOW,
                JSONObject()
                    .putAuthType()
                    .putTopCategoryList(topCategoryIdList)
                    .withSourceScreen(sourceScreen?.label)
            )
        }
    }

    /**
     * Reads the current authType and the three selection ids at call time, so callers must update
     * the state before building the payload.
     */
    private fun createBaseJson(): JSONObject {
        return JSONObject()
            .putAuthType()
            .putTopCategoryId()
            .putCategoryId()
            .putSubcategoryId()
    }

    private fun trackCategoryClick(categoryId: String, sourceScreen: SourceScreen?) {
        // Only categoryId changes; the top category and subcategory in the payload keep their
        // earlier values.
        this.categoryId = categoryId

        queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_PROD_SCREEN_CATEGORY_CLICK,
            createBaseJson()
                .withSourceScreen(sourceScreen?.label)
        )
    }

    private fun JSONObject.putAuthType(): JSONObject = apply {
        put(Keys.AUTH_TYPE, authType.id)
    }

    private fun JSONObject.putCategoryId(): JSONObject = apply {
        put(Keys.CATEGORY_ID, categoryId)
    }

    private fun JSONObject.putFieldType(type: FieldType): JSONObject = apply {
        put(Keys.FIELD_TYPE, type.type)
    }

    private fun JSONObject.putProductCategoryId(productCategoryId: String?): JSONObject = apply {
        // A null id leaves the key out instead of writing a JSON null, and the same rule holds for
        // the product id and the product subcategory id below.
        productCategoryId?.let { put(Keys.PRODUCT_CATEGORY_ID, it) }
    }

    private fun JSONObject.putProductId(productId: String?): JSONObject = apply {
        productId?.let { put(Keys.PRODUCT_ID, it) }
    }

    private fun JSONObject.putProductSubcategoryId(productSubcategoryId: String?): JSONObject =
        apply {
            productSubcategoryId?.let { put(Keys.PRODUCT_SUBCATEGORY_ID, it) }
        }

    private fun JSONObject.putPublishType(publishType: String): JSONObject = apply {
        put(Keys.PUBLISH_TYPE, publishType)
    }

    private fun JSONObject.putSubcategoryId(): JSONObject = apply {
        put(Keys.SUBCATEGORY_ID, subcategoryId)
    }

    private fun JSONObject.putTopCategoryId(): JSONObject = apply {
        put(Keys.TOP_CATEGORY_ID, topCategoryId)
    }

    private fun JSONObject.putTopCategoryList(categoryIdList: List<String>) = apply {
        // The ids go in as a JSON array, in the same order as the list of shown categories.
        put(Keys.TOP_CATEGORY_LIST, JSONArray(categoryIdList))
    }

    private fun trackSubcategoryClick(subcategoryId: String, sourceScreen: SourceScreen?) {
        this.subcategoryId = subcategoryId

        queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_PROD_SCREEN_SUBCATEGORY_CLICK,
            createBaseJson()
                .withSourceScreen(sourceScreen?.label)
        )
    }

    /**
     * Selecting a top category resets the lower levels: the subcategory always becomes "0" and the
     * category becomes the given id, which is "0" when no child was chosen.
     */
    private fun trackTopCategoryClick(topCategoryId: String, categoryId: String, sourceScreen: SourceScreen?) {
        this.topCategoryId = topCategoryId
        this.categoryId = categoryId
        this.subcategoryId = defaultId

        queueYTrackerEvent(
            AnalyticsContract.EventType.CLIENT_PROD_SCREEN_TOP_CATEGORY_CLICK,
            createBaseJson()
                .withSourceScreen(sourceScreen?.label)
        )
    }

    /**
     * Every ProductField not in errorFields counts as successful, except that REQUIRED_FIELDS is
     * dropped when shouldContainRequiredFields is false. For example, with two distinct error
     * fields and the flag false, the successful list holds all other constants except
     * REQUIRED_FIELDS.
     */
    private fun createFieldsStatusJson(
        shouldContainRequiredFields: Boolean,
        errorFields: List<ProductField>,
        slugRequired: List<String>,
        slugFilled: List<String>): JSONObject {

        val fieldsList = ProductField.values().toMutableList()

        // Removal goes through a set, so duplicate error fields remove an entry only once; the
        // error_fields list below still keeps any duplicates, since it maps errorFields directly.
        fieldsList.removeAll(ProductField.values().intersect(errorFields.toSet()))

        if (!shouldContainRequiredFields) {
            // A no-op when REQUIRED_FIELDS was already removed as an error field.
            fieldsList.remove(ProductField.REQUIRED_FIELDS)
        }

        val successFields = fieldsList.map { it.fieldName }

        val jsonParams = JSONObject().putTopCategoryId()
            .putOpt(Keys.ERROR_FIELDS, errorFields.map { it.fieldName })
            .putOpt(Keys.SUCCESSFUL_FIELDS, successFields)
            .putOpt(Keys.SLUG_REQUIRED, slugRequired)
            .putOpt(Keys.SLUG_FILLED, slugFilled)
        // Subcategory "0" means nothing is chosen, so the key is left out; the top category id is
        // always included, even when it is "0" or the group sentinel.
        if (subcategoryId != defaultId) {
            jsonParams.putSubcategoryId()
        }
        return jsonParams
    }

    enum class FieldType(val type: String) {
        /**
         * The type string is what fieldClick sends under field_type.
         */
        GEO("geo"), CATEGORY("category_id"), SUBCATEGORY("subcategory_id")
    }

    enum class PhotoSource(val source: String) {
        GALLERY("gallery"),
        CAMERA("camera");

        companion object {
            /**
             * Maps 0 to GALLERY and 1 to CAMERA; any other value gives null, which the photo
             * events then send without a content source.
             */
            fun getByFeatureImageSource(imageSource: Int) = when (imageSource) {
                0 -> GALLERY
                1 -> CAMERA
                else -> null
            }
        }
    }

    enum class PhotoLoadStatus(val status: String) {
        SUCCESS("success"),
        FAILED("failed")
    }

    /**
     * Keys ending in _KEY, and TOP_CATEGORY_SHOW_SENDED, are Bundle keys used by init and
     * saveToBundle; the rest are field names inside event payloads.
     */
    private object Keys {
        const val AUTH_TYPE = "auth_type"
        const val AUTH_TYPE_KEY = "y_extra_key_auth_type"
        const val FIELD_TYPE = "field_type"
        const val PRODUCT_CATEGORY_ID = "product_category_id"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_SUBCATEGORY_ID = "product_subcategory_id"
        const val SUBCATEGORY_ID = "subcategory_id"
        const val TOP_CATEGORY_ID = "top_category_id"
        const val TOP_CATEGORY_ID_KEY = "y_extra_key_top_category_id"
        const val TOP_CATEGORY_LIST = "top_category_list"
        const val PUBLISH_TYPE = "publish_type"
        const val TOP_CATEGORY_SHOW_SENDED = "y_extra_key_top_category_show_sended"
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_ID_KEY = "y_extra_key_category_id"
        const val SUBCATEGORY_ID_KEY = "y_extra_key_subcategory_id"
        const val LOAD_STATUS = "load_status"
        const val CONTENT_SOURCE = "content_source"
        const val PHOTO_SIZE = "photo_size"
        const val IMAGE_ID = "img_id"
        const val ERROR_FIELDS = "error_fields"
        const val SUCCESSFUL_FIELDS = "successful_fields"
        const val SLUG_REQUIRED = "slug_required"
        const val SLUG_FILLED = "slug_filled"
        const val IS_PUBLISHED_FROM_DRAFT = "is_published_from_draft"
    }
}
