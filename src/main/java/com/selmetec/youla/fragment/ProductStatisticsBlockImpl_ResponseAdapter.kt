/*
 * Converts the ProductStatisticsBlock fragment to and from Apollo JSON: one string id and three
 * integer counters. fromJson gathers fields by name in any order into nullable locals and fails if
 * any is missing. toJson emits them in a fixed order. Both methods work inside an object that the
 * caller has already opened.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ProductStatisticsBlockImpl_ResponseAdapter {

  object ProductStatisticsBlock : Adapter<com.selmetec.youla.fragment.ProductStatisticsBlock> {
    /**
     * Each position must match the when branches in fromJson: index 0 reads a string, and 1 to 3
     * read integers.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "views",
      "viewsToday",
      "favorites"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductStatisticsBlock {
      var _id: String? = null
      var _views: Int? = null
      var _viewsToday: Int? = null
      var _favorites: Int? = null
      while(true) {
        // If a name appears twice, the later value wins. Any other result from selectName ends the
        // loop with whatever has been collected so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _views = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _viewsToday = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _favorites = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each check throws through missingField on the first absent field, so a partial block never
      // reaches the constructor. For example, an object holding only id and views fails on
      // viewsToday.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_views == null) {
        missingField(reader, "views")
      }
      if (_viewsToday == null) {
        missingField(reader, "viewsToday")
      }
      if (_favorites == null) {
        missingField(reader, "favorites")
      }
      return com.selmetec.youla.fragment.ProductStatisticsBlock(
        id = _id,
        views = _views,
        viewsToday = _viewsToday,
        favorites = _favorites
      )
    }

    /**
     * The counters are written as JSON integers through IntAdapter, mirroring how they are read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductStatisticsBlock) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("views")
      IntAdapter.toJson(writer, customScalarAdapters, value.views)
      writer.name("viewsToday")
      IntAdapter.toJson(writer, customScalarAdapters, value.viewsToday)
      writer.name("favorites")
      IntAdapter.toJson(writer, customScalarAdapters, value.favorites)
    }
  }
}
