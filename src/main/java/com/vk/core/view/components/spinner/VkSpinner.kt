/*
 * An indeterminate ProgressBar that draws itself with a SpinnerDrawable, sizes itself from one of
 * four SpinnerSize steps, and takes its tint from the theme. The init block reads the XML
 * attributes, installs the drawable, sets spinnerSize and applies the tint. changeTheme re-applies
 * the tint. The saved instance state records whether the tint follows the theme.
 */
package com.vk.core.view.components.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.customview.view.AbsSavedState
import com.vk.core.design.annotation.DesignUiComponent
import com.vk.core.ui.ext.setSize
import com.vk.core.ui.themes.Themable
import com.vk.core.view.components.R
import com.vk.core.view.ext.resolveThemedColor

@DesignUiComponent(
    componentName = "Spinner",
    figmaUrl = "https://design.example/spinner",
    exampleFile = "feature/infra/design/demo/impl/src/main/kotlin/com/vk/design/demo/presentation/screens/SpinnerScreenContent.kt",
)
@StabilityInferred(parameters = 0)
class VkSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr, android.R.style.Widget_ProgressBar), Themable {

    enum class SpinnerSize {
        Small,
        Regular,
        Medium,
        Large
    }

    /**
     * Each assignment passes the pixel size and thickness to the drawable and resizes the view,
     * but the Small initializer sets the field without calling this setter.
     */
    var spinnerSize: SpinnerSize = SpinnerSize.Small
        set(value) {
            field = value
            applyIndicatorSize()
        }

    // The tint follows the theme unless an explicit indeterminateTint was given in XML.
    private var autoThemeTint: Boolean = true

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.VkSpinner, defStyleAttr, 0)
        val sizeOrdinal = typed.getInteger(
            R.styleable.VkSpinner_spinnerSize,
            SpinnerSize.Small.ordinal
        )
        // When XML sets android:indeterminateTint, this becomes false, so applyThemeTint leaves
        // that tint alone now and on every later theme change.
        autoThemeTint = !typed.hasValue(R.styleable.VkSpinner_android_indeterminateTint)
        isIndeterminate = true
        // The drawable must be installed before spinnerSize is assigned, because
        // applyIndicatorSize finds it through a safe cast and would otherwise skip it.
        indeterminateDrawable = SpinnerDrawable(this)
        // The XML integer is taken as an ordinal, so a value of 2 selects Medium and 0 selects
        // Small.
        spinnerSize = SpinnerSize.entries[sizeOrdinal]
        applyThemeTint()
        typed.recycle()
    }

    private fun applyThemeTint() {
        if (autoThemeTint) {
            indeterminateTintList = ColorStateList.valueOf(
                resolveThemedColor(Spinner.defaultContentColor())
            )
        }
    }

    private fun applyIndicatorSize() {
        val sizePx = Spinner.spinnerSizePx(spinnerSize)
        val thickness = Spinner.spinnerThickness(spinnerSize)

        // The cast gives null if indeterminateDrawable has been replaced by another type, and then
        // only the view's size changes.
        spinnerDrawable?.apply {
            setIndicatorSize(sizePx)
            setIndicatorThickness(thickness)
        }

        // The view is made square, with width and height both set to sizePx.
        setSize(sizePx, sizePx)
    }

    private val spinnerDrawable: SpinnerDrawable?
        get() = indeterminateDrawable as? SpinnerDrawable

    override fun changeTheme() {
        applyThemeTint()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            // The base ProgressBar state is unwrapped before super gets it, then the flag written
            // by onSaveInstanceState is restored.
            super.onRestoreInstanceState(state.superState)
            autoThemeTint = state.autoThemeTint
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the base class saves nothing, nothing is returned, so the flag is not kept either.
        val superState = super.onSaveInstanceState() ?: return null
        return State(superState).apply {
            autoThemeTint = this@VkSpinner.autoThemeTint
        }
    }

    private class State : AbsSavedState {

        var autoThemeTint: Boolean = true

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // The flag sits after the base state's data as an int, 1 for true and 0 for false, and
            // must be read in the same order writeToParcel wrote it.
            autoThemeTint = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (autoThemeTint) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<State> = object : Parcelable.ClassLoaderCreator<State> {
                override fun createFromParcel(source: Parcel) = State(source, null)
                // The loader is passed on to AbsSavedState so it can rebuild the nested
                // superState.
                override fun createFromParcel(source: Parcel, loader: ClassLoader) =
                    State(source, loader)

                override fun newArray(size: Int) = arrayOfNulls<State>(size)
            }
        }
    }
}
