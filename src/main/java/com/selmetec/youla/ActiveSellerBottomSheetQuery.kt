/*
 * Defines a GraphQL query operation for Apollo. The operation reports its fixed id, text and name
 * from the companion, writes no variables, and parses the JSON response through the generated
 * response adapter into the nested Data classes. Parsed results run from Data through CurrentUser
 * and ActiveSeller down to Benefit, Text and Button, and a field is nullable wherever the query
 * allows it to be missing.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.ActiveSellerBottomSheetQuery_ResponseAdapter
import com.selmetec.youla.selections.ActiveSellerBottomSheetQuerySelections
import com.selmetec.youla.type.ActiveSellerScreenButtonAction
import com.selmetec.youla.type.ActiveSellerScreenType
import com.selmetec.youla.type.VasType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * What the active seller bottom sheet shows: the promoted categories and types of the vas pack
 * benefits and the texts of the BOTTOM_SHEET screen. The query takes no variables.
 */
class ActiveSellerBottomSheetQuery : Query<ActiveSellerBottomSheetQuery.Data> {
  /**
   * Returns the companion constant, like document and name below, so every instance reports the
   * same operation.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter for the whole response object.
   */
  override fun adapter(): Adapter<ActiveSellerBottomSheetQuery.Data> =
      ActiveSellerBottomSheetQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field of the schema's Query type with the generated selection set,
   * which describes the shape the response takes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(ActiveSellerBottomSheetQuerySelections.__root).build()

  data class Data(
    val currentUser: CurrentUser?
  ) : Query.Data

  data class CurrentUser(
    val __typename: String,
    val activeSeller: ActiveSeller?
  )

  data class ActiveSeller(
    val __typename: String,
    val benefits: List<Benefit>,
    val texts: List<Text>?
  )

  /**
   * asVasPackBenefit is filled only for a VasPackBenefit.
   */
  data class Benefit(
    val __typename: String,
    val asVasPackBenefit: AsVasPackBenefit?
  )

  /**
   * These lists are non-null but may be empty, and vasTypes holds values of the generated VasType
   * type.
   */
  data class AsVasPackBenefit(
    val categories: List<Int>,
    val subCategories: List<Int>,
    val vasTypes: List<VasType>
  )

  data class Text(
    val __typename: String,
    val screen: ActiveSellerScreenType,
    val screenStatus: String,
    val title: String,
    val text: String,
    val description: String,
    val button: Button?
  )

  data class Button(
    val __typename: String,
    val text: String,
    val action: ActiveSellerScreenButtonAction
  )

  /**
   * Hash and equality depend only on the class, so any two instances are equal, which fits an
   * operation without variables.
   */
  override fun hashCode(): Int = ActiveSellerBottomSheetQuery::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  companion object {
    const val OPERATION_ID: String =
        "89fe35e0c4c82055d477e5969c113cfc34165fac6026169633e5ea3aa3df9e4e"

    val OPERATION_DOCUMENT: String
      get() = "query ActiveSellerBottomSheet { currentUser { __typename activeSeller { __typename benefits { __typename ... on VasPackBenefit { categories subCategories vasTypes } } texts(screen: [BOTTOM_SHEET]) { __typename screen screenStatus title text description button { __typename text action } } } } }"

    const val OPERATION_NAME: String = "ActiveSellerBottomSheet"
  }
}
