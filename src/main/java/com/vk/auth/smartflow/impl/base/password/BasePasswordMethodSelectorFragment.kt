/*
 * Base fragment for a password screen that also offers another way to verify. Subclasses supply
 * the layout and can add their own views through a hook. onViewCreated binds the shared views and
 * forwards every password edit to the presenter. It also wires the click handlers, registers a
 * keyboard padding observer and opens the keyboard. It attaches the presenter only after all of
 * that. onDestroyView unregisters the observer and the text watcher. The remaining methods carry
 * out the presenter's View calls: closing the screen, locking buttons, filling in the password and
 * showing or hiding the error state.
 */
package com.vk.auth.smartflow.impl.base.password

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.BottomPaddingKeyboardObserver
import com.vk.auth.utils.KeyboardController
import com.vk.core.extensions.SimpleTextWatcher
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class BasePasswordMethodSelectorFragment : LandingFragment<PasswordMethodSelectorContract.Presenter>(), PasswordMethodSelectorContract.View {

    /**
     * These lateinit views are assigned in onViewCreated; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var rootContainer: View
    protected lateinit var subtitle: TextView
    protected lateinit var forgetPassword: TextView
    protected lateinit var passwordView: EditText
    protected lateinit var passwordContainer: VkAuthPasswordView
    protected lateinit var errorView: TextView
    protected lateinit var verifyByPhone: View
    /**
     * Kept so that onDestroyView removes the same observer instance it registered; it stays null
     * before the view is created.
     */
    private var keyboardObserver: BottomPaddingKeyboardObserver? = null
    /**
     * Every change to the field goes to presenter.setPassword, including text set by this
     * fragment's own setPassword, because setText fires the watcher.
     */
    private val passwordTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.setPassword(s.toString())
        }
    }

    /**
     * Layout inflated inside the scrollable wrapper in onCreateView; each subclass chooses it.
     */
    @get:LayoutRes
    abstract val contentLayoutId: Int

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.AUTH_PASSWORD

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return makeScrollable(inflater, null, contentLayoutId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootContainer = view.findViewById(R.id.fullscreen_password_root_contrainer)
        subtitle = view.findViewById(R.id.sub_title)
        passwordContainer = view.findViewById(R.id.password_container)
        forgetPassword = view.findViewById(R.id.fullscreen_password_forget_password)
        forgetPassword.setOnClickListener {
            presenter.onForgetPasswordClick()
        }
        passwordView = view.findViewById(R.id.vk_password)
        passwordView.addTextChangedListener(passwordTextWatcher)
        errorView = view.findViewById(R.id.error_message)
        verifyByPhone = view.findViewById(R.id.verify_by_phone)
        verifyByPhone.setOnClickListenerWithLock {
            presenter.onVerifyByPhoneClicked()
        }
        // continueButton is nullable, so every use goes through a safe call and does nothing if
        // there is no button.
        continueButton?.setOnClickListener {
            presenter.onContinueClick()
        }
        keyboardObserver = BottomPaddingKeyboardObserver(rootContainer).also {
            KeyboardController.addObserver(it)
        }
        // The subclass hook runs after the base views are bound but before the presenter attaches,
        // so subclass views exist by the time the presenter first calls the view.
        prepareAdditionalViews(view)
        AuthUtils.showKeyboard(passwordView)
        // Attaching comes last so that every lateinit view and listener is ready for the
        // presenter's first callbacks.
        presenter.attachView(this)
    }

    protected open fun prepareAdditionalViews(view: View) {
    }

    override fun onDestroyView() {
        // Undoes the registrations made in onViewCreated before super tears the view down.
        keyboardObserver?.let(KeyboardController::removeObserver)
        passwordView.removeTextChangedListener(passwordTextWatcher)
        super.onDestroyView()
    }

    override fun closeScreen() {
        // Goes back through the activity; if the fragment is detached, activity is null and
        // nothing happens.
        activity?.onBackPressed()
    }

    override fun setLoginButtonLocked(locked: Boolean) {
        continueButton?.isEnabled = !locked
    }

    override fun setPassword(password: String) {
        passwordView.setText(password)
    }

    override fun setUiLocked(lock: Boolean) {
        // Unlocking re-enables continue only if the presenter also allows it: for example,
        // lock=false with isContinueButtonEnabled=false leaves it disabled. verifyByPhone follows
        // lock alone.
        continueButton?.isEnabled = !lock && presenter.isContinueButtonEnabled
        verifyByPhone.isEnabled = !lock
    }

    override fun showIncorrectLoginError() {
        // The error state swaps the field background and shows errorView; hideIncorrectLoginError
        // reverses both.
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_ui_auth_bg_edittext_error)
        errorView.setVisible()
    }

    override fun showVerifyByPhone() {
        verifyByPhone.setVisible()
    }

    override fun hideIncorrectLoginError() {
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_ui_auth_bg_edittext_stated)
        errorView.setGone()
    }

}
