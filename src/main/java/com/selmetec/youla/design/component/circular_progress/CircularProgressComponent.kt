/*
 * Custom view that maps a ProgressInfo to one of four states and hands drawing, pausing and
 * resuming to a CircularProgressDrawableController. Both setProgressInfo overloads either hide the
 * view and reset the controller for null info, or store the previous and new state and call the
 * matching controller method. The controller shares the Size object, redraws through invalidate
 * and can overwrite currState through its callback.
 */
package com.selmetec.youla.design.component.circular_progress

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.design.component.circular_progress.delegate.CircularProgressDrawableController

class CircularProgressComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Besides setProgressInfo, the controller's second callback can also change this.
     */
    var currState: CircularProgressState = CircularProgressState.STATE_IDLE
        private set
    /**
     * Nullable because the two-argument setProgressInfo stores toState(oldProgressInfo), which is
     * null for null old info.
     */
    private var prevState: CircularProgressState? = CircularProgressState.STATE_IDLE

    private val size = Size()

    /**
     * Built during field initialization, so size must be declared above it to be initialized by
     * then.
     */
    private val drawableController = CircularProgressDrawableController(
        this,
        size,
        { invalidate() },
        { newState -> currState = newState }
    )

    /**
     * Dispatches on the already updated currState; only the indeterminate call gets the progress
     * value.
     */
    private fun updateDrawable(progress: Int?) {
        when (currState) {
            CircularProgressState.STATE_IDLE -> {
                drawableController.setIdle()
            }
            CircularProgressState.STATE_INDETERMINATE -> {
                drawableController.setIndeterminate(progress, prevState)
            }
            CircularProgressState.STATE_FINISHED -> {
                drawableController.setFinish(prevState)
            }
            CircularProgressState.STATE_ERROR -> {
                drawableController.setError(prevState)
            }
        }
    }

    /** Shows the view only when there is progress info; returns whether it is shown. */
    private fun updateVisibility(progressInfo: ProgressInfo?): Boolean {
        val isProgress = progressInfo != null
        visibility =
            if (isProgress) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        return isProgress
    }

    /** Maps progress info to a drawable state; null info gives no state. */
    private fun toState(progressInfo: ProgressInfo?): CircularProgressState? {
        return progressInfo?.let {
            when {
                it.isSuccessCompleted -> CircularProgressState.STATE_FINISHED
                it.isError -> CircularProgressState.STATE_ERROR
                // Order matters: success wins over error, and ProgressInfo(progress = 0) is idle
                // while progress(0), with isInProgress true, falls through to indeterminate.
                !it.isInProgress && it.progress <= 0 -> CircularProgressState.STATE_IDLE
                else -> CircularProgressState.STATE_INDETERMINATE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        drawableController.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        drawableController.onPause()
    }

    override fun onDraw(canvas: Canvas) {
        drawableController.onDraw(canvas)
    }

    /**
     * Ignores both measure specs and always reports the fixed Size, 32 passed through getDpToPx
     * per side by default.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size.width, size.height)
    }

    /**
     * Calls from updateVisibility also pause or resume the controller through this override.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            VISIBLE -> {
                drawableController.onResume()
            }
            INVISIBLE, GONE -> {
                drawableController.onPause()
            }
        }
    }

    fun setProgressInfo(progressInfo: ProgressInfo?) {
        prevState = currState
        currState = toState(progressInfo)
            ?: CircularProgressState.STATE_IDLE

        // For null info the view turns invisible, which pauses the controller, then it is reset;
        // currState is already idle here.
        if (!updateVisibility(progressInfo)) {
            drawableController.reset()
            return
        }

        updateDrawable(progressInfo?.progress)
    }

    /**
     * Unlike the other overload, null new info returns before prevState and currState change, so
     * both keep their old values.
     */
    fun setProgressInfo(oldProgressInfo: ProgressInfo?, newProgressInfo: ProgressInfo?) {
        if (!updateVisibility(newProgressInfo)) {
            drawableController.reset()
            return
        }

        // Taken from the given old info rather than from currState, so it can be null.
        prevState = toState(oldProgressInfo)
        currState = toState(newProgressInfo)
            ?: CircularProgressState.STATE_IDLE

        updateDrawable(newProgressInfo?.progress)
    }

    enum class CircularProgressState {
        STATE_IDLE,
        STATE_INDETERMINATE,
        STATE_FINISHED,
        STATE_ERROR
    }

    class Size(
        val width: Int = 32.getDpToPx(),
        val height: Int = 32.getDpToPx()
    )

}
