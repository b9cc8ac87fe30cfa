/*
 * Builds a checkbox row by inflating a layout that holds a VkCheckbox plus title and subtitle text
 * views, then applying the title, subtitle and checkbox type read from XML attributes. The checked
 * state lives only in the inner checkbox: isChecked, setChecked and toggle all delegate to it. A
 * click anywhere on the row toggles that checkbox, and checked changes from the inner checkbox are
 * forwarded to an OnCheckListener with this row as the view. Enabling or disabling the row also
 * sets the inner checkbox and dims both texts.
 */
package com.vk.core.view.components.checkbox

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.core.data.textsource.TextSource
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.design.VkUiAlpha
import com.vk.core.view.components.R

@StabilityInferred(parameters = 0)
class VkCheckboxItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    fun interface OnCheckListener {

        fun onCheck(view: View, isChecked: Boolean)
    }

    /**
     * The setter writes through to the inner checkbox, so it can only run after init has assigned
     * checkbox.
     */
    var type: VkCheckbox.Type = VkCheckbox.Type.Unknown
        set(value) {
            field = value
            checkbox.type = value
        }

    private val checkbox: VkCheckbox
    private val titleView: TextView
    private val subtitleView: TextView

    private fun dispatchCheck(listener: OnCheckListener?, view: VkCheckboxItem, button: CompoundButton, isChecked: Boolean) {
        listener?.onCheck(view, isChecked)
    }

    val title: String
        get() = titleView.text.toString()

    val subtitle: String
        get() = subtitleView.text.toString()

    init {
        // Passing this as root attaches the layout's children here; the lookups below must come
        // before the attribute code calls setTitle, setSubtitle and the type setter.
        LayoutInflater.from(context).inflate(R.layout.ds_internal_checkbox_item, this)
        checkbox = findViewById(R.id.checkbox)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        with (context.obtainStyledAttributes(attrs, R.styleable.VkCheckboxItem, defStyleAttr, 0)) {
            // -1 means the attribute is absent and the current type is kept; otherwise a value of
            // 0 selects entries[1].
            val type = getInteger(R.styleable.VkCheckboxItem_checkboxType, -1)
            val title = getString(R.styleable.VkCheckboxItem_title)
            val subtitle = getString(R.styleable.VkCheckboxItem_subtitle)
            setTitle(title?.let { TextSource.fromText(it) })
            setSubtitle(subtitle?.let { TextSource.fromText(it) })
            // The attribute value is offset by one relative to the enum entries
            this@VkCheckboxItem.type = if (type != -1) VkCheckbox.Type.entries[type + 1] else this@VkCheckboxItem.type
            recycle()
        }

        // isScreenReaderFocusable only exists from API 28, so older versions get neither flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isFocusable = true
            isScreenReaderFocusable = true
        }
        // Clicking the row toggles the inner checkbox, which then notifies the listener set by
        // setListener.
        setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) {
        toggle()
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reporting the CheckBox class name lets accessibility services announce the row as a
        // checkbox.
        return CheckBox::class.java.name
    }

    override fun isChecked(): Boolean {
        return checkbox.isChecked
    }

    override fun setChecked(checked: Boolean) {
        checkbox.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        checkbox.isEnabled = enabled
        titleView.alpha = VkUiAlpha.resolve(enabled)
        subtitleView.alpha = VkUiAlpha.resolve(enabled)
    }

    fun setListener(listener: OnCheckListener? = null) {
        // Each call replaces the previous callback; with null the lambda stays attached but
        // dispatches nothing.
        checkbox.setOnCheckedChangeListener { button, isChecked -> dispatchCheck(listener, this, button, isChecked) }
    }

    fun setSubtitle(text: TextSource? = null) {
        val rendered = text?.asString(context)
        subtitleView.text = rendered
        // A null or empty subtitle is set to gone so the row shows only the title; the title has
        // no such rule.
        subtitleView.setVisibleOrGone(rendered.isNullOrEmpty().not())
    }

    fun setTitle(text: TextSource? = null) {
        titleView.text = text?.asString(context)
    }

    override fun toggle() {
        checkbox.toggle()
    }
}
