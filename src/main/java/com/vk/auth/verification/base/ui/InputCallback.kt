/*
 * Receives digits typed or pasted at a cell position, plus deletions.
 */
package com.vk.auth.verification.base.ui

interface InputCallback {
    fun onInput(digits: String, position: Int, fromOnPasteCallback: Boolean)
    fun onDelete(position: Int)
}
