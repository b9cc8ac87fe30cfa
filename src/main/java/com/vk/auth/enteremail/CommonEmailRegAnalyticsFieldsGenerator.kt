/*
 * Builds the two registration field items, skip availability and registration flow, that label
 * analytics for the email-entry screen; EnterEmailAnalytics calls it once, during its own
 * construction.
 */
package com.vk.auth.enteremail

import com.vk.stat.sak.scheme.SchemeStatSak

import java.util.ArrayList

class CommonEmailRegAnalyticsFieldsGenerator(
    private val isSkippable: Boolean,
    private val isAdditionalSignUp: Boolean
) {
    fun generateFieldsForEmailRegistrationScreens(): ArrayList<SchemeStatSak.RegistrationFieldItem> {
        val fields = ArrayList<SchemeStatSak.RegistrationFieldItem>()
        // Both items leave the two middle arguments empty and carry their value as a string: "1"
        // or "0" for skippability.
        val fieldCanSkip = SchemeStatSak.RegistrationFieldItem(
            SchemeStatSak.RegistrationFieldItem.Name.CAN_SKIP,
            "", "",
            if (isSkippable) "1" else "0"
        )
        val fieldRegFlow = SchemeStatSak.RegistrationFieldItem(
            SchemeStatSak.RegistrationFieldItem.Name.REG_FLOW,
            "", "",
            if (isAdditionalSignUp) "add_reg" else "reg"
        )
        fields.add(fieldCanSkip)
        fields.add(fieldRegFlow)
        return fields
    }

    companion object
}
