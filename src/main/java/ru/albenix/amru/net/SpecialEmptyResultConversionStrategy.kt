/*
 * Extends the default conversion so an empty array or object result throws, carrying the error
 * text passed to the constructor.
 */
package ru.albenix.amru.net

import clearnet.conversion.DefaultConversionStrategy
import clearnet.interfaces.ConversionStrategy
import org.json.JSONObject

/**
 * Конвертация результата, с индивидуально определяемым условием ошибки, когда результат приходит пустым.
 */
open class SpecialEmptyResultConversionStrategy(protected val error: String) : DefaultConversionStrategy() {
    override fun checkErrorOrResult(response: JSONObject): String {
        val result = super.checkErrorOrResult(response)
        // Only these exact strings match, so a result such as "[ ]" is returned as is.
        if (result == "[]" || result == "{}") {
            throw ConversionStrategy.ConversionStrategyError(error, String::class.java)
        }
        return result
    }
}
