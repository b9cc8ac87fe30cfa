/*
 * Names four positions, Top, Middle, Bottom and One, for island items.
 */
package com.selmetec.youla.design_compose.component.island

enum class IslandItemPosition {
    Top,
    Middle,
    Bottom,
    One,
}
