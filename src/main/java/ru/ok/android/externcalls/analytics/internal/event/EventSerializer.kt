/*
 * Writes a CallAnalyticsEvent as one JSON object through the given JsonWriter. Each item's key
 * becomes a name, and its value is written by type: numbers and strings as scalars, string
 * collections as arrays, and string maps as nested objects.
 */
package ru.ok.android.externcalls.analytics.internal.event

import java.io.IOException
import ru.ok.android.api.json.JsonWriter
import ru.ok.android.externcalls.analytics.events.CallAnalyticsEvent
import ru.ok.android.externcalls.analytics.events.EventItemValue

object EventSerializer {

    private fun writeValue(writer: JsonWriter, value: EventItemValue) {
        when (value) {
            is EventItemValue.FloatValue -> writer.value(value.value)
            is EventItemValue.IntValue -> writer.value(value.value)
            is EventItemValue.LongValue -> writer.value(value.value)
            is EventItemValue.StringValue -> writer.value(value.value)
            is EventItemValue.ArrStringValue -> writeArray(writer, value.value)
            is EventItemValue.MapStringStringValue -> writeMap(writer, value.value)
        }
    }

    private fun writeMap(writer: JsonWriter, value: Map<String, String>) {
        try {
            writer.beginObject()
            value.forEach { (k, v) ->
                writer.name(k)
                writer.value(v)
            }
        } finally {
            // Closing in finally keeps begin and end paired even when a write throws, while the
            // exception still propagates.
            writer.endObject()
        }
    }

    private fun writeArray(writer: JsonWriter, value: Collection<String>) {
        try {
            writer.beginArray()
            value.forEach(writer::value)
        } finally {
            writer.endArray()
        }
    }

    @Throws(IOException::class)
    fun serialize(writer: JsonWriter, event: CallAnalyticsEvent) {
        writer.beginObject()
        // Items appear in the map's iteration order. For example, "a" to IntValue(1) and "b" to
        // ArrStringValue(["x"]) give {"a":1,"b":["x"]}.
        event.items.forEach { (k, v) ->
            writer.name(k)
            writeValue(writer, v)
        }
        writer.endObject()
    }
}
