/*
 * Describes a GraphQL mutation that deletes auto answers by a list of ids, for the Apollo client.
 * A generated variables adapter writes the ids, and a generated response adapter reads the reply
 * into Data. In Data, autoAnswer.delete holds one hasErrors flag plus a list of items. Each Item
 * carries the inline-fragment fields of AutoAnswerDeleteResultItem, which are an id and a boolean
 * result.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.DeleteAutoAnswersMutation_ResponseAdapter
import com.selmetec.youla.adapter.DeleteAutoAnswersMutation_VariablesAdapter
import com.selmetec.youla.selections.DeleteAutoAnswersMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Delete auto answers by ids
 *
 * @param ids - identifiers of auto answers to delete
 *
 */
data class DeleteAutoAnswersMutation(
  val ids: List<String>,
) : Mutation<DeleteAutoAnswersMutation.Data> {
  override fun id():
      String = OPERATION_ID

  override fun document():
      String = OPERATION_DOCUMENT

  override fun name():
      String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter receives this instance so it can read ids, which the query binds as $ids to the
    // IDs argument of delete.
    DeleteAutoAnswersMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteAutoAnswersMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selmetec.youla.type.Mutation.type).selections(DeleteAutoAnswersMutationSelections.__root).build()

  data class Data(
    val autoAnswer: AutoAnswer?,
  ) : Mutation.Data

  data class AutoAnswer(
    val delete: Delete,
  )

  /**
   * The hasErrors field is a single flag for the whole call, and the outcome for each id is read
   * from that item's result field.
   */
  data class Delete(
    val hasErrors: Boolean,
    val items: List<Item>,
  )

  /**
   * The onAutoAnswerDeleteResultItem field is declared non-nullable, so every Item is modeled as
   * an AutoAnswerDeleteResultItem, and __typename names the concrete type the server returned.
   */
  data class Item(
    val __typename: String,
    /**
     * Auto answer delete item result
     */
    val onAutoAnswerDeleteResultItem: OnAutoAnswerDeleteResultItem,
  )

  data class OnAutoAnswerDeleteResultItem(
    /**
     * Auto answer id
     */
    val id: String,
    /**
     * Result of deleting auto answer
     */
    val result: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "4b6941e62d49e98ac0194f9b26e01729f349ca4a29861950f8e2c4e4889a2c8b"

    /**
     * The dollar signs are escaped so Kotlin keeps $ids as literal text instead of interpolating a
     * variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteAutoAnswers(\$ids: [ID!]!) { autoAnswer { delete(IDs: \$ids) { hasErrors items { __typename ... on AutoAnswerDeleteResultItem { id result } } } } }"

    const val OPERATION_NAME: String = "deleteAutoAnswers"
  }
}
