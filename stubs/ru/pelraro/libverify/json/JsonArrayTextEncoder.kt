// Stand-in for the phone-check SDK's JSON array writer (ru.pelraro.libverify.json.JsonArrayTextEncoder): the items as JSON array text.
package ru.pelraro.libverify.json

import org.json.JSONArray

object JsonArrayTextEncoder {
    @JvmStatic
    fun encode(items: Collection<Any?>): String = JSONArray(items).toString()
}
