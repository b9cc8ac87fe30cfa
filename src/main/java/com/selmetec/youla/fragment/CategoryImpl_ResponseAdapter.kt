/*
 * Reads and writes Category fragment data with Apollo's streaming JSON, using one adapter object
 * per class. Each fromJson matches keys against RESPONSE_NAMES through JsonReader.selectName,
 * fills the local whose branch index matches, and builds the data class once the loop ends. Each
 * adapter works inside an object that is already open, because the obj() wrappers begin and end
 * nested objects. Icon reads its typename, rewinds, and passes the same object to
 * IconImpl_ResponseAdapter, so its obj call must buffer.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CategoryImpl_ResponseAdapter {
  /**
   * Converts a Category, where id, level, title, slug and order are required and the other fields
   * may be missing or null.
   */
  object Category : Adapter<com.selmetec.youla.fragment.Category> {
    /**
     * Each name's index is its branch number in fromJson, so adding or moving a name means
     * changing the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "level", "title", "slug",
        "slugSEO", "order", "isFakeCategory", "distanceDefault", "levelOrder", "excludePresentations",
        "paymentAvailable", "icon")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value; for
     * {"id":5,"level":1,"title":"A","slug":"a","order":2} the other eight fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.Category {
      var id: Int? = null
      var parentId: Int? = null
      var level: Int? = null
      var title: String? = null
      var slug: String? = null
      var slugSEO: String? = null
      var order: Int? = null
      var isFakeCategory: Boolean? = null
      var distanceDefault: Double? = null
      var levelOrder: Int? = null
      var excludePresentations: com.selmetec.youla.fragment.Category.ExcludePresentations?
          = null
      var paymentAvailable: Boolean? = null
      var icon: com.selmetec.youla.fragment.Category.Icon? = null
      // selectName gives 0 to 12 for a listed key, and any other result ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> parentId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> level = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> slugSEO = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> order = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> isFakeCategory =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> distanceDefault = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> levelOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> excludePresentations =
              ExcludePresentations.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          11 -> paymentAvailable =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the icon object so the Icon adapter can rewind over it, and
          // nullable() turns a JSON null into a null icon.
          12 -> icon = Icon.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws with the name of the absent required key, so a missing id stops the
      // parse instead of yielding a Category.
      return com.selmetec.youla.fragment.Category(
        id = id ?: missingField(reader, "id"),
        parentId = parentId,
        level = level ?: missingField(reader, "level"),
        title = title ?: missingField(reader, "title"),
        slug = slug ?: missingField(reader, "slug"),
        slugSEO = slugSEO,
        order = order ?: missingField(reader, "order"),
        isFakeCategory = isFakeCategory,
        distanceDefault = distanceDefault,
        levelOrder = levelOrder,
        excludePresentations = excludePresentations,
        paymentAvailable = paymentAvailable,
        icon = icon
      )
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order into an object the caller has
     * already begun.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Category
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("level")
      IntAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("slugSEO")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slugSEO)
      writer.name("order")
      IntAdapter.toJson(writer, customScalarAdapters, value.order)
      writer.name("isFakeCategory")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFakeCategory)
      writer.name("distanceDefault")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceDefault)
      writer.name("levelOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.levelOrder)
      writer.name("excludePresentations")
      // Nested values go through obj(), which writes the braces around their fields.
      ExcludePresentations.obj().nullable().toJson(writer, customScalarAdapters,
          value.excludePresentations)
      writer.name("paymentAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.paymentAvailable)
      writer.name("icon")
      Icon.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  /**
   * A nested object holding only type, so an empty object {} parses to type = null without error.
   */
  object ExcludePresentations : Adapter<com.selmetec.youla.fragment.Category.ExcludePresentations>
      {
    val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Category.ExcludePresentations {
      var type: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.Category.ExcludePresentations(type = type)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Category.ExcludePresentations
    ) {
      writer.name("type")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Icon : Adapter<com.selmetec.youla.fragment.Category.Icon> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Category.Icon {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same object is read again by the Icon fragment adapter
      reader.rewind()
      // Parses again from the start of the object, so it sees the same keys the loop above already
      // went through.
      val icon = IconImpl_ResponseAdapter.Icon.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.Category.Icon(
        __typename = __typename ?: missingField(reader, "__typename"),
        icon = icon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Category.Icon
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the Icon fragment's fields into this same JSON object after __typename, without any
      // nested object between them.
      IconImpl_ResponseAdapter.Icon.toJson(writer, customScalarAdapters, value.icon)
    }
  }
}
