/*
 * Shows an image that the user can drag, pinch-scale and rotate with touch, applying every change
 * to the view's image matrix. Each touch event goes to a scale detector, a rotation detector and a
 * MoveGestureDetector. Their callbacks act only when the gesture focus lies inside the drawable's
 * on-screen bounds, and each snaps the result near a landmark. Rotation snaps to multiples of 90
 * degrees, scaling snaps to the view edges, and a drag stops on an axis near the view centre. The
 * matrix is kept across layout passes, except that a new drawable gets an initial zoom on the next
 * frame change.
 */
package com.selmetec.youla.stories.create

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.base.utils.ktx.centerW
import com.selmetec.youla.views.BlurBackgroundImageView
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.roundToInt

class GestureAwareImageView : BlurBackgroundImageView {

    /**
     * Pixel distance from the centred position within which a drag on that axis is held still.
     */
    private val MOVE_SNAP_TRASHOLD = 2f.getDpToPx()
    private val SCALE_SNAP_TRASHOLD = 4f.getDpToPx()

    var scaleFactor = 1f
    /**
     * Product of accepted scale factors since the last initial-scale pass; setScale uses it to
     * bound zooming.
     */
    private var totalScale = 1f
    private val drawableRect = RectF()
    /**
     * Shared buffer for matrix values, which getDrawableAngle reads, so it must be refreshed with
     * getValues before that call.
     */
    private val matrixValues = FloatArray(9)
    /**
     * Set when a non-null drawable arrives and cleared by the next setFrame once the initial zoom
     * is applied.
     */
    private var needCalculateInitScale = false
    /**
     * Target angle applied last time, so each rotation posts only the change from it.
     */
    var prevNormolizedAngle: Float = 0f

    private val rotationGestureDetector = RotationGestureDetector(object:RotationGestureDetector.OnRotationGestureListener {
        override fun onRotation(angleDiff: Float, focusX: Float, focusY: Float) {
            if (isHitImage(focusX, focusY)) {
                imageMatrix.getValues(matrixValues)
                var normalizedAngle = getDrawableAngle() + angleDiff
                val drawableRect = getDrawableRect()
                // check if image have to snap angle
                if (needSnapRotation(normalizedAngle)) {
                   // Example: 89.3 becomes 90, and -1.5 becomes 0.
                   normalizedAngle = (normalizedAngle / 90).roundToInt() * 90f
                   imageMatrix.postRotate(normalizedAngle - prevNormolizedAngle, drawableRect.centerX(), drawableRect.centerY())
                } else {
                    imageMatrix.postRotate(normalizedAngle - prevNormolizedAngle, drawableRect.centerX(), drawableRect.centerY())
                }
                prevNormolizedAngle = normalizedAngle
                invalidate()
            }
        }

    })

    private val scaleDetector = ScaleGestureDetector(context, object:ScaleGestureDetector.SimpleOnScaleGestureListener(){
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (isHitImage(detector.focusX, detector.focusY)) {
                setScale(detector.scaleFactor)
                // postScale multiplies onto the current matrix, so factors compound over the
                // gesture.
                imageMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                // check if image have to snap scale
                val needSnapScale = needSnapScale()
                if (needSnapScale) {
                    // getSnapScale returns scaleFactor plus the edge gap divided by intrinsic
                    // width, so this posts 1 plus that ratio; a 3 px gap on a 1000 px-wide
                    // drawable gives 1.003.
                    setScale(1f + getSnapScale() - scaleFactor)
                    imageMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                }
                invalidate()
                // Returning false makes ScaleGestureDetector keep measuring from the last accepted
                // span, so the pinch must move further before scaling resumes.
                return !needSnapScale
            }
            return false
        }
    })

    private val moveGestureDetector = MoveGestureDetector(object: MoveGestureDetector.OnMoveGestureListener {
        override fun onMove(dx: Float, dy: Float, focusX: Float, focusY: Float) {
            if (isHitImage(focusX, focusY)) {
                val needSnapXMove = needSnapXMove(dx)
                val needSnapYMove = needSnapYMove(dy)
                when {
                    // Both axes are near centre, so nothing moves.
                    needSnapXMove && needSnapYMove -> imageMatrix.postTranslate(0f, 0f)
                    needSnapXMove -> imageMatrix.postTranslate(0f, dy)
                    needSnapYMove -> imageMatrix.postTranslate(dx, 0f)
                    else -> imageMatrix.postTranslate(dx, dy)
                }
                invalidate()
            }
        }
    })

    constructor(context: Context) : super(context) {
        forceBlur = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        forceBlur = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        forceBlur = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable != null) {
            needCalculateInitScale = true
        }
        super.setImageDrawable(drawable)
    }

    /**
     * Matrix values are captured before super.setFrame so they can be restored afterwards when no
     * initial scale is pending.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // save current matrix
        imageMatrix.getValues(matrixValues)
        val changed = super.setFrame(l, t, r, b)
        if (needCalculateInitScale) {
            val drawable = drawable
            scaleFactor = 1f
            totalScale = 1f
            // if height / width is bigger than 1.32 calculate init zoom
            val scale: Float
            // Tall images (height/width above 1.32) are zoomed to cover the view: a 1080x1440 rect
            // in a 1080x1920 view gets max(1.333, 1) = 1.333.
            if (drawable != null && drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth > 1.32f) {
                val drawableRect = getDrawableRect()
                scale = max(measuredHeight / drawableRect.height(), measuredWidth / drawableRect.width())
                setScale(scale)
            }
            needCalculateInitScale = false
            imageMatrix.postScale(scaleFactor, scaleFactor, centerW(), y + height / 2)
        } else {
            // set saved scaled and translated matrix
            imageMatrix.setValues(matrixValues)
        }
        return changed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        rotationGestureDetector.onTouchEvent(event)
        moveGestureDetector.onTouchEvent(event)
        // Returning true keeps the whole gesture stream coming to this view.
        return true
    }

    fun isHitImage(focusX: Float, focusY: Float): Boolean =
        getDrawableRect().contains(focusX, focusY)

    fun getDrawableRect(): RectF {
        // Intrinsic bounds mapped through the matrix; the rect is a reused field, and getSnapScale
        // reads it as left by the last call.
        drawableRect.set(0f, 0f, drawable?.intrinsicWidth?.toFloat() ?: 0f, drawable?.intrinsicHeight?.toFloat() ?: 0f)
        imageMatrix.mapRect(drawableRect)
        return drawableRect
    }

    fun needSnapRotation(normolizedAngle: Float): Boolean {
        val absAngle = abs(normolizedAngle) % 90
        // The angle modulo 90 lies within 2 degrees of a multiple of 90, on either side.
        return absAngle > 88 && absAngle < 90 || (absAngle >= 0 && absAngle < 2)
    }

    fun needSnapXMove(dx: Float):Boolean =
        abs(getDrawableRect().centerX() - measuredWidth / 2f - dx) < MOVE_SNAP_TRASHOLD

    fun needSnapYMove(dy: Float):Boolean =
        abs(getDrawableRect().centerY() - measuredHeight / 2f - dy) < MOVE_SNAP_TRASHOLD

    fun needSnapScale(): Boolean {
        val drawableRect = getDrawableRect()
        val drawableAngle = getDrawableAngle() % 90
        // Edge snapping applies only when the image sits within 0.1 degree of axis-aligned.
        if (abs(drawableAngle) < 0.1f || abs(drawableAngle) > 89.9f) {
            if (abs(drawableRect.left) < SCALE_SNAP_TRASHOLD
                || abs(drawableRect.top) < SCALE_SNAP_TRASHOLD
                || abs(measuredHeight - drawableRect.bottom) < SCALE_SNAP_TRASHOLD
                || abs(measuredWidth - drawableRect.right) < SCALE_SNAP_TRASHOLD
            ) {
                return true
            }
        }
        return false
    }

    fun getSnapScale(): Float {
        // Chooses the largest gap still under the threshold among the four edges, taking later
        // edges on ties.
        var snapDistance = 0f
        if (abs(drawableRect.left) < SCALE_SNAP_TRASHOLD
            && abs(drawableRect.left) > abs(snapDistance)) {
            snapDistance = drawableRect.left
        }
        if (abs(drawableRect.top) < SCALE_SNAP_TRASHOLD
            && abs(drawableRect.top) > abs(snapDistance)) {
            snapDistance = drawableRect.top
        }
        if (abs(measuredWidth - drawableRect.right) < SCALE_SNAP_TRASHOLD
            && abs(measuredWidth - drawableRect.right) > abs(snapDistance)) {
            snapDistance = measuredWidth - drawableRect.right
        }
        if (abs(measuredHeight - drawableRect.bottom) < SCALE_SNAP_TRASHOLD
            && abs(measuredHeight - drawableRect.bottom) > abs(snapDistance)) {
            snapDistance = measuredHeight- drawableRect.bottom
        }
        return if (snapDistance != 0f) scaleFactor + snapDistance / drawable.intrinsicWidth else scaleFactor
    }

    fun setScale(scale: Float) {
        // Inside 0.1 to 5 any factor is accepted. Below 0.1 only growth is accepted, and above 5
        // only shrinking. Otherwise the factor becomes 1, so total 5.2 with scale 1.1 leaves the
        // image unchanged.
        if (totalScale in 0.1f..5f || totalScale < 0.3f && scale > 1f || totalScale > 5f && scale < 1f) {
            scaleFactor = scale
            totalScale *= scale
        } else {
            scaleFactor = 1f
        }
    }

    /**
     * For a uniformly scaled rotation by θ, MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so this
     * yields θ in degrees.
     */
    fun getDrawableAngle(): Float  = -(atan2(matrixValues[Matrix.MSKEW_X].toDouble(), matrixValues[Matrix.MSCALE_X].toDouble()) * (180/Math.PI)).toFloat()

}
