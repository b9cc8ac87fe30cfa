/*
 * Describes a GraphQL query, with no variables, that fetches all nationalities, each read through
 * the Nationality fragment as id, name and order. Apollo sends the document or id, then parses the
 * reply via adapter() into Data, using rootField()'s selections.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.NationalityQuery_ResponseAdapter
import com.selmetec.youla.selections.NationalityQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class NationalityQuery : Query<NationalityQuery.Data> {
  override fun adapter(): Adapter<Data> = NationalityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(NationalityQuerySelections.__root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * With no fields, equality rests only on runtime class, so every instance of this exact class is
   * equal to every other.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
      this.javaClass

  /**
   * Consistent with equals, every instance gets the same hash, taken from the class object.
   */
  override fun hashCode(): Int = NationalityQuery::class.hashCode()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // This operation has no variables.
  }

  override fun id(): String = OPERATION_ID

  data class Data(
    val nationalities: List<Nationality>
  ) : Query.Data

  /**
   * __typename is kept beside the fragment data because the document selects it next to
   * ...Nationality.
   */
  data class Nationality(
    val __typename: String,
    val nationality: com.selmetec.youla.fragment.Nationality
  )

  companion object {
    const val OPERATION_ID: String =
        "e7554e2cf38005d305558afbd02acd9035b5e68aa48f0a34a6a80b2af494f2f4"

    const val OPERATION_NAME: String = "Nationality"

    val OPERATION_DOCUMENT: String = "query Nationality { nationalities { __typename ...Nationality } }  fragment Nationality on Nationality { id name order }"
  }
}
