/*
 * Defines the closed set of events the wallet screens send, split into nested sealed families for
 * requisites, balance, action sheet, documents, calendar, operations filter and text input. Every
 * level is sealed, so a when used as an expression over WalletUIEvent or over any one family is
 * checked for exhaustiveness. Each event is a plain class, not a data class or object, so two
 * instances are equal only when they are the same object, even if their payloads match.
 */
package com.selmetec.youla.wallet.models

import android.os.Bundle
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.wallet.data.models.WalletTransaction
import com.selmetec.youla.wallet.requisites.type.WalletRequisitesFieldSelectableBundle

sealed class WalletUIEvent : BaseUiEvent() {
    class Init(val bundle: Bundle?) : WalletUIEvent()
    /**
     * Either bundle may be null; both are passed together so the handler can choose between fresh
     * arguments and saved state.
     */
    class InitWithSavedState(val arguments: Bundle?, val savedInstanceState: Bundle?) : WalletUIEvent()
    class ResultSuccess(val requestCode: Int) : WalletUIEvent()
    class EditAfterTextChanged(val alias: String, val value: String) : WalletUIEvent()
    class SelectableItemClick(val id: String) : WalletUIEvent()
    /**
     * Events without payload are still classes, so a new instance is created for each send.
     */
    class BackSuspended : WalletUIEvent()
    class WebViewActionClick : WalletUIEvent()

    /**
     * Events for the requisites form: field edits, expand and click actions, selection and INN
     * dialogs, and the final Send.
     */
    sealed class Requisites: WalletUIEvent() {
        class ShowOld : Requisites()
        class InsertNew : Requisites()
        class FieldValue(val alias: String, val value: String) : Requisites()
        class FieldExpanded(val aliases: List<String>, val isExpanded: Boolean) : Requisites()
        class FieldClickable(val alias: String) : Requisites()
        class DialogGetSelected(val bundle: WalletRequisitesFieldSelectableBundle) : Requisites()
        /**
         * Carries only the chosen index; Selected below also names the field alias it applies to.
         */
        class DialogSelected(val selectedIndex: Int) : Requisites()
        class Selected(val alias: String, val selectedIndex: Int) : Requisites()
        class Inn(val value: String) : Requisites()
        /**
         * Passes the current INN so the dialog can open with it.
         */
        class DialogGetInn(val previousInn: String) : Requisites()
        class DialogInn(val value: String) : Requisites()
        class Send: Requisites()
    }

    /**
     * Events for the balance screen: fill-up, invoices, transactions, bill download, date and
     * operation filters, and report sending.
     */
    sealed class Balance: WalletUIEvent() {
        class FillUp :Balance()
        class CreateInvoice(val value: String): Balance()
        class ClickTransaction(val transactionId: String): Balance()
        class SuccessFillUp(val transaction: WalletTransaction): Balance()
        class DownloadBill(val url: String): Balance()
        class Offer: Balance()
        class FilterDate: Balance()
        class FilterDateClear: Balance()
        class FilterOperations: Balance()
        class ActionSheet: Balance()
        class SendReport: Balance()
        /**
         * Carries the email entered when the report send is confirmed.
         */
        class AcceptSendReport(val email: String): Balance()
    }

    sealed class ActionSheet : WalletUIEvent() {
        /**
         * The flag defaults to false, so ViewFillUp() requests the fill-up view without the
         * bill-formed step.
         */
        class ViewFillUp(val showBillFormedAfterFillUp: Boolean = false) : ActionSheet()
        class ViewRequisites : ActionSheet()
        class ViewDocuments : ActionSheet()
    }

    /**
     * Events for the documents screen, including switches between EDI and paper documents.
     */
    sealed class Documents : WalletUIEvent() {
        class FieldClick(val url: String) : Documents()
        /**
         * The position refers to the clicked year entry in the shown list.
         */
        class YearClick(val position: Int) : Documents()
        class DocumentManagementConnectionStatusIslandClick() : Documents()
        class ActionSheetItemClick(val action: ActionSheetItem) : Documents()
        class Send : Documents()
        class ChangeEDIToPaperDocumentsClick: Documents()
        class DisableEDIClick: Documents()
        class DisablePaperDocumentsClick: Documents()
        class ChangePaperDocumentsToEDIClick: Documents()
    }

    sealed class Calendar : WalletUIEvent() {
        /**
         * dateTo defaults to null, so a range can be sent with only its start set.
         */
        class SelectRange(val dateFrom: Long, val dateTo: Long? = null) : Calendar()
        class Apply : Calendar()
    }

    sealed class OperationsFilter : WalletUIEvent() {
        /**
         * The position refers to the picked entry in the shown operations list.
         */
        class Select(val position: Int) : OperationsFilter()
        class Apply : OperationsFilter()
    }

    /**
     * Events from a text input dialog; Typing and ClickAccept both carry the current text.
     */
    sealed class Input : WalletUIEvent() {
        class Typing(val input: String) : Input()
        class ClickClose : Input()
        class ClickAccept(val input: String) : Input()
        class ClickClear : Input()
    }
}
