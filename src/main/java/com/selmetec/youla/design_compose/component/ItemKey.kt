/*
 * Maps a lazy-list index to the non-null key block computes for list[i].
 */
package com.selmetec.youla.design_compose.component

class ItemKey<T>(private val block: (T) -> Any, private val list: List<T>) : (Int) -> Any {
	override fun invoke(i: Int): Any = block(list[i])
}
