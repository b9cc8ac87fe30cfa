/*
 * Defines one GraphQL mutation for Apollo Kotlin that takes a product id and a list of group ids.
 * It also gives the client the operation text, name and identifier. Writing the variables is
 * handed to the variables adapter, and reading the reply is handed to the response adapter. The
 * reply's result field may hold one of several types, so it becomes one holder class whose
 * __typename says which branch matched. Each branch's nullable field is filled according to the
 * type conditions in the document.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.PostProductToVkGroupsMutation_ResponseAdapter
import com.selmetec.youla.adapter.PostProductToVkGroupsMutation_VariablesAdapter
import com.selmetec.youla.fragment.VkCrosspostingActionSuccess
import com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError
import com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError
import com.selmetec.youla.selections.PostProductToVkGroupsMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public data class PostProductToVkGroupsMutation(
  public val productId: String,
  public val groupIds: List<Int>,
) : Mutation<PostProductToVkGroupsMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance through so the adapter can read productId and groupIds.
    // withDefaultValues is handed on unchanged.
    PostProductToVkGroupsMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() turns the Data adapter into one that reads a whole JSON object rather than a bare field
   * list.
   */
  public override fun adapter(): Adapter<Data> = PostProductToVkGroupsMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field with the schema's Mutation type and the generated selection
   * set, so Apollo can walk the response by field.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(PostProductToVkGroupsMutationSelections.__root).build()

  /**
   * Nullable, so a null result field in the JSON yields a Data whose postProductToVkGroups is
   * null.
   */
  public data class Data(
    public val postProductToVkGroups: PostProductToVkGroups?,
  ) : Mutation.Data

  /**
   * The "... on X { message }" parts become onX classes, and the named fragments become fragment
   * types. onError comes from "... on Error", so it may be filled together with a more specific
   * error branch.
   */
  public data class PostProductToVkGroups(
    public val __typename: String,
    public val onVkCrosspostingProductNotFoundError: OnVkCrosspostingProductNotFoundError?,
    public val onVkCrosspostingActionLimitExceededError: OnVkCrosspostingActionLimitExceededError?,
    public val onVkCrosspostingActionIsBeingProcessedError: OnVkCrosspostingActionIsBeingProcessedError?,
    public val onError: OnError?,
    public val vkCrosspostingActionSuccess: VkCrosspostingActionSuccess?,
    public val vkCrosspostingInvalidVkTokenError: VkCrosspostingInvalidVkTokenError?,
    public val vkCrosspostingServiceIsNotAvailableError: VkCrosspostingServiceIsNotAvailableError?,
  )

  public data class OnVkCrosspostingProductNotFoundError(
    public val message: String,
  )

  public data class OnVkCrosspostingActionLimitExceededError(
    public val message: String,
  )

  public data class OnVkCrosspostingActionIsBeingProcessedError(
    public val message: String,
  )

  public data class OnError(
    public val message: String,
  )

  public companion object {
    /**
     * Returned by id() as the operation identifier.
     */
    public const val OPERATION_ID: String =
        "8d557d69184901e1ee8bdcd52dfd7043d15200b9c446bc682e51935003891695"

    /**
     * The ${'$'} parts emit a literal dollar sign, which stops Kotlin from treating $productId as
     * a template. The fragment definitions follow the operation because the spreads refer to them.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation PostProductToVkGroups(${'$'}productId: String!, ${'$'}groupIds: [Int!]!) { postProductToVkGroups(productId: ${'$'}productId, groupIds: ${'$'}groupIds) { __typename ...VkCrosspostingActionSuccess ...VkCrosspostingInvalidVkTokenError ...VkCrosspostingServiceIsNotAvailableError ... on VkCrosspostingProductNotFoundError { message } ... on VkCrosspostingActionLimitExceededError { message } ... on VkCrosspostingActionIsBeingProcessedError { message } ... on Error { message } } }  fragment VkCrosspostingActionSuccess on VkCrosspostingActionSuccess { message }  fragment VkCrosspostingInvalidVkTokenError on VkCrosspostingInvalidVkTokenError { message }  fragment VkCrosspostingServiceIsNotAvailableError on VkCrosspostingServiceIsNotAvailableError { message }"

    /**
     * Matches the operation name written in the document text.
     */
    public const val OPERATION_NAME: String = "PostProductToVkGroups"
  }
}
