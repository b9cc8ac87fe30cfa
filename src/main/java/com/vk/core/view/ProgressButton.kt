/*
 * A FrameLayout button that inflates a layout holding a text label and a progress spinner, and
 * switches between the two through showProgress. The init block inflates the layout, binds both
 * views and then applies the optional XML attributes, and every other member acts on the two views
 * bound there.
 */
package com.vk.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.vk.core.extensions.resolveColorStateList
import com.vk.core.extensions.setTextSizePixels
import com.vk.libuilight.R
import kotlin.jvm.JvmOverloads

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(
    context, attrs, defStyle
), Progressable {
    private val textView: TextView
    private val progressBar: ProgressBar

    /**
     * Takes a theme attribute, not a color, and resolves it against this view's context.
     */
    fun setIndeterminateTint(@AttrRes attr: Int) {
        progressBar.indeterminateTintList = context.resolveColorStateList(attr)
    }

    fun setText(@StringRes resId: Int) {
        textView.setText(resId)
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setTextColor(colors: ColorStateList) {
        textView.setTextColor(colors)
    }

    /**
     * The label becomes INVISIBLE rather than GONE, so it keeps its measured size and the button
     * does not shrink while the spinner shows; when hidden, the spinner is GONE and takes no
     * space.
     */
    override fun showProgress(show: Boolean) {
        textView.visibility = if (show) INVISIBLE else VISIBLE
        progressBar.visibility = if (show) VISIBLE else GONE
    }

    init {
        // This must run before the findViewById calls, which look inside the layout just attached
        // to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.vk_progress_button, this, true)
        textView = findViewById(R.id.text)
        progressBar = findViewById(R.id.pb_loading)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressButton,
            defStyle,
            0
        )
        // Each attribute is applied only when it is set in XML, so otherwise the inflated layout's
        // own values stay; the fallback of 16 for text size is never reached behind its hasValue
        // check.
        if (typedArray.hasValue(R.styleable.ProgressButton_android_text)) {
            textView.text = typedArray.getText(R.styleable.ProgressButton_android_text)
        }
        if (typedArray.hasValue(R.styleable.ProgressButton_android_textColor)) {
            textView.setTextColor(typedArray.getColorStateList(R.styleable.ProgressButton_android_textColor))
        }
        if (typedArray.hasValue(R.styleable.ProgressButton_android_textSize)) {
            textView.setTextSizePixels(
                typedArray.getDimensionPixelSize(R.styleable.ProgressButton_android_textSize, 16)
            )
        }
        if (typedArray.hasValue(R.styleable.ProgressButton_android_indeterminateTint)) {
            progressBar.indeterminateTintList =
                typedArray.getColorStateList(R.styleable.ProgressButton_android_indeterminateTint)
        }
        // useCompatPadding defaults to true. Because this runs after the FrameLayout constructor
        // has read the XML padding, the design paddings replace any padding set there.
        if (typedArray.getBoolean(R.styleable.ProgressButton_useCompatPadding, true)) {
            setPadding(
                resources.getDimensionPixelSize(com.vk.core.ui.design.palette.R.dimen.vk_ui_button_padding_left),
                resources.getDimensionPixelSize(com.vk.core.ui.design.palette.R.dimen.vk_ui_button_padding_top),
                resources.getDimensionPixelSize(com.vk.core.ui.design.palette.R.dimen.vk_ui_button_padding_right),
                resources.getDimensionPixelSize(com.vk.core.ui.design.palette.R.dimen.vk_ui_button_padding_bottom)
            )
        }
        // Returns the TypedArray to its pool, so no attribute may be read from it after this.
        typedArray.recycle()
    }
}
