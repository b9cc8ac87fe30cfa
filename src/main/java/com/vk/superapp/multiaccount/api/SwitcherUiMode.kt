package com.vk.superapp.multiaccount.api

/**
 * Look of the account switcher. EcoplateRestricted is the reduced form opened from a selector.
 */
enum class SwitcherUiMode {
    Ecoplate,
    EcoplateRestricted
}
