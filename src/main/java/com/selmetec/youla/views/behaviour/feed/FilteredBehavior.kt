/*
 * Makes a list of wrapped views follow the dependency view during coordinator layout changes, and
 * publishes the inherited slide direction. The direction is sent after each dependency change and
 * again when a touch is lifted. Each wrapper's initial Y is either fixed by initYConst or, when
 * initYConst is -1, taken from the wrapper's current position and broadcast whenever the parent's
 * height differs from the last seen value.
 */
package com.selmetec.youla.views.behaviour.feed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selmetec.youla.filters.presentation.behavior.BaseFeedBehavior
import com.selmetec.youla.views.behaviour.YDependViewWrapper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs

class FilteredBehavior(
    context: Context,
    private val viewBindList: List<YDependViewWrapper>,
    private val initYConst: Float
) : BaseFeedBehavior(context) {

    /**
     * PublishSubject keeps no history, so subscribers get only the values emitted after they
     * subscribe.
     */
    private val upEventsSubject = PublishSubject.create<Boolean>()
    private val initYEventsSubject = PublishSubject.create<Float>()

    /**
     * Starts at 0, so the first sync with a laid-out parent counts as a height change.
     */
    private var layoutHeight: Int = 0

    fun getUpEvents(): Observable<Boolean> = upEventsSubject

    fun getInitYEvents(): Observable<Float> = initYEventsSubject

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val changed = super.onDependentViewChanged(parent, child, dependency)
        // The inherited direction is emitted after super has handled the change.
        upEventsSubject.onNext(dependViewSlideDirection)
        syncDependedViews(dependency, parent)
        return changed
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            upEventsSubject.onNext(dependViewSlideDirection)
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    private fun syncDependedViews(dependency: View, parent: CoordinatorLayout) {
        // This is computed once before the loop, so every non-empty wrapper recaptures its initY
        // in the same pass, even though layoutHeight is updated inside the loop.
        val heightChanged = layoutHeight != parent.height
        viewBindList.forEach { wrapper ->
            if (!wrapper.isEmpty()) {
                // -1 means the initial Y is taken from the wrapper's current position whenever the layout height changes
                if (initYConst == -1f) {
                    if (heightChanged) {
                        layoutHeight = parent.height
                        wrapper.initY = wrapper.currentY
                        initYEventsSubject.onNext(wrapper.currentY)
                    }
                } else {
                    wrapper.initY = initYConst
                }

                // The absolute value is passed, so a dependency at y = -120 gives each wrapper
                // 120.
                wrapper.setY(abs(dependency.y))
            }
        }
    }
}
