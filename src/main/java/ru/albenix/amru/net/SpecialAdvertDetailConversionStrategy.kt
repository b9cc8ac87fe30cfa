/*
 * Applies the parent's empty-result handling, then also rejects a result holding an empty advert.
 */
package ru.albenix.amru.net

import clearnet.interfaces.ConversionStrategy
import org.json.JSONObject

class SpecialAdvertDetailConversionStrategy: SpecialEmptyResultConversionStrategy("No advert found") {
    override fun checkErrorOrResult(response: JSONObject): String = super.checkErrorOrResult(response)
        .also {
            // Exact text match, so extra keys or whitespace are not caught.
            if (it == "{\"advert\":{}}")
                throw ConversionStrategy.ConversionStrategyError(error, String::class.java)
        }
}
