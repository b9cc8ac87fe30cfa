/*
 * Names four scroll states: toward the top, toward the bottom, both, or neither.
 */
package com.vk.core.ui.adapter

enum class RecyclerViewState {
    CAN_SCROLL_TOP,

    CAN_SCROLL_BOTTOM,

    CAN_SCROLL_BOTH,

    CANT_SCROLL
}
