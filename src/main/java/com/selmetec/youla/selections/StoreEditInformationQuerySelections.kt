/*
 * Describes the fields of the store edit information query: under store it selects fieldsInfo and
 * specializations, each a list whose items take their fields from a fragment selections object.
 * Lists are declared innermost first since each initializer reads the ones above it, and __root
 * exposes the store field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.SpecializationSelections
import com.selmetec.youla.fragment.selections.StoreEditFieldSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreField
import com.selmetec.youla.type.StoreSpecialization
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreEditInformationQuerySelections {
  /**
   * Each StoreField item gets __typename plus the StoreEditFieldSelections fragment, the same
   * fragment the fields block query applies to its items.
   */
  private val fieldsInfoSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreField", possibleTypes =
      listOf("StoreField")).selections(StoreEditFieldSelections.__root).build())

  /**
   * Specialization items use SpecializationSelections only when __typename is
   * "StoreSpecialization"; any other value keeps just __typename.
   */
  private val specializationsSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "__typename", type =
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreSpecialization",
      possibleTypes = listOf("StoreSpecialization")).selections(SpecializationSelections.__root).build())

  /**
   * Both are nullable lists of non-null items and take no arguments, so they are read in one
   * request alongside each other.
   */
  private val storeFieldsSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "fieldsInfo",
      type = StoreField.type.notNull().list())
      .selections(fieldsInfoSelections)
      .build(),
      CompiledField.Builder(name = "specializations",
      type = StoreSpecialization.type.notNull().list())
      .selections(specializationsSelections)
  .build())

  /**
   * The whole input variable is the store filter, as in the categories query, rather than an {id:
   * storeId} literal.
   */
  private val storeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "store", type = Store.type)
      .arguments(listOf(
      CompiledArgument.Builder(Query.__store_filter).value(
      CompiledVariable("input")).build())
      )
      .selections(storeFieldsSelections)
  .build())

  /**
   * This is the outermost store field and the only public member.
   */
  val __root: List<CompiledSelection> = storeSelections
}
