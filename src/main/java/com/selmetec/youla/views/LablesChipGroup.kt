/*
 * A chip group that shows one chip per label, reusing its existing child chips and inflating more
 * from a chip layout named in XML. setLables sizes the children through updateViews and then
 * writes the label texts by index. Surplus chips stay attached but are hidden. Groups built from
 * XML pre-inflate initChipsCount chips.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.LayoutRes

import com.selmetec.youla.R
import com.selmetec.youla.models.Label
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlin.math.max

class LablesChipGroup : ChipGroup {

	/**
	 * A value of -1 means no layout was given, and updateViews throws as soon as it has to add a
	 * chip.
	 */
	@LayoutRes
	private var chipLayoutResource: Int = -1
	private var initChipsCount = 2

	constructor(context: Context?) : super(context)

	constructor(context: Context?, attrs: AttributeSet? ) : super(context, attrs)  {
		handleAttrs(attrs)
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		handleAttrs(attrs)
	}

	fun setLables(lables: List<Label>?) {
		visibility = if(!lables.isNullOrEmpty()) View.VISIBLE else View.GONE
		updateViews(lablesSize = lables?.size ?: 0)

		lables?.forEachIndexed { index, label ->
			(getChildAt(index) as Chip).text = label.text
		}
	}

	// Inflates missing chips and hides the surplus ones
	private fun updateViews(lablesSize: Int){
		// With 5 labels and 3 children, toAdd is 2 and extra is 0; with 1 label and 3 children,
		// toAdd is 0, extra is 2 and only child 0 stays visible.
		val toAdd = max(lablesSize - childCount, 0)
		val extra = max(childCount - lablesSize, 0)

		for(i in 1 .. toAdd){
			// The check runs only when chips must be added, so a group that already has enough
			// children works without the attribute.
			if(chipLayoutResource == -1) throw RuntimeException("Need provide resource for chip layout. You can do this by chipLayoutResource attr in XML")
			inflate(context, chipLayoutResource, this)
		}

		val visibleCount = childCount - extra
		for(i in 0 until childCount) getChildAt(i).visibility = if(i < visibleCount) View.VISIBLE else View.GONE
	}

	private fun handleAttrs(attrs: AttributeSet?) {
		if(attrs != null) {
			val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LablesChipGroup)
			chipLayoutResource = typedArray.getResourceId(0, -1)
			typedArray.recycle()

			// Runs after the attribute is read, so an XML group without the chip layout attribute
			// throws here during construction.
			updateViews(initChipsCount)
		}
	}
}
