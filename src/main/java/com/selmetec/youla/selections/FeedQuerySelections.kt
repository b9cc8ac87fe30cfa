/*
 * Builds the field tree of the feed query as Apollo Kotlin compiled selections. The single root
 * field feed takes its after and input arguments from the operation's variables. Under feed it
 * selects a page of items plus pageInfo. Each private list is one selection set, and a parent
 * hands a child list to selections(), so the lists nest into one tree that __root exposes.
 * Polymorphic sets select __typename and then one CompiledFragment per concrete type, and only a
 * fragment whose type condition matches the returned __typename adds fields. Shared shapes come
 * from the __root lists of other selection objects, such as FeedProductSelections and
 * PixelSelections.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.FeedCategorySelections
import com.selmetec.youla.fragment.selections.FeedProductSelections
import com.selmetec.youla.fragment.selections.PixelSelections
import com.selmetec.youla.fragment.selections.PixelsSelections
import com.selmetec.youla.fragment.selections.ProductAnalyticsSelections
import com.selmetec.youla.type.AdvertSourceType
import com.selmetec.youla.type.AllProductsAnalytics
import com.selmetec.youla.type.Banner
import com.selmetec.youla.type.Bundle
import com.selmetec.youla.type.BundleStyle
import com.selmetec.youla.type.BundlesAnalytics
import com.selmetec.youla.type.Carousel
import com.selmetec.youla.type.CarouselButtonItemType
import com.selmetec.youla.type.CarouselButtonMobile
import com.selmetec.youla.type.CarouselItems
import com.selmetec.youla.type.CarouselSettings
import com.selmetec.youla.type.CategoryPopular
import com.selmetec.youla.type.CategoryPopularGridStyle
import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.Feed
import com.selmetec.youla.type.FeedItem
import com.selmetec.youla.type.FilterOverwrite
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Image
import com.selmetec.youla.type.JsonObject
import com.selmetec.youla.type.PageInfo
import com.selmetec.youla.type.Pixels
import com.selmetec.youla.type.Product
import com.selmetec.youla.type.ProductAnalytics
import com.selmetec.youla.type.ProductPromotedFields
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.RelatedSearch
import com.selmetec.youla.type.SuggestedCategory
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Properties of a Kotlin object initialize from top to bottom, and each list here reads the lists
 * it nests. Each list must therefore stay below every list it passes to selections(), and
 * feedRootFields must stay last.
 */
object FeedQuerySelections {
    /**
     * Selection set for the product of a top-level feed ProductItem. It has __typename plus one
     * fragment whose only possible type is Product, which brings in FeedProductSelections.__root,
     * so those fields apply only when __typename is Product. productPromotedSelections and
     * productFieldSelections hold the same entries as separate lists, so editing this one does not
     * change them.
     */
    private val productFragment = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf(
                "Product",
            ),
        )
            .selections(FeedProductSelections.__root)
            .build(),
    )

    /**
     * Analytics of a top-level ProductItem, built from two fragments on the same type
     * ProductAnalytics. Both match the same object, so the fields of ProductAnalyticsSelections
     * and of PixelSelections merge into one result. The carousel version,
     * productAnalyticsFieldSelections, has only the first of these fragments.
     */
    private val productAnalyticsFragments = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductAnalytics",
            possibleTypes = listOf(
                "ProductAnalytics",
            ),
        )
            .selections(ProductAnalyticsSelections.__root)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductAnalytics",
            possibleTypes = listOf(
                "ProductAnalytics",
            ),
        )
            .selections(PixelSelections.__root)
            .build(),
    )

    /**
     * Fields of a ProductItem that sits directly in feed.items. Unlike productItemFragment, which
     * is used inside carousels, this set also reads offsetItem, as every fragment in
     * feedItemFields does. product and productAnalytics are declared as non-null objects.
     */
    private val productItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "offsetProduct",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "product",
            type = Product.type.notNull()
        )
            .selections(productFragment)
            .build(),
        CompiledField.Builder(
            name = "productAnalytics",
            type = ProductAnalytics.type.notNull()
        )
            .selections(productAnalyticsFragments)
            .build(),
    )

    /**
     * Product selection for a promoted item. It has the same __typename check and Product fragment
     * as productFragment, held as its own list.
     */
    private val productPromotedSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf(
                "Product",
            ),
        )
            .selections(FeedProductSelections.__root)
            .build(),
    )

    /**
     * Only field read from a PartnerProductPromotedFields object. It is reached through
     * promotedFieldsSelections.
     */
    private val partnerLinkFields = listOf(
        CompiledField.Builder(
            name = "partnerLink",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Selection for productPromotedFields, whose declared type is ProductPromotedFields.
     * partnerLink is selected only when the returned __typename is PartnerProductPromotedFields.
     * Any other concrete type yields just __typename, and the field itself may also be null.
     */
    private val promotedFieldsSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PartnerProductPromotedFields",
            possibleTypes = listOf(
                "PartnerProductPromotedFields",
            ),
        )
            .selections(partnerLinkFields)
            .build(),
    )

    /**
     * Analytics selection for a PromotedProductItem. It has the same two ProductAnalytics
     * fragments as productAnalyticsFragments, so analytics and pixel fields merge here as well.
     */
    private val productAnalyticsItemFragments = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductAnalytics",
            possibleTypes = listOf(
                "ProductAnalytics",
            ),
        )
            .selections(ProductAnalyticsSelections.__root)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductAnalytics",
            possibleTypes = listOf(
                "ProductAnalytics",
            ),
        )
            .selections(PixelSelections.__root)
            .build(),
    )

    /**
     * Fields of a PromotedProductItem. Unlike productItemFields, the product sits under
     * productPromoted. bannerId and productPromotedFields are nullable, so either may be absent.
     * offsetItem, offsetProduct, displayType, the product and its analytics are all declared
     * non-null.
     */
    private val promotedProductItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "offsetProduct",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "bannerId",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "displayType",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "productPromoted",
            type = Product.type.notNull()
        )
            .selections(productPromotedSelections)
            .build(),
        CompiledField.Builder(
            name = "productPromotedFields",
            type = ProductPromotedFields.type
        )
            .selections(promotedFieldsSelections)
            .build(),
        CompiledField.Builder(
            name = "productAnalytics",
            type = ProductAnalytics.type.notNull()
        )
            .selections(productAnalyticsItemFragments)
            .build(),
    )

    /**
     * A HeaderItem reads only its offsetItem and a non-null title string.
     */
    private val headerItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * An EmptyResultItem carries nothing beyond offsetItem. It still needs its own fragment in
     * feedItemFields; without it, the item would return only __typename.
     */
    private val emptyResultItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
    )

    /**
     * An AdvertItem reads offsetItem and sourceType, which is an AdvertSourceType enum value. No
     * advert content is selected in this set.
     */
    private val advertItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "sourceType",
            type = AdvertSourceType.type.notNull()
        )
            .build(),
    )

    /**
     * Product selection inside a carousel's ProductItem. It has the same shape as productFragment
     * but is a separate list.
     */
    private val productFieldSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Product",
            possibleTypes = listOf(
                "Product",
            ),
        )
            .selections(FeedProductSelections.__root)
            .build(),
    )

    /**
     * Carousel product analytics: __typename and the ProductAnalyticsSelections fragment only. It
     * leaves out the PixelSelections fragment that productAnalyticsFragments adds.
     */
    private val productAnalyticsFieldSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductAnalytics",
            possibleTypes = listOf(
                "ProductAnalytics",
            ),
        )
            .selections(ProductAnalyticsSelections.__root)
            .build(),
    )

    /**
     * Fields of a ProductItem inside a carousel's items. It selects no offsetItem and a narrower
     * analytics set. The same typename therefore yields different fields depending on whether it
     * appears in feed.items or in carousel.items.
     */
    private val productItemFragment = listOf(
        CompiledField.Builder(
            name = "offsetProduct",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "product",
            type = Product.type.notNull()
        )
            .selections(productFieldSelections)
            .build(),
        CompiledField.Builder(
            name = "productAnalytics",
            type = ProductAnalytics.type.notNull()
        )
            .selections(productAnalyticsFieldSelections)
            .build(),
    )

    /**
     * Mobile presentation of a carousel button. All five fields are non-null, and action is read
     * whole as a JsonObject scalar rather than as a nested selection.
     */
    private val carouselButtonMobileFields = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "buttonText",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "imageURL",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "action",
            type = JsonObject.type.notNull()
        )
            .build(),
    )

    /**
     * Fields of a CarouselButtonItem. mobile is nullable, so a button may arrive with only
     * offsetItem and its CarouselButtonItemType.
     */
    private val carouselButtonItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "mobile",
            type = CarouselButtonMobile.type
        )
            .selections(carouselButtonMobileFields)
            .build(),
        CompiledField.Builder(
            name = "type",
            type = CarouselButtonItemType.type.notNull()
        )
            .build(),
    )

    /**
     * Selects only the url of an Image; serviceMasterItemFields uses it for its image field.
     */
    private val imageUrlFields = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Fields of a ServiceMasterItem inside a carousel, listed alphabetically. ratingCount (Int)
     * and ratingMark (Float) are the only nullable fields, so an entry with no rating still fits
     * this shape. userId uses the ID scalar, and image nests imageUrlFields.
     */
    private val serviceMasterItemFields = listOf(
        CompiledField.Builder(
            name = "action",
            type = JsonObject.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "buttonText",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "distanceText",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "image",
            type = Image.type.notNull()
        )
            .selections(imageUrlFields)
            .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "ratingCount",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "ratingMark",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "serviceName",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "userId",
            type = GraphQLID.type.notNull()
        )
            .build(),
    )

    /**
     * Polymorphic selection for each carousel entry: __typename plus fragments for ProductItem,
     * CarouselButtonItem and ServiceMasterItem. For example, an entry whose __typename is
     * ServiceMasterItem matches only the third fragment and gets its ten fields. An entry of any
     * other type returns __typename alone.
     */
    private val carouselItemsFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductItem",
            possibleTypes = listOf(
                "ProductItem",
            ),
        )
            .selections(productItemFragment)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "CarouselButtonItem",
            possibleTypes = listOf(
                "CarouselButtonItem",
            ),
        )
            .selections(carouselButtonItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ServiceMasterItem",
            possibleTypes = listOf(
                "ServiceMasterItem",
            ),
        )
            .selections(serviceMasterItemFields)
            .build(),
    )

    /**
     * Carousel settings: six non-null scalars, made up of two booleans (canDelete, hasFeed), two
     * ints (feedLimit, previewLimit) and two strings (type, alias).
     */
    private val carouselSettingsFields = listOf(
        CompiledField.Builder(
            name = "canDelete",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "hasFeed",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "feedLimit",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "previewLimit",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "alias",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Fields of a Carousel. items has type [CarouselItems!]!, so both the list and each entry must
     * be present, though the list may be empty. subtitle and action are nullable, while
     * clientParams is a non-null JsonObject. settings nests carouselSettingsFields.
     */
    private val carouselFields = listOf(
        CompiledField.Builder(
            name = "position",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "carouselId",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "qid",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "order",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "items",
            type = CarouselItems.type.notNull().list().notNull()
        )
            .selections(carouselItemsFields)
            .build(),
        CompiledField.Builder(
            name = "settings",
            type = CarouselSettings.type.notNull()
        )
            .selections(carouselSettingsFields)
            .build(),
        CompiledField.Builder(
            name = "action",
            type = JsonObject.type
        )
            .build(),
        CompiledField.Builder(
            name = "clientParams",
            type = JsonObject.type.notNull()
        )
            .build(),
    )

    /**
     * A CarouselItem in the feed pairs its offsetItem with one non-null carousel object.
     */
    private val carouselItemFragment = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "carousel",
            type = Carousel.type.notNull()
        )
            .selections(carouselFields)
            .build(),
    )

    /**
     * Style of a bundle's name; only color is read.
     */
    private val nameStyleFields = listOf(
        CompiledField.Builder(
            name = "color",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Style of a bundle's description. It has the same content as nameStyleFields but is its own
     * list, so editing one style's selection leaves the other unchanged.
     */
    private val descriptionStyleFields = listOf(
        CompiledField.Builder(
            name = "color",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Selection for a Bundle's pixels: __typename and a fragment on Pixels that brings in
     * PixelsSelections.__root. This is distinct from the PixelSelections fragment used in product
     * analytics.
     */
    private val pixelsFragment = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Pixels",
            possibleTypes = listOf(
                "Pixels",
            ),
        )
            .selections(PixelsSelections.__root)
            .build(),
    )

    /**
     * Fields of one Bundle. images is [String!]!, while pixelUrls is [String!], so that whole list
     * may be null but none of its entries may be. action is a non-null JsonObject, and adChoices
     * is a nullable one. nameStyle and descriptionStyle both have the BundleStyle type but nest
     * separate lists.
     */
    private val bundleFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "eventId",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "images",
            type = GraphQLString.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "nameStyle",
            type = BundleStyle.type.notNull()
        )
            .selections(nameStyleFields)
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "descriptionStyle",
            type = BundleStyle.type.notNull()
        )
            .selections(descriptionStyleFields)
            .build(),
        CompiledField.Builder(
            name = "pixelUrls",
            type = GraphQLString.type.notNull().list()
        )
            .build(),
        CompiledField.Builder(
            name = "pixels",
            type = Pixels.type.notNull()
        )
            .selections(pixelsFragment)
            .build(),
        CompiledField.Builder(
            name = "action",
            type = JsonObject.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "adChoices",
            type = JsonObject.type
        )
            .build(),
    )

    /**
     * Bundle analytics read only qid.
     */
    private val bundlesAnalyticsFields = listOf(
        CompiledField.Builder(
            name = "qid",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Fields of a BundleItem: offsetItem, title, a non-null list of non-null Bundle objects, and
     * analytics. analytics is a single BundlesAnalytics object for the whole item, not one per
     * bundle.
     */
    private val bundleItemFragment = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "bundles",
            type = Bundle.type.notNull().list().notNull()
        )
            .selections(bundleFields)
            .build(),
        CompiledField.Builder(
            name = "analytics",
            type = BundlesAnalytics.type.notNull()
        )
            .selections(bundlesAnalyticsFields)
            .build(),
    )

    /**
     * A LocationLabelPlacementItem reads only offsetItem.
     */
    private val locationLabelItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
    )

    /**
     * Banner content: four non-null strings, with imageURL read as a plain string rather than as
     * an Image object.
     */
    private val bannerFields = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "buttonTitle",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "imageURL",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * A BannerItem pairs offsetItem with one non-null Banner that uses bannerFields.
     */
    private val bannerItemFragment = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "banner",
            type = Banner.type.notNull()
        )
            .selections(bannerFields)
            .build(),
    )

    /**
     * Each RelatedSearch exposes only its query string.
     */
    private val relatedSearchFields = listOf(
        CompiledField.Builder(
            name = "query",
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Fields of a RelatedSearchesItem: offsetItem and relatedSearches, typed [RelatedSearch!]!.
     * The list may be empty but can never be null, and it can hold no null entries.
     */
    private val relatedSearchesItemFragment = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "relatedSearches",
            type = RelatedSearch.type.notNull().list().notNull()
        )
            .selections(relatedSearchFields)
            .build(),
    )

    /**
     * Fields of a WidgetRelevantItem. text is required, while link and action are nullable, so
     * either, both or neither may come back.
     */
    private val widgetRelevantItemFields = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "link",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "action",
            type = JsonObject.type
        )
            .build(),
    )

    /**
     * Selection for each popular category: __typename plus a CategoryPopular fragment that brings
     * in FeedCategorySelections.__root.
     */
    private val categoryPopularFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "CategoryPopular",
            possibleTypes = listOf(
                "CategoryPopular",
            ),
        )
            .selections(FeedCategorySelections.__root)
            .build(),
    )

    /**
     * Fields of a CategoryPopularItem. The schema field items carries the alias categories, so the
     * response holds the list under the key categories. Code reading the result must use that key.
     * The list type is [CategoryPopular!], which may be null as a whole. gridStyle is a non-null
     * CategoryPopularGridStyle enum value.
     */
    private val categoryPopularItemFragment = listOf(
        CompiledField.Builder(
            name = "offsetItem",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "gridStyle",
            type = CategoryPopularGridStyle.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "items",
            type = CategoryPopular.type.notNull().list()
        )
            .alias("categories")
            .selections(categoryPopularFields)
            .build(),
    )

    /**
     * Polymorphic selection applied to every element of feed.items: __typename, then twelve
     * fragments, each limited to one item type. Every fragment selects offsetItem, so any matched
     * item carries it. An element whose __typename matches none of the twelve yields only
     * __typename. Adding an item type takes a new fragment here and its field list declared above
     * this one.
     */
    private val feedItemFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductItem",
            possibleTypes = listOf(
                "ProductItem",
            ),
        )
            .selections(productItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PromotedProductItem",
            possibleTypes = listOf(
                "PromotedProductItem",
            ),
        )
            .selections(promotedProductItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "HeaderItem",
            possibleTypes = listOf(
                "HeaderItem",
            ),
        )
            .selections(headerItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "EmptyResultItem",
            possibleTypes = listOf(
                "EmptyResultItem",
            ),
        )
            .selections(emptyResultItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "AdvertItem",
            possibleTypes = listOf(
                "AdvertItem",
            ),
        )
            .selections(advertItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "CarouselItem",
            possibleTypes = listOf(
                "CarouselItem",
            ),
        )
            .selections(carouselItemFragment)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "BundleItem",
            possibleTypes = listOf(
                "BundleItem",
            ),
        )
            .selections(bundleItemFragment)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "LocationLabelPlacementItem",
            possibleTypes = listOf(
                "LocationLabelPlacementItem",
            ),
        )
            .selections(locationLabelItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "BannerItem",
            possibleTypes = listOf(
                "BannerItem",
            ),
        )
            .selections(bannerItemFragment)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RelatedSearchesItem",
            possibleTypes = listOf(
                "RelatedSearchesItem",
            ),
        )
            .selections(relatedSearchesItemFragment)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "WidgetRelevantItem",
            possibleTypes = listOf(
                "WidgetRelevantItem",
            ),
        )
            .selections(widgetRelevantItemFields)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "CategoryPopularItem",
            possibleTypes = listOf(
                "CategoryPopularItem",
            ),
        )
            .selections(categoryPopularItemFragment)
            .build(),
    )

    /**
     * Fields of productsAnalytics: searchId (string) and engine (int), both non-null.
     */
    private val productsAnalyticsFields = listOf(
        CompiledField.Builder(
            name = "searchId",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "engine",
            type = GraphQLInt.type.notNull()
        )
            .build(),
    )

    /**
     * Fields of filterOverwrite: category and subcategory, each a nullable string.
     */
    private val filterOverwriteFields = listOf(
        CompiledField.Builder(
            name = "category",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "subcategory",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * Each suggested category has a required categorySlugId and an optional subcategorySlugId.
     */
    private val suggestedCategoryFields = listOf(
        CompiledField.Builder(
            name = "categorySlugId",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "subcategorySlugId",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * Paging data for the page. threshold, hasNextPage, cursor (a Cursor scalar) and
     * productsAnalytics are non-null. personalSearchId, filterOverwrite and suggestedCategories
     * may be null. When suggestedCategories is present, none of its entries are null.
     */
    private val pageInfoFields = listOf(
        CompiledField.Builder(
            name = "threshold",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "personalSearchId",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "cursor",
            type = Cursor.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "productsAnalytics",
            type = AllProductsAnalytics.type.notNull()
        )
            .selections(productsAnalyticsFields)
            .build(),
        CompiledField.Builder(
            name = "filterOverwrite",
            type = FilterOverwrite.type
        )
            .selections(filterOverwriteFields)
            .build(),
        CompiledField.Builder(
            name = "suggestedCategories",
            type = SuggestedCategory.type.notNull().list()
        )
            .selections(suggestedCategoryFields)
            .build(),
    )

    /**
     * Contents of the feed object: items, typed [FeedItem!], and pageInfo, typed PageInfo. Both
     * are nullable, so a page can arrive without an items list or without pageInfo, and reading
     * code has to handle each case.
     */
    private val feedPageFields = listOf(
        CompiledField.Builder(
            name = "items",
            type = FeedItem.type.notNull().list()
        )
            .selections(feedItemFields)
            .build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type
        )
            .selections(pageInfoFields)
            .build(),
    )

    /**
     * Root selection of the query: one non-null field, feed. Its two arguments, Query.__feed_after
     * and Query.__feed_input, are bound to the operation variables named after and input, whose
     * values come from the variables sent with the operation. In Apollo's normalized cache,
     * argument values are part of a field's key, so each after and input combination is stored
     * under its own feed key.
     */
    private val feedRootFields = listOf(
        CompiledField.Builder(
            name = "feed",
            type = Feed.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        Query.__feed_after,
                    )
                        .value(
                            CompiledVariable(
                                name = "after",
                            )
                        )
                        .build(),
                    CompiledArgument.Builder(
                        Query.__feed_input,
                    )
                        .value(
                            CompiledVariable(
                                name = "input",
                            )
                        )
                        .build(),
                )
            )
            .selections(feedPageFields)
            .build(),
    )

    /**
     * Public entry point for the whole tree. The getter returns the feedRootFields list built when
     * the object was initialized, so every call yields the same list instance rather than building
     * a new tree.
     */
    val __root: List<CompiledSelection>
        get() = feedRootFields
}
