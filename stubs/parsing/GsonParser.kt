// Stand-in for the bare package `parsing` the com.vk API copies import (GsonParser, fieldsValidator, parseJson): Gson reads of an API answer that fail on a null result, naming the read.
package parsing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type

object GsonParser {
    @JvmStatic
    fun parse(type: Type, gson: Gson, reader: Reader, what: String): Any =
        checkNotNull(gson.fromJson<Any>(reader, type)) { "$what must not be null" }

    /** The same read, the type given as the TypeToken the generated services build. */
    @JvmStatic
    fun parse(typeToken: TypeToken<*>, gson: Gson, reader: Reader, what: String): Any =
        parse(typeToken.type, gson, reader, what)
}

object fieldsValidator {
    @JvmStatic
    fun fromJson(typeToken: TypeToken<*>, gson: Gson, reader: Reader, what: String): Any =
        GsonParser.parse(typeToken.type, gson, reader, what)
}

fun <T> parseJson(data: String?, cls: Class<T>): T = Gson().fromJson(data, cls)
