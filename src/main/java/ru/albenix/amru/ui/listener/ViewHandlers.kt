/*
 * Shows the seller phone view and logs the phone-show analytics event only when the advert has
 * contacts with at least one phone. With null contacts or an empty phone list, nothing is shown or
 * logged.
 */
package ru.albenix.amru.ui.listener

import android.content.Context

import ru.albenix.amru.model.Advert
import ru.albenix.amru.ui.widgets.SellerPhonesView
import ru.albenix.amru.utils.analytics.AnalyticsListings

object ViewHandlers {

    /**
     * JvmStatic lets Java callers reach showContacts directly on ViewHandlers, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun showContacts(
            context: Context,
            advert: Advert,
            listener: OnPhoneActionListener
    ) {
        advert.contacts?.let {
            if (it.phones.isNotEmpty()) {
                SellerPhonesView.show(context, it, listener)
                AnalyticsListings.phoneShowAction(advert)
            }
        }
    }
}
