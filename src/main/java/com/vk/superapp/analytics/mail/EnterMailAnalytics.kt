/*
 * Declares two callbacks without arguments, with a companion STUB for callers that need an
 * instance that reacts to nothing.
 */
package com.vk.superapp.analytics.mail

interface EnterMailAnalytics {
    fun onScreenProceed()

    fun onCreateAccountClicked()

    companion object {
        /** No-op [EnterMailAnalytics]; a new instance on each access. */
        val STUB: EnterMailAnalytics
            get() = object : EnterMailAnalytics {
                override fun onScreenProceed() = Unit
                override fun onCreateAccountClicked() = Unit
            }

    }
}
