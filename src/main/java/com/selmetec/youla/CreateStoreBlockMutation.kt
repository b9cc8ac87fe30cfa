/*
 * Describes the GraphQL mutation that creates a block on a store page, in the form Apollo Kotlin
 * runs. The constructor holds the four operation variables. serializeVariables writes them to JSON
 * through the variables adapter, and adapter() parses the reply into the nested Data, Store and
 * CreateBlock classes. rootField() gives Apollo the selection tree to walk over that reply. id(),
 * name() and document() hand over the constants kept in the companion object.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.CreateStoreBlockMutation_ResponseAdapter
import com.selmetec.youla.adapter.CreateStoreBlockMutation_VariablesAdapter
import com.selmetec.youla.fragment.StoreBlockResult
import com.selmetec.youla.selections.CreateStoreBlockMutationSelections
import com.selmetec.youla.type.StoreBlockInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, two instances with equal variables compare equal and share a hash code.
 */
data class CreateStoreBlockMutation(
  val storeId: String,
  val pageId: String,
  val type: String,
  val `data`: StoreBlockInput
) : Mutation<CreateStoreBlockMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named data and typed as the schema's Mutation type, with the generated
   * selections beneath it, so the field tree matches the shape that the response adapter parses.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.selmetec.youla.type.Mutation.type
    ).
      selections(selections = CreateStoreBlockMutationSelections.__root).
      build()

  /**
   * obj() wraps the generated Data adapter as an object adapter, so a parsed response yields a
   * Data instance.
   */
  override fun adapter(): Adapter<Data> = CreateStoreBlockMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing is left to the generated adapter, and withDefaultValues is passed through unchanged
    // so that adapter decides whether defaulted variables are written.
    CreateStoreBlockMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * store is nullable, so callers must check for null before reaching createBlock.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val createBlock: CreateBlock?
  )

  /**
   * The result can be any of the types spread in the StoreBlockResult fragment, including
   * ValidationError and InvalidStoreData as well as the block kinds, so __typename is what tells a
   * created block from an error reply.
   */
  data class CreateBlock(
    val `__typename`: String,
    val storeBlockResult: StoreBlockResult
  )

  companion object {
    const val OPERATION_ID: String =
        "2058cd587616cc6f115091838c5325ebff3531993fffec4600fdfe010bce90ef"

    const val OPERATION_NAME: String = "CreateStoreBlock"

    /**
     * Each ${'$'} puts a literal dollar sign in the text, since a bare $ would begin a Kotlin
     * string template. The document carries every fragment reached from StoreBlockResult, and the
     * aliases errosNullable and fieldSlug rename the errors and field fields in the reply.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateStoreBlock(${'$'}storeId: String!, ${'$'}pageId: String!, ${'$'}type: String!, ${'$'}data: StoreBlockInput!) { store { createBlock(storeId: ${'$'}storeId, pageId: ${'$'}pageId, type: ${'$'}type, data: ${'$'}data) { __typename ...StoreBlockResult } } }  fragment StoreBlockContactsItem on StoreBlockContactsItem { id title description phone phoneAdditional address coords { latitude longitude } }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreBlockWarning on StoreBlockWarning { field fieldID correctionText descriptionText }  fragment StoreBlockContacts on StoreBlockContacts { id type previewTitle previewDescription title url contacts { __typename ...StoreBlockContactsItem } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockButtonPage on StoreBlockButtonPage { id title }  fragment Badge on Badge { title colorBackground colorText }  fragment Image on Image { id num url }  fragment City on Location { city cityName }  fragment ProductUser on User { id }  fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image } isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser } paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong } subcategory type branding { rating imageUrl } salaryText }  fragment StoreBlockProduct on StoreBlockProductListItem { isOpenable isVisible product { __typename ...FeedProduct description } }  fragment StoreBlockButtonProduct on StoreBlockButtonProduct { id title item { __typename ...StoreBlockProduct } }  fragment StoreBlockText on StoreBlockText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockProductList on StoreBlockProductList { id type previewTitle previewDescription title listType items { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockSingleProduct on StoreBlockProduct { id type previewTitle previewDescription item { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockGalleryText on StoreBlockGalleryText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } gallery { position images { __typename ...Image } } }  fragment ValidationError on ValidationError { message errors { __typename ...StoreEditFieldError } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment StoreBlockResult on StoreBlockResult { __typename ...StoreBlockContacts ...StoreBlockText ...StoreBlockProductList ...StoreBlockSingleProduct ...StoreBlockGalleryText ...ValidationError ...InvalidStoreData }"
  }
}
