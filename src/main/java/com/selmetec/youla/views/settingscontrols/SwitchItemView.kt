/*
 * A settings row with a title, an optional subtitle and a toggle switch, inflated from
 * view_switch_item into itself. Every constructor runs init, which reads switch_title and
 * switch_subtitle from XML and adds a default background when none is set. init also puts a
 * selector in the foreground and makes a tap anywhere on the row click the switch. Checked changes
 * reach callers only through the listener passed to setOnCheckedChangeListener, which is set
 * directly on the switch.
 */
package com.selmetec.youla.views.settingscontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.design.util.updateChecked
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.RoundedFrameLayout
import kotlinx.android.synthetic.main.view_switch_item.view.*

/**
 * Вьюшка для списка контролов настроек. Представляет из себя столбец с заголовком -
 * текстом над опциональным сабтайтлом и справа тоггл.
 *
 */
class SwitchItemView : RoundedFrameLayout {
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
        subtitle_tv.updateText(subtitle)
        // A null or empty subtitle sets GONE, so the empty line takes no space.
        subtitle_tv.visibility = if (subtitle.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Устанавливает положение тоггла.
     * @param checked - опция включена.
     */
    fun setChecked(checked: Boolean) {
        switch_cmpt.updateChecked(checked)
    }

    /**
    Устанавливает [CompoundButton.OnCheckedChangeListener].
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switch_cmpt.setOnCheckedChangeListener(listener)
    }

    // super.setEnabled stops the row's own clicks, but the switch is a separate child view. It is
    // disabled here as well so it cannot be toggled by touching it directly.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch_cmpt.isEnabled = enabled
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_switch_item, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchItemView)
        try {
            setTitle(typedArray.getString(R.styleable.SwitchItemView_switch_title))
            setSubtitle(typedArray.getString(R.styleable.SwitchItemView_switch_subtitle))
        } finally {
            typedArray.recycle()
        }
        // A background from XML or a style is kept; the default is applied only when none is set.
        if (background == null) {
            setBackgroundResource(R.drawable.settings_control_default_bg)
        }
        // The foreground is always replaced, so any foreground set in XML is overridden.
        foreground = ContextCompat.getDrawable(context, R.drawable.selector_accent_24)
        // A tap on the row is forwarded as a click on the switch. That click toggles the switch
        // and fires its checked-change listener.
        setOnClickListener { switch_cmpt.performClick() }
    }
}
