package com.selmetec.youla.domain.interactors

/**
 * Accepts a call-me request with a contact phone and name, or cancels it.
 */
interface CallMeInteractor {
    fun cancelCallMe()
    fun acceptCallMe(phone: String, name: String)
}
