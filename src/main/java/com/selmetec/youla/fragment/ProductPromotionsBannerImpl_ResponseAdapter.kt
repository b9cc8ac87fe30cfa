/*
 * Converts the ProductPromotionsBanner fragment and its nested PromotionBanner between JSON and
 * Kotlin objects for Apollo. The outer adapter reads id as a string and passes the promotionBanner
 * value to the inner adapter wrapped with obj(), which supplies the surrounding object braces;
 * writing follows the same path. Each read loop matches keys against a fixed name list, ends on
 * any index outside it, and then calls missingField for every required field never seen.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductPromotionsBannerImpl_ResponseAdapter {
  object ProductPromotionsBanner : Adapter<com.selmetec.youla.fragment.ProductPromotionsBanner> {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must follow this order; reordering only the list would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "promotionBanner"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPromotionsBanner {
      // Both start null so that absence can be detected after the loop; a key sent twice keeps the
      // last value read.
      var id: String? = null
      var promotionBanner: com.selmetec.youla.fragment.ProductPromotionsBanner.PromotionBanner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> promotionBanner =
              PromotionBanner.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so JSON holding only id fails here on promotionBanner.
      return com.selmetec.youla.fragment.ProductPromotionsBanner(
          id = id ?: missingField(reader, "id"),
          promotionBanner = promotionBanner ?: missingField(reader, "promotionBanner")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductPromotionsBanner
    ) {
      // No beginObject or endObject is written here; the caller, such as obj(), opens and closes
      // the object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("promotionBanner")
      PromotionBanner.obj().toJson(writer, customScalarAdapters, value.promotionBanner)
    }
  }


  object PromotionBanner : Adapter<com.selmetec.youla.fragment.ProductPromotionsBanner.PromotionBanner> {
    val RESPONSE_NAMES: List<String> = listOf(
        "alias",
        "description",
        "title",
        "iconUrl"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPromotionsBanner.PromotionBanner {
      var alias: String? = null
      var description: String? = null
      var title: String? = null
      var iconUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alias = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four strings are required; for example, an object with alias, title and iconUrl but no
      // description fails on description.
      return com.selmetec.youla.fragment.ProductPromotionsBanner.PromotionBanner(
          alias = alias ?: missingField(reader, "alias"),
          description = description ?: missingField(reader, "description"),
          title = title ?: missingField(reader, "title"),
          iconUrl = iconUrl ?: missingField(reader, "iconUrl")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductPromotionsBanner.PromotionBanner
    ) {
      // Names are written in the same order as RESPONSE_NAMES.
      writer.name("alias")
      StringAdapter.toJson(writer, customScalarAdapters, value.alias)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("iconUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    }
  }
}
