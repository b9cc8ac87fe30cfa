/*
 * Implements the checker by delegating the tariff-pay test to VasContract.ALIAS.isTariffPayAlias.
 */
package com.selmetec.youla.vas

import com.selmetec.youla.VasContract
import com.selmetec.youla.payment_services.domain.provider.VasAlisChecker
import javax.inject.Inject

class VasAlisCheckerImpl
@Inject constructor() : VasAlisChecker {
    override fun isVasTariffPay(alias: String): Boolean = VasContract.ALIAS.isTariffPayAlias(alias)
}
