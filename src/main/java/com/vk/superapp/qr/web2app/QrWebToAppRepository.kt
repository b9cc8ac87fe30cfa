/*
 * Declares suspending operations on QR auth codes: reading a code's status, setting it to get
 * sign-in arguments, authenticating with AuthArgs and invalidating a QR. Callers need a coroutine.
 */
package com.vk.superapp.qr.web2app

import android.content.Context
import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.qr.web2app.data.AuthArgs
import com.vk.superapp.qr.web2app.data.AuthCodeStatus
import com.vk.superapp.qr.web2app.data.CheckSignInOpenArguments

@InternalVkSdkApi
interface QrWebToAppRepository {

    suspend fun getAuthCodeStatus(authCode: String): AuthCodeStatus

    suspend fun setAuthCodeStatus(authCode: String): CheckSignInOpenArguments

    suspend fun auth(context: Context, authArgs: AuthArgs)

    suspend fun invalidateQr(authCode: String)
}
