/*
 * Fades, scales, rotates, expands and collapses views. Fade, scale and rotation methods drive the
 * view's shared `view.animate()` animator, clearing its listener before each cancel and after each
 * end. This keeps an interrupted or finished animation's end action from firing again, since later
 * calls reuse the same animator. `expand` and `collapse` instead run a frame-by-frame `Animation`
 * that rewrites the layout height.
 */
package ru.am.kutils.movement

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import ru.am.kutils.movement.Interpolators.ACC
import ru.am.kutils.movement.Interpolators.ACC_DEC
import ru.am.kutils.movement.Interpolators.DEC
import ru.am.kutils.movement.Interpolators.FAST_OUT_SHOW_IN

object Animations
{
    fun showAndHide(view: View, showMs: Int)
    {
        // After the fade-in ends, the hide starts with `showMs` as its start delay, so the view
        // stays fully visible that long before fading out.
        show(view, Runnable { hide(view, showMs) })
    }

    fun show(view: View, endAction: Runnable = Runnable { })
    {
        // An already fully shown view returns here without running `endAction`, so `showAndHide`
        // then never hides it.
        if (view.visibility == View.VISIBLE && view.alpha == 1f)
        {
            return
        }

        // Only a hidden view restarts from alpha 0; a visible, partly faded view continues from
        // its current alpha.
        if (view.visibility != View.VISIBLE)
        {
            view.visibility = View.VISIBLE
            view.alpha = 0f
        }

        // Dropping the listener before cancel stops the cancelled animation's end callback from
        // running its `endAction` or setting GONE.
        view.animate().setListener(null).cancel()
        // The start delay is reset because the view's animator keeps the delay a previous `hide`
        // set.
        view.animate()
                .alpha(1f)
                .setStartDelay(0)
                .setInterpolator(DEC)
                .setListener(object : AnimatorListenerAdapter()
                {
                    override fun onAnimationEnd(animation: Animator)
                    {
                        // Detached so later animations on this animator, such as `rotate`, do not
                        // rerun `endAction`.
                        view.animate().setListener(null)
                        endAction.run()
                    }
                })
                .start()
    }

    fun hide(view: View) = hide(view, Runnable { }, 0)

    fun hide(view: View, startDelay: Int) = hide(view, Runnable { }, startDelay)

    private fun hide(view: View, endAction: Runnable, startDelay: Int)
    {
        // INVISIBLE and GONE views are made GONE at once and `endAction` runs synchronously,
        // ignoring `startDelay`.
        if (view.visibility != View.VISIBLE)
        {
            view.visibility = View.GONE
            endAction.run()

        }
        else
        {
            view.animate().setListener(null).cancel()
            view.animate()
                .setStartDelay(startDelay.toLong())
                .alpha(0f)
                .setInterpolator(ACC)
                .setListener(object : AnimatorListenerAdapter()
                {
                    override fun onAnimationEnd(animation: Animator)
                    {
                        view.animate().setListener(null)
                        // Alpha stays 0 here, which is why `show` resets alpha only when the view
                        // is not VISIBLE.
                        view.visibility = View.GONE
                        endAction.run()
                    }
                })
                .start()
        }
    }

    /**
     * Usage: choose something animatable thing,
     * than invoke this method for it in `setVisibility(VISIBLE)`
     * override.
     */
    fun scaleRevealUp(view: View)
    {
        // No duration is set, so this uses whatever duration the view's animator last had, for
        // example 150 ms after `scale`.
        view.animate().cancel()
        view.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(FAST_OUT_SHOW_IN)
            .start()
    }

    /**
     * Simple usage: just invoke setVisibility(INVISIBLE) call it
     * before
     */
    fun scaleFadeDown(view: View)
    {
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setInterpolator(FAST_OUT_SHOW_IN)
            .start()
    }

    @JvmOverloads
    fun scaleUp(view: View, endAction: Runnable = Runnable { }) = scale(view, 1.0f, 1.0f, endAction)

    @JvmOverloads
    fun scaleDown(view: View, endAction: Runnable = Runnable { }) = scale(view, 0.0f, 0.0f, endAction)

    private fun scale(view: View, targetScaleX: Float, targetScaleY: Float, endAction: Runnable)
    {
        view.animate().setListener(null).cancel()

        // Compared after cancel, so a view stopped exactly at the target runs `endAction`
        // synchronously with no animation.
        if (view.scaleX == targetScaleX && view.scaleY == targetScaleY)
        {
            endAction.run()
        }
        else
        {
            view.animate()
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .setInterpolator(FAST_OUT_SHOW_IN)
                .setDuration(150)
                .setListener(object : AnimatorListenerAdapter()
                {
                    override fun onAnimationEnd(animation: Animator)
                    {
                        view.animate().setListener(null)
                        endAction.run()
                    }
                })
                .start()
        }

    }

    // Rotation is absolute, so repeated calls with the same flag leave the view where it is rather
    // than spinning further.
    fun invertRotation(view: View, isOrigin: Boolean) = rotate(view, if (isOrigin) 0f else 180f)

    fun rotate(view: View, rotation: Float)
    {
        view.animate().cancel()
        view.animate()
            .rotation(rotation)
            .setInterpolator(ACC_DEC)
            .start()
    }

    fun expand(view: View, endAction: Runnable = Runnable { })
    {
        val parent = view.parent as? View
        // Measuring at the parent's content width gives the height the view would wrap to there;
        // for example, parent 400 px with 16 px padding on each side gives EXACTLY 368.
        val widthSpec = if (parent != null)
            View.MeasureSpec.makeMeasureSpec(
                (parent.width - parent.paddingLeft - parent.paddingRight).coerceAtLeast(0),
                View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val measuredHeight = view.measuredHeight

        // The view starts 1 px tall so it appears collapsed once made visible.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE

        val animation = object : Animation()
        {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation)
            {
                view.layoutParams.height = when
                {
                    // On the last frame the height becomes WRAP_CONTENT, so later content changes
                    // resize the view instead of keeping a fixed height.
                    interpolatedTime == 1f -> ViewGroup.LayoutParams.WRAP_CONTENT
                    else -> (measuredHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean
            {
                return true
            }
        }

        // Duration is the height in dp as milliseconds; for example, 300 px at density 2 gives 150
        // ms, and a zero height gives 0.
        animation.duration = (measuredHeight / view.context.resources.displayMetrics.density).toInt().toLong()
        animation.setInterpolator(view.context, android.R.anim.accelerate_decelerate_interpolator)
        animation.setAnimationListener(object : Animation.AnimationListener
        {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) = endAction.run()
        })

        view.startAnimation(animation)
    }

    fun collapse(view: View)
    {
        // This uses the last measured height, so the view must already have been laid out.
        val measuredHeight = view.measuredHeight

        val animation = object : Animation()
        {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation)
            {
                if (interpolatedTime == 1f)
                    view.visibility = View.GONE
                else
                {
                    // For example, with 200 px at interpolated time 0.25, the height is 200 - 50 =
                    // 150.
                    view.layoutParams.height = measuredHeight - (measuredHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean
            {
                return true
            }
        }

        animation.duration = (measuredHeight / view.context.resources.displayMetrics.density).toInt().toLong()
        animation.setInterpolator(view.context, android.R.anim.accelerate_decelerate_interpolator)
        view.startAnimation(animation)
    }
}
