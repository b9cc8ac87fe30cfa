/*
 * Builds and runs the B2B login screen, where an email and a password go to B2BAuthViewModel.
 * createB2BAuthFragment packs the start data into arguments. onCreate gets the view model and
 * attaches the router to the activity, and onDestroy detaches it. onViewCreated binds views,
 * streams debounced text changes and clicks to the view model, wires the state, service, route and
 * UI streams in subscribe, and only then posts Init. Replies come back as view states (the error
 * mark), service events (loading, errors, toasts, the support sheet) and route events for the
 * router.
 */
package com.selmetec.youla.auth.login.b2b

import androidx.core.os.bundleOf
import com.selmetec.youla.base.action.api.model.base.Action
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.auth.R
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.clearFocus
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.withLinks
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.utils.ktx.afterTextChangedEvents
import com.vk.auth.utils.AuthUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The keys must match the ones read in onViewCreated. A null action is stored as null and read
 * back as IgnoreAction; the action is read with getParcelable, so a non-null one has to be
 * Parcelable.
 */
fun createB2BAuthFragment(
    action: Action?,
    sourceScreenLabel: String,
    authAction: String
): B2BAuthFragment {
    return B2BAuthFragment().apply {
        arguments = bundleOf(
            "ARG_ACTION" to action,
            "ARG_SOURCE_SCREEN_LABEL" to sourceScreenLabel,
            "ARG_AUTH_ACTION" to authAction
        )
    }
}

class B2BAuthFragment : BaseFragment(R.layout.b2b_auth_fragment), Injectable {

    private lateinit var toolbar: TintToolbar
    private lateinit var emailEditText: LabelEditTextComponent
    private lateinit var passwordEditText: LabelEditTextComponent
    private lateinit var loginButton: FooterButtonComponent
    private lateinit var connectSupportText: TextComponent

    /**
     * The support sheet currently shown, if any, kept so the next show can dismiss it first.
     */
    private var supportDialog: DialogFragment? = null

    @Inject
    lateinit var supportBottomSheetFragmentProvider: SupportBottomSheetFragmentProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<B2BAuthViewModel>

    @Inject
    lateinit var router: B2BAuthRouter

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: B2BAuthViewModel

    /**
     * Dismisses any earlier sheet first, so at most one is tracked. A new one is shown only when
     * isAlive holds for the activity; otherwise supportDialog stays null.
     */
    private fun showSupportBottomSheet() {
        dismissSupportDialog()
        val currentActivity = activity
        if (currentActivity.isAlive()) {
            supportDialog = supportBottomSheetFragmentProvider.provide()
            supportDialog?.show(currentActivity!!.supportFragmentManager, null)
        }
    }

    private fun dismissSupportDialog() {
        supportDialog?.dismiss()
        supportDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested with the activity passed to of, and the router is attached
        // here, so route events can reach the activity until onDestroy.
        viewModel = ViewModelRequest(
            viewModelFactory,
            B2BAuthViewModel::class.java
        ).of(requireActivity())
        router.attachActivity(requireActivity())
    }

    /**
     * Detaching clears the router's activity, so route events arriving after destroy do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        router.detachActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        emailEditText = view.findViewById(R.id.email_et)
        passwordEditText = view.findViewById(R.id.password_et)
        loginButton = view.findViewById(R.id.login_btn)
        connectSupportText = view.findViewById(R.id.connect_support_tc)

        toolbar.setNavigationOnClickListener { onCloseClick(it) }
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        // The mask includes ime(), so the keyboard's height is part of the bottom margin applied
        // to the root view.
        view.applyInsets(
            type = WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime(),
            applyTo = InsetsApplyType.MARGIN,
            sides = InsetsSides.BOTTOM_ONLY
        )
        view.findViewById<View>(R.id.content_container).applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        emailEditText.applyStyle(DesignR.drawable.shape_rt8_ui_foreground)
        passwordEditText.applyStyle(DesignR.drawable.shape_rb8_ui_foreground)

        // skipInitialValue drops the value emitted on subscribe, so only edits count. Debounce
        // sends text once typing pauses for 200 ms: three characters typed 100 ms apart give one
        // event 200 ms after the last. Debounce emits on RxJava's computation scheduler, hence
        // observeOn main before the view model is called.
        disposables += emailEditText.afterTextChangedEvents()
            .skipInitialValue()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFactory.main)
            .doOnNext(viewModel::accept)
            .subscribe()
        // The same pipeline for the password field, into the same accept.
        disposables += passwordEditText.afterTextChangedEvents()
            .skipInitialValue()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(schedulersFactory.main)
            .doOnNext(viewModel::accept)
            .subscribe()
        // LinkMovementMethod lets the link spans take taps, and a transparent highlight hides the
        // colour flash on tap.
        connectSupportText.movementMethod = LinkMovementMethod.getInstance()
        connectSupportText.highlightColor = Color.TRANSPARENT
        val connectSupportTextString = resources.getText(R.string.auth_by_login_and_password_connect_support)
        // The callback passes the tapped link's string on as OnContactClick.
        connectSupportText.text = connectSupportTextString.withLinks { onContactClick(it) }

        loginButton.setOnClickListener { onLoginClick(it) }

        // Runs before Init is posted below, so the uiEvents stream already forwards to the view
        // model when Init arrives.
        subscribe()

        AuthUtils.showKeyboard(emailEditText.editTextComponent)

        // Missing arguments fall back to IgnoreAction and empty strings.
        val action: Action = requireArguments().getParcelable("ARG_ACTION") ?: IgnoreAction()
        val sourceScreenLabel: String = requireArguments().getString("ARG_SOURCE_SCREEN_LABEL", "").orEmpty()
        val authAction: String = requireArguments().getString("ARG_AUTH_ACTION", "").orEmpty()
        postEvent(
            B2BAuthUiEvent.Init(
                action = action,
                sourceScreenLabel = sourceScreenLabel,
                authAction = authAction
            )
        )
    }

    private fun subscribe() {
        // distinctUntilChanged compares B2BAuthState by data-class equality, so two states with
        // isHasError true in a row set the field only once.
        disposables += viewModel.viewStates
            .ofType(B2BAuthState::class.java)
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleViewState)
        // The fragment's own service events and the view model's share one handler.
        disposables += getServiceEvents()
            .mergeWith(viewModel.getServiceEvents())
            .subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)
        disposables += uiEvents
            .subscribe(viewModel::accept)
    }

    private fun handleViewState(state: B2BAuthState) {
        passwordEditText.isHasError = state.isHasError
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Events of any other type fall to else and are ignored.
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayError(event.throwable)
            is Toast -> showToast(event.message)
            is B2BAuthServiceEvent.ShowSupportBottomSheet -> showSupportBottomSheet()
            else -> Unit
        }
    }

    /**
     * Closing is left to the view model; the router acts only if a Back route event comes back.
     */
    private fun onCloseClick(view: View) {
        B2BAuthUiEvent.CloseButtonClick().also(viewModel::accept)
    }

    private fun onContactClick(withWhom: String) {
        viewModel.accept(B2BAuthUiEvent.OnContactClick(withWhom))
    }

    /**
     * Reads the fields directly rather than the debounced stream, so text typed in the last 200 ms
     * is included.
     */
    private fun onLoginClick(view: View) {
        requireActivity().clearFocus()
        AuthUtils.hideKeyboard(requireContext())
        val email = emailEditText.text.toString()
        val password = passwordEditText.text.toString()
        viewModel.accept(B2BAuthUiEvent.OnLoginButtonClick(email, password))
    }
}
