/*
 * Runs an Android login screen that shows a swipeable carousel of saved accounts, VK and OK social
 * buttons, phone and B2B entry points, and a legal text with clickable links. Clicks become events
 * sent with postEvent. uiEvents, merged with the adapter's events, is subscribed into the view
 * model. The view model answers through three streams: view states drawn by renderState, one-off
 * service events run by handleServiceEvent, and route events handed to the router. onCreate must
 * run first: it gets the view model, attaches the router, reads the arguments and builds the VK
 * phone dialog. onViewCreated then binds views, subscribes and posts Init, and onDestroyView
 * clears the view-bound subscriptions and dialog.
 */
package com.selmetec.youla.auth.login.old

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.delegate.AuthErrorPopupDelegate
import com.selmetec.youla.auth.login.old.adapter.AuthAdapter
import com.selmetec.youla.auth.login.old.bottomsheet.VkMatchingAccountsBottomSheetDialog
import com.selmetec.youla.auth.login.old.model.AuthInitData
import com.selmetec.youla.auth.login.old.model.AuthState
import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.vk.dialog.VkPhoneNumberDialog
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.base.utils.ktx.setHeight
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.CirclePagerIndicatorDecorator
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.support.api.SupportLinkProvider
import javax.inject.Inject
import kotlin.math.max

class OldAuthFragment : BaseFragment(R.layout.auth_fragment), Injectable {
    companion object {
        private const val VK_RESULT_KEY = "vk_connect_route_event"
        /**
         * Names under which subscriptions are stored, so onDestroyView can clear them by key.
         */
        private const val VK_BOTTOM_SHEET_EVENTS = "vk_bottom_sheet_ui_event"

        /**
         * Argument keys; STATE_ACTION_KEY is also used for the saved instance state bundle.
         */
        private const val STATE_ACTION_KEY = "action"
        private const val STATE_AUTH_ACTION = "auth action"
        private const val SOURCE_SCREEN_LABEL = "source screen label"

        @JvmStatic
        fun getInstance(action: Action?, sourceScreenLabel: String, authAction: String): OldAuthFragment {
            return OldAuthFragment().apply {
                arguments = bundleOf(STATE_ACTION_KEY to action, STATE_AUTH_ACTION to authAction, SOURCE_SCREEN_LABEL to sourceScreenLabel)
            }
        }
    }

    /**
     * Injected fields must be filled before onCreate, which reads the view model factory, router
     * and VK initializer right away; reading one earlier throws.
     */
    @Inject lateinit var authViewModelFactory: ViewModelFactory<OldAuthViewModel>
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var diffConfig: AdapterItemAsyncDiffConfig
    @Inject lateinit var authErrorPopupDelegate: AuthErrorPopupDelegate
    @Inject lateinit var bundleFactory: BundleFactory
    @Inject lateinit var vkConnectInitializer: VkConnectInitializer
    @Inject lateinit var supportLinkProvider: SupportLinkProvider

    @Inject lateinit var oldAuthRouter: OldAuthRouter

    private lateinit var viewModel: OldAuthViewModel
    /**
     * View references are bound in onViewCreated, so renderState and handleServiceEvent must not
     * run before that.
     */
    private lateinit var accountsRecyclerView: RecyclerView
    private lateinit var byPhoneView: View
    private lateinit var closeView: View
    private lateinit var helpView: View
    private lateinit var loadingView: View
    private lateinit var motivationView: View
    private lateinit var okImageView: View
    private lateinit var okTextView: View
    private lateinit var otherAuthTextView: TextView
    private lateinit var otherPhoneTextView: TextView
    private lateinit var policyTextView: TextView
    private lateinit var rootViewGroup: ViewGroup
    private lateinit var spaceBottomView: View
    private lateinit var spaceTopView: View
    private lateinit var vkView: View
    private lateinit var youlaView: View
    private lateinit var b2bAuthButton: ButtonComponent

    /**
     * At most one dialog is tracked here; every new one dismisses the old through
     * dismissCurrentDialog first.
     */
    private var currentDialog: Dialog? = null
    private var termsText: SpannableStringBuilder? = null
    /**
     * Created on first access; createAdapter calls requireActivity, so that first access must
     * happen while the fragment is attached.
     */
    private val adapter: Lazy<AuthAdapter> = lazy { createAdapter() }
    private val adapterWrapper: AuthAdapter
        get() = adapter.value
    /**
     * Defaults used when arguments are missing; the strings fall back to empty.
     */
    private var action: Action = IgnoreAction()
    private var sourceScreenLabel: String = ""
    private var authAction: String = ""
    /**
     * Built in onCreate and reused whenever the view model asks for the VK phone sheet.
     */
    private lateinit var phoneNumberDialog: VkPhoneNumberDialog

    private fun dismissCurrentDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    /**
     * Shared by the OK image and OK text clicks: posts the social auth event, then starts OK login
     * directly on the view model with the current activity.
     */
    private fun authWithOk() {
        postEvent(AuthUIEvent.AuthSocial(AuthType.OK))
        viewModel.authOk(requireActivity())
    }

    /**
     * Runs one-off effects from the view model that are not part of the persistent view state.
     */
    internal fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
            is com.selmetec.youla.presentation.events.Error -> displayError(event.throwable)
            is Loading -> showFullScreenLoading(event.isLoading)
            is AuthServiceEvents.ScrollTo -> { accountsRecyclerView.smoothScrollToPosition(event.position) }
            is AuthServiceEvents.InitViewParams -> {
                otherPhoneTextView.setMarginTop(event.margin)
                // Layout sizes come from the view model, so the carousel height and phone text
                // offset are set at runtime, not in XML.
                accountsRecyclerView.setHeight(event.listHeight)
            }
            is AuthServiceEvents.ShowFindVkAccounts -> {
                // Any open dialog is closed first so two sheets never stack.
                dismissCurrentDialog()
                VkMatchingAccountsBottomSheetDialog(
                    requireContext(),
                    event.list,
                    imageLoader,
                    diffConfig.get()
                ).also {
                    // The sheet's events feed straight into the view model; storing the
                    // subscription under the key lets onDestroyView clear it.
                    this.set(VK_BOTTOM_SHEET_EVENTS, it.uiEvent.subscribe(viewModel))
                    it.show()
                    currentDialog = it
                }
            }
            is AuthServiceEvents.ShowVkAuthBottomSheetDialog ->
                phoneNumberDialog.show(event.isOnlyPhone, false, true, "authorization")
            is AuthServiceEvents.ShowUserDeleted -> {
                dismissCurrentDialog()
                // The delegate returns the dialog it shows, so it can be dismissed later like the
                // others.
                currentDialog = authErrorPopupDelegate.showUserDeleted(requireActivity())
            }
        }
    }

    /**
     * Each call animates all visibility changes below with a fade. While accounts load, only the
     * close button, the loader and the items are updated; the other views keep whatever the last
     * non-loading state set.
     */
    internal fun renderState(state: AuthState) {
        TransitionManager.beginDelayedTransition(rootViewGroup, Fade())
        if (!state.isLoadingAccounts) {
            // With saved accounts the carousel and its two text links show and the Youla and
            // by-phone buttons hide; without accounts it is the reverse.
            if (state.hasAccounts) {
                spaceTopView.visibility = View.VISIBLE
                spaceBottomView.visibility = View.VISIBLE
                accountsRecyclerView.visibility = View.VISIBLE
                otherPhoneTextView.visibility = View.VISIBLE
                otherAuthTextView.visibility = View.VISIBLE
                youlaView.visibility = View.GONE
                byPhoneView.visibility = View.GONE
            } else {
                spaceTopView.visibility = View.GONE
                spaceBottomView.visibility = View.GONE
                accountsRecyclerView.visibility = View.GONE
                otherPhoneTextView.visibility = View.GONE
                otherAuthTextView.visibility = View.GONE
                youlaView.visibility = View.VISIBLE
                byPhoneView.visibility = View.VISIBLE
            }
            motivationView.visibility = View.VISIBLE
            okTextView.visibility = View.VISIBLE
            policyTextView.visibility = View.VISIBLE
            b2bAuthButton.visibility = if (viewModel.isB2BLoginVisible) View.VISIBLE else View.GONE

            // okTextView was just made visible, but this line decides its final state. With
            // showVkButton true, VK and the OK image show and the OK text is gone. With false, VK
            // is gone, the OK image is INVISIBLE so it still takes its space, and the OK text
            // shows.
            vkView.visibility = if (state.showVkButton) View.VISIBLE else View.GONE
            okImageView.visibility = if (state.showVkButton) View.VISIBLE else View.INVISIBLE
            okTextView.visibility = if (state.showVkButton) View.GONE else View.VISIBLE

            otherAuthTextView.updateText(state.otherAuthButtonTitle)
            otherPhoneTextView.updateText(state.phoneButtonTitle)
            // buildTermsText caches its result, so the spans are built only on the first
            // non-loading render.
            policyTextView.updateText(buildTermsText())
        }
        closeView.visibility = if (state.showClose) View.VISIBLE else View.GONE
        loadingView.visibility = if (state.isLoadingAccounts) View.VISIBLE else View.GONE
        // Items are pushed even while loading, so the adapter always mirrors the latest state.
        adapterWrapper.setItems(state.items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested with the activity rather than the fragment.
        viewModel = ViewModelRequest(authViewModelFactory, OldAuthViewModel::class.java)
            .of(requireActivity()) as OldAuthViewModel

        // The router needs the activity to navigate; onDestroy detaches it again.
        oldAuthRouter.attachActivity(activity)
        // Priority for action: saved state first, then arguments, then IgnoreAction.
        action = savedInstanceState?.getParcelable(STATE_ACTION_KEY)
            ?: arguments?.getParcelable(STATE_ACTION_KEY)
            ?: IgnoreAction()
        sourceScreenLabel = arguments?.getString(SOURCE_SCREEN_LABEL, "") ?: ""
        authAction = arguments?.getString(STATE_AUTH_ACTION, "") ?: ""
        // The third argument is a B2B callback only when B2B login is visible; otherwise the
        // dialog gets null.
        phoneNumberDialog = VkPhoneNumberDialog(
            childFragmentManager,
            vkConnectInitializer,
            when {
                viewModel.isB2BLoginVisible -> {
                    { onB2bAuthRequested() }
                }
                else -> null
            },
        ).apply {
            // The listener is assigned before resolveCurrentDialogState is called at the end of
            // onCreate.
            onResultListener = { token, authType -> onVkPhoneResult(token, authType) }
        }
        // System back is not handled here: it becomes a SystemBack event for the view model.
        // Registering with this fragment as lifecycle owner drops the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { viewModel.accept(BaseUiEvent.SystemBack()) } }
        )
        phoneNumberDialog.resolveCurrentDialogState(true, "authorization")
    }

    override fun onDestroy() {
        // The activity is detached before super so the router keeps no reference to a destroyed
        // screen.
        oldAuthRouter.attachActivity(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears subscriptions by key and closes any open dialog so neither outlives the view.
        clearDisposable(VK_RESULT_KEY)
        clearDisposable(VK_BOTTOM_SHEET_EVENTS)
        dismissCurrentDialog()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The SaveState event carries the bundle. On restore, Init reads "auth_state" from the
        // saved bundle.
        postEvent(BaseUiEvent.SaveState(outState))
        // The action saved is the one from the arguments, not the current field value.
        outState.putParcelable(STATE_ACTION_KEY, arguments?.getParcelable(STATE_ACTION_KEY) as? Action)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountsRecyclerView = view.findViewById(R.id.accounts_rv)
        byPhoneView = view.findViewById(R.id.by_phone_tv)
        closeView = view.findViewById(R.id.close_iv)
        helpView = view.findViewById(R.id.help_iv)
        loadingView = view.findViewById(R.id.loading)
        motivationView = view.findViewById(R.id.motivation_tv)
        okImageView = view.findViewById(R.id.ok_iv)
        okTextView = view.findViewById(R.id.ok_tv)
        otherAuthTextView = view.findViewById(R.id.other_auth_tv)
        otherPhoneTextView = view.findViewById(R.id.other_phone_tv)
        policyTextView = view.findViewById(R.id.policy_tv)
        rootViewGroup = view.findViewById(R.id.root)
        spaceBottomView = view.findViewById(R.id.space_bottom)
        spaceTopView = view.findViewById(R.id.space_top)
        vkView = view.findViewById(R.id.vk_iv)
        youlaView = view.findViewById(R.id.youla_iv)
        b2bAuthButton = view.findViewById(R.id.b2b_auth_bc)

        // Close and help avoid the status bar through top margins, and the policy text avoids the
        // navigation bar through a bottom margin.
        closeView.applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.TOP_ONLY)
        helpView.applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.TOP_ONLY)
        policyTextView.applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.BOTTOM_ONLY)

        // One snap helper makes each fling settle on a single card; the scroll listener gets the
        // same instance.
        val googleSnapHelper = PagerSnapHelper()

        with(accountsRecyclerView) {
            this.adapter = adapterWrapper
            setHasFixedSize(true)
            addOnScrollListener(SnapToPositionScrollListener(googleSnapHelper, this@OldAuthFragment))
        }

        googleSnapHelper.attachToRecyclerView(accountsRecyclerView)
        // 8dp spacing between cards plus a dot indicator drawn under the carousel.
        accountsRecyclerView.addItemDecoration(SpaceItemDecorator(8.dpToPx.toInt()))
        accountsRecyclerView.addItemDecoration(
            CirclePagerIndicatorDecorator(
                ContextCompat.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.text_secondary),
                ContextCompat.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.icon_hint),
                8.dpToPx,
                6.dpToPx,
                8.dpToPx,
                0F
            )
        )

        // Centers the account cards: side padding is half of the space left beside one card, but not below the minimum
        val width = ScreenUtils.getScreenWidthInPixels(requireContext())
        val maxWidth = resources.getDimensionPixelOffset(R.dimen.auth_max_user_item_width)
        // Example: a 1080px screen and an 800px max card width give (1080 - 800) / 2 = 140px per
        // side. If the minimum padding is 160px, 160 is used instead.
        val padding = max(resources.getDimensionPixelOffset(R.dimen.auth_min_list_padding), (width - maxWidth) / 2)

        accountsRecyclerView.setPadding(
            padding.toInt(),
            accountsRecyclerView.paddingTop,
            padding.toInt(),
            accountsRecyclerView.paddingBottom
        )

        // The existing vertical margins are read so that only the horizontal ones change below.
        val otherAuthTopMargin = (otherAuthTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val otherPhoneBottomMargin = (otherPhoneTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        // Aligns the phone text with the card edges plus 4dp on each side.
        otherPhoneTextView.setMarginsPx(padding + 4F.dpToPx, otherAuthTopMargin, padding + 4F.dpToPx, otherPhoneBottomMargin)

        // Without a movement method the link spans in the terms text would not react to taps.
        policyTextView.movementMethod = LinkMovementMethod.getInstance()
        helpView.setDebounceClickListener(400L) { onHelpClick() }

        // All subscriptions are made before Init is posted at the end of this method.
        addDisposable(
            uiEvents.mergeWith(adapterWrapper.events)
                .subscribe(viewModel)
        )

        addDisposable(viewModel.viewStates.subscribe(::renderState))
        addDisposable(viewModel.serviceEvents.subscribe(::handleServiceEvent))

        addDisposable(viewModel.routeEvents.subscribe(oldAuthRouter))
        // Init tells the view model whether this is a first start (no saved state) and passes any
        // restored "auth_state".
        postEvent(BaseUiEvent.Init(bundleFactory.create(AuthInitData(action, sourceScreenLabel, authAction, savedInstanceState == null, savedInstanceState?.getParcelable("auth_state")))))

        vkView.setDebounceClickListener(400L) { onVkClick() }
        okImageView.setDebounceClickListener(400L) { onOkImageClick() }
        okTextView.setDebounceClickListener(400L) { onOkTextClick() }

        otherPhoneTextView.setDebounceClickListener(400L) { onOtherPhoneClick() }
        byPhoneView.setDebounceClickListener(400L) { onByPhoneClick() }
        closeView.setDebounceClickListener(400L) { onCloseClick() }

        b2bAuthButton.setDebounceClickListener(400L) { onB2bButtonClick() }
    }

    /**
     * Called from the VK phone dialog: the same B2B event as the button, but with the last flag
     * true instead of false.
     */
    private fun onB2bAuthRequested() {
        postEvent(
            AuthUIEvent.ClickB2BAuthButton(
                action,
                sourceScreenLabel,
                authAction,
                true
            )
        )
    }

    private fun onVkPhoneResult(token: VkAccessToken?, 
        vkAuthType: VkAuthType?) {
        // The dialog result goes to the view model through accept rather than postEvent.
        viewModel.accept(AuthUIEvent.VkPhoneNumberDialogResult(token, vkAuthType))
    }

    private fun onVkClick() {
        // Unlike OK, the VK click only posts the event; the view model decides the next step.
        postEvent(AuthUIEvent.AuthSocial(AuthType.VK))
    }

    private fun onOkImageClick() {
        authWithOk()
    }

    private fun onOkTextClick() {
        authWithOk()
    }

    private fun onOtherPhoneClick() {
        // true for the phone link shown beside the account carousel, false for the by-phone button
        // shown when there are no accounts.
        postEvent(AuthUIEvent.AuthByPhone(true))
    }

    private fun onByPhoneClick() {
        postEvent(AuthUIEvent.AuthByPhone(false))
    }

    private fun onCloseClick() {
        postEvent(BaseUiEvent.NavigationBack())
    }

    private fun onB2bButtonClick() {
        postEvent(
            AuthUIEvent.ClickB2BAuthButton(
                action,
                sourceScreenLabel,
                authAction,
                false
            )
        )
    }

    private fun onHelpClick() {
        postEvent(AuthUIEvent.ClickHelp())
    }

    /**
     * Builds the terms text once and caches it; it is rebuilt only when the cache is null or
     * empty. Four link captions are paired with their URLs, and four separator strings are passed
     * in matching order.
     */
    private fun buildTermsText(): SpannableStringBuilder? {
        if (termsText == null || termsText?.isEmpty() == true) {
            val termsItems = mutableListOf<Pair<String, String>>()
            termsItems.add(getString(R.string.auth_warning_user_terms) to supportLinkProvider.licenseAgreement.link)
            termsItems.add(getString(R.string.auth_warning_privacy_terms) to supportLinkProvider.privacyPolicy.link)
            termsItems.add(getString(R.string.auth_vk_connect_terms) to supportLinkProvider.vkConnect.link)
            termsItems.add(getString(R.string.auth_vk_connect_list_permissions) to supportLinkProvider.vkConnectListPermissions.link)

            val divideStrings = mutableListOf<String>()
            divideStrings.add(getString(R.string.auth_warning) + " ")
            divideStrings.add(", ")
            divideStrings.add(", ")
            divideStrings.add(" " + getString(R.string.auth_confirm_agreement_terms) + " ")
            val color = ContextCompat.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.text_hint)

            // The click callback asserts a non-null link, so a null link would throw.
            termsText = createClickableText(
                false,
                color,
                { link -> openTermsUrl(link!!) },
                divideStrings,
                termsItems,
                "",
                "",
                true
            )
        }
        return termsText
    }

    private fun openTermsUrl(url: String) {
        // Links open through the router, which uses the activity attached in onCreate.
        oldAuthRouter.openUrl(url)
    }

    private fun createAdapter(): AuthAdapter {
        // Built with the activity's layout inflater and a fresh async diff config.
        return AuthAdapter(imageLoader, requireActivity().layoutInflater, diffConfig.get())
    }
}
