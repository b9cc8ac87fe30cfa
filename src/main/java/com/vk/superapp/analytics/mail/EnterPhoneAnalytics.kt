/*
 * Declares ten callbacks, none with arguments, with a companion STUB in which every override
 * returns Unit.
 */
package com.vk.superapp.analytics.mail

interface EnterPhoneAnalytics {
    fun onScreenProceed()

    fun onInputNumberInteraction()

    /**
     * Neither this callback nor onIncorrectPhone takes a phone value, so an implementation cannot
     * tell which number was checked.
     */
    fun onCorrectPhone()

    fun onIncorrectPhone()

    fun onCommonServerError()

    fun onExistingPhoneNumber()

    fun onScreenLoadingError()

    fun onNoAvailableFactors()

    fun onCreateAccountClicked()

    fun onClosePasskeyUnavailableAlert()

    companion object {
        /** No-op [EnterPhoneAnalytics]; a new instance on each access. */
        val STUB: EnterPhoneAnalytics
            get() = object : EnterPhoneAnalytics {
                override fun onScreenProceed() = Unit
                override fun onInputNumberInteraction() = Unit
                override fun onCorrectPhone() = Unit
                override fun onIncorrectPhone() = Unit
                override fun onCommonServerError() = Unit
                override fun onExistingPhoneNumber() = Unit
                override fun onScreenLoadingError() = Unit
                override fun onNoAvailableFactors() = Unit
                override fun onCreateAccountClicked() = Unit
                override fun onClosePasskeyUnavailableAlert() = Unit
            }

    }
}
