/*
 * Converts between JSON responses and ProductDelivery values, with one adapter for the outer
 * object and one for each nested type. The outer adapter's fromJson reads fields in any order and
 * hands the about and badge objects to the nested adapters. It then checks that the required
 * fields are present. The badge is read twice: once for its type name, and again after a rewind by
 * the ProductBlockBadge fragment adapter. toJson writes the same field names in a fixed order and
 * does not open or close the enclosing object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductDeliveryImpl_ResponseAdapter {
  object ProductDelivery : Adapter<com.selmetec.youla.fragment.ProductDelivery> {
    /**
     * The order matters, because selectName returns a position in this list and the when branches
     * below match on that number.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "about",
      "description",
      "name",
      "badge"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductDelivery {
      var id: String? = null
      var about: com.selmetec.youla.fragment.ProductDelivery.About? = null
      var description: String? = null
      var name: String? = null
      var badge: com.selmetec.youla.fragment.ProductDelivery.Badge? = null
      // selectName gives the index of the next listed field, and any other result ends the loop,
      // so fields may arrive in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null leaves about as null without raising an error, and so does an absent key.
          1 -> about = About.obj()
              .nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the badge object so that Badge.fromJson can rewind the reader over
          // it.
          4 -> badge = Badge.obj(true)
              .nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so after these three checks id, description and name are
      // smart-cast to non-null String.
      if (id == null) {
        missingField(reader, "id")
      }
      if (description == null) {
        missingField(reader, "description")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return com.selmetec.youla.fragment.ProductDelivery(
        id = id,
        about = about,
        description = description,
        name = name,
        badge = badge
      )
    }

    /**
     * Writes only field names and values, so the caller must begin and end the enclosing JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductDelivery
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("about")
      About.obj().nullable().toJson(writer, customScalarAdapters, value.about)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("badge")
      Badge.obj(true).nullable().toJson(writer, customScalarAdapters, value.badge)
    }
  }

  object About : Adapter<com.selmetec.youla.fragment.ProductDelivery.About> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductDelivery.About {
      var url: String? = null
      var text: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both url and text are required, and a missing one fails the about object and with it the
      // enclosing delivery.
      if (url == null) {
        missingField(reader, "url")
      }
      if (text == null) {
        missingField(reader, "text")
      }
      return com.selmetec.youla.fragment.ProductDelivery.About(
        url = url,
        text = text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductDelivery.About
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Badge : Adapter<com.selmetec.youla.fragment.ProductDelivery.Badge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductDelivery.Badge {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields.
      reader.rewind()
      // The fragment adapter starts again at the badge's first field, so it sees __typename and
      // every other key.
      val productBlockBadge =
          ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.fromJson(reader,
          customScalarAdapters)
      // The type name is checked only after the fragment is parsed, so a fragment parse error is
      // reported before a missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ProductDelivery.Badge(
        __typename = __typename,
        productBlockBadge = productBlockBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductDelivery.Badge
    ) {
      // The fragment adapter then writes its fields into the same object, so the badge stays one
      // flat JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.toJson(writer,
          customScalarAdapters, value.productBlockBadge)
    }
  }
}
