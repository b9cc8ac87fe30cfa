/*
 * Custom view for the password prompt. It inflates its own layout, binds its widgets and forwards
 * user actions to a VkAskPasswordPresenter, which answers through the VkAskPasswordContract.View
 * methods below. The host activity must implement VkAskPasswordContract.Router, because the
 * constructor casts to it. The presenter is attached and detached along with the window, and
 * setAskPasswordData supplies its data. For a login-based entry with no user, the phone line shows
 * a message with the login highlighted.
 */
package com.vk.auth.ui.password.migrationpassword

import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.password.askpassword.VkAskPasswordContract
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordForLoginData
import com.vk.auth.ui.password.askpassword.VkAskPasswordPresenter
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.toActivityUnsafe
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.utils.styledSak

internal class VkcMigrationPasswordView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(styledSak(ctx), attrs, defStyleAttr), VkAskPasswordContract.View {

    private val presenter: VkAskPasswordPresenter
    private val phoneView: TextView
    private val errorView: TextView
    private val passwordView: VkAuthPasswordView
    private val avatarController: VKImageController<View>
    private val nextButton: VkLoadingButton
    private val nameView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_ok_to_vkc_ask_password_layout, this, true)
        // The activity from the context is cast to Router. If that activity does not implement it,
        // construction throws ClassCastException.
        presenter = VkAskPasswordPresenter(
            context,
            this,
            context.toActivityUnsafe() as VkAskPasswordContract.Router
        )

        nameView = findViewById(R.id.name)
        phoneView = findViewById(R.id.phone)
        errorView = findViewById(R.id.error_view)
        passwordView = findViewById(R.id.password_container)
        // The password field's action button starts the forgot-password path in the presenter.
        passwordView.setActionButtonClickListener(
            {
                presenter.onForgotPassword()
            },
            true
        )
        avatarController = superappImage.factory.create(context)
        // The layout's placeholder is replaced with the image controller's view, so the avatar
        // loaded in showUser appears in its place.
        findViewById<VKPlaceholderView>(R.id.profile_avatar_placeholder).replaceWith(avatarController.view)
        nextButton = findViewById(R.id.next)
        // Reads the password at click time, not when it was typed.
        nextButton.setOnClickListener {
            presenter.onPasswordEntered(passwordView.getPassword())
        }
        findViewById<VkAuthTextView>(R.id.another_account).setOnClickListener {
            presenter.onAnotherUserClick()
        }
    }

    override fun hideError() {
        errorView.setGone()
        // Passing null clears the error background that showError sets.
        passwordView.setPasswordBackgroundId(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttach()
    }

    override fun onDetachedFromWindow() {
        // Runs in the reverse order of onAttachedToWindow: the presenter is detached before the
        // superclass call.
        presenter.onDetach()
        super.onDetachedFromWindow()
    }

    fun setAskPasswordData(askPasswordData: VkAskPasswordData) {
        presenter.setAskPasswordData(askPasswordData)
        // Only a login entry without a user sets text here. For any other data, phoneView is left
        // unchanged by this method.
        if (askPasswordData is VkAskPasswordForLoginData && askPasswordData.user == null) {
            with(askPasswordData.login) {
                context.getString(R.string.vk_connect_ask_password_by_email, askPasswordData.login).also {
                    it.indexOf(askPasswordData.login).also { index ->
                        phoneView.text = SpannableString(it).apply {
                            setSpan(
                                ForegroundColorSpan(context.resolveColor(R.attr.vk_text_primary)),
                                index,
                                index + askPasswordData.login.length,
                                0
                            )
                        }
                    }
                }
            }
        }
    }

    override fun showError(text: String) {
        errorView.text = text
        errorView.setVisible()
        // The error background stays on the field until hideError resets it.
        passwordView.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext_error)
    }

    override fun showErrorToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Progress is shown only as the next button's loading state. No other control is disabled
     * here.
     */
    override fun showProgress() {
        nextButton.setLoading(true)
    }

    override fun hideProgress() {
        nextButton.setLoading(false)
    }

    override fun showUser(fullName: String?, phone: String?, avatar: String?, canChangeAccount: Boolean) {
        nameView.text = fullName
        // The phone number passes through replacePhoneAsterisks before it is displayed, while
        // fullName is shown as given.
        phoneView.text = VkPhoneFormatUtils.replacePhoneAsterisks(phone)
        avatarController.load(avatar, VkAuthViewUtils.createAvatarImageParams(context))
    }

    /**
     * Left empty, so presenter calls to hide the user or to show the not-my-account option do
     * nothing in this view.
     */
    override fun hideUser() {}

    override fun showNotMyAccount() {}

    /**
     * Each call returns a new default delegate bound to this view's context.
     */
    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(context)
    }
}
