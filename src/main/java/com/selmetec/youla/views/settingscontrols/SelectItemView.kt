/*
 * A settings row that shows a title, an optional subtitle and a value on the right, inflated from
 * view_select_item into itself. Every constructor runs init, which applies select_title and
 * select_subtitle from XML and sets the background and foreground. The enabled flag of value_tv
 * records whether a real value is shown. setValue clears that flag for null or empty input and
 * shows the placeholder instead. setEmptyValue reads the flag to refresh a placeholder that is
 * already visible.
 */
package com.selmetec.youla.views.settingscontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.RoundedFrameLayout
import kotlinx.android.synthetic.main.view_select_item.view.*

/**
 * Вьюшка для списка контролов настроек. Представляет из себя столбец с заголовком -
 * текстом над опциональным сабтайтлом и справа значение в зависимости от контекста.
 *
 */
class SelectItemView : RoundedFrameLayout {
    // The placeholder shown while there is no value; it stays null until setEmptyValue is called.
    private var emptyValue: String? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Устанавливает заголовок контрола.
     */
    fun setTitle(title: String?) {
        title_tv.text = title
    }

    /**
     * Устанавливает сабтайтл контрола.
     */
    fun setSubtitle(subtitle: String?) {
        subtitle_tv.text = subtitle
        // A null or empty subtitle sets GONE, so the subtitle line takes no space.
        subtitle_tv.visibility = if (subtitle.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setValue(value: String?) {
        // For example, setValue("") shows emptyValue (or no text while it is still null) and
        // disables value_tv.
        if (value.isNullOrEmpty()) {
            value_tv.text = emptyValue
            value_tv.isEnabled = false
            return
        }
        value_tv.updateText(value)
        value_tv.isEnabled = true
    }

    fun setEmptyValue(empty: String?) {
        this.emptyValue = empty
        // The text is replaced only while a placeholder is shown, so a real value is kept. On a
        // fresh view, the outcome depends on the enabled state that value_tv has in the layout.
        if (!value_tv.isEnabled) {
            value_tv.text = emptyValue
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_select_item, this)
        // attrs is null when the view is built from code. The array is recycled in finally, even
        // if a setter throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectItemView)
        try {
            setTitle(typedArray.getString(R.styleable.SelectItemView_select_title))
            setSubtitle(typedArray.getString(R.styleable.SelectItemView_select_subtitle))
        } finally {
            typedArray.recycle()
        }
        // A background from XML or a style is kept; the default is applied only when none is set.
        if (background == null) {
            setBackgroundResource(R.drawable.settings_control_default_bg)
        }
        // The foreground is always replaced, so any foreground set in XML is overridden.
        foreground = ContextCompat.getDrawable(context, R.drawable.selector_accent_24)
    }
}
