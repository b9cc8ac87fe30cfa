/*
 * Shows a modal bottom sheet that asks the user to confirm a login. It lists the requested scopes
 * and the account to sign in with, and lets the user switch to another account when the selector
 * is enabled. onCreateDialog inflates and themes the layout, binds every view, creates the
 * presenter through the subclass and feeds it getInitData. The presenter then drives the UI
 * through renderState, showSwitcher and selectUser. Clicks are routed back to
 * presenter.handleUserTypeState with currentUserId and a type derived from the multi-account list.
 * currentUserId is the one piece of mutable state shared by the selector, the click handlers and
 * resolveQrUserType.
 */
package com.vk.auth.modal.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.terms.TermsControllerNew
import com.vk.auth.terms.TermsPresenter
import com.vk.auth.ui.consent.VkConsentScreenBottomSheetFragment
import com.vk.auth.ui.multiaccount.VkMultiAccountSelectorView
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setTextOrHide
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.lazyUnsafe
import com.vk.core.view.components.button.VkButton
import com.vk.core.view.components.button.VkSimpleButton
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.palette.VkThemeHelperBase
import com.vk.registration.funnels.RegistrationFunnelHost
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.core.ui.component.VkSdkDialogFragmentDelegate
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.api.MultiAccountRepository
import com.vk.superapp.multiaccount.api.MultiAccountRouter
import com.vk.superapp.multiaccount.api.MultiAccountUser
import com.vk.superapp.sessionmanagment.api.domain.di.SessionManagementComponent
import com.vk.superapp.ui.VkBaseModalBottomSheet
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import kotlin.Lazy

/**
 * Subclasses must supply titleRes, getInitData and createPresenter. They may override
 * continueButtonText, showCancelAuthButton, attentionViewBackground and showAttentionView to
 * change text, buttons and the domain warning.
 */
abstract class ModalAuthBottomSheet<P : ModalAuthContract.Presenter<*>> :
    ModalBottomSheet(),
    ModalAuthContract.View,
    RegistrationFunnelHost,
    ComponentConsumer {

    /**
     * Assigned only inside onCreateDialog from createPresenter, so it is usable only after the
     * dialog has been created.
     */
    protected lateinit var presenter: ModalAuthContract.Presenter<*>

    protected lateinit var avatarView: VKPlaceholderView

    protected lateinit var avatarController: VKImageController<View>

    /**
     * A circular style with a 0.5 border, built once and reused for every avatar load in
     * renderState and selectUser.
     */
    protected lateinit var endIconImageParams: VKImageController.ImageParams

    private lateinit var toolbar: VkAuthToolbar

    private lateinit var btnTitle: TextView

    protected lateinit var btnSubtitle: TextView

    protected lateinit var titleText: TextView

    private lateinit var selector: VkMultiAccountSelectorView

    private lateinit var button: ConstraintLayout

    private lateinit var continueButton: VkButton

    /**
     * The value is applied in onCreateDialog, but it is replaced with the secondary attention
     * background when the selector is disabled. An override therefore shows only in selector mode.
     */
    @DrawableRes
    open fun attentionViewBackground() = R.drawable.vk_bg_content_elevation_8

    protected lateinit var attentionView: ConstraintLayout

    protected lateinit var attentionViewText: TextView

    protected lateinit var attentionViewIcon: ImageView

    protected lateinit var secondaryButton: VkSimpleButton

    @StringRes
    abstract fun titleRes(): Int

    private lateinit var legalNotes: TextView

    private lateinit var termsMore: LinearLayout

    private lateinit var scopesAdapter: InfoScopeAdapter

    private lateinit var scopesList: RecyclerView

    private lateinit var progressWheel: ProgressWheel

    abstract fun getInitData(): ModalAuthInfo

    /**
     * Resolved on first access from MultiAccountComponent through the weak-reference DI context of
     * this fragment.
     */
    private val multiAccountRouter: MultiAccountRouter by lazyUnsafe {
        getWeakRefDiContext(this)
            .obtainComponent(MultiAccountComponent::class.java)
            .router
    }

    /**
     * Kept as a Lazy rather than a delegated property, so callers read it through value; the init
     * block below forces it at construction.
     */
    private val multiAccountRepository: Lazy<MultiAccountRepository> = lazyUnsafe {
        getWeakRefDiContext(this)
            .obtainComponent(MultiAccountComponent::class.java)
            .repository
    }

    /**
     * The session repository is read once, during construction, because value is taken
     * immediately. After that this is a plain var that selectUser overwrites when another account
     * is picked.
     */
    private var currentUserId = lazyUnsafe {
        getWeakRefDiContext(this)
            .obtainComponent(SessionManagementComponent::class.java)
            .readOnlyRepository
    }.value.currentUserId

    /**
     * Terms are always reported as confirmed. Each link opens the privacy or terms URL from
     * AuthLibBridge.signUpModel through superappLinksBridge.
     */
    private val termPresenter = object : TermsPresenter {
        override var termsAreConfirmed: Boolean = true

        override fun onPrivacyLinkCLick() {
            superappLinksBridge.openUri(requireContext(), Uri.parse(AuthLibBridge.signUpModel.getPrivacyLink()))
        }

        override fun onTermsLinkClick() {
            superappLinksBridge.openUri(requireContext(), Uri.parse(AuthLibBridge.signUpModel.getTermsLink()))
        }
    }

    init {
        // Touches the multi-account repository on creation
        multiAccountRepository.value.users().size
    }

    /**
     * Finds the multi-account entry whose user id equals currentUserId. If there is no match, it
     * returns NORMAL. Otherwise Available maps to NORMAL, Banned to BANNED, Deleted to DELETED and
     * ValidationRequired to UNAVAILABLE. Because the when is an expression, a new MultiAccountUser
     * subtype will not compile without a branch here.
     */
    private fun resolveQrUserType(): SelectedQrUserType {
        val currentMultiAccountUser = multiAccountRepository.value.users().firstOrNull { it.data.userId.value == currentUserId.value }
            ?: return SelectedQrUserType.NORMAL

        return when (currentMultiAccountUser) {
            is MultiAccountUser.Available -> SelectedQrUserType.NORMAL
            is MultiAccountUser.Unavailable.Banned -> SelectedQrUserType.BANNED
            is MultiAccountUser.Unavailable.Deleted -> SelectedQrUserType.DELETED
            is MultiAccountUser.Unavailable.ValidationRequired -> SelectedQrUserType.UNAVAILABLE
        }
    }

    /**
     * Views must be bound before the presenter is created. setCustomView must run before
     * super.onCreateDialog so the base sheet builds its dialog around this layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        VkSdkDialogFragmentDelegate(this)

        // Inflating through a ContextThemeWrapper with getTheme makes the theme attributes
        // resolved from view.context below come from VkIdBModalBottomSheetTheme.
        val view = LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))
            .inflate(R.layout.vk_fragment_qr_auth, null, false)
        setCustomView(view, true)

        endIconImageParams = VKImageController.ImageParams(
            isCircle = true,
            borderWidth = 0.5f,
            borderColor = view.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_image_border_alpha),
        )

        avatarController = superappImage.factory.create(view.context)

        toolbar = view.findViewById(R.id.toolbar)

        btnTitle = view.findViewById(R.id.qr_login_btn_first_line)

        btnSubtitle = view.findViewById(R.id.qr_login_btn_second_line)

        titleText = view.findViewById(R.id.title)
        titleText.text = getString(titleRes())

        attentionView = view.findViewById(R.id.modal_auth_attention_view)
        attentionView.setBackgroundResource(attentionViewBackground())

        attentionViewText = view.findViewById(R.id.vk_modal_auth_text)

        attentionViewIcon = view.findViewById(R.id.vk_modal_auth_icon)

        avatarView = view.findViewById(R.id.qr_btn_end_icon)

        legalNotes = view.findViewById(R.id.vk_terms)

        termsMore = view.findViewById(R.id.vk_terms_more)
        termsMore.setOnClickListener(::onTermsMoreClick)

        button = view.findViewById(R.id.qr_login_btn_content)

        progressWheel = view.findViewById(R.id.qr_btn_progress_wheel)

        selector = view.findViewById(R.id.selector)
        selector.setOnClickListener(::onSelectorClick)

        val container = view.findViewById<LinearLayout>(R.id.container)

        // The controller is not kept. It only formats the legal text into legalNotes once, using
        // the log-in button label and the subhead colour.
        TermsControllerNew(
            termPresenter,
            legalNotes,
            getString(R.string.vk_auth_log_in),
            false,
            requireContext().resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_text_subhead),
        ).updateText(getString(R.string.vk_auth_log_in))

        toolbar.setPicture(AuthLibBridge.uiManager.getToolbarPicture(requireContext()))

        scopesList = view.findViewById(R.id.consent_items)
        scopesAdapter = InfoScopeAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        scopesList.layoutManager = layoutManager
        scopesList.adapter = scopesAdapter
        scopesList.setVisibility(View.VISIBLE)

        // Every view read by the Normal and Loading branches of renderState is bound above this
        // point, so initData may render one of those states right away.
        presenter = createPresenter(requireContext(), this)
        presenter.initData(getInitData())
        button.setOnClickListener(::onContinueClick)

        continueButton = view.findViewById(R.id.vk_modal_qr_continue_button)
        continueButton.setText(continueButtonText())
        // The spinner turned on here is turned off only by a StopLoadingState pushed through
        // renderState.
        continueButton.setOnClickListenerWithLock {
            continueButton.setLoading(true)
            presenter.handleUserTypeState(
                currentUserId,
                resolveQrUserType()
            )
        }

        // In selector mode, the account selector and the separate continue button replace the
        // tappable account row. Otherwise the row stays, and the terms link is hidden until
        // renderState decides its visibility.
        if (QrSelectorHelper.isSelectorEnabled()) {
            selector.setVisible()
            button.setGone()
            continueButton.setVisible()
        } else {
            attentionView.setBackgroundResource(R.drawable.vk_bg_secondary_attention_background)

            termsMore.setGone()
        }

        secondaryButton = view.findViewById(R.id.vk_modal_qr_secondary_button)
        // The default showCancelAuthButton returns false, so the cancel button stays GONE unless a
        // subclass opts in.
        secondaryButton.visibility = if (showCancelAuthButton()) View.VISIBLE else View.GONE
        secondaryButton.setOnClickListener(::onCancelClick)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun closeModal() {
        hide()
    }

    @StringRes
    open fun continueButtonText() = R.string.vk_auth_continue

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * After dismissal, the host activity may also be closed so the user does not land on an empty
     * screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        finishActivityIfRequired()
    }

    override fun onLocationClick(ipAddress: String, locationName: String, mapUrl: String, authId: String, appId: String) {
        // The map sheet is told whether the current funnel screen is the QR confirmation screen.
        val eventScreenIsQrCode = eventScreen == SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM
        val bottomSheet: VkBaseModalBottomSheet = ModalMapBottomSheet.getInstance(
            ipAddress,
            locationName,
            mapUrl,
            eventScreenIsQrCode,
            authId,
            appId
        )
        bottomSheet.show(requireActivity().supportFragmentManager, "qr_map_bottom_sheet")
    }

    override fun onServiceDataClick() {
        val initData = getInitData()
        // A missing scopeScreenInfo throws IllegalStateException rather than opening an empty
        // consent sheet.
        val consentScreenInfo = initData.scopeScreenInfo ?: error("Modal Auth: ConsentScreenInfo must not be null")
        val fragment = VkConsentScreenBottomSheetFragment.newInstance(consentScreenInfo, initData.userAvatar)
        fragment.show(requireActivity().supportFragmentManager, "consentFragment")
    }

    override fun renderState(state: ModalAuthContract.State) {
        when (state) {
            is ModalAuthContract.State.Normal -> {
                scopesAdapter.updateScopes(state.infoScopeList)
                // With a null or empty name the generic continue label is used; a non-empty name
                // is formatted into the continue-as string.
                val title = if (state.userName.isNullOrEmpty()) {
                    getString(R.string.vk_auth_account_continue)
                } else {
                    getString(R.string.vk_auth_account_continue_as, state.userName)
                }
                btnTitle.text = title
                // The phone is masked, and the subtitle is hidden when the result is empty.
                btnSubtitle.setTextOrHide(VkPhoneFormatUtils.replacePhoneAsterisks(state.userPhone))
                avatarController.load(state.userAvatar, endIconImageParams)
                progressWheel.setInvisible()
                // The placeholder in the layout is swapped for the image controller's view, which
                // is then shown once loading has finished.
                avatarView.replaceWith(avatarController.view)
                avatarController.view.setVisible()
                showAttentionView(state.authDomain)
                // This re-applies the terms link visibility on every Normal state. An unofficial
                // app shows the link even if onCreateDialog hid it.
                termsMore.setVisibleOrGone(state.isOfficialApp.not())
            }
            is ModalAuthContract.State.Loading -> {
                progressWheel.setVisible()
                avatarController.view.setInvisible()
                // Keeps the scope rows from being changed while the request is in progress.
                scopesAdapter.lockUiForCurrentScopes()
            }
            is ModalAuthContract.State.StopLoadingState -> {
                // Resets the spinner that the continue button's click handler turned on.
                continueButton.setLoading(false)
                progressWheel.setInvisible()
                avatarController.view.setVisible()
            }
        }
    }

    protected fun finishActivityIfRequired() {
        // The presenter is asked only when the host is a ModalAuthHostActivity, because && stops
        // at the first false check.
        if (activity is ModalAuthHostActivity && presenter.isActivityCloseRequired()) {
            requireActivity().finish()
        }
    }

    open fun showCancelAuthButton() = false

    override fun getTheme(): Int {
        return R.style.VkIdBModalBottomSheetTheme
    }

    /**
     * A null or blank domain hides the warning. Otherwise the formatted text is shown with its
     * last domain.length characters in the primary text colour. For example, a 40-character
     * description with an 11-character domain is coloured from index 29 to 40. This highlights the
     * domain only if the string resource ends with it.
     */
    open fun showAttentionView(domain: String?) {
        if (domain.isNullOrBlank()) {
            attentionView.setGone()
        } else {
            attentionView.setVisible()
            val description = getString(R.string.vk_modal_auth_attention_text, domain)
            val spannableString = SpannableStringBuilder().apply {
                append(description)
                setSpan(
                    ForegroundColorSpan(VkThemeHelperBase.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_text_primary)),
                    description.length - domain.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            attentionViewText.text = spannableString
        }
    }

    abstract fun createPresenter(context: Context, view: ModalAuthContract.View): P

    private fun onSelectorClick(v: View) {
        presenter.showSwitcher()
    }

    /**
     * Makes the same call as the continue button, but without the loading indicator, for the
     * layout where the account row itself is the action.
     */
    private fun onContinueClick(v: View) {
        presenter.handleUserTypeState(
            currentUserId,
            resolveQrUserType()
        )
    }

    private fun onCancelClick(v: View) {
        closeModal()
    }

    /**
     * Opens the consent sheet with the full scope details.
     */
    private fun onTermsMoreClick(v: View) {
        onServiceDataClick()
    }

    override fun showSwitcher() {
        // The switcher opens on the current account, and the chosen account is handed to
        // presenter.selectUser.
        selector.openSwitcher(currentUserId, presenter::selectUser)
    }

    override fun selectUser(selectedUser: MultiAccountUser) {
        // Updating the id makes later clicks and resolveQrUserType act on the newly chosen
        // account.
        currentUserId = selectedUser.data.userId
        avatarController.load(
            selectedUser.data.avatar,
            endIconImageParams
        )
        // Unlike renderState, the raw account name is shown without the continue-as wording. The
        // subtitle is set directly, so it stays visible even when the masked phone is empty.
        btnTitle.text = selectedUser.data.name
        btnSubtitle.text = VkPhoneFormatUtils.replacePhoneAsterisks(selectedUser.data.phone)
    }

    companion object {
        const val MODAL_AUTH_FRAGMENT_TAG = "modal_auth_fragment_tag"
    }
}
