/*
 * Sends a GraphQL mutation that changes a store page's position, passing storeId, pageId and an
 * optional nextPageId to updatePagePosition. On success the response carries the store's whole
 * page list through the StorePages fragment. Otherwise it carries an InvalidStoreData or
 * ValidationError result. As in the other operations, variable writing and JSON parsing are handed
 * to generated adapters, and this class returns the fixed document, name and identifier from its
 * companion object.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.UpdateStorePagePositionMutation_ResponseAdapter
import com.selmetec.youla.adapter.UpdateStorePagePositionMutation_VariablesAdapter
import com.selmetec.youla.fragment.StorePagesResult
import com.selmetec.youla.selections.UpdateStorePagePositionMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * nextPageId defaults to Optional.Absent, which leaves the variable out of the request.
 * Optional.present(null) sends an explicit null instead, and the nullable String type in the
 * document accepts both.
 */
data class UpdateStorePagePositionMutation(
  val storeId: String,
  val pageId: String,
  val nextPageId: Optional<String?> = Optional.Absent
) : Mutation<UpdateStorePagePositionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = UpdateStorePagePositionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", type = com.selmetec.youla.type.Mutation.type).selections(UpdateStorePagePositionMutationSelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The generated adapter writes storeId and pageId every time. It writes nextPageId only when
    // the Optional is present, null included.
    UpdateStorePagePositionMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * store may be null, and so may updatePagePosition inside it, so a successful call can still
   * yield no result object.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val updatePagePosition: UpdatePagePosition?
  )

  /**
   * __typename picks which member of StorePagesResult was returned: StorePages with its pages
   * list, InvalidStoreData or ValidationError.
   */
  data class UpdatePagePosition(
    val __typename: String,
    val storePagesResult: StorePagesResult
  )

  companion object {
    const val OPERATION_ID: String =
        "de506d302caba3c38b8d8f064d98f8f0febedbcdff47b0462d7b191c69ea453a"

    /**
     * Unlike the single-page update, this document adds the StorePages fragment. That fragment
     * spreads StorePage for each entry of pages, so every page comes back with its errors and
     * warnings.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdateStorePagePosition(${'$'}storeId: String!, ${'$'}pageId: String!, ${'$'}nextPageId: String) { store { updatePagePosition(storeId: ${'$'}storeId, pageId: ${'$'}pageId, nextPageId: ${'$'}nextPageId) { __typename ...StorePagesResult } } }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreEditPageWarning on StorePageWarning { descriptionText }  fragment StorePage on StorePage { id title type actions errorCnt maxBlockCnt errorsNullable: errors { __typename ...StoreEditFieldError } warnings { __typename ...StoreEditPageWarning } }  fragment StorePages on StorePages { pages { __typename ...StorePage } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment ValidationError on ValidationError { message errors { __typename ...StoreEditFieldError } }  fragment StorePagesResult on StorePagesResult { __typename ...StorePages ...InvalidStoreData ...ValidationError }"

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "UpdateStorePagePosition"
  }
}
