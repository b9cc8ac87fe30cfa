/*
 * Converts objects to strings and strings back to a reflective Type, failing with
 * ConversionException.
 */
package clearnet.interfaces

import clearnet.error.ConversionException

import java.lang.reflect.Type

interface ISerializer {
    @Throws(ConversionException::class)
    fun serialize(obj: Any): String
    /**
     * Returns Any, so callers must cast to the requested type.
     */
    @Throws(ConversionException::class)
    fun deserialize(body: String, objectType: Type): Any
}
