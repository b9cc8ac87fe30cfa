/*
 * Defines the sealed set of one-shot wallet UI events, all of which implement ServiceEvent. They
 * are grouped by screen area: fill-up, balance, requisites, documents and web view, plus a few
 * shared dialogs and input callbacks. Each event carries only the data that a dialog or sheet
 * needs to render. Because the hierarchy is sealed, a `when` over it can list every case without
 * an else branch.
 */
package com.selmetec.youla.wallet.common.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputBundle
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputType
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableItem
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableScreenType

sealed class WalletServiceEvent : ServiceEvent {

    /**
     * Only the wallet is required; config defaults to null and showBillFormedAfterFillUp defaults
     * to false.
     */
    class ShowFillUpDialog(
        val wallet: Wallet,
        val config: WalletActivityConfig? = null,
        val showBillFormedAfterFillUp: Boolean = false,
    ) : WalletServiceEvent()

    sealed class FillUp : WalletServiceEvent() {
        class Success(
            val title: String,
            val description: String,
            val transactionDate: String,
            val transaction: WalletTransaction,
        ) : FillUp()

        /**
         * These are plain classes rather than data classes or objects, so each instance is
         * distinct and equality compares identity.
         */
        class Failed : FillUp()
    }

    sealed class Balance : WalletServiceEvent() {
        class ShowActionSheet : Balance()

        /**
         * Both bounds are always given, while either selected date may be null.
         */
        class ShowCalendar(
            val dateFrom: Long,
            val dateTo: Long,
            val selectedDateFrom: Long?,
            val selectedDateTo: Long?,
        ) : Balance()

        class ShowOperationsFilterDialog : Balance()

        class ShowReportSentDialog(
            val email: String,
        ) : Balance()

        class ShowTransactionDetailDialog(
            val title: String,
            val transactionDate: String,
            val billUrl: String,
            val iconUrl: String,
        ) : Balance() {
            /**
             * Computed once when the event is built: a URL of "" or "  " gives false, and any
             * non-whitespace text gives true.
             */
            val isNeedShowLoadBillButton: Boolean = billUrl.isNotBlank()
        }
    }

    class ShowInputBottomSheet(
        val bundle: WalletInputBundle,
    ) : WalletServiceEvent()

    class SelectableItemClick(
        val id: String,
        val screenType: WalletSelectableScreenType
    ) : WalletServiceEvent()

    /**
     * screenType is nullable here, unlike the non-null screenType in SelectableItemClick.
     */
    class InputValueReceived(
        val inputValue: String,
        val screenType: WalletInputType?
    ) : WalletServiceEvent()

    sealed class Requisites : WalletServiceEvent() {
        class ShowSuccessSentDialog(
            val userEmail: String,
        ) : Requisites()

        class ShowFailedFieldsDialog : Requisites()

        class ShowFailedAllDialog : Requisites()

        class ShowPendingDialog : Requisites()

        class ShowSelectJuridicalTypeDialog(
            val isDividerVisible: Boolean,
            val items: List<WalletSelectableItem>
        ) : Requisites()

        class ShowSelectRegionDialog(
            val isDividerVisible: Boolean,
            val items: List<WalletSelectableItem>
        ) : Requisites()
    }

    /**
     * The annotations let lint check that Android resource ids are passed, and needBack defaults
     * to false.
     */
    class ShowPermissionForeverDeniedDialog(
        @StringRes val titleId: Int,
        @StringRes val messageId: Int,
        @DrawableRes val iconRes: Int,
        val needBack: Boolean = false
    ) : WalletServiceEvent()

    sealed class Documents : WalletServiceEvent() {
        /**
         * The divider is hidden unless stated, unlike the Requisites selection dialogs, where the
         * caller must pass it.
         */
        class ShowPeekOperatorBottomSheet(
            val items: List<WalletSelectableItem>,
            val isDividerVisible: Boolean = false
        ) : Documents()

        class ShowActionSheet(
            val actions: List<ActionSheetItem>,
            val title: String? = null
        ) : Documents()

        class ShowEDIConnectionRequestAcceptedPopup : Documents()

        class ShowPaperDocumentsByMailEnabledPopup : Documents()

        class ShowPaperDocumentsByMailEditedPopup : Documents()

        class ShowDisableEDIPopup : Documents()
        class ShowSupportBottomSheet : Documents()
    }

    class CloseAllDialogs : WalletServiceEvent()

    sealed class WebView : WalletServiceEvent() {
        /**
         * Carries the caller's request code so a listener can tell which web view flow finished.
         */
        class Success(val requestCode: Int) : WebView()
    }
}
