/*
 * A single-method interface, so a lambda can supply it; the negative text and every listener are
 * nullable.
 */
package com.vk.auth.passkey

fun interface DialogShower {

    fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        cancelable: Boolean,
        cancelListener: (() -> Unit)?,
        dismissListener: (() -> Unit)?,
    )
}
