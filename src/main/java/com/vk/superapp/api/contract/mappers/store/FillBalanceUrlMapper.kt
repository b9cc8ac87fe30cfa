/*
 * Maps an API failure to a FillBalanceUrl that always carries the error's localized message. A URL
 * is set only for a VKApiExecutionException that requires validation and has extras; in every
 * other case it is null.
 */
package com.vk.superapp.api.contract.mappers.store

import com.vk.api.sdk.VKHost
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.api.dto.store.FillBalanceUrl

class FillBalanceUrlMapper {

    fun map(throwable: Throwable): FillBalanceUrl {
        val extras = (throwable as? VKApiExecutionException)?.takeIf(VKApiExecutionException::isValidationRequired)?.extra
        val validationUrl = extras?.run {
            // When the extras lack validation_url, the %s placeholder in the default URL takes
            // VKHost.host at call time.
            getString(EXTRA_VALIDATION_URL, String.format(VALIDATION_URL_DEFAULT, VKHost.host))
        }
        return FillBalanceUrl(
            url = validationUrl,
            errorMessage = throwable.localizedMessage
        )
    }

    companion object {
        private const val EXTRA_VALIDATION_URL = "validation_url"
        private const val VALIDATION_URL_DEFAULT = "https://m.%s/payments?act=buy_votes"
    }
}
