/*
 * Defines the auto-renewal flow's service events: one bottom sheet carrying all the toggle,
 * button, price and help texts, and three lighter popups.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.events.ServiceEvent

/**
 * Because the class is sealed, a when over these four subclasses can be exhaustive.
 */
sealed class VasAutoRenewalServiceEvent : ServiceEvent {
    /**
     * Holds separate descriptions for the enabled and disabled toggle, plus the promotion's name,
     * numeric type and trial flag.
     */
    class AutoRenewalBottomSheet(
        val iconUrl: String,
        val title: String,
        val description: String,
        val descriptionRenewalDisabled : String,
        val buttonText: String,
        val buttonTextSecondary : String,
        val promotionName: String,
        val promotionType: Long,
        val isTrial: Boolean,
        val isAutoRenewalChecked : Boolean,
        val priceText: String,
        val titleAutoRenewal : String,
        val descriptionAutoRenewal : String,
        val titleHelpAutoRenewal : String,
        val descriptionHelpAutoRenewal : String
    ) : VasAutoRenewalServiceEvent()

    class ShowAutoRenewalTrialEnablePopup(
        val priceText: String,
        val iconUrl: String
    ) : VasAutoRenewalServiceEvent()

    /**
     * Carries only a title and description, with no icon.
     */
    class ShowAutoRenewalAlertPopup(
        val title: String,
        val description: String
    ) : VasAutoRenewalServiceEvent()

    class ShowAutoRenewalInfoPopup(
        val iconUrl: String,
        val title: String,
        val description: String
    ) : VasAutoRenewalServiceEvent()
}
