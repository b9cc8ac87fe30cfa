/*
 * Builds the selection tree for one store page: six scalar fields plus error and warning lists.
 * Errors and warnings are each wrapped in a __typename-plus-fragment list whose body comes from
 * StoreEditFieldErrorSelections and StoreEditPageWarningSelections. StorePageResultSelections and
 * StorePagesSelections both reuse this __root, so a change here alters the page shape in both the
 * single-page and page-list results.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreFieldError
import com.selmetec.youla.type.StorePageWarning
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StorePageSelections {
  /**
   * Each error item is read through a StoreFieldError fragment, which supplies fieldSlug, fieldId,
   * errorText and errorUrl.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldError",
      possibleTypes = listOf("StoreFieldError")
    )
        .selections(StoreEditFieldErrorSelections.__root)
        .build()
  )

  /**
   * Each warning item is read through a StorePageWarning fragment that supplies only
   * descriptionText.
   */
  private val warningSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StorePageWarning",
      possibleTypes = listOf("StorePageWarning")
    )
        .selections(StoreEditPageWarningSelections.__root)
        .build()
  )

  /**
   * id, title and type are non-null. actions is a nullable list of non-null strings, and errorCnt
   * and maxBlockCnt may be null. The errors field is aliased to errorsNullable, so its data
   * appears under that key while the server field is still named errors.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "actions",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "errorCnt",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "maxBlockCnt",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = StoreFieldError.type.notNull().list()
    )
        .alias("errorsNullable")
        .selections(errorSelections)
        .build(),
    CompiledField.Builder(
      name = "warnings",
      type = StorePageWarning.type.notNull().list()
    )
        .selections(warningSelections)
        .build()
  )
}
