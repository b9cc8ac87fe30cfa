/*
 * Shows the password prompt for an auth flow and passes every user action to a
 * VkAskPasswordPresenter, which drives the screen back through the VkAskPasswordContract.View
 * methods below. The init block inflates the layout, finds the hosting activity to use as the
 * router, builds the presenter and wires the click listeners. The window attach and detach
 * callbacks start and stop the presenter. Callers hand the screen its input through
 * setAskPasswordData, and the presenter then toggles the user block, error text, progress state
 * and the not-my-account sheet.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.vk.auth.base.VkAuthModalDialogDelegate
import com.vk.auth.client.R
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.getSuperappImage
import com.vk.superapp.core.accessibility.CustomClassAccessibilityDelegate
import com.vk.superapp.ext.styledSak
import com.vk.superapp.utils.styledSak

/**
 * The context goes through styledSak before it reaches ConstraintLayout, so getContext() in this
 * class returns that wrapped context, not ctx.
 */
class VkAskPasswordView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx.styledSak(), attrs, defStyleAttr), VkAskPasswordContract.View {

    /**
     * Created once in init with this view and the host activity as router. It receives every click
     * and lifecycle event from this view.
     */
    private val presenter: VkAskPasswordPresenter

    private val nameText: TextView
    private val phoneText: TextView
    private val descriptionText: TextView
    private val errorText: TextView
    private val passwordView: VkAuthPasswordView
    private val avatarController: VKImageController<View>
    private val notMyAccountView: View
    private val nextButton: VkLoadingButton
    private val userGroup: Group

    init {
        // attachToRoot is true, so the inflated children belong to this layout. It must run before
        // the findViewById lookups below, or they would find nothing.
        LayoutInflater.from(context).inflate(R.layout.vk_ask_password_layout, this, true)

        // Unwrap the context until the hosting activity is found
        var baseContext = getContext()
        // Walks down the ContextWrapper chain. It stops at the first FragmentActivity, or at a
        // context that is not a wrapper.
        while (baseContext !is FragmentActivity && baseContext is ContextWrapper) {
            baseContext = baseContext.baseContext
        }
        // The host must be a FragmentActivity that implements VkAskPasswordContract.Router. If no
        // activity is found, the !! throws a NullPointerException. If the activity does not
        // implement the router, the cast throws a ClassCastException.
        val presenterRouter = (baseContext as? FragmentActivity)!! as VkAskPasswordContract.Router
        presenter = VkAskPasswordPresenter(getContext(), this, presenterRouter)

        nameText = findViewById(R.id.name)
        phoneText = findViewById(R.id.phone)
        descriptionText = findViewById(R.id.description)
        errorText = findViewById(R.id.error_view)
        passwordView = findViewById(R.id.password_container)
        passwordView.setActionButtonClickListener(::forgotPasswordClick, true)
        // The image view comes from the superapp image factory and takes the place of the layout's
        // placeholder view.
        avatarController = getSuperappImage().factory.create(getContext())
        findViewById<VKPlaceholderView>(R.id.profile_avatar_placeholder)
            .replaceWith(avatarController.view)
        notMyAccountView = findViewById(R.id.not_my_account)
        notMyAccountView.setOnClickListener(::notMyAccountClick)
        // Makes accessibility services announce the plain not-my-account view as a button.
        ViewCompat.setAccessibilityDelegate(notMyAccountView, CustomClassAccessibilityDelegate.button())
        nextButton = findViewById(R.id.next)
        nextButton.setOnClickListener(::submitPassword)
        userGroup = findViewById(R.id.user_group)
    }

    private fun forgotPasswordClick(view: View) {
        presenter.onForgotPassword()
    }

    private fun notMyAccountClick(view: View) {
        presenter.onNotMyAccountClick()
    }

    /**
     * Reads the password at click time, so the presenter gets whatever the field holds at that
     * moment.
     */
    private fun submitPassword(view: View) {
        presenter.onPasswordEntered(
            password = passwordView.password
        )
    }

    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(getContext())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is attached after the superclass call.
        presenter.onAttach()
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before the superclass call, while the view is still in the
        // window.
        presenter.onDetach()
        super.onDetachedFromWindow()
    }

    override fun hideError() {
        errorText.setGone()
        // Passing null drops the error background that showError set on the password field.
        passwordView.setPasswordBackgroundId(null)
    }

    override fun hideProgress() {
        nextButton.setLoading(false)
    }

    override fun hideUser() {
        userGroup.setGone()
        notMyAccountView.setGone()
    }

    /**
     * The presenter gets the data first, and then the description text is chosen. Only login data
     * without a known user gets the login-highlighting text. Every other case gets the fixed VK ID
     * text.
     */
    fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        presenter.setAskPasswordData(askPasswordData)

        if (askPasswordData is VkAskPasswordForLoginData && askPasswordData.user == null) {
            // Highlight the login inside the description

            val login = askPasswordData.login

            val description = getContext().getString(R.string.vk_connect_ask_password_by_email, login)
            val loginStart = description.indexOf(login)
            val loginEnd = loginStart + login.length
            val styledDescription = SpannableString(description)
            styledDescription.setSpan(ForegroundColorSpan(getContext().resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_text_primary)), loginStart, loginEnd, 0)

            descriptionText.text = styledDescription
        } else {
            descriptionText.setText(R.string.vk_connect_ask_password_vkid)
        }
    }

    /**
     * Mirrors hideError: it shows the text and gives the password field the error background.
     */
    override fun showError(text: String) {
        errorText.text = text
        errorText.setVisible()
        passwordView.setPasswordBackgroundId(com.vk.auth.common.R.drawable.vk_auth_bg_edittext_error)
    }

    override fun showErrorToast(text: String) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun showNotMyAccount() {
        // mutate() comes before setTint so the tint applies only to this drawable instance and not
        // to other users of the shared resource.
        val icon = AppCompatResources.getDrawable(getContext(), com.vk.core.icons.sdk.generated.R.drawable.vk_icon_new_logo_vk_56)?.apply {
            mutate()
            setTint(getContext().resolveColor(com.vk.core.ui.design.palette.R.attr.vk_legacy_landing_primary_button_background))
        }
        val modalDialogDelegate = VkAuthModalDialogDelegate(SchemeStatSak.EventScreen.PARTIAL_EXPAND_HAVE_ACCOUNT, true)
        // One listener serves both buttons. It reports the click through the delegate first and
        // then routes on which: positive leads to entering a login and password, negative leads to
        // sign-up.
        val listener = ModalDialogInterface.OnClickListener { which ->
            modalDialogDelegate.onActionClick()
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> presenter.onEnterLoginPasswordClick()
                DialogInterface.BUTTON_NEGATIVE -> presenter.onSignUpClick()
            }
        }
        ModalBottomSheet.Builder(getContext(), modalDialogDelegate)
            .styledSak()
            .setIcon(icon)
            .setTitle(com.vk.auth.common.R.string.vk_connect_profile_exists_question_vkid)
            .setPositiveButton(com.vk.auth.common.R.string.vk_connect_profile_exists_yes, listener)
            .setNegativeButton(com.vk.auth.common.R.string.vk_connect_profile_exists_no, listener)
            .show("NotMyAccount")
    }

    override fun showProgress() {
        nextButton.setLoading(true)
    }

    /**
     * The phone string goes through replacePhoneAsterisks before display, and the avatar loads by
     * URL with the standard avatar parameters. The not-my-account link is shown only when
     * canChangeAccount is true.
     */
    override fun showUser(fullName: String?, phone: String?, avatar: String?, canChangeAccount: Boolean) {
        nameText.text = fullName
        phoneText.text = VkPhoneFormatUtils.replacePhoneAsterisks(
            phone = phone
        )
        avatarController.load(
            url = avatar,
            params = VkAuthViewUtils.createAvatarImageParams(getContext())
        )
        userGroup.setVisible()
        notMyAccountView.setVisibleOrGone(canChangeAccount)
    }
}
