/*
 * Answers whether an alias is a tariff-pay alias by delegating to
 * VasContract.ALIAS.isTariffPayAlias.
 */
package com.selmetec.youla.features.vas

import com.selmetec.youla.VasContract
import com.selmetec.youla.payment_services.domain.provider.VasAlisChecker
import javax.inject.Inject

class VasAlisCheckerImpl @Inject constructor(): VasAlisChecker {

    override fun isVasTariffPay(alias: String): Boolean {
        return VasContract.ALIAS.isTariffPayAlias(alias)
    }

}
