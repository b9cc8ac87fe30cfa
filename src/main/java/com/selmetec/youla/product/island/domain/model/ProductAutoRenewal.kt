/*
 * Auto-renewal state of a product, with the remaining count, description, status and optional last
 * archive time.
 */
package com.selmetec.youla.product.island.domain.model

class ProductAutoRenewal(
    val countLeft: Int,
    val description: String,
    val status: Status,
    val lastArchiveAt: Long?
) {
    /**
     * Computed once at construction; every status other than ENABLED, including FAILED and
     * UNKNOWN, yields false.
     */
    val isEnabled = status == Status.ENABLED

    enum class Status {
        DISABLED, ENABLED, FAILED, NOT_ENOUGH_LIMITS, UNKNOWN
    }
}
