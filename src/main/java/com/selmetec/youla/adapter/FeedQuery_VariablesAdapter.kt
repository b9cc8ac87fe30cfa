/*
 * Writes the feed query's variables into the caller's open object. input goes through the
 * SearchFilter input adapter, and after goes through whatever adapter the supplied
 * CustomScalarAdapters holds for the Cursor scalar.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.adapter.SearchFilter_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object FeedQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FeedQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    SearchFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("after")
    // The cursor adapter is looked up on each call, so how after is written depends on what
    // customScalarAdapters registers for Cursor.type.
    customScalarAdapters.responseAdapterFor<Any>(Cursor.type).toJson(writer, customScalarAdapters, value.after)
  }
}
