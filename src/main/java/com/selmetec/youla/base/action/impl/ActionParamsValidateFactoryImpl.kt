/*
 * Chooses a validator for parsed action params from their type code and, for type 11, from their
 * screen code. Simple checks test that one string field is non-empty or that the user is
 * authorised, and pairs of them are combined in a ConjunctionValidateInteractor. Each get call
 * builds fresh interactors. Any type or screen not listed falls through to a validator that logs
 * the params and rejects them.
 */
package com.selmetec.youla.base.action.impl

import com.selmetec.youla.base.action.api.ValidateInteractor
import com.selmetec.youla.base.action.api.factory.ActionParamsValidateFactory
import com.selmetec.youla.base.action.api.factory.ConjunctionValidateInteractor
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.contract.PushContract
import com.selmetec.youla.domain.provider.AuthStatusProvider
import timber.log.Timber
import javax.inject.Inject

class ActionParamsValidateFactoryImpl @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
) : ActionParamsValidateFactory {

    // Type 11 is a deeplink (see DeeplinkActionParams.type) and is validated by its screen
    override fun get(params: ActionParams): ValidateInteractor<ActionParams> {
        // For example, type 2 with an empty productId asks for auth and a product id, so the
        // product check cannot pass; types 9 and 14 check only the product id, without auth.
        return when (params.type) {
            1 -> authWithChatId()
            2,
            5,
            7 -> authWithProductId()
            9,
            14 -> productIdValidator()
            // Screen 17 needs both orderId and productId non-empty, screens in the skip list pass
            // with no check, and screens 10 and 11 need a userId.
            11 -> when (params.screen) {
                7,
                41 -> productIdValidator()
                17 -> orderWithProductId()
                2,
                3,
                6,
                8,
                9,
                12,
                14,
                15,
                16,
                18,
                20,
                21,
                23,
                24,
                25,
                26,
                29,
                30,
                31,
                36,
                37,
                39,
                42 -> skip()
                10,
                11 -> userIdValidator()
                else -> pushValidator()
            }
            13 -> pushValidator()
            12 -> authWithTitleAndText()
            15 -> auth()
            else -> pushValidator()
        }
    }

    /**
     * Accepts every input; generic so it can serve any params type.
     */
    override fun <T> skip(): ValidateInteractor<T> = ValidateInteractor { true }

    /**
     * The result is read from authStatusProvider at each validation, not when the validator is
     * built.
     */
    override fun <T> auth(): ValidateInteractor<T> = ValidateInteractor<T> {
        authStatusProvider.isAuthorised()
    }

    private fun authWithProductId(): ValidateInteractor<ActionParams> = ConjunctionValidateInteractor(
        listOf(
            auth(),
            productIdValidator()
        )
    )

    private fun authWithChatId(): ValidateInteractor<ActionParams> = ConjunctionValidateInteractor(
        listOf(
            auth(),
            ValidateInteractor(::hasChatId)
        )
    )

    private fun orderWithProductId(): ValidateInteractor<ActionParams> = ConjunctionValidateInteractor(
        listOf(
            ValidateInteractor(::hasOrderId),
            productIdValidator()
        )
    )

    private fun productIdValidator(): ValidateInteractor<ActionParams> = ValidateInteractor(::hasProductId)

    private fun authWithTitleAndText(): ValidateInteractor<ActionParams> = ConjunctionValidateInteractor(
        listOf(
            auth(),
            ValidateInteractor(::hasTitleAndText)
        )
    )

    private fun pushValidator(): ValidateInteractor<ActionParams> = ValidateInteractor(::rejectUnsupportedPush)

    private fun userIdValidator(): ValidateInteractor<ActionParams> = ValidateInteractor(::hasUserId)

    companion object {
        private fun hasChatId(params: ActionParams) = params.chatId.isNotEmpty()
        private fun hasProductId(params: ActionParams) = params.productId.isNotEmpty()
        private fun hasOrderId(params: ActionParams) = params.orderId.isNotEmpty()
        // Both title and text must be non-empty; whitespace-only values pass because isNotEmpty,
        // unlike isNotBlank, counts spaces.
        private fun hasTitleAndText(params: ActionParams) = params.title.isNotEmpty() && params.text.isNotEmpty()
        private fun hasUserId(params: ActionParams) = params.userId.isNotEmpty()

        // Only the log text depends on whether the type or screen is in PushContract's removed
        // lists; the result is false either way.
        private fun rejectUnsupportedPush(params: ActionParams): Boolean {
            val log = if (params.type in PushContract.REMOVED_TYPES || params.screen in PushContract.REMOVED_SCREENS) {
                "Trying to validate removed push, type = ${params.type}, parsed = $params"
            } else {
                "Trying to validate unsupported push, type = ${params.type}, parsed = $params"
            }
            Timber.e(log)
            return false
        }
    }
}
