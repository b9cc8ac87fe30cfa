/*
 * Matches a non-breaking space; normalizeAmount removes it before comparing or parsing amounts.
 */
package com.selmetec.youla.filters.presentation.viewholder

import kotlin.text.Regex

internal val nbspRegex = Regex("\u00A0")
