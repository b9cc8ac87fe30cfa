package com.vk.superapp.analytics.mail

/**
 * Single-event hook; [STUB] discards the registration event without reporting.
 */
interface RegistrationAnalytics {
    fun onOpenVkidRegistration()

    companion object {
        /** No-op [RegistrationAnalytics]; a new instance on each access. */
        val STUB: RegistrationAnalytics
            get() = object : RegistrationAnalytics {
                override fun onOpenVkidRegistration() = Unit
            }

    }
}
