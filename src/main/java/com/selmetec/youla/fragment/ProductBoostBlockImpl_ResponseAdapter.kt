/*
 * Converts the ProductBoostBlock fragment and its nested Autoboost object to and from JSON. The
 * outer adapter reads id, title, iconUrl and autoboost, and hands the last one to the Autoboost
 * adapter wrapped by obj(), which handles the nested object's braces. Autoboost reads a required
 * flag and an optional timestamp, whose adapter is looked up in the CustomScalarAdapters passed
 * in. Both adapters collect fields into nullable locals and check the required ones only after the
 * loop ends.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.Timestamp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductBoostBlockImpl_ResponseAdapter {
  object ProductBoostBlock : Adapter<com.selmetec.youla.fragment.ProductBoostBlock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBoostBlock {
      var __id: String? = null
      var __title: String? = null
      var __iconUrl: String? = null
      var __autoboost: com.selmetec.youla.fragment.ProductBoostBlock.Autoboost? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Autoboost so that the reader enters and leaves the nested JSON object
          // around the field reads.
          3 -> __autoboost = Autoboost.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each of the four fields is required, and the first null one makes missingField raise an
      // error naming it. For example, a response without iconUrl fails here even if autoboost was
      // read.
      return com.selmetec.youla.fragment.ProductBoostBlock(
        id = __id ?: missingField(reader, "id"),
        title = __title ?: missingField(reader, "title"),
        iconUrl = __iconUrl ?: missingField(reader, "iconUrl"),
        autoboost = __autoboost ?: missingField(reader, "autoboost")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBoostBlock
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("iconUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("autoboost")
      Autoboost.obj().toJson(writer, customScalarAdapters, value.autoboost)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "iconUrl",
      "autoboost"
    )
  }

  object Autoboost : Adapter<com.selmetec.youla.fragment.ProductBoostBlock.Autoboost> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBoostBlock.Autoboost {
      // The local is named __enabled but is stored as isEnabled, which is the JSON key at index 0.
      var __enabled: Boolean? = null
      var __nextLaunchAtTs: Long? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Timestamp scalar is read as a Long through the adapter registered for
          // Timestamp.type; nullable() lets a JSON null pass through as null.
          1 -> __nextLaunchAtTs = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selmetec.youla.fragment.ProductBoostBlock.Autoboost(
        isEnabled = __enabled ?: missingField(reader, "isEnabled"),
        nextLaunchAtTs = __nextLaunchAtTs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBoostBlock.Autoboost
    ) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("nextLaunchAtTs")
      // Writing uses the same looked-up adapter, so a null nextLaunchAtTs is written out as a JSON
      // null rather than skipped.
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable()
          .toJson(writer, customScalarAdapters, value.nextLaunchAtTs)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "isEnabled",
      "nextLaunchAtTs"
    )
  }
}
