/*
 * Lists the five auto-renewal states, with UNKNOWN as a separate value.
 */
package com.selmetec.youla.models.domain

enum class VasAutoRenewalStatus {
    DISABLED,
    ENABLED,
    NOT_ENOUGH_LIMITS,
    FAILED,
    UNKNOWN
}
