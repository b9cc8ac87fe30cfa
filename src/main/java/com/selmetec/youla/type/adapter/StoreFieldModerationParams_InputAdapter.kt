/*
 * Writes a StoreFieldModerationParams into request JSON as storeId, fieldName and fieldValue, and
 * refuses to parse one. The first two fields go out as plain strings, while fieldValue is handed
 * to whichever adapter the supplied CustomScalarAdapters holds for its scalar.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreFieldModerationParams
import com.selmetec.youla.type.StoreFieldValue
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoreFieldModerationParams_InputAdapter : Adapter<StoreFieldModerationParams> {
  /**
   * Reaching this means the type was placed where a response is parsed, so it fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFieldModerationParams = throw IllegalStateException("Input type used in output position")

  /**
   * fieldValue goes through the StoreFieldValue custom scalar, not as a string, so its runtime
   * type must suit that scalar's adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: StoreFieldModerationParams) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("fieldName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldName)
    writer.name("fieldValue")
    // The adapter is looked up on every call in the CustomScalarAdapters passed in. The JSON shape
    // of fieldValue is therefore decided by the client's scalar setup rather than by this file.
    customScalarAdapters.responseAdapterFor<Any>(StoreFieldValue.type).toJson(writer, customScalarAdapters, value.fieldValue)
  }
}
