/*
 * Reads and writes the invalid store data fragment, which carries one required string field named
 * message, between Apollo JSON and InvalidStoreData.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object InvalidStoreDataImpl_ResponseAdapter {
    object InvalidStoreData : Adapter<com.selmetec.youla.fragment.InvalidStoreData> {
        val RESPONSE_NAMES: List<String> = listOf(
            "message"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.InvalidStoreData {
            var message: String? = null
            // Keys other than message are not captured; the loop stops once selectName returns
            // anything but 0.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An object without message, such as {}, fails here through missingField instead of
            // yielding an empty message.
            if (message == null) {
                missingField(reader, "message")
            }
            return com.selmetec.youla.fragment.InvalidStoreData(
                message = message
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.InvalidStoreData) {

            // Only the message pair is written; the enclosing object is opened by the caller.
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
