/*
 * Holds whether the terms are confirmed and reacts to clicks on the terms and privacy links.
 */
package com.vk.auth.terms

interface TermsPresenter {

    var termsAreConfirmed: Boolean
    fun onTermsLinkClick()
    fun onPrivacyLinkCLick()
}
