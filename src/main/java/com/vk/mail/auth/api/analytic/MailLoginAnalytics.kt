/*
 * Lists the login-screen events sent to analytics: showing the screen, email editing, domain
 * selection, errors and clicks, including OAuth clicks typed by MailOAuthType.
 */
package com.vk.mail.auth.api.analytic

interface MailLoginAnalytics {
    fun onShowScreen()
    fun onStartEditEmail()
    fun onDomainSelectorClick()
    fun onSelectDomainFromSelector(domain: String)
    fun onEnterClick()
    fun onRestoreClick()
    fun onErrorAccountNotExists()
    fun onErrorIncorrectEmail()
    fun onOAuthRedirect(type: MailOAuthType)
    fun onClickAnyOAuth(type: MailOAuthType)
    fun onQrClick()
    fun onClickRegister()
}
