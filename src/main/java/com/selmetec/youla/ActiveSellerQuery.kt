/*
 * Defines a GraphQL query with no variables that fetches the current user's active seller state
 * for the Apollo client. The client takes the operation id, text and name from the companion
 * constants, parses the JSON reply through the response adapter into the nested Data classes, and
 * uses the rootField selections to place fields under the data root.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.ActiveSellerQuery_ResponseAdapter
import com.selmetec.youla.selections.ActiveSellerQuerySelections
import com.selmetec.youla.type.VasPackActionButtonType
import com.selmetec.youla.type.VasType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The current user's active seller state: whether it is active, the product counts towards it and
 * the benefits it brings.
 */
class ActiveSellerQuery : Query<ActiveSellerQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the query text declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * obj() wraps the generated adapter so it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<ActiveSellerQuery.Data> =
      ActiveSellerQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree hangs under a field named data, typed as the schema's root Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(ActiveSellerQuerySelections.__root).build()

  data class Data(
    val currentUser: CurrentUser?
  ) : Query.Data

  data class CurrentUser(
    val __typename: String,
    val activeSeller: ActiveSeller?
  )

  data class ActiveSeller(
    val __typename: String,
    val isActive: Boolean,
    val activeProductsCount: Int,
    val requiredProductsCount: Int,
    val benefits: List<Benefit?>
  )

  /**
   * Each inline fragment is filled only when __typename is its type, so a benefit of another type
   * has both null.
   */
  data class Benefit(
    val __typename: String,
    val asBaseBenefit: AsBaseBenefit?,
    val asVasPackBenefit: AsVasPackBenefit?
  )

  data class AsBaseBenefit(
    val description: String
  )

  data class AsVasPackBenefit(
    val description: String,
    val availableCount: Int,
    val button: Button?,
    val categories: List<Int>,
    val subCategories: List<Int>,
    val vasTypes: List<VasType>
  )

  data class Button(
    val __typename: String,
    val action: VasPackActionButtonType,
    val buttonText: String
  )

  /**
   * All instances hash alike, matching equals below, since with no variables every instance asks
   * for the same thing.
   */
  override fun hashCode(): Int = ActiveSellerQuery::class.hashCode()

  /**
   * Any two instances of this exact class are equal, since none carries state.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  companion object {
    const val OPERATION_ID: String =
        "9728ac3f5c84b70b149565e2d7158dc87f53c5bda1262a38a46ca2c3b6eed221"

    /**
     * The text's fields must stay in step with ActiveSellerQuerySelections and the response
     * adapter, which parse the reply by these same fields.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ActiveSeller { currentUser { __typename activeSeller { __typename isActive activeProductsCount requiredProductsCount benefits { __typename ... on BaseBenefit { description } ... on VasPackBenefit { description availableCount button { __typename action buttonText } categories subCategories vasTypes } } } } }"

    const val OPERATION_NAME: String = "ActiveSeller"
  }
}
