/*
 * Builds the compiled selection tree for one store field rule. It has four top-level fields, and
 * only params is polymorphic. The params sub-selection reads __typename and then three inline
 * fragments, each reading a nullable integer value when the concrete type matches its condition.
 * The private lists are declared above paramsSelections and __root because object properties
 * initialize in declaration order.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreFieldRuleParams
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreEditFieldRuleSelections {
  /**
   * The three value lists are identical but separate. Each backs one fragment below, so changing
   * what one rule type exposes means editing only its own list.
   */
  private val minLengthSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type
    ).build()
  )

  private val maxLengthSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type
    ).build()
  )

  private val arrMaxLengthSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * __typename comes first so the concrete params type in a response can be matched against each
   * fragment's typeCondition. A params object whose type matches none of the three yields only its
   * __typename.
   */
  private val paramsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldRuleParamsMinLength",
      possibleTypes = listOf("StoreFieldRuleParamsMinLength")
    )
        .selections(minLengthSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldRuleParamsMaxLength",
      possibleTypes = listOf("StoreFieldRuleParamsMaxLength")
    )
        .selections(maxLengthSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldRuleArrMaxLength",
      possibleTypes = listOf("StoreFieldRuleArrMaxLength")
    )
        .selections(arrMaxLengthSelections)
        .build()
  )

  /**
   * params is the only nullable field here and carries the polymorphic sub-selection. type,
   * errorText and errorUrl are non-null strings.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errorText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errorUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "params",
      type = StoreFieldRuleParams.type
    )
        .selections(paramsSelections)
        .build()
  )
}
