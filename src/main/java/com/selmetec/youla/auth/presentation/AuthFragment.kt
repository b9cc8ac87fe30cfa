/*
 * Hosts the sign-in screen: a paged list of known accounts, social-login buttons for VK and OK, a
 * phone-login entry and a clickable terms text. Taps, list scrolls and adapter events go into one
 * merged stream that both the activity-scoped AuthViewModel and the fragment-scoped
 * VkFastLoginViewModel consume. The view models answer through three channels: AuthState drives
 * which views are shown, service events drive toasts, loading, scrolling and bottom sheets, and
 * route events go straight to AuthRouter. The router is bound to the activity in onCreate and
 * unbound in onDestroy, and the bottom sheets and their subscriptions are torn down in
 * onDestroyView.
 */
package com.selmetec.youla.auth.presentation

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.selmetec.youla.actions.Action
import com.selmetec.youla.adapters.AdapterItemDiffCallback
import com.selmetec.youla.adapters.item_decorators.CirclePagerIndicatorDecorator
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.navigation.AuthRouter
import com.selmetec.youla.auth.presentation.adapter.AuthAdapter
import com.selmetec.youla.auth.presentation.bottomsheet.VkMatchingAccountsBottomSheetDialog
import com.selmetec.youla.auth.presentation.fastlogin.VkFastLoginBottomSheetDialog
import com.selmetec.youla.auth.presentation.fastlogin.VkFastLoginViewModel
import com.selmetec.youla.auth.presentation.model.AuthInitData
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthState
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error as ServiceError
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.base.utils.ktx.setHeight
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.support.SupportLinkProvider
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.auth_fragment.*
import javax.inject.Inject

/**
 * KEY_ACTION and ARGS_ACTION hold the same string, so the action that getInstance stores under
 * ARGS_ACTION is read back under KEY_ACTION in onViewCreated and onSaveInstanceState.
 */
private const val KEY_ACTION = "action"
private const val ARGS_ACTION = "action"
private const val ARGS_SOURCE_SCREEN_LABEL = "source screen label"
private const val ARGS_AUTH_ACTION = "auth action"
private const val KEY_AUTH_STATE = "auth_state"
private const val VK_ROUTE_EVENT = "vk_connect_route_event"
private const val VK_BOTTOM_SHEET_UI_EVENT = "vk_bottom_sheet_ui_event"

class AuthFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var bundleFactory: BundleFactory
    @Inject
    lateinit var vkViewModelFactory: ViewModelFactory<@JvmSuppressWildcards VkFastLoginViewModel>
    @Inject
    lateinit var authViewModelFactory: ViewModelFactory<@JvmSuppressWildcards AuthViewModel>
    @Inject
    lateinit var imageLoader: ImageLoaderProvider
    @Inject
    lateinit var supportLinkProvider: SupportLinkProvider
    @Inject
    lateinit var authRouter: AuthRouter

    private lateinit var authVm: AuthViewModel
    private lateinit var vkFastLoginVm: VkFastLoginViewModel

    /**
     * Lazy because requireActivity() only works once the fragment is attached; the first access is
     * in onViewCreated, when the list is bound.
     */
    private val adapter: AuthAdapter by lazy {
        AuthAdapter(
            imageLoader,
            requireActivity().layoutInflater,
            AsyncDifferConfig.Builder(AdapterItemDiffCallback()).build()
        )
    }
    /**
     * Built once by buildPrivacy and reused on later state updates, unless it is null or empty.
     */
    private var privacyText: SpannableStringBuilder? = null

    /**
     * Each dialog reference points at the bottom sheet currently on screen, so a new sheet can
     * cancel the old one and onDestroyView can dismiss it.
     */
    private var fastLoginDialog: VkFastLoginBottomSheetDialog? = null
    private var accountsDialog: VkMatchingAccountsBottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The auth view model is scoped to the activity, so other fragments of that activity share
        // it and it outlives this fragment's view, while the fast-login view model lives only as
        // long as this fragment.
        authVm = ViewModelRequest(authViewModelFactory, AuthViewModel::class.java).of(activity!!)
        vkFastLoginVm = ViewModelRequest(vkViewModelFactory, VkFastLoginViewModel::class.java).of(this)
        authRouter.attachActivity(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val snapHelper = PagerSnapHelper()

        accounts_rv.adapter = adapter
        accounts_rv.setHasFixedSize(true)
        // When a fling settles, the snapped child's adapter position is reported as
        // ScrollToPosition, so the view model always knows which account card is centred.
        accounts_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.layoutManager?.let { lm ->
                        snapHelper.findSnapView(lm)?.let {
                            val position = lm.getPosition(it)
                            postEvent(BaseUiEvent.ScrollToPosition(position))
                        }
                    }
                }
            }
        })
        snapHelper.attachToRecyclerView(accounts_rv)

        accounts_rv.addItemDecoration(SpaceItemDecorator(R.dimen.auth_space_offset))
        // Draws the page indicator dots under the pager using two colours from resources and dp
        // sizes of 8, 6 and 8.
        accounts_rv.addItemDecoration(CirclePagerIndicatorDecorator(
            ContextCompat.getColor(requireContext(), R.color.secondary_text_new),
            ContextCompat.getColor(requireContext(), R.color.gray_c9),
            getDpToPx(8),
            getDpToPx(6),
            getDpToPx(8),
            0f
        ))

        val screenWidth = ScreenUtils.getScreenWidthInPixels(requireContext())
        val maxItemWidth = resources.getDimensionPixelOffset(R.dimen.auth_max_user_item_width)
        val minListPadding = resources.getDimensionPixelOffset(R.dimen.auth_min_list_padding)
        // Centres a card no wider than maxItemWidth: with a 1080 px screen, an 800 px max width
        // and a 40 px minimum, the padding is (1080 - 800) / 2 = 140; on a 720 px screen the
        // half-difference is -40, so the 40 px minimum applies.
        val horizontalListPadding = Math.max(minListPadding, (screenWidth - maxItemWidth) / 2)
        val recyclerMargin = getDpToPx(4f)

        accounts_rv.setPadding(
            horizontalListPadding,
            accounts_rv.paddingTop,
            horizontalListPadding,
            accounts_rv.paddingBottom
        )

        // Lines up the other-phone link with the card edges, plus 4 dp. Its top margin is copied
        // from other_auth_tv and it keeps its own bottom margin, falling back to 0 when the params
        // carry no margins.
        val horizontalMargin = horizontalListPadding + recyclerMargin
        with(other_phone_tv) {
            setMarginsPx(
                horizontalMargin,
                (other_auth_tv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                horizontalMargin,
                (other_phone_tv.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }

        // Without LinkMovementMethod, the clickable spans from buildPrivacy would not react to
        // taps.
        policy_tv.movementMethod = LinkMovementMethod.getInstance()

        help_iv.setDebounceClickListener(400L) {
            postEvent(AuthUIEvent.ClickHelp())
        }

        // Both view models receive every UI and adapter event, so each one picks out the events it
        // handles.
        uiEvents.mergeWith(adapter.events)
            .apply {
                addDisposable(subscribe(authVm))
                addDisposable(subscribe(vkFastLoginVm))
            }

        addDisposable(authVm.state.subscribe(this::handleState))
        addDisposable(authVm.getServiceEvents().subscribe(this::handleServiceEvents))
        // Route events from both view models go to the same router, which needs the activity
        // attached in onCreate.
        addDisposable(authVm.getRouteEvents().subscribe(authRouter))
        addDisposable(vkFastLoginVm.getRouteEvents().subscribe(authRouter))
        addDisposable(vkFastLoginVm.getServiceEvents().subscribe(this::handleServiceEvents))

        // A restored action from saved state takes priority over the fragment arguments.
        val action: Action? = savedInstanceState?.getParcelable(KEY_ACTION) ?: arguments?.getParcelable(KEY_ACTION)
        val sourceScreenLabel = arguments?.getString(ARGS_SOURCE_SCREEN_LABEL, "") ?: ""
        val authAction = arguments?.getString(ARGS_AUTH_ACTION, "") ?: ""
        // True only on first creation, not on recreation after a configuration change or process
        // death.
        val isNeedToSetSourceScreen = savedInstanceState == null
        val initAuthState = savedInstanceState?.getParcelable<AuthState>(KEY_AUTH_STATE)
        val initBundle = bundleFactory.create(AuthInitData(action, sourceScreenLabel, authAction, isNeedToSetSourceScreen, initAuthState))

        // Posted only after both view models have subscribed to uiEvents above.
        postEvent(BaseUiEvent.Init(initBundle))

        vk_iv.setDebounceClickListener(400L) {
            postEvent(AuthUIEvent.AuthSocial(AuthType.VK))
        }

        ok_iv.setDebounceClickListener(400L) { clickOK() }
        ok_tv.setDebounceClickListener(400L) { clickOK() }

        other_phone_tv.setDebounceClickListener(400L) {
            postEvent(AuthUIEvent.AuthByPhone(true))
        }

        by_phone_tv.setDebounceClickListener(400L) {
            postEvent(AuthUIEvent.AuthByPhone(false))
        }

        close_iv.setDebounceClickListener(400L) {
            postEvent(BaseUiEvent.NavigationBack())
        }
    }

    private fun handleState(state: AuthState) {
        // Fades every visibility change below as one transition on the root view.
        TransitionManager.beginDelayedTransition(root, Fade())
        // While accounts are loading, the account and no-account views keep whatever visibility
        // they had before.
        if(state.isLoadingAccounts) {
            //ничего не делаем
        } else if (state.hasAccounts) {
            space_top.isVisible = true
            space_bottom.isVisible = true
            accounts_rv.isVisible = true
            other_phone_tv.isVisible = true
            other_auth_tv.isVisible = true
            youla_iv.isVisible = false
            by_phone_tv.isVisible = false
        } else {
            space_top.isVisible = false
            space_bottom.isVisible = false
            accounts_rv.isVisible = false
            other_phone_tv.isVisible = false
            other_auth_tv.isVisible = false
            youla_iv.isVisible = true
            by_phone_tv.isVisible = true
        }
        // Because ok_tv is assigned twice, its final visibility is !showVkButton. ok_iv uses
        // isInvisible, so it keeps its layout space while the VK button is shown.
        if(!state.isLoadingAccounts) {
            motivation_tv.isVisible = true
            ok_tv.isVisible = true
            policy_tv.isVisible = true
            vk_iv.isVisible = state.showVkButton
            ok_iv.isInvisible = !state.showVkButton
            ok_tv.isVisible = !state.showVkButton

            other_auth_tv.updateText(state.otherAuthButtonTitle)
            other_phone_tv.updateText(state.phoneButtonTitle)

            policy_tv.updateText(buildPrivacy())
        }
        // The close button and the spinner are updated in every state, loading included, as is the
        // adapter content below.
        close_iv.isVisible = state.showClose
        loading.isVisible = state.isLoadingAccounts

        adapter.setItems(state.items)
    }

    /**
     * Dismisses any open sheet and drops its keyed subscription, so neither outlives the view.
     * Nulling the fields lets the next sheet be created fresh.
     */
    override fun onDestroyView() {
        fastLoginDialog?.dismiss()
        clearDisposable(VK_ROUTE_EVENT)
        fastLoginDialog = null

        accountsDialog?.dismiss()
        clearDisposable(VK_BOTTOM_SHEET_UI_EVENT)
        accountsDialog = null
        super.onDestroyView()
    }

    /**
     * Posts the click so the view models can react, then starts OK sign-in through the shared view
     * model's interactor with the current activity.
     */
    private fun clickOK() {
        postEvent(AuthUIEvent.AuthSocial(AuthType.OK))
        authVm.socialAuthInteractor.auth(requireActivity(), AuthType.OK)
    }

    /**
     * Unbinds the activity bound in onCreate, so the router keeps no destroyed activity.
     */
    override fun onDestroy() {
        authRouter.attachActivity(null)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Posted before super so the view models can write their state, such as the AuthState read
        // under KEY_AUTH_STATE, into the same bundle. The action saved below is always the one
        // from the arguments.
        postEvent(BaseUiEvent.SaveState(outState))
        outState.putParcelable(
            KEY_ACTION,
            arguments?.getParcelable(KEY_ACTION)
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Pairs four link labels with their support URLs and four delimiter pieces: a lead-in warning,
     * two commas and the agreement phrase. A tapped link opens its URL through the router.
     */
    private fun buildPrivacy(): SpannableStringBuilder? {
        // isEmpty() is null when privacyText is null, and null != false, so the text is built on
        // the first call and again only if it was left empty.
        if (privacyText?.isEmpty() != false) {
            val linksList: MutableList<Pair<String, String>> = mutableListOf(
                getString(R.string.auth_warning_user_terms) to supportLinkProvider.licenseAgreement.link,
                getString(R.string.auth_warning_privacy_terms) to supportLinkProvider.privacyPolicy.link,
                getString(R.string.auth_vk_connect_terms) to supportLinkProvider.vkConnect.link,
                getString(R.string.auth_vk_connect_list_permissions) to supportLinkProvider.vkConnectListPermissions.link
            )
            val delimiterList: MutableList<String> = mutableListOf(
                getString(R.string.auth_warning) + " ",
                ", ",
                ", ",
                " " + getString(R.string.auth_confirm_agreement_terms) + " "
            )
            privacyText = createClickableText(
                false,
                ContextCompat.getColor(requireContext(), R.color.gray_b0),
                Consumer { authRouter.openUrl(it) },
                delimiterList,
                linksList,
                "",
                "",
                true
            )
        }
        return privacyText
    }

    /**
     * Receives service events from both view models. The first matching branch wins, and Toast,
     * Error and either loading event are handled alike whichever model sent them.
     */
    private fun handleServiceEvents(se: ServiceEvent) {
        when {
            se is Toast -> showToast(se.message)
            se is ServiceError -> displayError(se.throwable)
            // The screen-specific and the generic loading events both toggle the same full-screen
            // loader.
            se is AuthServiceEvents.FullScreenLoading -> showFullScreenLoading(se.show)
            se is Loading -> showFullScreenLoading(se.isLoading)
            se is AuthServiceEvents.ScrollTo -> accounts_rv.smoothScrollToPosition(se.position)
            // The view model sends the list height and the link margin, which override the layout
            // values.
            se is AuthServiceEvents.InitViewParams -> {
                other_phone_tv.setMarginTop(se.margin)
                accounts_rv.setHeight(se.listHeight)
            }
            // The older VK flow goes through the interactor instead of a bottom sheet.
            se is AuthServiceEvents.VkOldAuth -> authVm.socialAuthInteractor.auth(requireActivity(),
                AuthType.VK)
            se is AuthServiceEvents.VkConnectAuth -> {
                // Cancels any sheet still shown, so only one fast-login sheet is open. Its events
                // go to the fast-login view model under VK_ROUTE_EVENT, the key cleared in
                // onDestroyView.
                fastLoginDialog?.cancel()
                val dialog = VkFastLoginBottomSheetDialog(requireContext())
                this.set(VK_ROUTE_EVENT, dialog.uiEvents.subscribe(vkFastLoginVm))
                dialog.show()
                fastLoginDialog = dialog
            }
            se is AuthServiceEvents.ShowFindVkAccounts -> {
                accountsDialog?.cancel()
                // The event carries the older list items; this sheet's rows are the presentation items.
                val accounts = se.list.map {
                    com.selmetec.youla.auth.presentation.model.VkAccountItem(it.youlaId, it.title, it.subTitle,
                        it.showVkLogo, it.imageUrl, it.authData, it.vkAnalyticsType)
                }
                val dialog = VkMatchingAccountsBottomSheetDialog(requireContext(), accounts, imageLoader)
                // Choices in the matching-accounts sheet go to the activity-scoped auth view
                // model, keyed so onDestroyView can release them.
                this.set(VK_BOTTOM_SHEET_UI_EVENT, dialog.uiEvent.subscribe(authVm))
                dialog.show()
                accountsDialog = dialog
            }
        }
    }

    companion object {
        /**
         * Puts the action, auth action and source-screen label into the arguments. onViewCreated
         * reads the two strings with an empty-string default.
         */
        @JvmStatic
        fun getInstance(
            action: Action?,
            sourceScreenLabel: String,
            authAction: String
        ) = AuthFragment().apply {
            arguments = bundleOf(
                ARGS_ACTION to action,
                ARGS_AUTH_ACTION to authAction,
                ARGS_SOURCE_SCREEN_LABEL to sourceScreenLabel
            )
        }
    }
}
