// Stand-in for the bare package `parser` the com.vk API copies import: a Gson read of an API answer that fails on a null result.
package parser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

object GsonReaderParser {
    @JvmStatic
    fun parseFromReader(typeToken: TypeToken<*>, gson: Gson, reader: Reader, what: String): Any =
        checkNotNull(gson.fromJson<Any>(reader, typeToken.type)) { "$what must not be null" }
}
