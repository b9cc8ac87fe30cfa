/*
 * Shared base for tariff mappers that turns raw numeric tariff statuses and benefit lists into
 * yes/no checks. The status codes are private, so subclasses compare statuses only through the
 * protected predicates. A status not among the listed codes makes every status predicate return
 * false.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.dto.TariffBenefit

open class BaseTariffMapper {

    /**
     * Statuses 50 and 55 are both treated as failed payment by isPayFailed; the other codes each
     * match exactly one predicate.
     */
    private val STATUS_WAITING_PAYMENT = 20
    private val STATUS_ACTIVE = 30
    private val STATUS_END = 40
    private val STATUS_PAY_FAILED = 50
    private val STATUS_PAY_AUTO_FAILED = 55

    protected fun hasActiveBenefits(benefits: List<TariffBenefit>): Boolean {
        // True when at least one benefit is not deleted; an empty list gives false.
        return benefits.firstOrNull { !it.isDeleted } != null
    }

    protected fun hasDeletedBenefits(benefits: List<TariffBenefit>): Boolean {
        // True when at least one benefit is deleted; an empty list gives false, so both checks can
        // be false together.
        return benefits.firstOrNull { it.isDeleted } != null
    }

    protected fun isWaitingPayment(status: Int): Boolean = status == STATUS_WAITING_PAYMENT

    protected fun isActive(status: Int): Boolean = status == STATUS_ACTIVE

    protected fun isEnded(status: Int): Boolean = status == STATUS_END

    protected fun isPayFailed(status: Int): Boolean = status == STATUS_PAY_FAILED || status == STATUS_PAY_AUTO_FAILED
}
