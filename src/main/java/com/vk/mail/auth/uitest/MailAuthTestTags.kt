/*
 * Constant tag strings for the email-entry screen's form, login field and two buttons; each value
 * equals its own constant name.
 */
package com.vk.mail.auth.uitest

object MailAuthTestTags {
    object EnterEmailScreen {
        const val LOGIN_FORM_COLUMN_TAG = "LOGIN_FORM_COLUMN_TAG"
        const val LOGIN_FIELD_TF_TAG = "LOGIN_FIELD_TF_TAG"
        const val LOGIN_CONTINUE_BTN_TAG = "LOGIN_CONTINUE_BTN_TAG"
        const val LOGIN_REGISTER_BTN_TAG = "LOGIN_REGISTER_BTN_TAG"
    }
}
