/*
 * Describes one GraphQL query that fetches a product screen for a given ProductScreenRequest,
 * built on Apollo Kotlin's Query contract. The request is the only variable; serializeVariables
 * hands it to the generated variables adapter, and adapter() parses the JSON "data" object into
 * Data. Data holds one nullable ProductScreen, which carries __typename plus one nullable field
 * for each of the five fragments the query spreads under productScreen: the screen itself and four
 * error kinds. The companion object supplies the operation id, the document text and the operation
 * name, which id(), document() and name() return.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.ProductScreenQuery_ResponseAdapter
import com.selmetec.youla.adapter.ProductScreenQuery_VariablesAdapter
import com.selmetec.youla.fragment.ScreenInternalError
import com.selmetec.youla.fragment.ScreenNeedUpdateAppError
import com.selmetec.youla.fragment.ScreenProductNotAvailableError
import com.selmetec.youla.fragment.ScreenProductNotFoundError
import com.selmetec.youla.selections.ProductScreenQuerySelections
import com.selmetec.youla.type.ProductScreenRequest
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Because this is a data class whose only property is request, two queries with equal requests are
 * equal and share a hash code. Any caller that compares or keys operations by value depends on
 * that.
 */
data class ProductScreenQuery(
  val request: ProductScreenRequest,
) : Query<ProductScreenQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID, so the identifier stays the same for every request value; only
   * the variables differ between calls.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full document text, including every fragment the query uses. The server needs all
   * of them because productScreen spreads fragments that in turn spread others.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must match the name in the document's "query ProductScreen(...)" header; changing one without
   * the other makes them disagree.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Describes the response root as a field named "data" of the schema's Query type with the
   * generated root selections. Apollo uses this compiled shape when it walks the response for its
   * normalized cache, so it has to follow the selections in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(ProductScreenQuerySelections.__root).build()

  /**
   * Delegates to the generated variables adapter and passes this query, so the writer gets the
   * request value under the variable name the document declares. withDefaultValues is passed on
   * unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = ProductScreenQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the generated Data adapter as an object adapter. Apollo calls it to read the
   * "data" JSON of a response into Data.
   */
  override fun adapter(): Adapter<Data> = ProductScreenQuery_ResponseAdapter.Data.obj()

  /**
   * The response root. productScreen is nullable, so a response whose field is null still parses,
   * and callers must handle that case before reading any fragment.
   */
  data class Data(
    val productScreen: ProductScreen?,
  ) : Query.Data

  /**
   * Holds the polymorphic productScreen result. __typename names the concrete type the server
   * returned. The five nullable fields match the five fragments the document spreads on that
   * field: ProductScreen, ScreenInternalError, ScreenNeedUpdateAppError,
   * ScreenProductNotAvailableError and ScreenProductNotFoundError. Callers should check which of
   * them is non-null, or read __typename, rather than assume success. The productScreen field here
   * uses the fragment class com.selmetec.youla.fragment.ProductScreen, not this nested class.
   */
  data class ProductScreen(
    val __typename: String,
    val productScreen: com.selmetec.youla.fragment.ProductScreen?,
    val screenInternalError: ScreenInternalError?,
    val screenNeedUpdateAppError: ScreenNeedUpdateAppError?,
    val screenProductNotAvailableError: ScreenProductNotAvailableError?,
    val screenProductNotFoundError: ScreenProductNotFoundError?,
  ) {
    /**
     * Prints every property with its name in declaration order, so a logged result shows
     * __typename and whichever fragment fields are set or null.
     */
    override fun toString(): String = "ProductScreen(__typename=$__typename, productScreen=$productScreen, screenInternalError=$screenInternalError, screenNeedUpdateAppError=$screenNeedUpdateAppError, screenProductNotAvailableError=$screenProductNotAvailableError, screenProductNotFoundError=$screenProductNotFoundError)"
  }

  /**
   * Holds the constants the three Query methods above return.
   */
  companion object {
    /**
     * A fixed string that id() returns for this operation. Apollo can send an operation identifier
     * with or in place of the document when persisted queries are in use. Leave it as is unless
     * the document and its matching server entry change together.
     */
    const val OPERATION_ID: String = "85c49169a516ac972cc03fb3b14c3c1624f19eacbcbba629241a76cd7bd4d996"

    /**
     * A getter, so the string is built on each access rather than stored. ${'$'} inserts a literal
     * dollar sign, which keeps $request as GraphQL variable syntax instead of a Kotlin string
     * template. The text defines the ProductScreen query with its required ProductScreenRequest!
     * argument, then every fragment it depends on. These range from badges, buttons and actions up
     * to CommonBlocks, ProductContainer and the screen and error fragments. Any field added here
     * also needs matching changes in the generated selections and response adapter, or parsing and
     * caching will not match what the server sends.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProductScreen(${'$'}request: ProductScreenRequest!) { productScreen(request: ${'$'}request) { __typename ...ProductScreen ...ScreenInternalError ...ScreenNeedUpdateAppError ...ScreenProductNotAvailableError ...ScreenProductNotFoundError } }  fragment ProductCreditButton on ProductCreditButtonBlock { id advertUrl categoryId siteZoneId subcategoryId price productFields { rbAlias value slug } }  fragment ProductBlockTextBadge on BlockTextBadge { style title }  fragment ProductBlockDeliveryBadge on BlockDeliveryBadge { title }  fragment ProductBlockDiscountBadge on BlockDiscountBadge { title }  fragment ProductBlockBadge on BlockBadge { __typename ...ProductBlockTextBadge ...ProductBlockDeliveryBadge ...ProductBlockDiscountBadge }  fragment ProductDelivery on ProductDeliveryBlock { id about { url text } description name badge { __typename ...ProductBlockBadge } }  fragment ProductDescription on ProductDescriptionBlock { id description }  fragment BlockImage on BlockImage { url }  fragment ProductGallery on ProductGalleryBlock { id badge { __typename ...ProductBlockBadge } media { __typename ...BlockImage } view }  fragment ProductGeo on ProductGeoBlock { id address showExactAddress coordinates { latitude longitude } distanceText noticeText }  fragment ProductBlockAction on BlockAction { __typename ... on BlockAddProductDiscountAction { productId } ... on BlockApplyForVacancyAction { productId } ... on BlockArchiveProductAction { productId } ... on BlockBuyProductAction { productId } ... on BlockCallToSellerAction { productId sellerId } ... on BlockChangeProductAction { productId } ... on BlockComplainToProductAction { productId } ... on BlockCreatePortfolioAction { userID } ... on BlockDeleteProductAction { productId } ... on BlockEditPortfolioAction { userID } ... on BlockPublishProductAction { productId } ... on BlockRemoveProductDiscountAction { productId } ... on BlockRespondToProposalAction { productId } ... on BlockShowOrderDetailsAction { orderId } ... on BlockSubscribeToSellerAction { sellerId } ... on BlockWriteToSellerAction { sellerId productId } ... on BlockWriteToSupportAction { __typename } ... on BlockWriteToModerationSupportAction { supportUrl } ... on BlockPromoteProductAction { productId } ... on BlockOpenLinkAction { link } }  fragment ProductBlockActionButton on BlockActionButton { style title action { __typename ...ProductBlockAction } }  fragment ProductBlockButton on BlockButton { __typename ...ProductBlockActionButton }  fragment ProductOwner on ProductOwnerBlock { id userId name logo { url } isOnline userType productsInfo rating { mark markText } registrationInfo buttons { __typename ...ProductBlockButton } vkInfo }  fragment CardPrice on ProductCardPrice { price text currency { text type } discountPercent originalPrice }  fragment ProductTitleWithPrice on ProductTitleWithPriceBlock { id button { __typename ...ProductBlockButton } productCardPrice { __typename ...CardPrice } title }  fragment ProductNativeAdvert on ProductAdvertBlock { id isOwner categoryId subcategoryId }  fragment ProductList on ProductListBlock { id productListView title productListMeta { simQid similarType } products { id name images { __typename url ...BlockImage } isFavorite canShowFavorites isSafeDeal badgeTop { __typename ...ProductBlockBadge } badgeBottom { __typename ...ProductBlockBadge } price { __typename ...CardPrice } searchAnalytics { promotionType } type } }  fragment Attribute on ProductAttributesBlockAttribute { title slug unit values { title } }  fragment ProductAttributeBlock on ProductAttributesBlock { id title defaultQuantity attributes { __typename ...Attribute } attributesByGroups { id title attributes { __typename ...Attribute } } }  fragment ProductBlockAutoRenewal on ProductAutorenewalBlock { id isEnabled lastArchiveAtTs }  fragment ProductBoostBlock on ProductBoostBlock { id title iconUrl autoboost { isEnabled nextLaunchAtTs } }  fragment ProductPromotionsBlock on ProductPromotionsBlock { id promotions { id title status statusText infoText infoTitle iconUrl timeToFinish progress source canAutoProlong autopromotion { isEnabled type } } }  fragment ProductStatisticsBlock on ProductStatisticsBlock { id views viewsToday favorites }  fragment ProductDeliverySettingsBlock on ProductDeliverySettingsBlock { id deliveryStatus description link { text url } deliveries { fields { slug value } isDefault mode name type } }  fragment ProductOrder on ProductOrderBlock { id productCardOrder { id number type status statusText statusStyle statusDate } button { __typename ...ProductBlockButton } }  fragment ProductShare on ProductShareBlock { id title shareText shareUrl }  fragment ProductComplaint on ProductComplaintBlock { id buttons { __typename ...ProductBlockButton } }  fragment ProductPortfolio on PortfolioBlock { id media { __typename ...BlockImage } portfolioAttributes { id title values { title } } title infoText button { __typename ...ProductBlockButton } }  fragment ProductGroupSingleButton on BlockGroupSingleButton { button { __typename ...ProductBlockButton } }  fragment ProductGroupDoubleButton on BlockGroupDoubleButton { first { __typename ...ProductBlockButton } second { __typename ...ProductBlockButton } }  fragment ProductBuyerButtons on ProductBuyerButtonsBlock { id buttonGroups { __typename ...ProductGroupSingleButton ...ProductGroupDoubleButton } tooltipText description }  fragment ProductPromotionsBanner on ProductPromotionsBannerBlock { id promotionBanner { alias description title iconUrl } }  fragment ProductOwnerButtons on ProductOwnerButtonsBlock { id buttons { __typename ...ProductBlockButton } }  fragment ProductPublicationInfoProperty on ProductPublicationInfoBlockProperty { title value }  fragment ProductPublicationInfo on ProductPublicationInfoBlock { id text properties { __typename ...ProductPublicationInfoProperty } }  fragment ProductModeration on ProductModerationBlock { id description rule { text url } button { __typename ...ProductBlockButton } }  fragment ProductDeferred on DeferredBlock { id blockType }  fragment ProductListAdvert on ProductListAdvertBlock { id }  fragment CommonBlocks on ProductScreenBlock { __typename ...ProductCreditButton ...ProductDelivery ...ProductDescription ...ProductGallery ...ProductGeo ...ProductOwner ...ProductTitleWithPrice ...ProductNativeAdvert ...ProductList ...ProductAttributeBlock ...ProductBlockAutoRenewal ...ProductBoostBlock ...ProductPromotionsBlock ...ProductStatisticsBlock ...ProductDeliverySettingsBlock ...ProductOrder ...ProductShare ...ProductComplaint ...ProductPortfolio ...ProductBuyerButtons ...ProductPromotionsBanner ...ProductOwnerButtons ...ProductPublicationInfo ...ProductModeration ...ProductDeferred ...ProductListAdvert }  fragment ProductContainer on ProductScreenContainerBlock { id blocks { __typename ... on ProductScreenSectionBlock { id title separator blocks { __typename ...CommonBlocks } } } }  fragment ProductNavbar on ProductNavbarWidget { title cardPrice { __typename ...CardPrice } menu { items { title action { __typename ...ProductBlockAction } } } isFavorite shareUrl shareText }  fragment ProductFooterPrice on ProductPriceWidget { cardPrice { __typename ...CardPrice } bonuses description descriptionType button { __typename ...ProductBlockButton } }  fragment ProductScreen on ProductScreen { blocks { __typename ... on ProductScreenSectionBlock { id title separator blocks { __typename ...CommonBlocks ...ProductContainer } } } widgets { __typename ...ProductNavbar ...ProductFooterPrice } isOwner isSubscribed nextCursor categoryId subcategoryId id version isFreeDeliveryAvailable isPromoted canBuy ownerId price { __typename ...CardPrice } }  fragment ScreenInternalError on ScreenInternalError { title message }  fragment ScreenNeedUpdateAppError on ScreenNeedUpdateAppError { title message }  fragment ScreenProductNotAvailableError on ScreenProductNotAvailableError { title message }  fragment ScreenProductNotFoundError on ScreenProductNotFoundError { title message }"

    /**
     * Returned by name(). It repeats the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ProductScreen"
  }
}
