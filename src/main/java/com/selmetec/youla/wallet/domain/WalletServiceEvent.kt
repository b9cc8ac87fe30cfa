/*
 * Defines the closed set of wallet events, implementing ServiceEvent, that ask a screen to open
 * dialogs, bottom sheets, pickers and popups, or that report a selection or a result. The events
 * are grouped under nested sealed classes for requisites, balance, web view and documents, so a
 * when over the root or over any group can be exhaustive. Each event is a plain class that carries
 * only its own payload. None of them defines equals, so two events with equal payloads still
 * compare as different objects.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletSelectableItem
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.data.models.WalletRegion
import com.selmetec.youla.wallet.data.models.WalletTransaction
import com.selmetec.youla.wallet.models.WalletActivityConfig
import com.selmetec.youla.wallet.ui.bottomsheet.WalletInputBundle

sealed class WalletServiceEvent : ServiceEvent {

    class DialogClose: WalletServiceEvent()

    class ShowInputBottomSheet(val bundle: WalletInputBundle) : WalletServiceEvent()

    class SelectableBottomSheetItemSelected(val id: String) : WalletServiceEvent()

    sealed class Requisites : WalletServiceEvent() {

        /**
         * Carries a length limit together with the previously entered value, while Inn below
         * carries just one value string.
         */
        class GetInn(val maxLength: Int, val previousInn: String) : Requisites()

        class Inn(val value: String) : Requisites()

        class GetSelectedType(val alias: String, val selectedIndex: Int) : Requisites()

        class GetSelectedRegion(
            val alias: String,
            val selectedIndex: Int,
            val regions: List<WalletRegion>
        ) : Requisites()

        class Selected(val alias: String, val selectedIndex: Int) : Requisites()

        class DialogFailedAll() : Requisites()

        class DialogFailedFields() : Requisites()

        class DialogSuccessSent(val userEmail: String) : Requisites()

        class DialogError() : Requisites()

        class DialogPending() : Requisites()
    }

    sealed class Balance : WalletServiceEvent() {

        class ActionSheet : Balance()

        /**
         * Only wallet is required; config defaults to null and showBillFormedAfterFillUp defaults
         * to false when they are omitted.
         */
        class DialogFilUp(
            val wallet: Wallet,
            val config: WalletActivityConfig? = null,
            val showBillFormedAfterFillUp: Boolean = false
        ) : Balance()

        class DialogFillUpSuccess(
            val title: String,
            val description: String,
            val transactionDate: String,
            val transaction: WalletTransaction
        ) : Balance()

        class DialogTransactionDetail(
            val title: String,
            val transactionDate: String,
            val billUrl: String,
            val iconUrl: String,
            val transactionId: String
        ) : Balance() {
            /**
             * Computed once at construction: an empty or whitespace-only billUrl gives false, and
             * any other text gives true.
             */
            val isNeedShowLoadBillButton = !billUrl.isBlank()
        }

        class Failed : Balance()

        class DialogReportSent(val email: String) : Balance()
    }

    sealed class WebView : WalletServiceEvent() {
        /**
         * Subclasses the nested WebView, so it matches a WebView branch as well as a
         * WalletServiceEvent branch in a when.
         */
        class Success(val requestCode: Int) : WalletServiceEvent.WebView()
    }

    /**
     * Only the two selected ends are nullable; both bounds must always be supplied.
     */
    class Calendar(
        val dateFrom: Long,
        val dateTo: Long,
        val selectedDateFrom: Long?,
        val selectedDateTo: Long?
    ) : WalletServiceEvent()

    class OperationsFilter() : WalletServiceEvent()

    class CloseInput(val result: String) : WalletServiceEvent()

    sealed class Documents: WalletServiceEvent() {
        /**
         * title defaults to null when only the actions are given.
         */
        class ShowActionSheet(val actions: List<ActionSheetItem>, val title: String? = null) : Documents()

        class ShowEDIConnectionRequestAcceptedPopup : Documents()

        class ShowPaperDocumentsByMailEnabledPopup : Documents()

        class ShowPaperDocumentsByMailEditedPopup : Documents()

        class ShowChangePaperDocumentsByMailToEDIPopup : Documents()

        class ShowChangeEDIToPaperDocumentsByMailPopup : Documents()

        class ShowDisablePaperDocumentsByMailPopup : Documents()

        class ShowDisableEDIPopup : Documents()

        class ShowPeekOperatorBottomSheet(
                val items: List<WalletSelectableItem>,
                @get:JvmName("getIsDividerVisible")
                val isDividerVisible: Boolean = false
        ) : Documents()

        class ShowSupportBottomSheet() : Documents()
    }
}
