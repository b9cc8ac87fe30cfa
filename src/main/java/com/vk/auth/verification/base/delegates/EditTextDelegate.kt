/*
 * Makes two alternative code inputs, a plain error-stated field and a digit-cell field, work as
 * one, with useNewEditText choosing the active field. Listeners, text-change streams and the
 * enabled state go to both fields, so they survive a switch. Text, wrong-code errors, the filled
 * check and the keyboard go only to the active field.
 */
package com.vk.auth.verification.base.delegates

import android.text.TextWatcher
import com.vk.auth.ui.VkAuthErrorStatedEditText
import com.vk.auth.utils.AuthUtils
import com.vk.auth.verification.base.ui.VkCheckEditText
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.textChangeEvents
import com.vk.registration.funnels.isElementFilled
import com.vk.rx.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable

internal class EditTextDelegate(
    private val oldEditText: VkAuthErrorStatedEditText,
    private val newEditText: VkCheckEditText
) {
    /**
     * Change this only through changeEditText. Assigning it directly changes which field gets text
     * and errors without swapping their visibility.
     */
    var useNewEditText = false

    fun addTextChangedListener(textWatcher: TextWatcher) {
        oldEditText.addTextChangedListener(textWatcher)
        newEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Nothing happens when isNew matches the current mode, so the digit count is applied only on a
     * real switch. Switching to the old field passes 0 to the new field unless a count is given.
     */
    fun changeEditText(isNew: Boolean, digitsCount: Int = 0) {
        if (isNew != useNewEditText) {
            useNewEditText = isNew
            if (isNew) {
                oldEditText.setGone()
                newEditText.setVisible()
            } else {
                newEditText.setGone()
                oldEditText.setVisible()
            }
            newEditText.setDigitsNumber(digitsCount)
        }
    }

    fun isElementFilled(): String =
        if (useNewEditText) newEditText.isElementFilled()
        else oldEditText.isElementFilled()

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        oldEditText.removeTextChangedListener(textWatcher)
        newEditText.removeTextChangedListener(textWatcher)
    }

    /**
     * The cursor is moved to the end of the code, so for "1234" the selection is 4.
     */
    fun setCode(code: String) {
        if (useNewEditText) {
            newEditText.setText(code)
            newEditText.setSelection(code.length)
        } else {
            oldEditText.setText(code)
            oldEditText.setSelection(code.length)
        }
    }

    fun setIsEnabled(isEnabled: Boolean) {
        oldEditText.isEnabled = isEnabled
        newEditText.setIsEnabled(isEnabled)
    }

    /**
     * The new field shows the wrong-code text itself. The old field only enters its error state,
     * and after 150 ms showKeyboard opens the keyboard on whichever field is active at that
     * moment.
     */
    fun showCodeError() {
        if (useNewEditText) {
            newEditText.showError(newEditText.context.getString(com.vk.auth.common.R.string.vk_auth_wrong_code))
        } else {
            oldEditText.setErrorState(true)
            oldEditText.postDelayed({ showKeyboard() }, 150)
        }
    }

    fun showKeyboard() {
        if (useNewEditText) {
            AuthUtils.showKeyboard(newEditText)
        } else {
            AuthUtils.showKeyboard(oldEditText)
        }
    }

    /**
     * Edits from either field are emitted, with no filtering by the current mode.
     */
    fun textChangeEvents(): Observable<TextViewTextChangeEvent> = Observable.merge(
        oldEditText.textChangeEvents(),
        newEditText.textChangeEvents()
    )

    /**
     * Only the old field's error state is cleared here.
     */
    fun hideCodeError() {
        oldEditText.setErrorState(false)
    }

    /**
     * This always targets the new field, whatever the current mode.
     */
    fun showError(errorText: String) {
        newEditText.showError(errorText)
    }
}
