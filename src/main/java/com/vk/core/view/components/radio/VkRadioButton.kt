/*
 * Radio button that applies a theme-based drawable and, unless its attributes set buttonTint, a
 * default tint; changeTheme reapplies both. tintEnabled records whether the default tint is in
 * use. The nested State class saves and restores that flag along with the superclass view state.
 */
package com.vk.core.view.components.radio

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.customview.view.AbsSavedState
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.extensions.resolveDrawable
import com.vk.core.ui.themes.Themable
import com.vk.core.util.dp

/**
 * Радио кнопка.
 */
@DesignUiComponent(
    componentName = "Radio",
    figmaUrl = "https://vk.cc/cyPkd7",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/radio/MilkshakeRadioScreenContent.kt",
    comment = ""
)
/**
 * The warning is suppressed because init calls the overridable changeTheme before any subclass is
 * constructed.
 */
@Suppress("LeakingThis")
class VkRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle,
) : AppCompatRadioButton(
    context,
    attrs,
    defStyleAttr,
), Themable {

    /**
     * Флаг, указывающий, включен ли стандартный тинт для кнопки.
     */
    private var tintEnabled: Boolean = true

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            androidx.appcompat.R.styleable.CompoundButton,
            defStyleAttr,
            0,
        )
        // A buttonTint resolved from attrs or from the default style attribute turns off the
        // default tint.
        tintEnabled = !a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)
        a.recycle()
        // changeTheme must run after tintEnabled is known, or a custom tint would be overwritten.
        changeTheme()
        // A borderless ripple resolved from the theme replaces any background from attributes. The
        // 24dp minimums keep the touch target at least that size.
        background = context.resolveDrawable(androidx.appcompat.R.attr.selectableItemBackgroundBorderless)
        minimumHeight = 24.dp
        minimumWidth = 24.dp
    }

    /**
     * Применяет стандартные цвета и режим Tint, специфичные для [buttonTintList].
     */
    private fun applyDefaultTint() {
        buttonTintMode = RadioButtonDefaults.buttonTintMode()
        @Suppress("DEPRECATION")
        buttonTintList = RadioButtonDefaults.buttonTintList(this)
    }

    /**
     * The drawable is set again on every call, while the default tint is reapplied only when
     * tintEnabled holds.
     */
    override fun changeTheme() {
        setButtonDrawable(RadioButtonDefaults.buttonDrawable())
        // Цвет применяется только при дефолтном.
        if (tintEnabled) {
            applyDefaultTint()
        }
    }

    private class State : AbsSavedState {

        var tintEnabled = true

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The flag is written as 1 or 0 after the superclass data. The parcel constructor must
            // read it in the same order and treats any nonzero value as true.
            out.writeInt(if (tintEnabled) 1 else 0)
        }

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            tintEnabled = parcel.readInt() != 0
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<State> {
                override fun createFromParcel(source: Parcel): State {
                    // Without a class loader, State passes null through to AbsSavedState.
                    return State(source, null)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader): State {
                    return State(source, loader)
                }

                override fun newArray(size: Int) = arrayOfNulls<State>(size)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type, including null, is ignored entirely, so the superclass state is
        // not restored either.
        if (state !is State) return
        super.onRestoreInstanceState(state.superState)
        tintEnabled = state.tintEnabled
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass returns no state, nothing is saved and tintEnabled is not kept.
        return State(super.onSaveInstanceState() ?: return null).apply {
            tintEnabled = this@VkRadioButton.tintEnabled
        }
    }
}
