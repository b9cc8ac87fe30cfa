/*
 * Shows a bottom-sheet dialog where the user types one value, and keeps it in step with
 * WalletInputViewModel, which is taken from the activity's ViewModelStore. onActivityCreated
 * subscribes to DialogInput view states and then sends Init with the fragment arguments, which
 * createWalletInputFragment fills in. Each render rewrites the title, field, button and error
 * views. Typing, accept, IME Done, clear and close are each turned into a UI event for the view
 * model. The views bound in onDialogViewCreated must exist before the first state is rendered,
 * because handleViewState writes to them directly.
 */
package com.selmetec.youla.wallet.ui.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.fragment.WalletBottomSheetKeyboardFragment
import java.util.concurrent.Executor
import javax.inject.Inject

class WalletInputFragment: WalletBottomSheetKeyboardFragment(R.layout.fragment_wallet_input), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletInputViewModel>
    @Inject lateinit var workExecutor: Executor
    @Inject lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: WalletInputViewModel

    private lateinit var titleTc: TextComponent
    private lateinit var descriptionTc: TextComponent
    private lateinit var inputEtc: EditTextComponent
    private lateinit var clearIv: ImageView
    private lateinit var errorTc: TextComponent
    private lateinit var closeIv: ImageView
    private lateinit var acceptBtnc: ButtonComponent

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity's viewModelStore means the view model outlives this fragment,
        // and any other owner using the same store and factory gets the same instance.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        )[WalletInputViewModel::class.java]

        // Only DialogInput states reach this screen. The subscription is added before Init is
        // sent, so the state that Init posts can be received here.
        disposables += viewModel
            .viewStates
            .ofType(WalletViewState.DialogInput::class.java)
            .subscribe { viewState -> handleViewState(viewState) }

        // With no arguments, an empty Bundle is sent, so the view model finds no WalletInputBundle
        // and posts no state.
        viewModel.accept(BaseUiEvent.Init(arguments ?: Bundle.EMPTY))
    }

    override fun onDialogReady() {
        inputEtc.showKeyboard()
    }

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        titleTc = view.findViewById(R.id.title_tc)
        descriptionTc = view.findViewById(R.id.description_tc)
        errorTc = view.findViewById(R.id.error_tc)

        acceptBtnc = view.findViewById(R.id.accept_btnc)
        acceptBtnc.setOnClickListener { view -> onAcceptClick(this, view) }

        inputEtc = view.findViewById(R.id.input_etc)
        // Only IME Done is handled. onEditorAction returns false for any other action, so the
        // field's default handling still runs.
        inputEtc.setOnEditorActionListener { textView, action, event ->
            onEditorAction(this, textView, action, event)
        }
        inputEtc.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every text change, including one made by updateText during a render, sends the full
            // current text as a Typing event.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.accept(WalletUIEvent.Input.Typing(text.toString()))
            }
        })

        clearIv = view.findViewById(R.id.clear_iv)
        clearIv.setOnClickListener { view -> onClearClick(this, view) }

        closeIv = view.findViewById(R.id.close_iv)
        closeIv.setOnClickListener { view ->  onCloseClick(this, view) }
    }

    private fun handleViewState(viewState: WalletViewState.DialogInput) {
        titleTc.updateText(viewState.title)
        descriptionTc.updateText(viewState.description)

        inputEtc.updateText(viewState.inputValue)
        inputEtc.hint = viewState.hint
        inputEtc.inputType = viewState.inputType
        // The cursor is moved to the end after the text is replaced, so further typing continues
        // after the restored value.
        inputEtc.setCursorEndPosition()
        // The filters array is replaced rather than appended to, so only the latest maxLength
        // limit applies to edits.
        inputEtc.filters = arrayOf(InputFilter.LengthFilter(viewState.maxLength))

        acceptBtnc.updateText(viewState.buttonText)

        errorTc.updateText(viewState.error)
        updateErrorState(viewState.hasError)
    }

    private fun onAcceptClick(fragment: WalletInputFragment, view: View) {
        // A null Editable becomes "" so the view model always gets a non-null string, which its
        // blank check then rejects.
        val input = fragment.inputEtc.text?.toString().orEmpty()
        fragment.viewModel.accept(WalletUIEvent.Input.ClickAccept(input))
    }

    /**
     * The view and event parameters are not read. The result reports whether the action was
     * consumed.
     */
    private fun onEditorAction(
        fragment: WalletInputFragment,
        view: TextView, actionId: Int,
        event: KeyEvent?
    ): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                val input = fragment.inputEtc.text?.toString().orEmpty()
                fragment.viewModel.accept(WalletUIEvent.Input.ClickAccept(input))
                true
            }
            else -> false
        }
    }

    private fun onClearClick(fragment: WalletInputFragment, view: View) {
        fragment.viewModel.accept(WalletUIEvent.Input.ClickClear())
    }

    /**
     * The keyboard is hidden before dismiss, while the field is still attached. Back is sent after
     * the dialog is already closed.
     */
    private fun onCloseClick(fragment: WalletInputFragment, view: View) {
        inputEtc.hideKeyboard()
        fragment.dismiss()
        fragment.viewModel.accept(BaseUiEvent.Back())
    }

    /**
     * The error text and the red-stroked background are switched together from the same flag, so
     * they never disagree.
     */
    private fun updateErrorState(hasError: Boolean) {
        errorTc.isVisible = hasError

        inputEtc.setBackgroundResource(
            when (hasError) {
                true -> R.drawable.rounded_8_stroke_red_on_active_grey
                else -> R.drawable.rounded_8_on_active_gray
            }
        )
    }
}

/**
 * The bundle is stored under WalletInputBundle's simple class name, the same key handleInit reads
 * it back with.
 */
fun createWalletInputFragment(bundle: WalletInputBundle): WalletInputFragment {
    return WalletInputFragment().apply {
        arguments = Bundle().apply { putParcelable(WalletInputBundle::class.simpleName, bundle) }
    }
}
