/*
 * Checks whether a token is usable by making an account counters request that is authorized with
 * that token instead of the current session. The request runs through a separate
 * ExternalApiManager built from a copy of the shared config, with its validation handler wrapped
 * in SkipPasswordConfirmValidationHandler. Any successful response maps to true; request failures
 * reach subscribers as errors, and singleOrError also fails if the stream emits no item or more
 * than one.
 */
package com.vk.auth.extendtoken

import com.vk.api.external.ExternalApiManager
import com.vk.api.generated.account.dto.AccountAccountCountersDto
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.account.AccountService
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.extensions.toWebApiRequest

import io.reactivex.rxjava3.core.Single

class PartialTokenValidator {

    fun getValidateTokenSingle(token: String): Single<Boolean> {
        return AccountService()
            .accountGetCounters()
            .toWebApiRequest()
            .overrideAuth(token, null)
            .toUiObservable<AccountAccountCountersDto>(
                apiManager = SuperappApiCore.apiManager.config.let { config ->
                    ExternalApiManager(
                        config.copy(
                            validationHandler = SkipPasswordConfirmValidationHandler(
                                validationHandler = config.validationHandler
                            )
                        )
                    )
                }
            )
            .map { true }
            .singleOrError()
    }
}
