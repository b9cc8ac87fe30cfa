/*
 * Limits a text field's selection menu to paste only. When paste is chosen and the clipboard text
 * passes the manager's check, it cuts the code to digitsNum with getCode and sends it to the input
 * callback at this layout position, flagged as a paste.
 */
package com.vk.auth.verification.base.ui

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.vk.auth.utils.otp.clipboard.OtpClipboardManager
import com.vk.auth.utils.otp.code.getCode

class VkCheckActionModeCallback(
    private val otpClipboardManager: OtpClipboardManager,
    private val inputCallback: InputCallback,
    private val layoutPosition: Int,
    private val digitsNum: Int
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
        // Without a paste item, it returns false and does not clear the menu.
        val pasteItem = menu.findItem(android.R.id.paste) ?: return false
        menu.clear()
        // Leave only the paste action in the menu
        menu.add(0, android.R.id.paste, 0, pasteItem.title)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        var isClipboardValid = false

        when (item?.itemId) {
            android.R.id.paste -> {
                val clipboardText = otpClipboardManager.currentClipboard ?: return false
                isClipboardValid = otpClipboardManager.isClipboardCouldBeProcessed(clipboardText)
                if (isClipboardValid)
                    inputCallback.onInput(clipboardText.getCode(digitsNum), layoutPosition, true)
            }
        }

        // This is true only when paste found acceptable clipboard text. Any other item or rejected
        // text reports the click as not handled.
        return isClipboardValid
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
