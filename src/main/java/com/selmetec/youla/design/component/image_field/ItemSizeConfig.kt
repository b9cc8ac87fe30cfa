/*
 * Computes one item size from the parent's width, padding, spacing and visible count, and caches
 * it on the first getSize call. Later calls return that size and ignore their parent.
 */
package com.selmetec.youla.design.component.image_field

import android.view.ViewGroup
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getDpToPx
import kotlin.math.roundToInt

class ItemSizeConfig(
	val shownItemsCount: Int,
	@Px val itemOffsetPx: Int
) {

	class ItemSize(
		val width: Int,
		val height: Int
	)

	private var size: ItemSize? = null

	//размер элемента считается от ширины родителя и количества видимых элементов
	private fun computeSize(parent: ViewGroup): ItemSize {
		// This is 0 if the parent is not a RecyclerView or has no adapter.
		val itemCount = (parent as? RecyclerView)?.adapter?.itemCount ?: 0

		val startOffset = parent.paddingLeft + itemOffsetPx
		val parentWidthWithoutPadding = parent.measuredWidth - parent.paddingLeft
		val minimalWidth = parentWidthWithoutPadding - (shownItemsCount - 1) * itemOffsetPx

		val widthToDivide = when {
			// Example in px: width 1080, no padding, offset 24, 4 shown, 5 items gives 1008 − 24 =
			// 984, so each item is 246 wide.
			shownItemsCount < itemCount -> minimalWidth - startOffset
			else -> minimalWidth - parent.paddingRight
		}

		val itemWidth = widthToDivide / shownItemsCount

		val smallSize = 48.getDpToPx()
		val mediumSize = 168.getDpToPx()
		val largeSize = 224.getDpToPx()

		// Widths up to 48dp give a 48dp square, up to 168dp a square, up to 224dp a fixed 168dp
		// height, and beyond that a 3:4 height.
		return when {
			itemWidth <= smallSize -> ItemSize(smallSize, smallSize)
			itemWidth <= mediumSize -> ItemSize(itemWidth, itemWidth)
			itemWidth <= largeSize -> ItemSize(itemWidth, mediumSize)
			else -> ItemSize(itemWidth, (itemWidth * 0.75f).roundToInt())
		}
	}

	fun getSize(parent: ViewGroup): ItemSize {
		size?.let { return it }
		return computeSize(parent).also { size = it }
	}
}
