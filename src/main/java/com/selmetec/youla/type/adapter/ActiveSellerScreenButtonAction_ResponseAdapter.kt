/*
 * Converts the ActiveSellerScreenButtonAction enum to and from its GraphQL string form.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ActiveSellerScreenButtonAction
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ActiveSellerScreenButtonAction_ResponseAdapter : Adapter<ActiveSellerScreenButtonAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerScreenButtonAction {
    // A JSON null fails here with a NullPointerException. Any other string goes to safeValueOf,
    // which decides how unknown values map.
    val rawValue = reader.nextString()!!
    return ActiveSellerScreenButtonAction.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActiveSellerScreenButtonAction,
  ) {
    // Writes rawValue, the same string form that fromJson reads back.
    writer.value(value.rawValue)
  }
}
