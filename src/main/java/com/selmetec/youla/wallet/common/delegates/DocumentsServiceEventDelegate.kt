/*
 * Turns wallet document service events into dialogs through DialogsDelegates and reports the
 * user's choices back as UI events. handleEvent picks a builder for each event type. Each builder
 * passes a factory to one of the delegate's replace methods, so any dialog already on screen is
 * closed first. Clicks and dismissals are pushed into eventProcessor, and subscribers read them
 * through uiEvents. Service events of any other type match no branch and are ignored.
 */
package com.selmetec.youla.wallet.common.delegates

import androidx.annotation.StringRes
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletBottomSheetFactory
import com.selmetec.youla.wallet.common.utils.WalletPopup
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableScreenType
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class DocumentsServiceEventDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dialogsDelegates: DialogsDelegates,
    private val supportBottomSheetFragmentProvider: SupportBottomSheetFragmentProvider
) {
    /**
     * A PublishProcessor keeps no history, so events emitted before a subscriber attaches are
     * lost.
     */
    private val eventProcessor = PublishProcessor.create<UIEvent>()
    /**
     * Each read returns a new serialized wrapper, so onNext calls that arrive from different
     * threads reach subscribers one at a time.
     */
    val uiEvents: Flowable<UIEvent>
        get() = eventProcessor.toSerialized()

    fun handleEvent(event: ServiceEvent) {
        // The three confirmation events share one popup builder and differ only in the title
        // string.
        when (event) {
            is WalletServiceEvent.Documents.ShowActionSheet -> showActionSheet(event)
            is WalletServiceEvent.Documents.ShowEDIConnectionRequestAcceptedPopup -> showEdiConnectionAcceptedPopup(R.string.wallet_edi_connection_request_accepted_popup_title)
            is WalletServiceEvent.Documents.ShowPaperDocumentsByMailEnabledPopup -> showEdiConnectionAcceptedPopup(R.string.wallet_paper_documents_enabled_popup_title)
            is WalletServiceEvent.Documents.ShowPaperDocumentsByMailEditedPopup -> showEdiConnectionAcceptedPopup(R.string.wallet_paper_documents_edited_popup_title)
            is WalletServiceEvent.Documents.ShowDisableEDIPopup -> showDisableEdiPopup()
            is WalletServiceEvent.Documents.ShowPeekOperatorBottomSheet -> showPeekOperatorBottomSheet(event)
            is WalletServiceEvent.Documents.ShowSupportBottomSheet -> showSupportBottomSheet()
        }
    }

    /**
     * The confirm button emits DisableEDIClick and then closes all dialogs; the cancel button only
     * closes them.
     */
    private fun showDisableEdiPopup() {
        showPopup(
            titleRes = R.string.wallet_disable_edi_popup_title,
            descriptionRes = R.string.wallet_disable_edi_popup_description,
            buttonTextRes = R.string.wallet_disable_edi_popup_button_text,
            clickListener = { eventProcessor.onNext(WalletUIEvent.Documents.DisableEDIClick()) }
        )
    }

    private fun showPeekOperatorBottomSheet(
        sheet: WalletServiceEvent.Documents.ShowPeekOperatorBottomSheet
    ) {
        // Focus is cleared inside the factory, so it happens only when a live activity is
        // attached.
        dialogsDelegates.replaceBottomSheetComponent { activity ->
            activity.clearFocus()

            with(WalletBottomSheetFactory()) {
                // The lambda argument calls removeAllDialogs, so invoking it closes this sheet
                // along with any other tracked dialog.
                createSelectableBottomSheetFragment(
                    activity.getDrawableCompat(com.selmetec.youla.base.design_resources.R.drawable.ic_back_24_accent),
                    activity.getString(R.string.wallet_select_operator_title),
                    sheet.items,
                    sheet.isDividerVisible,
                    { dialogsDelegates.removeAllDialogs() },
                    WalletSelectableScreenType.EDI_OPERATORS,
                    true
                )
            }
        }
    }

    private fun showSupportBottomSheet() {
        // The provided fragment is shown under BOTTOM_SHEET_TAG and kept as the delegate's tracked
        // dialog fragment.
        dialogsDelegates.replaceDialogFragment {
            supportBottomSheetFragmentProvider.provide()
        }
    }

    private fun showActionSheet(
        event: WalletServiceEvent.Documents.ShowActionSheet
    ) {
        // A null event.title leaves the action sheet without a title; each selected item is
        // forwarded as ActionSheetItemClick.
        dialogsDelegates.replaceActionSheetComponent(event.actions, event.title) { item ->
            eventProcessor.onNext(WalletUIEvent.Documents.ActionSheetItemClick(item))
        }
    }

    /**
     * Strings are resolved before replacePopup runs, so they are looked up even when no popup gets
     * created because no live activity is attached.
     */
    private fun showPopup(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes buttonTextRes: Int,
        @StringRes cancelBtnRes: Int = com.selmetec.youla.core.R.string.cancel_,
        clickListener: () -> Unit
    ) {
        val title = resourceProvider.getString(titleRes)
        val description = resourceProvider.getString(descriptionRes)
        val buttons = listOf(
            WalletPopup.BoldButton(
                resourceProvider.getString(buttonTextRes),
                {
                    // The caller's action runs first, so its event is emitted before
                    // removeAllDialogs closes the popup.
                    clickListener.invoke()
                    dialogsDelegates.removeAllDialogs()
                }
            ),
            WalletPopup.Button(
                resourceProvider.getString(cancelBtnRes),
                {
                    dialogsDelegates.removeAllDialogs()
                }
            )
        )

        dialogsDelegates.replacePopup { activity ->
            WalletPopup(activity, title, description).create(buttons) {
                // The popup reports its closing as DialogDismiss, whereas
                // showEdiConnectionAcceptedPopup reports Back.
                eventProcessor.onNext(BaseUiEvent.DialogDismiss())
            }
        }
    }

    /**
     * Title-only popup: the first lambda closes all dialogs and the second emits Back to
     * subscribers.
     */
    private fun showEdiConnectionAcceptedPopup(@StringRes titleRes: Int) {
        val title = resourceProvider.getString(titleRes)

        dialogsDelegates.replacePopup { activity ->
            WalletPopup(activity, title).create({
                dialogsDelegates.removeAllDialogs()
            }, {
                eventProcessor.onNext(BaseUiEvent.Back())
            })
        }
    }
}
