// Stand-in for the maker's sign-in SDK base screen contract (com.vk.auth.base.AuthView): progress, locking, dialogs
// and error display that every sign-in screen offers its presenter.
package com.vk.auth.base

import com.vk.auth.utils.VkAuthErrorsUtils

interface AuthView : CommonApiErrorView {

    fun setUiLocked(lock: Boolean)

    fun showProgress(active: Boolean)

    fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeClickListener: (() -> Unit)? = null,
        cancelable: Boolean = true,
        cancelListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null,
    )

    fun showErrorToast(message: String)

    fun showErrorMessage(
        message: String,
        positiveClickListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null,
    )

    /** A toast for errors marked so, nothing for skipped ones, else an error dialog. */
    fun showError(e: VkAuthErrorsUtils.VkError) {
        when {
            e.shouldSkip -> Unit
            e.isToast -> showErrorToast(e.text)
            else -> showErrorMessage(e.text)
        }
    }
}
