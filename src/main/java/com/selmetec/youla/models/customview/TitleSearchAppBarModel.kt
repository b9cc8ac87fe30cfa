/*
 * Selects which app bar parts appear through bit flags packed into mode; add, remove and
 * changeMode return copies rather than changing the model.
 */
package com.selmetec.youla.models.customview

import androidx.annotation.MenuRes

/**
 * Each mask is one distinct bit, so flags can be combined without clashing.
 */
internal const val headerMask: Int = 0b1
internal const val toolbarMask: Int = 0b10
internal const val emptySearchViewMask: Int = 0b100
internal const val filledSearchInputMask: Int = 0b1000
internal const val filledSearchInputEditable: Int = 0b10000

fun Int.allow(mask: Int): Boolean = this.and(mask) != 0;

data class TitleSearchAppBarModel(
		val mode: Int,
		val avatarUrl: String? = null,
		val text: String? = null,
		val hint: String? = null,
		@MenuRes val menu: Int? = null,
		val menuToActionMap: Map<Int, Int>? = null,
		val counters: CountersBadge? = null
) {

	fun allow(checkMode: Int): Boolean = mode.allow(checkMode)

	fun add(vararg modes: Int): TitleSearchAppBarModel {
		return copy(mode = modes.fold(mode, { acc, el -> acc or el }))
	}

	fun remove(vararg modes: Int): TitleSearchAppBarModel {
		// Clears each given bit: a mode of 0b11 with toolbarMask (0b10) removed gives 0b01.
		return copy(mode = modes.fold(mode, { acc, el -> acc and el.inv() }))
	}

	fun changeMode(newMode: Int) = copy(mode = newMode)

}
