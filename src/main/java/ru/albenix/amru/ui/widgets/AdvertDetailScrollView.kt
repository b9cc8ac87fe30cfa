/*
 * Tracks the AsyncViewStub views nested in content added to this scroll view, and after a state
 * restore it applies the saved vertical scroll position again once those stubs are ready. Each
 * addView call walks the new child's subtree and records its stubs. On restore, the position is
 * read by reflection. Each stub then reports through counters, and a stub with no size yet waits
 * for a layout pass in which it has one. The scroll is applied only when the counters line up.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import ru.am.kutils.children
import ru.am.kutils.getField

class AdvertDetailScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0
) : ResponsiveScrollView(context, attrs, defStyleAttr) {

	/**
	 * Filled by both addView overloads in depth-first order; onRestoreInstanceState compares its
	 * size with the number of stubs that have reported.
	 */
	val stubs: MutableList<AsyncViewStub> = ArrayList()

	override fun onRestoreInstanceState(state: Parcelable?) {
		super.onRestoreInstanceState(state)
		// Read after the super call because the position comes from the state that the superclass
		// restores.
		val scrollPosition = hackyFindScrollPosition()
		var overallCounter = 0
		var initCounter = 0
		var checkCounter = 0
		if(scrollPosition == null) return

		stubs.forEach { stub ->
			stub.waitForRestoringState {
				overallCounter++
				if(stub.hasSavedBounds()) initCounter++
			}
			when {
				(stub.measuredWidth <= 0 || stub.measuredHeight <= 0) -> {
					// A stub with no size yet is counted only on the first global layout in which
					// it has a width and height, and the listener is then removed.
					stub.viewTreeObserver.addOnGlobalLayoutListener(
							object : ViewTreeObserver.OnGlobalLayoutListener {
								override fun onGlobalLayout() {
									if (stub.measuredWidth > 0 && stub.measuredHeight > 0) {
										stub.viewTreeObserver.removeOnGlobalLayoutListener(this)
										checkCounter++
										if (overallCounter == stubs.size && initCounter == checkCounter) {
											// With 3 stubs, the scroll happens once all 3
											// callbacks have run and, for example, the 2 stubs
											// with saved bounds match 2 measured checks. It keeps
											// the stub's horizontal scrollX.
											this@AdvertDetailScrollView.scrollTo(stub.scrollX, scrollPosition)
										}
									}

								}
							}
					)
				}
				else -> {
					checkCounter++
					if(overallCounter == stubs.size && initCounter == checkCounter) {
						scrollTo(stub.scrollX, scrollPosition)
					}
				}
			}
		}
	}
	/**
	 * Only the child's descendants are scanned, so a child that is itself an AsyncViewStub is not
	 * recorded.
	 */
	override fun addView(child: View) {
		(child as? ViewGroup)?.forEachTraversal{ if(it is AsyncViewStub) stubs.add(it) }
		super.addView(child)
	}

	override fun addView(child: View, params: ViewGroup.LayoutParams) {
		(child as? ViewGroup)?.apply {
			forEachTraversal{ if(it is AsyncViewStub) stubs.add(it) }
		}
		super.addView(child, childCount - 1, params)
	}

	private fun forEachAsyncView(viewGroup: ViewGroup, func: (AsyncViewStub) -> Unit) {
		viewGroup.forEachTraversal {
			if(it is AsyncViewStub) func(it)
		}
	}

	/**
	 * Pre-order walk: each view is passed to func before its own descendants.
	 */
	private fun ViewGroup.forEachTraversal(func: (View) -> Unit){
		children().forEach {
			func.invoke(it)
			(it as? ViewGroup)?.forEachTraversal(func)
		}
	}

	/**
	 * Reads the scroll position from the private saved state via reflection
	 */
	private fun hackyFindScrollPosition(): Int? {
		var scrollPosition = 0
		this.getField("mSavedState")?.let { savedState ->
			val savedStateAccessible = savedState.field.isAccessible
			// The original accessibility flag is saved here and put back afterwards, so the field
			// is left as it was found.
			savedState.field.isAccessible = true
			savedState.get()
					?.let {
						it.getField("scrollPosition")
								?.let { field ->
									val fieldAccessible = field.field.isAccessible
									field.field.isAccessible = true
									(field.get() as? Int)?.let { value -> scrollPosition = value }
									field.field.isAccessible = fieldAccessible
								}
					}
			savedState.field.isAccessible = savedStateAccessible
		}
		return scrollPosition
	}

}
