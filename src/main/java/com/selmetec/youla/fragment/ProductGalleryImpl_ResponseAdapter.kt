/*
 * Reads and writes the gallery fragment as JSON through Apollo adapters. The top-level adapter
 * loops over known field names and hands the badge and each media item to the nested adapters.
 * After the loop, missingField fails if id, media or view never appeared. Each nested adapter
 * first reads __typename, then rewinds the reader so a fragment adapter can read the same object
 * again from its start. Writing emits the fields in the same order as reading.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductGalleryOrientationType
import com.selmetec.youla.type.adapter.ProductGalleryOrientationType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object ProductGalleryImpl_ResponseAdapter {
  object ProductGallery : Adapter<com.selmetec.youla.fragment.ProductGallery> {
    /**
     * The index selectName returns points into this list, so the when branches below depend on
     * this exact order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "badge", "media", "view")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGallery {
      var _id: String? = null
      var _badge: com.selmetec.youla.fragment.ProductGallery.Badge? = null
      var _media: List<com.selmetec.youla.fragment.ProductGallery.Medium>? = null
      var _view: ProductGalleryOrientationType? = null
      // Any selectName result outside 0..3 falls to else and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so the nested adapter can rewind it, and nullable turns a
          // JSON null into a null badge.
          1 -> _badge = Badge.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _media = Medium.obj(true).list().fromJson(reader,
              customScalarAdapters)
          3 -> _view = ProductGalleryOrientationType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only badge may stay null; for example, a response lacking "view" throws here through
      // missingField.
      return com.selmetec.youla.fragment.ProductGallery (
        id = _id ?: missingField(reader, "id"),
        badge = _badge,
        media = _media ?: missingField(reader, "media"),
        view = _view ?: missingField(reader, "view")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGallery
    ) {
      // Fields are written in the same order as RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("badge")
      Badge.obj(true).nullable().toJson(writer, customScalarAdapters, value.badge)
      writer.name("media")
      Medium.obj(true).list().toJson(writer, customScalarAdapters,
          value.media)
      writer.name("view")
      ProductGalleryOrientationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.view)
    }
  }

  object Medium : Adapter<com.selmetec.youla.fragment.ProductGallery.Medium> {
    /**
     * Only __typename is matched here; the fragment adapter reads the remaining fields after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGallery.Medium {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Badge, a missing __typename fails through check with an IllegalStateException
      // rather than through missingField.
      check(__typename != null) {
        "__typename was not found"
      }
      // Stays null when the type condition is false, so items of other types get a null
      // blockImage.
      var _blockImage: BlockImage? = null
      // The BlockImage fragment is read only when the concrete type matches
      if (possibleTypes("BlockImage").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The name loop has already consumed fields, and rewinding lets the BlockImage adapter
        // start again at the object's first field; this relies on the buffering from obj(true).
        reader.rewind()
        _blockImage = BlockImageImpl_ResponseAdapter.BlockImage.fromJson(reader,
            customScalarAdapters)
      }
      return com.selmetec.youla.fragment.ProductGallery.Medium(
        __typename = __typename,
        blockImage = _blockImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGallery.Medium
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object after __typename, and only for items
      // that carry image data.
      if (value.blockImage != null) {
        BlockImageImpl_ResponseAdapter.BlockImage.toJson(writer, customScalarAdapters,
            value.blockImage)
      }
    }
  }

  object Badge : Adapter<com.selmetec.youla.fragment.ProductGallery.Badge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGallery.Badge {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no type check here: the badge fragment is always read, starting again from the
      // beginning of the buffered object.
      reader.rewind()
      val _productBlockBadge = ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.fromJson(
          reader, customScalarAdapters)
      return com.selmetec.youla.fragment.ProductGallery.Badge(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockBadge = _productBlockBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGallery.Badge
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields directly into the badge object rather than under a nested
      // name.
      ProductBlockBadgeImpl_ResponseAdapter.ProductBlockBadge.toJson(writer, customScalarAdapters,
          value.productBlockBadge)
    }
  }
}
