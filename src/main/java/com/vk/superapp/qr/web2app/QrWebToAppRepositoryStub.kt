/*
 * Inert repository for the stub component: it ignores every argument and returns fixed values
 * without suspending.
 */
package com.vk.superapp.qr.web2app

import android.content.Context
import com.vk.superapp.qr.web2app.data.AuthArgs
import com.vk.superapp.qr.web2app.data.AuthCodeStatus
import com.vk.superapp.qr.web2app.data.CheckSignInOpenArguments

class QrWebToAppRepositoryStub : QrWebToAppRepository {
    /**
     * Always reports Created, whatever authCode is passed.
     */
    override suspend fun getAuthCodeStatus(authCode: String): AuthCodeStatus = AuthCodeStatus.Created

    /**
     * Returns CheckSignInOpenArguments.STUB for any code.
     */
    override suspend fun setAuthCodeStatus(authCode: String): CheckSignInOpenArguments =
        CheckSignInOpenArguments.STUB

    override suspend fun auth(context: Context, authArgs: AuthArgs) {}
    override suspend fun invalidateQr(authCode: String) {}
}
