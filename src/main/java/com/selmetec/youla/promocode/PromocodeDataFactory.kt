/*
 * Builds the screen states, the validation event and the alert dialogs for promocode activation.
 * Every label is read from the ResourceProvider once, when the factory is constructed, and the
 * builders only reuse those strings. Server errors arrive as ServerDetailException, and their
 * title and message are copied into either a PromocodeScreenData or an Alert. Only the timeout
 * alert uses fixed local texts instead of exception fields.
 */
package com.selmetec.youla.promocode

import com.selmetec.youla.R
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.Alert
import com.selmetec.youla.models.Info
import com.selmetec.youla.models.promocode.PromocodeScreenData
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class PromocodeDataFactory @Inject constructor(resourceProvider: ResourceProvider) {

    /**
     * Each string is resolved in the constructor, so the builders below do no resource lookups of
     * their own.
     */
    private val promocodeActivation = resourceProvider.getString(R.string.promocode_activation)
    private val cancel = resourceProvider.getString(R.string.cancel)
    private val retry = resourceProvider.getString(R.string.retry)
    private val ok = resourceProvider.getString(R.string.ok)
    private val getMoreBonuses = resourceProvider.getString(R.string.get_more_bonuses)
    private val getBonuses = resourceProvider.getString(R.string.get_bonuses)
    private val reactivate = resourceProvider.getString(R.string.re_activate)
    private val notifyAboutProblem = resourceProvider.getString(R.string.notify_about_problem)
    private val enterPromocode = resourceProvider.getString(R.string.enter_promocode)
    private val promoCodeNotActivatedMessage = resourceProvider.getString(R.string.promo_code_not_activated_message)
    private val promoCodeNotActivatedTitle = resourceProvider.getString(R.string.promo_code_not_activated_title)


    /**
     * Initial screen: a fixed activation title, no description, and the entered promocode passed
     * through, with error left at its default.
     */
    fun getScreenData(promocode: String): PromocodeScreenData = PromocodeScreenData(
            title = promocodeActivation,
            description = null,
            promocode = promocode
    )

    /**
     * The message is always the fixed enter-promocode text and never depends on the input.
     */
    fun getValidationError(): PromocodeEvent.ValidationErrorEvent {
        return PromocodeEvent.ValidationErrorEvent(
                enterPromocode
        )
    }

    /**
     * The title and description come from the exception, and the exception itself is kept in
     * error. The promocode is left at its default.
     */
    fun getErrorScreenData(e: ServerDetailException): PromocodeScreenData = PromocodeScreenData(
            title = e.title,
            description = e.message,
            error = e
    )

    // Alert buttons are pairs of an action id and its label
    fun getSuccessAlert(info: Info) = Alert(
            info.title,
            info.message,
            Pair(0, ok),
            Pair(1, getMoreBonuses)
    )

    /**
     * This is the only alert with a single button.
     */
    fun getSimpleErrorAlert(e: ServerDetailException) = Alert(
            e.title,
            e.message,
            Pair(0, ok)
    )

    fun getBonusErrorAlert(e: ServerDetailException) = Alert(
            e.title,
            e.message,
            Pair(0, ok),
            Pair(2, getBonuses)
    )

    fun getReactivateErrorAlert(e: ServerDetailException) = Alert(
            e.title,
            e.message,
            Pair(0, ok),
            Pair(3, reactivate)
    )

    /**
     * This uses the same id-to-label pairs as the alerts above, written with the to infix, which
     * builds the same Pair.
     */
    fun getActivationLockedAlert(e: ServerDetailException) = Alert(
            e.title,
            e.message,
            0 to ok,
            4 to notifyAboutProblem
    )

    /**
     * Unlike the others, this alert has no id 0 button. Its retry button reuses id 3, the same id
     * as the reactivate button.
     */
    fun getTimeoutAlert() = Alert(
            promoCodeNotActivatedTitle,
            promoCodeNotActivatedMessage,
            3 to retry,
            5 to cancel
    )
}
