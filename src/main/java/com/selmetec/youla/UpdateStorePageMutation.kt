/*
 * Sends a GraphQL mutation that updates a store page's title and reads back the page or an error
 * result. The three constructor values become the operation's variables, and the fixed document,
 * name and identifier in the companion object describe the request. Variable writing and response
 * parsing are handed to separate generated adapter objects, so this class only returns constants
 * and wires those adapters together. A parsed response is a chain of Data, Store and UpdatePage.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.UpdateStorePageMutation_ResponseAdapter
import com.selmetec.youla.adapter.UpdateStorePageMutation_VariablesAdapter
import com.selmetec.youla.fragment.StorePageResult
import com.selmetec.youla.selections.UpdateStorePageMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * All three properties are non-null and match the String! variables in the document, so every
 * request sends all three values.
 */
data class UpdateStorePageMutation(
  val storeId: String,
  val pageId: String,
  val title: String
) : Mutation<UpdateStorePageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated Data adapter so that it reads the response's data JSON object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = UpdateStorePageMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under the response root, built from the generated selections for
   * this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", type = com.selmetec.youla.type.Mutation.type).selections(UpdateStorePageMutationSelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The generated adapter writes storeId, pageId and title as JSON variables, and
    // withDefaultValues is passed through unchanged.
    UpdateStorePageMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * store is nullable, so callers must handle a null store before reaching updatePage.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val updatePage: UpdatePage?
  )

  /**
   * __typename shows which member of the StorePageResult fragment arrived (StorePage,
   * InvalidStoreData or ValidationError), so a rejected update comes back as data rather than as
   * an exception.
   */
  data class UpdatePage(
    val __typename: String,
    val storePageResult: StorePageResult
  )

  companion object {
    const val OPERATION_ID: String =
        "7de367a85bc40d35d383035525908b5d562be70bdad40579ece0286ade0dd2d9"

    /**
     * ${'$'} puts a literal dollar sign in the string instead of starting a Kotlin template, and
     * the document carries every fragment it spreads.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdateStorePage(${'$'}storeId: String!, ${'$'}pageId: String!, ${'$'}title: String!) { store { updatePage(storeId: ${'$'}storeId, pageId: ${'$'}pageId, title: ${'$'}title) { __typename ...StorePageResult } } }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreEditPageWarning on StorePageWarning { descriptionText }  fragment StorePage on StorePage { id title type actions errorCnt maxBlockCnt errorsNullable: errors { __typename ...StoreEditFieldError } warnings { __typename ...StoreEditPageWarning } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment ValidationError on ValidationError { message errors { __typename ...StoreEditFieldError } }  fragment StorePageResult on StorePageResult { __typename ...StorePage ...InvalidStoreData ...ValidationError }"

    const val OPERATION_NAME: String = "UpdateStorePage"
  }
}
