/*
 * Turns requisites service events into bottom sheets and popups, and reports the user's answers
 * back as UI events. handleEvent sends each event subtype to a show method. That method gives
 * DialogsDelegates a builder lambda, which later receives an Activity and builds the component.
 * Button and dismiss callbacks push BaseUiEvent or WalletUIEvent values into one PublishProcessor,
 * which getUiEvents exposes. A PublishProcessor does not replay, so any event emitted before a
 * subscriber attaches is lost.
 */
package com.selmetec.youla.wallet.common.delegates

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletBottomSheetFactory
import com.selmetec.youla.wallet.common.utils.WalletPopup
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableScreenType
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.wallet.R as WalletR

/**
 * resourceProvider supplies most popup strings, and dialogsDelegates owns showing, replacing and
 * removing every sheet and popup built here.
 */
class RequisitesServiceEventDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dialogsDelegates: DialogsDelegates
) {

    /**
     * This is the only output channel: every button and dismiss callback below emits into it.
     * Subscribers get only events emitted after they subscribe.
     */
    private val eventProcessor: PublishProcessor<UIEvent> = PublishProcessor.create()

    /**
     * The sheet is not built here. The lambda runs when DialogsDelegates supplies an Activity, and
     * the delegate itself is passed so the sheet's close action can call removeAllDialogs.
     */
    private fun showSelectJuridicalTypeDialog(event: WalletServiceEvent.Requisites.ShowSelectJuridicalTypeDialog) {
        dialogsDelegates.replaceBottomSheetComponent { activity ->
            createJuridicalTypeSheet(event, this, activity)
        }
    }

    private fun createJuridicalTypeSheet(
        dialog: WalletServiceEvent.Requisites.ShowSelectJuridicalTypeDialog,
        delegate: RequisitesServiceEventDelegate,
        activity: Activity
    ): BottomSheetComponent {
        // Focus is cleared on the activity before the sheet is created. The region sheet does the
        // same.
        activity.clearFocus()
        // The last parameter keeps its default value here
        return WalletBottomSheetFactory().createSelectableBottomSheetFragment(
            activity.getDrawableCompat(R.drawable.ic_close),
            activity.getString(WalletR.string.wallet_requisites_field_edit_type),
            dialog.items,
            dialog.isDividerVisible,
            delegate.dialogsDelegates::removeAllDialogs,
            WalletSelectableScreenType.JURIDICAL_TYPE
        )
    }

    private fun showSelectRegionDialog(event: WalletServiceEvent.Requisites.ShowSelectRegionDialog) {
        dialogsDelegates.replaceBottomSheetComponent { activity ->
            createRegionSheet(event, this, activity)
        }
    }

    private fun createRegionSheet(
        dialog: WalletServiceEvent.Requisites.ShowSelectRegionDialog,
        delegate: RequisitesServiceEventDelegate,
        activity: Activity
    ): BottomSheetComponent {
        activity.clearFocus()
        // This differs from the juridical type sheet in three ways: a back icon instead of a close
        // icon, the REGIONS screen type, and an explicit true as the last argument instead of its
        // default.
        return WalletBottomSheetFactory().createSelectableBottomSheetFragment(
            activity.getDrawableCompat(R.drawable.ic_back_24_accent),
            activity.getString(WalletR.string.wallet_requisites_field_edit_address_region),
            dialog.items,
            dialog.isDividerVisible,
            delegate.dialogsDelegates::removeAllDialogs,
            WalletSelectableScreenType.REGIONS,
            true
        )
    }

    /**
     * The strings are resolved from resourceProvider when the event arrives, not inside the
     * builder lambda as the submitted popup does.
     */
    private fun showPendingPopup() {
        val title = resourceProvider.getString(WalletR.string.wallet_popup_requisites_pending_title)
        val description = resourceProvider.getString(WalletR.string.wallet_popup_requisites_pending_description)
        dialogsDelegates.replacePopup {
            createPendingPopup(title, description, this, it)
        }
    }

    /**
     * Inside the dismiss lambda, this is the DialogInterface receiver, not the delegate. That is
     * why the delegate travels separately as handler.
     */
    private fun createPendingPopup(title: String, description: String, handler: RequisitesServiceEventDelegate, activity: Activity): PopupComponent {
        return WalletPopup(activity, title, description)
            .create(
                R.drawable.pic_waiting_144,
                { onPendingButtonClick(handler, it) },
                { onPendingDismiss(handler, this) }
            )
    }

    /**
     * Back is emitted before removeAllDialogs here. The close buttons of the error popups use the
     * opposite order.
     */
    private fun onPendingButtonClick(handler: RequisitesServiceEventDelegate, view: View) {
        handler.eventProcessor.onNext(BaseUiEvent.Back())
        handler.dialogsDelegates.removeAllDialogs()
    }

    /**
     * Dismissing the pending popup only reports DialogDismiss and does not remove dialogs.
     */
    private fun onPendingDismiss(handler: RequisitesServiceEventDelegate, dialog: DialogInterface) {
        handler.eventProcessor.onNext(BaseUiEvent.DialogDismiss())
    }

    /**
     * userEmail comes from ShowSuccessSentDialog and ends up as the format argument of the popup
     * description.
     */
    private fun showSubmittedPopup(userEmail: String) {
        dialogsDelegates.replacePopup {
            createSubmittedPopup(this, userEmail, it)
        }
    }

    /**
     * The title comes from the activity's resources, while the description comes from
     * resourceProvider with userEmail as a format argument. false is passed as WalletPopup's
     * fourth argument, and create gets no image, unlike the pending popup.
     */
    private fun createSubmittedPopup(handler: RequisitesServiceEventDelegate, userEmail: String, activity: Activity): PopupComponent {
        val title = activity.getString(WalletR.string.wallet_popup_requisites_submitted_title)
        val description = handler.resourceProvider.getString(WalletR.string.wallet_popup_requisites_submitted_description, userEmail)
        return WalletPopup(activity, title, description, false)
            .create(
                { onSubmittedButtonClick(handler, it) },
                { onSubmittedDismiss(handler, this) }
            )
    }

    private fun onSubmittedButtonClick(handler: RequisitesServiceEventDelegate, view: View) {
        handler.eventProcessor.onNext(BaseUiEvent.Back())
        handler.dialogsDelegates.removeAllDialogs()
    }

    /**
     * Unlike the other dismiss handlers, this one emits Back rather than DialogDismiss. Dismissing
     * the submitted popup therefore navigates back just like its button does.
     */
    private fun onSubmittedDismiss(handler: RequisitesServiceEventDelegate, dialog: DialogInterface) {
        handler.eventProcessor.onNext(BaseUiEvent.Back())
    }

    private fun showFailedAllPopup() {
        dialogsDelegates.replacePopup {
            createFailedAllPopup(this, it)
        }
    }

    /**
     * The failed-all popup has two buttons in order: a bold one to enter new requisites, then a
     * plain close.
     */
    private fun createFailedAllPopup(handler: RequisitesServiceEventDelegate, activity: Activity): PopupComponent {
        val title = handler.resourceProvider.getString(WalletR.string.wallet_popup_requisites_error_title)
        val description = handler.resourceProvider.getString(WalletR.string.wallet_popup_requisites_error_description_failed_all)
        val buttons = listOf(
            WalletPopup.BoldButton(
                handler.resourceProvider.getString(WalletR.string.wallet_popup_requisites_error_button_insert_new),
                { onInsertNewButtonClick(handler, it) }
            ),
            WalletPopup.Button(
                handler.resourceProvider.getString(CoreR.string.close_),
                { onFailedAllCloseClick(handler, it) }
            )
        )
        return WalletPopup(activity, title, description)
            .create(
                buttons,
                { onFailedAllDismiss(handler, this) }
            )
    }

    /**
     * Emits InsertNewRequisitesClick so the screen can start new input, then clears all dialogs.
     */
    private fun onInsertNewButtonClick(handler: RequisitesServiceEventDelegate, view: View) {
        handler.eventProcessor.onNext(WalletUIEvent.Requisites.InsertNewRequisitesClick())
        handler.dialogsDelegates.removeAllDialogs()
    }


    /**
     * Removes the dialogs first and then emits Back.
     */
    private fun onFailedAllCloseClick(handler: RequisitesServiceEventDelegate, view: View) {
        handler.dialogsDelegates.removeAllDialogs()
        handler.eventProcessor.onNext(BaseUiEvent.Back())
    }

    private fun onFailedAllDismiss(handler: RequisitesServiceEventDelegate, dialog: DialogInterface) {
        handler.eventProcessor.onNext(BaseUiEvent.DialogDismiss())
    }


    private fun showFailedFieldsPopup() {
        dialogsDelegates.replacePopup {
            createFailedFieldsPopup(this, it)
        }
    }

    /**
     * Same layout as the failed-all popup. Only the description and the bold button differ, and
     * that button offers the old requisites instead.
     */
    private fun createFailedFieldsPopup(handler: RequisitesServiceEventDelegate, activity: Activity): PopupComponent {
        val title = handler.resourceProvider.getString(WalletR.string.wallet_popup_requisites_error_title)
        val description = handler.resourceProvider.getString(WalletR.string.wallet_popup_requisites_error_description)
        val buttons = listOf(
            WalletPopup.BoldButton(
                handler.resourceProvider.getString(WalletR.string.wallet_popup_requisites_error_button_show_old),
                { onShowOldButtonClick(handler, it) }
            ),
            WalletPopup.Button(
                handler.resourceProvider.getString(CoreR.string.close_),
                { onFailedFieldsCloseClick(handler, it) }
            )
        )
        return WalletPopup(activity, title, description)
            .create(
                buttons,
                { onFailedFieldsDismiss(handler, this) }
            )
    }

    /**
     * Emits ViewOldRequisitesClick and then clears all dialogs.
     */
    private fun onShowOldButtonClick(handler: RequisitesServiceEventDelegate, view: View) {
        handler.eventProcessor.onNext(WalletUIEvent.Requisites.ViewOldRequisitesClick())
        handler.dialogsDelegates.removeAllDialogs()
    }

    private fun onFailedFieldsCloseClick(handler: RequisitesServiceEventDelegate, view: View) {
        handler.dialogsDelegates.removeAllDialogs()
        handler.eventProcessor.onNext(BaseUiEvent.Back())
    }

    private fun onFailedFieldsDismiss(handler: RequisitesServiceEventDelegate, dialog: DialogInterface) {
        handler.eventProcessor.onNext(BaseUiEvent.DialogDismiss())
    }

    /**
     * Each call wraps the same processor in a new serialized view, so all subscribers share one
     * event stream.
     */
    fun getUiEvents(): Flowable<UIEvent> = eventProcessor.toSerialized()

    /**
     * The when is a statement over the broad ServiceEvent type, so any event that is not one of
     * these six Requisites subtypes is ignored without error. For example, ShowSuccessSentDialog
     * forwards its userEmail, while the other popup events carry no data.
     */
    fun handleEvent(event: ServiceEvent) {
        when (event) {
            is WalletServiceEvent.Requisites.ShowSelectRegionDialog -> showSelectRegionDialog(event)
            is WalletServiceEvent.Requisites.ShowSelectJuridicalTypeDialog -> showSelectJuridicalTypeDialog(event)
            is WalletServiceEvent.Requisites.ShowFailedAllDialog -> showFailedAllPopup()
            is WalletServiceEvent.Requisites.ShowFailedFieldsDialog -> showFailedFieldsPopup()
            is WalletServiceEvent.Requisites.ShowSuccessSentDialog -> showSubmittedPopup(event.userEmail)
            is WalletServiceEvent.Requisites.ShowPendingDialog -> showPendingPopup()
        }
    }
}
