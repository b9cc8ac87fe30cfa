/*
 * An image button that keeps a checked flag and exposes it through the Checkable interface.
 * Changing the flag refreshes the drawable state, and onCreateDrawableState adds state_checked
 * while the flag is set, so state-list drawables follow it. The flag survives saved-state round
 * trips inside CustomState, which wraps the parent's saved state.
 */
package com.vk.core.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Кнопка с реализованным интерфейсом [Checkable].
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class VkCheckableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false

    override fun isChecked(): Boolean =
        checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (isChecked) {
            // Asks the parent for extra slots so state_checked can be merged into the same array.
            val drawableState = View.mergeDrawableStates(
                    super.onCreateDrawableState(
                        extraSpace + CHECKED_STATE_SET.size
                    ),
                CHECKED_STATE_SET
            )
            return drawableState
        }
        return super.onCreateDrawableState(extraSpace)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not written by this class are passed straight to the parent.
        if (state !is CustomState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Goes through setChecked, so the drawable state is refreshed after restore.
        isChecked = state.isChecked
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = CustomState(super.onSaveInstanceState())
        state.isChecked = isChecked
        return state
    }

    override fun setChecked(checked: Boolean) {
        // Redraws only on a real change, so repeated calls with the same value do nothing.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    private class CustomState : BaseSavedState {
        var isChecked: Boolean = false

        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel) {
            isChecked = parcel.readInt() != 0
        }

        /**
         * The flag is written as an int after the parent's data, in the same order the Parcel
         * constructor reads it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (isChecked) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomState> {

                override fun createFromParcel(source: Parcel): CustomState {
                    return CustomState(source)
                }

                override fun newArray(size: Int): Array<CustomState?> = arrayOfNulls(size)

            }
        }
    }

    companion object {

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

    }

}
