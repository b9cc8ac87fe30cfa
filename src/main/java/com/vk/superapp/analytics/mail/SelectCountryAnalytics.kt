/*
 * Declares three callbacks, two of which take a country id string, with a companion STUB that
 * ignores every call and argument.
 */
package com.vk.superapp.analytics.mail

interface SelectCountryAnalytics {
    fun onSelectCountry()

    /**
     * The id is an opaque String, and nothing here checks its format.
     */
    fun onProceedWithAnotherCountryCode(countryId: String)

    fun onCountrySelected(countryId: String)

    companion object {
        /** No-op [SelectCountryAnalytics]; a new instance on each access. */
        val STUB: SelectCountryAnalytics
            get() = object : SelectCountryAnalytics {
                override fun onSelectCountry() = Unit
                override fun onProceedWithAnotherCountryCode(countryId: String) = Unit
                override fun onCountrySelected(countryId: String) = Unit
            }

    }
}
