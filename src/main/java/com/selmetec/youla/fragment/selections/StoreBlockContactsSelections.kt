/*
 * Builds the Apollo selection set for a contacts block from three private lists, one for each
 * polymorphic field: contacts, errors and warnings, each narrowed by __typename to a shared
 * fragment. __root also carries the fields this block has in common with the gallery-text and
 * product-list blocks: id, type, the preview texts, title, errors, actions and warnings. The
 * private lists come first, so they are already initialized when __root is built.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreBlockContactsItem
import com.selmetec.youla.type.StoreBlockWarning
import com.selmetec.youla.type.StoreFieldError
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * actions, unlike errors and warnings, is a nullable list of plain strings, so it needs no private
 * selection list.
 */
public object StoreBlockContactsSelections {
  /**
   * contacts is [StoreBlockContactsItem!]!, so it is always a list, possibly empty, and each entry
   * gets the item fields when its __typename is StoreBlockContactsItem.
   */
  private val contacts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockContactsItem",
      possibleTypes = listOf("StoreBlockContactsItem")
    ).selections(StoreBlockContactsItemSelections.__root).build()
  )

  /**
   * Backs the errors field, which __root requests under the alias errosNullable, so the response
   * key is errosNullable rather than errors. The list may be null ([StoreFieldError!]), but no
   * entry in it may be.
   */
  private val errosNullable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldError",
      possibleTypes = listOf("StoreFieldError")
    ).selections(StoreEditFieldErrorSelections.__root).build()
  )

  /**
   * Warnings are likewise a nullable list of non-null entries, each narrowed to the warning
   * fragment by __typename.
   */
  private val warnings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockWarning",
      possibleTypes = listOf("StoreBlockWarning")
    ).selections(StoreBlockWarningSelections.__root).build()
  )

  /**
   * A contacts block: the shared block fields, its title, url and contacts.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "previewTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "previewDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "contacts",
      type = StoreBlockContactsItem.type.notNull().list().notNull()
    ).selections(contacts).build(),
    CompiledField.Builder(
      name = "errors",
      type = StoreFieldError.type.notNull().list()
    ).alias("errosNullable").selections(errosNullable).build(),
    CompiledField.Builder(
      name = "actions",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "warnings",
      type = StoreBlockWarning.type.notNull().list()
    ).selections(warnings).build()
  )
}
