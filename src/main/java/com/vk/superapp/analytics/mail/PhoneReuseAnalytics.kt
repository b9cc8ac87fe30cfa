package com.vk.superapp.analytics.mail

/**
 * Single-event hook; [STUB] drops the event without reporting it.
 */
interface PhoneReuseAnalytics {
    fun onPhoneReuseRequested()

    companion object {
        /** No-op [PhoneReuseAnalytics]; a new instance on each access. */
        val STUB: PhoneReuseAnalytics
            get() = object : PhoneReuseAnalytics {
                override fun onPhoneReuseRequested() = Unit
            }

    }
}
