/*
 * Describes one GraphQL mutation that moves a block on a store page, and turns its reply into
 * typed Kotlin objects. The caller builds the class with the store, page and block ids, and may
 * add the id of the block that should come next. The Apollo runtime then reads id(), document()
 * and name() to build the request, and calls serializeVariables to write the four variables. It
 * reads the reply through adapter() into the nested Data, Store and UpdateBlockPosition classes,
 * and rootField() gives the same shape as a field tree.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.UpdateStoreBlockPositionMutation_ResponseAdapter
import com.selmetec.youla.adapter.UpdateStoreBlockPositionMutation_VariablesAdapter
import com.selmetec.youla.fragment.StoreBlocksResult
import com.selmetec.youla.selections.UpdateStoreBlockPositionMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The three ids map to the non-null String! variables in OPERATION_DOCUMENT, and nextBlockId maps
 * to the nullable String variable. Optional lets Optional.Absent, the default, differ from
 * Optional.Present(null), so a caller can leave the value unset or send an explicit null.
 */
data class UpdateStoreBlockPositionMutation(
  val storeId: String,
  val pageId: String,
  val blockId: String,
  val nextBlockId: Optional<String?> = Optional.Absent
) : Mutation<UpdateStoreBlockPositionMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID constant unchanged, so every instance reports the same id
   * whatever its variables.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance and the caller's flags to the variables adapter, so the order and naming
   * of the written variables are decided there and not in this class.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = UpdateStoreBlockPositionMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the Data response adapter for use as the whole reply object, and the parsed result
   * comes back as Data.
   */
  public override fun adapter(): Adapter<Data> = UpdateStoreBlockPositionMutation_ResponseAdapter.Data.obj()

  /**
   * Names the root "data", types it with the schema's Mutation type, and attaches the root
   * selections for this operation.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selmetec.youla.type.Mutation.type).selections(UpdateStoreBlockPositionMutationSelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "d78be308860c6f29fbda4686248f082d76a03b0023dc9c30a14a639a9fed6519"

    // ${'$'} puts a literal dollar sign in the text, because a bare $ would start a Kotlin string
    // template. The text holds the mutation and every fragment it uses, down to StoreBlocksResult.
    // That fragment can answer with StoreBlocks, ValidationError or InvalidStoreData, and fields
    // such as errosNullable and fieldSlug are aliases.
    val OPERATION_DOCUMENT: String =
        "mutation UpdateStoreBlockPosition(${'$'}storeId: String!, ${'$'}pageId: String!, ${'$'}blockId: String!, ${'$'}nextBlockId: String) { store { updateBlockPosition(storeId: ${'$'}storeId, pageId: ${'$'}pageId, blockId: ${'$'}blockId, nextBlockId: ${'$'}nextBlockId) { __typename ...StoreBlocksResult } } }  fragment StoreBlockContactsItem on StoreBlockContactsItem { id title description phone phoneAdditional address coords { latitude longitude } }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreBlockWarning on StoreBlockWarning { field fieldID correctionText descriptionText }  fragment StoreBlockContacts on StoreBlockContacts { id type previewTitle previewDescription title url contacts { __typename ...StoreBlockContactsItem } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockButtonPage on StoreBlockButtonPage { id title }  fragment Badge on Badge { title colorBackground colorText }  fragment Image on Image { id num url }  fragment City on Location { city cityName }  fragment ProductUser on User { id }  fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image } isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser } paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong } subcategory type branding { rating imageUrl } salaryText }  fragment StoreBlockProduct on StoreBlockProductListItem { isOpenable isVisible product { __typename ...FeedProduct description } }  fragment StoreBlockButtonProduct on StoreBlockButtonProduct { id title item { __typename ...StoreBlockProduct } }  fragment StoreBlockText on StoreBlockText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockProductList on StoreBlockProductList { id type previewTitle previewDescription title listType items { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockSingleProduct on StoreBlockProduct { id type previewTitle previewDescription item { __typename ...StoreBlockProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment StoreBlockGalleryText on StoreBlockGalleryText { id type previewTitle previewDescription title description buttonType buttonItem { __typename ...StoreBlockButtonPage ...StoreBlockButtonProduct } errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } gallery { position images { __typename ...Image } } }  fragment StoreBlockUnknown on StoreBlock { id type previewTitle previewDescription errosNullable: errors { __typename ...StoreEditFieldError } actions warnings { __typename ...StoreBlockWarning } }  fragment ValidationError on ValidationError { message errors { __typename ...StoreEditFieldError } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment StoreBlocksResult on StoreBlocksResult { __typename ... on StoreBlocks { blocks { __typename ...StoreBlockContacts ...StoreBlockText ...StoreBlockProductList ...StoreBlockSingleProduct ...StoreBlockGalleryText ...StoreBlockUnknown } } ...ValidationError ...InvalidStoreData }"

    // Must match the operation name written after the mutation keyword in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "UpdateStoreBlockPosition"
  }

  /**
   * store is nullable, so a reply may carry no store object, and callers must handle null before
   * reading further.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val updateBlockPosition: UpdateBlockPosition?
  )

  /**
   * __typename tells which kind of StoreBlocksResult arrived, and storeBlocksResult holds that
   * fragment's fields from the same JSON object.
   */
  data class UpdateBlockPosition(
    val __typename: String,
    val storeBlocksResult: StoreBlocksResult
  )
}
