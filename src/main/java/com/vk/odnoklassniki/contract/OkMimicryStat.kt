/*
 * Records statistics events for autofill, saved login clicks and registration screen actions; no
 * method takes arguments.
 */
package com.vk.odnoklassniki.contract

interface OkMimicryStat {
    fun onAutofillLogin()
    fun onSavedLoginClicked()
    fun onRegistrationButtonClick()
    fun onRegistrationInputNumberRender()
    fun onAutofillPassword()
}
