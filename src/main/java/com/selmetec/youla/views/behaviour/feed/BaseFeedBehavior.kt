/*
 * Coordinator behavior for a scrolling view placed under a TitleSearchAppBar header. The view
 * follows the header only while the header is not sliding, and it accepts nested scrolls only when
 * it is a FrameLayout. Each header move updates a flag that subclasses read.
 */
package com.selmetec.youla.views.behaviour.feed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.views.TitleSearchAppBar
import com.google.android.material.appbar.AppBarLayout

open class BaseFeedBehavior(context: Context, private val header : TitleSearchAppBar) : AppBarLayout.ScrollingViewBehavior(context, null) {
    protected var dependViewSlideDirection = false
        private set
    /**
     * Допуск в пикселях (1dp) при проверке положения заголовка.
     */
    protected val missingPixels = ScreenUtils.dpToPx(1)

    /**
     * While isSlidingNow() is true, the header is not a dependency, so header moves do not call
     * onDependentViewChanged.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
            dependency is TitleSearchAppBar && !dependency.isSlidingNow()

    override fun onStartNestedScroll(coordinator: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean =
            child is FrameLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The flag is true once the header is fully off the top and false once it is back near
        // zero; between those points it keeps its last value. For example, with height 200 and
        // missingPixels 3, y=-198 gives -201 <= -200, so the flag becomes true.
        dependViewSlideDirection = when {
            dependency.y in -missingPixels.toFloat()..0f -> false
            dependency.y - missingPixels <= -dependency.height -> true
            else -> dependViewSlideDirection
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
