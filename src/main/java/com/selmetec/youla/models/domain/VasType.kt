/*
 * Lists the four VAS kinds, UNKNOWN among them, that VasAutoRenewalEntity refers to.
 */
package com.selmetec.youla.models.domain

enum class VasType {
    PREMIUM,
    SUPER,
    TURBO,
    UNKNOWN
}
