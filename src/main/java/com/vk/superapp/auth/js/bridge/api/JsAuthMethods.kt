/*
 * Collects the bridge method descriptors for the auth-related web app calls in one object. Each
 * function takes no arguments and returns JsMethod(name = ...) built from a fixed string literal.
 * Because these are functions rather than stored properties, the JsMethod call runs again on every
 * invocation.
 */
package com.vk.superapp.auth.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

object JsAuthMethods {

    /**
     * The Kotlin function name and the string literal are kept identical. Renaming a function
     * leaves the name string unchanged, and only the string reaches JsMethod.
     */
    fun methodVKWebAppAuthByExchangeToken() = JsMethod(name = "VKWebAppAuthByExchangeToken")

    fun methodVKWebAppAuthPauseRequests() = JsMethod(name = "VKWebAppAuthPauseRequests")

    fun methodVKWebAppAuthResumeRequests() = JsMethod(name = "VKWebAppAuthResumeRequests")

    fun methodVKWebAppSaveCredentials() = JsMethod(name = "VKWebAppSaveCredentials")

    fun methodVKWebAppGetAuthToken() = JsMethod(name = "VKWebAppGetAuthToken")

    fun methodVKWebAppUserDeactivated() = JsMethod(name = "VKWebAppUserDeactivated")

    fun methodVKWebAppRelatedProfileCreated() = JsMethod(name = "VKWebAppRelatedProfileCreated")
    fun methodVKWebAppRelatedProfileDeleted() = JsMethod(name = "VKWebAppRelatedProfileDeleted")
    fun methodVKWebAppRelatedPinCodeChanged() = JsMethod(name = "VKWebAppRelatedPinCodeChanged")

    fun methodVKWebAppOAuthDeactivate() = JsMethod(name = "VKWebAppOAuthDeactivate")
    fun methodVKWebAppOAuthActivate() = JsMethod(name = "VKWebAppOAuthActivate")

    fun methodVKWebAppIsMultiaccountAvailable() = JsMethod(name = "VKWebAppIsMultiaccountAvailable")
    fun methodVKWebAppOpenMultiaccountSwitcher() = JsMethod(name = "VKWebAppOpenMultiaccountSwitcher")

    /**
     * Like every entry above, these three take no input and pass their literal through unchanged.
     */
    fun methodVKWebAppGetSilentToken() = JsMethod(name = "VKWebAppGetSilentToken")
    fun methodVKWebAppGetRestoreHash() = JsMethod(name = "VKWebAppGetRestoreHash")
    fun methodVKWebAppAuthRestore() = JsMethod(name = "VKWebAppAuthRestore")

    fun methodVKWebAppVerifyUserServicesInfo() = JsMethod(name = "VKWebAppVerifyUserServicesInfo")
    fun methodVKWebAppVerifyUserByService() = JsMethod(name = "VKWebAppVerifyUserByService")
    fun methodVKWebAppConfirmUserByService() = JsMethod(name = "VKWebAppConfirmUserByService")
}
