/*
 * Holds the non-breaking space pattern that the price row strips before parsing.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

internal val nonBreakingSpaceRegex = Regex("\u00a0")
