/*
 * Models the UpdateStoreBlock GraphQL mutation so an Apollo client can send it and parse the
 * reply. The five constructor values are written as request variables by the variables adapter
 * through serializeVariables. The response JSON is read by the adapter from adapter() into the
 * nested Data, Store and UpdateBlock classes, and rootField describes that same field tree. id(),
 * name() and document() return the companion constants, so the two sets of values must change
 * together.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.UpdateStoreBlockMutation_ResponseAdapter
import com.selmetec.youla.adapter.UpdateStoreBlockMutation_VariablesAdapter
import com.selmetec.youla.fragment.StoreBlockResult
import com.selmetec.youla.selections.UpdateStoreBlockMutationSelections
import com.selmetec.youla.type.StoreBlockInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Each property feeds the variable of the same name in OPERATION_DOCUMENT. All five are declared
 * non-null there (String! and StoreBlockInput!), which is why none of them is nullable here.
 */
public data class UpdateStoreBlockMutation(
  public val storeId: String,
  public val pageId: String,
  public val blockId: String,
  public val type: String,
  public val `data`: StoreBlockInput
) : Mutation<UpdateStoreBlockMutation.Data> {
  /**
   * This literal is the same text as OPERATION_ID. Editing only one of the two makes id() and the
   * constant disagree.
   */
  public override fun id(): String = 
      "5d200218cdfec5e0f9ba53e4d24511ffca4d77543fc635222b0a69c1c216002e"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "UpdateStoreBlock"

  /**
   * The variables adapter writes the variables using the passed writer, scalar adapters and
   * withDefaultValues flag, reading the values from this instance.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    UpdateStoreBlockMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> = UpdateStoreBlockMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type. Its children come from
   * __root, which should mirror the selection set in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  )
    .selections(UpdateStoreBlockMutationSelections.__root)
    .build()

  /**
   * store is nullable, so callers must handle a reply with no store object.
   */
  public data class Data(
    public val store: Store?
  ) : Mutation.Data

  public data class Store(
    public val updateBlock: UpdateBlock?
  )

  /**
   * The nested fragment is selected together with __typename, which lets parsing tell apart the
   * block kinds from the ValidationError and InvalidStoreData results.
   */
  public data class UpdateBlock(
    public val __typename: String,
    public val storeBlockResult: StoreBlockResult
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5d200218cdfec5e0f9ba53e4d24511ffca4d77543fc635222b0a69c1c216002e"

    /**
     * The document carries every fragment that StoreBlockResult reaches, directly or through other
     * fragments, so the mutation arrives in one self-contained request. Aliases set the response
     * keys: errors arrives as errosNullable and field as fieldSlug, and the parsing adapters read
     * those keys.
     */
    public val OPERATION_DOCUMENT: String = """mutation UpdateStoreBlock(${'$'}storeId: String!, ${'$'}pageId: String!, ${'$'}blockId: String!, ${'$'}type: String!, ${'$'}data: StoreBlockInput!) { store { updateBlock(storeId: ${'$'}storeId, pageId: ${'$'}pageId, blockId: ${'$'}blockId, type: ${'$'}type, data: ${'$'}data) { __typename ...StoreBlockResult } } }  fragment StoreBlockContactsItem on StoreBlockContactsItem { id title description phone phoneAdditional address coords { latitude longitude } }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreBlockWarning on StoreBlockWarning { field fieldID correctionText descriptionText }  fragment StoreBlockContacts on StoreBlockContacts { id type previewTitle previewDescription title url contacts { __typename ...StoreBlockContactsItem } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockButtonPage on StoreBlockButtonPage { id title }  fragment Badge on Badge { title colorBackground colorText }  fragment Image on Image { id num url }  fragment City on Location { city cityName }  fragment ProductUser on User { id }  fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image } isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser } paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong } subcategory type branding { rating imageUrl } salaryText }  fragment StoreBlockProduct on StoreBlockProductListItem { isOpenable isVisible product { __typename ...FeedProduct description } }  fragment StoreBlockButtonProduct on StoreBlockButtonProduct { id title item { __typename ...StoreBlockProduct } }  fragment StoreBlockText on StoreBlockText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockProductList on StoreBlockProductList { id type previewTitle previewDescription title listType items { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockSingleProduct on StoreBlockProduct { id type previewTitle previewDescription item { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockGalleryText on StoreBlockGalleryText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } gallery { position images { __typename ...Image } } }  fragment ValidationError on ValidationError { message errors { __typename ...StoreEditFieldError } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment StoreBlockResult on StoreBlockResult { __typename ...StoreBlockContacts ...StoreBlockText ...StoreBlockProductList ...StoreBlockSingleProduct ...StoreBlockGalleryText ...ValidationError ...InvalidStoreData }"""

    /**
     * This is the same value name() returns.
     */
    public const val OPERATION_NAME: String = "UpdateStoreBlock"
  }
}
