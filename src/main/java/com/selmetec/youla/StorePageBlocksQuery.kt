/*
 * Describes a GraphQL query for the Apollo client that fetches the content blocks of one page of
 * one store, selected by storeId and pageId. The client reads the operation text, name and id from
 * the companion, writes both variables through the variables adapter, and parses the reply with
 * the response adapter into Data, then Store, then a list of PageBlock. Each PageBlock holds the
 * block's __typename plus one property per fragment spread in the query text, so callers pick the
 * filled fragment to render a block. The selection tree used by rootField and the query text
 * describe the same fields.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StorePageBlocksQuery_ResponseAdapter
import com.selmetec.youla.adapter.StorePageBlocksQuery_VariablesAdapter
import com.selmetec.youla.fragment.StoreBlockContacts
import com.selmetec.youla.fragment.StoreBlockGalleryText
import com.selmetec.youla.fragment.StoreBlockProductList
import com.selmetec.youla.fragment.StoreBlockSingleProduct
import com.selmetec.youla.fragment.StoreBlockText
import com.selmetec.youla.fragment.StoreBlockUnknown
import com.selmetec.youla.selections.StorePageBlocksQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Список блоков с контентом страницы магазина
 */
data class StorePageBlocksQuery(
  val storeId: String,
  val pageId: String
) : Query<StorePageBlocksQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID string from the companion as this operation's identifier.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full query text, including every fragment it spreads, so the document sent is
   * self-contained.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Parsing is delegated to the response adapter for Data; obj() wraps it so the reply is read as
   * a JSON object.
   */
  override fun adapter(): Adapter<Data> = StorePageBlocksQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" of the schema's Query type, with its child selections taken
   * from StorePageBlocksQuerySelections.__root; Apollo walks this tree, not the query text, when
   * it needs the field layout.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=com.selmetec.youla.type.Query.type)
      .selections(selections=StorePageBlocksQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes storeId and pageId as JSON by passing this whole query as the value;
    // withDefaultValues is forwarded unchanged.
    StorePageBlocksQuery_VariablesAdapter.serializeVariables(
        writer=writer, value=this, customScalarAdapters=customScalarAdapters,
        withDefaultValues=withDefaultValues)
  }

  /**
   * store is nullable, so a reply with no matching store parses to Data(store = null) instead of
   * failing.
   */
  data class Data(
    val store: Store?
  ) : Query.Data

  /**
   * A null pageBlocks means the server returned null for the page, which is distinct from an empty
   * list of blocks.
   */
  data class Store(
    val pageBlocks: List<PageBlock>?
  )

  /**
   * Only fragments whose type condition matches __typename are filled: for example, __typename
   * "StoreBlockProduct" fills storeBlockSingleProduct, not storeBlockProductList.
   * storeBlockUnknown is non-null because its fragment is declared on StoreBlock itself, so it is
   * read for every block and supplies the shared fields id, type, previews, errors, actions and
   * warnings.
   */
  data class PageBlock(
    val __typename: String,
    val storeBlockContacts: StoreBlockContacts?,
    val storeBlockText: StoreBlockText?,
    val storeBlockProductList: StoreBlockProductList?,
    val storeBlockSingleProduct: StoreBlockSingleProduct?,
    val storeBlockGalleryText: StoreBlockGalleryText?,
    val storeBlockUnknown: StoreBlockUnknown
  )

  companion object {
    const val OPERATION_ID: String =
        "aab92c85e123c5b84ca17291cb8dd6239d21364b274f3f8cb328e6dc6df05c0f"

    /**
     * Matches the name after the query keyword in OPERATION_DOCUMENT and is what name() returns.
     */
    const val OPERATION_NAME: String = "StorePageBlocks"

    /**
     * The getter rebuilds the string on every read. ${'$'} inserts a literal dollar sign, so
     * $storeId and $pageId stay GraphQL variables and are not treated as Kotlin templates. Each
     * fragment is defined once after the operation and reused wherever it is spread; for example,
     * StoreBlockProduct serves the button, list and single-product fragments.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query StorePageBlocks(${'$'}storeId: String!, ${'$'}pageId: String!) { store(filter: {" +
        " id: ${'$'}storeId } ) { pageBlocks(pageId: ${'$'}pageId) { __typename ...StoreBlockContacts" +
        " ...StoreBlockText ...StoreBlockProductList ...StoreBlockSingleProduct ...StoreBlockGalleryText" +
        " ...StoreBlockUnknown } } }" +
        "  fragment StoreBlockContactsItem on StoreBlockContactsItem { id title description phone" +
        " phoneAdditional address coords { latitude longitude } }" +
        "  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }" +
        "  fragment StoreBlockWarning on StoreBlockWarning { field fieldID correctionText descriptionText }" +
        "  fragment StoreBlockContacts on StoreBlockContacts { id type previewTitle previewDescription" +
        " title url contacts { __typename ...StoreBlockContactsItem } errosNullable: errors { __typename" +
        " ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }" +
        "  fragment StoreBlockButtonPage on StoreBlockButtonPage { id title }" +
        "  fragment Badge on Badge { title colorBackground colorText }" +
        "  fragment Image on Image { id num url }" +
        "  fragment City on Location { city cityName }" +
        "  fragment ProductUser on User { id }" +
        "  fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished" +
        " deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image }" +
        " isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser }" +
        " paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong }" +
        " subcategory type branding { rating imageUrl } salaryText }" +
        "  fragment StoreBlockProduct on StoreBlockProductListItem { isOpenable isVisible product {" +
        " __typename ...FeedProduct description } }" +
        "  fragment StoreBlockButtonProduct on StoreBlockButtonProduct { id title item { __typename" +
        " ...StoreBlockProduct } }" +
        "  fragment StoreBlockText on StoreBlockText { id type previewTitle previewDescription title" +
        " description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct }" +
        " errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename" +
        " ...StoreBlockWarning } }" +
        "  fragment StoreBlockProductList on StoreBlockProductList { id type previewTitle" +
        " previewDescription title listType items { __typename ...StoreBlockProduct } errosNullable:" +
        " errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }" +
        "  fragment StoreBlockSingleProduct on StoreBlockProduct { id type previewTitle previewDescription" +
        " item { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError }" +
        " actions warnings { __typename ...StoreBlockWarning } }" +
        "  fragment StoreBlockGalleryText on StoreBlockGalleryText { id type previewTitle" +
        " previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage" +
        " ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions" +
        " warnings { __typename ...StoreBlockWarning } gallery { position images { __typename ...Image } } }" +
        "  fragment StoreBlockUnknown on StoreBlock { id type previewTitle previewDescription" +
        " errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename" +
        " ...StoreBlockWarning } }"
  }
}
