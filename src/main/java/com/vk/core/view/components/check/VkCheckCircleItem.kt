/*
 * A checkable row that inflates a check circle with title and subtitle text and passes its
 * Checkable calls to the inner check. A click anywhere on the row toggles the check, and the row
 * presents itself to accessibility as a CheckBox. Title and subtitle come from XML attributes at
 * construction and can be replaced later through TextSource. Enabling or disabling the row also
 * enables or disables the check and dims both texts.
 */
package com.vk.core.view.components.check

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.core.data.textsource.TextSource
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.design.VkUiAlpha
import com.vk.core.view.components.R

/**
 * @see [isChecked]
 * @see [isEnabled]
 * @see [getTitle]
 * @see [getSubtitle]
 */
@StabilityInferred(parameters = 0)
class VkCheckCircleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    private val check: VkCheckCircle
    private val title: TextView
    private val subtitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_check_circle_item, this)

        check = findViewById(R.id.check_circle)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)

        // XML strings are wrapped as TextSource so they go through the same setters as runtime
        // text, including hiding an empty subtitle.
        context.obtainStyledAttributes(attrs, R.styleable.VkCheckCircleItem, defStyleAttr, 0).let { ta ->
            setTitle(ta.getString(R.styleable.VkCheckCircleItem_title)?.let { TextSource.fromText(it) })
            setSubtitle(ta.getString(R.styleable.VkCheckCircleItem_subtitle)?.let { TextSource.fromText(it) })
            ta.recycle()
        }

        // Screen-reader focus exists only from API 28, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isFocusable = true
            isScreenReaderFocusable = true
        }
        setOnClickListener {
            toggle()
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return CheckBox::class.java.name
    }

    /**
     * Returns the displayed text, which is an empty string when no text was set.
     */
    public fun getSubtitle(): String = subtitle.text.toString()

    public fun getTitle(): String = title.text.toString()

    override fun isChecked(): Boolean = check.isChecked

    override fun setChecked(checked: Boolean) {
        check.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        check.isEnabled = enabled
        // Only the texts are dimmed through VkUiAlpha; the check shows its own disabled look.
        title.alpha = VkUiAlpha.resolve(enabled)
        subtitle.alpha = VkUiAlpha.resolve(enabled)
    }

    /**
     * Replaces any earlier listener on the inner check, and passing null still installs a listener
     * that does nothing. The callback receives this row rather than the inner check. It also fires
     * when setChecked or toggle change the state.
     */
    public fun setListener(listener: OnCheckListener? = null) {
        check.setOnCheckedChangeListener { _, isChecked ->
            listener?.onCheck(this@VkCheckCircleItem, isChecked)
        }
    }

    public fun setSubtitle(text: TextSource? = null) {
        val text = text?.asString(context)
        subtitle.text = text
        // Hidden when null or empty so it takes no layout space; for example, setSubtitle(null)
        // leaves only the title visible.
        subtitle.setVisibleOrGone(!text.isNullOrEmpty())
    }

    public fun setTitle(text: TextSource? = null) {
        title.text = text?.asString(context)
    }

    /**
     * Checked state lives only in the inner check, so toggling it also triggers the listener set
     * through setListener.
     */
    override fun toggle() {
        check.toggle()
    }

    public interface OnCheckListener {
        public fun onCheck(view: View, isChecked: Boolean)
    }
}
