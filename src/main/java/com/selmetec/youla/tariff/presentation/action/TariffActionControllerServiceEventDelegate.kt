/*
 * Shows at most one tariff-related popup or dialog fragment at a time for a FragmentActivity. Each
 * show method first calls closeAllDialogs, then stores the new plain Dialog or DialogFragment in
 * one of two fields so that closeAllDialogs and release can dismiss it later. The plain-dialog
 * field is reset by the listeners or callback handed to the dialog, while the fragment field is
 * reset only by closeAllDialogs. The update-app popup's button opens the app's market page through
 * MarketIntentProvider.
 */
package com.selmetec.youla.tariff.presentation.action

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.call_me.presentation.CallMeDialogFragment
import com.selmetec.youla.call_me.presentation.createCallMeDialog
import com.selmetec.youla.call_me.presentation.model.CallMeDialogData
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.presentation.showTariffConfirmationPopup

class TariffActionControllerServiceEventDelegate(
    private val activity: FragmentActivity,
    private val marketIntentProvider: MarketIntentProvider,
    private val supportBottomSheetDialogFragment: SupportBottomSheetFragmentProvider,
) {
    /**
     * The plain dialog now open; set to null by closeAllDialogs, clearDialog, clearOnDismiss or
     * clearOnCancel.
     */
    private var dialog: Dialog? = null
    /**
     * The dialog fragment now open; nothing here resets it when the user closes the fragment, only
     * closeAllDialogs does.
     */
    private var dialogFragment: DialogFragment? = null

    private fun clearDialog() {
        dialog = null
    }

    private fun openMarketPage(view: View) {
        // The market intent is started only while activity.isAlive() holds; otherwise the tap does
        // nothing.
        if (activity.isAlive()) {
            val intent = marketIntentProvider
                .getMarketIntent(activity.packageName)
            activity.startActivity(intent)
        }
    }

    private fun clearOnDismiss(dialogInterface: DialogInterface) {
        dialog = null
    }

    private fun clearOnCancel(dialogInterface: DialogInterface) {
        dialog = null
    }

    fun closeAllDialogs() {
        // Each field is dismissed and then nulled, so a second call, or a call with nothing open,
        // does nothing.
        dialog?.dismiss()
        dialog = null
        dialogFragment?.dismiss()
        dialogFragment = null
    }

    fun release() {
        closeAllDialogs()
    }

    fun showConfirmationPopup(
        popupEntity: TariffActionEntity.PopupEntity,
        confirmCallback: () -> Unit
    ) {
        // Closing first keeps a single popup on screen; the new dialog then takes over the field.
        closeAllDialogs()
        dialog = showTariffConfirmationPopup(
            activity,
            popupEntity,
            confirmCallback,
            this::clearDialog
        )
    }

    fun showContactSupportBottomSheet() {
        closeAllDialogs()
        // When provide() returns null, nothing is shown and dialogFragment stays null; otherwise
        // the sheet is shown without a tag.
        dialogFragment = supportBottomSheetDialogFragment.provide()
            ?.also { it.show(activity.supportFragmentManager, null) }
    }

    fun showContactToManagerPopup(
        title: String,
        subtitle: String,
        phone: String,
        name: String,
        sipUniSource: Int?,
        showKeyBoard: Boolean,
        parentTag: String,
    ) {
        closeAllDialogs()
        dialogFragment = createCallMeDialog(
            CallMeDialogData(
                title = title,
                subtitle = subtitle,
                phone = phone,
                name = name,
                sipUniSource = sipUniSource,
                parentTag = parentTag,
                showKeyBoard = showKeyBoard
            )
        )?.also {
            // The fragment is shown under its class's simple name as the tag.
            it.show(activity.supportFragmentManager, CallMeDialogFragment::class.simpleName)
        }
    }

    fun showUpdateAppPopup() {
        closeAllDialogs()

        // The popup is built and shown at once; its single primary button runs openMarketPage, and
        // the dismiss and cancel listeners clear the dialog field.
        dialog = PopupComponent.Builder(activity)
            .setTexts(
                PopupComponent.Texts(
                    title = activity.resources.getString(R.string.tariff_update_app_title),
                    description = activity.resources.getString(R.string.tariff_update_app_description)
                )
            )
            .addButton(
                PopupComponent.Button(
                    activity.resources.getString(com.selmetec.youla.core.R.string.ok),
                    PopupComponent.Button.Type.PRIMARY,
                    listener = ::openMarketPage
                )
            )
            .setOnDismissListener(this::clearOnDismiss)
            .setOnCancelListener(this::clearOnCancel)
            .build()
            .apply { show() }
    }
}
