/*
 * Loads three kinds of payment popup from the repository, builds a presentation item from each
 * response, and posts it to the caller's event delegate as a route event. Each load fetches on the
 * work scheduler and delivers results on the main scheduler. Each subscription is stored in the
 * caller's disposables under its own tag per popup kind. On success the route event is posted and
 * then successListener runs; on failure an Error event carrying the throwable is posted and then
 * errorListener runs. The class keeps no per-load state, since the caller passes in the
 * disposables and event delegate on every call.
 */
package com.selmetec.youla.payment_services.domain.delegate

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.payment_services.data.repository.PopupRepository
import com.selmetec.youla.payment_services.domain.model.PopupRouteEvent
import com.selmetec.youla.payment_services.models.domain.PopupCardData
import com.selmetec.youla.payment_services.models.dto.CardPopupParams
import com.selmetec.youla.payment_services.models.dto.MobilePopupParams
import com.selmetec.youla.payment_services.models.dto.VasCardPopup
import com.selmetec.youla.payment_services.models.dto.VasMobilePopup
import com.selmetec.youla.payment_services.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.payment_services.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.utils.YPhoneValidator
import javax.inject.Inject

class PopupCardDelegate @Inject constructor(
    private val popupRepository: PopupRepository,
    private val schedulersFactory: SchedulersFactory,
    private val phoneValidator: YPhoneValidator
) {

    fun loadAcceptPopup(
        disposableDelegate: DisposableDelegate,
        eventDelegate: VMEventsDelegate,
        productId: String?,
        alias: String,
        successListener: () -> Unit,
        errorListener: () -> Unit
    ) {
        // The subscription is stored under the accept tag, which only this method uses.
        disposableDelegate.disposables.set(
            ACCEPT_POPUP_DATA_TAG,
            popupRepository
                .getCardPopup(params = CardPopupParams(alias, productId, null))
                .map(::toAcceptItem)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { item ->
                        eventDelegate.postEvent(PopupRouteEvent.VasPopupAccept(item))
                        // The event is posted before the listener runs, and both run on the main
                        // scheduler.
                        successListener.invoke()
                    },
                    { error ->
                        eventDelegate.postEvent(Error(error))
                        errorListener.invoke()
                    }
                )
        )
    }

    fun loadPaidPopup(
        disposableDelegate: DisposableDelegate,
        eventDelegate: VMEventsDelegate,
        productId: String?,
        alias: String,
        hasSilentAutoRenewal: Boolean?,
        popup: PopupCardData,
        successListener: () -> Unit,
        errorListener: () -> Unit
    ) {
        // Uses the same card endpoint as the accept load, but passes the caller's
        // hasSilentAutoRenewal, which may be null, and stores the result under a separate tag.
        disposableDelegate.disposables.set(
            PAID_POPUP_DATA_TAG,
            popupRepository
                .getCardPopup(
                    params = CardPopupParams(
                        alias,
                        productId,
                        hasSilentAutoRenewal
                    )
                )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    {
                        // The response is not mapped in the chain. The item takes title,
                        // description and gradient from the server and the product fields from the
                        // caller's popup.
                        val item = VasPopupSuccessPaymentItem(
                            title = it.title,
                            subtitle = it.description,
                            productImageUrl = popup.imageUrl ?: "",
                            promoImageUrl = popup.promoImageUrl,
                            productTitle = popup.title,
                            productMessage = popup.message,
                            hasVasIcon = popup.hasVasIcon,
                            gradient = it.gradient
                        )
                        eventDelegate.postEvent(PopupRouteEvent.VasPopupSuccess(item))
                        successListener.invoke()
                    },
                    { error ->
                        eventDelegate.postEvent(Error(error))
                        errorListener.invoke()
                    }
                )
        )
    }

    fun loadWaitingPopup(
        disposableDelegate: DisposableDelegate,
        eventDelegate: VMEventsDelegate,
        phone: String,
        cost: Long,
        alias: String,
        successListener: () -> Unit,
        errorListener: () -> Unit
    ) {
        // Calls the mobile endpoint with phone, alias and cost, and stores the subscription under
        // the waiting tag.
        disposableDelegate.disposables.set(
            WAITING_POPUP_DATA_TAG,
            popupRepository
                .getMobilePopup(params = MobilePopupParams(phone, alias, cost))
                .map(::toWaitingItem)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { item ->
                        eventDelegate.postEvent(PopupRouteEvent.VasPopupWaiting(item))
                        successListener.invoke()
                    },
                    { error ->
                        eventDelegate.postEvent(Error(error))
                        errorListener.invoke()
                    }
                )
        )
    }

    /**
     * Copies the title, the description as subtitle, and the gradient.
     */
    private fun toAcceptItem(vasCardPopup: VasCardPopup): VasPopupAcceptPaymentItem {
        return VasPopupAcceptPaymentItem(
            title = vasCardPopup.title,
            subtitle = vasCardPopup.description,
            gradient = vasCardPopup.gradient
        )
    }

    private fun toWaitingItem(vasMobilePopup: VasMobilePopup): VasPopupWaitingPaymentItem {
        // Title and phone go on two lines. For example, the title "Pay" and the phone p give
        // "Pay\n" followed by whatever formatIfCan returns for p.
        val headerTitle = vasMobilePopup.title + "\n" + phoneValidator.formatIfCan(vasMobilePopup.phone)
        return VasPopupWaitingPaymentItem(
            title = headerTitle,
            subtitle = vasMobilePopup.description,
            message = vasMobilePopup.boldText,
            footer = vasMobilePopup.commissionText,
            gradient = vasMobilePopup.gradient
        )
    }

    /**
     * There is one tag per popup kind, so loads of different kinds are stored under different
     * keys.
     */
    private companion object {
        const val ACCEPT_POPUP_DATA_TAG = "accept_popup_data"
        const val PAID_POPUP_DATA_TAG = "paid_popup_data"
        const val WAITING_POPUP_DATA_TAG = "waiting_popup_data"
    }
}
