/*
 * Turns the Kazakhstan libverify factors toggle into a factor set, reading the toggle afresh on
 * each call and keeping no other state. It returns null when the toggle is absent or its value
 * cannot be parsed. It returns every factor when the value is blank or yields no arguments, and
 * otherwise exactly the listed factors.
 */
package com.vk.auth.main

import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.anonymous.SakFeatures
import com.vk.toggle.internal.ToggleManager

internal class LibverifyKazakhstanFactorsResolver(private val toggleManager: ToggleManager) {

    fun resolveLibverifyFactors(): LibverifyFactorsForKazakhstan? {
        val toggle = toggleManager.getFeature(SakFeatures.Type.VKC_LIBVERIFY_FACTORS_KZ)
            ?: return null
        // A blank or null value skips parsing; a non-blank value that toArguments cannot parse
        // logs a warning and makes the whole method return null.
        val rawFactors: List<String> = if (toggle.value.isNullOrBlank()) emptyList() else toggle.toArguments() ?: return run {
            VKCLogger.w(
                """
                [LibverifyKazakhstanFactorsResolver] Toggle value is incorrect - it's impossible to parse it as list of arguments!
                Received value is: ${toggle.value}
            """.trimIndent()
            )
            null
        }

        // No arguments means every factor is enabled
        if (rawFactors.isEmpty()) {
            return LibverifyFactorsForKazakhstan(LibverifyFactorsForKazakhstan.Factor.entries.toList())
        }

        val factors = mutableListOf<LibverifyFactorsForKazakhstan.Factor>()
        // Parsing is all-or-nothing: one unrecognised entry, such as one bad name among three,
        // logs the full list and returns null rather than a partial set, while duplicate entries
        // are kept as given.
        rawFactors.forEach { raw ->
            factors += LibverifyFactorsForKazakhstan.Factor.parseSafe(raw) ?: return run {
                VKCLogger.w(
                    """
                    [LibverifyKazakhstanFactorsResolver] Toggle arguments are incorrect - it's impossible to parse libverify factors!
                    Received arguments are: $rawFactors
                """.trimIndent()
                )
                null
            }
        }

        return LibverifyFactorsForKazakhstan(factors)
    }
}
