/*
 * Defines how callers obtain the account recovery screen as a Fragment from its screen data, with
 * a stub implementation.
 */
package com.vk.accountrecovery.di

import androidx.fragment.app.Fragment

/**
 * Router для фичи восстановления пароля.
 */
interface AccountRecoveryRouter {

    fun getAccountRecoveryFragment(data: AccountRecoveryScreenData): Fragment

    companion object {
        /**
         * Заглушка.
         */
        val STUB: AccountRecoveryRouter = object : AccountRecoveryRouter {

            // Ignores data and returns an empty Fragment.
            override fun getAccountRecoveryFragment(data: AccountRecoveryScreenData): Fragment {
                return Fragment()
            }
        }
    }
}
