/*
 * Assembles the selection tree for one editable store field by composing the option and rule
 * selection objects. Options and rules are each wrapped in a small list that selects __typename
 * and then an inline fragment. The fragment's body is the other object's __root, which Kotlin
 * initializes on first access.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreFieldOption
import com.selmetec.youla.type.StoreFieldRule
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreEditFieldSelections {
  /**
   * Wraps StoreEditFieldOptionSelections.__root in a StoreFieldOption fragment. The fragment
   * applies when __typename is StoreFieldOption, and __typename is read before it so the type name
   * is part of each option.
   */
  private val optionFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldOption",
      possibleTypes = listOf("StoreFieldOption")
    )
        .selections(StoreEditFieldOptionSelections.__root)
        .build()
  )

  /**
   * Same wrapping for rules, reusing StoreEditFieldRuleSelections.__root together with its nested
   * params fragments.
   */
  private val ruleFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldRule",
      possibleTypes = listOf("StoreFieldRule")
    )
        .selections(StoreEditFieldRuleSelections.__root)
        .build()
  )

  /**
   * Nullability differs between the two lists. options is a nullable list of non-null items, while
   * rules is a non-null list of non-null items, so a field with no rules must still return an
   * empty list. hint is the only nullable scalar.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hint",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "placeholder",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = StoreFieldOption.type.notNull().list()
    )
        .selections(optionFragmentSelections)
        .build(),
    CompiledField.Builder(
      name = "rules",
      type = StoreFieldRule.type.notNull().list().notNull()
    )
        .selections(ruleFragmentSelections)
        .build()
  )
}
