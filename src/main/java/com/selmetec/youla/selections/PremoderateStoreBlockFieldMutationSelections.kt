/*
 * Describes the selection shape of the premoderateBlockField mutation, which is reached through
 * the nullable store field of type StoreMutations. The nested field takes four variables:
 * blockType, fieldName, fieldValue and storeId. Its nullable result selects __typename plus the
 * shared StorePremoderationResult fragment selections. The lists are declared innermost first
 * because object properties initialize in order.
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

public object PremoderateStoreBlockFieldMutationSelections {
  /**
   * The fragment's type condition is StorePremoderationResult, and its possibleTypes are
   * StorePremoderationResolution and InvalidStoreData. A result of either concrete type receives
   * the fragment's fields once its __typename is matched against that list.
   */
  private val premoderationResultSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
      typeCondition = "StorePremoderationResult",
      possibleTypes = listOf("StorePremoderationResolution", "InvalidStoreData")
    ).selections(StorePremoderationResultSelections.__root).build())

  private val premoderateBlockFieldSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "premoderateBlockField",
      type = StorePremoderationResult.type
    ).arguments(listOf(CompiledArgument.Builder(StoreMutations.__premoderateBlockField_blockType).value(
          CompiledVariable("blockType")
    ).build(), CompiledArgument.Builder(StoreMutations.__premoderateBlockField_fieldName).value(
      CompiledVariable("fieldName")
    ).build(), CompiledArgument.Builder(StoreMutations.__premoderateBlockField_fieldValue).value(
      CompiledVariable("fieldValue")
    ).build(), CompiledArgument.Builder(StoreMutations.__premoderateBlockField_storeId).value(
      CompiledVariable("storeId")
    ).build())).selections(premoderationResultSelections).build())

  private val storeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    ).selections(premoderateBlockFieldSelections).build())

  public val __root: List<CompiledSelection> = storeSelections
}
