/*
 * Collects app info for the context, encodes it as JSON array text, then parses that text back
 * into a JSONArray.
 */
package ru.pelraro.libverify.deviceinfo

import android.content.Context
import org.json.JSONArray
import ru.pelraro.libverify.appinfo.AppInfoCollector
import ru.pelraro.libverify.json.JsonArrayTextEncoder

internal class JsonArraySupplier(private val context: Context) : () -> Any? {
    override fun invoke(): Any? =
        JSONArray(JsonArrayTextEncoder.encode(AppInfoCollector(context).collect()))
}
