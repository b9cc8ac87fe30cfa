package com.vk.superapp.api.dto.auth.validatephoneconfirm

/**
 * Определяет, какой пользовательский экран показать:
 *
 * 0 – ввод пароля доступен;
 *
 * 1 – экран без ввода пароля;
 *
 * 2 – экран пароля пропускается.
 */
enum class PasswordScreen(val code: Int) {
    SHOW(0),
    HIDE(1),
    SKIP(2);

    companion object {

        fun parse(code: Int): PasswordScreen {
            // An unknown code throws IllegalArgumentException; codes must stay unique, since the
            // first match wins.
            return requireNotNull(values().find { it.code == code }) {
                "Unknown value for hide_password field"
            }
        }
    }
}
