/*
 * Writes a WalletAccountingDocumentsDataInput as the fields of a JSON request object, and never
 * reads one back. toJson emits keys in a fixed order through writer.name and never calls
 * beginObject or endObject, so the caller must open the object before the call and close it after.
 * Every field except patronymic is a plain String and is always written, so the smallest output
 * still has eight keys.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object WalletAccountingDocumentsDataInput_InputAdapter : Adapter<WalletAccountingDocumentsDataInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletAccountingDocumentsDataInput {
    // An input type is only ever serialized into a request, so asking this adapter to parse one is
    // treated as a usage error.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletAccountingDocumentsDataInput,
  ) {
    writer.name("surname")
    // StringAdapter takes a non-null String, so surname and the other required fields can be
    // neither left out nor sent as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.surname)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    // patronymic is Optional: Absent leaves the key out entirely, while Present(null) writes
    // "patronymic": null, so the two give different JSON.
    if (value.patronymic is Optional.Present) {
      writer.name("patronymic")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.patronymic)
    }

    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)

    writer.name("zip")
    StringAdapter.toJson(writer, customScalarAdapters, value.zip)

    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)

    writer.name("house")
    StringAdapter.toJson(writer, customScalarAdapters, value.house)

    writer.name("office")
    StringAdapter.toJson(writer, customScalarAdapters, value.office)

    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
  }
}
