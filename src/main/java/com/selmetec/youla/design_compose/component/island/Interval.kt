/*
 * A run of consecutive builder entries, flagged island or not.
 */
package com.selmetec.youla.design_compose.component.island

internal class Interval(
    val items: MutableList<IslandListItem> = mutableListOf(),
    val isIsland: Boolean
)
