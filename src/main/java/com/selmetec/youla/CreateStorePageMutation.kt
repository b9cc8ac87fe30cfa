/*
 * Describes the GraphQL mutation that adds a titled page to a store, in the form Apollo Kotlin
 * runs. The storeId and title variables are written to JSON by the variables adapter. The reply is
 * parsed into a nullable Store that holds a nullable CreatePage, and rootField() supplies the
 * matching selection tree.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.CreateStorePageMutation_ResponseAdapter
import com.selmetec.youla.adapter.CreateStorePageMutation_VariablesAdapter
import com.selmetec.youla.fragment.StorePageResult
import com.selmetec.youla.selections.CreateStorePageMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class CreateStorePageMutation(
  val storeId: String,
  val title: String
) : Mutation<CreateStorePageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.selmetec.youla.type.Mutation.type
    ).
      selections(selections = CreateStorePageMutationSelections.__root).
      build()

  override fun adapter(): Adapter<Data> = CreateStorePageMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    CreateStorePageMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Both store and createPage are nullable, so each level must be checked before the result is
   * read.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val createPage: CreatePage?
  )

  /**
   * __typename tells which member of StorePageResult came back: a StorePage on success, or
   * InvalidStoreData or ValidationError when the page was not created.
   */
  data class CreatePage(
    val `__typename`: String,
    val storePageResult: StorePageResult
  )

  companion object {
    const val OPERATION_ID: String =
        "de2ceba13b67597f8cc6536e95189b8745d089e0b6920bae16c3651197f9e98a"

    const val OPERATION_NAME: String = "CreateStorePage"

    /**
     * ${'$'} produces a literal dollar sign for each GraphQL variable, and the document carries
     * every fragment used by StorePageResult so the server receives the complete query text.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateStorePage(${'$'}storeId: String!, ${'$'}title: String!) { store { createPage(storeId: ${'$'}storeId, title: ${'$'}title) { __typename ...StorePageResult } } }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreEditPageWarning on StorePageWarning { descriptionText }  fragment StorePage on StorePage { id title type actions errorCnt maxBlockCnt errorsNullable: errors { __typename ...StoreEditFieldError } warnings { __typename ...StoreEditPageWarning } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment ValidationError on ValidationError { message errors { __typename ...StoreEditFieldError } }  fragment StorePageResult on StorePageResult { __typename ...StorePage ...InvalidStoreData ...ValidationError }"
  }
}
