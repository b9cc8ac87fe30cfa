// Stand-in for the verification SDK copy's missing intro row (an icon, a title and a subtitle; the do/don't rows show their state through setSnsStepState).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

open class SNSIntroItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** An empty subtitle hides its line. */
    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setIconStart(icon: Drawable?) {
        iconView.setImageDrawable(icon)
        iconView.visibility = if (icon == null) GONE else VISIBLE
    }
}
