/*
 * Describes, as Apollo compiled selection data, the fields requested for a product attribute
 * block: its id, its title, a default quantity, a flat attribute list, and the same kind of
 * attributes arranged under titled groups. Nested lists are built first and then passed to their
 * parent field through selections(). The object initializes its properties from top to bottom, so
 * each child list must stay above the list that uses it. Every attribute entry, whether flat or
 * grouped, resolves its own fields through AttributeSelections.__root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAttributesBlockAttribute
import com.selmetec.youla.type.ProductAttributesBlockGroup
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductAttributeBlockSelections {
  /**
   * __typename is selected next to the inline fragment so the runtime can match each entry's
   * concrete type against possibleTypes before it applies AttributeSelections.__root.
   */
  private val __attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAttributesBlockAttribute",
      possibleTypes = listOf("ProductAttributesBlockAttribute")
    ).selections(AttributeSelections.__root).build()
  )

  private val __attributesByGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAttributesBlockAttribute",
      possibleTypes = listOf("ProductAttributesBlockAttribute")
    ).selections(AttributeSelections.__root).build()
  )

  /**
   * These are the fields of one attribute group. The group's id is typed GraphQLInt, while the
   * block's own id below is GraphQLID.
   */
  private val __attributesByGroups1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attributes",
      type = ProductAttributesBlockAttribute.type.notNull().list().notNull()
    ).selections(__attributesByGroups).build()
  )

  /**
   * attributes must be a non-null list of non-null items. attributesByGroups may be null as a
   * whole, but it never holds a null group.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "defaultQuantity",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attributes",
      type = ProductAttributesBlockAttribute.type.notNull().list().notNull()
    ).selections(__attributes).build(),
    CompiledField.Builder(
      name = "attributesByGroups",
      type = ProductAttributesBlockGroup.type.notNull().list()
    ).selections(__attributesByGroups1).build()
  )
}
