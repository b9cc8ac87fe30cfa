/*
 * Defines a GraphQL query with no variables that fetches a cv: names, birth date, nationality,
 * image, location, phone, email and candidate status. Because nothing varies between instances,
 * serializeVariables writes nothing, and equality and hashing depend on the class alone. The
 * response adapter reads the reply into Data, which holds a single Cv. The nested Nationality,
 * Image and Location types follow the shape of the document's selection set. rootField ties those
 * selections to the schema's Query root type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.RequestCvQuery_ResponseAdapter
import com.selmetec.youla.selections.RequestCvQuerySelections
import com.selmetec.youla.type.CandidateStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class RequestCvQuery : Query<RequestCvQuery.Data> {
  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == RequestCvQuery::class.java

  /**
   * Hashing on the class keeps hashCode consistent with equals, since every instance compares
   * equal.
   */
  override fun hashCode(): Int = RequestCvQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the document declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> = RequestCvQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      com.selmetec.youla.type.Query.type).selections(RequestCvQuerySelections.__root).build()

  data class Data(
    val cv: Cv
  ) : Query.Data

  /**
   * Every field except candidateStatus is nullable, so absent values arrive as null, while
   * candidateStatus must always be present in the response.
   */
  data class Cv(
    val firstName: String?,
    val lastName: String?,
    val birthDate: Int?,
    val nationality: Nationality?,
    val image: Image?,
    val location: Location?,
    val phone: String?,
    val email: String?,
    val candidateStatus: CandidateStatus
  )

  /**
   * The nested nationality holds the fields selected by the Nationality fragment: id, name and
   * order.
   */
  data class Nationality(
    val __typename: String,
    val nationality: com.selmetec.youla.fragment.Nationality
  )

  data class Image(
    val id: String,
    val url: String
  )

  /**
   * When a location is returned, its description, latitude and longitude are all non-null.
   */
  data class Location(
    val description: String,
    val latitude: Double,
    val longitude: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "ff723008454970a64ee5082cc459e1222fbdaffd512ed60641459ececfe7aa3b"

    const val OPERATION_NAME: String = "RequestCv"

    /**
     * The Nationality fragment is defined after the query because the query spreads it.
     */
    val OPERATION_DOCUMENT: String =
        "query RequestCv { cv { firstName lastName birthDate nationality { __typename ...Nationality } image { id url } location { description latitude longitude } phone email candidateStatus } }  fragment Nationality on Nationality { id name order }"
  }
}
