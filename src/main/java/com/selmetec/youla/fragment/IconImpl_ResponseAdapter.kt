/*
 * Reads and writes the icon fragment as Apollo JSON: Icon.fromJson hands the nested url object to
 * Url.fromJson via obj().nullable(), and each toJson mirrors that path. No field is checked with
 * missingField, so every level tolerates absence or JSON null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object IconImpl_ResponseAdapter {
    object Icon : Adapter<com.selmetec.youla.fragment.Icon> {
        val RESPONSE_NAMES: List<String> = listOf(
            "url"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.Icon {
            var url: com.selmetec.youla.fragment.Icon.Url? = null
            // With no url key, the loop ends with url still null, and the result is Icon(url =
            // null) rather than a parse error.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = Url.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.selmetec.youla.fragment.Icon(
                url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.Icon) {

            writer.name("url")
            // nullable() writes a null url as JSON null; otherwise obj() wraps Url.toJson in its
            // own object.
            Url.obj().nullable().toJson(writer, customScalarAdapters,
                    value.url)
        }
    }

    object Url : Adapter<com.selmetec.youla.fragment.Icon.Url> {
        val RESPONSE_NAMES: List<String> = listOf(
            "android"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.Icon.Url {
            var android: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts JSON null, so {"android": null} and {} both
                    // yield Url(android = null).
                    0 -> android = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.selmetec.youla.fragment.Icon.Url(
                android = android
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.Icon.Url) {

            writer.name("android")
            // A null value is written as JSON null, so the key is still present.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.android)
        }
    }
}
