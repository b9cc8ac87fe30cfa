/*
 * A checkbox that draws a check-circle selector as its button and tints it from theme attributes,
 * unless the layout or style supplied its own buttonTint. The constructor decides once whether
 * tinting is automatic. changeTheme reapplies the tint only in that case, so an explicit tint
 * survives theme switches. The automatic-tint flag is also kept in saved instance state by a
 * nested saved-state class, which writes it after the parent's state so that restoring can hand
 * the parent its own part first.
 */
package com.vk.core.view.components.check

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.runtime.internal.StabilityInferred
import androidx.customview.view.AbsSavedState
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.core.util.getDp
import com.vk.core.view.ext.checkedColorStateList

@DesignUiComponent(
    componentName = "Check Circle",
    figmaUrl = "https://design.example/check-circle",
    comment = "",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/CheckCircleScreenContent.kt",
)
@StabilityInferred(parameters = 0)
public class VkCheckCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.checkboxStyle,
) : AppCompatCheckBox(context, attrs, defStyle), Themable {

    private var autoTint: Boolean = true

    init {
        setButtonDrawable(com.vk.core.view.components.R.drawable.ds_internal_selector_check_circle)
        // Reads the CompoundButton attributes with the same default style, so a buttonTint set in
        // XML or through that style turns automatic tinting off.
        val typedArray = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.CompoundButton, defStyle, 0)
        val hasTint = typedArray.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)
        autoTint = !hasTint
        if (!hasTint) {
            applyTint()
        }
        typedArray.recycle()
        // Keeps the view at least 24 dp in each direction even if the drawable is smaller.
        minimumHeight = 24.getDp()
        minimumWidth = 24.getDp()
    }

    private fun applyTint() {
        // Three tertiary entries and one accent entry; checkedColorStateList decides how they map
        // to checked and other states.
        buttonTintList = checkedColorStateList(
            R.attr.vk_ui_icon_tertiary,
            R.attr.vk_ui_icon_tertiary,
            R.attr.vk_ui_icon_tertiary,
            R.attr.vk_ui_icon_accent,
        )
    }

    override fun changeTheme() {
        if (autoTint) {
            applyTint()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other saved-state type is dropped entirely, including the parent's checked state.
        if (state !is State) {
            return
        }
        super.onRestoreInstanceState(state.superState)
        autoTint = state.autoTint
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the parent saves nothing, nothing is saved here either, so autoTint is not kept.
        val state = super.onSaveInstanceState() ?: return null
        val savedState = State(state)
        savedState.autoTint = autoTint
        return savedState
    }

    private class State : AbsSavedState {
        var autoTint = true

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // The boolean is stored as an int, and any nonzero value reads as true, matching the 1
            // or 0 that writeToParcel writes.
            autoTint = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (autoTint) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable unmarshalling
             * requires.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<State> = object : Parcelable.ClassLoaderCreator<State> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): State =
                    State(source, loader)

                override fun createFromParcel(source: Parcel): State =
                    State(source, null)

                override fun newArray(size: Int): Array<State?> =
                    arrayOfNulls(size)
            }
        }
    }
}
