/*
 * Login screen whose subclasses supply the data check (isDataValid) and the actual login
 * (makeAuth). The sign-in button and the keyboard Done action both go through checkAndMakeAuth,
 * which checks the data, then the password, then calls makeAuth. While a request made through
 * makeAuthRequest is running, the sign-in button stays disabled until onAuthFinish. A successful
 * request returns RESULT_OK to the hosting activity and closes it. When afterRegistration is true,
 * the screen instead shows a generated-password message, fills in the stored phone and focuses the
 * password field.
 */
package ru.albenix.amru.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.am.kutils.applyTrue
import ru.am.kutils.sugar.textWatcher
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAuthBinding
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ControlsVisibilityHandler
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator
import ru.albenix.amru.utils.showToast

abstract class AuthFragment : BaseAuthNavigationFragment<FragmentAuthBinding>() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created to take effect.
     */
    var afterRegistration = false
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_auth
        return navigation(lf).toolbarTitleRes(R.string.auth_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOtherOption()
        val binding = binding!!
        // The spacer and the generated-password message are never both visible: afterRegistration
        // picks exactly one.
        binding.vSpecialSpace.visibility = (if (afterRegistration) View.GONE else View.VISIBLE)
        binding.tvGeneratedPassword.visibility = (if (afterRegistration) View.VISIBLE else View.GONE)
        if (afterRegistration) {
            // The message string is formatted with the phone from user settings and rendered as
            // HTML.
            binding.tvGeneratedPassword.text = Util.fromHtml(getString(R.string.message_automatically_generated_password, Convert.getFormattedPhone(Registry.registry().userSettings.phone)))
            binding.etData.setText(Convert.getFormattedPhone(Registry.registry().userSettings.phone))
        }
        // The first lambda shows tvOtherOption and the second hides it; both input fields share
        // this one handler.
        val visibilityHandler = ControlsVisibilityHandler({ binding.tvOtherOption.visibility = View.VISIBLE }
        ) { binding.tvOtherOption.visibility = View.GONE }
        binding.etData.onFocusChangeListener = visibilityHandler
        binding.etPassword.onFocusChangeListener = visibilityHandler
        // After registration the phone is already filled in, so the keyboard opens on the password
        // field.
        if (afterRegistration) Util.showKeyboard(binding.etPassword) else Util.showKeyboard(binding.etData)
        // Typing clears the old error; for the data field it sits on the EditText, while for the
        // password it sits on tilPassword.
        binding.etData.addTextChangedListener(textWatcher().apply { onTextChangedAction { _, _, _, _ -> binding.etData.error = null } })
        binding.etPassword.addTextChangedListener(textWatcher().apply { onTextChangedAction { _, _, _, _ -> binding.tilPassword.error = null } })
        binding.etPassword.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            val handled = actionId == EditorInfo.IME_ACTION_DONE
            handled.applyTrue { checkAndMakeAuth() }
            handled
        }
        binding.tvForgotPassword.setOnClickListener { showToast("Not implemented") }
        binding.tvSignIn.setOnClickListener { checkAndMakeAuth() }
        // Needed so that links in tvOtherOption's text respond to taps.
        binding.tvOtherOption.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initOtherOption() {}
    /**
     * Returns without a message when isDataValid is false, so any error for the data field must
     * come from the subclass's check.
     */
    fun checkAndMakeAuth() {
        if (!isDataValid) return
        if (!Validator.isValidPassword(binding!!.etPassword.text)) {
            binding!!.tilPassword.error = getString(R.string.password_error)
            return
        }
        makeAuth()
    }

    protected abstract val isDataValid: Boolean
    protected abstract fun makeAuth()
    override fun makeAuthRequest(login: String, password: String, isPhone: Boolean) {
        // Safe calls are used because the view may already be destroyed; onAuthFinish turns the
        // button back on.
        binding?.tvSignIn?.isEnabled = false
        super.makeAuthRequest(login, password, isPhone)
    }

    override fun onAuthFinish() {
        super.onAuthFinish()
        binding?.tvSignIn?.isEnabled = true
    }

    override fun onAuthRequestCompletedSuccessfully() {
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }
}
