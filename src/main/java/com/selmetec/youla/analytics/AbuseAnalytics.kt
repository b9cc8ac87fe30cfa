package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.model.Sources

import org.json.JSONException

/**
 * Claim screen events take nullable product, receiver and type, while the link-click events below
 * require non-null ids.
 */
interface AbuseAnalytics {

	//	Страница выбора типа претензии
	fun claimChooseClaimTypeShowScreen(
			sources: Sources,
			productId: String?,
			receiverId: String?,
			type: String?
	)

	/**
	 * claimType is the option picked on the screen reported by the method above; the show event
	 * carries none.
	 */
	fun claimChooseClaimTypeClickChooseButton(
			claimType: Int,
			sources: Sources,
			productId: String?,
			receiverId: String?,
			type: String?
	)

	//	Страница отправки претензии
	fun claimSendingClaimShowScreen(
			claimType: Int,
			sources: Sources,
			productId: String?,
			receiverId: String?,
			type: String?
	)

	/**
	 * Only the submit event carries the entered claim text, and it must be non-null.
	 */
	fun claimSendingClaimClickSubmitButton(
			claimType: Int,
			sources: Sources,
			claimText: String,
			productId: String?,
			receiverId: String?,
			type: String?
	)

	/**
	 * События, связанные с добавлением жалоб
	 */

	//	Переход со страницы чата
	@Throws(JSONException::class)
	fun chatClaimClickClaimLink(
			sources: Sources,
			chatId: String,
			productId: String,
			receiverId: String
	)

	//	Переход со страницы профиля
	@Throws(JSONException::class)
	fun profileClaimClickClaimLink(
			sources: Sources,
			receiverId: String
	)

	//	Переход со страницы продукта
	fun productClaimClickClaimLink(
			sources: Sources,
			productId: String
	)
}
