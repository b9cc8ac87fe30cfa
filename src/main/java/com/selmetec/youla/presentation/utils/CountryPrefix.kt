/*
 * Holds one country's ISO region code paired with its dialing prefix text.
 */
package com.selmetec.youla.presentation.utils

internal class CountryPrefix(
        val iso: String,
        val prefix: String
)
