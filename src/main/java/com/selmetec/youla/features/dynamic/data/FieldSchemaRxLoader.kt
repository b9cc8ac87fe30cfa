/*
 * Turns the locally stored field schema (FieldData rows read through DatabaseHelper's DAOs) into
 * lists of AbsDynamicItem form items for the listing editor, and sends the filled form to the
 * product API. It overrides DynamicItemMapper's create methods, one per kind of widget, and the
 * inherited mapFieldData is called on each FieldData to get that field's item list. Reads, mapping
 * and network calls are wrapped in RxJava sources, so nothing runs until subscription. For
 * editing, a product is fetched over HTTP, its category's fields are loaded and cached in the
 * database, and the mapped items are filled with the product's values. uploadItem collects the
 * items into JSON and creates the product with POST or updates it with PUT.
 */
package com.selmetec.youla.features.dynamic.data

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils
import androidx.core.util.Pair
import com.selmetec.youla.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.product.ProductAttribute
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.attribute.AttributeValue
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.dynamic.presentation.DynamicDataCollector
import com.selmetec.youla.features.dynamic.presentation.DynamicItemMapper
import com.selmetec.youla.features.dynamic.presentation.FieldModel
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentParamItem
import com.selmetec.youla.features.dynamic.presentation.model.ApartmentPhotoCollectionItem
import com.selmetec.youla.features.dynamic.presentation.model.BadgeIcon
import com.selmetec.youla.features.dynamic.presentation.model.InputItem
import com.selmetec.youla.features.dynamic.presentation.model.Photo
import com.selmetec.youla.features.dynamic.presentation.model.PhotoItem
import com.selmetec.youla.features.dynamic.presentation.model.Photos
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem
import com.selmetec.youla.features.dynamic.presentation.model.ProfileDataItem
import com.selmetec.youla.features.dynamic.presentation.model.SectionItem
import com.selmetec.youla.features.dynamic.presentation.model.SelectExtItem
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItemsResponse
import com.selmetec.youla.features.dynamic.presentation.model.SwitchItem
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem
import com.selmetec.youla.features.dynamic.presentation.model.TextLargeItem
import com.selmetec.youla.features.dynamic.presentation.model.TextSmallItem
import com.selmetec.youla.features.dynamic.presentation.model.TextWithPopupItem
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem
import com.selmetec.youla.features.location.subway.data.SubwayItemSerializer
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.fielddata.Params
import com.selmetec.youla.fielddata.Tag
import com.selmetec.youla.fielddata.ValueData
import com.selmetec.youla.fielddata.database.DatabaseHelper
import com.selmetec.youla.fielddata.serializers.FieldValueSerializer
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.presentation.model.AbsDynamicItem
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.issues.AccountCacheSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber
import java.math.BigDecimal
import java.sql.SQLException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.log10

/**
 * mType is compared with FieldModel.FORM_TYPE in loadFieldsForCategory to choose between form and
 * filter fields. The other dependencies are shared by the HTTP, database and account-cache steps
 * below.
 */
class FieldSchemaRxLoader(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
    private val appGson: Gson,
    private val databaseHelper: DatabaseHelper,
    private val accountManager: YAccountManager,
    private val contentResolver: ContentResolver,
    private val resourceProvider: ResourceProvider,
    private val mType: Int,
    private val categoryInteractor: CategoryInteractor,
) : DynamicItemMapper() {

    /**
     * Built from the same URL provider, request manager and database helper as this loader, and
     * used only by loadFieldsForCategory.
     */
    private val fieldModel = FieldModel(apiUrlProvider, requestManager, databaseHelper)
    /**
     * Kept apart from appGson because subway responses need the custom type adapters registered in
     * createGson.
     */
    private val subwayGson = createGson()

    /**
     * The database read is deferred by fromCallable, so it runs on subscription. A SQLException
     * yields an empty list rather than an error, because loadFieldsByWidget swallows it. The field
     * lists are then flattened in the order the DAO returned them.
     */
    fun loadRoot(): Single<List<AbsDynamicItem>> = Single.fromCallable { loadFieldsByWidget("group") }
        .flatMapObservable { Observable.fromIterable(it) }
        .map { mapFieldData(it) }
        .toList()
        .map { lists ->
            mutableListOf<AbsDynamicItem>().apply {
                // Null and empty results are skipped; for example, a photo field without any tags
                // maps to null in createPhotoItem and contributes nothing.
                lists.forEach { absDynamicItems ->
                    if (absDynamicItems != null && absDynamicItems.isNotEmpty()) {
                        addAll(absDynamicItems)
                    }
                }
            }
        }

    /**
     * Maps the children of parentId and swaps in instances from existingItems wherever they are
     * equal, so those instances keep whatever values they already hold.
     */
    fun load(
        parentId: Long,
        existingItems: List<AbsDynamicItem>?,
    ): Single<List<AbsDynamicItem>> {
        // Only builds the Single here; the database read happens when the zipped Single is
        // subscribed.
        val fieldItems = loadFieldItems(parentId)
        // RxJava 2 does not allow null values in Single.just, so a null list is wrapped instead
        // and unwrapped in replaceWithExisting.
        val existingOptional = Optional(existingItems)
        // The second source emits at once, so the zip emits as soon as the mapped field items are
        // ready and fails if they fail.
        return Single.zip(
            fieldItems,
            Single.just(existingOptional),
        ) { absDynamicItems, absDynamicItemOptional ->
            replaceWithExisting(absDynamicItems, absDynamicItemOptional)
        }
    }

    // Replaces freshly mapped items with equal items that already exist.
    private fun replaceWithExisting(
        absDynamicItems: MutableList<AbsDynamicItem>,
        absDynamicItemOptional: Optional<List<AbsDynamicItem>>,
    ): MutableList<AbsDynamicItem> {
        // May be null when load was called with null; isNullOrEmpty covers both null and an empty
        // list.
        val dynamicItems = absDynamicItemOptional.get()
        if (!dynamicItems.isNullOrEmpty()) {
            for (i in absDynamicItems.indices) {
                val absDynamicItem = absDynamicItems[i]
                // contains and indexOf both go through AbsDynamicItem.equals, and indexOf returns
                // the first match. For example, existing [A', B'] and fresh [A, C], with A equal
                // to A', give [A', C]. Each lookup scans the whole existing list.
                if (dynamicItems.contains(absDynamicItem)) {
                    absDynamicItems[i] = dynamicItems[dynamicItems.indexOf(absDynamicItem)]
                }
            }
        }
        // This is the same mutable list that came in, changed in place.
        return absDynamicItems
    }

    /**
     * getChildFields turns a SQLException into an empty list, so a database failure here completes
     * with no items instead of an error.
     */
    private fun loadFieldItems(parentId: Long): Single<MutableList<AbsDynamicItem>> {
        return Observable.fromCallable { getChildFields(parentId) }
            .flatMap { Observable.fromIterable(it) }
            .map { mapFieldData(it) }
            .toList()
            .map { items ->
                mutableListOf<AbsDynamicItem>().apply {
                    // As in loadRoot, mapper results that are null or empty are dropped and the
                    // rest are flattened in order.
                    items.forEach { mappedItems ->
                        if (mappedItems != null && mappedItems.isNotEmpty()) addAll(mappedItems)
                    }
                }
            }
    }

    /**
     * Keeps only items whose slug is "subway_station" and sends one request per item, using that
     * item's requestUrl. Those items must be SelectExtItem instances, or the cast in requestUrlOf
     * fails the stream. flatMapSingle merges the results, so the lists arrive in the order their
     * requests finish. Because no selected values are passed, every station comes back with
     * isSelected false.
     */
    fun getSubwayItems(items: List<AbsDynamicItem>, latitude: Double, longitude: Double): Observable<List<SubwayItem>> {
        return Observable.fromIterable(items)
            .filter { isSubwayItem(it) }
            .map { requestUrlOf(it) }
            .flatMapSingle { url -> fetchSubwayItems(this, latitude, longitude, url) }
    }

    /**
     * Fills in the URL template, GETs the raw response, parses its data array with subwayGson and
     * drops null entries. It then zips the stations with the ids of selectedValues, setting
     * isSelected on each station. For example, selected ids [3, 7] select stations 3 and 7 and set
     * every other station to false.
     */
    fun getSubwayItems(
        urlTemplate: String,
        selectedValues: List<SelectItem.Value>?,
        latitude: Double,
        longitude: Double,
    ): Single<List<SubwayItem>> = Single.fromCallable {
        // Coordinates are written with Double.toString; for example, 55.75 becomes "55.75". A
        // template without {LAT} or {LON} is used unchanged.
        urlTemplate
            .replace("{LAT}", latitude.toString())
            .replace("{LON}", longitude.toString())
    }
        .flatMap { url ->
            requestManager.executeSingleRaw(url.toHttpUrl().newBuilder().build().get())
        }
        .onErrorResumeNext { throwable: Throwable ->
            val message = (throwable as? ServerDetailException)?.message
                .takeUnless { it.isNullOrEmpty() } ?: resourceProvider.getString(R.string.error_try_again)
            // Any failure is replaced by a plain Exception that carries only a message. This
            // includes a URL that toHttpUrl rejects, which throws inside flatMap. The message is
            // the server's detail message when it is non-empty; otherwise it is the generic "try
            // again" string resource. The original exception type and cause are not kept.
            Single.error(Exception(message))
        }
        .map { response -> subwayGson.fromJson(response, SubwayItemsResponse::class.java).data.filterNotNull() }
        .zipWith(
            selectedValueIds(selectedValues),
            { subwayItems, selectedIds ->
                subwayItems.apply { forEach { it.isSelected = selectedIds.contains(it.id) } }
            },
        )

    /**
     * A SQLException is only logged at debug level, and the caller gets an empty list.
     */
    private fun loadFieldsByWidget(widget: String): List<FieldData> {
        try {
            return databaseHelper.goalDAO.getByWidget(widget)
        } catch (ex: SQLException) {
            Timber.d(ex)
        }
        return listOf()
    }

    /**
     * Loads every stored tag, not only those of one field, and writes the given widgetConfig into
     * each loaded Tag. On a SQLException it returns null, which createPhotoItem treats the same as
     * an empty list.
     */
    private fun loadTags(widgetConfig: Params): List<Tag>? {
        try {
            val tags = databaseHelper.tagDAO.queryForAll()
            if (tags.isNotEmpty()) {
                tags.forEach { it.widgetConfig = widgetConfig }
            }
            return tags
        } catch (ex: SQLException) {
            Timber.d(ex)
        }
        return null
    }

    override fun createAddressItem(entity: FieldData): List<AbsDynamicItem> = AddressItem().apply {
        id = entity.id
        val params = entity.params
        name = entity.name
        rawName = entity.name
        isRequired = isEntityRequired(params)
        dataType = entity.type
        slug = entity.slug
        widget = entity.widget
        // A field without params is always visible; the same default is repeated in the create
        // methods below.
        isHidden = if (params != null) params.isHidden else false
    }.let { arrayListOf(it) }

    /**
     * The result is a one-element list; ArrayList(setOf(it)) holds the same single item as
     * arrayListOf(it).
     */
    override fun createInputItem(entity: FieldData, type: String): List<AbsDynamicItem> = InputItem().apply {
        id = entity.id
        val params = entity.params
        isRequired = isEntityRequired(params)
        isHidden = if (params != null) params.isHidden else false
        rawName = entity.name
        if (params != null) {
            params.minValue?.let { min = it.toLong() }
            params.maxValue?.let { max = it.toLong() }
            params.floatFactor?.let { floatFactor = it.toInt() }
            if (!TextUtils.isEmpty(params.mask)) mask = params.mask
            // A maxLength of zero or less is ignored, so the item keeps its own default limit.
            if (params.maxLength != null && params.maxLength.toInt() > 0) maxLength = params.maxLength!!.toInt()
            // The unit is only taken into the display name when params exist; otherwise the raw
            // field name is shown.
            name = createFieldName(entity.name, params.unit)
        } else {
            name = entity.name
        }
        dataType = type
        widget = entity.widget
        slug = entity.slug
    }.let { ArrayList(setOf(it)) }

    override fun createSelectExtItem(entity: FieldData): List<AbsDynamicItem> = SelectExtItem().apply {
        id = entity.id
        name = entity.name
        rawName = entity.name
        slug = entity.slug
        widget = entity.widget
        val params = entity.params
        isRequired = isEntityRequired(params)
        dataType = entity.type
        // false both when params are missing and when the multiselect flag is null.
        isMultiSelect = params?.isMultiselect ?: false
        if (params != null) {
            isHidden = params.isHidden
            // An empty requestUrl is not copied. This URL is what getSubwayItems later reads
            // through requestUrlOf.
            if (!TextUtils.isEmpty(params.requestUrl)) requestUrl = params.requestUrl
        }
    }.let { arrayListOf(it) }

    override fun createSelectItem(entity: FieldData): List<AbsDynamicItem> = SelectItem().apply {
        id = entity.id
        val params = entity.params
        name = createFieldName(entity.name, params?.unit)
        rawName = entity.name
        isRequired = isEntityRequired(params)
        slug = entity.slug
        isHidden = if (params != null) params.isHidden else false
        // A missing params object or a null flag both make the select single-choice.
        isMultiSelect = if (params?.isMultiselect != null) params.isMultiselect else false
        widget = entity.widget
        dataType = entity.type
        dependentSlug = params?.dependentSlug
        val listValue = entity.valueDataList
        if (listValue != null) {
            val list = listValue.map { v ->
                SelectItem.Value().apply {
                    id = v.id.toLong()
                    value = v.value
                    order = v.order
                    icon = v.iconUrl
                    // id here is the Value's own id, just converted to Long, so a defaultValue
                    // equal to 5 preselects the value whose id is 5. No value is preselected when
                    // defaultValue is null.
                    isSelected = params?.defaultValue != null && params.defaultValue == id
                }
            }.toCollection(ArrayList())
            // Sorted by SelectItem.Value's natural ordering, so the order does not depend on how
            // the database returned the values.
            list.sort()
            values = list
        }
    }.let { ArrayList(setOf(it)) }

    override fun createYearSelectItem(entity: FieldData): List<AbsDynamicItem> = YearSelectItem().apply {
        val params = entity.params
        name = createFieldName(entity.name, params?.unit)
        rawName = entity.name
        slug = entity.slug
        id = entity.id
        isHidden = if (params != null) params.isHidden else false
        order = entity.order
        isRequired = isEntityRequired(params)
        widget = entity.widget
        dataType = entity.type
        // Both bounds are copied as they are and stay null when params leave them unset.
        params?.run {
            min = minValue
            max = maxValue
        }
    }.let { arrayListOf(it) }

    /**
     * A section without children yields no items at all, not even its header. Otherwise the header
     * comes first, followed by every child's mapped items in order. Because children go back
     * through mapFieldData, nested sections are expanded depth-first.
     */
    override fun createSectionItem(entity: FieldData): List<AbsDynamicItem> {
        val list = entity.fieldDataList
        return if (!list.isNullOrEmpty()) {
            mutableListOf<AbsDynamicItem>().apply {
                val params = entity.params
                val mSectionItem = SectionItem()
                mSectionItem.id = entity.id
                mSectionItem.isRequired = isEntityRequired(entity.params)
                mSectionItem.isHidden = if (params != null) params.isHidden else false
                mSectionItem.name = entity.name
                mSectionItem.rawName = entity.name
                mSectionItem.slug = entity.slug
                mSectionItem.widget = entity.widget
                mSectionItem.isNeedDivider = true
                mSectionItem.dataType = entity.type
                // No divider when the section holds the photo field
                for (data in entity.fieldDataList) {
                    // The slug is compared exactly; only a direct child counts, not a field deeper
                    // inside a nested section.
                    if (TextUtils.equals(data.slug, "images_20")) {
                        mSectionItem.isNeedDivider = false
                        break
                    }
                }
                add(mSectionItem)
                list.forEach { data ->
                    val resultList = mapFieldData(data)
                    if (!resultList.isNullOrEmpty()) {
                        addAll(resultList)
                    }
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * Compared against the item's slug only, so the item's class is not checked here.
     */
    private fun isSubwayItem(item: AbsDynamicItem): Boolean = TextUtils.equals("subway_station", item.slug)

    /**
     * Throws ClassCastException for any item that is not a SelectExtItem; getSubwayItems relies on
     * the slug filter to prevent this.
     */
    private fun requestUrlOf(item: AbsDynamicItem): String = (item as SelectExtItem).requestUrl

    /**
     * Calls the template overload with null selected values, so the resulting stations all have
     * isSelected set to false.
     */
    private fun fetchSubwayItems(
        loader: FieldSchemaRxLoader,
        latitude: Double,
        longitude: Double,
        url: String,
    ): Single<List<SubwayItem>> = loader.getSubwayItems(url, null, latitude, longitude)

    /**
     * Tags come from params when that list is non-empty; otherwise every stored tag is loaded from
     * the database. Null is returned when params are missing or no tags are found, and the
     * flattening callers then skip the field. Each tag becomes one Photos group, with the tag's
     * value as its title and its tag as the key that fillPhotoItem matches images against.
     */
    override fun createPhotoItem(entity: FieldData): List<AbsDynamicItem>? {
        val params = entity.params
        if (params != null) {
            val tagList: List<Tag>?
            if (params.tags != null) {
                val paramTags = params.tags
                tagList = if (paramTags.isNotEmpty()) {
                    params.tags
                } else {
                    loadTags(params)
                }
            } else {
                tagList = loadTags(params)
            }
            if (!tagList.isNullOrEmpty()) {
                val photoItem = PhotoItem()
                photoItem.isHidden = params.isHidden
                photoItem.name = entity.name
                photoItem.rawName = entity.name
                photoItem.slug = entity.slug
                photoItem.order = entity.order
                photoItem.widget = entity.widget
                photoItem.dataType = entity.type
                // A null required flag counts as not required.
                photoItem.isRequired = if (params.required != null) params.required else false
                val photosList = ArrayList<Photos>()
                for (tag in tagList) {
                    // Every group uses the same layout resource; only the title and tag differ.
                    val photos = Photos(R.layout.layout_photos_item)
                    photos.title = tag.value
                    photos.tag = tag.tag
                    photosList.add(photos)
                }
                photoItem.photosList = photosList
                return arrayListOf(photoItem)
            }
        }
        return null
    }

    /**
     * Fields for which hasPhotosWidget is true become a photo collection; all others become a
     * parameter item. Unlike the other create methods, isEntityRequired is called with the whole
     * entity here, not with its params.
     */
    override fun createGroupItem(entity: FieldData): List<AbsDynamicItem> {
        val params = entity.params
        val groupItem =
            if (hasPhotosWidget(entity)) ApartmentPhotoCollectionItem() else ApartmentParamItem()
        return groupItem.also { item ->
            item.id = entity.id
            item.isRequired = isEntityRequired(entity)
            item.name = entity.name
            item.rawName = entity.name
            item.dataType = entity.type
            item.text = entity.name
            item.widget = entity.widget
            item.slug = entity.slug
            item.isHidden = if (params != null) params.isHidden else false
            // The hint is shown only when params.hint is exactly the string "1".
            item.setShowHint(params != null && TextUtils.equals(params.hint, "1"))
        }.let {
            arrayListOf(it)
        }
    }

    override fun createTextWithPopupItem(entity: FieldData): List<AbsDynamicItem> =
        TextWithPopupItem().apply {
            val params = entity.params
            id = entity.id
            name = entity.name
            isRequired = isEntityRequired(entity.params)
            slug = entity.slug
            isHidden = if (params != null) params.isHidden else false
            fullText = params?.fullInfoHtml
            widget = entity.widget
            dataType = entity.type
        }.let { arrayListOf(it) }

    /**
     * Returns an empty list, so hyperlink fields produce no form items and the flattening callers
     * drop them.
     */
    override fun createHyperlinkItem(entity: FieldData): List<AbsDynamicItem> = emptyList()

    /**
     * Range fields are likewise mapped to nothing.
     */
    override fun createRangeItem(entity: FieldData, type: String): List<AbsDynamicItem> = emptyList()

    /**
     * The switch starts disabled, and fillAttributeValue enables it only when a product supplies
     * selected values. Its values are sorted like a select's, but none is preselected here.
     */
    override fun createCheckbox(entity: FieldData): List<AbsDynamicItem> {
        val checkbox = SwitchItem()
        checkbox.id = entity.id
        checkbox.isEnabled = false
        val params = entity.params
        checkbox.name = createFieldName(entity.name, params?.unit)
        checkbox.rawName = entity.name
        checkbox.isRequired = isEntityRequired(params)
        checkbox.slug = entity.slug
        checkbox.widget = entity.widget
        checkbox.dataType = entity.type
        checkbox.isHidden = if (params != null) params.isHidden else false
        // Null when the field has no value list, in which case checkbox.values is left untouched.
        val values: MutableList<SelectItem.Value>? = entity.valueDataList?.let {
            entity.valueDataList!!.map {
                SelectItem.Value().apply {
                    id = it.id.toLong()
                    value = it.value
                    order = it.order
                    icon = it.iconUrl
                }
            }.toMutableList()
        }
        values?.apply {
            sort()
            checkbox.values = values
        }
        return arrayListOf(checkbox)
    }

    override fun createTextSmall(entity: FieldData): List<AbsDynamicItem> =
        TextSmallItem().apply {
            val params = entity.params
            id = entity.id
            name = entity.name
            rawName = entity.name
            isRequired = isEntityRequired(entity.params)
            slug = entity.slug
            widget = entity.widget
            dataType = entity.type
            isHidden = if (params != null) params.isHidden else false
        }.let { arrayListOf(it) }

    /**
     * Display content is taken from the signed-in account, not from the field. For "user_name" it
     * is the first name, a space, the first character of the last name and a period. For
     * "user_phone" it is the phone number together with a display mask. Both branches require a
     * current user, and the name branch also requires a non-null, non-empty last name, or the !!
     * or substring call throws. Any other dataSource leaves content unset.
     */
    override fun createProfileDataItem(entity: FieldData): List<AbsDynamicItem> =
        ProfileDataItem().apply {
            id = entity.id
            rawName = entity.name
            widget = entity.widget
            slug = entity.slug
            dataType = entity.type
            if (entity.params != null) {
                val params = entity.params
                name = createFieldName(entity.name, params?.unit)
                isRequired = isEntityRequired(entity.params)
                isHidden = if (params != null) params.isHidden else false
                val user = accountManager.user
                colorResource = R.color.youla_text_gray
                when {
                    TextUtils.equals(params.dataSource, "user_name") -> {
                        content =
                            "${user!!.firstName} ${user.lastName!!.substring(0, 1)}."
                    }

                    TextUtils.equals(params.dataSource, "user_phone") -> {
                        mask = "+* (***) *** ** **"
                        content = user!!.phone
                    }
                }
            } else {
                name = entity.name
            }
        }.let { ArrayList(setOf(it)) }

    override fun createTextAreaItem(entity: FieldData): List<AbsDynamicItem> = TextAreaItem().apply {
        id = entity.id
        val params = entity.params
        name = createFieldName(entity.name, params?.unit)
        rawName = entity.name
        isRequired = isEntityRequired(params)
        isHidden = if (params != null) params.isHidden else false
        slug = entity.slug
        // When params carry no maxLength, Int.MAX_VALUE is used, so the text area effectively has
        // no limit.
        maxLength = if (params?.maxLength == null) Int.MAX_VALUE else params.maxLength!!.toInt()
        widget = entity.widget
        dataType = entity.type
    }.let { arrayListOf(it) }

    override fun createFieldItem(entity: FieldData): List<AbsDynamicItem> {
        return emptyList()
    }

    override fun createPriceItem(entity: FieldData): List<AbsDynamicItem> = PriceItem().apply {
        id = entity.id
        val params = entity.params
        val name = createFieldName(entity.name, params?.unit)
        isHidden = if (params != null) params.isHidden else false
        // safeFloatFactor is used only when floatFactor is set; otherwise the factor is 1. Missing
        // bounds default to 0 and Int.MAX_VALUE.
        floatFactor = if (params?.floatFactor != null) params.safeFloatFactor else 1
        min = if (params?.minValue != null) params.minValue!!.toLong() else 0
        max = if (params?.maxValue != null) params.maxValue!!.toLong() else Int.MAX_VALUE.toLong()
        this.name = name
        rawName = entity.name
        dataType = entity.type
        isRequired = isEntityRequired(params)
        slug = entity.slug
        widget = entity.widget
    }.let { arrayListOf(it) }

    override fun createTextLarge(entity: FieldData): List<AbsDynamicItem> =
        TextLargeItem().apply {
            val params = entity.params
            id = entity.id
            name = entity.name
            rawName = entity.name
            isRequired = isEntityRequired(entity.params)
            slug = entity.slug
            widget = entity.widget
            dataType = entity.type
            isHidden = if (params != null) params.isHidden else false
        }.let { arrayListOf(it) }

    /**
     * Fetches the product, resolves its root category, loads and caches the fields of its
     * subcategory, and then builds the filled items. The outer Pair holds the product and a Pair
     * of top-level items and child items by key. If getTopParent finds no root, the product is
     * dropped and the stream completes without emitting anything.
     */
    fun loadForEdit(productId: String): Observable<Pair<ProductEntity, Pair<List<AbsDynamicItem>, Map<Int, List<AbsDynamicItem>>>>> =
            getProductObservable(productId).map { product: ProductEntity ->
                buildProductItems(
                        Pair.create(
                                fetchFieldsList(product), product
                        )
                )
            }

    /**
     * blockingGet blocks whichever thread runs the surrounding map. Only SQLException is caught,
     * which gives an empty field list; other exceptions fail the stream.
     */
    private fun fetchFieldsList(product: ProductEntity): List<FieldData> {
        try {
            // Attach the subcategory entity before loading its fields
            product.subcategoryEntity =
                    categoryInteractor.getById(product.subcategory).blockingGet()
            return loadFieldsForCategory(product.subcategory, true)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return listOf()
    }

    /**
     * The fetched fields are written through saveFieldDataList, so later database reads such as
     * loadRoot and getChildFields see the same schema.
     */
    private fun loadFieldsForCategory(categoryId: String, edit: Boolean): List<FieldData> {
        // Type 12 loads the form fields, any other type the filter fields
        val fields = if (mType == FieldModel.FORM_TYPE) {
            fieldModel.loadFormFields(categoryId, edit)
        } else {
            fieldModel.loadFilterFields(categoryId)
        }
        databaseHelper.goalDAO.saveFieldDataList(fields)
        return fields
    }

    // Maps the fields and fills the child items with the product's values;
    // the map is keyed by the parent field's position plus one.
    private fun buildProductItems(data: Pair<List<FieldData>, ProductEntity>): Pair<ProductEntity, Pair<List<AbsDynamicItem>, Map<Int, List<AbsDynamicItem>>>> {
        val dataFillList = data.first
        val product = data.second
        // For each top-level field, resultList receives that field's own mapped items, and
        // resultMap receives its children's items.
        val resultMap: MutableMap<Int, List<AbsDynamicItem>> = HashMap()
        val resultList = mutableListOf<AbsDynamicItem>()
        val attrs = product.attributes
        for (i in dataFillList.indices) {
            val fieldData = dataFillList[i]
            val absData = mapFieldData(fieldData)
            if (!absData.isNullOrEmpty()) {
                resultList.addAll(absData)
            }
            // A field whose children map to no items gets no entry in the map at all, so keys can
            // have gaps.
            val childFields = fieldData.fieldDataList
            if (childFields != null && childFields.isNotEmpty()) {
                val tmpList = mutableListOf<AbsDynamicItem>()
                for (childData in childFields) {
                    val itemList = mapFieldData(childData)
                    if (!itemList.isNullOrEmpty()) {
                        tmpList.addAll(itemList)
                    }
                }
                if (tmpList.isNotEmpty()) {
                    for (item in tmpList) {
                        val slug = item.slug
                        if (TextUtils.equals(slug, "address")) {
                            // Only the first, third and fourth components of the location are
                            // used, as address text, latitude and longitude.
                            val (first, _, lat, lon) = product.location
                            (item as AddressItem).run {
                                latitude = lat
                                longitude = lon
                                content = first
                            }
                        } else if (TextUtils.equals(slug, "price")) {
                            // The stored price is divided by 100; for example, 150000 becomes
                            // 1500.0.
                            val price = product.price
                            (item as PriceItem).price = (price / 100.0).toDouble()
                        } else if (TextUtils.equals(slug, "images_20")) {
                            val media = product.imageList
                            val photoItem = item as PhotoItem
                            // Each slug is paired with a fixed item type; a different mapped item
                            // under that slug makes the cast throw.
                            fillPhotoItem(photoItem, media)
                        } else if (TextUtils.equals(slug, "description")) {
                            val description = product.description
                            val descItem = item as TextAreaItem
                            descItem.content = description
                        } else {
                            // Every other slug is filled from the product's attribute list.
                            fillAttributeValue(item, attrs)
                        }
                    }
                    resultMap[i + 1] = tmpList
                }
            }
        }
        return Pair.create(product, Pair.create(resultList, resultMap))
    }

    /**
     * Scans every attribute whose slug matches the item's slug, so if several match, the last one
     * wins. How the values are applied depends on the item's runtime type. An item of any other
     * type is left unchanged.
     */
    private fun fillAttributeValue(filledItem: AbsDynamicItem, attrs: List<ProductAttribute>?) {
        val slug = filledItem.slug
        if (!attrs.isNullOrEmpty()) {
            for (attr in attrs) {
                val attrSlug = attr.slug
                if (TextUtils.equals(slug, attrSlug)) {
                    val values = attr.values
                    if (filledItem is SwitchItem) {
                        if (values.isNotEmpty()) {
                            val checkbox = filledItem
                            // Copies are passed so that the item does not share AttributeValue
                            // objects with the product.
                            checkbox.setSelectedValues(copyAttributeValues(values))
                            if (checkbox.selectedValues?.isNotEmpty() == true) {
                                checkbox.isEnabled = true
                            }
                        }
                    } else if (filledItem is SelectExtItem) {
                        if (values.isNotEmpty()) {
                            // Only the first attribute value is kept. It becomes the select's
                            // whole value list, marked as selected.
                            val value = values[0]
                            val (valueId, valueText) = value
                            val selectItemsValue =
                                SelectItem.Value().apply {
                                    this.id = valueId.toLong()
                                    this.value = valueText
                                    isSelected = true
                                }
                            filledItem.values = arrayListOf(selectItemsValue)
                        }
                    } else if (filledItem is SelectItem) {
                        filledItem.setSelectedValues(copyAttributeValues(values))
                    } else if (filledItem is YearSelectItem) {
                        val yearSelectItem = filledItem
                        if (values.isNotEmpty()) {
                            // Only the first value is parsed as the year.
                            yearSelectItem.year = TypeFormatter.parseLongSafely(values[0].value)
                        }
                    } else if (filledItem is InputItem) {
                        if (values.isNotEmpty()) {
                            // The stored number is divided by floatFactor and shown with up to
                            // log10(factor) decimals. For example, "12345" with a factor of 100
                            // becomes 123.45 and prints as "123.45", and a factor of 1 allows no
                            // decimals. DecimalFormat rounds HALF_EVEN. The decimal separator is
                            // set to '.', and the comma replace keeps the output free of commas.
                            if (TextUtils.equals(filledItem.dataType, "float")) {
                                val inputItem = filledItem
                                var f = TypeFormatter.parseDoubleSafely(values[0].value)
                                val factor = inputItem.floatFactor
                                f /= factor.toDouble()
                                val symbols = DecimalFormatSymbols()
                                symbols.decimalSeparator = '.'
                                val num = BigDecimal(f)
                                val format = DecimalFormat("#.##", symbols)
                                format.minimumFractionDigits = 0
                                format.maximumFractionDigits = (log10(factor.toDouble()).toInt())
                                var value = format.format(num)
                                value = value.replace(",".toRegex(), ".")
                                inputItem.content = value
                            } else {
                                filledItem.content = values[0].value
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new AttributeValue from the first two components of each value.
     */
    private fun copyAttributeValues(values: List<AttributeValue>): ArrayList<AttributeValue> = values
        .map { AttributeValue(it.component1(), it.component2()) }
        .toCollection(arrayListOf())

    // Spreads the product images over the tagged photo groups; untagged images go to "other".
    private fun fillPhotoItem(photoItem: PhotoItem, imageList: List<FeatureImage>?) {
        // Nothing is filled when there are no groups or no images.
        val photosList = photoItem.photosList
        if (photosList == null || photosList.isEmpty() || imageList.isNullOrEmpty()) {
            return
        }
        val otherImages: MutableList<FeatureImage> = ArrayList()
        // The first image in the product's list is treated as the main one, and toPhotos marks it
        // with isMain.
        val mainImageId = imageList[0].id
        for (photos in photosList) {
            val photoTag = photos.tag
            val taggedImages = mutableListOf<FeatureImage>()
            for (image in imageList) {
                val imageTags = image.tags
                if (imageTags != null && imageTags.isNotEmpty()) {
                    // Only an image's first tag is considered. An image whose first tag is
                    // non-empty but matches no group is placed in neither a group nor otherImages.
                    // Images with no tags or an empty first tag are collected once across all
                    // group iterations, which the contains check ensures.
                    val tag = imageTags[0].tag
                    if (TextUtils.equals(tag, photoTag)) {
                        taggedImages.add(image)
                    } else if (TextUtils.isEmpty(tag) && !otherImages.contains(image)) {
                        otherImages.add(image)
                    }
                } else {
                    if (!otherImages.contains(image)) {
                        otherImages.add(image)
                    }
                }
            }
            if (taggedImages.isNotEmpty()) {
                // Requires the first image to have a non-null id, or the !! throws.
                photos.photos = toPhotos(taggedImages, mainImageId!!)
            }
        }
        // Untagged images are added to every group tagged "other", each with its own list from
        // toPhotos. Images explicitly tagged "other" were already placed there above, and the
        // untagged ones are appended after them.
        if (otherImages.isNotEmpty()) {
            for (photos in photosList) {
                if (TextUtils.equals(photos.tag, "other")) {
                    val otherPhotos = toPhotos(otherImages, mainImageId!!)
                    val existingPhotos = photos.photos
                    if (existingPhotos != null && existingPhotos.isNotEmpty()) {
                        existingPhotos.addAll(otherPhotos!!)
                    } else {
                        photos.photos = otherPhotos
                    }
                }
            }
        }
    }

    /**
     * Returns null for an empty input list. Every photo is marked as already uploaded, and the
     * file id links it back to the server image.
     */
    private fun toPhotos(images: List<FeatureImage>, mainFileId: String): List<Photo>? {
        if (images.isNotEmpty()) {
            val photos: MutableList<Photo> = mutableListOf()
            for (image in images) {
                val photo = Photo()
                photo.uri = (Uri.parse(image.link))
                photo.fileId = image.id
                photo.isMain = TextUtils.equals(image.id, mainFileId)
                photo.isUploaded = true
                photos.add(photo)
            }
            return photos
        }
        return null
    }

    /**
     * DynamicDataCollector builds the JSON from category, subcategory and the item map on
     * subscription. The JSON is then sent with POST, or with PUT when edit is true, and the
     * response is saved and parsed into the returned ProductEntity.
     */
    fun uploadItem(
            category: String,
            subCategory: String,
            itemsMap: Map<Int, List<AbsDynamicItem?>?>,
            edit: Boolean,
            productId: String?,
    ): Single<ProductEntity> = Single.fromCallable { DynamicDataCollector.collectData(category, subCategory, itemsMap) }
        .flatMap { jsonString: String ->
            sendProductRequest(
                edit, productId, jsonString
            )
        }
        .map { response: String ->
            parseProductResponse(
                edit, productId, response
            )
        }

    private fun getProductObservable(productId: String): Observable<ProductEntity> {
        // Requests the single product at apiUrlProvider.value + "product/" + productId; the entity
        // is read from the response's "data" field.
        val productApiUrl = apiUrlProvider.value + "product/" + productId
        val builder = productApiUrl.toHttpUrl()
            .newBuilder()
        val request = builder.build().get()
        return requestManager.executeSingle(request, object : TypeToken<ProductEntity>() {}, "data")
            .toObservable()
            .flatMapMaybe(::resolveRootCategory)
            .doOnError(::logError)
    }

    private fun resolveRootCategory(product: ProductEntity): MaybeSource<ProductEntity> {
        val categoryId = product.subcategory
        // The lookup is made with Category.FAKE_INSTANCE, after its id is set to the product's
        // subcategory.
        val category = Category.FAKE_INSTANCE.apply { id = categoryId }
        return categoryInteractor.getTopParent(category, true)
            .map { rootCategory -> assignRootCategory(product, rootCategory) }
    }

    private fun assignRootCategory(product: ProductEntity, rootCategory: Category): ProductEntity {
        product.setRootCategory(rootCategory)
        return product
    }

    private fun sendProductRequest(
            isEditRequest: Boolean,
            productId: String?,
            jsonString: String,
    ): Single<String> {
        val productPathForApi = "products"
        // An edit targets "product/" plus the product id, and a new listing targets "products".
        val path = if (isEditRequest) "product/" + productId else productPathForApi
        val builder = (apiUrlProvider.value + path).toHttpUrl().newBuilder()
        // Both requests send the same JSON body with the application/json media type.
        val request = if (isEditRequest) {
            builder.build().put(jsonString, "application/json".toMediaType())
        } else {
            builder.build().post(jsonString.toRequestBody("application/json".toMediaType()))
        }
        return requestManager.executeSingleRaw(request)
    }

    private fun parseProductResponse(
            isEditRequest: Boolean,
            productId: String?,
            it: String,
    ): ProductEntity {
        // A response without a "data" object makes JSONObject throw, which fails the Single.
        val data = JSONObject(it).getJSONObject("data")
        // The response is stored through DynamicDataCollector before it is parsed. The
        // account-cache source label depends on whether the request was an edit.
        DynamicDataCollector.saveCreateProductResponse(
                data, appGson, accountManager, contentResolver,
                AccountCacheSource.Network(if (isEditRequest) "product/$productId post" else "products put")
        )
        return appGson.fromJson(data.toString(), ProductEntity::class.java)
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * As with the other DAO reads, a SQLException is logged and turned into an empty list.
     */
    private fun getChildFields(parentId: Long): List<FieldData> = try {
        databaseHelper.goalDAO.getChildsById(parentId)
    } catch (e: SQLException) {
        Timber.d(e)
        listOf()
    }

    /**
     * Registers adapters for subway items, badge icons, attribute values and field values; only
     * subway responses are parsed with this Gson here.
     */
    private fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(SubwayItem::class.java, SubwayItemSerializer())
        .registerTypeAdapter(BadgeIcon::class.java, BadgeIconSerializer())
        .registerTypeAdapter(AttributeValue::class.java, ValueSerializer())
        .registerTypeAdapter(ValueData::class.java, FieldValueSerializer())
        .create()

    /**
     * A null list gives an empty id list, so no station is selected; otherwise the ids keep the
     * order of the values.
     */
    private fun selectedValueIds(values: List<SelectItem.Value>?): Single<List<Long>> = Observable.fromIterable(values ?: arrayListOf<SelectItem.Value>())
        .map { it.id }
        .toList()
}
