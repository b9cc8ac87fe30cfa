/*
 * These are the three payment list filters, and the view model keys per-tab state by each name.
 */
package com.selmetec.youla.features.profile_payments.presentation

enum class ProfilePaymentsTab {
    ALL,
    ROUBLES,
    BONUSES
}
