/*
 * Writes the variables of an AddVkTokenMutation into a JsonWriter as name/value pairs. The five
 * variables follow one pattern: a variable is written only when it is Optional.Present. An Absent
 * value leaves its key out entirely, while Present(null) writes the key with an explicit null. The
 * field name is written only when its value follows it, so the writer never receives a name
 * without a value.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AddVkTokenMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object AddVkTokenMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AddVkTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    if (value.vkUserId is Optional.Present) {
      writer.name("vkUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.vkUserId as Optional.Present)
    }
    if (value.accessToken is Optional.Present) {
      writer.name("accessToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.accessToken as Optional.Present)
    }
    if (value.silentToken is Optional.Present) {
      writer.name("silentToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.silentToken as Optional.Present)
    }
    if (value.hash is Optional.Present) {
      writer.name("hash")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.hash as Optional.Present)
    }
    // forceBinding goes through the boolean adapter, unlike the four string variables above; for
    // example, Present(true) writes "forceBinding": true.
    if (value.forceBinding is Optional.Present) {
      writer.name("forceBinding")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.forceBinding as Optional.Present)
    }
  }
}
