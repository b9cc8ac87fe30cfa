/*
 * Shows a warning popup telling the user that a suspect action needs verification, with texts
 * picked from the action and the required verification type. Confirm logs a click and then starts
 * phone confirmation, face verification, or phone confirmation carrying a face verification
 * action. Cancel has no listener. The popup field holds one dialog at a time until dismiss()
 * clears it.
 */
package com.selmetec.youla.suspectAction

import android.app.Activity
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.analitycs.SuspectActionsAnalytics
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.dome.models.SuspectAction
import com.selmetec.youla.faceverification.FaceVerificationInitData
import com.selmetec.youla.faceverification.OpenFaceVerificationAction
import com.selmetec.youla.faceverification.createFaceVerificationIntent
import com.selmetec.youla.intent.PhoneAuthIntent
import com.selmetec.youla.utils.ktx.isAlive

/**
 * Request code for the phone confirmation that is started for result in the PHONE case.
 */
const val CONFIRM_PHONE_NUMBER_CODE = 2255

class SuspectActionDialog(
    private val activity: Activity,
    private val productId: String?,
    private val analytics: SuspectActionsAnalytics,
) {

    private var popup: PopupComponent? = null

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    fun show(
        suspectAction: SuspectAction,
        requiredVerifyType: RequiredVerifyType,
        source: Source,
    ) {
        // A popup already held makes show a no-op, so repeated calls neither stack dialogs nor log
        // the shown event twice.
        if (popup != null) return
        // Face verification counts as required for FACE and PHONE_AND_FACE; the same flag goes to
        // both analytics calls.
        val isFace = requiredVerifyType == RequiredVerifyType.PHONE_AND_FACE || requiredVerifyType == RequiredVerifyType.FACE
        // The shown event is logged before the activity check, so it is sent even when no popup is
        // built.
        analytics.dialogShown(
            source = source,
            productId = productId,
            suspectAction= suspectAction,
            faceVerificationRequired = isFace
        )
        // For an activity that is no longer alive no popup is built and the field stays null, so a
        // later show call can try again.
        if(activity.isAlive()) {
            popup = PopupComponent.Builder(activity)
                .setTexts(
                    texts = PopupComponent.Texts(
                        getRequiredVerifyTitle(suspectAction, requiredVerifyType),
                        getRequiredVerifyDescription(requiredVerifyType),
                        null,
                        null
                    )
                )
                .setContent(PopupComponent.Content.Resource(R.drawable.ic_popup_warning))
                .addButton(
                    button = PopupComponent.Button(
                        text = activity.getString(R.string.confirm),
                        type = PopupComponent.Button.Type.PRIMARY,
                        listener = {
                            analytics.dialogConfirmClick(
                                source = source,
                                productId = productId,
                                suspectAction = suspectAction,
                                faceVerificationRequired = isFace
                            )
                            when (requiredVerifyType) {
                                // NONE logs the click but starts nothing; only PHONE starts the
                                // phone screen for a result.
                                RequiredVerifyType.PHONE -> PhoneAuthIntent().withEditMode(true)
                                    .executeForResult(activity, CONFIRM_PHONE_NUMBER_CODE)
                                RequiredVerifyType.FACE -> startFaceVerification(source)
                                // Phone confirmation started without a result code, carrying an
                                // OpenFaceVerificationAction built from the same init data as the
                                // FACE case.
                                RequiredVerifyType.PHONE_AND_FACE -> PhoneAuthIntent().withEditMode(true).withAction(
                                    OpenFaceVerificationAction(
                                        createFaceVerificationInitData(source = source)
                                    )
                                ).execute(activity)
                                else -> Unit
                            }
                        }
                    )
                )
                .addButton(
                    button = PopupComponent.Button(
                        text = activity.getString(com.vk.search.R.string.cancel),
                        type = PopupComponent.Button.Type.SECONDARY
                    )
                )
                .build()
                .also { it.show() }
        }
    }

    private fun getRequiredVerifyTitle(
        suspectAction: SuspectAction,
        requiredVerifyType: RequiredVerifyType
    ): String {
        // FACE and PHONE_AND_FACE share the profile-confirm title for each action. Example: CHAT
        // with PHONE gives the phone-to-chat title. Any other pair, including NONE or an action
        // other than CALL, CHAT and SAFE_DEAL, falls to the create-product title.
        val title: Int = when {
            suspectAction == SuspectAction.CALL && (requiredVerifyType == RequiredVerifyType.FACE
                    || requiredVerifyType == RequiredVerifyType.PHONE_AND_FACE) -> {
                R.string.suspect_action_dialog_profile_confirm_to_call_required_title
            }
            suspectAction == SuspectAction.CALL && requiredVerifyType == RequiredVerifyType.PHONE -> {
                R.string.suspect_action_dialog_phone_to_call_required_title
            }
            suspectAction == SuspectAction.CHAT && (requiredVerifyType == RequiredVerifyType.FACE
                    || requiredVerifyType == RequiredVerifyType.PHONE_AND_FACE) -> {
                R.string.suspect_action_dialog_profile_confirm_to_chat_required_title
            }
            suspectAction == SuspectAction.CHAT && requiredVerifyType == RequiredVerifyType.PHONE -> {
                R.string.suspect_action_dialog_phone_to_chat_required_title
            }
            suspectAction == SuspectAction.SAFE_DEAL && (requiredVerifyType == RequiredVerifyType.FACE
                    || requiredVerifyType == RequiredVerifyType.PHONE_AND_FACE) -> {
                R.string.suspect_action_dialog_profile_confirm_to_safe_deal_required_title
            }
            suspectAction == SuspectAction.SAFE_DEAL && requiredVerifyType == RequiredVerifyType.PHONE -> {
                R.string.suspect_action_dialog_phone_to_safe_deal_required_title
            }
            else -> {
                R.string.suspect_action_dialog_profile_confirm_to_create_product_required_title
            }
        }
        return activity.getString(title)
    }

    private fun getRequiredVerifyDescription(requiredVerifyType: RequiredVerifyType): String {
        // Only PHONE gets the phone description; FACE, PHONE_AND_FACE and NONE all get the profile
        // one.
        val description = when (requiredVerifyType) {
            RequiredVerifyType.PHONE -> R.string.suspect_action_dialog_phone_confirm_required_description
            else -> R.string.suspect_action_dialog_profile_confirm_required_description
        }
        return activity.getString(description)
    }

    private fun startFaceVerification(source: Source) {
        val data = createFaceVerificationInitData(source)
        val intent = createFaceVerificationIntent(activity, data)
        // Started with startActivity, so unlike the PHONE case no result comes back here.
        activity.startActivity(intent)
    }

    /**
     * The face screen gets NEED_FACE_VERIFICATION as its previous source and the caller's source
     * one step further back.
     */
    private fun createFaceVerificationInitData(source: Source) = FaceVerificationInitData(
        prevSource = Source(
            Source.Screen.NEED_FACE_VERIFICATION
        ),
        prevPrevSource = source
    )
}
