/*
 * Declares the callback contracts and button codes for a modal bottom sheet. ModalOnClickListener
 * maps the positive and negative codes to the optional actions of its two ModalButton values. Its
 * key, dismiss and cancel callbacks do nothing, so subclasses override only what they need.
 */
package com.vk.core.ui.bottomsheet.contract

import android.content.DialogInterface
import android.view.KeyEvent
import com.vk.core.ui.bottomsheet.ModalBottomSheet

interface ModalDialogInterface {
    interface OnCancelListener {
        fun onCancel()
    }

    fun interface OnClickListener {
        fun onClick(which: Int)
    }

    interface OnShowListener {
        fun onShow(bottomSheet: ModalBottomSheet)
    }

    companion object {
        const val BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE
        const val BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE
        const val BUTTON_MORE = DialogInterface.BUTTON_NEUTRAL
        /**
         * These secondary codes sit past the platform's -1 to -3 range, so they never collide with
         * the other constants.
         */
        const val BUTTON_SECONDARY_POSITIVE = -4
        const val BUTTON_SECONDARY_NEGATIVE = -5
    }

    class ModalButton(val textId: Int, val action: (() -> Unit)? = null)

    open class ModalOnClickListener(
        val positive: ModalButton,
        val negative: ModalButton
    ) : OnClickListener, DialogInterface.OnKeyListener, DialogInterface.OnDismissListener,
        OnCancelListener {
        override fun onClick(which: Int) {
            // Any other code, including BUTTON_MORE and the secondary codes, is ignored, and a
            // null action does nothing.
            when (which) {
                ModalDialogInterface.BUTTON_POSITIVE -> positive.action?.invoke()
                ModalDialogInterface.BUTTON_NEGATIVE -> negative.action?.invoke()
            }
        }

        /**
         * Returning false leaves every key event unconsumed.
         */
        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ) = false

        override fun onDismiss(dialog: DialogInterface?) = Unit

        override fun onCancel() = Unit
    }
}
