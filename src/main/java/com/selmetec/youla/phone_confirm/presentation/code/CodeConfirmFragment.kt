/*
 * Shows a screen for typing a phone confirmation code and turns its clicks into UI events for
 * CodeConfirmViewModel. onViewCreated binds the views, sets click listeners and insets, subscribes
 * to the view model and finally posts an Init event carrying the fragment arguments. subscribe()
 * is called before Init is posted, so the view model is attached to uiEvents when that event is
 * sent. View states update the phone title, route events go to the injected router, and service
 * events show errors or toggle the full-screen loader.
 */
package com.selmetec.youla.phone_confirm.presentation.code

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmRouter
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmUiEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.resume.R
import javax.inject.Inject

class CodeConfirmFragment : BaseFragment(R.layout.resume_fragment_code_confirm), Injectable {

    /**
     * Read by createViewModel on the first access to viewModel, so injection must finish before
     * onViewCreated runs.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<CodeConfirmViewModel>
    @Inject
    internal lateinit var phoneConfirmRouter: PhoneConfirmRouter

    private lateinit var enterCodeField: EditTextComponent
    private lateinit var phoneTitle: TextComponent

    /**
     * Built on first use in subscribe(); the provider keyed by this fragment's viewModelStore
     * hands back the same instance on later lookups.
     */
    private val viewModel: CodeConfirmViewModel by lazyNone {
        createViewModel()
    }

    /**
     * Error events are shown through displayError and Loading toggles the full-screen loader; any
     * other kind of service event does nothing here.
     */
    private fun handleServiceEvent(it: ServiceEvent) {
        when (it) {
            is Error -> displayError(it.throwable)
            is Loading -> showFullScreenLoading(it.isLoading)
        }
    }

    private fun createViewModel(): CodeConfirmViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory)[CodeConfirmViewModel::class.java]
    }

    /**
     * Route events go straight to phoneConfirmRouter as a consumer, and every fragment UI event is
     * fed to viewModel through its accept method; all four subscriptions are collected in
     * disposables.
     */
    private fun subscribe() {
        disposables += viewModel
            .viewStates
            .subscribe(::updatePhoneTitle)

        disposables += viewModel
            .routeEvents
            .subscribe(phoneConfirmRouter)

        disposables += viewModel
            .serviceEvents
            .subscribe(::handleServiceEvent)

        disposables += uiEvents
            .subscribe(viewModel)
    }

    private fun showKeyboardOnEnterCode() {
        enterCodeField.showKeyboard()
    }

    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    private fun onSubmitClick() {
        // A null text becomes an empty string, so SubmitCode is always posted, and no check on the
        // code is made before it reaches the view model.
        val code = enterCodeField.text?.toString() ?: ""

        postEvent(PhoneConfirmUiEvent.SubmitCode(code))
    }

    private fun onResendClick() {
        postEvent(PhoneConfirmUiEvent.ResendCode())
    }

    private fun updatePhoneTitle(viewState: CodeConfirmViewState) {
        phoneTitle.updateText(viewState.phoneTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterCodeField = view.findViewById(R.id.enter_code_et)
        phoneTitle = view.findViewById(R.id.phone_title_tc)
        // Posting onto the field's queue delays showKeyboard until after the current layout pass,
        // once the field is attached.
        enterCodeField.post { showKeyboardOnEnterCode() }

        view.findViewById<TintToolbar>(R.id.toolbar).also { toolbar ->
            toolbar.setNavigationOnClickListener { onBackClick() }

            toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        }

        view.findViewById<ButtonComponent>(R.id.submit_code_bc).also {
            it.setOnClickListener { onSubmitClick() }

            // The bottom margin follows system bar, cutout and keyboard insets together, so the
            // button moves up with the on-screen keyboard.
            it.applyInsets(
                type = WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime(),
                applyTo = InsetsApplyType.MARGIN,
                sides = InsetsSides.BOTTOM_ONLY
            )
        }

        view.findViewById<TextComponent>(R.id.resend_code_tc).also {
            it.setOnClickListener { onResendClick() }
        }

        subscribe()

        // requireArguments throws if the fragment was made without arguments, so instances should
        // come from createCodeConfirmFragment.
        postEvent(BaseUiEvent.Init(requireArguments()))
    }
}

fun createCodeConfirmFragment(confirmInitData: CodeConfirmInitData) = CodeConfirmFragment()
    .apply {
        arguments = Bundle().also {
            // The key is the class simple name, the same expression the view model uses to read
            // the data back.
            it.putParcelable(CodeConfirmInitData::class.simpleName, confirmInitData)
        }
    }
