/*
 * Reads and writes the page-info fragment of a store block product list as JSON through Apollo
 * adapters. fromJson collects count, endCursor and hasNextPage in any key order into nullable
 * locals. It then builds the fragment, failing through missingField if any of the three is absent.
 * endCursor is read and written with the adapter registered for the Cursor custom scalar, and
 * toJson writes the three names in a fixed order.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.Cursor
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.missingField

object StoreBlockProductListPageInfoImpl_ResponseAdapter {
  object StoreBlockProductListPageInfo : Adapter<com.selmetec.youla.fragment.StoreBlockProductListPageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockProductListPageInfo {
      var count: Int? = null
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      loop@ while (true) {
        // selectName matches the next key against RESPONSE_NAMES by index, so the list order must
        // match the branch numbers 0 to 2; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // For input {"count":2,"hasNextPage":false}, count is set but endCursor is null, so
      // missingField for endCursor throws before an object is returned.
      return com.selmetec.youla.fragment.StoreBlockProductListPageInfo(
        count = count ?: missingField(reader, "count"),
        endCursor = endCursor ?: missingField(reader, "endCursor"),
        hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage")
      )
    }

    /**
     * Only names and values are written, with no object brackets, so the caller must already have
     * opened the enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockProductListPageInfo) {
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)

      writer.name("endCursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.endCursor)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }

    val RESPONSE_NAMES: List<String> = listOf("count", "endCursor", "hasNextPage")
  }
}
