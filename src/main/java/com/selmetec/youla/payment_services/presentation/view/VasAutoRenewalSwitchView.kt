/*
 * Compound view for the auto-renewal block. It inflates its layout into itself, then wraps the
 * switch, title, description and help icon and forwards state and listeners to them. Showing or
 * hiding the description also changes the title's top margin. The XML attribute read during
 * construction sets the starting visibility.
 */
package com.selmetec.youla.payment_services.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setMarginTopPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.utils.ktx.setCheckedWithoutAnimation

class VasAutoRenewalSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val helpIcon: ImageView
    private val autoRenewalSwitch: SwitchCompat
    private val titleText: TextComponent
    private val descriptionText: TextComponent

    var isChecked: Boolean
        get() = autoRenewalSwitch.isChecked
        set(value) {
            autoRenewalSwitch.isChecked = value
        }

    var isDescriptionVisible: Boolean
        get() = descriptionText.isVisible
        set(value) {
            descriptionText.isVisible = value
            // A visible description gives the title a 12dp top margin, and a hidden one gives
            // 16dp. The attribute default of true therefore starts the title at 12dp.
            val marginTopValue = if (value) dp12Value else dp16Value
            titleText.setMarginTopPx(marginTopValue)
        }

    /**
     * These lazy delegates must stay declared above the init block. Initializers run in order, and
     * init reads them through setPadding and isDescriptionVisible.
     */
    private val dp16Value by lazy { 16.dpToPx }
    private val dp12Value by lazy { 12.dpToPx }

    init {
        inflate(context, R.layout.vas_auto_renewal_block_layout, this)
        setPadding(dp16Value, 0, dp16Value, 0)
        helpIcon = findViewById(R.id.help_iv)
        autoRenewalSwitch = findViewById(R.id.auto_renewal_switch)
        titleText = findViewById(R.id.auto_renewal_service_tc)
        descriptionText = findViewById(R.id.description_tc)
        applyAttributes(
            context.theme.obtainStyledAttributes(attrs, R.styleable.VasAutoRenewalSwitchView, 0, 0)
        )
    }

    fun setDescriptionText(text: CharSequence?) {
        // A null text falls back to the default description string resource, so passing null
        // restores the standard copy.
        descriptionText.updateText(text?.toString() ?: context.getString(R.string.vas_auto_renewal_description_text))
    }

    fun setTitleText(text: CharSequence?) {
        titleText.updateText(text?.toString() ?: context.getString(R.string.vas_auto_renewal_service_text))
    }

    fun setCheckedWithoutAnimation(isChecked: Boolean) {
        autoRenewalSwitch.setCheckedWithoutAnimation(isChecked)
    }

    fun setOnHelpButtonClickListener(listener: OnClickListener) {
        helpIcon.setOnClickListener(listener)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        autoRenewalSwitch.setOnCheckedChangeListener(listener)
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // The description is visible when the attribute is absent.
        isDescriptionVisible = typedArray.getBoolean(
            R.styleable.VasAutoRenewalSwitchView_asv_is_visible_description,
            true
        )
        // The array is recycled once reading is done and must not be used afterwards.
        typedArray.recycle()
    }

}
