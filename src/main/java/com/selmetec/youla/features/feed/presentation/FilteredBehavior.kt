/*
 * A coordinator layout behavior that builds on BaseFeedBehavior to publish slide direction and to
 * move bound wrapper views along with the dependency view. Each dependency change emits
 * dependViewSlideDirection on upEvents and then moves every non-empty wrapper to the absolute Y of
 * the dependency. A touch ACTION_UP emits the direction again. When initYConst is -1, each
 * wrapper's initial Y is taken from its current Y whenever the parent height changes, and that Y
 * is published on initYEvents. Otherwise the initial Y is pinned to initYConst.
 */
package com.selmetec.youla.features.feed.presentation

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selmetec.youla.design.view.YDependViewWrapper
import com.selmetec.youla.filters.presentation.behavior.BaseFeedBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs

class FilteredBehavior(
    context: Context,
    private val viewBindList: List<YDependViewWrapper>,
    private val initYConst: Float)
    : BaseFeedBehavior(context) {

    private val upEventsSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val initYEventsSubject: PublishSubject<Float> = PublishSubject.create()

    val upEvents: Observable<Boolean>
        get() = upEventsSubject
    val initYEvents: Observable<Float>
        get() = initYEventsSubject
    /**
     * Starts at 0, so the first update with a laid-out parent counts as a height change.
     */
    private var parentHeight = 0

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val res = super.onDependentViewChanged(parent, child, dependency)
        upEventsSubject.onNext(dependViewSlideDirection)
        updateWrappers(dependency, parent)
        return res
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            upEventsSubject.onNext(dependViewSlideDirection)
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    private fun updateWrappers(dependency: View, parent: CoordinatorLayout) {
        // parentHeight is only written inside the loop, so if every wrapper is empty it keeps its
        // old value and the next call sees a change again.
        val heightChanged = parentHeight != parent.height
        viewBindList
            .filterNot(YDependViewWrapper::isEmpty)
            .forEach { dependViewWrapper: YDependViewWrapper ->
                // -1 means the initial Y is taken from the wrapper itself whenever the parent height changes
                if (initYConst == -1f) {
                    // The height change is read once before the loop, so every non-empty wrapper
                    // is re-based and emits its Y.
                    if (heightChanged) {
                        parentHeight = parent.height
                        dependViewWrapper.initY = dependViewWrapper.currentY
                        initYEventsSubject.onNext(dependViewWrapper.currentY)
                    }
                } else {
                    dependViewWrapper.initY = initYConst
                }
                // abs keeps the wrapper Y non-negative: a dependency at y = -48 puts each wrapper
                // at 48.
                dependViewWrapper.setY(abs(dependency.y))
            }
    }
}
