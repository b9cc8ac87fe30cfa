/*
 * Turns each PortfolioVm view effect into UI on the host activity: a snackbar with retry, a
 * rounded alert dialog, or one of two bottom sheets. Replies return to the view model by different
 * routes. The snackbar retry goes through the fragment's uiEventProcessor, and the alert's OK
 * calls portfolioVm.accept directly. Bottom sheet selections are mapped to click events and
 * subscribed straight to portfolioVm. It needs the fragment's portfolioVm to be set, which holds
 * because the fragment subscribes this consumer only after assigning it.
 */
package com.selmetec.youla.fragments

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetDialog
import com.selmetec.youla.bottom_sheets.selector.SelectorBottomSheetDialog
import com.selmetec.youla.models.Portfolio
import com.selmetec.youla.utils.delegates.SnackBarDelegate
import com.selmetec.youla.views.RoundedDialog
import com.selmetec.youla.vm.PortfolioVm
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_portfolio_settings.*

internal class PortfolioViewEffectConsumer(
        private val hostActivity: FragmentActivity,
        private val fragment: PortfolioSettingsFragment
) : Consumer<PortfolioVm.PortfolioViewEffect> {
    override fun accept(viewEffect: PortfolioVm.PortfolioViewEffect) {
        // The snackbar branch does nothing if the fragment's activity is not a SnackBarDelegate.
        when (viewEffect) {
            is PortfolioVm.PortfolioViewEffect.ShowSnackbar -> {
                (fragment.activity as? SnackBarDelegate)?.displaySnackBarAction(
                        viewEffect.message,
                        fragment.portfolio_rv,
                        R.string.retry,
                        {
                            // Retry emits RETRY_SNACKBAR into the processor, reaching the view
                            // model through the fragment's merged subscription; the second
                            // callback is a no-op.
                            fragment.uiEventProcessor.onNext(
                                    YUIEvent.Base(YUIEvent.RETRY_SNACKBAR)
                            )
                        },
                        {}
                )

            }
            is PortfolioVm.PortfolioViewEffect.ShowAlertDialog -> {
                // Buttons sit side by side and text is start-aligned.
                RoundedDialog.Builder(hostActivity).also {
                    it.setButtonsOrientation(LinearLayout.HORIZONTAL)
                    it.setTitle(viewEffect.title)
                    it.setMessage(viewEffect.description)
                    it.gravity(Gravity.START)
                    it.setPositiveButton(R.string.ok, View.OnClickListener {
                        // The effect's own okEvent is handed to the view model directly, bypassing
                        // uiEventProcessor.
                        fragment.portfolioVm.accept(viewEffect.okEvent)
                    })
                    it.show()
                }
            }
            is PortfolioVm.PortfolioViewEffect.ShowActionsBottomSheet -> {
                // The previously tracked sheet is dismissed before its reference is replaced, so
                // it isn't left open behind the new one.
                fragment.portfoliosDialog?.dismiss()
                fragment.portfoliosDialog =
                        ActionsBottomSheetDialog(hostActivity).also {
                            it.setTitle(viewEffect.title)
                            it.setDescription(viewEffect.description)
                            it.setItems(viewEffect.list)
                            // Registered under dialogSubscriptionKey, the same key the selector
                            // branch uses, and wired before show().
                            fragment.addDisposable(
                                    fragment.dialogSubscriptionKey,
                                    it.selectedObservable
                                            .map(ActionsBottomSheetClickMapper())
                                            .subscribe(fragment.portfolioVm)
                            )
                            it.show()
                        }
            }
            is PortfolioVm.PortfolioViewEffect.ShowSelectorBottomSheet -> {
                // Same replace-and-dismiss step as for the actions sheet.
                fragment.portfoliosDialog?.dismiss()
                fragment.portfoliosDialog =
                        SelectorBottomSheetDialog<Portfolio.Value>(hostActivity).also {
                            it.setTitle(viewEffect.title)
                            it.setItems(viewEffect.list)
                            fragment.addDisposable(
                                    fragment.dialogSubscriptionKey,
                                    it.selectedObservable
                                            .map(PortfolioFieldValueClickMapper())
                                            .subscribe(fragment.portfolioVm)
                            )
                            it.show()
                        }
            }
        }
    }
}
