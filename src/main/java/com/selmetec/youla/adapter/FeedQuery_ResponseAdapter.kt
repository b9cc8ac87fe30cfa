/*
 * Converts the JSON response of FeedQuery into FeedQuery's model classes and back, with one Apollo
 * Adapter object per nested selection. Parsing starts at Data, which passes the "feed" object to
 * Feed, which passes each list entry to Item and the page metadata to PageInfo. Each adapter
 * matches keys by index against its RESPONSE_NAMES list and calls missingField when a required key
 * never arrived. Polymorphic entries (Item, Item1, ProductPromotedFields) first read only
 * __typename, then rewind the reader and parse every inline-fragment adapter whose type matches;
 * fragment holders such as Product or Pixels rewind and delegate to the shared fragment adapters.
 * Rewinding needs a buffered reader, so every adapter here that rewinds is reached through
 * obj(true), and serialization mirrors parsing key for key.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.fragment.FeedCategoryImpl_ResponseAdapter
import com.selmetec.youla.fragment.FeedProductImpl_ResponseAdapter
import com.selmetec.youla.fragment.PixelImpl_ResponseAdapter
import com.selmetec.youla.fragment.PixelsImpl_ResponseAdapter
import com.selmetec.youla.fragment.ProductAnalyticsImpl_ResponseAdapter
import com.selmetec.youla.type.AdvertSourceType
import com.selmetec.youla.type.CarouselButtonItemType
import com.selmetec.youla.type.CategoryPopularGridStyle
import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.JsonObject
import com.selmetec.youla.type.adapter.AdvertSourceType_ResponseAdapter
import com.selmetec.youla.type.adapter.CarouselButtonItemType_ResponseAdapter
import com.selmetec.youla.type.adapter.CategoryPopularGridStyle_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * Groups the adapters as nested objects, so each one is a stateless singleton that can be reused
 * across parses. None of them calls beginObject or endObject itself: the obj() wrapper around each
 * call site opens and closes the JSON object, and the caller of Data does the same for the root.
 * Model types with a numeric suffix (Item1, Product1, ProductAnalytics1, ProductAnalytics2,
 * OnProductItem1) are distinct classes for distinct selections and are not interchangeable with
 * the unsuffixed ones.
 */
object FeedQuery_ResponseAdapter {
    /**
     * Root adapter for the query result; its only job is to require the "feed" key and hand its
     * object to Feed.
     */
    object Data : Adapter<FeedQuery.Data> {
        /**
         * The position of each name is the branch number in fromJson, so reordering or inserting
         * names here without renumbering the when branches would send values into the wrong
         * fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("feed")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Data {
            var _feed: FeedQuery.Feed? = null
            while (true) {
                // selectName returns the index in RESPONSE_NAMES of the next key it matches and -1
                // once the object has no more keys, which lands in the else branch and ends the
                // loop. Keys are matched by name, so input order does not matter; if a key appears
                // twice, the later value overwrites the earlier one.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Feed is wrapped unbuffered because Feed.fromJson never rewinds; a JSON null
                    // here makes the object wrapper fail rather than yield null.
                    0 -> _feed = Feed.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws instead of returning, so a response without "feed" aborts the
            // whole parse; the elvis keeps the non-null type of FeedQuery.Data satisfied.
            return FeedQuery.Data(
                feed = _feed ?: missingField(reader, "feed")
            )
        }

        /**
         * Writes only the key and value; the enclosing braces come from whoever calls this
         * adapter, mirroring fromJson.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Data
        ) {
            writer.name("feed")
            Feed.obj().toJson(writer, customScalarAdapters, value.feed)
        }
    }

    /**
     * Holds the feed entries and the paging block; unlike most adapters here, neither of its
     * fields is required.
     */
    object Feed : Adapter<FeedQuery.Feed> {
        /**
         * Index 0 is "items" and index 1 is "pageInfo", matching the two branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("items", "pageInfo")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Feed {
            var _items: List<FeedQuery.Item>? = null
            var _pageInfo: FeedQuery.PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Item is read through obj(true) because Item.fromJson rewinds to re-read each
                    // entry for its inline fragments, which only a buffered reader supports.
                    // nullable() outside list() means a JSON null for the whole array becomes a
                    // null list, while each element inside must still be an object.
                    0 ->
                        _items = Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    // A missing or null "pageInfo" leaves the field null; there is no missingField
                    // check for it below.
                    1 -> _pageInfo = PageInfo.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Both fields pass through as read: {} produces Feed(items = null, pageInfo = null)
            // without error.
            return FeedQuery.Feed(
                items = _items,
                pageInfo = _pageInfo
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Feed
        ) {
            // Writes the same adapter chain as fromJson, so a null items list is written as JSON
            // null rather than omitted.
            writer.name("items")
            Item.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)

            writer.name("pageInfo")
            PageInfo.obj().nullable().toJson(writer, customScalarAdapters,
                    value.pageInfo)
        }
    }

    /**
     * Paging and search metadata for the feed. Four keys are required (threshold, hasNextPage,
     * cursor, productsAnalytics) and three may be absent or null.
     */
    object PageInfo : Adapter<FeedQuery.PageInfo> {
        /**
         * Seven names giving branch indexes 0 to 6; for example a "cursor" key makes selectName
         * return 3.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "threshold",
            "hasNextPage",
            "personalSearchId",
            "cursor",
            "productsAnalytics",
            "filterOverwrite",
            "suggestedCategories"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.PageInfo {
            var _threshold: Int? = null
            var _hasNextPage: Boolean? = null
            var _personalSearchId: String? = null
            var _cursor: String? = null
            var _productsAnalytics: FeedQuery.ProductsAnalytics? = null
            var _filterOverwrite: FeedQuery.FilterOverwrite? = null
            var _suggestedCategories: List<FeedQuery.SuggestedCategory>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter reads a non-null number, so a JSON null here fails inside the
                    // adapter rather than reaching missingField.
                    0 -> _threshold = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _personalSearchId = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    // Cursor is a custom scalar: its adapter is looked up in customScalarAdapters
                    // at parse time and typed as String. Swapping the registered adapter changes
                    // how this value is parsed and how toJson writes it.
                    3 -> _cursor = customScalarAdapters
                            .responseAdapterFor<String>(Cursor.type).fromJson(reader,
                            customScalarAdapters)
                    // Not wrapped in nullable(), so the object must be present and non-null; an
                    // absent key is caught by missingField below.
                    4 -> _productsAnalytics = ProductsAnalytics.obj().fromJson(reader, customScalarAdapters)
                    5 -> _filterOverwrite = FilterOverwrite.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // SuggestedCategory is read unbuffered since its adapter does not rewind; the
                    // list as a whole may be null, but each element is read as an object.
                    6 -> _suggestedCategories = SuggestedCategory.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // The required checks run in argument order, so when both threshold and cursor are
            // absent the thrown error names threshold, the first one evaluated.
            return FeedQuery.PageInfo(
                threshold = _threshold ?: missingField(reader, "threshold"),
                hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
                personalSearchId = _personalSearchId,
                cursor = _cursor ?: missingField(reader, "cursor"),
                productsAnalytics = _productsAnalytics ?: missingField(reader, "productsAnalytics"),
                filterOverwrite = _filterOverwrite,
                suggestedCategories = _suggestedCategories
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.PageInfo
        ) {
            // Keys are written in RESPONSE_NAMES order whatever order they were read in, and
            // nullable fields are written as JSON null rather than skipped.
            writer.name("threshold")
            IntAdapter.toJson(writer, customScalarAdapters, value.threshold)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("personalSearchId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.personalSearchId)
            writer.name("cursor")
            // Uses the same registry lookup as fromJson, so the cursor is written by whichever
            // adapter is registered for Cursor.
            customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer,
                    customScalarAdapters, value.cursor)
            writer.name("productsAnalytics")
            ProductsAnalytics.obj().toJson(writer, customScalarAdapters, value.productsAnalytics)
            writer.name("filterOverwrite")
            FilterOverwrite.obj().nullable().toJson(writer, customScalarAdapters,
                    value.filterOverwrite)
            writer.name("suggestedCategories")
            SuggestedCategory.obj().list().nullable().toJson(writer, customScalarAdapters,
                value.suggestedCategories)
        }
    }

    /**
     * Reads two optional strings; an empty object gives FilterOverwrite(null, null) and never
     * throws.
     */
    object FilterOverwrite : Adapter<FeedQuery.FilterOverwrite> {
        val RESPONSE_NAMES: List<String> = listOf("category", "subcategory")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.FilterOverwrite {
            var _category: String? = null
            var _subcategory: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _category =
                            NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _subcategory =
                            NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No missingField here: both constructor parameters accept null, so absent keys and
            // explicit nulls end up the same.
            return FeedQuery.FilterOverwrite(
                category = _category,
                subcategory = _subcategory
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.FilterOverwrite
        ) {
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)

            writer.name("subcategory")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subcategory)
        }
    }

    /**
     * Both keys are required: searchId as a string and engine as an integer.
     */
    object ProductsAnalytics : Adapter<FeedQuery.ProductsAnalytics> {
        val RESPONSE_NAMES: List<String> = listOf("searchId", "engine")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.ProductsAnalytics {
            var _searchId: String? = null
            var _engine: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _searchId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _engine = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For input {"searchId":"a"} the loop ends with _engine still null and missingField
            // reports "engine".
            return FeedQuery.ProductsAnalytics(
                searchId = _searchId ?: missingField(reader, "searchId"),
                engine = _engine ?: missingField(reader, "engine")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.ProductsAnalytics
        ) {
            writer.name("searchId")
            StringAdapter.toJson(writer, customScalarAdapters, value.searchId)
            writer.name("engine")
            IntAdapter.toJson(writer, customScalarAdapters, value.engine)
        }
    }

    /**
     * Adapter for one polymorphic feed entry. fromJson reads only __typename on its first pass,
     * then for each inline fragment whose type name matches it rewinds and parses the same object
     * again with that fragment's adapter. The result carries the type name plus one nullable field
     * per fragment.
     */
    object Item : Adapter<FeedQuery.Item> {
        /**
         * Only __typename is selected in the first pass; fragment keys such as offsetItem are not
         * matched and are left to the fragment adapters after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Item {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike other required fields, a missing __typename raises IllegalStateException
            // directly, because the fragment checks below cannot be evaluated without it.
            val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
            var _onProductItem: FeedQuery.OnProductItem? = null
            // possibleTypes builds a condition that is true when the type name is in the given
            // list; evaluate also receives the false variables and deferred fragment identifiers,
            // and null is passed for the path. With a single name, the branch runs only when
            // __typename equals "ProductItem".
            if (possibleTypes("ProductItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The first pass left the reader at the end of the object, so it must return to
                // the start before OnProductItem can see offsetItem, product and the other keys.
                // This works only because Item is reached through a buffered obj(true).
                reader.rewind()
                _onProductItem = OnProductItem.fromJson(reader, customScalarAdapters)
            }
            // Each following block repeats the same test for a different type name; since the
            // names differ, a given __typename can enter at most one block, so at most one rewind
            // happens per entry.
            var _onPromotedProductItem: FeedQuery.OnPromotedProductItem? = null
            if (possibleTypes("PromotedProductItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onPromotedProductItem = OnPromotedProductItem.fromJson(reader,
                        customScalarAdapters)
            }
            var _onHeaderItem: FeedQuery.OnHeaderItem? = null
            if (possibleTypes("HeaderItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onHeaderItem = OnHeaderItem.fromJson(reader, customScalarAdapters)
            }
            var _onEmptyResultItem: FeedQuery.OnEmptyResultItem? = null
            if (possibleTypes("EmptyResultItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onEmptyResultItem = OnEmptyResultItem.fromJson(reader, customScalarAdapters)
            }
            var _onAdvertItem: FeedQuery.OnAdvertItem? = null
            if (possibleTypes("AdvertItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onAdvertItem = OnAdvertItem.fromJson(reader, customScalarAdapters)
            }
            var _onCarouselItem: FeedQuery.OnCarouselItem? = null
            if (possibleTypes("CarouselItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onCarouselItem = OnCarouselItem.fromJson(reader, customScalarAdapters)
            }
            var _onBundleItem: FeedQuery.OnBundleItem? = null
            if (possibleTypes("BundleItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onBundleItem = OnBundleItem.fromJson(reader, customScalarAdapters)
            }
            var _onLocationLabelPlacementItem: FeedQuery.OnLocationLabelPlacementItem? = null
            if (possibleTypes("LocationLabelPlacementItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null )) {
                reader.rewind()
                _onLocationLabelPlacementItem =
                        OnLocationLabelPlacementItem.fromJson(reader, customScalarAdapters)
            }
            var _onBannerItem: FeedQuery.OnBannerItem? = null
            if (possibleTypes("BannerItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onBannerItem = OnBannerItem.fromJson(reader, customScalarAdapters)
            }
            var _onRelatedSearchesItem: FeedQuery.OnRelatedSearchesItem? = null
            if (possibleTypes("RelatedSearchesItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onRelatedSearchesItem = OnRelatedSearchesItem.fromJson(reader,
                        customScalarAdapters)
            }
            var _onWidgetRelevantItem: FeedQuery.OnWidgetRelevantItem? = null
            if (possibleTypes("WidgetRelevantItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onWidgetRelevantItem = OnWidgetRelevantItem.fromJson(reader,
                        customScalarAdapters)
            }
            var _onCategoryPopularItem: FeedQuery.OnCategoryPopularItem? = null
            if (possibleTypes("CategoryPopularItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onCategoryPopularItem = OnCategoryPopularItem.fromJson(reader,
                        customScalarAdapters)
            }
            // For {"__typename":"HeaderItem","offsetItem":3,"title":"New"} only onHeaderItem is
            // set, to OnHeaderItem(3, "New"), and the other eleven fragment fields stay null. An
            // unrecognised type name is not an error: the entry is returned with just __typename
            // and every fragment field null.
            return FeedQuery.Item(
                __typename = __typename_,
                onProductItem = _onProductItem,
                onPromotedProductItem = _onPromotedProductItem,
                onHeaderItem = _onHeaderItem,
                onEmptyResultItem = _onEmptyResultItem,
                onAdvertItem = _onAdvertItem,
                onCarouselItem = _onCarouselItem,
                onBundleItem = _onBundleItem,
                onLocationLabelPlacementItem = _onLocationLabelPlacementItem,
                onBannerItem = _onBannerItem,
                onRelatedSearchesItem = _onRelatedSearchesItem,
                onWidgetRelevantItem = _onWidgetRelevantItem,
                onCategoryPopularItem = _onCategoryPopularItem
            )
        }

        /**
         * Writes __typename first and then the fields of every non-null fragment directly into the
         * same object, with no key of their own, which reproduces the flat JSON that fromJson
         * accepts.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Item
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Null fragments are skipped entirely, so their keys are not written as nulls.
            if (value.onProductItem != null) {
                OnProductItem.toJson(writer, customScalarAdapters, value.onProductItem)
            }
            if (value.onPromotedProductItem != null) {
                OnPromotedProductItem.toJson(writer
                ,
                 customScalarAdapters,
                 value.onPromotedProductItem)
            }
            if (value.onHeaderItem != null) {
                OnHeaderItem.toJson(writer, customScalarAdapters, value.onHeaderItem)
            }
            if (value.onEmptyResultItem != null) {
                OnEmptyResultItem.toJson(writer, customScalarAdapters, value.onEmptyResultItem)
            }
            if (value.onAdvertItem != null) {
                OnAdvertItem.toJson(writer, customScalarAdapters, value.onAdvertItem)
            }
            if (value.onCarouselItem != null) {
                OnCarouselItem.toJson(writer, customScalarAdapters, value.onCarouselItem)
            }
            if (value.onBundleItem != null) {
                OnBundleItem.toJson(writer, customScalarAdapters, value.onBundleItem)
            }
            if (value.onLocationLabelPlacementItem != null) {
                OnLocationLabelPlacementItem.toJson(writer,
                 customScalarAdapters,
                 value.onLocationLabelPlacementItem)
            }
            if (value.onBannerItem != null) {
                OnBannerItem.toJson(writer, customScalarAdapters, value.onBannerItem)
            }
            if (value.onRelatedSearchesItem != null) {
                OnRelatedSearchesItem.toJson(writer,
                 customScalarAdapters,
                 value.onRelatedSearchesItem)
            }
            if (value.onWidgetRelevantItem != null) {
                OnWidgetRelevantItem.toJson(writer, customScalarAdapters,
                        value.onWidgetRelevantItem)
            }
            if (value.onCategoryPopularItem != null) {
                OnCategoryPopularItem.toJson(writer, customScalarAdapters,
                        value.onCategoryPopularItem)
            }
        }
    }

    /**
     * Holds one category by re-reading its object with the FeedCategory fragment adapter after
     * capturing __typename. It must be reached through obj(true) because it rewinds.
     */
    object Category : Adapter<FeedQuery.Category> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Category {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds so the fragment adapter starts from the first key; without this it would
            // find an already-exhausted object.
            reader.rewind()
            val feedCategory = FeedCategoryImpl_ResponseAdapter.FeedCategory.fromJson(reader,
                    customScalarAdapters)

            // The __typename check runs only after the fragment has been parsed, so an absent type
            // name is reported after the fragment adapter has already read the object.
            return FeedQuery.Category(
                __typename = __typename ?: missingField(reader, "__typename"),
                feedCategory = feedCategory
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Category
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the current object right after __typename, without a
            // nested key.
            FeedCategoryImpl_ResponseAdapter.FeedCategory.toJson(writer, customScalarAdapters,
                    value.feedCategory)
        }
    }

    /**
     * Fields for a ProductItem entry; all four keys are required. It reads the object again after
     * Item's rewind and does not rewind itself.
     */
    object OnProductItem : Adapter<FeedQuery.OnProductItem> {
        val RESPONSE_NAMES: List<String> =
                listOf("offsetItem", "offsetProduct", "product", "productAnalytics")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnProductItem {
            var _offsetItem: Int? = null
            var _offsetProduct: Int? = null
            var _product: FeedQuery.Product? = null
            var _productAnalytics: FeedQuery.ProductAnalytics? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _offsetProduct = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Product and ProductAnalytics both rewind inside their own objects, so each
                    // is wrapped with obj(true) to get a buffered reader for its nested object.
                    2 -> _product = Product.obj(true).fromJson(reader,
                             customScalarAdapters)
                    3 -> _productAnalytics = ProductAnalytics.obj(
                            true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For an entry missing "product", the error comes from missingField after the loop has
            // consumed the whole object.
            return FeedQuery.OnProductItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                offsetProduct = _offsetProduct ?: missingField(reader,
                        "offsetProduct"),
                product = _product ?: missingField(reader, "product"),
                productAnalytics = _productAnalytics ?: missingField(reader,
                        "productAnalytics")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnProductItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("offsetProduct")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetProduct)
            writer.name("product")
            Product.obj(true).toJson(writer, customScalarAdapters, value.product)
            writer.name("productAnalytics")
            ProductAnalytics.obj(true).toJson(writer, customScalarAdapters, value.productAnalytics)
        }
    }

    /**
     * Wraps the FeedProduct fragment for products in ProductItem entries: it captures __typename,
     * rewinds and lets FeedProductImpl_ResponseAdapter read the full product object.
     */
    object Product : Adapter<FeedQuery.Product> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Product {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val feedProduct = FeedProductImpl_ResponseAdapter.FeedProduct.fromJson(reader,
                    customScalarAdapters)

            return FeedQuery.Product(
                __typename = __typename ?: missingField(reader, "__typename"),
                feedProduct = feedProduct
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Product
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            FeedProductImpl_ResponseAdapter.FeedProduct.toJson(writer, customScalarAdapters,
                    value.feedProduct)
        }
    }

    /**
     * Combines two fragments read from one JSON object: ProductAnalytics and Pixel. Each fragment
     * adapter reads the object from the start, so keys both fragments select are seen by both.
     */
    object ProductAnalytics : Adapter<FeedQuery.ProductAnalytics> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.ProductAnalytics {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The type-name loop consumed the object, so the first fragment needs a rewind.
            reader.rewind()
            val productAnalytics =
                    ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.fromJson(reader, customScalarAdapters)

            // A second rewind is needed because the first fragment adapter has read to the end
            // again; dropping it would give Pixel an exhausted object.
            reader.rewind()
            val pixel = PixelImpl_ResponseAdapter.Pixel.fromJson(reader, customScalarAdapters)

            return FeedQuery.ProductAnalytics(
                __typename = __typename ?: missingField(reader, "__typename"),
                productAnalytics = productAnalytics,
                pixel = pixel
            )
        }

        /**
         * Writes __typename and then both fragments into the same object; if the fragments write
         * the same key, it is written by each of them in turn.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.ProductAnalytics
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.toJson(writer,
                    customScalarAdapters,
                    value.productAnalytics)
            PixelImpl_ResponseAdapter.Pixel.toJson(writer, customScalarAdapters, value.pixel)
        }
    }

    /**
     * Fields for a PromotedProductItem entry. bannerId and productPromotedFields may be null; the
     * other five keys are required.
     */
    object OnPromotedProductItem : Adapter<FeedQuery.OnPromotedProductItem> {
        val RESPONSE_NAMES: List<String> = listOf(
            "offsetItem",
            "offsetProduct",
            "bannerId",
            "displayType",
            "productPromoted",
            "productPromotedFields",
            "productAnalytics"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnPromotedProductItem {
            var _offsetItem: Int? = null
            var _offsetProduct: Int? = null
            var _bannerId: Int? = null
            var _displayType: Int? = null
            var _productPromoted: FeedQuery.ProductPromoted? = null
            var _productPromotedFields: FeedQuery.ProductPromotedFields? = null
            var _productAnalytics: FeedQuery.ProductAnalytics1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _offsetProduct = IntAdapter.fromJson(reader, customScalarAdapters)
                    // NullableIntAdapter lets bannerId be absent or JSON null, unlike displayType
                    // on the next line, which must be a number.
                    2 -> _bannerId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayType = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _productPromoted = ProductPromoted.obj(true).fromJson(reader,
                             customScalarAdapters)
                    // nullable() wraps the buffered object adapter, so a JSON null becomes a null
                    // field while an object is buffered for ProductPromotedFields' own rewind.
                    5 -> _productPromotedFields = ProductPromotedFields.obj(true).nullable()
                            .fromJson(reader,
                            customScalarAdapters)
                    // ProductAnalytics1 has the same two-fragment structure as ProductAnalytics
                    // but builds a separate model type.
                    6 -> _productAnalytics = ProductAnalytics1.obj(
                            true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Required checks run in argument order: offsetItem, offsetProduct, displayType,
            // productPromoted, then productAnalytics.
            return FeedQuery.OnPromotedProductItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                offsetProduct = _offsetProduct ?: missingField(reader,
                        "offsetProduct"),
                bannerId = _bannerId,
                displayType = _displayType ?: missingField(reader, "displayType"),
                productPromoted = _productPromoted ?: missingField(reader,
                        "productPromoted"),
                productPromotedFields = _productPromotedFields,
                productAnalytics = _productAnalytics ?: missingField(reader,
                        "productAnalytics")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnPromotedProductItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("offsetProduct")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetProduct)
            writer.name("bannerId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.bannerId)
            writer.name("displayType")
            IntAdapter.toJson(writer, customScalarAdapters, value.displayType)
            writer.name("productPromoted")
            ProductPromoted.obj(true).toJson(writer, customScalarAdapters, value.productPromoted)
            writer.name("productPromotedFields")
            ProductPromotedFields.obj(
                            true).nullable().toJson(writer, customScalarAdapters,
                value.productPromotedFields)

            writer.name("productAnalytics")
            ProductAnalytics1.obj(true).toJson(writer, customScalarAdapters,
                    value.productAnalytics)
        }
    }

    /**
     * Same pattern as Product but produces FeedQuery.ProductPromoted for the promoted-entry
     * selection; it must be read from a buffered object.
     */
    object ProductPromoted : Adapter<FeedQuery.ProductPromoted> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.ProductPromoted {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds before delegating, for the same reason as in Product.
            reader.rewind()
            val feedProduct = FeedProductImpl_ResponseAdapter.FeedProduct.fromJson(reader, customScalarAdapters)

            return FeedQuery.ProductPromoted(
                __typename = __typename ?: missingField(reader, "__typename"),
                feedProduct = feedProduct
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.ProductPromoted
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            FeedProductImpl_ResponseAdapter.FeedProduct.toJson(writer, customScalarAdapters, value.feedProduct)
        }
    }

    /**
     * Polymorphic holder with one inline fragment: onPartnerProductPromotedFields is filled only
     * when __typename is "PartnerProductPromotedFields".
     */
    object ProductPromotedFields : Adapter<FeedQuery.ProductPromotedFields> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.ProductPromotedFields {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing type name throws IllegalStateException here, as in Item, before any
            // fragment check.
            val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
            var _onPartnerProductPromotedFields: FeedQuery.OnPartnerProductPromotedFields? = null
            if (possibleTypes("PartnerProductPromotedFields").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onPartnerProductPromotedFields =
                        OnPartnerProductPromotedFields.fromJson(reader, customScalarAdapters)
            }
            // With any other type name the result has only __typename set and a null fragment
            // field.
            return FeedQuery.ProductPromotedFields(
                __typename = __typename_,
                onPartnerProductPromotedFields = _onPartnerProductPromotedFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.ProductPromotedFields
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the partner fields flat into this object only when the fragment was parsed.
            if (value.onPartnerProductPromotedFields != null) {
                OnPartnerProductPromotedFields.toJson(writer,
                 customScalarAdapters,
                 value.onPartnerProductPromotedFields)
            }
        }
    }

    /**
     * Reads the single required partnerLink string; it runs after ProductPromotedFields' rewind
     * and does not rewind itself.
     */
    object OnPartnerProductPromotedFields : Adapter<FeedQuery.OnPartnerProductPromotedFields> {
        val RESPONSE_NAMES: List<String> = listOf("partnerLink")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnPartnerProductPromotedFields {
            var _partnerLink: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _partnerLink = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnPartnerProductPromotedFields(
                partnerLink = _partnerLink ?: missingField(reader, "partnerLink")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnPartnerProductPromotedFields
        ) {
            writer.name("partnerLink")
            StringAdapter.toJson(writer, customScalarAdapters, value.partnerLink)
        }
    }

    /**
     * Same parsing as ProductAnalytics: a type-name pass followed by two rewinds, one before each
     * fragment adapter.
     */
    object ProductAnalytics1 : Adapter<FeedQuery.ProductAnalytics1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.ProductAnalytics1 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // First rewind feeds the analytics fragment from the start of the object.
            reader.rewind()
            val productAnalytics =
                    ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.fromJson(reader, customScalarAdapters)

            // Second rewind, needed because the analytics fragment left the reader at the end.
            reader.rewind()
            val pixel = PixelImpl_ResponseAdapter.Pixel.fromJson(reader, customScalarAdapters)

            return FeedQuery.ProductAnalytics1(
                __typename = __typename ?: missingField(reader, "__typename"),
                productAnalytics = productAnalytics,
                pixel = pixel
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.ProductAnalytics1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.toJson(writer,
                    customScalarAdapters,
                    value.productAnalytics)
            PixelImpl_ResponseAdapter.Pixel.toJson(writer, customScalarAdapters, value.pixel)
        }
    }

    /**
     * HeaderItem fields: a required offset and a required title string.
     */
    object OnHeaderItem : Adapter<FeedQuery.OnHeaderItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "title")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnHeaderItem {
            var _offsetItem: Int? = null
            var _title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnHeaderItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                title = _title ?: missingField(reader, "title")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnHeaderItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * EmptyResultItem carries only its required offsetItem.
     */
    object OnEmptyResultItem : Adapter<FeedQuery.OnEmptyResultItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnEmptyResultItem {
            var _offsetItem: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnEmptyResultItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnEmptyResultItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
        }
    }

    /**
     * AdvertItem fields: the required offset and a required source type enum.
     */
    object OnAdvertItem : Adapter<FeedQuery.OnAdvertItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "sourceType")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnAdvertItem {
            var _offsetItem: Int? = null
            var _sourceType: AdvertSourceType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The enum value is converted by AdvertSourceType_ResponseAdapter, and toJson
                    // writes it through the same adapter.
                    1 -> _sourceType = AdvertSourceType_ResponseAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnAdvertItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                sourceType = _sourceType ?: missingField(reader, "sourceType")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnAdvertItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("sourceType")
            AdvertSourceType_ResponseAdapter.toJson(writer,
                             customScalarAdapters, value.sourceType)
        }
    }

    /**
     * CarouselItem fields: the required offset and a required carousel object.
     */
    object OnCarouselItem : Adapter<FeedQuery.OnCarouselItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "carousel")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnCarouselItem {
            var _offsetItem: Int? = null
            var _carousel: FeedQuery.Carousel? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Carousel is read unbuffered because Carousel.fromJson itself does not
                    // rewind; its item list is buffered one element at a time further down.
                    1 -> _carousel = Carousel.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnCarouselItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                carousel = _carousel ?: missingField(reader, "carousel")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnCarouselItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("carousel")
            Carousel.obj().toJson(writer, customScalarAdapters, value.carousel)
        }
    }

    /**
     * One carousel: scalar metadata, a required list of polymorphic Item1 entries, a settings
     * object and two JsonObject custom-scalar fields. Only subtitle and action may be null.
     */
    object Carousel : Adapter<FeedQuery.Carousel> {
        /**
         * Ten names, branch indexes 0 to 9; "clientParams" is index 9.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "position",
            "title",
            "subtitle",
            "carouselId",
            "qid",
            "order",
            "items",
            "settings",
            "action",
            "clientParams"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Carousel {
            var _position: Int? = null
            var _title: String? = null
            var _subtitle: String? = null
            var _carouselId: String? = null
            var _qid: String? = null
            var _order: Int? = null
            var _items: List<FeedQuery.Item1>? = null
            var _settings: FeedQuery.Settings? = null
            var _action: String? = null
            var _clientParams: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _position = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _carouselId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _qid = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _order = IntAdapter.fromJson(reader, customScalarAdapters)
                    // No nullable() on this list, so a JSON null array fails and an absent key is
                    // caught below. Each element is buffered because Item1 rewinds.
                    6 -> _items = Item1.obj(true).list().fromJson(reader,
                             customScalarAdapters)
                    7 -> _settings = Settings.obj().fromJson(reader, customScalarAdapters)
                    // action and clientParams use the adapter registered for the JsonObject
                    // scalar, typed as String; action is wrapped in nullable() and clientParams is
                    // not, so only action accepts JSON null.
                    8 -> _action = customScalarAdapters
                            .responseAdapterFor<String>(JsonObject.type).nullable().fromJson(reader,
                            customScalarAdapters)
                    9 -> _clientParams = customScalarAdapters
                            .responseAdapterFor<String>(JsonObject.type).fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Eight of the ten arguments end in missingField; the first absent one in argument
            // order is the one reported.
            return FeedQuery.Carousel(
                position = _position ?: missingField(reader, "position"),
                title = _title ?: missingField(reader, "title"),
                subtitle = _subtitle,
                carouselId = _carouselId ?: missingField(reader, "carouselId"),
                qid = _qid ?: missingField(reader, "qid"),
                order = _order ?: missingField(reader, "order"),
                items = _items ?: missingField(reader, "items"),
                settings = _settings ?: missingField(reader, "settings"),
                action = _action,
                clientParams = _clientParams ?: missingField(reader, "clientParams")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Carousel
        ) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            writer.name("carouselId")
            StringAdapter.toJson(writer, customScalarAdapters, value.carouselId)
            writer.name("qid")
            StringAdapter.toJson(writer, customScalarAdapters, value.qid)
            writer.name("order")
            IntAdapter.toJson(writer, customScalarAdapters, value.order)
            // Written with the same buffered list adapter used for reading.
            writer.name("items")
            Item1.obj(true).list().toJson(writer, customScalarAdapters, value.items)
            writer.name("settings")
            Settings.obj().toJson(writer, customScalarAdapters, value.settings)
            // Written through the nullable wrapper, so a null action becomes JSON null.
            writer.name("action")
            customScalarAdapters
                            .responseAdapterFor<String>(JsonObject.type).nullable().toJson(writer,
                customScalarAdapters, value.action)

            writer.name("clientParams")
            customScalarAdapters.responseAdapterFor<String>(JsonObject.type).toJson(writer,
                    customScalarAdapters, value.clientParams)
        }
    }

    /**
     * Polymorphic carousel entry with three possible fragments (ProductItem, CarouselButtonItem,
     * ServiceMasterItem), dispatched exactly as in Item: a type-name pass, then a rewind and
     * fragment parse for the one type that matches.
     */
    object Item1 : Adapter<FeedQuery.Item1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Item1 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException before any fragment is tried.
            val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
            var _onProductItem: FeedQuery.OnProductItem1? = null
            // "ProductItem" matches the same type name as in Item but produces OnProductItem1,
            // whose selection lacks offsetItem.
            if (possibleTypes("ProductItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onProductItem = OnProductItem1.fromJson(reader, customScalarAdapters)
            }
            var _onCarouselButtonItem: FeedQuery.OnCarouselButtonItem? = null
            if (possibleTypes("CarouselButtonItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onCarouselButtonItem = OnCarouselButtonItem.fromJson(reader,
                        customScalarAdapters)
            }
            var _onServiceMasterItem: FeedQuery.OnServiceMasterItem? = null
            if (possibleTypes("ServiceMasterItem").evaluate(
                    customScalarAdapters.falseVariables, __typename_,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onServiceMasterItem = OnServiceMasterItem.fromJson(reader,
                        customScalarAdapters)
            }
            // For {"__typename":"CarouselButtonItem",...} only onCarouselButtonItem is set; an
            // unknown type gives three null fragment fields.
            return FeedQuery.Item1(
                __typename = __typename_,
                onProductItem = _onProductItem,
                onCarouselButtonItem = _onCarouselButtonItem,
                onServiceMasterItem = _onServiceMasterItem
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Item1
        ) {
            // Mirrors Item.toJson: type name first, then each non-null fragment's keys flattened
            // into this object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onProductItem != null) {
                OnProductItem1.toJson(writer, customScalarAdapters, value.onProductItem)
            }
            if (value.onCarouselButtonItem != null) {
                OnCarouselButtonItem.toJson(writer, customScalarAdapters,
                        value.onCarouselButtonItem)
            }
            if (value.onServiceMasterItem != null) {
                OnServiceMasterItem.toJson(writer, customScalarAdapters,
                        value.onServiceMasterItem)
            }
        }
    }

    /**
     * ProductItem fields inside a carousel: offsetProduct, product and productAnalytics, all
     * required; unlike OnProductItem there is no offsetItem.
     */
    object OnProductItem1 : Adapter<FeedQuery.OnProductItem1> {
        val RESPONSE_NAMES: List<String> =
                listOf("offsetProduct", "product", "productAnalytics")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnProductItem1 {
            var _offsetProduct: Int? = null
            var _product: FeedQuery.Product1? = null
            var _productAnalytics: FeedQuery.ProductAnalytics2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetProduct = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Both nested objects are buffered because Product1 and ProductAnalytics2 each
                    // rewind.
                    1 -> _product = Product1.obj(true).fromJson(reader,
                             customScalarAdapters)
                    2 -> _productAnalytics = ProductAnalytics2.obj(
                            true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnProductItem1(
                offsetProduct = _offsetProduct ?: missingField(reader,
                        "offsetProduct"),
                product = _product ?: missingField(reader, "product"),
                productAnalytics = _productAnalytics ?: missingField(reader,
                        "productAnalytics")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnProductItem1
        ) {
            writer.name("offsetProduct")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetProduct)
            writer.name("product")
            Product1.obj(true).toJson(writer, customScalarAdapters, value.product)
            writer.name("productAnalytics")
            ProductAnalytics2.obj(true).toJson(writer, customScalarAdapters, value.productAnalytics)
        }
    }

    /**
     * Unlike ProductAnalytics and ProductAnalytics1, this reads only the analytics fragment, so a
     * single rewind is enough and no Pixel data is kept.
     */
    object ProductAnalytics2 : Adapter<FeedQuery.ProductAnalytics2> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.ProductAnalytics2 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds once so the analytics fragment sees the whole object.
            reader.rewind()
            val productAnalytics = ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.fromJson(reader, customScalarAdapters)

            return FeedQuery.ProductAnalytics2(
                __typename = __typename ?: missingField(reader, "__typename"),
                productAnalytics = productAnalytics
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.ProductAnalytics2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ProductAnalyticsImpl_ResponseAdapter.ProductAnalytics.toJson(writer, customScalarAdapters,
                    value.productAnalytics)
        }
    }

    /**
     * Same structure as Product, producing FeedQuery.Product1 for carousel products; it must be
     * read from a buffered object.
     */
    object Product1 : Adapter<FeedQuery.Product1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Product1 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds before delegating to the FeedProduct fragment.
            reader.rewind()
            val feedProduct = FeedProductImpl_ResponseAdapter.FeedProduct.fromJson(reader,
                    customScalarAdapters)

            return FeedQuery.Product1(
                __typename = __typename ?: missingField(reader, "__typename"),
                feedProduct = feedProduct
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Product1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            FeedProductImpl_ResponseAdapter.FeedProduct.toJson(writer, customScalarAdapters,
                    value.feedProduct)
        }
    }

    /**
     * CarouselButtonItem fields: a required offset, an optional mobile block and a required button
     * type enum.
     */
    object OnCarouselButtonItem : Adapter<FeedQuery.OnCarouselButtonItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "mobile", "type")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnCarouselButtonItem {
            var _offsetItem: Int? = null
            var _mobile: FeedQuery.Mobile? = null
            var _type: CarouselButtonItemType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    // mobile may be absent or JSON null; when present, every one of its five keys
                    // is required by Mobile.fromJson.
                    1 -> _mobile =
                            Mobile.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The type value is converted by CarouselButtonItemType_ResponseAdapter, which
                    // toJson also uses.
                    2 -> _type = CarouselButtonItemType_ResponseAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnCarouselButtonItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                mobile = _mobile,
                type = _type ?: missingField(reader, "type")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnCarouselButtonItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("mobile")
            Mobile.obj().nullable().toJson(writer, customScalarAdapters,
                    value.mobile)

            writer.name("type")
            CarouselButtonItemType_ResponseAdapter.toJson(writer,
                             customScalarAdapters, value.type)
        }
    }

    /**
     * Button content: four required strings and a required action read through the JsonObject
     * scalar adapter.
     */
    object Mobile : Adapter<FeedQuery.Mobile> {
        val RESPONSE_NAMES: List<String> = listOf(
            "title",
            "description",
            "buttonText",
            "imageURL",
            "action"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Mobile {
            var _title: String? = null
            var _description: String? = null
            var _buttonText: String? = null
            var _imageURL: String? = null
            var _action: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Not wrapped in nullable(), so a null action fails and an absent one is
                    // caught by missingField below, unlike the optional action in Carousel and
                    // OnWidgetRelevantItem.
                    4 -> _action = customScalarAdapters.responseAdapterFor<String>(JsonObject.type)
                            .fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.Mobile(
                title = _title ?: missingField(reader, "title"),
                description = _description ?: missingField(reader, "description"),
                buttonText = _buttonText ?: missingField(reader, "buttonText"),
                imageURL = _imageURL ?: missingField(reader, "imageURL"),
                action = _action ?: missingField(reader, "action")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Mobile
        ) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("buttonText")
            StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
            writer.name("imageURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
            writer.name("action")
            customScalarAdapters.responseAdapterFor<String>(JsonObject.type).toJson(writer,
                    customScalarAdapters, value.action)
        }
    }

    /**
     * ServiceMasterItem fields. The names are listed alphabetically, so branch numbers follow that
     * order (action is 0, userId is 9), and toJson writes keys in the same order. Only ratingCount
     * and ratingMark may be null.
     */
    object OnServiceMasterItem : Adapter<FeedQuery.OnServiceMasterItem> {
        val RESPONSE_NAMES: List<String> = listOf(
            "action",
            "buttonText",
            "distanceText",
            "image",
            "name",
            "offsetItem",
            "ratingCount",
            "ratingMark",
            "serviceName",
            "userId"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnServiceMasterItem {
            var _action: String? = null
            var _buttonText: String? = null
            var _distanceText: String? = null
            var _image: FeedQuery.Image? = null
            var _name: String? = null
            var _offsetItem: Int? = null
            var _ratingCount: Int? = null
            var _ratingMark: Double? = null
            var _serviceName: String? = null
            var _userId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Required JsonObject custom scalar read as a String, with no nullable()
                    // wrapper.
                    0 -> _action = customScalarAdapters.responseAdapterFor<String>(JsonObject.type)
                            .fromJson(reader,
                            customScalarAdapters)
                    1 -> _buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _distanceText = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Image is a plain object adapter; a null image fails here rather than
                    // becoming null.
                    3 -> _image = Image.obj().fromJson(reader, customScalarAdapters)
                    4 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    // ratingCount and ratingMark use nullable adapters, so a master without
                    // ratings parses to nulls instead of throwing.
                    6 -> _ratingCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _ratingMark =
                            NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _serviceName = StringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Eight required checks in argument order, starting with action; the two rating fields
            // pass through as read.
            return FeedQuery.OnServiceMasterItem(
                action = _action ?: missingField(reader, "action"),
                buttonText = _buttonText ?: missingField(reader, "buttonText"),
                distanceText = _distanceText ?: missingField(reader, "distanceText"),
                image = _image ?: missingField(reader, "image"),
                name = _name ?: missingField(reader, "name"),
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                ratingCount = _ratingCount,
                ratingMark = _ratingMark,
                serviceName = _serviceName ?: missingField(reader, "serviceName"),
                userId = _userId ?: missingField(reader, "userId")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnServiceMasterItem
        ) {
            // toJson keeps the alphabetical key order of RESPONSE_NAMES.
            writer.name("action")
            customScalarAdapters.responseAdapterFor<String>(JsonObject.type).toJson(writer,
                    customScalarAdapters, value.action)
            writer.name("buttonText")
            StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
            writer.name("distanceText")
            StringAdapter.toJson(writer, customScalarAdapters, value.distanceText)
            writer.name("image")
            Image.obj().toJson(writer, customScalarAdapters, value.image)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("ratingCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.ratingCount)
            writer.name("ratingMark")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratingMark)
            writer.name("serviceName")
            StringAdapter.toJson(writer, customScalarAdapters, value.serviceName)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
        }
    }

    /**
     * Reads an image object's single required url string.
     */
    object Image : Adapter<FeedQuery.Image> {
        val RESPONSE_NAMES: List<String> = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Image {
            var _url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.Image(
                url = _url ?: missingField(reader, "url")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Image
        ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * BannerItem fields: the required offset and a required banner object.
     */
    object OnBannerItem : Adapter<FeedQuery.OnBannerItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "banner")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnBannerItem {
            var _offsetItem: Int? = null
            var _banner: FeedQuery.Banner? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _banner = Banner.obj().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnBannerItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                banner = _banner ?: missingField(reader, "banner")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnBannerItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("banner")
            Banner.obj().toJson(writer, customScalarAdapters, value.banner)
        }
    }

    /**
     * Banner content: four required strings, with no nullable fields.
     */
    object Banner : Adapter<FeedQuery.Banner> {
        val RESPONSE_NAMES: List<String> = listOf(
            "title",
            "description",
            "buttonTitle",
            "imageURL"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Banner {
            var _title: String? = null
            var _description: String? = null
            var _buttonTitle: String? = null
            var _imageURL: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _buttonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The first absent key in argument order (title, description, buttonTitle, imageURL)
            // is the one reported.
            return FeedQuery.Banner(
                title = _title ?: missingField(reader, "title"),
                description = _description ?: missingField(reader, "description"),
                buttonTitle = _buttonTitle ?: missingField(reader, "buttonTitle"),
                imageURL = _imageURL ?: missingField(reader, "imageURL")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Banner
        ) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("buttonTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.buttonTitle)
            writer.name("imageURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
        }
    }

    /**
     * RelatedSearchesItem fields: the required offset and a required list of search suggestions.
     */
    object OnRelatedSearchesItem : Adapter<FeedQuery.OnRelatedSearchesItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "relatedSearches")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnRelatedSearchesItem {
            var _offsetItem: Int? = null
            var _relatedSearches: List<FeedQuery.RelatedSearch>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The list is not nullable, so null fails; an empty array is accepted and
                    // yields an empty list.
                    1 -> _relatedSearches = RelatedSearch.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnRelatedSearchesItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                relatedSearches = _relatedSearches ?: missingField(reader,
                        "relatedSearches")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnRelatedSearchesItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)

            writer.name("relatedSearches")
            RelatedSearch.obj().list().toJson(writer, customScalarAdapters,
                    value.relatedSearches)
        }
    }

    /**
     * One related search, holding a single required query string.
     */
    object RelatedSearch : Adapter<FeedQuery.RelatedSearch> {
        val RESPONSE_NAMES: List<String> = listOf("query")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.RelatedSearch {
            var _query: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _query = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.RelatedSearch(
                query = _query ?: missingField(reader, "query")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.RelatedSearch
        ) {
            writer.name("query")
            StringAdapter.toJson(writer, customScalarAdapters, value.query)
        }
    }

    /**
     * WidgetRelevantItem fields. offsetItem and text are required; link and action may be absent
     * or null.
     */
    object OnWidgetRelevantItem : Adapter<FeedQuery.OnWidgetRelevantItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "text", "link", "action")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnWidgetRelevantItem {
            var _offsetItem: Int? = null
            var _text: String? = null
            var _link: String? = null
            var _action: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Same JsonObject adapter as elsewhere, but wrapped in nullable() so a missing
                    // action is allowed.
                    3 -> _action = customScalarAdapters
                            .responseAdapterFor<String>(JsonObject.type).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Only two required checks; {"offsetItem":1,"text":"t"} yields link and action as
            // null.
            return FeedQuery.OnWidgetRelevantItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                text = _text ?: missingField(reader, "text"),
                link = _link,
                action = _action
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnWidgetRelevantItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("link")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
            writer.name("action")
            customScalarAdapters
                            .responseAdapterFor<String>(JsonObject.type).nullable().toJson(writer,
                customScalarAdapters, value.action)
        }
    }

    /**
     * BundleItem fields: offset, title, a list of bundles and an analytics object, all required.
     */
    object OnBundleItem : Adapter<FeedQuery.OnBundleItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "title", "bundles", "analytics")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnBundleItem {
            var _offsetItem: Int? = null
            var _title: String? = null
            var _bundles: List<FeedQuery.Bundle>? = null
            var _analytics: FeedQuery.Analytics? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Bundle is read unbuffered since it does not rewind; its nested pixels object
                    // is buffered inside Bundle.fromJson.
                    2 -> _bundles = Bundle.obj().list().fromJson(reader, customScalarAdapters)
                    3 -> _analytics = Analytics.obj().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnBundleItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                title = _title ?: missingField(reader, "title"),
                bundles = _bundles ?: missingField(reader, "bundles"),
                analytics = _analytics ?: missingField(reader, "analytics")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnBundleItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("bundles")
            Bundle.obj().list().toJson(writer, customScalarAdapters, value.bundles)
            writer.name("analytics")
            Analytics.obj().toJson(writer, customScalarAdapters, value.analytics)
        }
    }

    /**
     * One bundle entry. It mixes plain strings, two string lists, two style objects, a buffered
     * pixels fragment holder and two JsonObject scalars. pixelUrls and adChoices are the only
     * optional fields.
     */
    object Bundle : Adapter<FeedQuery.Bundle> {
        /**
         * Eleven names, branch indexes 0 to 10; "adChoices" is index 10.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "eventId",
            "images",
            "name",
            "nameStyle",
            "description",
            "descriptionStyle",
            "pixelUrls",
            "pixels",
            "action",
            "adChoices"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Bundle {
            var _id: String? = null
            var _eventId: Int? = null
            var _images: List<String>? = null
            var _name: String? = null
            var _nameStyle: FeedQuery.NameStyle? = null
            var _description: String? = null
            var _descriptionStyle: FeedQuery.DescriptionStyle? = null
            var _pixelUrls: List<String>? = null
            var _pixels: FeedQuery.Pixels? = null
            var _action: String? = null
            var _adChoices: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _eventId = IntAdapter.fromJson(reader, customScalarAdapters)
                    // A required list of non-null strings; a null element or a null array fails
                    // inside the adapter.
                    2 -> _images = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _nameStyle = NameStyle.obj().fromJson(reader, customScalarAdapters)
                    5 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _descriptionStyle = DescriptionStyle.obj().fromJson(reader,
                             customScalarAdapters)
                    // The whole list may be null, but each element must still be a string.
                    7 -> _pixelUrls = StringAdapter.list().nullable().fromJson(reader,
                            customScalarAdapters)
                    // Buffered because Pixels rewinds to hand its object to the shared pixels
                    // fragment adapter.
                    8 -> _pixels = Pixels.obj(true).fromJson(reader, customScalarAdapters)
                    // action is required and unwrapped, whereas adChoices on the next branch
                    // passes through nullable() and may be null.
                    9 -> _action = customScalarAdapters.responseAdapterFor<String>(JsonObject
                            .type).fromJson(reader, customScalarAdapters)
                    10 -> _adChoices = customScalarAdapters
                            .responseAdapterFor<String>(JsonObject.type).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Nine required checks run in argument order from id to action; pixelUrls and
            // adChoices pass through as read.
            return FeedQuery.Bundle(
                id = _id ?: missingField(reader, "id"),
                eventId = _eventId ?: missingField(reader, "eventId"),
                images = _images ?: missingField(reader, "images"),
                name = _name ?: missingField(reader, "name"),
                nameStyle = _nameStyle ?: missingField(reader, "nameStyle"),
                description = _description ?: missingField(reader, "description"),
                descriptionStyle = _descriptionStyle ?: missingField(reader, "descriptionStyle"),
                pixelUrls = _pixelUrls,
                pixels = _pixels ?: missingField(reader, "pixels"),
                action = _action ?: missingField(reader, "action"),
                adChoices = _adChoices
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Bundle
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("eventId")
            IntAdapter.toJson(writer, customScalarAdapters, value.eventId)
            writer.name("images")
            // Lists are written as JSON arrays in stored order.
            StringAdapter.list().toJson(writer, customScalarAdapters,
                    value.images)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("nameStyle")
            NameStyle.obj().toJson(writer, customScalarAdapters, value.nameStyle)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("descriptionStyle")
            DescriptionStyle.obj().toJson(writer, customScalarAdapters,
                    value.descriptionStyle)

            writer.name("pixelUrls")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
                value.pixelUrls)

            writer.name("pixels")
            Pixels.obj(true).toJson(writer, customScalarAdapters, value.pixels)
            writer.name("action")
            customScalarAdapters.responseAdapterFor<String>(JsonObject.type).toJson(writer,
                    customScalarAdapters, value.action)

            writer.name("adChoices")
            customScalarAdapters
                            .responseAdapterFor<String>(JsonObject.type).nullable().toJson(writer,
                customScalarAdapters, value.adChoices)

        }
    }

    /**
     * Reads the bundle analytics block: one required qid string.
     */
    object Analytics : Adapter<FeedQuery.Analytics> {
        val RESPONSE_NAMES: List<String> = listOf("qid")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Analytics {
            var _qid: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _qid = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.Analytics(
                qid = _qid ?: missingField(reader, "qid")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Analytics
        ) {
            writer.name("qid")
            StringAdapter.toJson(writer, customScalarAdapters, value.qid)
        }
    }

    /**
     * Holder for the Pixels fragment inside a bundle; it keeps __typename and delegates the rest
     * of the object to PixelsImpl_ResponseAdapter after a rewind, so it must be read through
     * obj(true).
     */
    object Pixels : Adapter<FeedQuery.Pixels> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Pixels {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds so the fragment adapter reads from the first key.
            reader.rewind()
            val pixels = PixelsImpl_ResponseAdapter.Pixels.fromJson(reader, customScalarAdapters)

            // The __typename check runs after the fragment parse, as in the other fragment
            // holders.
            return FeedQuery.Pixels(
                __typename = __typename ?: missingField(reader, "__typename"),
                pixels = pixels
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Pixels
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PixelsImpl_ResponseAdapter.Pixels.toJson(writer, customScalarAdapters, value.pixels)
        }
    }

    /**
     * Text style for a bundle name: one required color string.
     */
    object NameStyle : Adapter<FeedQuery.NameStyle> {
        val RESPONSE_NAMES: List<String> = listOf("color")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.NameStyle {
            var _color: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.NameStyle(
                color = _color ?: missingField(reader, "color")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.NameStyle
        ) {
            writer.name("color")
            StringAdapter.toJson(writer, customScalarAdapters, value.color)
        }
    }

    /**
     * Same shape as NameStyle but a separate type, used for the bundle description.
     */
    object DescriptionStyle : Adapter<FeedQuery.DescriptionStyle> {
        val RESPONSE_NAMES: List<String> = listOf("color")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.DescriptionStyle {
            var _color: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.DescriptionStyle(
                color = _color ?: missingField(reader, "color")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.DescriptionStyle
        ) {
            writer.name("color")
            StringAdapter.toJson(writer, customScalarAdapters, value.color)
        }
    }

    /**
     * CategoryPopularItem fields: a required offset, a required grid style enum and an optional
     * list of categories.
     */
    object OnCategoryPopularItem : Adapter<FeedQuery.OnCategoryPopularItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem", "gridStyle", "categories")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnCategoryPopularItem {
            var _offsetItem: Int? = null
            var _gridStyle: CategoryPopularGridStyle? = null
            var _categories: List<FeedQuery.Category>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The grid style is converted by CategoryPopularGridStyle_ResponseAdapter,
                    // which toJson also uses.
                    1 -> _gridStyle = CategoryPopularGridStyle_ResponseAdapter.fromJson(
                            reader,
                            customScalarAdapters
                    )
                    // Each category is buffered because Category rewinds; nullable() outside
                    // list() allows the whole array to be null, but not individual elements.
                    2 -> _categories = Category.obj(
                            true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // categories may be null, so {"offsetItem":0,"gridStyle":...} without categories still
            // parses.
            return FeedQuery.OnCategoryPopularItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem"),
                gridStyle = _gridStyle ?: missingField(reader, "gridStyle"),
                categories = _categories
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnCategoryPopularItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
            writer.name("gridStyle")
            CategoryPopularGridStyle_ResponseAdapter.toJson(writer, customScalarAdapters,
                    value.gridStyle)
            writer.name("categories")
            Category.obj(true).list().nullable()
                    .toJson(writer, customScalarAdapters,
                    value.categories)
        }
    }

    /**
     * LocationLabelPlacementItem carries only its required offsetItem.
     */
    object OnLocationLabelPlacementItem : Adapter<FeedQuery.OnLocationLabelPlacementItem> {
        val RESPONSE_NAMES: List<String> = listOf("offsetItem")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.OnLocationLabelPlacementItem {
            var _offsetItem: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _offsetItem = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeedQuery.OnLocationLabelPlacementItem(
                offsetItem = _offsetItem ?: missingField(reader, "offsetItem")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.OnLocationLabelPlacementItem
        ) {
            writer.name("offsetItem")
            IntAdapter.toJson(writer, customScalarAdapters, value.offsetItem)
        }
    }

    /**
     * Carousel settings: two flags, two integer limits and two strings, all required.
     */
    object Settings : Adapter<FeedQuery.Settings> {
        val RESPONSE_NAMES: List<String> = listOf(
            "canDelete",
            "hasFeed",
            "feedLimit",
            "previewLimit",
            "type",
            "alias"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.Settings {
            var _canDelete: Boolean? = null
            var _hasFeed: Boolean? = null
            var _feedLimit: Int? = null
            var _previewLimit: Int? = null
            var _type: String? = null
            var _alias: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _canDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _hasFeed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _feedLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _previewLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _alias = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Six required checks; the first absent key in argument order, starting with
            // canDelete, is the one reported.
            return FeedQuery.Settings(
                canDelete = _canDelete ?: missingField(reader, "canDelete"),
                hasFeed = _hasFeed ?: missingField(reader, "hasFeed"),
                feedLimit = _feedLimit ?: missingField(reader, "feedLimit"),
                previewLimit = _previewLimit ?: missingField(reader, "previewLimit"),
                type = _type ?: missingField(reader, "type"),
                alias = _alias ?: missingField(reader, "alias")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.Settings
        ) {
            writer.name("canDelete")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.canDelete)
            writer.name("hasFeed")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasFeed)
            writer.name("feedLimit")
            IntAdapter.toJson(writer, customScalarAdapters, value.feedLimit)
            writer.name("previewLimit")
            IntAdapter.toJson(writer, customScalarAdapters, value.previewLimit)
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("alias")
            StringAdapter.toJson(writer, customScalarAdapters, value.alias)
        }
    }

    /**
     * One suggested category: a required category slug and an optional subcategory slug.
     */
    object SuggestedCategory : Adapter<FeedQuery.SuggestedCategory> {
        val RESPONSE_NAMES: List<String> = listOf("categorySlugId", "subcategorySlugId")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): FeedQuery.SuggestedCategory {
            var _categorySlugId: String? = null
            var _subcategorySlugId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _categorySlugId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _subcategorySlugId = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // {"categorySlugId":"c"} parses with subcategorySlugId null; an absent categorySlugId
            // reaches missingField.
            return FeedQuery.SuggestedCategory(
                categorySlugId = _categorySlugId ?: missingField(reader, "categorySlugId"),
                subcategorySlugId = _subcategorySlugId
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeedQuery.SuggestedCategory
        ) {
            writer.name("categorySlugId")
            StringAdapter.toJson(writer, customScalarAdapters, value.categorySlugId)
            writer.name("subcategorySlugId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subcategorySlugId)
        }
    }
}
