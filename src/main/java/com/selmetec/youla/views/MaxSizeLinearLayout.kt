/*
 * A linear layout that caps its width and height at maximums read from XML by rewriting the
 * measure specs before LinearLayout measures its children. Without attrs, both caps stay at
 * Int.MAX_VALUE and the specs pass through unchanged.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.selmetec.youla.core.R

class MaxSizeLinearLayout : LinearLayout{

	/**
	 * Both caps are in pixels, taken from getDimension and truncated.
	 */
	private var maxWidth: Int = Int.MAX_VALUE
	private var maxHeight: Int = Int.MAX_VALUE

	constructor(context: Context?) : super(context)

	constructor(context: Context?, attrs: AttributeSet?) : super (context, attrs) {
		init(attrs)
	}
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		init(attrs)
	}

	/**
	 * Example: with maxWidth 800 and a parent offering AT_MOST 1200, the width becomes AT_MOST
	 * 800, an upper bound. Specs at or under the max, including UNSPECIFIED 0, pass unchanged.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val realMeasureWidthSpec = if(View.MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
			MeasureSpec.makeMeasureSpec(maxWidth, if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST)
		} else {
			widthMeasureSpec
		}

		// Unlike width, a height over the cap is always forced to EXACTLY; for example, with
		// maxHeight 400 and a parent offering AT_MOST 600, the height becomes EXACTLY 400.
		val realMeasureHeightSpec = if(View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
			MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
		} else {
			heightMeasureSpec
		}

		val width = View.MeasureSpec.getSize(realMeasureWidthSpec)

		super.onMeasure(realMeasureWidthSpec, realMeasureHeightSpec)
	}

	private fun init(attrs: AttributeSet?) {
		if(attrs != null) {
			val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeLinearLayout)
			// getDimension converts dp or sp to pixels; the default Int.MAX_VALUE becomes
			// 2147483648f as a float, and toInt clamps that back to Int.MAX_VALUE, so a missing
			// attribute means no cap.
			maxWidth = typedArray.getDimension(R.styleable.MaxSizeLinearLayout_max_width, Int.MAX_VALUE.toFloat()).toInt()
			maxHeight = typedArray.getDimension(R.styleable.MaxSizeLinearLayout_max_height, Int.MAX_VALUE.toFloat()).toInt()
			typedArray.recycle()
		}
	}


}
