/*
 * Maps raw field data into WalletFieldItem variants for a wallet form adapter: plain text, a
 * clickable row, an editable input and a radio. Error flags are derived from the error text rather
 * than passed separately. Defaults fill in styling and input settings, so callers pass only what
 * differs.
 */
package com.selmetec.youla.wallet.common.utils

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import javax.inject.Inject

class WalletFieldAdapterItemFactory @Inject constructor() {

    /**
     * With the defaults, the result is a HEADER_1 heading in the primary text color; textColor is
     * a color resource id, not a color value.
     */
    fun createTextAdapterItem(
            name: String,
            textStyle: TextStyle = TextStyle.HEADER_1,
            textColor: Int = R.color.text_primary
    ): WalletFieldItem.Text =
            WalletFieldItem.Text(
                    title = name,
                    textStyle = textStyle,
                    textColor = textColor
            )

    /**
     * isHasError is true only for non-blank errorValue, so "" or "  " shows no error. The arrow
     * icon is always on.
     */
    fun createClickableAdapterItem(
            alias: String,
            title: String,
            value: String,
            errorValue: String = "",
            isEnabled: Boolean = true
    ): WalletFieldItem<*> =
            WalletFieldItem.Clickable(
                    title = title,
                    value = value,
                    errorValue = errorValue,
                    alias = alias,
                    isHasError = errorValue.isNotBlank(),
                    showArrowIcon = true,
                    isEnabled = isEnabled
            )

    /**
     * inputType and editorAction take Android InputType and EditorInfo constants and default to
     * plain text with a Next action. maxLength defaults to -1, and hint is passed as editHint.
     */
    fun createEditTextAdapterItem(
            alias: String,
            title: String,
            hint: String,
            value: String,
            errorValue: String = "",
            inputType: Int = InputType.TYPE_CLASS_TEXT,
            editorAction: Int = EditorInfo.IME_ACTION_NEXT,
            isEnabled: Boolean = true,
            maxLength: Int = -1
    ): WalletFieldItem<*> =
            WalletFieldItem.Edit(
                    title = title,
                    value = value,
                    errorValue = errorValue,
                    alias = alias,
                    isHasError = errorValue.isNotBlank(),
                    isEnabled = isEnabled,
                    maxLength = maxLength,
                    editorAction = editorAction,
                    inputType = inputType,
                    editHint = hint
            )

    /**
     * value is the inverse of isExpanded, so isExpanded = true produces an item whose value is
     * false.
     */
    fun createRadioAdapterItem(
            title: String,
            isExpanded: Boolean,
            alias: String
    ): WalletFieldItem<*> =
            WalletFieldItem.Radio(
                    title = title,
                    value = !isExpanded,
                    alias = alias
            )
}
