package com.selmetec.youla.presentation.model

/**
 * Shared defaults: text size 12, line spacing multiplier 1 (no extra spacing), and zero margin.
 */
const val DEFAULT_TEXT_SIZE = 12f
const val DEFAULT_TEXT_LINE_SPACING_MULTIPLIER = 1f
const val DEFAULT_MARGIN = 0
