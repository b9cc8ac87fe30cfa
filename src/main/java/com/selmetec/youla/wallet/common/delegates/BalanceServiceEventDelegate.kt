/*
 * Turns balance-screen service events into a dialog fragment, a calendar bottom sheet, an action
 * sheet or popups, and reports the user's choices back as UI events. handleEvent picks a show
 * method by event type. Each show method hands DialogsDelegates a factory lambda that receives an
 * Activity and builds the component. The companion object builds the components and their
 * callbacks, taking the delegate as a parameter to reach its processor, resources and dialogs.
 * Clicks and dismissals push WalletUIEvent or BaseUiEvent values into one PublishProcessor exposed
 * as uiEvents, and the close paths clear every dialog through removeAllDialogs.
 */
package com.selmetec.youla.wallet.common.delegates

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.util.TransformMeta
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.operations.presentation.fragment.createWalletOperationsFilterFragment
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent.Balance
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletBottomSheetFactory
import com.selmetec.youla.wallet.common.utils.WalletPopup
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class BalanceServiceEventDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dialogsDelegates: DialogsDelegates,
    private val imageLoader: ImageLoader
) {
    /**
     * Subscribers only see events emitted after they subscribe; events sent while no one is
     * subscribed are lost.
     */
    private val uiEventProcessor: PublishProcessor<UIEvent> = PublishProcessor.create()

    /**
     * Each read wraps the processor in a new serialized processor, while the delegate itself emits
     * on the raw processor.
     */
    val uiEvents: Flowable<UIEvent>
        get() = uiEventProcessor.toSerialized()

    /**
     * Events other than the five Balance cases listed are ignored, because this when has no else
     * branch.
     */
    fun handleEvent(event: ServiceEvent) {
        when (event) {
            is Balance.ShowOperationsFilterDialog -> showOperationsFilterDialog()
            is Balance.ShowCalendar -> showCalendar(event)
            is Balance.ShowActionSheet -> showActionSheet()
            is Balance.ShowTransactionDetailDialog -> showTransactionDetailDialog(event)
            is Balance.ShowReportSentDialog -> showReportSentDialog(
                email = event.email
            )
        }
    }

    private fun showOperationsFilterDialog() {
        // The filter fragment is built from the Activity supplied by DialogsDelegates, not from
        // stored state.
        dialogsDelegates.replaceDialogFragment { activity -> createOperationsFilterDialog(activity) }
    }

    private fun showCalendar(event: Balance.ShowCalendar) {
        // The event carries both the selectable date range and the current selection, and both are
        // handed to the calendar sheet.
        dialogsDelegates.replaceBottomSheetComponent { activity ->
            createCalendarComponent(event, this, activity)
        }
    }

    /**
     * The click lambda captures these three item instances, so a click is matched against exactly
     * these objects.
     */
    private fun showActionSheet() {
        val fillUpItem = ActionSheetItem(
            drawableId = R.drawable.ic_wallet_24,
            text = resourceProvider.getString(R.string.wallet_action_sheet_fill_up),
        )
        val documentsItem = ActionSheetItem(
            drawableId = R.drawable.ic_bill_24,
            text = resourceProvider.getString(R.string.wallet_action_sheet_accouting_documents),
        )
        val requisitesItem = ActionSheetItem(
            drawableId = com.selmetec.youla.base.design_resources.R.drawable.ic_info_24_big,
            text = resourceProvider.getString(R.string.wallet_action_sheet_requisites),
        )
        val items = listOf(fillUpItem, documentsItem, requisitesItem)
        val onItemClick = { item: ActionSheetItem ->
            handleActionSheetClick(
                item,
                fillUpItem,
                documentsItem,
                requisitesItem
            )
        }
        dialogsDelegates.replaceActionSheetComponent(items, clickListener = onItemClick)
    }

    /**
     * Matching uses equality with the three items built in showActionSheet, and any other item
     * emits nothing. Only the fill-up event takes an argument, and it is always true here.
     */
    private fun handleActionSheetClick(
        item: ActionSheetItem,
        fillUpItem: ActionSheetItem,
        documentsItem: ActionSheetItem,
        requisitesItem: ActionSheetItem
    ) = when (item) {
        fillUpItem -> {
            uiEventProcessor.onNext(WalletUIEvent.Balance.ViewFillUpActionItemClick(true))
        }
        documentsItem -> {
            uiEventProcessor.onNext(WalletUIEvent.Balance.ViewDocumentsActionItemClick())
        }
        requisitesItem -> {
            uiEventProcessor.onNext(WalletUIEvent.Balance.ViewRequisitesActionItemClick())
        }
        else -> { /*do nothing*/
        }
    }

    /**
     * The factory receives this delegate so that the popup's buttons and dismiss listener can emit
     * events and clear dialogs.
     */
    private fun showTransactionDetailDialog(dialog: Balance.ShowTransactionDetailDialog) {
        dialogsDelegates.replacePopup { activity ->
            createTransactionDetailPopup(dialog, this, activity)
        }
    }

    /**
     * The email is passed as a format argument into the title string resource.
     */
    private fun showReportSentDialog(email: String) {
        val title = resourceProvider.getString(
            when {
                else -> R.string.wallet_balance_report_popup_title
            }, email
        )
        dialogsDelegates.replacePopup { activity ->
            createReportSentPopup(title, this, activity)
        }
    }

    companion object {
        /**
         * Clears every dialog without emitting any UI event.
         */
        private fun onCloseClick(delegate: BalanceServiceEventDelegate, view: View) {
            delegate.dialogsDelegates.removeAllDialogs()
        }

        private fun createReportSentPopup(
            title: String,
            delegate: BalanceServiceEventDelegate,
            activity: Activity
        ): PopupComponent {
            // The report-sent popup has only the close action, which clears every dialog.
            return WalletPopup(activity, title)
                .create({ view -> onCloseClick(delegate, view) })
        }

        private fun onDownloadBillClick(
            delegate: BalanceServiceEventDelegate,
            dialog: Balance.ShowTransactionDetailDialog,
            view: View
        ) {
            // Emits the bill URL as a download request first, then removes all dialogs.
            delegate.uiEventProcessor.onNext(WalletUIEvent.DownloadBillClick(dialog.billUrl))
            delegate.dialogsDelegates.removeAllDialogs()
        }

        /**
         * Only the title is resolved here, and it comes from the Activity rather than the
         * ResourceProvider.
         */
        private fun createOperationsFilterDialog(activity: Activity): DialogFragment {
            val title = activity.getString(R.string.wallet_balance_transaction_filter_title)
            return createWalletOperationsFilterFragment(title)
        }

        private fun createCalendarComponent(
            calendar: Balance.ShowCalendar,
            delegate: BalanceServiceEventDelegate,
            activity: Activity
        ): BottomSheetComponent {
            // Closing the calendar clears all dialogs without emitting a UI event, unlike the
            // popup close and dismiss paths.
            return WalletBottomSheetFactory()
                .createForCalendar(
                    startIcon = activity.getTintDrawableCompat(
                        drawableRes = com.selmetec.youla.base.design_resources.R.drawable.ic_close,
                        colorRes = com.selmetec.youla.base.design_resources.R.color.icon_primary
                    ),
                    title = activity.getString(R.string.wallet_balance_calendar_period),
                    dateFrom = calendar.dateFrom,
                    dateTo = calendar.dateTo,
                    selectedDateFrom = calendar.selectedDateFrom,
                    selectedDateTo = calendar.selectedDateTo,
                    onCloseClick = { onCalendarClose(delegate) }
                )
                .apply { setDividerVisible(true) }
        }

        private fun createTransactionDetailPopup(
            dialog: Balance.ShowTransactionDetailDialog,
            delegate: BalanceServiceEventDelegate,
            activity: Activity
        ): PopupComponent {
            // The download-bill button is added first, and only when the event asks for it; the
            // close button is always added, so the popup has one or two buttons. The icon is
            // rendered through loadPopupIcon, and the dismiss listener passes its DialogInterface
            // receiver to onPopupDismiss.
            return WalletPopup(activity, dialog.title)
                .create(
                    textUnderDescription = dialog.transactionDate,
                    buttons = buildList {
                        if (dialog.isNeedShowLoadBillButton) {
                            add(
                                WalletPopup.BoldButton(
                                    text = delegate.resourceProvider.getString(R.string.wallet_balance_fill_up_popup_button_download_bill)
                                ) { onDownloadBillClick(delegate, dialog, it) }
                            )
                        }
                        add(
                            WalletPopup.Button(
                                text = delegate.resourceProvider.getString(com.selmetec.youla.core.R.string.close_)
                            ) { onPopupCloseClick(delegate, it) })
                    },
                    imageRender = { view, meta -> loadPopupIcon(delegate, dialog, view, meta) },
                    onDismissListener = { onPopupDismiss(delegate, this) }
                )
        }

        private fun onPopupDismiss(
            delegate: BalanceServiceEventDelegate,
            dialogInterface: DialogInterface
        ) {
            // Emits the same pair as onPopupCloseClick, so a dismissal without a button tap still
            // reports DialogDismiss.
            delegate.uiEventProcessor.onNext(BaseUiEvent.DialogDismiss())
            delegate.dialogsDelegates.removeAllDialogs()
        }

        /**
         * Loads dialog.iconUrl sized to the ImageView, either right away or after the next layout
         * change, depending on the view's layout state.
         */
        private fun loadPopupIcon(
            delegate: BalanceServiceEventDelegate,
            dialog: Balance.ShowTransactionDetailDialog,
            view: ImageView,
            meta: TransformMeta?
        ) {
            // This branch runs when the view is not yet laid out but already reports a non-zero
            // width and height.
            if (!ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0) {
                // Size is already known, load right away
                val width = view.width
                val height = view.height
                // The request is resized to the view's current width and height, and
                // resizeOriginalModel is applied before loading.
                val request = delegate.imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel()
                }
                delegate.imageLoader.load(dialog.iconUrl, ImageLoader.LoadTarget.ImageView(view), request)
            } else if (view.isLaidOut.not() || view.isLayoutRequested) {
                // Reached when the view is not laid out, or has a layout pending, and the first
                // branch did not apply; loading waits for the next layout change.
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        changedView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the icon loads once rather than on
                        // every later layout change.
                        changedView.removeOnLayoutChangeListener(this)
                        // The size is read after the layout change, so it reflects the bounds that
                        // the layout pass assigned.
                        val width = changedView.width
                        val height = changedView.height
                        val request = delegate.imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel()
                        }
                        // The target is the original view, which is the same view the listener was
                        // added to.
                        delegate.imageLoader.load(dialog.iconUrl, ImageLoader.LoadTarget.ImageView(view), request)
                    }
                })
            } else {
                // Covers a laid-out view with no pending layout, whose current size is used
                // directly.
                val width = view.width
                val height = view.height
                val request = delegate.imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel()
                }
                delegate.imageLoader.load(dialog.iconUrl, ImageLoader.LoadTarget.ImageView(view), request)
            }
        }

        /**
         * Emits DialogDismiss before clearing all dialogs.
         */
        private fun onPopupCloseClick(delegate: BalanceServiceEventDelegate, view: View) {
            delegate.uiEventProcessor.onNext(BaseUiEvent.DialogDismiss())
            delegate.dialogsDelegates.removeAllDialogs()
        }

        private fun onCalendarClose(delegate: BalanceServiceEventDelegate) {
            delegate.dialogsDelegates.removeAllDialogs()
        }
    }
}
