/*
 * Writes a CategoriesLevelsRange, a pair of optional integer bounds named from and to, as a
 * GraphQL input object. Reading is refused, as for any input type.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CategoriesLevelsRange
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object CategoriesLevelsRange_InputAdapter : Adapter<CategoriesLevelsRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoriesLevelsRange =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CategoriesLevelsRange,
  ) {
    // Absent fields are left out of the JSON; Present(null) writes an explicit null.
    if (value.`from` is Optional.Present) {
      writer.name("from")
      // present() unwraps the Optional.Present before the nullable Int is written. For from =
      // Present(3) and to = Absent, the object holds "from": 3 and no "to" key; Present(null) for
      // to would add "to": null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.`from`)
    }
    if (value.`to` is Optional.Present) {
      writer.name("to")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.`to`)
    }
  }
}
