// Stand-in for the maker's sign-in SDK statistics sender contract (com.vk.auth.main.AuthStatSender): the app may supply
// one; every event has an empty default, so a sender need only take the events it wants.
package com.vk.auth.main

interface AuthStatSender {

    enum class Screen {
        CHOOSE_METHOD,
        EXCHANGE_LOGIN,
        EXISTING_PROFILE,
        LOGIN,
        LOGIN_PASSWORD,
        NAME,
        PHONE,
        PHONE_CODE,
        UNKNOWN,
    }

    enum class Element {
        AVATAR_BUTTON,
        FORGOT_PASSWORD_BUTTON,
        LOGIN_BUTTON,
        RESEND_CODE_BUTTON,
        SIGN_UP_BUTTON,
    }

    enum class Status {
        DEFAULT,
        EXCHANGE_LOGIN,
        LOGIN,
    }

    fun onClick(screen: Screen, status: Status, element: Element) = Unit

    fun onScreenSuccess(screen: Screen) = Unit

    fun onScreenFail(screen: Screen, throwable: Throwable) = Unit

    fun onGenderPredictionSuccess(screen: Screen) = Unit

    fun onGenderPredictionFail(screen: Screen, throwable: Throwable) = Unit

    fun onNotMyAccountClick(sid: String) = Unit

    fun onSignUpSuccess() = Unit

    fun onSignUpError(throwable: Throwable) = Unit

    fun onValidatePhoneSuccess() = Unit

    fun onValidatePhoneError(throwable: Throwable) = Unit

    fun onValidatePhoneConfirmSuccess(screen: Screen) = Unit

    fun onValidatePhoneConfirmError(screen: Screen, throwable: Throwable) = Unit

    fun onStartWithLanding() = Unit

    fun onStartWithProceedAs() = Unit
}
