/*
 * Declares a yes-or-no check on an alias string, leaving the rule to implementations.
 */
package com.selmetec.youla.payment_services.domain.provider

interface VasAlisChecker {

    fun isVasTariffPay(alias: String): Boolean
}
