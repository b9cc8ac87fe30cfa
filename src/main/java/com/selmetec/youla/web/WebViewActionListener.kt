/*
 * Callback contract for navigation and result actions raised from a web view.
 */
package com.selmetec.youla.web

import com.selmetec.youla.actions.Action

interface WebViewActionListener {
    fun actionBack()
    fun actionClose()
    fun actionLate()
    fun actionScreen(action: Action?)
    fun actionSuccess()
}
