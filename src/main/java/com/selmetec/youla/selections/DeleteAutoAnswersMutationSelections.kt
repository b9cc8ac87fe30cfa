/*
 * Describes the response of the autoAnswer delete mutation. "autoAnswer" leads to "delete", whose
 * IDs argument takes the "ids" variable and whose result holds a "hasErrors" flag and a list of
 * per-item outcomes. Each item is read with "__typename" and a fragment that selects its id and a
 * Boolean result.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.AutoAnswerDeleteResult
import com.selmetec.youla.type.AutoAnswerDeleteResultItem
import com.selmetec.youla.type.AutoAnswerMutations
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

internal object DeleteAutoAnswersMutationSelections {
  /**
   * Per-item fields: the id of an auto answer and whether deleting it succeeded. Both are
   * non-null.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "result",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The fragment's only possible type is AutoAnswerDeleteResultItem, so each list element must
   * report that typename for id and result to be read.
   */
  private val __AutoAnswerDeleteResultItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AutoAnswerDeleteResultItem",
      possibleTypes = listOf("AutoAnswerDeleteResultItem")
    ).selections(__items)
    .build()
  )

  /**
   * "hasErrors" is one flag for the whole call, beside the per-item results. "items" is a non-null
   * list whose elements are also non-null, so a null entry fails parsing.
   */
  private val __delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasErrors",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = AutoAnswerDeleteResultItem.type.notNull().list().notNull()
    )
    .selections(__AutoAnswerDeleteResultItem)
    .build()
  )

  /**
   * The IDs argument receives the whole "ids" variable as one value.
   */
  private val __autoAnswer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "delete",
      type = AutoAnswerDeleteResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(AutoAnswerMutations.__delete_IDs).value(CompiledVariable("ids")).build()
    ))
    .selections(__delete)
    .build()
  )

  private val __autoAnswer_alias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autoAnswer",
      type = AutoAnswerMutations.type
    )
    .selections(__autoAnswer)
    .build()
  )

  val __root: List<CompiledSelection> = __autoAnswer_alias
}
