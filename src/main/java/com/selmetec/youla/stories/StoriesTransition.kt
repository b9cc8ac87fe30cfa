/*
 * Custom transition that animates a SwipeBackLayout growing into or shrinking out of its bounds.
 * Start and end values both record the view's frame rectangle. createAnimator compares their
 * widths to choose grow or shrink, derives a translation from the difference of their centers, and
 * drives scale and translation from a single 0..1 animator. While animating, the layout is kept on
 * a hardware layer and then restored to its previous layer type on end or cancel.
 */
package com.selmetec.youla.stories

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.stories.swipeback.SwipeBackLayout

@TargetApi(Build.VERSION_CODES.KITKAT)
class StoriesTransition : Transition() {

    private val PROPNAME_BOUNDS = "android:storiesTransition:bounds"

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureTransition(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureTransition(transitionValues)
    }

    /**
     * Returns null, meaning no animation, when either side lacks captured values or the end view
     * is not a SwipeBackLayout.
     */
    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }
        val view = endValues.view
        if (view is SwipeBackLayout) {
            val layout: SwipeBackLayout = view
            // Bounds may be absent when the view had no size at capture; then translation stays 0
            // and the animation grows from scale 0 at the content point.
            val startBounds: Rect? = startValues.values[PROPNAME_BOUNDS] as Rect?
            val endBounds: Rect? = endValues.values[PROPNAME_BOUNDS] as Rect?
            var growthScale = true
            // main properties of grow animation
            var translationX: Int = 0
            var translationY: Int = 0
            // current content position
            val point: Point = layout.contentPoint()
            val originalTranslationX: Int = point.x
            val originalTranslationY: Int = point.y
            // we need to update bounds of content view
            if (startBounds != null && endBounds != null) {
                // start bounds are bigger then end bounds, simple shrink to small size of screen
                growthScale = endBounds.width() >= startBounds.width()
                if (!growthScale) {
                    // reset content and resize to start bounds before transition
                    layout.resetContentPoint()
                    layout.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            startBounds.width(),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            startBounds.height(),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                    layout.layout(0, 0, startBounds.width(), startBounds.height())
                }
            }
            // calculate grow transition animation
            if (startBounds != null && endBounds != null) {
                val startX: Float = startBounds.centerX().toFloat()
                val startY: Float = startBounds.centerY().toFloat()
                val targetX: Float = endBounds.centerX().toFloat()
                val targetY: Float = endBounds.centerY().toFloat()
                // Example: start (0,0,1080,1920) and end (100,200,300,600) give centers (540,960)
                // and (200,400), so the translation is (340,560).
                translationX = (startX - targetX).toInt()
                translationY = (startY - targetY).toInt()
            }
            // animate grow
            val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener { animation ->
                val progressScale: Float = (animation.getAnimatedValue() as Float)
                // Grow: scale runs from 0 to 1 and translation moves from (translationX,
                // translationY) to the content point. Shrink: scale runs from 1 to 0 and
                // translation moves from the content point to minus the center offset. With the
                // example above it ends at (-340,-560), bringing the layout center (540,960) onto
                // the end center (200,400).
                val growScale: Float = if (growthScale) progressScale else 1 - progressScale
                val shrinkScale: Float = if (!growthScale) -progressScale else 1 - progressScale
                layout.scaleX = growScale
                layout.scaleY = growScale
                val deltaX: Float = growScale * originalTranslationX + shrinkScale * translationX
                val deltaY: Float = growScale * originalTranslationY + shrinkScale * translationY
                layout.translationX = deltaX
                layout.translationY = deltaY
                if (!growthScale) {
                    layout.invalidate()
                }
            }
            // force layer type for callback rendering performance
            val layerType: Int = layout.layerType
            if (layerType != View.LAYER_TYPE_HARDWARE) {
                // on start
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        layout.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        // buildLayer throws when the view is not attached to a window, so it is
                        // only called once attached.
                        if (layout.isAttachedToWindow) {
                            layout.buildLayer()
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // on cancel
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        layout.setLayerType(layerType, null)
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // on end
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        layout.setLayerType(layerType, null)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            // animator interpolator
            if (growthScale) {
                animator.interpolator = PathInterpolatorCompat.create(0.1f, 0.67f, 0.16f, 1.15f)
            } else {
                animator.interpolator = FastOutSlowInInterpolator()
            }
            return animator
        }
        return null
    }

    private fun captureTransition(transitionValues: TransitionValues) {
        val view: View = transitionValues.view
        // Bounds are taken only once the view has been laid out or has a size, so an unmeasured
        // view records nothing and takes the no-bounds path above.
        if (view.isLaidOut || view.width != 0 || view.height != 0) {
            val values = transitionValues.values
            values.put(
                PROPNAME_BOUNDS, Rect(
                    view.left, view.top, view.right, view.bottom
                )
            )
        }
    }
}
