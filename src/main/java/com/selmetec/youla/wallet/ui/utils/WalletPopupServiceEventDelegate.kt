/*
 * Turns wallet service events into dialogs on the attached activity, and turns the user's choices
 * in those dialogs back into UI events. attachActivity must be called before anything can be
 * shown. handleEvent then sends each event to a show helper, and each show helper first runs
 * removeAllDialogs, so the new popup, sheet or fragment replaces whatever this delegate had open.
 * Button and result callbacks emit on one PublishProcessor, exposed as uiEvents. Open dialogs are
 * tracked in four nullable fields and one fragment tag, and removeAllDialogs clears them together.
 */
package com.selmetec.youla.wallet.ui.utils

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.support.presentation.createSupportBottomSheetDialogFragment
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletBottomSheetFactory
import com.selmetec.youla.wallet.common.utils.WalletPopup
import com.selmetec.youla.wallet.common.utils.WalletPopup.BoldButton
import com.selmetec.youla.wallet.common.utils.WalletPopup.Button
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.createInnInputFragment
import com.selmetec.youla.wallet.ui.balance.createWalletFillUpFragment
import com.selmetec.youla.wallet.ui.bottomsheet.WalletInputBundle
import com.selmetec.youla.wallet.ui.bottomsheet.createWalletInputFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * With no activity, or with one that isAlive rejects, a show request still closes the open dialogs
 * but opens nothing new.
 */
@ActivityScope
class WalletPopupServiceEventDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val imageLoaderProvider: ImageLoaderProvider
) {

    companion object {
        /**
         * This one tag is shared by every bottom-sheet fragment shown here. removeAllDialogs finds
         * the current fragment by it, and that is the only way sheets opened by
         * showBottomSheetDialog get closed, since no field keeps them.
         */
        private const val BOTTOM_SHEET_TAG = "bottom_sheet"
        /**
         * Serves both as the fragment result request key and as the bundle key that holds the
         * selected item's tag.
         */
        private const val SELECTED_ITEM_RESULT_KEY = "selected_item_result_key"
    }

    /**
     * Set by attachActivity and cleared by detachActivity; every show path reads it, so nothing
     * opens while it is null.
     */
    private var activity: BaseActivity? = null

    private var bottomSheetComponent: BottomSheetComponent? = null
    private var actionSheetComponent: ActionSheetComponent? = null
    // Popup that is currently shown, if any
    private var onFailedCloseClick: PopupComponent? = null
    /**
     * Holds the operations filter fragment or the support sheet fragment; removeAllDialogs
     * dismisses it and sets it back to null.
     */
    private var dialogFragment: DialogFragment? = null

    // UI events produced by the dialogs
    private val showChangePaperToEdi = PublishProcessor.create<UIEvent>()

    /**
     * A PublishProcessor keeps no history, so a subscriber gets only the events emitted after it
     * subscribes.
     */
    val uiEvents: Flowable<UIEvent> =
        showChangePaperToEdi

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        // The listener is tied to the activity's lifecycle. It is dropped when that activity is
        // destroyed and has to be registered again for the next one.
        activity.supportFragmentManager.setFragmentResultListener(
            SELECTED_ITEM_RESULT_KEY, activity
        ) { requestKey, bundle ->
            onSelectableItemResult(requestKey, bundle)
        }
    }

    fun detachActivity() {
        // Only drops the reference. Fields holding open components stay set, and a later
        // removeAllDialogs still dismisses them but skips the fragment tag lookup.
        activity = null
    }

    fun handleEvent(event: ServiceEvent) {
        // Events without a branch here fall to the empty else and are ignored.
        when (event) {
            is WalletServiceEvent.DialogClose -> removeAllDialogs()
            is WalletServiceEvent.ShowInputBottomSheet -> showInputSheet(event.bundle)
            is WalletServiceEvent.Calendar -> {
                showBottomSheetComponent {
                    WalletBottomSheetFactory().createForCalendar(
                        startIcon = it.getTintDrawableCompat(
                            R.drawable.ic_close,
                            R.color.icon_primary
                        ),
                        title = it.getString(R.string.wallet_balance_calendar_period),
                        dateFrom = event.dateFrom,
                        dateTo = event.dateTo,
                        selectedDateFrom = event.selectedDateFrom,
                        selectedDateTo = event.selectedDateTo,
                        onCloseClick = {
                            removeAllDialogs()
                        },
                    ).apply {
                        // The calendar sheet is the only one whose divider is turned on after it
                        // is created.
                        setDividerVisible(true)
                    }
                }
            }
            is WalletServiceEvent.OperationsFilter -> {
                // Clears everything first, as the show helpers do, then stores the fragment so
                // removeAllDialogs can dismiss it. With no activity, nothing opens.
                removeAllDialogs()
                activity?.apply {
                    dialogFragment = WalletBottomSheetFactory().createForOperations(getString(R.string.wallet_balance_transaction_filter_title))
                        .also { dialog ->
                            dialog.show(supportFragmentManager, BOTTOM_SHEET_TAG)
                        }
                }
            }
            is WalletServiceEvent.Requisites.GetSelectedType -> {
                showBottomSheetComponent {
                    WalletBottomSheetFactory().createForType(
                        startIcon = it.getDrawableCompat(R.drawable.ic_close),
                        title = it.getString(R.string.wallet_requisites_field_edit_type),
                        alias = event.alias,
                        selectedIndex = event.selectedIndex,
                        onCloseClick = {
                            removeAllDialogs()
                        }
                    )
                }
            }
            is WalletServiceEvent.Requisites.Selected -> {
                // The selection is emitted before the sheet is closed, so subscribers see it while
                // the sheet is still showing.
                showChangePaperToEdi.onNext(
                    WalletUIEvent.Requisites.Selected(
                        event.alias,
                        event.selectedIndex
                    )
                )
                removeAllDialogs()
            }
            is WalletServiceEvent.Requisites.GetSelectedRegion -> {
                // The region picker shows a back icon instead of a close icon, but its
                // onCloseClick still closes every dialog.
                showBottomSheetComponent {
                    WalletBottomSheetFactory().createForRegion(
                        startIcon = it.getDrawableCompat(R.drawable.ic_back_24_accent),
                        title = it.getString(R.string.wallet_requisites_field_edit_address_region),
                        alias = event.alias,
                        selectedIndex = event.selectedIndex,
                        regions = event.regions,
                        onCloseClick = {
                            removeAllDialogs()
                        }
                    )
                }
            }
            is WalletServiceEvent.Requisites.GetInn -> {
                showInnInput(event.maxLength, event.previousInn)
            }
            is WalletServiceEvent.Requisites.Inn -> {
                // Same order as Selected: the entered INN is emitted first, and the dialogs close
                // afterwards.
                showChangePaperToEdi.onNext(
                    WalletUIEvent.Requisites.Inn(event.value)
                )
                removeAllDialogs()
            }
            is WalletServiceEvent.Requisites.DialogFailedAll -> {
                val title = getString(R.string.wallet_popup_requisites_error_title)
                val description =
                    getString(R.string.wallet_popup_requisites_error_description_failed_all)
                // The strings are resolved first, but with no activity the branch returns early.
                // In that case no event is emitted, and unlike the show helpers, dialogs that are
                // already open stay open.
                if (activity == null) return
                val buttons = listOf(
                    BoldButton(getString(R.string.wallet_popup_requisites_error_button_insert_new)) {
                        showChangePaperToEdi.onNext(WalletUIEvent.Requisites.InsertNew())
                        removeAllDialogs()
                    },
                    Button(getString(R.string.close)) {
                        removeAllDialogs()
                        showChangePaperToEdi.onNext(BaseUiEvent.Back())
                    }
                )
                showPopupComponent {
                    WalletPopup(it, title, description)
                        .create(buttons,
                            onDismissListener = {
                                showChangePaperToEdi.onNext(BaseUiEvent.DialogDismiss())
                            }
                        )
                }
            }
            is WalletServiceEvent.Requisites.DialogFailedFields -> {
                val title = getString(R.string.wallet_popup_requisites_error_title)
                val description = getString(R.string.wallet_popup_requisites_error_description)
                // Built like DialogFailedAll, except that the bold button asks to show the old
                // requisites.
                if (activity == null) return
                val buttons = listOf(
                    BoldButton(getString(R.string.wallet_popup_requisites_error_button_show_old)) {
                        showChangePaperToEdi.onNext(WalletUIEvent.Requisites.ShowOld())
                        removeAllDialogs()
                    },
                    Button(getString(R.string.close)) {
                        removeAllDialogs()
                        showChangePaperToEdi.onNext(BaseUiEvent.Back())
                    }
                )
                showPopupComponent {
                    WalletPopup(it, title, description)
                        .create(
                            buttons,
                            onDismissListener = {
                                showChangePaperToEdi.onNext(BaseUiEvent.DialogDismiss())
                            }
                        )
                }
            }
            is WalletServiceEvent.Requisites.DialogError -> showRequisitesError()
            is WalletServiceEvent.Requisites.DialogPending -> showRequisitesPending()
            is WalletServiceEvent.Requisites.DialogSuccessSent -> showSuccessSent(event.userEmail)
            is WalletServiceEvent.Balance.DialogTransactionDetail -> {
                showPopupComponent {
                    val buttons = arrayListOf<Button>().apply {
                        // The download button is added only when the event asks for it, so the
                        // popup has one or two buttons, with Close always last.
                        if (event.isNeedShowLoadBillButton) {
                            add(
                                BoldButton(getString(R.string.wallet_balance_fill_up_popup_button_download_bill)) {
                                    showChangePaperToEdi.onNext(WalletUIEvent.Balance.DownloadBill(event.billUrl))
                                    removeAllDialogs()
                                }
                            )
                        }
                        add(
                            Button(getString(R.string.close)) {
                                // Close emits DialogDismiss itself here, because this popup is
                                // created without an onDismissListener.
                                showChangePaperToEdi.onNext(BaseUiEvent.DialogDismiss())
                                removeAllDialogs()
                            }
                        )
                    }
                    // The image loader puts the event's icon into the popup's image view when the
                    // popup renders it.
                    WalletPopup(it, event.title)
                        .create(
                            textUnderDescription = event.transactionDate,
                            buttons = buttons,
                            imageRender = { imageView, _ ->
                                imageLoaderProvider.loadImage(imageView, event.iconUrl)
                            }
                        )
                }
            }
            is WalletServiceEvent.Balance.ActionSheet -> showBalanceActionSheet()
            is WalletServiceEvent.Balance.Failed -> {
                showPopupComponent {
                    // The fill-up failure popup has a single OK button that only closes;
                    // dismissing it emits DialogDismiss.
                    WalletPopup(
                        it,
                        getString(R.string.wallet_balance_fill_up_failed_title),
                        getString(R.string.wallet_balance_fill_up_failed_description)
                    )
                        .create(
                            okListener = { removeAllDialogs() },
                            onDismissListener = { showChangePaperToEdi.onNext(BaseUiEvent.DialogDismiss()) }
                        )
                }
            }
            is WalletServiceEvent.Balance.DialogFillUpSuccess -> {
                showPopupComponent {
                    // Because this is emitted inside the factory lambda, SuccessFillUp goes out
                    // only when an alive activity is attached, and it goes out before the popup
                    // shows.
                    showChangePaperToEdi.onNext(WalletUIEvent.Balance.SuccessFillUp(event.transaction))
                    val buttons = listOf(
                        BoldButton(getString(R.string.wallet_balance_fill_up_popup_button_download_bill)) {
                            showChangePaperToEdi.onNext(WalletUIEvent.Balance.DownloadBill(event.transaction.billUrl))
                            removeAllDialogs()
                        },
                        Button(getString(R.string.close)) {
                            // Close only closes here; DialogDismiss comes from the dismiss
                            // listener.
                            removeAllDialogs()
                        }
                    )
                    WalletPopup(it, event.title, getString(R.string.wallet_balance_fill_up_popup_success_description))
                        .create(
                            textUnderDescription = event.transactionDate,
                            buttons = buttons,
                            imageRender = { imageView, _ ->
                                imageLoaderProvider.loadImage(imageView, event.transaction.iconUrl)
                            },
                            onDismissListener = {
                                showChangePaperToEdi.onNext(BaseUiEvent.DialogDismiss())
                            }
                        )
                }
            }
            is WalletServiceEvent.Balance.DialogFilUp ->
                showBottomSheetDialog {
                    // The fill-up sheet takes the wallet, the config and the bill-after-fill-up
                    // flag from the event, and opens as a tagged fragment.
                    createWalletFillUpFragment(event.wallet, event.config, event.showBillFormedAfterFillUp)
                }
            is WalletServiceEvent.Balance.DialogReportSent -> showReportSent(event.email)
            is WalletServiceEvent.WebView.Success -> {
                // Forwards the request code and leaves any open dialog as it is.
                showChangePaperToEdi.onNext(
                    WalletUIEvent.ResultSuccess(event.requestCode)
                )
            }
            is WalletServiceEvent.Documents -> {
                // Each Documents event maps to a confirm popup, a simple popup or a sheet; the
                // rest are ignored.
                when (event) {
                    is WalletServiceEvent.Documents.ShowChangeEDIToPaperDocumentsByMailPopup -> showChangeEdiToPaper()
                    is WalletServiceEvent.Documents.ShowChangePaperDocumentsByMailToEDIPopup -> showChangePaperToEdiPopup()
                    is WalletServiceEvent.Documents.ShowDisableEDIPopup -> showDisableEdiPopup()
                    is WalletServiceEvent.Documents.ShowDisablePaperDocumentsByMailPopup -> showDisablePaperPopup()
                    is WalletServiceEvent.Documents.ShowEDIConnectionRequestAcceptedPopup -> {
                        showSimplePopup(R.string.wallet_edi_connection_request_accepted_popup_title)
                    }
                    is WalletServiceEvent.Documents.ShowPaperDocumentsByMailEnabledPopup -> {
                        showSimplePopup(R.string.wallet_paper_documents_enabled_popup_title)
                    }
                    is WalletServiceEvent.Documents.ShowPaperDocumentsByMailEditedPopup -> {
                        showSimplePopup(R.string.wallet_paper_documents_edited_popup_title)
                    }
                    is WalletServiceEvent.Documents.ShowPeekOperatorBottomSheet -> showPeekOperators(event)
                    is WalletServiceEvent.Documents.ShowSupportBottomSheet -> showSupportSheet()
                    // The action sheet is shown by the documents screen itself
                    else -> Unit
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reads strings through resourceProvider, so it works even while no activity is attached.
     */
    private fun getString(resourceId: Int) = resourceProvider.getString(resourceId)

    private fun onSelectableItemResult(requestKey: String, bundle: Bundle) {
        // A result bundle without the tag string is ignored, and the dialogs stay open. Otherwise
        // the tag is emitted and every dialog closes.
        val resultTag = bundle.getString(SELECTED_ITEM_RESULT_KEY) ?: return
        showChangePaperToEdi.onNext(WalletUIEvent.SelectableItemClick(resultTag))
        removeAllDialogs()
    }

    private fun onConfirmClick(clickListener: () -> Unit) {
        // The caller's action runs before the dialogs close, so its event is emitted while the
        // popup is still up.
        clickListener()
        removeAllDialogs()
    }

    private fun onConfirmCancelClick() {
        removeAllDialogs()
    }

    /**
     * Shown through showBottomSheetDialog, so the fragment is tracked only by BOTTOM_SHEET_TAG.
     */
    private fun showInnInput(maxLength: Int, previousInn: String) =
        showBottomSheetDialog {
            createInnInputFragment(maxLength, previousInn)
        }

    private fun showInputSheet(bundle: WalletInputBundle) =
        showBottomSheetDialog {
            createWalletInputFragment(bundle)
        }

    /**
     * Uses the waiting picture. OK emits Back and then closes; dismissing emits DialogDismiss.
     */
    private fun showRequisitesPending() {
        val title = getString(R.string.wallet_popup_requisites_pending_title)
        val description = getString(R.string.wallet_popup_requisites_pending_description)
        showPopupComponent {
            WalletPopup(it, title, description)
                .create(R.drawable.pic_waiting_144,
                    okListener = {
                        showChangePaperToEdi.onNext(BaseUiEvent.Back())
                        removeAllDialogs()
                    },
                    onDismissListener = {
                        showChangePaperToEdi.onNext(BaseUiEvent.DialogDismiss())
                    }
                )
        }
    }

    private fun showConfirmPopup(
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes approveText: Int,
        clickListener: () -> Unit
    ) {
        val titleStr = getString(title)
        val descriptionStr = getString(description)
        // Approve runs clickListener and then closes, through onConfirmClick. Cancel only closes
        // and emits nothing itself.
        val buttons = listOf(
            BoldButton(getString(approveText)) {
                onConfirmClick(clickListener)
            },
            Button(getString(R.string.cancel)) {
                onConfirmCancelClick()
            }
        )
        // Checked after the strings are built. With no activity the method returns without opening
        // a popup and without closing dialogs that are already open.
        if (activity == null) return
        showPopupComponent {
            WalletPopup(it, titleStr, descriptionStr)
                .create(buttons,
                    onDismissListener = {
                        showChangePaperToEdi.onNext(BaseUiEvent.DialogDismiss())
                    }
                )
        }
    }

    private fun showReportSent(email: String) {
        // The email is formatted into the title string. The popup has only an OK button, which
        // closes it.
        val title = resourceProvider.getString(R.string.wallet_balance_report_popup_title, email)
        showPopupComponent {
            WalletPopup(it, title)
                .create(okListener = {
                    removeAllDialogs()
                })
        }
    }

    private fun showSimplePopup(
        @StringRes title: Int,
    ) {
        showPopupComponent {
            // Used for the three documents confirmation messages. Dismissing emits Back rather
            // than DialogDismiss, and the OK button gets the primary style.
            WalletPopup(it, resourceProvider.getString(title))
                .create(
                    okListener = { removeAllDialogs() },
                    onDismissListener = { showChangePaperToEdi.onNext(BaseUiEvent.Back()) },
                    type = PopupComponent.Button.Type.PRIMARY
                )
        }
    }

    private fun showSuccessSent(userEmail: String) {
        showPopupComponent {
            val title = it.getString(R.string.wallet_popup_requisites_submitted_title)
            val description = resourceProvider.getString(R.string.wallet_popup_requisites_submitted_description, userEmail)
            // The popup is not cancelable. OK and dismiss both emit Back, and OK also closes every
            // dialog.
            WalletPopup(it, title, description, isCancelable = false)
                .create(
                    okListener = {
                        showChangePaperToEdi.onNext(BaseUiEvent.Back())
                        removeAllDialogs()
                    },
                    onDismissListener = {
                        showChangePaperToEdi.onNext(BaseUiEvent.Back())
                    }
                )
        }
    }

    /**
     * The four documents confirm popups differ only in their strings and in the event emitted on
     * approval.
     */
    private fun showChangeEdiToPaper() {
        showConfirmPopup(
            title = R.string.wallet_change_edi_to_paper_documents_popup_title,
            description = R.string.wallet_change_edi_to_paper_documents_popup_description,
            approveText = R.string.wallet_change_edi_to_paper_documents_popup_button_text
        ) {
            showChangePaperToEdi.onNext(WalletUIEvent.Documents.ChangeEDIToPaperDocumentsClick())
        }
    }

    private fun showChangePaperToEdiPopup() {
        showConfirmPopup(
            title = R.string.wallet_change_paper_documents_to_edi_popup_title,
            description = R.string.wallet_change_paper_documents_to_edi_popup_description,
            approveText = R.string.wallet_change_paper_documents_to_edi_popup_button_text
        ) {
            showChangePaperToEdi.onNext(WalletUIEvent.Documents.ChangePaperDocumentsToEDIClick())
        }
    }

    private fun showDisableEdiPopup() {
        showConfirmPopup(
            title = R.string.wallet_disable_edi_popup_title,
            description = R.string.wallet_disable_edi_popup_description,
            approveText = R.string.wallet_disable_edi_popup_button_text
        ) {
            showChangePaperToEdi.onNext(WalletUIEvent.Documents.DisableEDIClick())
        }
    }

    private fun showDisablePaperPopup() {
        showConfirmPopup(
            title = R.string.wallet_disable_paper_documents_popup_title,
            description = R.string.wallet_disable_paper_documents_popup_description,
            approveText = R.string.wallet_disable_paper_documents_popup_button_text
        ) {
            showChangePaperToEdi.onNext(WalletUIEvent.Documents.DisablePaperDocumentsClick())
        }
    }

    private fun showPeekOperators(event: WalletServiceEvent.Documents.ShowPeekOperatorBottomSheet) =
        showBottomSheetComponent {
            it.clearFocus()
            // The operator sheet takes its items and divider flag from the event; its back icon
            // closes every dialog.
            WalletBottomSheetFactory().createForOperators(
                startIcon = it.getDrawableCompat(R.drawable.ic_back_24_accent),
                title = it.getString(R.string.wallet_select_operator_title),
                items = event.items,
                isDividerVisible = event.isDividerVisible,
                onCloseClick = {
                    removeAllDialogs()
                }
            )
        }

    private fun showSupportSheet() {
        // Closes everything first so the support sheet does not stack on another dialog. The new
        // fragment is kept both in dialogFragment and under the shared tag.
        removeAllDialogs()

        activity?.apply {
            dialogFragment = createSupportBottomSheetDialogFragment()
                .also {
                    it.show(supportFragmentManager, BOTTOM_SHEET_TAG)
                }
        }
    }

    private fun removeAllDialogs() {
        activity?.apply {
            // The fragment transaction runs only while the activity is alive, and a fragment that
            // is already being removed is not removed a second time.
            if (isAlive()) {
                val currentFragment = supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG)
                if (currentFragment != null && !currentFragment.isRemoving) {
                    // commit is asynchronous, so the removal happens later on the main thread.
                    supportFragmentManager.beginTransaction().remove(currentFragment).commit()
                }
            }
        }
        // Each tracked dialog is closed and its field set to null, so a second call finds nothing
        // left to close.
        dialogFragment?.dismiss()
        dialogFragment = null
        bottomSheetComponent?.back()
        bottomSheetComponent = null
        actionSheetComponent?.dismiss()
        actionSheetComponent = null
        onFailedCloseClick?.dismiss()
        onFailedCloseClick = null
    }

    private fun showActionSheet(onCreate: (Activity) -> ActionSheetComponent) {
        removeAllDialogs()
        activity?.apply {
            if (isAlive()) {
                // The component is stored before show so removeAllDialogs can dismiss it later. If
                // the activity is not alive, the field stays null.
                actionSheetComponent = onCreate(this)
                actionSheetComponent?.show()
            }
        }
    }

    private fun showBottomSheetDialog(onCreate: (Activity) -> BottomSheetDialogFragment) {
        removeAllDialogs()
        activity?.apply {
            if (isAlive()) {
                // The fragment itself is not stored; removeAllDialogs reaches it only through
                // BOTTOM_SHEET_TAG.
                onCreate(this).show(supportFragmentManager, BOTTOM_SHEET_TAG)
            }
        }
    }

    private fun showBottomSheetComponent(onCreate: (Activity) -> BottomSheetComponent) {
        removeAllDialogs()
        activity?.apply {
            if (isAlive()) {
                // Stored so that removeAllDialogs can close it with back().
                bottomSheetComponent = onCreate(this)
                bottomSheetComponent?.show(supportFragmentManager)
            }
        }
    }

    private fun showPopupComponent(onCreate: (Activity) -> PopupComponent) {
        removeAllDialogs()
        activity?.apply {
            if (isAlive()) {
                // Every kind of popup goes into onFailedCloseClick, whichever event it came from.
                onFailedCloseClick = onCreate(this)
                onFailedCloseClick?.show()
            }
        }
    }

    private fun showBalanceActionSheet() {
        showActionSheet {
            // The three items are kept as locals so the select listener can compare against them.
            val buttonFillUp = ActionSheetItem(
                R.drawable.ic_wallet_24,
                getString(R.string.wallet_action_sheet_fill_up)
            )
            val buttonDocument = ActionSheetItem(
                R.drawable.ic_bill_24,
                getString(R.string.wallet_action_sheet_accouting_documents)
            )
            val buttonRequisites = ActionSheetItem(
                R.drawable.ic_info_24_big,
                getString(R.string.wallet_action_sheet_requisites)
            )
            ActionSheetComponent.Builder(it)
                .items(listOf(buttonFillUp, buttonDocument, buttonRequisites))
                .button(R.string.cancel)
                .setCloseListener {
                    // Close, cancel and select each only set the field to null, so a later
                    // removeAllDialogs does not dismiss this sheet again.
                    actionSheetComponent = null
                }
                .setCancelListener {
                    actionSheetComponent = null
                }
                .setSelectListener { _, item ->
                    actionSheetComponent = null
                    // Each item maps to one navigation event, with fill-up sent as true. This path
                    // emits but does not call removeAllDialogs.
                    when (item) {
                        buttonFillUp -> {
                            showChangePaperToEdi.onNext(WalletUIEvent.ActionSheet.ViewFillUp(true))
                        }
                        buttonDocument -> {
                            showChangePaperToEdi.onNext(WalletUIEvent.ActionSheet.ViewDocuments())
                        }
                        buttonRequisites -> {
                            showChangePaperToEdi.onNext(WalletUIEvent.ActionSheet.ViewRequisites())
                        }
                    }
                }
                .build()
        }
    }

    private fun showRequisitesError() {
        showPopupComponent {
            // A server-error popup with a title only. OK emits Back and then closes.
            WalletPopup(it, it.getString(R.string.wallet_popup_requisites_error_server_title), "")
                .create(okListener = {
                    showChangePaperToEdi.onNext(BaseUiEvent.Back())
                    removeAllDialogs()
                })
        }
    }

}
