/*
 * Converts a feed category fragment between Apollo JSON and its Kotlin data class, with a nested
 * adapter for its optional advert block. FeedCategory.fromJson reads fields by their position in
 * RESPONSE_NAMES, passes the advert object to Advert.fromJson through obj().nullable(), and then
 * rejects the result if a required field is absent. toJson walks the same fields in the same
 * order. Neither adapter opens or closes a JSON object itself.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.JsonObject
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FeedCategoryImpl_ResponseAdapter {
    object FeedCategory : Adapter<com.selmetec.youla.fragment.FeedCategory> {
        /**
         * Each name's index is the branch number in fromJson's when, so reordering or inserting
         * names here must be mirrored there.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "order",
            "title",
            "slug",
            "imageURL",
            "advert"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.FeedCategory {
            var id: Int? = null
            var order: Int? = null
            var title: String? = null
            var slug: String? = null
            var imageURL: String? = null
            var advert: com.selmetec.youla.fragment.FeedCategory.Advert? = null
            // Fields are read in whatever order the response sends them, and a repeated name
            // overwrites the earlier value. The loop ends on any selectName result outside 0–5.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> order = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    // advert is the only field allowed to be absent or JSON null: nullable() maps
                    // null to a null Advert, and obj() enters and leaves the nested object around
                    // Advert.fromJson.
                    5 -> advert = Advert.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The checks run only after the loop, so field order in the payload does not matter.
            // For example, a payload with id, title, slug and imageURL but no order reaches the
            // second check, and missingField stops the parse with "order".
            if (id == null) {
                missingField(reader, "id")
            }
            if (order == null) {
                missingField(reader, "order")
            }
            if (title == null) {
                missingField(reader, "title")
            }
            if (slug == null) {
                missingField(reader, "slug")
            }
            if (imageURL == null) {
                missingField(reader, "imageURL")
            }
            return com.selmetec.youla.fragment.FeedCategory(
                id = id,
                order = order,
                title = title,
                slug = slug,
                imageURL = imageURL,
                advert = advert
            )
        }

        /**
         * Writes names and values only, in RESPONSE_NAMES order; the surrounding braces come from
         * whoever calls this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.FeedCategory) {

            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("order")
            IntAdapter.toJson(writer, customScalarAdapters, value.order)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)

            writer.name("imageURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)

            writer.name("advert")
            Advert.obj().nullable().toJson(writer, customScalarAdapters,
                    value.advert)
        }
    }

    /**
     * Adapter for the nested advert object, reached from FeedCategory only through
     * obj().nullable().
     */
    object Advert : Adapter<com.selmetec.youla.fragment.FeedCategory.Advert> {
        val RESPONSE_NAMES: List<String> = listOf(
            "action",
            "adChoices"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.FeedCategory.Advert {
            var action: String? = null
            var adChoices: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both fields are read through whatever adapter CustomScalarAdapters holds for
                    // the JsonObject custom scalar, typed as String; toJson repeats the same
                    // lookup.
                    0 -> action = customScalarAdapters.responseAdapterFor<String>(JsonObject.type)
                            .fromJson(reader, customScalarAdapters)
                    1 -> adChoices = customScalarAdapters.responseAdapterFor<String>(JsonObject.type)
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Unlike advert itself, both inner fields are required; a missing action stops the
            // parse before adChoices is checked.
            if (action == null) {
                missingField(reader, "action")
            }
            if (adChoices == null) {
                missingField(reader, "adChoices")
            }
            return com.selmetec.youla.fragment.FeedCategory.Advert(
                action = action,
                adChoices = adChoices
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.FeedCategory.Advert) {

            writer.name("action")
            customScalarAdapters.responseAdapterFor<String>(JsonObject.type)
                    .toJson(writer, customScalarAdapters, value.action)

            writer.name("adChoices")
            customScalarAdapters.responseAdapterFor<String>(JsonObject.type)
                    .toJson(writer, customScalarAdapters, value.adChoices)
        }
    }
}
