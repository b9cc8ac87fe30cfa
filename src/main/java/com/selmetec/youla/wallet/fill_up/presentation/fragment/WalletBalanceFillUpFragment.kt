/*
 * Shows a bottom-sheet dialog where the user enters an amount to top up a wallet balance, and
 * forwards every user action to a view model as events. onActivityCreated requests the view model
 * with the hosting activity, sends Init with the fragment arguments, then subscribes to route
 * events, BalanceFillUp view states and service events. handleViewState writes to views bound in
 * onDialogViewCreated, so those must be bound before states arrive. A view state sets the
 * description text, the hint with the recommended amount and the error styling, and can close the
 * dialog. Cancel, dialog back and the close icon each send a Back event.
 */
package com.selmetec.youla.wallet.fill_up.presentation.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.watchers.PriceTextWatcher
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.fragment.WalletBottomSheetKeyboardFragment
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.fill_up.presentation.view_model.WalletBalanceFillUpViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

class WalletBalanceFillUpFragment :
    WalletBottomSheetKeyboardFragment(R.layout.fragment_wallet_balance_fill_up),
    Injectable {

    @Inject
    lateinit var serviceEventDelegate: WalletServiceEventDelegate

    @Inject
    lateinit var router: WalletRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletBalanceFillUpViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Requested with requireActivity() rather than this fragment, so it is tied to the hosting
     * activity's scope.
     */
    private lateinit var viewModel: WalletBalanceFillUpViewModel

    private lateinit var descriptionTc: TextComponent
    private lateinit var offerTc: TextComponent
    private lateinit var acceptBtnc: ButtonComponent

    private lateinit var inputEtc: EditTextComponent

    private lateinit var closeIv: ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelRequest(
            viewModelFactory,
            WalletBalanceFillUpViewModel::class.java
        )
            .of(requireActivity())
        // Arguments are normally the bundle built by createWalletFillUpFragment;
        // Fragment.arguments is nullable, so Init may receive null.
        viewModel.accept(WalletUIEvent.Init(arguments))
        subscribe()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.accept(BaseUiEvent.Back())
    }

    override fun onDialogBackPressed() {
        super.onDialogBackPressed()
        viewModel.accept(BaseUiEvent.Back())
    }

    /**
     * Opens the keyboard only once the dialog is ready, after inputEtc has been bound in
     * onDialogViewCreated.
     */
    override fun onDialogReady() {
        inputEtc.showKeyboard()
    }

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads only the bottom of the root by the system bar, display cutout and IME insets, so
        // the sheet stays above the keyboard and navigation bar.
        view.findViewById<View>(R.id.root).apply {
            applyInsets(
                type = WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
                sides = InsetsSides.BOTTOM_ONLY
            )
        }

        descriptionTc = view.findViewById(R.id.description_tc)

        offerTc = view.findViewById(R.id.offer_tc)
        // Without LinkMovementMethod the clickable span built below would not react to taps.
        offerTc.movementMethod = LinkMovementMethod.getInstance()
        // The link's paired value is an empty string, and onOfferClick ignores the text it
        // receives and only sends OfferClick.
        offerTc.text = createClickableText(
            isFirstClickable = false,
            linkColor = ContextCompat.getColor(
                view.context,
                com.selmetec.youla.base.design_resources.R.color.text_link
            ),
            consumer = Consumer { onOfferClick(it) },
            prefixes = listOf(view.context.getString(R.string.wallet_balance_bill_prefix)),
            linkPairs = listOf(
                view.context.getString(R.string.wallet_balance_bill_legal_link) to ""
            )
        )

        acceptBtnc = view.findViewById(R.id.accept_btnc)
        acceptBtnc.setOnClickListener(::onAcceptClick)

        inputEtc = view.findViewById(R.id.input_etc)
        inputEtc.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.selmetec.youla.base.design_resources.R.color.text_hint
            )
        )
        // Pressing Done on the keyboard submits the amount the same way as the accept button.
        inputEtc.setOnEditorActionListener(::onEditorAction)

        closeIv = view.findViewById(R.id.close_iv)
        closeIv.setOnClickListener(::onCloseClick)

        // A space plus the short roubles label, passed to PriceTextWatcher as the suffix.
        val roubles = " ".plus(getString(com.selmetec.youla.core.R.string.roubles_short))
        // Each text change reported by the watcher calls clearError, so error styling set by a
        // view state lasts only until the user edits the amount.
        PriceTextWatcher.setup(
            suffix = roubles,
            editText = inputEtc,
            linkColor = ContextCompat.getColor(
                requireContext(),
                com.selmetec.youla.base.design_resources.R.color.text_primary
            ),
            listener = ::clearError
        )
    }

    /**
     * The text is unused; any edit resets the error styling.
     */
    private fun clearError(text: String) {
        setErrorState(false)
    }

    /**
     * Switches the input background and the description color together, so both always show the
     * same error state.
     */
    private fun setErrorState(hasError: Boolean) {
        if (hasError) {
            inputEtc.setBackgroundResource(R.drawable.wallet_shape_r8_ui_card_stroke_ui_error)
            descriptionTc.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_error)
        } else {
            inputEtc.setBackgroundResource(R.drawable.wallet_shape_r8_ui_card)
            descriptionTc.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_secondary)
        }
    }

    private fun subscribe() {
        // Route events go straight to the injected router, and service events go to
        // serviceEventDelegate without any scheduler change.
        disposables += viewModel
            .getRouteEvents()
            .subscribe(router)
        // Only BalanceFillUp states are handled and other WalletViewState types are dropped;
        // states are observed on the main scheduler because handleViewState touches views.
        disposables += viewModel
            .viewStates
            .ofType(WalletViewState.BalanceFillUp::class.java)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::handleViewState)
        disposables += viewModel
            .getServiceEvents()
            .subscribe(serviceEventDelegate::handleEvent)
    }

    /**
     * Applies all fields of the state on each emission, then dismisses when isDismiss is set.
     */
    private fun handleViewState(viewState: WalletViewState.BalanceFillUp) {
        descriptionTc.setText(viewState.minToFillUpMessage)
        inputEtc.hint = viewState.recommendedAmount
        setErrorState(viewState.hasError)
        if (viewState.isDismiss) {
            dismiss()
        }
    }

    private fun onOfferClick(text: String) {
        viewModel.accept(WalletUIEvent.FillUp.OfferClick())
    }

    /**
     * Blank input submits the hint, which holds the recommended amount from the last view state;
     * for example, a blank field with hint 500 sends AcceptClick("500").
     */
    private fun onAcceptClick(view: View) {
        if (inputEtc.text.isNullOrBlank()) {
            viewModel.accept(WalletUIEvent.FillUp.AcceptClick(inputEtc.hint.toString()))
        } else {
            viewModel.accept(WalletUIEvent.FillUp.AcceptClick(inputEtc.text.toString()))
        }
    }

    /**
     * Returns true only for Done, so that action is consumed here; other actions return false and
     * keep their default handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (inputEtc.text.isNullOrBlank()) {
                viewModel.accept(WalletUIEvent.FillUp.AcceptClick(inputEtc.hint.toString()))
            } else {
                viewModel.accept(WalletUIEvent.FillUp.AcceptClick(inputEtc.text.toString()))
            }
            return true
        }
        return false
    }

    /**
     * Sends Back first, then dismisses the dialog and hides the keyboard.
     */
    private fun onCloseClick(view: View) {
        viewModel.accept(BaseUiEvent.Back())
        dismiss()
        inputEtc.hideKeyboard()
    }
}
