/*
 * Forwards every repository member to the delegate through interface delegation, except
 * clearAccount. That method first removes a numeric-named account of the same type for this
 * package, then delegates.
 */
package com.vk.auth.accountmanager

import android.accounts.Account
import android.os.Build
import androidx.annotation.RequiresApi
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

/**
 * Декоратор, который при очистке аккаунта также удаляет аккаунт,
 * имя которого является числовым идентификатором пользователя.
 * */
class AccountManagerMigrationDecorator(
    private val delegate: AccountManagerRepository
) : AccountManagerRepository by delegate {

    /**
     * Example: an account named "12345" matches, unless UserId(12345) equals UserId.DEFAULT. A
     * name like "user" fails toLongOrNull and maps to DEFAULT, so it is skipped.
     */
    private fun findNumericAccount(): Account? {
        val packageName = contextProvider().packageName
        return accountManager.getAccountsByTypeForPackage(accountType, packageName).firstOrNull {
            val accountId = it.name.toLongOrNull()?.let { id -> UserId(id) } ?: UserId.DEFAULT
            accountId != UserId.DEFAULT
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun clearAccount(): Boolean {
        // Lookup or removal failures are logged only. The delegate's clear still runs, and its
        // result alone is returned.
        try {
            val onlyNumberAccount = findNumericAccount()
            onlyNumberAccount?.let { accountManager.removeAccountExplicitly(it) }
        } catch (e: Exception) {
            WebLogger.e(e)
        }

        return delegate.clearAccount()
    }

}
