/*
 * A bottom-sheet dialog for typing an answer to a review, driven by InputAnswerViewModel.
 * onCreateDialog builds the views and turns text edits and send clicks into UI events.
 * onActivityCreated then gets the view model, subscribes to its streams and posts Init. View
 * states fill the text field and button, service events toggle loading or show errors, and route
 * events close the sheet or are posted on. All subscriptions go into disposables and are cleared
 * in onDestroy.
 */
package com.selmetec.youla.reviews.presentation.answer

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.hideKeyboard
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.reviews.R
import com.selmetec.youla.reviews.presentation.answer.events.InputAnswerRouteEvent
import com.selmetec.youla.reviews.presentation.answer.events.InputAnswerUiEvent
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class InputAnswerFragment :
    DefaultBottomSheetDialogFragment(),
    EventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl(),
    Injectable {

    /**
     * Must be injected before onActivityCreated, where it builds the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<InputAnswerViewModel>

    private lateinit var viewModel: InputAnswerViewModel
    private lateinit var editText: EditText
    private lateinit var sendButton: ButtonComponent
    private lateinit var closeButton: ImageView
    private lateinit var loadingContainer: ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment's own viewModelStore, so the view model is shared only across
        // recreations of this fragment.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(InputAnswerViewModel::class.java)

        // renderState touches the lateinit views, so subscribing relies on onCreateDialog having
        // assigned them first.
        subscribe()

        // When restoring, Init gets the bundle that SaveState let the view model fill. On first
        // creation it gets the arguments set by createInputAnswerFragment, and requireArguments
        // throws if there are none.
        postEvent(
            BaseUiEvent.Init(
                savedInstanceState ?: requireArguments()
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view =
            View.inflate(requireContext(), R.layout.reviews_fragment_input_answer, null).apply root@{
                editText = findViewById(R.id.input_answer_et)
                loadingContainer = findViewById(R.id.loading_vg)
                closeButton = findViewById(R.id.close_iv)
                // this@root is the inflated root view, which onSendClick uses to hide the
                // keyboard.
                sendButton = findViewById<ButtonComponent>(R.id.send_bc).apply {
                    setOnClickListener { onSendClick(this@root) }
                }
                closeButton.setOnClickListener { onCloseClick() }
                editText.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Posts the field's whole current text after every change, not just the
                    // changed part.
                    override fun afterTextChanged(editable: Editable?) {
                        postEvent(InputAnswerUiEvent.InputAnswer(editable.toString()))
                    }
                })
                // Asks applyInsets to apply system bar, display cutout and keyboard insets on the
                // bottom side only, so the content can sit above the keyboard.
                findViewById<View>(R.id.content).applyInsets(
                    type = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime(),
                    sides = InsetsSides.BOTTOM_ONLY
                )
            }

        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setContentView(view)

            // The sheet opens fully expanded, and skipCollapsed makes it go straight to hidden
            // instead of stopping collapsed.
            with(behavior) {
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
                skipCollapsed = true
            }

            editText.showKeyboard()
            // This turns off the dialog's own back and outside-touch cancelling, so the key
            // listener below handles back instead.
            this@InputAnswerFragment.setCancelable(false)
            setOnKeyListener { _, keyCode, event -> onBackKey(this, keyCode, event) }
        }
    }

    private fun onSendClick(view: View) {
        view.hideKeyboard()
        postEvent(InputAnswerUiEvent.SendAnswer())
    }

    private fun onCloseClick() {
        closeFragment()
    }

    /**
     * Consumes only the back key's ACTION_UP and dismisses the dialog. The key-down and all other
     * keys return false and keep their default handling.
     */
    private fun onBackKey(
        dialog: BottomSheetDialog,
        keyCode: Int,
        event: KeyEvent
    ) = if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
        with(dialog) {
            dismiss()
            true
        }
    } else false

    override fun onDestroy() {
        clearAll()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // outState is handed to the view model to write into, and it comes back later through Init
        // in onActivityCreated.
        postEvent(BaseUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }

    private fun closeFragment() {
        editText.hideKeyboard()
        dismiss()
    }

    private fun subscribe() {
        // The view model is the subscriber of this fragment's own UI event stream, so every
        // postEvent call reaches it.
        disposables += uiEvents.subscribe(viewModel)

        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(::renderState)

        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)

        disposables += viewModel.getRouteEvents()
            .subscribe(::handleRouteEvent)
    }

    private fun renderState(state: InputAnswerViewState){
        editText.updateText(state.answer)
        // Puts the cursor at the end of the text after each render.
        editText.setSelection(state.answer.length)
        sendButton.updateText(state.sendButtonText)
        sendButton.isEnabled = state.sendButtonEnabled
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Loading -> {
                loadingContainer.isVisible = event.isLoading
            }
            is Error -> {
                (requireContext() as? ErrorDelegate)?.displayError(event.throwable)
            }
        }
    }

    private fun handleRouteEvent(event: RouteEvent) {
        when {
            event is BaseRouteEvent.Close -> {
                closeFragment()
            }
            // These two route events are passed on through postEvent rather than handled here. Any
            // other route event is ignored.
            event is InputAnswerRouteEvent.UpdateAnswer || event is InputAnswerRouteEvent.DeleteAnswer -> {
                postEvent(event)
            }
        }
    }
}
