/*
 * Defines the closed set of user actions and lifecycle signals the wallet screens send, each a
 * subtype of BaseUiEvent that carries only its payload. Nested sealed classes group the events by
 * screen area, so a handler can use an exhaustive when on the group and then on the concrete
 * event. Events are plain classes, not data classes or objects, so each dispatch is a new instance
 * and two events are equal only if they are the same instance.
 */
package com.selmetec.youla.wallet.common.presentation.model

import android.os.Bundle
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.BaseUiEvent

sealed class WalletUIEvent: BaseUiEvent() {
    class Init(val bundle: Bundle?) : WalletUIEvent()

    /**
     * Either bundle may be null. By Android convention, a null savedInstanceState means a fresh
     * start rather than a restore.
     */
    class InitWithSavedState(val arguments: Bundle?, val savedInstanceState: Bundle?) :
        WalletUIEvent()

    sealed class Requisites : WalletUIEvent() {
        class ViewOldRequisitesClick : Requisites()
        class InsertNewRequisitesClick : Requisites()
        class RadioItemClick(val alias: String, val isExpanded: Boolean) : Requisites()
        class ClickableItemClick(val alias: String) : Requisites()
        class SendClick : Requisites()
        class ValidatedInnReceived(val value: String) : Requisites()
        class RegionReceived(val id: String) : Requisites()
        class JuridicalTypeReceived(val id: String) : Requisites()
    }

    class EditAfterTextChanged(val alias: String, val value: String) : WalletUIEvent()
    class EditOnFocusChanged : WalletUIEvent()

    sealed class Calendar : WalletUIEvent() {
        /**
         * The day value is nullable, so handlers must accept a click that carries no timestamp.
         */
        class OnDayItemClick(val millis: Long?) : Calendar()
        class ApplyClick : Calendar()


        /**
         * Puts the scroll delta together with itemCount and the first and last positions, so a
         * handler can compare them without querying the list.
         */
        class OnScrolled(
            val dy: Int,
            val itemCount: Int,
            val firstItemPos: Int,
            val lastItemPos: Int
        ) : Calendar()

    }
    class DummyButtonClick : WalletUIEvent()
    sealed class Balance : WalletUIEvent() {
        class FillUpClick : Balance()
        class FilterOperationsClick : Balance()
        class MenuItemClick : Balance()
        class TransactionClick(val transactionId: String) : Balance()
        class ViewRequisitesActionItemClick : Balance()
        class DateFilterClick : Balance()
        /**
         * Callers that leave out the argument send false.
         */
        class ViewFillUpActionItemClick(val showBillFormedAfterFillUp: Boolean = false) :
            Balance()

        class ViewDocumentsActionItemClick : Balance()
        class SuccessFillUp : Balance()
        class ClearDateFilterClick : Balance()
        /**
         * This class is declared inside Balance but extends Calendar. A when over Balance never
         * matches it, so it is handled as a Calendar event.
         */
        class SelectRange(val bundle: Bundle?) : Calendar()
        class SendReportClick : Balance()
        class AcceptSendReport(val email: String) : Balance()
    }

    sealed class Documents : WalletUIEvent() {
        class ActionSheetItemClick(val action: ActionSheetItem) : Documents()
        class DocumentManagementConnectionStatusIslandClick : Documents()
        class YearClick(val year: Int) : Documents()
        class FieldClick(val url: String) : Documents()
        class SendClick : Documents()
        class DisableEDIClick : Documents()
        class EDIOperatorReceived(val id: String) : Documents()
    }

    sealed class FillUp : WalletUIEvent() {
        class OfferClick : FillUp()
        class AcceptClick(val value: String) : FillUp()
        class DownloadBillClick(val billUrl: String) : FillUp()
    }

    class BackSuspended : WalletUIEvent()

    sealed class OperationsFilter : WalletUIEvent() {
        class SelectPaymentType(val id: String) : OperationsFilter()
        class SelectOperation(val id: String) : OperationsFilter()
        class ApplyClick : OperationsFilter()
    }

    class ResultSuccess(val requestCode: Int) : WalletUIEvent()
    /**
     * This is a separate type from FillUp.DownloadBillClick even though the names match, so
     * handlers must match each one on its own.
     */
    class DownloadBillClick(val url: String) : WalletUIEvent()
    sealed class WebView : WalletUIEvent() {
        class FillInRequisitesClick : WebView()
    }

    sealed class Input : WalletUIEvent() {
        class OnTextChanged(val input: String) : Input()
        class AcceptClick(val input: String) : Input()
        class ClearClick : Input()
    }

    class SelectableItemClick(val id: String) : WalletUIEvent()
}
