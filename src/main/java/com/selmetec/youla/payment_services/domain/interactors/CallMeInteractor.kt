package com.selmetec.youla.payment_services.domain.interactors

interface CallMeInteractor {
    fun cancelCallMe()

    /**
     * sipUniSource is the call-me source of the screen that asked, or null.
     */
    fun acceptCallMe(phone: String, name: String, sipUniSource: Int?)
}
