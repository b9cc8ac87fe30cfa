/*
 * Hosts a PromoView in a full-screen dialog and closes the dialog when the view's bottom sheet has
 * collapsed. The view is set up in the dialog's constructor. Showing the dialog expands the sheet
 * and subscribes to the view's events. A GONE event from the view dismisses the dialog. Dismissing
 * disposes that subscription.
 */
package com.selmetec.youla.features.feed.presentation.promo

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.util.translucentStatusBar
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.ifYUIEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class PromoDialog(context: Context, addProductPromo: AddProductPromo) : Dialog(context, R.style.Theme_BottomSheet_Dialog) {

    private val view = PromoView(context)

    private var subscription: Disposable? = null

    /**
     * PromoView.init must run before show, since show and hide use the bottom-sheet behaviour that
     * init creates.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.translucentStatusBar()
        }

        view.init(addProductPromo)
        setContentView(view)

        // Key, show and dismiss listeners connect the dialog's lifecycle to the view's sheet
        // animation.
        setOnKeyListener(::handleKey)
        setOnShowListener(::handleShow)
        setOnDismissListener(::handleDismiss)
    }

    fun getUiEvents(): Observable<UIEvent> = view.getUiEvents()

    /**
     * Back does not dismiss the dialog directly. It collapses the sheet, and the resulting GONE
     * event then dismisses the dialog.
     */
    private fun handleKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent?) = if (keyCode == KeyEvent.KEYCODE_BACK) {
        view.hide()
        true
    } else false

    /**
     * Each show makes a new subscription, and dismiss disposes it. The subject does not replay, so
     * events emitted while no one is subscribed are lost.
     */
    private fun handleShow(dialogInterface: DialogInterface) {
        view.show()
        subscription = view.getUiEvents().subscribe(::handleUiEvent)
    }

    private fun handleDismiss(dialogInterface: DialogInterface) {
        subscription?.dispose()
    }

    private fun handleUiEvent(event: UIEvent) {
        event.ifYUIEvent(::handleLegacyEvent)
    }

    /**
     * Only GONE is handled here. Any other event ids are ignored by the dialog but still reach
     * callers of getUiEvents.
     */
    private fun handleLegacyEvent(event: LegacyYUIEvent) {
        when (event.id) {
            LegacyYUIEvent.GONE -> dismiss()
        }
    }
}
