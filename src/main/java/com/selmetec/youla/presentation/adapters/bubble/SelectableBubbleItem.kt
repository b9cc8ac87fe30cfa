/*
 * Describes one bubble: its label, its selection state and a payload that is sent back on click.
 */
package com.selmetec.youla.presentation.adapters.bubble

import com.selmetec.youla.presentation.model.AdapterItem

data class SelectableBubbleItem(val text: String, val selected: Boolean, val data: Any) : AdapterItem {
	/**
	 * Any bubble matches any other, so diffs rely on data-class equality in contentsTheSame.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean  = item is SelectableBubbleItem

	override fun contentsTheSame(item: AdapterItem): Boolean = item == this

	override fun shouldCompareContents(): Boolean = true
}
