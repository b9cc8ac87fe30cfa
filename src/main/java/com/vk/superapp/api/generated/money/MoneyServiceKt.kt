/*
 * Factory with the interface's name, whose anonymous object forwards moneyGetAuthData to
 * DefaultImpls with itself as the service.
 */
package com.vk.superapp.api.generated.money

import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.money.dto.MoneyGetAuthDataResponseDto

internal fun MoneyService(): MoneyService {
    return object : MoneyService {
        override fun moneyGetAuthData() = MoneyService.DefaultImpls.moneyGetAuthData(this)
    }
}
