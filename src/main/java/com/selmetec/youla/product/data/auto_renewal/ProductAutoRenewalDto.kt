/*
 * Holds one product's auto-renewal state after the repository has mapped the server status.
 */
package com.selmetec.youla.product.data.auto_renewal

class ProductAutoRenewalDto(
    val countLeft: Int,
    val description: String,
    val status: Status,
    val lastArchiveAt: Long?
) {

    enum class Status {
        DISABLED,
        ENABLED,
        FAILED,
        NOT_ENOUGH_LIMITS,
        UNKNOWN
    }

    /**
     * Computed once at construction; only ENABLED counts.
     */
    val isEnabled = status == Status.ENABLED
}
