/*
 * Records analytics for the suspect-action dialog and the phone-confirmed dialog. Each method
 * builds a tracker event from the source screen, passes it through a chain of base helpers, and
 * queues it. The two suspect-action methods take the event's second name part from
 * verificationType, so the face-verification and phone-confirmation cases give differently named
 * events.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.dome.models.SuspectAction

import javax.inject.Inject

import org.json.JSONObject

class SuspectActionsAnalyticsImpl @Inject internal constructor(holder: AnalyticsHolder) :
        BaseAnalytics(holder), SuspectActionsAnalytics {

    override fun dialogShown(
            source: Source,
            productId: String?,
            suspectAction: SuspectAction,
            faceVerificationRequired: Boolean
    ) {
        // The helpers run in order, show action first and then product id; productId is handed on
        // even when it is null.
        val event = createYTrackerEvent(source.screen.asString, verificationType(faceVerificationRequired))
                .let { actionShow(it) }
                .let { productId(it, productId) }

        // The contact_type field holds the lowercase string form of suspectAction and is attached
        // through values.
        queueYTrackerEvent(values(event, JSONObject()
                .put("contact_type", suspectAction.toString().lowercase())))
    }

    override fun dialogConfirmClick(
            source: Source,
            productId: String?,
            suspectAction: SuspectAction,
            faceVerificationRequired: Boolean
    ) {
        // This is the same chain as dialogShown, but with a click action and the confirm_link
        // element added last.
        val event = createYTrackerEvent(source.screen.asString, verificationType(faceVerificationRequired))
                .let { actionClick(it) }
                .let { productId(it, productId) }
                .let { element(it, "confirm_link") }

        queueYTrackerEvent(values(event, JSONObject()
                .put("contact_type", suspectAction.toString().lowercase())))
    }

    override fun phoneConfirmedDialogShown(source: Source) {
        // The event name is fixed as phone_confirmed and carries no product or contact_type data.
        val event = createYTrackerEvent(source.screen.asString, "phone_confirmed")
                .let { actionShow(it) }

        queueYTrackerEvent(event)
    }

    /**
     * For example, true gives need_face_verification and false gives need_confirmed_phone.
     */
    private fun verificationType(faceVerificationRequired: Boolean) =
            if (faceVerificationRequired) "need_face_verification" else "need_confirmed_phone"
}
