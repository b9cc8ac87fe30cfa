/*
 * Shows a list of advert options as AdvertDetailExpandedView children of an ExpandCollapseLayout.
 * Views are matched to options by their order among views of that type, and missing views are
 * appended.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import ru.am.kutils.getColorCompat
import ru.am.kutils.setVisible
import ru.albenix.amru.R
import ru.albenix.amru.model.AdvertDetail

class AdvertOptionsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : ExpandCollapseLayout(context, attrs, defStyleAttr) {

	init {
		setBackgroundColor(context.getColorCompat(R.color.white))
	}

	fun setModel(options: List<AdvertDetail.Option>) {
		// Only the children between the first and last ones are toggled. For example, with 5
		// children and 2 options, child 1 is shown and children 2 and 3 are hidden.
		for(i in 1..childCount - 2) {
			getChildAt(i).setVisible(i < options.size)
		}
		options.forEachIndexed { index, option ->
			var view: AdvertDetailExpandedView? = null
			var viewIndex = 0
			for (i in 0..childCount) {
				// getChildAt gives null past the end, and those indices are skipped.
				val child = getChildAt(i) ?: continue
				if (child is AdvertDetailExpandedView) {
					if (viewIndex == index) {
						view = child
						break
					}
					viewIndex++
				}
			}
			if (view == null) {
				// Adds the missing option views up to the required index
				while (viewIndex <= index) {
					view = AdvertDetailExpandedView(context)
					addView(view)
					viewIndex++
				}
			}
			view!!.let {
				// The first option has no divider above it.
				it.setDividerVisible(index != 0)
				it.setData(option)
			}
		}
	}

}
