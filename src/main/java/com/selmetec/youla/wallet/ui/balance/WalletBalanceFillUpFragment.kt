/*
 * Shows a bottom-sheet dialog where the user enters an amount to top up a wallet balance, and
 * turns clicks, keyboard actions and dismissal into UI events for a view model. The factory
 * function packs the wallet, an optional config and a flag into the fragment arguments, which
 * reach the view model through an Init event. Views are bound in onDialogViewCreated, and
 * onActivityCreated then subscribes to route events, service events and view states. Only
 * BalanceFillUp states are rendered, on the main scheduler. When the input is blank, the hint,
 * which shows the recommended amount, is sent as the amount.
 */
package com.selmetec.youla.wallet.ui.balance

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.models.WalletActivityConfig
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.fragment.WalletBottomSheetKeyboardFragment
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Argument key for the flag that says whether the bill-formed step follows a top-up. It is public
 * so the same key can be used to read the flag back.
 */
const val EXTRA_SHOW_BILL_FORMED = "show_bill_formed"

fun createWalletFillUpFragment(
    wallet: Wallet,
    config: WalletActivityConfig? = null,
    showBillFormedAfterFillUp: Boolean
): WalletBalanceFillUpFragment {
    // The parcelables are stored under their class simple names, so whatever reads the arguments
    // must use the same keys.
    return WalletBalanceFillUpFragment().apply {
        arguments = Bundle().apply {
            putInt("fill_up_state", 0)
            putBoolean(EXTRA_SHOW_BILL_FORMED, showBillFormedAfterFillUp)
            putParcelable(Wallet::class.simpleName, wallet)
            // The config is written only when it is non-null, so readers must handle a missing
            // entry.
            config?.let { putParcelable(WalletActivityConfig::class.simpleName, it) }
        }
    }
}

class WalletBalanceFillUpFragment : WalletBottomSheetKeyboardFragment(R.layout.fragment_wallet_balance_fill_up), Injectable {
    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletBalanceFillUpViewModel>
    @Inject lateinit var router: WalletRouter
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var walletPopupServiceEventDelegate: WalletPopupServiceEventDelegate

    private lateinit var viewModel: WalletBalanceFillUpViewModel

    private lateinit var inputEtc: EditTextComponent
    private lateinit var acceptBtnc: ButtonComponent
    private lateinit var offerTc: TextComponent
    private lateinit var descriptionTc: TextComponent
    private lateinit var closeIv: ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is requested with the activity as owner rather than this fragment.
        viewModel = ViewModelRequest(viewModelFactory, WalletBalanceFillUpViewModel::class.java).of(requireActivity())
        // The arguments bundle is passed as is and may be null. Init is sent before the
        // subscriptions below are made.
        viewModel.accept(WalletUIEvent.Init(arguments))
        subscribe()
    }

    /**
     * Cancelling the dialog sends Back, the same event as the back-press and close paths.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.accept(BaseUiEvent.Back())
    }

    override fun onDialogBackPressed() {
        super.onDialogBackPressed()
        viewModel.accept(BaseUiEvent.Back())
    }

    /**
     * The keyboard is shown only once the dialog is ready, which relies on inputEtc having been
     * bound in onDialogViewCreated.
     */
    override fun onDialogReady() {
        inputEtc.showKeyboard()
    }

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        descriptionTc = view.findViewById(R.id.description_tc)
        offerTc = view.findViewById(R.id.offer_tc)
        // LinkMovementMethod is needed for the clickable span in this text to receive taps.
        offerTc.movementMethod = LinkMovementMethod.getInstance()
        // Only the legal link is clickable; the prefix stays plain. The link is paired with an
        // empty string, and onOfferClicked ignores the link value.
        offerTc.text = createClickableText(
            false,
            ContextCompat.getColor(view.context, R.color.accent),
            Consumer { link ->
                onOfferClicked(link)
            },
            listOf(
                view.context.getString(R.string.wallet_balance_bill_prefix)
            ),
            listOf(
                view.context.getString(R.string.wallet_balance_bill_legal_link) to ""
            )
        )

        acceptBtnc = view.findViewById(R.id.accept_btnc)
        acceptBtnc.setOnClickListener(this::onAcceptClicked)

        inputEtc = view.findViewById(R.id.input_etc)
        inputEtc.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.yds_black))
        inputEtc.setOnEditorActionListener(this::onEditorAction)

        closeIv = view.findViewById(R.id.close_iv)
        closeIv.setOnClickListener(this::onCloseClicked)

        // The leading space separates the typed amount from the currency symbol.
        val currencySymbol = " ${getString(R.string.roubles_short)}"
        // Every change the watcher reports clears the error styling, so an error lasts only until
        // the user edits the amount.
        PriceTextWatcher.setup(
            currencySymbol,
            inputEtc,
            ContextCompat.getColor(requireContext(), R.color.yds_black)
        ) { updateErrorState(false) }
    }

    private fun handleViewState(viewState: WalletViewState.BalanceFillUp) {
        descriptionTc.setText(viewState.minToFillUpMessage)
        inputEtc.setHint(viewState.recommendedAmount)
        updateErrorState(hasError = viewState.hasError)
        // Dismissal happens after the text and error styling are applied, so the dialog closes
        // showing the final state.
        if (viewState.isDismiss) {
            dismiss()
        }
    }

    private fun onOfferClicked(link: String) {
        viewModel.accept(WalletUIEvent.Balance.Offer())
    }

    /**
     * With an empty field and a hint of "500", CreateInvoice receives "500". Otherwise the typed
     * text is sent as it stands in the field.
     */
    private fun onAcceptClicked(v: View) {
        if (inputEtc.text.isNullOrBlank()) {
            viewModel.accept(WalletUIEvent.Balance.CreateInvoice(inputEtc.hint.toString()))
        } else {
            viewModel.accept(WalletUIEvent.Balance.CreateInvoice(inputEtc.text.toString()))
        }
    }

    /**
     * Uses the same blank-input fallback as onAcceptClicked. Returning true consumes the Done
     * action; any other action returns false and keeps its default handling.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (inputEtc.text.isNullOrBlank()) {
                    viewModel.accept(WalletUIEvent.Balance.CreateInvoice(inputEtc.hint.toString()))
                } else {
                    viewModel.accept(WalletUIEvent.Balance.CreateInvoice(inputEtc.text.toString()))
                }
                true
            }
            else -> false
        }
    }

    /**
     * Back is sent before dismiss, and the keyboard is hidden after.
     */
    private fun onCloseClicked(v: View) {
        viewModel.accept(BaseUiEvent.Back())
        dismiss()
        inputEtc.hideKeyboard()
    }

    /**
     * Switches the input background and the description colour together, so both always show the
     * same error state.
     */
    private fun updateErrorState(hasError: Boolean) {
        if (hasError) {
            inputEtc.setBackgroundResource(R.drawable.rounded_8_stroke_red_on_active_grey)
            descriptionTc.setTextColorResource(R.color.text_error)
        } else {
            inputEtc.setBackgroundResource(R.drawable.rounded_8_on_active_gray)
            descriptionTc.setTextColorResource(R.color.text_secondary)
        }
    }

    private fun subscribe() {
        // Route events are handed straight to the router as their consumer.
        disposables += viewModel.getRouteEvents().subscribe(router)
        // States are observed on the main scheduler because handleViewState changes views. All
        // three subscriptions are added to disposables.
        disposables += viewModel.viewStates
            .ofType(WalletViewState.BalanceFillUp::class.java)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(Consumer {
                handleViewState(it)
            })
        // No scheduler switch is applied here, so the delegate runs on whichever thread emits the
        // service event.
        disposables += viewModel.getServiceEvents().subscribe {
            walletPopupServiceEventDelegate.handleEvent(it)
        }
    }
}
