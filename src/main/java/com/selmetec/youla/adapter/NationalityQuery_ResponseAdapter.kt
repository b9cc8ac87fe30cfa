/*
 * Converts the response of NationalityQuery to and from its data classes. Data reads the required
 * nationalities list. Each element is buffered so Nationality can read its __typename, rewind, and
 * pass the whole element to the shared Nationality fragment adapter. Writing puts __typename and
 * the fragment's fields into one object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.NationalityQuery
import com.selmetec.youla.fragment.NationalityImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NationalityQuery_ResponseAdapter {
  object Data : Adapter<NationalityQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nationalities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NationalityQuery.Data {
      var nationalities: List<NationalityQuery.Nationality>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array element by element, and an empty array gives an empty
          // list; obj(true) buffers each element so Nationality.fromJson can rewind it.
          0 -> nationalities = Nationality.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is non-null, so an absent nationalities fails through missingField.
      require(nationalities != null) {
         missingField(reader, "nationalities") 
      }
      return NationalityQuery.Data(
        nationalities = nationalities
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NationalityQuery.Data) {
      writer.name("nationalities")
      Nationality.obj(true).list().toJson(writer, customScalarAdapters, value.nationalities)
    }
  }

  object Nationality : Adapter<NationalityQuery.Nationality> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NationalityQuery.Nationality {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds after the first pass so the fragment adapter reads the element from its start. The
      // fragment is read before __typename is checked, so a missing __typename is reported only
      // after the fragment has been parsed.
      reader.rewind()
      val nationality = NationalityImpl_ResponseAdapter.Nationality.fromJson(reader, customScalarAdapters)
      require(__typename != null) {
         missingField(reader, "__typename") 
      }
      return NationalityQuery.Nationality(
        __typename = __typename,
        nationality = nationality
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NationalityQuery.Nationality) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object, after __typename.
      NationalityImpl_ResponseAdapter.Nationality.toJson(writer, customScalarAdapters, value.nationality)
    }
  }
}
