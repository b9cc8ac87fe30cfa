/*
 * Image view that turns toward a target angle like a damped pendulum instead of jumping there.
 * rotationUpdate sets the target angle0 and either snaps to it or starts an animation. While
 * animating, each onDraw calls advanceAnimation for one time step and invalidates again until the
 * motion settles. angle1 and angle2 hold the last two angles, stamped with time1 and time2, and
 * the motion state is saved and restored with the view.
 */
package ru.brisarex.geo.mapssdk.compass

import android.content.Context
import android.graphics.Canvas
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.parcelize.Parcelize
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin

class PhysicalRotationView : AppCompatImageView {
    var time1: Long = 0
    var time2: Long = 0
    var angle1 = 0f
    var angle2 = 0f
    var angle0 = 0f
    var angleLastDrawn = 0f
    /**
     * Cleared on detach so the redraw loop in onDraw ends.
     */
    var animationOn = false
    var inertiaMoment = INERTIA_MOMENT_DEFAULT
    var alphaExt = ALPHA_DEFAULT
    var mB = MB_DEFAULT

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type throws ClassCastException here.
        state as RotationState
        super.onRestoreInstanceState(state.superState)
        time1 = state.time1
        time2 = state.time2
        angle0 = state.angle0
        angle1 = state.angle1
        angle2 = state.angle2
        angleLastDrawn = state.angleLastDrawn
        animationOn = state.animationOn
    }

    override fun onSaveInstanceState(): Parcelable? = RotationState(
        super.onSaveInstanceState(), time1, time2, angle1, angle2, angle0, angleLastDrawn, animationOn
    )

    override fun onDetachedFromWindow() {
        animationOn = false
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // On the frame where the animation settles, rotation is not updated, so the last small
        // step is not applied.
        if (animationOn && !advanceAnimation(System.currentTimeMillis())) {
            animationOn = false
        } else rotation = angle1
        super.onDraw(canvas)
        // Calling invalidate from onDraw is what drives the next animation frame.
        if (animationOn) {
            invalidate()
        }
    }

    /**
     * Negative values fall back to the defaults; zero is accepted.
     */
    fun setPhysical(inertiaMoment: Float, alpha: Float, mB: Float) {
        this.inertiaMoment = if (inertiaMoment >= 0) inertiaMoment else INERTIA_MOMENT_DEFAULT
        alphaExt = if (alpha >= 0) alpha else ALPHA_DEFAULT
        this.mB = if (mB >= 0) mB else MB_DEFAULT
    }

    fun rotationUpdate(angleNew: Float, animate: Boolean) {
        animationOn = when {
            animate -> {
                // Target changes under 0.01 are ignored, but the animation is still switched on.
                if (abs(angle0 - angleNew) > ANGLE_DELTA_THRESHOLD) {
                    angle0 = angleNew
                    invalidate()
                }
                true
            }
            else -> {
                // Setting every angle to the target leaves the view at rest there, so a later
                // animation starts with no velocity.
                angle2 = angleNew
                angle1 = angle2
                angle0 = angle1
                angleLastDrawn = angle0
                invalidate()
                false
            }
        }
    }

    /**
     * @return whether the animation should go on
     */
    private fun advanceAnimation(timeNew: Long): Boolean {
        // A zero time step would divide by zero, so the animation stops instead.
        if (timeNew == time1) return false
        var dt: Float = (timeNew - time1) / 1000f
        //regularization:
        if (dt > TIME_DELTA_THRESHOLD) {
            time1 = timeNew - (TIME_DELTA_THRESHOLD * 1000).roundToLong()
            dt = TIME_DELTA_THRESHOLD
        }
        var dt2: Float = (time1 - time2) / 1000f
        if (dt2 > TIME_DELTA_THRESHOLD) {
            dt2 = TIME_DELTA_THRESHOLD
        }
        //one step of inertiaMoment * x'' + alphaExt * x' = mB * sin(angle0 - x):
        val const0 = inertiaMoment / dt / dt2
        val const1 = alphaExt / dt
        // This is mB*sin(angle0 - angle1) by the subtraction identity. Example: with defaults, 16
        // ms steps and the view at rest at 0 with target 90, const0 ≈ 390.6, const1 = 625 and
        // term1 = 1000, so angle1 ≈ 0.98.
        val term1 = mB * (sin(Math.toRadians(angle0.toDouble())) * cos(Math.toRadians(angle1.toDouble())) - sin(
            Math.toRadians(angle1.toDouble())
        ) * cos(Math.toRadians(angle0.toDouble()))).toFloat()
        val angleNew = angle1
        angle1 = (const1 * angle1 + (2 * angle1 - angle2) * const0 + term1) / (const0 + const1)
        angle2 = angleNew
        time2 = time1
        time1 = timeNew
        if (abs(angleLastDrawn - angle1) < ANGLE_DELTA_THRESHOLD) return false
        angleLastDrawn = angle1
        return true
    }

    /**
     * Physical parameters are not saved, so after restore the view keeps whatever values it
     * already has.
     */
    @Parcelize
    data class RotationState(
        val outState: Parcelable?,
        val time1: Long,
        val time2: Long,
        val angle1: Float,
        val angle2: Float,
        val angle0: Float,
        val angleLastDrawn: Float,
        val animationOn: Boolean
    ) : View.BaseSavedState(outState)

    companion object {
        const val TIME_DELTA_THRESHOLD = 0.25f
        const val ANGLE_DELTA_THRESHOLD = 0.01f
        const val INERTIA_MOMENT_DEFAULT = 0.1f
        const val ALPHA_DEFAULT = 10f
        const val MB_DEFAULT = 1000f
    }
}
