/*
 * Shared default layout values: zero margin, 12f text size, single line spacing.
 */
package com.selmetec.youla.models

val DEFAULT_MARGIN = 0
val DEFAULT_TEXT_SIZE = 12f
val DEFAULT_TEXT_LINE_SPACING_MULTIPLIER = 1f
