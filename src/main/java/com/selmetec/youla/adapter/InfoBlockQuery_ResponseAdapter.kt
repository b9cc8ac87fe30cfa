/*
 * Converts the info-block GraphQL response between JSON and InfoBlockQuery model objects, with one
 * adapter per nesting level. Data reads the top-level "infoblock" object and passes it to
 * Infoblock. Infoblock reads the scalar fields and passes "pixels" to Pixels, which hands that
 * same JSON object on to a shared fragment adapter. Each fromJson walks field names by their index
 * in its RESPONSE_NAMES list, so the when branches and the list order must stay in step, and
 * toJson writes the names back in list order.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.InfoBlockQuery
import com.selmetec.youla.fragment.PixelsImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

@Suppress("PackageName", "unused")
object InfoBlockQuery_ResponseAdapter {
  object Data : Adapter<InfoBlockQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoBlockQuery.Data {
      var infoblock: InfoBlockQuery.Infoblock? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // "infoblock" may be JSON null, which gives a null Infoblock; obj(false) opens and
          // closes the nested object without buffering it.
          0 -> infoblock = Infoblock.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "infoblock" never appears, the value stays null and Data is still built instead of
      // failing.
      return InfoBlockQuery.Data(
        infoblock = infoblock
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoBlockQuery.Data) {
      writer.name("infoblock")
      Infoblock.obj(false).nullable().toJson(writer, customScalarAdapters, value.infoblock)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "infoblock"
    )
  }

  object Infoblock : Adapter<InfoBlockQuery.Infoblock> {
    /**
     * Fields stay null until their names are read, and required ones are checked only after the
     * loop, so the order of fields in the JSON does not matter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoBlockQuery.Infoblock {
      var id: String? = null
      var title: String? = null
      var text: String? = null
      var image: String? = null
      var isCancelable: Boolean? = null
      var action: String? = null
      var pixels: InfoBlockQuery.Pixels? = null
      var adChoices: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isCancelable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // "action" and "adChoices" are read with whatever adapter is registered for the
          // JsonObject custom scalar, typed here as String.
          5 -> action = customScalarAdapters.responseAdapterFor<String>(com.selmetec.youla.type.JsonObject.type).fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pixels object so that Pixels.fromJson can rewind and read it a
          // second time.
          6 -> pixels = Pixels.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> adChoices = customScalarAdapters.responseAdapterFor<String>(com.selmetec.youla.type.JsonObject.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField fails for an absent required field. For example, an object without "title"
      // fails here even when every other field is present, while a missing image, pixels or
      // adChoices simply stays null.
      return InfoBlockQuery.Infoblock(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        text = text ?: missingField(reader, "text"),
        image = image,
        isCancelable = isCancelable ?: missingField(reader, "isCancelable"),
        action = action ?: missingField(reader, "action"),
        pixels = pixels,
        adChoices = adChoices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoBlockQuery.Infoblock) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("isCancelable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelable)
      writer.name("action")
      customScalarAdapters.responseAdapterFor<String>(com.selmetec.youla.type.JsonObject.type).toJson(writer, customScalarAdapters, value.action)
      writer.name("pixels")
      Pixels.obj(true).nullable().toJson(writer, customScalarAdapters, value.pixels)
      writer.name("adChoices")
      customScalarAdapters.responseAdapterFor<String>(com.selmetec.youla.type.JsonObject.type).nullable().toJson(writer, customScalarAdapters, value.adChoices)
    }

    /**
     * fromJson's branches 0 to 7 map to these names by position, so inserting a name shifts every
     * later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "text",
      "image",
      "isCancelable",
      "action",
      "pixels",
      "adChoices"
    )
  }

  object Pixels : Adapter<InfoBlockQuery.Pixels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoBlockQuery.Pixels {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets the fragment adapter see every field,
      // including ones this loop skipped. It depends on the obj(true) buffering set up by
      // Infoblock.
      reader.rewind()
      val pixels = PixelsImpl_ResponseAdapter.Pixels.fromJson(reader, customScalarAdapters)
      return InfoBlockQuery.Pixels(
        __typename = __typename ?: missingField(reader, "__typename"),
        pixels = pixels
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoBlockQuery.Pixels) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not into a
      // nested one, which mirrors how fromJson reads them.
      PixelsImpl_ResponseAdapter.Pixels.toJson(writer, customScalarAdapters, value.pixels)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
