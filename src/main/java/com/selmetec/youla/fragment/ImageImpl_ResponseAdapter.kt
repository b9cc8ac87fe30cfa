/*
 * Converts the image fragment between Apollo JSON and Image. fromJson collects id, num and url in
 * any order and then requires all three. toJson writes them back in the fixed RESPONSE_NAMES order
 * without opening an object of its own.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ImageImpl_ResponseAdapter {
    object Image : Adapter<com.selmetec.youla.fragment.Image> {
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "num",
            "url"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.Image {
            var id: String? = null
            var num: Int? = null
            var url: String? = null
            // Each selectName index matches a position in RESPONSE_NAMES; any other result ends
            // the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> num = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // missingField never returns, which lets the nullable locals pass into Image's
            // non-null constructor below. For example, {"id":"a","url":"u"} fails at the num
            // check.
            if (id == null) {
                missingField(reader, "id")
            }
            if (num == null) {
                missingField(reader, "num")
            }
            if (url == null) {
                missingField(reader, "url")
            }
            return com.selmetec.youla.fragment.Image(
                id = id,
                num = num,
                url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.Image) {

            // No null checks are needed here: Image's properties are non-null, so StringAdapter
            // and IntAdapter always receive values.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("num")
            IntAdapter.toJson(writer, customScalarAdapters, value.num)

            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
