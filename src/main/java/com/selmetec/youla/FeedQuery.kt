/*
 * Describes the GraphQL query "Feed" for the Apollo runtime: it takes a search filter and a
 * cursor, and the response is a page of feed items plus paging data. Variables are written by
 * FeedQuery_VariablesAdapter. The JSON response is read by FeedQuery_ResponseAdapter into the
 * nested Data classes below, which mirror the selection set of OPERATION_DOCUMENT field by field.
 * Polymorphic lists (Item, Item1) keep __typename plus one nullable property per inline-fragment
 * branch, and shared fragments such as FeedProduct appear as wrapper classes holding the fragment
 * type. Changing a selection means changing the document, these classes and both adapters
 * together.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.FeedQuery_ResponseAdapter
import com.selmetec.youla.adapter.FeedQuery_VariablesAdapter
import com.selmetec.youla.fragment.FeedCategory
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.Pixel
import com.selmetec.youla.selections.FeedQuerySelections
import com.selmetec.youla.type.AdvertSourceType
import com.selmetec.youla.type.CarouselButtonItemType
import com.selmetec.youla.type.CategoryPopularGridStyle
import com.selmetec.youla.type.SearchFilter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The two properties are the query variables: input fills $input (SearchFilter!) and after fills
 * $after (Cursor!). Both are non-null here, so a null value can never be sent for either variable.
 */
data class FeedQuery(
  val input: SearchFilter,
  val after: String
) : Query<FeedQuery.Data> {
  /**
   * Must match the operation name inside OPERATION_DOCUMENT and OPERATION_NAME.
   */
  override fun name(): String = "Feed"

  /**
   * Repeats the OPERATION_ID literal instead of referencing it, so editing one does not update the
   * other.
   */
  override fun id(): String = "6886104e3a54d9fa3a8d543c6ddfdd06542cf0f2f25e38f78fd2e557f6670adc"

  /**
   * Returns the whole request text, with all fragment definitions appended after the query,
   * because the query spreads them by name.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // withDefaultValues is passed through unchanged; this class adds no variable handling of its
    // own.
    FeedQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the object adapter so Data is read from the response's "data" object.
   */
  override fun adapter(): Adapter<Data> = FeedQuery_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo the compiled selection tree rooted at "data", used where the runtime walks
   * fields, such as normalized caching, rather than parsing text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.selmetec.youla.type.Query.type
      )
      .selections(FeedQuerySelections.__root)
      .build()

  /**
   * feed is non-null here, so a response without it cannot map onto Data.
   */
  data class Data(
    val feed: Feed
  ) : Query.Data

  /**
   * Both fields are nullable, so a missing items list is distinct from an empty one.
   */
  data class Feed(
    val items: List<Item>?,
    val pageInfo: PageInfo?
  )

  /**
   * Holds the Pixels fragment; the fragment type is fully qualified because this nested class has
   * the same simple name.
   */
  data class Pixels(
    val __typename: String,
    val pixels: com.selmetec.youla.fragment.Pixels
  )

  data class Analytics(
    val qid: String
  )

  data class SuggestedCategory(
    val categorySlugId: String,
    val subcategorySlugId: String?
  )

  data class FilterOverwrite(
    val category: String?,
    val subcategory: String?
  )

  data class ProductsAnalytics(
    val searchId: String,
    val engine: Int
  )

  /**
   * Unlike items, pageInfo's cursor and hasNextPage are non-null whenever pageInfo itself is
   * present.
   */
  data class PageInfo(
    val threshold: Int,
    val hasNextPage: Boolean,
    val personalSearchId: String?,
    val cursor: String,
    val productsAnalytics: ProductsAnalytics,
    val filterOverwrite: FilterOverwrite?,
    val suggestedCategories: List<SuggestedCategory>?
  )

  /**
   * Each property after __typename matches one "... on" branch of the feed's items selection. For
   * example, an element with __typename "HeaderItem" fills onHeaderItem with offsetItem and title,
   * and leaves the other branches null.
   */
  data class Item(
    val __typename: String,
    val onProductItem: OnProductItem?,
    val onPromotedProductItem: OnPromotedProductItem?,
    val onHeaderItem: OnHeaderItem?,
    val onEmptyResultItem: OnEmptyResultItem?,
    val onAdvertItem: OnAdvertItem?,
    val onCarouselItem: OnCarouselItem?,
    val onBundleItem: OnBundleItem?,
    val onLocationLabelPlacementItem: OnLocationLabelPlacementItem?,
    val onBannerItem: OnBannerItem?,
    val onRelatedSearchesItem: OnRelatedSearchesItem?,
    val onWidgetRelevantItem: OnWidgetRelevantItem?,
    val onCategoryPopularItem: OnCategoryPopularItem?
  )

  data class OnProductItem(
    val offsetItem: Int,
    val offsetProduct: Int,
    val product: Product,
    val productAnalytics: ProductAnalytics
  )

  data class Product(
    val __typename: String,
    val feedProduct: FeedProduct
  )

  /**
   * Both the ProductAnalytics and Pixel fragments are spread here, so analytics flags and
   * click/show URLs come together.
   */
  data class ProductAnalytics(
    val __typename: String,
    val productAnalytics: com.selmetec.youla.fragment.ProductAnalytics,
    val pixel: Pixel
  )

  /**
   * Same fields as ProductAnalytics, but kept separate because it belongs to the
   * PromotedProductItem branch.
   */
  data class ProductAnalytics1(
    val __typename: String,
    val productAnalytics: com.selmetec.youla.fragment.ProductAnalytics,
    val pixel: Pixel
  )

  /**
   * Carousel products select only the ProductAnalytics fragment, so there is no pixel property
   * here.
   */
  data class ProductAnalytics2(
    val __typename: String,
    val productAnalytics: com.selmetec.youla.fragment.ProductAnalytics
  )

  /**
   * bannerId and productPromotedFields may be null; offsets and displayType are always present.
   */
  data class OnPromotedProductItem(
    val offsetItem: Int,
    val offsetProduct: Int,
    val bannerId: Int?,
    val displayType: Int,
    val productPromoted: ProductPromoted,
    val productPromotedFields: ProductPromotedFields?,
    val productAnalytics: ProductAnalytics1
  )

  data class ProductPromoted(
    val __typename: String,
    val feedProduct: FeedProduct
  )

  /**
   * Only the PartnerProductPromotedFields branch is selected. Any other concrete type leaves
   * onPartnerProductPromotedFields null, and only __typename tells them apart.
   */
  data class ProductPromotedFields(
    val __typename: String,
    val onPartnerProductPromotedFields: OnPartnerProductPromotedFields?
  )

  data class OnPartnerProductPromotedFields(
    val partnerLink: String
  )

  data class OnHeaderItem(
    val offsetItem: Int,
    val title: String
  )

  data class OnEmptyResultItem(
    val offsetItem: Int
  )

  data class OnAdvertItem(
    val offsetItem: Int,
    val sourceType: AdvertSourceType
  )

  data class OnCarouselItem(
    val offsetItem: Int,
    val carousel: Carousel
  )

  /**
   * items is a non-null list of Item1; an empty carousel arrives as an empty list, not null.
   */
  data class Carousel(
    val position: Int,
    val title: String,
    val subtitle: String?,
    val carouselId: String,
    val qid: String,
    val order: Int,
    val items: List<Item1>,
    val settings: Settings,
    val action: String?,
    val clientParams: String
  )

  /**
   * Carousel entries select just three branches; any other __typename yields an Item1 with all
   * three null.
   */
  data class Item1(
    val __typename: String,
    val onProductItem: OnProductItem1?,
    val onCarouselButtonItem: OnCarouselButtonItem?,
    val onServiceMasterItem: OnServiceMasterItem?
  )

  data class Product1(
    val __typename: String,
    val feedProduct: FeedProduct
  )

  /**
   * Unlike OnProductItem, there is no offsetItem, since the carousel's ProductItem branch does not
   * select it.
   */
  data class OnProductItem1(
    val offsetProduct: Int,
    val product: Product1,
    val productAnalytics: ProductAnalytics2
  )

  data class Image(
    val url: String
  )

  /**
   * ratingCount and ratingMark are nullable; all other fields, including image, are required.
   */
  data class OnServiceMasterItem(
    val action: String,
    val buttonText: String,
    val distanceText: String,
    val image: Image,
    val name: String,
    val offsetItem: Int,
    val ratingCount: Int?,
    val ratingMark: Double?,
    val serviceName: String,
    val userId: String
  )

  data class Mobile(
    val title: String,
    val description: String,
    val buttonText: String,
    val imageURL: String,
    val action: String
  )

  /**
   * mobile may be null while type is always set.
   */
  data class OnCarouselButtonItem(
    val offsetItem: Int,
    val mobile: Mobile?,
    val type: CarouselButtonItemType
  )

  data class Settings(
    val canDelete: Boolean,
    val hasFeed: Boolean,
    val feedLimit: Int,
    val previewLimit: Int,
    val type: String,
    val alias: String
  )

  data class OnBundleItem(
    val offsetItem: Int,
    val title: String,
    val bundles: List<Bundle>,
    val analytics: Analytics
  )

  /**
   * pixelUrls may be null, but pixels is always present and carries the Pixels fragment.
   */
  data class Bundle(
    val id: String,
    val eventId: Int,
    val images: List<String>,
    val name: String,
    val nameStyle: NameStyle,
    val description: String,
    val descriptionStyle: DescriptionStyle,
    val pixelUrls: List<String>?,
    val pixels: Pixels,
    val action: String,
    val adChoices: String?
  )

  data class NameStyle(
    val color: String
  )

  data class DescriptionStyle(
    val color: String
  )

  data class OnLocationLabelPlacementItem(
    val offsetItem: Int
  )

  data class OnBannerItem(
    val offsetItem: Int,
    val banner: Banner
  )

  data class Banner(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val imageURL: String
  )

  data class OnRelatedSearchesItem(
    val offsetItem: Int,
    val relatedSearches: List<RelatedSearch>
  )

  data class RelatedSearch(
    val query: String
  )

  data class OnWidgetRelevantItem(
    val offsetItem: Int,
    val text: String,
    val link: String?,
    val action: String?
  )

  /**
   * categories is the alias "categories: items" from the document, so the schema field is items.
   * The list itself may be null.
   */
  data class OnCategoryPopularItem(
    val offsetItem: Int,
    val gridStyle: CategoryPopularGridStyle,
    val categories: List<Category>?
  )

  data class Category(
    val __typename: String,
    val feedCategory: FeedCategory
  )

  companion object {
    const val OPERATION_ID: String =
        "6886104e3a54d9fa3a8d543c6ddfdd06542cf0f2f25e38f78fd2e557f6670adc"

    const val OPERATION_NAME: String = "Feed"

    // Defined with a getter, so the text is produced on each access rather than stored in a field.
    // Every fragment spread in the query (FeedProduct, ProductAnalytics, Pixel, Pixels,
    // FeedCategory, plus Badge, Image, City and ProductUser inside FeedProduct) must stay defined
    // in this same string. The "\$" escapes keep Kotlin from treating variable names as string
    // templates.
    val OPERATION_DOCUMENT: String
      get() = "query Feed(\$input: SearchFilter!, \$after: Cursor!) { feed(input: \$input, after: \$after) { items { __typename ... on ProductItem { offsetItem offsetProduct product { __typename ...FeedProduct } productAnalytics { __typename ...ProductAnalytics ...Pixel } } ... on PromotedProductItem { offsetItem offsetProduct bannerId displayType productPromoted { __typename ...FeedProduct } productPromotedFields { __typename ... on PartnerProductPromotedFields { partnerLink } } productAnalytics { __typename ...ProductAnalytics ...Pixel } } ... on HeaderItem { offsetItem title } ... on EmptyResultItem { offsetItem } ... on AdvertItem { offsetItem sourceType } ... on CarouselItem { offsetItem carousel { position title subtitle carouselId qid order items { __typename ... on ProductItem { offsetProduct product { __typename ...FeedProduct } productAnalytics { __typename ...ProductAnalytics } } ... on CarouselButtonItem { offsetItem mobile { title description buttonText imageURL action } type } ... on ServiceMasterItem { action buttonText distanceText image { url } name offsetItem ratingCount ratingMark serviceName userId } } settings { canDelete hasFeed feedLimit previewLimit type alias } action clientParams } } ... on BundleItem { offsetItem title bundles { id eventId images name nameStyle { color } description descriptionStyle { color } pixelUrls pixels { __typename ...Pixels } action adChoices } analytics { qid } } ... on LocationLabelPlacementItem { offsetItem } ... on BannerItem { offsetItem banner { title description buttonTitle imageURL } } ... on RelatedSearchesItem { offsetItem relatedSearches { query } } ... on WidgetRelevantItem { offsetItem text link action } ... on CategoryPopularItem { offsetItem gridStyle categories: items { __typename ...FeedCategory } } } pageInfo { threshold hasNextPage personalSearchId cursor productsAnalytics { searchId engine } filterOverwrite { category subcategory } suggestedCategories { categorySlugId subcategorySlugId } } } }  fragment Badge on Badge { title colorBackground colorText }  fragment Image on Image { id num url }  fragment City on Location { city cityName }  fragment ProductUser on User { id }  fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image } isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser } paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong } subcategory type branding { rating imageUrl } salaryText }  fragment ProductAnalytics on ProductAnalytics { engine promotionType isArchived isBlocked isDeleted isExpiring isSold archiveMode blockMode soldMode }  fragment Pixel on ProductAnalytics { clickUrls showUrls }  fragment Pixels on Pixels { click show }  fragment FeedCategory on CategoryPopular { id order title slug imageURL advert { action adChoices } }"
  }
}
