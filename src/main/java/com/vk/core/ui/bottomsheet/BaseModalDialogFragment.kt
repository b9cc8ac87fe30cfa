/*
 * A dialog fragment base that opens only while the fragment manager's state is not yet saved,
 * reports open and close to an optional tracker, and dismisses itself when the theme changes.
 * Opening through show or showNow resets the close flag and registers the theme observer. Closing
 * through dismiss, dismissAllowingStateLoss or onDismiss goes to notifyClosed, which reports close
 * once per opening and unregisters the observer. The transaction-based show overload throws, so
 * every opening goes through the manager-based paths.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.vk.palette.VkThemeHelperBase
import com.vk.palette.VkThemeHelperBridge

abstract class BaseModalDialogFragment : AppCompatDialogFragment() {

    /**
     * The default observer dismisses with state loss allowed, so a theme change that arrives after
     * state is saved still closes the dialog.
     */
    private var themeObserver = VkThemeHelperBridge.OnThemeChangedObserver { dismissSafely(this) }

    protected var tracker: TrackingEventDelegate? = null

    /**
     * A dismiss followed by onDismiss calls notifyClosed twice, and this flag makes the second
     * call a no-op.
     */
    private var closeNotified = false

    private fun canShowDialog(fm: FragmentManager): Boolean {
        return !fm.isStateSaved
    }

    private fun notifyClosed() {
        if (closeNotified) return
        closeNotified = true
        tracker?.onDialogFragmentClose()
        VkThemeHelperBase.removeOnThemeChangedWeakObserver(themeObserver)
    }

    private fun notifyOpened() {
        closeNotified = false
        tracker?.onDialogFragmentOpen()
        VkThemeHelperBase.addOnThemeChangedWeakObserver(themeObserver)
    }

    /**
     * Registers the new observer even if the dialog is not showing; notifyClosed later removes
     * whichever observer is current.
     */
    fun changeOnThemeChangedObserver(observer: VkThemeHelperBridge.OnThemeChangedObserver) {
        VkThemeHelperBase.removeOnThemeChangedWeakObserver(themeObserver)
        themeObserver = observer
        VkThemeHelperBase.addOnThemeChangedWeakObserver(themeObserver)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        throw NotImplementedError()
    }

    /**
     * If the state is already saved, nothing is shown and no open event is reported.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (canShowDialog(manager)) {
            super.show(manager, tag)
            notifyOpened()
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (canShowDialog(manager)) {
            super.showNow(manager, tag)
            notifyOpened()
        }
    }

    override fun dismiss() {
        super.dismiss()
        notifyClosed()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        notifyClosed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyClosed()
    }

    interface TrackingEventDelegate {
        fun onDialogFragmentOpen()
        fun onDialogFragmentClose()
    }

    companion object {
        private fun dismissSafely(fragment: BaseModalDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
