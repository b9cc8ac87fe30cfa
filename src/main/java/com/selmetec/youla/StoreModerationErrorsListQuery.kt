/*
 * Builds an Apollo GraphQL query that sends a StoreFilter as the $input variable and reads back
 * the store's pages, each with its page fragment and its list of blocks. The companion supplies a
 * fixed id, query text and name. rootField builds the selection tree from the generated selections
 * object. serializeVariables hands the input to the variables adapter, and adapter returns the
 * response adapter that turns JSON into Data. Data, Store, Page and Block follow the nesting of
 * the query text, so a change on one side needs the matching change on the other.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreModerationErrorsListQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreModerationErrorsListQuery_VariablesAdapter
import com.selmetec.youla.fragment.StoreBlockContacts
import com.selmetec.youla.fragment.StoreBlockGalleryText
import com.selmetec.youla.fragment.StoreBlockProductList
import com.selmetec.youla.fragment.StoreBlockSingleProduct
import com.selmetec.youla.fragment.StoreBlockText
import com.selmetec.youla.fragment.StoreBlockUnknown
import com.selmetec.youla.fragment.StorePage
import com.selmetec.youla.selections.StoreModerationErrorsListQuerySelections
import com.selmetec.youla.type.StoreFilter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Being a data class over its single input, two queries built from equal filters compare equal and
 * share a hash code.
 */
data class StoreModerationErrorsListQuery(
  val input: StoreFilter
) : Query<StoreModerationErrorsListQuery.Data> {
  /**
   * The id is the fixed constant below, which Apollo can send in place of the full text when
   * persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and typed as the schema's Query type. Its selections come from
   * __root, which has to agree with OPERATION_DOCUMENT or parsing and normalization will diverge.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  )
    .selections(StoreModerationErrorsListQuerySelections.__root)
    .build()

  /**
   * Writes the $input variable by delegating to the variables adapter, passing withDefaultValues
   * through unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = StoreModerationErrorsListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the Data adapter so it reads the response's data JSON object.
   */
  override fun adapter(): Adapter<Data> = StoreModerationErrorsListQuery_ResponseAdapter.Data.obj()

  /**
   * store is nullable, so a response with a null store parses to Data(null) and callers must
   * handle that case.
   */
  data class Data(
    val store: Store?
  ) : Query.Data

  data class Store(
    val pages: List<Page>?
  )

  /**
   * storePage is non-null because its fragment applies to every page. blocks is nullable, so a
   * page may carry no block list at all.
   */
  data class Page(
    val __typename: String,
    val blocks: List<Block>?,
    val storePage: StorePage
  )

  /**
   * Each typed fragment field is filled only when __typename matches its type. For example, a
   * block of type StoreBlockText has storeBlockText set and the other four typed fields null.
   * storeBlockUnknown is non-null because its fragment targets StoreBlock itself.
   */
  data class Block(
    val __typename: String,
    val storeBlockContacts: StoreBlockContacts?,
    val storeBlockText: StoreBlockText?,
    val storeBlockProductList: StoreBlockProductList?,
    val storeBlockSingleProduct: StoreBlockSingleProduct?,
    val storeBlockGalleryText: StoreBlockGalleryText?,
    val storeBlockUnknown: StoreBlockUnknown
  )

  companion object {
    /**
     * The operation id is tied to the exact document text below.
     */
    const val OPERATION_ID: String =
        "83e92c7182fc1bb94fbb3436b5162ef25097c131f0db80f7f1593e2f2279159d"

    /**
     * A getter that returns the operation followed by every fragment it uses, including nested
     * ones such as FeedProduct. Here ${'$'} yields a literal dollar sign, and the aliases
     * errorsNullable and errosNullable rename the errors field exactly as written.
     */
    val OPERATION_DOCUMENT: String
      get() = "query StoreModerationErrorsList(${'$'}input: StoreFilter!) { store(filter: ${'$'}input) { pages { __typename ...StorePage blocks { __typename ...StoreBlockContacts ...StoreBlockText ...StoreBlockProductList ...StoreBlockSingleProduct ...StoreBlockGalleryText ...StoreBlockUnknown } } } }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreEditPageWarning on StorePageWarning { descriptionText }  fragment StorePage on StorePage { id title type actions errorCnt maxBlockCnt errorsNullable: errors { __typename ...StoreEditFieldError } warnings { __typename ...StoreEditPageWarning } }  fragment StoreBlockContactsItem on StoreBlockContactsItem { id title description phone phoneAdditional address coords { latitude longitude } }  fragment StoreBlockWarning on StoreBlockWarning { field fieldID correctionText descriptionText }  fragment StoreBlockContacts on StoreBlockContacts { id type previewTitle previewDescription title url contacts { __typename ...StoreBlockContactsItem } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockButtonPage on StoreBlockButtonPage { id title }  fragment Badge on Badge { title colorBackground colorText }  fragment Image on Image { id num url }  fragment City on Location { city cityName }  fragment ProductUser on User { id }  fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image } isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser } paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong } subcategory type branding { rating imageUrl } salaryText }  fragment StoreBlockProduct on StoreBlockProductListItem { isOpenable isVisible product { __typename ...FeedProduct description } }  fragment StoreBlockButtonProduct on StoreBlockButtonProduct { id title item { __typename ...StoreBlockProduct } }  fragment StoreBlockText on StoreBlockText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockProductList on StoreBlockProductList { id type previewTitle previewDescription title listType items { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockSingleProduct on StoreBlockProduct { id type previewTitle previewDescription item { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockGalleryText on StoreBlockGalleryText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } gallery { position images { __typename ...Image } } }  fragment StoreBlockUnknown on StoreBlock { id type previewTitle previewDescription errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }"

    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "StoreModerationErrorsList"
  }
}
