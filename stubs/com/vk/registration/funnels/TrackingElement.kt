// Stand-in for the maker's SDK sign-up funnel tracked input fields (com.vk.registration.funnels.TrackingElement): each
// field the funnel times, with the statistics name it is reported under.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

sealed interface TrackingElement {

    enum class Registration(val statName: SchemeStatSak.RegistrationFieldItem.Name) : TrackingElement {
        PHONE_NUMBER(SchemeStatSak.RegistrationFieldItem.Name.PHONE_NUMBER),
        SELECT_COUNTRY_NAME(SchemeStatSak.RegistrationFieldItem.Name.SELECT_COUNTRY_NAME),
        SMS_CODE(SchemeStatSak.RegistrationFieldItem.Name.SMS_CODE),
        VALIDATION_FACTOR_FLOW(SchemeStatSak.RegistrationFieldItem.Name.VALIDATION_FACTOR_FLOW),
    }
}
