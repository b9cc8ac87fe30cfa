/*
 * A layout that stacks a caption above a main text line and reports taps with the main text.
 * Styling starts from defaults, which XML attributes can override, and init creates, adds and
 * constrains both text views in code. setMainText keeps the stored text in step with the one
 * shown, and tapObservable reads that stored text each time a click arrives.
 */
package com.selmetec.youla.features.order.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.rx.ClickObservable
import io.reactivex.Observable

class TapToCopyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val captionView = TextView(context)
    private val mainView = TextView(context)

    private var text: String = ""

    init {

        // default values
        var textCaption = ""
        var textCaptionColor = ContextCompat.getColor(context, R.color.text_secondary)
        var textColor = ContextCompat.getColor(context, R.color.text_primary)
        // Sizes and margin are converted to pixels here, which matches the pixel values returned
        // by getDimension and the COMPLEX_UNIT_PX setters below.
        var textSize = ScreenUtils.spToPx(16f).toFloat()
        var captionTextSize = ScreenUtils.spToPx(12f).toFloat()
        var topMargin = ScreenUtils.dpToPxFloat(12f)

        // Each attribute falls back to the default above when absent, and missing strings become
        // empty text.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TapToCopyDataView)
            topMargin = ta.getDimension(R.styleable.TapToCopyDataView_topMargin, topMargin)
            text = ta.getString(R.styleable.TapToCopyDataView_text) ?: ""
            textColor = ta.getColor(R.styleable.TapToCopyDataView_textColor, textColor)
            textSize = ta.getDimension(R.styleable.TapToCopyDataView_textSize, textSize)
            textCaption = ta.getString(R.styleable.TapToCopyDataView_caption) ?: ""
            textCaptionColor = ta.getColor(R.styleable.TapToCopyDataView_captionColor, textCaptionColor)
            captionTextSize = ta.getDimension(R.styleable.TapToCopyDataView_captionTextSize, captionTextSize)
            // The typed array is recycled only after its last read.
            ta.recycle()
        }

        // Views built in code need ids so that ConstraintSet can address them.
        mainView.id = 6474581
        mainView.text = text
        mainView.setTextColor(textColor)
        mainView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        mainView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

        captionView.id = 647582
        captionView.text = textCaption
        captionView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        captionView.setTextColor(textCaptionColor)
        captionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTextSize)

        addView(captionView)
        addView(mainView)

        val set = ConstraintSet()
        // Cloning after addView captures both children, so the connections below apply to them.
        set.clone(this)

        // The same topMargin spaces the caption from the top and the main text from the bottom;
        // both texts span from the parent's start to its end.
        set.connect(captionView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin.toInt())
        set.connect(captionView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        set.connect(captionView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

        set.connect(mainView.id, ConstraintSet.TOP, captionView.id, ConstraintSet.BOTTOM, 0)
        set.connect(mainView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topMargin.toInt())
        set.connect(mainView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        set.connect(mainView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

        set.applyTo(this)
    }

    fun setMainText(text: String?) {
        // Null is stored as "", so a later tap emits an empty string rather than null.
        this.text = text ?: ""
        mainView.text = text
    }

    fun tapObservable(): Observable<String> {
        // map reads text at click time, so each emission carries the latest setMainText value; for
        // example, after setMainText("abc"), a tap emits "abc".
        return ClickObservable(this).map { this.text }
    }

}
