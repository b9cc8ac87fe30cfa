package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import timber.log.Timber

/**
 * transparently pass through all logic of vanilla [ViewPager]
 *
 * but suppress all exceptions thrown during [populate]
 */
class TestsHackViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Any exception from page population is logged and swallowed instead of reaching the caller.
     */
    override fun populate() {
        try {
            super.populate()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The overload for a target item swallows exceptions the same way.
     */
    override fun populate(newCurrentItem: Int) {
        try {
            super.populate(newCurrentItem)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
