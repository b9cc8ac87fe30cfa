/*
 * Picks a validation rule for action params by their numeric type and, for type 11 only, also by
 * screen. Simple rules are ValidateInteractor lambdas, and compound ones group several rules in a
 * ConjunctionValidateInteractor. get builds new interactors on each call, and the auth check reads
 * AuthStatusProvider only when the interactor runs, not when it is built. Any type or screen with
 * no matching branch gets a rule that always returns false and logs an error.
 */
package com.selmetec.youla.base.common.action.domain.interactor.factory

import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.domain.interactor.validate.ConjunctionValidateInteractor
import com.selmetec.youla.actions.domain.interactor.validate.ValidateInteractor
import com.selmetec.youla.contract.PushContract
import com.selmetec.youla.domain.provider.AuthStatusProvider
import timber.log.Timber
import javax.inject.Inject

class ActionParamsValidateFactory @Inject constructor(
	private val authStatusProvider: AuthStatusProvider
) {
	/**
	 * Example: type 11 with screen 17 needs both order and product ids. Type 11 with screen 5
	 * matches no screen branch and is rejected. Type 2 needs auth plus a product id.
	 */
	fun get(params: ActionParams): ValidateInteractor<ActionParams> =
		when (params.type) {
			1 -> {
				authAndChatValidator()
			}
			2,
			5,
			7 -> authAndProductValidator()
			9 -> productIdValidator()
			// The screen is read only for type 11. For every other type it plays no part in the
			// choice.
			11 -> when (params.screen) {
				// These screens get skip, so any params pass without a field check.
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
				27,
				29,
				30,
				31,
				33,
				34,
				35,
				36,
				37,
				39 -> skip()
				7, 41 -> productIdValidator()
				10,
				11 -> userIdValidator()
				17 -> orderAndProductValidator()
				else -> unsupportedValidator()
			}
			12 -> authAndTitleTextValidator()
			// Type 13 is rejected in the same way as the else branch.
			13 -> unsupportedValidator()
			14 -> productIdValidator()
			// Types 15 and 16 only need an authorised user. No fields are checked.
			15,
			16 -> auth()
			else -> unsupportedValidator()
		}

	private fun authAndChatValidator(): ValidateInteractor<ActionParams> =
		ConjunctionValidateInteractor(listOf(auth(), ValidateInteractor<ActionParams> { hasChatId(it) }))

	// если пользователь авторизован и продукт указан
	private fun authAndProductValidator(): ValidateInteractor<ActionParams> =
		ConjunctionValidateInteractor(listOf(auth(), productIdValidator()))

	// нет валидации, переход всегда можно совершить
	fun <T> skip() = ValidateInteractor<T> { true }

	// если пользователь авторизован
	fun <T> auth() = ValidateInteractor<T> { authStatusProvider.isAuthorised() }

	// в любом случае невалиден и не поддержан к показу
	private fun unsupportedValidator() = ValidateInteractor<ActionParams> { rejectUnsupportedPush(it) }

	/**
	 * Always returns false. The branch only picks the log message, which says "removed" when
	 * either the type or the screen is listed in PushContract.
	 */
	private fun rejectUnsupportedPush(params: ActionParams) = false.also {
		if (!PushContract.REMOVED_TYPES.contains(params.type) &&
			!PushContract.REMOVED_SCREENS.contains(params.screen)
		) {
			Timber.e("Trying to validate unsupported push, type = ${params.type}, parsed = $params")
		} else {
			Timber.e("Trying to validate removed push, type = ${params.type}, parsed = $params")
		}
	}

	// если id продукта не пустой
	private fun productIdValidator() =
		ValidateInteractor<ActionParams> { hasProductId(it) }

	/**
	 * Used for screens 10 and 11 of type 11.
	 */
	private fun userIdValidator() =
		ValidateInteractor<ActionParams> { hasUserId(it) }

	/**
	 * Used for type 12. The user must be authorised, and both the title and the text must be
	 * present.
	 */
	private fun authAndTitleTextValidator() =
		ConjunctionValidateInteractor(listOf(auth(), ValidateInteractor<ActionParams> { hasTitleAndText(it) }))

	// оба id не пустые
	private fun orderAndProductValidator() =
		ConjunctionValidateInteractor(listOf(ValidateInteractor<ActionParams> { hasOrderId(it) }, productIdValidator()))

	/**
	 * Fails if either the title or the text is empty.
	 */
	private fun hasTitleAndText(params: ActionParams) = !params.title.isEmpty() && !params.text.isEmpty()

	private fun hasChatId(params: ActionParams) = !params.chatId.isEmpty()

	private fun hasProductId(params: ActionParams) = !params.productId.isEmpty()

	private fun hasUserId(params: ActionParams) = !params.userId.isEmpty()

	private fun hasOrderId(params: ActionParams) = !params.orderId.isEmpty()
}
