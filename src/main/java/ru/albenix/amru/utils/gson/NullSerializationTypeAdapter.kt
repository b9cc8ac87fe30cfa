package ru.albenix.amru.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * [TypeAdapter], использующий gson непосредственно для сериализации
 *
 * @param T Тип поля
 */
class NullSerializationTypeAdapter<T>(
    private val origin: TypeAdapter<T>
) : TypeAdapter<T>() {

    /**
     * T is reified so its class can be passed to gson.getAdapter.
     */
    companion object {

        /**
         * Конструктор для дженериков
         *
         * @param T   Тип поля
         * @param gson Объект GSON
         */
        inline fun <reified T : Any> create(gson: Gson) =
            NullSerializationTypeAdapter<T>(gson.getAdapter(T::class.java))
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: T?) {
        // The writer then emits nulls inside this value instead of dropping them; the flag is
        // restored after writing.
        val previousSerializeNulls = out.serializeNulls
        out.serializeNulls = true
        try {
            origin.write(out, value)
        } finally {
            out.serializeNulls = previousSerializeNulls
        }
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): T? = origin.read(`in`)
}
