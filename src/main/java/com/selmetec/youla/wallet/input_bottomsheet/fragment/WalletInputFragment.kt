/*
 * Shows a bottom-sheet dialog for entering one value, with its title, hint, input type, length
 * limit, button text and error state all driven by DialogInput states from a view model. Views are
 * bound and wired in onDialogViewCreated. onActivityCreated then gets the view model, subscribes
 * to its states and service events, and sends Init with the fragment's arguments. Text changes,
 * accept (button or IME Done), clear and close are all forwarded to the view model as UI events,
 * so the view model owns the input logic. createWalletInputFragment stores a WalletInputBundle in
 * the arguments that Init later receives.
 */
package com.selmetec.youla.wallet.input_bottomsheet.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.presentation.fragment.WalletBottomSheetKeyboardFragment
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputBundle
import com.selmetec.youla.wallet.input_bottomsheet.view_model.WalletInputViewModel
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletInputFragment : WalletBottomSheetKeyboardFragment(R.layout.fragment_wallet_input), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletInputViewModel>
    @Inject lateinit var serviceEventDelegate: WalletServiceEventDelegate
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var workExecutor: Executor

    private lateinit var viewModel: WalletInputViewModel

    private lateinit var titleTc: TextComponent
    private lateinit var descriptionTc: TextComponent
    private lateinit var errorTc: TextComponent
    private lateinit var inputEtc: EditTextComponent
    private lateinit var clearIv: ImageView
    private lateinit var acceptBtnc: ButtonComponent
    private lateinit var closeIv: ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model comes from the activity's ViewModelStore, so it is shared with anything
        // else in the same activity that asks for this class, and it outlives this dialog.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
                .get(WalletInputViewModel::class.java)

        // Only DialogInput states reach handleViewState; other WalletViewState types on the same
        // stream are ignored here. handleViewState writes to the views, so they must already be
        // bound when the first state arrives.
        disposables += viewModel
                .viewStates
                .ofType(WalletViewState.DialogInput::class.java)
                .subscribe(this::handleViewState)

        disposables += viewModel
                .getServiceEvents()
                .subscribe(serviceEventDelegate::handleEvent)

        // With no arguments, Init gets Bundle.EMPTY, so the view model always receives a non-null
        // bundle.
        viewModel.accept(BaseUiEvent.Init(arguments ?: Bundle.EMPTY))
    }

    override fun onDialogReady() {
        inputEtc.showKeyboard()
    }

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.root).run {
            applyInsets(
                    sides = InsetsSides.BOTTOM_ONLY,
                    type = WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout() or
                            WindowInsetsCompat.Type.ime()
            )
        }

        titleTc = view.findViewById(R.id.title_tc)
        descriptionTc = view.findViewById(R.id.description_tc)
        errorTc = view.findViewById(R.id.error_tc)
        acceptBtnc = view.findViewById(R.id.accept_btnc)
        acceptBtnc.setOnClickListener(this::onAcceptClick)

        inputEtc = view.findViewById(R.id.input_etc)
        inputEtc.setOnEditorActionListener(this::onEditorAction)
        inputEtc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // no-op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            // The clear icon is visible only while the field holds text. Every change is reported
            // with the full current text, not just the changed range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearIv.isVisible = !s.isNullOrEmpty()
                viewModel.accept(WalletUIEvent.Input.OnTextChanged(s.toString()))
            }
        })

        // Initial visibility comes from whatever text the field already holds, so the icon is
        // hidden for an empty field.
        clearIv = view.findViewById<ImageView>(R.id.clear_iv).also {
            it.isVisible = inputEtc.text.isNullOrEmpty().not()
            it.setOnClickListener(this::onClearClick)
        }

        closeIv = view.findViewById<ImageView>(R.id.close_iv).also {
            it.setOnClickListener(this::onCloseClick)
        }

        inputEtc.setHintTextColor(
                ContextCompat.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.text_hint)
        )
    }

    /**
     * Every field of the state is pushed on each emission, so the screen mirrors the latest state.
     * The error text is set even when hasError is false; showError decides whether it is visible.
     */
    private fun handleViewState(viewState: WalletViewState.DialogInput) {
        titleTc.updateText(viewState.title)
        descriptionTc.updateText(viewState.description)
        inputEtc.updateText(viewState.inputValue)
        inputEtc.hint = viewState.hint
        inputEtc.inputType = viewState.inputType
        inputEtc.setCursorEndPosition()
        inputEtc.filters = arrayOf(InputFilter.LengthFilter(viewState.maxLength))
        acceptBtnc.updateText(viewState.buttonText)
        errorTc.updateText(viewState.error)
        showError(viewState.hasError)
    }

    /**
     * An error switches two things together: the visibility of the message and the field's
     * background, which uses the error-stroke drawable instead of the plain card.
     */
    private fun showError(hasError: Boolean) {
        errorTc.isVisible = hasError
        if (hasError) {
            inputEtc.setBackgroundResource(R.drawable.wallet_shape_r8_ui_card_stroke_ui_error)
        } else {
            inputEtc.setBackgroundResource(R.drawable.wallet_shape_r8_ui_card)
        }
    }

    /**
     * Only IME Done is consumed, and it sends the same AcceptClick as the button. Other actions
     * return false and keep their default handling. Null text becomes an empty string.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.accept(WalletUIEvent.Input.AcceptClick(inputEtc.text?.toString().orEmpty()))
            return true
        }

        return false
    }

    private fun onAcceptClick(view: View) {
        viewModel.accept(WalletUIEvent.Input.AcceptClick(inputEtc.text?.toString().orEmpty()))
    }

    private fun onClearClick(view: View) {
        viewModel.accept(WalletUIEvent.Input.ClearClick())
    }

    /**
     * The keyboard is hidden before the dialog is dismissed, and Back is sent to the view model
     * after the dismissal.
     */
    private fun onCloseClick(view: View) {
        inputEtc.hideKeyboard()
        dismiss()
        viewModel.accept(BaseUiEvent.Back())
    }
}

/**
 * The bundle is stored under WalletInputBundle's simple class name, so whatever reads it from the
 * Init bundle must use the same key.
 */
fun createWalletInputFragment(bundle: WalletInputBundle): WalletInputFragment = WalletInputFragment().apply {
    arguments = Bundle().apply {
        putParcelable(WalletInputBundle::class.simpleName, bundle)
    }
}
