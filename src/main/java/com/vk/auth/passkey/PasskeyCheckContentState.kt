/*
 * A closed set of states for the passkey check screen. Each state fixes its title, subtitle and
 * statistics screen, and every current leaf reports OTHER. Error states add retry and alternative
 * button texts and an optional secondary button. Every leaf is a singleton.
 */
package com.vk.auth.passkey

import androidx.annotation.StringRes
import com.vk.auth.common.R
import com.vk.stat.sak.scheme.SchemeStatSak

sealed class PasskeyCheckContentState(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    val statsScreen: SchemeStatSak.EventScreen
) {

    object StartFlow : PasskeyCheckContentState(
        titleResId = R.string.vk_passkey_auth_by_passkey,
        subtitleResId = R.string.vk_passkey_auth_by_passkey_hint,
        statsScreen = SchemeStatSak.EventScreen.OTHER
    )

    /**
     * In every current leaf the retry text is the same try-again string. The secondary button text
     * defaults to null, and null means no secondary button.
     */
    sealed class Error(
        @StringRes titleResId: Int,
        @StringRes subtitleResId: Int,
        @StringRes val retryButtonTextId: Int,
        @StringRes val alternativeButtonTextId: Int,
        @StringRes val secondaryButtonTextId: Int? = null,
        statsScreen: SchemeStatSak.EventScreen
    ) : PasskeyCheckContentState(titleResId, subtitleResId, statsScreen) {

        /**
         * Used when another sign-in method exists. The alternative button leads to it, and no
         * secondary button is set.
         */
        object AlternativeAuthAvailable : Error(
            titleResId = R.string.vk_passkey_failed_auth,
            subtitleResId = R.string.vk_passkey_failed_passkey_otp_auth_description,
            retryButtonTextId = R.string.vk_passkey_try_again,
            alternativeButtonTextId = R.string.vk_passkey_ayth_by_alternative_way,
            statsScreen = SchemeStatSak.EventScreen.OTHER
        )

        /**
         * Shares the title, the passkey-only description and the retry text, so subclasses choose
         * only the alternative and secondary buttons.
         */
        sealed class OnlyPasskeyAuthAvailable(
            @StringRes alternativeButtonTextId: Int,
            @StringRes secondaryButtonTextId: Int?
        ) : Error(
            titleResId = R.string.vk_passkey_failed_auth,
            subtitleResId = R.string.vk_passkey_failed_passkey_only_auth_description,
            retryButtonTextId = R.string.vk_passkey_try_again,
            alternativeButtonTextId = alternativeButtonTextId,
            secondaryButtonTextId = secondaryButtonTextId,
            statsScreen = SchemeStatSak.EventScreen.OTHER
        ) {

            /**
             * QR web-to-app goes on the alternative button, and account restore moves to the
             * secondary one.
             */
            data object WithQr : OnlyPasskeyAuthAvailable(
                alternativeButtonTextId = R.string.vk_passkey_qr_web_to_app,
                secondaryButtonTextId = R.string.vk_passkey_restore_account
            )

            /**
             * Account restore is the only extra action, placed on the alternative button.
             */
            data object Default : OnlyPasskeyAuthAvailable(
                alternativeButtonTextId = R.string.vk_passkey_restore_account,
                secondaryButtonTextId = null
            )
        }
    }
}
