package com.vk.superapp.analytics.mail

/**
 * Account list events; [STUB] ignores the account count and both click events, so it reports
 * nothing.
 */
interface VkidAccountsListAnalytics {
    /**
     * @param count The number of accounts.
     */
    fun onProceedWithAccounts(count: Int)

    fun onAccountClicked()

    fun onLoginAnotherClicked()

    companion object {
        /** No-op [VkidAccountsListAnalytics]; a new instance on each access. */
        val STUB: VkidAccountsListAnalytics
            get() = object : VkidAccountsListAnalytics {
                override fun onProceedWithAccounts(count: Int) = Unit
                override fun onAccountClicked() = Unit
                override fun onLoginAnotherClicked() = Unit
            }

    }
}
