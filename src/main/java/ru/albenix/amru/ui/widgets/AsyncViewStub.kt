/*
 * Inflates a layout resource into this frame off the main thread when asked, and keeps the frame's
 * first non-zero width and height so it can hold that space before the content exists. The layout
 * and inflated id come from the standard android attributes, and the stub starts hidden.
 * onSizeChanged records the sizes, which are saved in a Bundle and read back on restore. While the
 * frame has no child, onMeasure reports those stored sizes.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import ru.am.kutils.applyTrue
import ru.am.kutils.inflate
import ru.am.kutils.setVisible
import ru.am.kutils.keyvalue.BundleScope

class AsyncViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater by lazy { AsyncLayoutInflater(context) }
    private var layoutRes = 0
    /**
     * -1 means no id and matches the default given to getResourceId, so the inflated view keeps
     * its own id unless the attribute is set.
     */
    private var inflatedId = -1

    private var onRestoreStateFinishedListener: (()->Unit)? = null

    private var autoFixedWidth: Int? = null
    private var autoFixedHeight: Int? = null

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout, android.R.attr.inflatedId), defStyleAttr, 0)
        try {
            layoutRes = array.getResourceId(0, 0)
            inflatedId = array.getResourceId(1, -1)
        } finally {
            array.recycle()
        }
        setVisible(false)
    }

    override fun onSaveInstanceState(): Bundle = with(BundleScope) {
        new(
            "super" - super.onSaveInstanceState(),
            "width" - autoFixedWidth,
            "height" - autoFixedHeight
        )
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is Bundle) {
            super.onRestoreInstanceState(savedState.getParcelable("super"))
            if (savedState.containsKey("width")) {
                autoFixedWidth = savedState["width"] as Int?
            }
            if (savedState.containsKey("height")) {
                autoFixedHeight = savedState["height"] as Int?
            }
            // Both sizes must be present: only then is a layout requested so onMeasure can hold
            // the restored size, and only then is the stub shown.
            val dependsOnBounds = autoFixedHeight != null && autoFixedWidth != null

            dependsOnBounds applyTrue {
                requestLayout()
            }
            setVisible(dependsOnBounds)

            // A pending listener is notified once the state is restored
            onRestoreStateFinishedListener?.invoke()
            return
        }
        super.onRestoreInstanceState(savedState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            inflate(layoutRes)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Stored sizes apply only while empty, and a missing one falls back to the spec size: a
        // stored width of 300, no height and a height spec of 800 measure as 300 by 800, whatever
        // the spec modes.
        val shouldUseSavedBounds = (childCount == 0 && (autoFixedWidth != null || autoFixedHeight != null))

        if (shouldUseSavedBounds) {
            val width = autoFixedWidth ?: MeasureSpec.getSize(widthMeasureSpec)
            val height = autoFixedHeight ?: MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a change from zero is kept, so a first layout from 0 to 480 stores 480, while a
        // later resize from 480 to 500 keeps 480.
        if (oldw == 0 && w != 0) {
            autoFixedWidth = w
        }
        if (oldh == 0 && h != 0) {
            autoFixedHeight = h
        }
    }

    fun inflate(listener: AsyncLayoutInflater.OnInflateFinishedListener? = null) {
        // A call after the first inflation has finished passes the existing first child to the
        // listener instead of inflating again.
        if (childCount == 0) {
            if (layoutRes == 0) {
                throw IllegalArgumentException("AsyncViewStub must have a valid layoutResource")
            }
            inflater.inflate(layoutRes, this) { view, res, parent ->
                if (inflatedId != -1) {
                    view.id = inflatedId
                }
                setVisible(true)
                parent?.addView(view)
                listener?.onInflateFinished(view, res, parent)
            }
        } else {
            listener?.onInflateFinished(getChildAt(0), layoutRes, this)
        }
    }


    /**
     * The callback runs on the next restore from a Bundle and then clears itself, so it fires
     * once; a second call before that replaces it.
     */
    internal fun waitForRestoringState(callback: () -> Unit) {
        onRestoreStateFinishedListener = {
            callback()
            onRestoreStateFinishedListener = null
        }
    }

    fun hasSavedBounds() = isNatural(autoFixedHeight) && isNatural(autoFixedWidth)

    fun isNatural(value: Int?) = (value != null && value > 0)
}
