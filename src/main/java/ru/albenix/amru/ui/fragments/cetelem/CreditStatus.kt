/*
 * Pairs each list status with a label string and a color resource; Status.getCreditStatus chooses
 * the constant, and CONFIRMED and INACTIVE share the disabled color.
 */
package ru.albenix.amru.ui.fragments.cetelem

import ru.albenix.amru.R

enum class CreditStatus(val stringId: Int, val colorId: Int) {
    IS_SENT(R.string.credits_status_is_sent, R.color.yellow),
    APPROVED(R.string.credits_status_approved, R.color.green),
    DECLINED(R.string.credits_status_declined, R.color.red),
    INACTIVE(R.string.credits_status_inactive, R.color.disabled),
    CONFIRMED(R.string.credits_status_confirmed, R.color.disabled),
    ERROR(R.string.credits_status_error, R.color.red)
}
