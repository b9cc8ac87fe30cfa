/*
 * Models a GraphQL query that fetches an advert category's parameters: its category, subcategory
 * and site zone IDs, plus its product fields. It implements the Apollo Query interface. The
 * variables adapter writes this instance's fields as the request variables, and the response
 * adapter parses the reply into the nested Data, Adverts, CategoryParams and ProductField classes.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AdvertisementCategoryParamsQuery_ResponseAdapter
import com.selmetec.youla.adapter.AdvertisementCategoryParamsQuery_VariablesAdapter
import com.selmetec.youla.selections.AdvertisementCategoryParamsQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * categoryId maps to the required Int! variable. subcategoryId defaults to Optional.Absent, which
 * leaves the variable unset rather than sending null.
 */
data class AdvertisementCategoryParamsQuery(
  val categoryId: Int,
  val subcategoryId: Optional<Int?> = Optional.Absent
) : Query<AdvertisementCategoryParamsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter receives this instance and writes its properties as the query's JSON
   * variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = AdvertisementCategoryParamsQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * The Data adapter is wrapped with obj() so it reads the response's JSON object.
   */
  override fun adapter(): Adapter<Data> =
      AdvertisementCategoryParamsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selmetec.youla.type.Query.type)
      .selections(AdvertisementCategoryParamsQuerySelections.__root).build()

  /**
   * Nullable properties here match the document's nullable fields, so callers must handle a
   * missing adverts or categoryParams.
   */
  data class Data(
    val adverts: Adverts?
  ) : Query.Data

  data class Adverts(
    val categoryParams: CategoryParams?
  )

  data class CategoryParams(
    val categoryId: Int,
    val subcategoryId: Int?,
    val siteZoneId: Int?,
    val productFields: List<ProductField>?
  )

  data class ProductField(
    val slug: String,
    val rbAlias: String
  )

  companion object {
    const val OPERATION_ID: String =
        "325e3d79e58945da34e255073b7793c9bc06495a61fd87f785a6cd87e1211c5a"

    /**
     * The variable names in this document must match those written by serializeVariables.
     */
    val OPERATION_DOCUMENT: String = "query AdvertisementCategoryParams(\$categoryId: Int!, \$subcategoryId: Int) { adverts { categoryParams(categoryId: \$categoryId, subcategoryId: \$subcategoryId) { categoryId subcategoryId siteZoneId productFields { slug rbAlias } } } }"

    const val OPERATION_NAME: String = "AdvertisementCategoryParams"
  }
}
