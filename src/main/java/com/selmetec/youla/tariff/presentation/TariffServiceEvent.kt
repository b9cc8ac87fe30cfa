/*
 * Defines the one-off events the tariff screens emit as ServiceEvent, each carrying just the data
 * needed to react, such as a URL, popup texts, a loading flag or a throwable.
 */
package com.selmetec.youla.tariff.presentation

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class TariffServiceEvent : ServiceEvent {
    class OpenUrl(val url: String) : TariffServiceEvent()
    class ShowInfoPopup(val title: String, val message: String?, val link: String?) : TariffServiceEvent()
    class ShowUpdateAppPopup : TariffServiceEvent()
    /**
     * dateActiveTo is the text that showConfirmationCancelTariff inserts into its message.
     */
    class ShowConfirmationCancelTariff(
        val tariffId: String,
        val dateActiveTo: String,
    ) : TariffServiceEvent()
    class FullScreenLoading(val isLoading: Boolean) : TariffServiceEvent()
    class RefreshPackage() : TariffServiceEvent()
    class RefreshTariff() : TariffServiceEvent()
    class Progress(val isShown: Boolean) : TariffServiceEvent()
    class Error(val throwable: Throwable) : TariffServiceEvent()
    class Toast(val text: String) : TariffServiceEvent()
    class Empty : TariffServiceEvent()
}
