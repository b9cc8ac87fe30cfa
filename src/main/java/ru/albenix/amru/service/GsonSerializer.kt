/*
 * Adapts Gson to ISerializer, passing the raw text through when a string type is requested. Every
 * deserialization failure is wrapped in ConversionException, including a null result, which fails
 * the !! check.
 */
package ru.albenix.amru.service

import clearnet.error.ConversionException
import clearnet.interfaces.ISerializer
import com.google.gson.Gson
import java.lang.reflect.Type

open class GsonSerializer(private val gson: Gson) : ISerializer {

    override fun serialize(obj: Any): String = gson.toJson(obj)

    override fun deserialize(body: String, objectType: Type): Any = try {
        chooseBodyDestiny(body, objectType)!!
    } catch (e: Exception) {
        throw ConversionException(e)
    }

    private fun chooseBodyDestiny(body: String?, objectType: Type): Any? {
        // Only an exact match counts: String or CharSequence returns the body unparsed, and any
        // other type goes to Gson.
        val simple = listOf(CharSequence::class.java, String::class.java)
        return if (objectType in simple) body else gson.fromJson(body, objectType)
    }
}
