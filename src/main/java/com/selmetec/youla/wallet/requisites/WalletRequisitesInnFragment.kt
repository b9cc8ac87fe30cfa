/*
 * Runs a bottom-sheet dialog for entering an INN, driven by a maximum length and a previous value
 * passed in its arguments. In onActivityCreated it gets the WalletRequisitesFieldViewModel from
 * the activity's store, sends route events to the router and RequisitesInn view states to
 * handleViewState, and then sends DialogGetInn with the previous INN. The view fields are lateinit
 * and are bound in onDialogViewCreated, so handleViewState and showErrorState need that callback
 * to have run first. The button and the IME Done action both send DialogInn with the typed text,
 * while the close icon and the back key send Back.
 */
package com.selmetec.youla.wallet.requisites

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.fragment.WalletBottomSheetKeyboardFragment
import javax.inject.Inject

class WalletRequisitesInnFragment : WalletBottomSheetKeyboardFragment(R.layout.fragment_wallet_inn), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletRequisitesFieldViewModel>

    @Inject
    lateinit var router: WalletRouter

    private lateinit var viewModel: WalletRequisitesFieldViewModel

    private lateinit var acceptBtnc: ButtonComponent
    private lateinit var inputEtc: EditTextComponent
    private lateinit var closeIv: ImageView

    private lateinit var errorTc: TextComponent

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is keyed to the activity's viewModelStore, so it outlives this dialog,
        // and any fragment that asks for the same class from that store gets the same instance.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[WalletRequisitesFieldViewModel::class.java]

        disposables += viewModel.getRouteEvents()
            .subscribe(router)

        disposables += viewModel.viewStates
            .ofType(WalletViewState.RequisitesInn::class.java)
            .subscribe { handleViewState(it) }

        // A missing argument becomes an empty string, which is what createInnInputFragment stores
        // by default.
        val previousInn = requireArguments().getString(PREVIOUS_INN_ARG).orEmpty()
        viewModel.accept(WalletUIEvent.Requisites.DialogGetInn(previousInn))
    }

    override fun onDialogBackPressed() {
        super.onDialogBackPressed()
        viewModel.accept(BaseUiEvent.Back())
    }

    override fun onDialogReady() {
        inputEtc.showKeyboard()
    }

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        errorTc = view.findViewById(R.id.error_tc)
        acceptBtnc = view.findViewById<ButtonComponent>(R.id.accept_btnc).apply {
            setOnClickListener(::onAcceptClick)
        }
        inputEtc = view.findViewById<EditTextComponent>(R.id.input_etc).apply {
            setOnEditorActionListener(::onEditorAction)
            // Bundle.getInt returns 0 when the key is absent, and LengthFilter(0) would then
            // reject every character, so the fragment relies on createInnInputFragment having set
            // the length.
            filters = arrayOf(InputFilter.LengthFilter(requireArguments().getInt(MAX_LENGTH_ARG)))
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any change to the text hides the error, so an error stays on screen only
                    // until the user edits the field.
                    showErrorState(errorShow = false)
                }
            })
        }
        closeIv = view.findViewById<ImageView>(R.id.close_iv).apply {
            setOnClickListener(::onCloseClick)
        }
    }

    private fun handleViewState(state: WalletViewState.RequisitesInn) {
        showErrorState(errorShow = state.hasError)

        // A null previousInn leaves the field untouched. An empty one makes the dialog
        // non-cancelable, for example "" gives isCancelable = false, so an outside tap cannot
        // close it before an INN is given.
        state.previousInn?.let { previousInn ->
            isCancelable = previousInn.isNotEmpty()
            inputEtc.setText(previousInn)
            inputEtc.setCursorEndPosition()
        }
    }

    /**
     * A null text is sent as "", and the view model decides what to do with blank input.
     */
    private fun onAcceptClick(clickView: View) {
        viewModel.accept(
            WalletUIEvent.Requisites.DialogInn(inputEtc.text?.toString().orEmpty())
        )
    }

    private fun onCloseClick(clickView: View) {
        // The keyboard is hidden before dismiss so that it does not stay open over the screen
        // underneath.
        inputEtc.hideKeyboard()
        dismiss()
        viewModel.accept(BaseUiEvent.Back())
    }

    /**
     * Only IME_ACTION_DONE is consumed, by returning true. Any other action returns false, so the
     * editor's default handling still runs.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?) = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
            viewModel.accept(WalletUIEvent.Requisites.DialogInn(inputEtc.text?.toString().orEmpty()))
            true
        }
        else -> false
    }

    private fun showErrorState(errorShow: Boolean) {
        // GONE removes the error text from the layout, and the background switches between the
        // red-stroked and plain rounded drawables to match.
        errorTc.visibility = if (errorShow) View.VISIBLE else View.GONE
        inputEtc.setBackgroundResource(
            if (errorShow) R.drawable.rounded_8_stroke_red_on_active_grey
            else R.drawable.rounded_8_on_active_gray
        )
    }
}

/**
 * Values go into arguments rather than fields because Android restores a fragment's arguments when
 * it recreates the fragment. previousInn defaults to "" when the caller has no INN.
 */
fun createInnInputFragment(
    maxLength: Int,
    previousInn: String = ""
): WalletRequisitesInnFragment {
    return WalletRequisitesInnFragment().apply {
        arguments = Bundle().apply {
            putInt(MAX_LENGTH_ARG, maxLength)
            putString(PREVIOUS_INN_ARG, previousInn)
        }
    }
}

/**
 * These keys are shared by the factory, which writes them, and by the fragment, which reads them.
 */
private const val MAX_LENGTH_ARG = "max_length"
private const val PREVIOUS_INN_ARG = "previous_inn"
