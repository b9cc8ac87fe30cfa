/*
 * Enum with two constants, FROM_SNACK_BAR and FROM_MENU, and no other members.
 */
package com.vk.superapp.browser.ui.model

enum class PersonalDiscountTransitionFrom {
    FROM_SNACK_BAR,
    FROM_MENU
}
