// Stand-in for the OK API library's missing streaming JSON writer.
package ru.ok.android.api.json

import java.io.IOException

interface JsonWriter {
    @Throws(IOException::class) fun beginObject()
    @Throws(IOException::class) fun endObject()
    @Throws(IOException::class) fun beginArray()
    @Throws(IOException::class) fun endArray()
    @Throws(IOException::class) fun name(name: String)
    @Throws(IOException::class) fun value(value: String)
    @Throws(IOException::class) fun value(value: Int)
    @Throws(IOException::class) fun value(value: Long)
    @Throws(IOException::class) fun value(value: Float)

    /** Writes the value, or a JSON null for none. */
    @Throws(IOException::class) fun nullableValue(value: String?)
}
