/*
 * Enumerates three skip button placements: top, bottom or hidden.
 */
package com.selmetec.youla.presentation.view_model

enum class SkipButtonPosition {
    TOP,
    BOTTOM,
    GONE
}
