/*
 * Brings a list of registration field items into line with an email-forwarding config.
 * addFieldsForEmailForwarding first strips both email-related names through removeEmailFields and
 * isEmailField, then adds back only what the config allows. The list is changed in place and
 * returned for chaining.
 */
package com.vk.registration.funnels

import com.vk.core.extensions.removeItemIf
import com.vk.emailforwarding.api.VkEmailForwardingConfig
import com.vk.stat.sak.scheme.SchemeStatSak

fun ArrayList<SchemeStatSak.RegistrationFieldItem>.addFieldsForEmailForwarding(
    emailForwardingConfig: VkEmailForwardingConfig?,
): ArrayList<SchemeStatSak.RegistrationFieldItem> {
    // Removing first means repeated calls never duplicate the entries. With a null config, the
    // list ends up with neither email field.
    removeEmailFields()
    if (emailForwardingConfig != null) {
        // The skipped flag is stored as "1" through toAnalyticsBoolean, with both interaction-time
        // strings left empty.
        add(
            SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.IS_INPUT_SKIPPED_BY_EMAIL,
                "",
                "",
                true.toAnalyticsBoolean(),
            )
        )
        // CAN_ENTER_BY_MAIL_PASS is added only when isSoftVkId is true, and it carries a null
        // value.
        if (emailForwardingConfig.isSoftVkId) {
            add(
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.CAN_ENTER_BY_MAIL_PASS,
                    "",
                    "",
                    null,
                )
            )
        }
    }
    return this
}

private fun ArrayList<SchemeStatSak.RegistrationFieldItem>.removeEmailFields() {
    removeItemIf { it.isEmailField() }
}

private fun SchemeStatSak.RegistrationFieldItem.isEmailField(): Boolean {
    return name == SchemeStatSak.RegistrationFieldItem.Name.IS_INPUT_SKIPPED_BY_EMAIL ||
            name == SchemeStatSak.RegistrationFieldItem.Name.CAN_ENTER_BY_MAIL_PASS
}
