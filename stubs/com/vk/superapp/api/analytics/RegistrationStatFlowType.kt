// Stand-in for the maker's SuperApp SDK kind of sign-in flow in registration analytics (com.vk.superapp.api.analytics.RegistrationStatFlowType), from its callers.
package com.vk.superapp.api.analytics

enum class RegistrationStatFlowType {
    AUTH_OLD,
    AUTH_SUB_APP,
    AUTH_WITHOUT_PASSWORD,
}
