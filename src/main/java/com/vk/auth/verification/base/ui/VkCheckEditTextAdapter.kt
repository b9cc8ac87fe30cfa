/*
 * Shows one editable cell per code digit in a RecyclerView and routes every cell's typing, delete
 * presses and paste or selection menus to one shared InputCallback, tagged with the cell's layout
 * position. Each holder inflates its layout, finds the edit text and installs an accessibility
 * delegate that reads live cell data, such as position, count, text and error text, whenever it is
 * asked. The holder also acts as an InputController so callers can focus, fill, enable or mark an
 * error on a single cell. The cell count starts at zero, so setDigitsNum must be called before any
 * cell appears.
 */
package com.vk.auth.verification.base.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.auth.utils.otp.clipboard.OtpClipboardManager
import com.vk.core.extensions.addOnTextChangedListener
import com.vk.core.extensions.isNotEmpty
import com.vk.core.extensions.setMargins
import com.vk.core.util.OsUtil
import com.vk.core.util.Screen

class VkCheckEditTextAdapter(
    private val inputCallback: InputCallback,
    private val focusPosition: Int,
    private val otpClipboardManager: OtpClipboardManager,
    private val isAllCellsEmpty: () -> Boolean,
    private val errorTextProvider: () -> String
) : RecyclerView.Adapter<VkCheckEditTextAdapter.VkCheckEditTextViewHolder>() {

    /**
     * Starts at zero, so getItemCount reports no cells until setDigitsNum runs.
     */
    private var digitsNum: Int = 0

    override fun getItemCount(): Int = digitsNum

    /**
     * Replaces the count and rebinds every cell; passing 6 gives cells at positions 0 to 5.
     */
    fun setDigitsNum(digitsNum: Int) {
        this.digitsNum = digitsNum
        notifyDataSetChanged()
    }

    /**
     * Only the cell whose position equals focusPosition asks for focus. With focusPosition 0 that
     * is the first cell, and a value outside 0 until digitsNum focuses none.
     */
    override fun onBindViewHolder(holder: VkCheckEditTextViewHolder, position: Int) {
        holder.bind(focusPosition == position, digitsNum)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VkCheckEditTextViewHolder {
        return VkCheckEditTextViewHolder(parent, inputCallback, otpClipboardManager, isAllCellsEmpty, errorTextProvider)
    }

    /**
     * Holds one cell; the adapter passes its own callbacks through so each cell reports to the
     * same listeners and providers.
     */
    class VkCheckEditTextViewHolder(
        parent: ViewGroup,
        private val inputCallback: InputCallback,
        private val otpClipboardManager: OtpClipboardManager,
        private val isAllCellsEmpty: () -> Boolean,
        private val errorTextProvider: () -> String
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_check_edit_text_input, parent, false)), InputController {

        private val editText: AppCompatEditText = itemView.findViewById(R.id.code_edit_text)

        /**
         * Bind runs again whenever a recycled holder is reused, so this flag keeps text listeners
         * from stacking. The listener reads layoutPosition when the text changes, so it still
         * reports the current position after rebinding.
         */
        private var isTextListenerAdded = false

        init {
            val context = itemView.context
            ViewCompat.setAccessibilityDelegate(
                editText,
                VkCheckEditTextCellsAccessibilityDelegate(
                    context,
                    object : EditTextInfoProvider {
                        override val cellText: String get() {
                            return editText.text.toString()
                        }

                        // One-based, so the first cell reports 1.
                        override val cellNumber: Int get() {
                            return bindingAdapterPosition + 1
                        }

                        override val cellsCount: Int? get() {
                            // Null while the holder is not attached to an adapter.
                            return bindingAdapter?.itemCount
                        }

                        override val isAllCellsEmpty: Boolean get() {
                            return this@VkCheckEditTextViewHolder.isAllCellsEmpty()
                        }

                        override val errorText: String get() {
                            return errorTextProvider()
                        }
                    }
                )
            )
        }

        fun bind(doSetFocus: Boolean, digitsNum: Int) {
            if (doSetFocus) {
                setFocus()
            }
            if (!isTextListenerAdded) {
                isTextListenerAdded = true
                editText.addOnTextChangedListener { text ->
                    inputCallback.onInput(text.toString(), layoutPosition, false)
                }
            }
            // Unlike the text listener, the key listener is replaced on each bind. Returning false
            // lets the edit text still handle the delete key itself after onDelete is notified.
            editText.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    inputCallback.onDelete(layoutPosition)
                }
                false
            }
            // Built fresh on each bind with the current position and count. The same object serves
            // the selection menu, and also the insertion menu on Marshmallow and newer, where that
            // callback exists.
            val callback = VkCheckActionModeCallback(otpClipboardManager, inputCallback, layoutPosition, digitsNum)
            editText.customSelectionActionModeCallback = callback
            if (OsUtil.isAtLeastMarshmallow()) {
                editText.customInsertionActionModeCallback = callback
            }
            // Screens wider than 320 dp get 4 dp side margins, and narrower ones get 3 dp.
            if (Screen.getDpDisplaySize(editText.context).x > 320) {
                editText.setMargins(Screen.dp(4), 0, Screen.dp(4), 0)
            } else {
                editText.setMargins(Screen.dp(3), 0, Screen.dp(3), 0)
            }
        }

        override fun getCursorIndex(): Int {
            return editText.selectionStart
        }

        override fun getView(): View {
            return editText
        }

        override fun isNotEmpty(): Boolean {
            return editText.text?.isNotEmpty() == true
        }

        override fun requestFocus(): Boolean {
            return editText.requestFocus()
        }

        override fun setEnabled(isEnabled: Boolean) {
            editText.isEnabled = isEnabled
        }

        /**
         * Same effect as requestFocus: both return whether the edit text took focus.
         */
        override fun setFocus(): Boolean {
            return editText.requestFocus()
        }

        override fun setShowError(show: Boolean) {
            editText.setBackgroundResource(
                    if (show) {
                        R.drawable.vk_ui_auth_bg_edittext_error
                    } else {
                        R.drawable.vk_ui_auth_bg_edittext_stated
                    }
            )
        }

        override fun setText(text: String) {
            editText.setText(text)
        }
    }
}
