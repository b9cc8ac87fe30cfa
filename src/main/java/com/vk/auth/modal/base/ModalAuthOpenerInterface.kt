/*
 * Contract for opening modal QR authorization with AuthParams and an optional callback whose
 * success and error default to no-ops.
 */
package com.vk.auth.modal.base

import android.content.Context

interface ModalAuthOpenerInterface {

    class AuthParams(
        val code: String?,
        val authId: String?,
        val isExternalAuth: Boolean,
        val appId: String?,
    )

    interface AuthOpenCallback {
        fun success() { }
        fun error(it: Throwable) { }
    }

    fun openModalAuth(context: Context, authParams: AuthParams, callback: AuthOpenCallback?)

}
