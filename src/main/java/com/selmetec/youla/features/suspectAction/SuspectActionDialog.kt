/*
 * Shows a single popup asking the user to confirm before a suspect action: call, chat, safe deal,
 * or otherwise product creation. show logs the shown event and builds the popup only while the
 * activity is alive, keeping it in popup. The cancel and dismiss listeners clear that field so a
 * later show can open a new one. The confirm button logs a click and, for PHONE verification,
 * starts phone editing for a result under CONFIRM_PHONE_NUMBER_CODE.
 */
package com.selmetec.youla.features.suspectAction

import android.app.Activity

import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.features.auth.presentation.PhoneAuthIntent

internal class SuspectActionDialog(
	private val activity: Activity,
	private val productId: String?,
	private val suspectActionsAnalytics: SuspectActionsAnalytics
) {
	/**
	 * Non-null while a popup is open, which makes show a no-op until it is cleared.
	 */
	private var popup: PopupComponent? = null

	/**
	 * Any action other than CALL, CHAT or SAFE_DEAL falls back to the profile-confirmation title.
	 */
	private fun getRequiredTitle(suspectAction: SuspectAction): String = activity.getString(
		when (suspectAction) {
			SuspectAction.CALL -> R.string.suspect_action_dialog_phone_to_call_required_title
			SuspectAction.CHAT -> R.string.suspect_action_dialog_phone_to_chat_required_title
			SuspectAction.SAFE_DEAL -> R.string.suspect_action_dialog_phone_to_safe_deal_required_title
			else -> R.string.suspect_action_dialog_profile_confirm_to_create_product_required_title
		}
	)

	private fun getPhoneConfirmDescription(): String = activity.getString(
		R.string.suspect_action_dialog_phone_confirm_required_description
	)

	fun createPopup(
		suspectAction: SuspectAction,
		requiredVerifyType: RequiredVerifyType,
		source: Source,
		dismissListener: () -> Unit
	): PopupComponent = PopupComponent
		.Builder(activity)
		.setTexts(
			PopupComponent.Texts(
				getRequiredTitle(suspectAction = suspectAction),
				getPhoneConfirmDescription(),
				null,
				null
			)
		)
		.setContent(
			PopupComponent.Content.Resource(R.drawable.ill_numbers_amro)
		)
		.addButton(
			PopupComponent.Button(
				text = activity.getString(R.string.confirm),
				type = PopupComponent.Button.Type.PRIMARY,
			) {
				suspectActionsAnalytics.dialogConfirmClick(source, productId, suspectAction)
				// For any other verify type the confirm button only logs the click and opens
				// nothing.
				if (requiredVerifyType == RequiredVerifyType.PHONE) {
					PhoneAuthIntent()
						.withEditMode(true)
						.executeForResult(activity, CONFIRM_PHONE_NUMBER_CODE)
				}
			}
		)
		.addButton(
			PopupComponent.Button(
				text = activity.getString(R.string.common_go_back),
				type = PopupComponent.Button.Type.SECONDARY,
			)
		)
		.setOnCancelListener { dismissListener() }
		.setOnDismissListener { dismissListener() }
		.build()

	/**
	 * Does nothing when no popup is open; after dismissing, the field is reset so show can build
	 * again.
	 */
	fun dismiss() {
		popup?.let { dialog ->
			dialog.dismiss()
			popup = null
		}
	}

	fun sendDialogShownAnalytics(
		suspectAction: SuspectAction,
		source: Source,
	) = suspectActionsAnalytics.dialogShown(source, productId, suspectAction)

	fun show(
		suspectAction: SuspectAction,
		requiredVerifyType: RequiredVerifyType,
		source: Source,
	) {
		if (popup == null) {
			sendDialogShownAnalytics(
				suspectAction = suspectAction,
				source = source
			)
			// When isAlive is false, no popup is built and popup stays null, yet the shown
			// analytics above has already been sent.
			if (activity.isAlive()) {
				val dialog = createPopup(
					suspectAction = suspectAction,
					requiredVerifyType = requiredVerifyType,
					source = source,
					dismissListener = this::clearPopup
				)
				popup = dialog
				dialog.show()
			}
		}
	}

	/**
	 * Used as both cancel and dismiss listener, so either path resets popup and unblocks show.
	 */
	private fun clearPopup() {
		popup?.let {
			popup = null
		}
	}
}

/**
 * Request code given to executeForResult on confirm; whoever receives the result must match this
 * value.
 */
const val CONFIRM_PHONE_NUMBER_CODE = 2255
