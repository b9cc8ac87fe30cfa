/*
 * Kinds of user action a fast-filter element can report.
 */
package com.selmetec.youla.filters.api.presentation

enum class FastFilterActions {
    BALOON_CLICK,
    BUTTON_CLICK,
    CHECK_CHANGED,
}
