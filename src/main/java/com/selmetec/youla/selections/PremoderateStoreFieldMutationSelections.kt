/*
 * Describes the selection shape of the premoderateInfoField mutation under the nullable store
 * field. It takes three variables, fieldName, fieldValue and storeId, with no blockType. Its
 * result selects __typename and the shared StorePremoderationResult fragment selections. The
 * fragment applies when the concrete type is StorePremoderationResolution or InvalidStoreData.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StorePremoderationResultSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreMutations
import com.selmetec.youla.type.StorePremoderationResult
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object PremoderateStoreFieldMutationSelections {
  private val premoderationResultSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
      typeCondition = "StorePremoderationResult",
      possibleTypes = listOf("StorePremoderationResolution", "InvalidStoreData")
    ).selections(StorePremoderationResultSelections.__root).build())

  /**
   * Each argument is bound to the operation variable of the same name, so its value is read from
   * the operation's variables rather than fixed here. The argument definitions are the
   * StoreMutations members for premoderateInfoField.
   */
  private val premoderateInfoFieldSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "premoderateInfoField",
      type = StorePremoderationResult.type
    ).arguments(listOf(CompiledArgument.Builder(StoreMutations.__premoderateInfoField_fieldName).value(
          CompiledVariable("fieldName")
    ).build(), CompiledArgument.Builder(StoreMutations.__premoderateInfoField_fieldValue).value(
      CompiledVariable("fieldValue")
    ).build(), CompiledArgument.Builder(StoreMutations.__premoderateInfoField_storeId).value(
      CompiledVariable("storeId")
    ).build())).selections(premoderationResultSelections).build())

  private val storeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    ).selections(premoderateInfoFieldSelections).build())

  public val __root: List<CompiledSelection> = storeSelections
}
