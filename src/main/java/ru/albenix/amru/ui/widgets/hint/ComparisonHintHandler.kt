/*
 * Watches the advert comparator and shows a hint when its item count crosses one of two
 * thresholds: going from empty to one item, or reaching the maximum. attachView stores the view
 * and subscribes, and detachView clears it and unsubscribes, so the two calls must be paired. Each
 * update compares the new count with the one saved from the previous update.
 */
package ru.albenix.amru.ui.widgets.hint

import android.view.View
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.advert.AdvertComparator

abstract class ComparisonHintHandler<T : View>(private val comparator: AdvertComparator) {
    // Comparator changes may arrive off the main thread, so handling is posted to the UI executor.
    private val onUpdatedListener = Runnable { Registry.registry().uiExecutor.execute { onComparatorUpdated() } }

    protected var hintView: T? = null

    private var previousComparisonCount = comparator.size()
    val startComparePredicate = { prevCount: Int, currentCount: Int -> prevCount == 0 && currentCount == 1 }
    /**
     * Example: with maxCount 5, only a change from 4 to 5 matches, so a jump from 3 to 5 shows
     * nothing.
     */
    val maxComparePredicate = { prevCount: Int, currentCount: Int -> prevCount == comparator.maxCount - 1 && currentCount == comparator.maxCount }

    fun attachView(hintView: T) {
        this.hintView = hintView
        comparator.subscribeChanges(onUpdatedListener)
    }

    fun detachView() {
        this.hintView = null
        comparator.unsubscribeChanges(onUpdatedListener)
    }

    internal fun onComparatorUpdated() {
        val currentComparisonCount = comparator.size()
        when {
            startComparePredicate(previousComparisonCount, currentComparisonCount) -> showHint(R.string.comparison_first_hint)
            maxComparePredicate(previousComparisonCount, currentComparisonCount) -> showMaxHint()
        }
        previousComparisonCount = currentComparisonCount
    }

    fun showMaxHint() {
        showHint(R.string.comparison_max_hint)
    }

    protected abstract fun showHint(hintId: Int)
}
