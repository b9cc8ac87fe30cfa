/*
 * Describes one GraphQL mutation that sends a store id and update data, then reads back the
 * outcome of the store info update. The Apollo runtime calls serializeVariables to write the two
 * variables. It sends the operation text or its id, then decodes the JSON reply with the response
 * adapter into Data, then Store, then UpdateInfo. The nullable fields of UpdateInfo follow the
 * inline StoreInfo selection and the three named fragments in the document.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.RequestStoreEditMutation_ResponseAdapter
import com.selmetec.youla.adapter.RequestStoreEditMutation_VariablesAdapter
import com.selmetec.youla.fragment.InvalidStoreData
import com.selmetec.youla.fragment.ValidationError
import com.selmetec.youla.selections.RequestStoreEditMutationSelections
import com.selmetec.youla.type.StoreInfoUpdateData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class RequestStoreEditMutation(
  val id: String, 
  val `data`: StoreInfoUpdateData
) : Mutation<RequestStoreEditMutation.Data> {
  /**
   * Decoding is left to the generated response adapter, wrapped with obj() so it reads the reply
   * as a JSON object.
   */
  override fun adapter(): Adapter<Data> = 
      RequestStoreEditMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = com.selmetec.youla.type.Mutation.type
  )
  .selections(RequestStoreEditMutationSelections.__root)
  .build()

  /**
   * Writes id and data through the generated variables adapter, passing withDefaultValues along
   * unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    RequestStoreEditMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val `store`: Store?
  ) : Mutation.Data

  data class Store(
    val updateInfo: UpdateInfo?
  )

  /**
   * __typename is the only non-null field here; the other four fields line up with the four type
   * conditions selected under updateInfo.
   */
  data class UpdateInfo(
    val __typename: String, 
    val onStoreInfo: OnStoreInfo?, 
    val invalidStoreData: InvalidStoreData?, 
    val validationError: ValidationError?, 
    val error: com.selmetec.youla.fragment.Error?
  )

  data class OnStoreInfo(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "06a14e950b9fd6aa5b9d0baa337a5240bb32ed113d531adf467738bc93f2ecb4"

    /**
     * A getter rather than a const, so the string is built on each access; ${'$'} produces a
     * literal dollar sign so Kotlin does not treat $id and $data as templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """mutation RequestStoreEdit(${'$'}id: String!, ${'$'}data: StoreInfoUpdateData!) { store { updateInfo(id: ${'$'}id, data: ${'$'}data) { __typename ... on StoreInfo { id } ...InvalidStoreData ...ValidationError ...Error } } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment ValidationError on ValidationError { message errors { __typename ...StoreEditFieldError } }  fragment Error on Error { message }"""

    /**
     * Must match the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "RequestStoreEdit"
  }
}
