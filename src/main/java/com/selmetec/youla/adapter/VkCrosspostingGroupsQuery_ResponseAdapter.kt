/*
 * Converts the VkCrosspostingGroupsQuery response between JSON and its Kotlin model in both
 * directions. Data reads the single top-level field vkCrosspostingGroups and hands that object to
 * the nested VkCrosspostingGroups adapter. The nested adapter reads two things from the same JSON
 * object: __typename itself, and all other fields through the fragment adapter
 * VkCrosspostingGroupsImpl_ResponseAdapter. It joins both into one value. Writing follows the same
 * path in reverse. Reading the object twice only works because Data wraps the nested adapter in
 * obj(true), which buffers the object so that it can be rewound.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.VkCrosspostingGroupsQuery
import com.selmetec.youla.fragment.VkCrosspostingGroupsImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object VkCrosspostingGroupsQuery_ResponseAdapter {
  object Data : Adapter<VkCrosspostingGroupsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("vkCrosspostingGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VkCrosspostingGroupsQuery.Data {
      var _vkCrosspostingGroups: VkCrosspostingGroupsQuery.VkCrosspostingGroups? = null
      while (true) {
        // selectName gives the index of the next expected name in RESPONSE_NAMES; any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that its adapter can rewind it; nullable()
          // turns a JSON null into null.
          0 -> _vkCrosspostingGroups = VkCrosspostingGroups.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appears, the value is still null here.
      return VkCrosspostingGroupsQuery.Data(
        _vkCrosspostingGroups
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VkCrosspostingGroupsQuery.Data
    ) {
      writer.name("vkCrosspostingGroups")
      VkCrosspostingGroups.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.vkCrosspostingGroups)
    }
  }

  object VkCrosspostingGroups : Adapter<VkCrosspostingGroupsQuery.VkCrosspostingGroups> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VkCrosspostingGroupsQuery.VkCrosspostingGroups {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object, so the fragment adapter sees every field, including
      // those the loop above skipped.
      reader.rewind()
      val _vkCrosspostingGroups = VkCrosspostingGroupsImpl_ResponseAdapter.VkCrosspostingGroups.fromJson(reader,
          customScalarAdapters)
      return VkCrosspostingGroupsQuery.VkCrosspostingGroups(
        __typename = _typename ?: missingField(reader, "__typename"),
        vkCrosspostingGroups = _vkCrosspostingGroups
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VkCrosspostingGroupsQuery.VkCrosspostingGroups
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename, under no
      // name of its own.
      VkCrosspostingGroupsImpl_ResponseAdapter.VkCrosspostingGroups.toJson(writer, customScalarAdapters, value.vkCrosspostingGroups)
    }
  }
}
