/*
 * Hosts the PIN restore screen. It creates a PinRestorePresenter, inflates and binds the layout,
 * and forwards text changes, keyboard keys, restore clicks and back presses to that presenter. The
 * presenter drives it back through the PinRestoreContract.View methods. Each panel switch makes
 * one of the code-request, code-input and PIN panels visible and hides the other two, while other
 * calls update the dots, title, hint, timer and toasts. On phones the activity stays in portrait
 * from onCreate until onDestroyView.
 */
package com.vk.superapp.vkpay.checkout.feature.restore

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT

import androidx.annotation.StringRes
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.vk.core.extensions.SimpleTextWatcher
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setVisible
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen
import com.vk.pin.views.dots.PinDotsView
import com.vk.pin.views.keyboard.PinKeyboardView
import com.vk.superapp.ui.VkTextFieldView
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.core.BackPressedListener
import com.vk.superapp.vkpay.checkout.core.ui.FullscreenRemeasurer
import com.vk.superapp.vkpay.checkout.core.utils.PhoneNumberFormatter
import com.vk.superapp.vkpay.checkout.ext.doOnEnd
import com.vk.superapp.vkpay.checkout.feature.loader.overlay.LoaderFragment

internal class PinRestoreFragment : LoaderFragment<PinRestoreContract.Presenter>(), PinRestoreContract.View, BackPressedListener {

    private lateinit var rootView: ViewGroup

    private lateinit var codeRequestLayout: ViewGroup
    private lateinit var timerView: TextView
    private lateinit var resendCodeView: TextView

    private lateinit var codeInputLayout: ViewGroup
    private lateinit var codeInputField: VkTextFieldView

    private lateinit var pinLayout: ViewGroup
    private lateinit var newPinTitleView: TextView
    private lateinit var pinDotsView: PinDotsView
    private lateinit var restoreHintView: TextView

    private val codeTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter?.onCodeTextChanged(s.toString())
        }
    }

    /**
     * Attached to the PIN keyboard in bindViews. Keys do nothing while no presenter is set.
     */
    private val keyboardListener = object : PinKeyboardView.OnKeyboardListener {
        override fun onKey(key: String) {
            presenter?.onKey(key)
        }

        override fun onRemove(all: Boolean) {
            presenter?.onRemove(all)
        }
    }

    override fun clearPinForm() {
        pinDotsView.clear()
        restoreHintView.setInvisible()
    }

    override fun confirmPinEntered() {
        // The transition must begin before the views change, so it records the start state and
        // animates the title swap.
        TransitionManager.beginDelayedTransition(rootView)
        restoreHintView.setInvisible()
        newPinTitleView.setText(R.string.vk_pay_checkout_repeat_pin_code)
    }

    override fun decPinForm() {
        pinDotsView.dec()
    }

    override fun incPinForm() {
        pinDotsView.inc()
    }

    override fun onBackPressed(): Boolean {
        // Reports true when no presenter is attached.
        return presenter?.onBackPressed() ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter exists before any view is bound. A view call arriving before onCreateView
        // would read uninitialised lateinit fields and throw.
        presenter = PinRestorePresenter(this, 4, router = VkPayCheckout.router)
        // Tablets keep whatever orientation they had.
        if (!Screen.isDeviceTablet(requireContext())) {
            activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base implementation's return value is discarded; this fragment returns its own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.vk_pay_checkout_pin_restore_fragment, container, false)
            .also { bindViews(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the orientation on every device, including tablets, which were never locked.
        activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun showCodeInput() {
        codeInputLayout.setVisible()
        codeRequestLayout.setGone()
        pinLayout.setGone()
        // Opens the soft keyboard on the code field so the user can type at once.
        KeyboardUtils.showKeyboard(codeInputField)
    }

    override fun showCodeRestore(timeout: String) {
        // Calls showTime first, which hides the resend link and shows the countdown.
        showTime(timeout)
        codeRequestLayout.setVisible()
        codeInputLayout.setGone()
        pinLayout.setGone()
    }

    override fun showCreatePin() {
        TransitionManager.beginDelayedTransition(rootView)
        newPinTitleView.setText(R.string.vk_pay_checkout_enter_new_pin)
    }

    override fun showError(@StringRes resId: Int) {
        // Does nothing once the fragment has no context, for example after it is detached.
        val context = context ?: return
        Toast.makeText(context, resId, LENGTH_SHORT).show()
    }

    override fun showHint(resId: Int) {
        restoreHintView.setVisible()
        restoreHintView.setText(resId)
    }

    override fun showPinError() {
        // The dots switch to the error look, and the 300 ms transition also animates the title
        // change. When that transition ends, the dots are cleared, so the error shows for about
        // 300 ms.
        pinDotsView.setError()
        val transition = AutoTransition().apply {
            setDuration(300L)
            doOnEnd {
                pinDotsView.clear()
            }
        }
        TransitionManager.beginDelayedTransition(rootView, transition)
        newPinTitleView.setText(R.string.vk_pay_checkout_onboarding_create_wrong_pin_create)
    }

    override fun showPinInput() {
        pinLayout.setVisible()
        codeInputLayout.setGone()
        codeRequestLayout.setGone()
        restoreHintView.setInvisible()
        // The PIN panel has its own keyboard view, so the soft keyboard opened for the code field
        // is closed.
        KeyboardUtils.hideKeyboard(codeInputField)
    }

    override fun showResendCode() {
        // This is the reverse of showTime, which hides the resend link and shows the timer again.
        timerView.setGone()
        resendCodeView.setVisible()
    }

    override fun showSuccess() {
        val context = context ?: return
        Toast.makeText(context, R.string.vk_pay_checkout_pin_change_success, LENGTH_SHORT).show()
    }

    override fun showTime(time: String) {
        val context = context ?: return
        resendCodeView.setGone()
        timerView.setVisible()
        // The time string is inserted into the timer text resource.
        timerView.text = context.getString(R.string.vk_pay_checkout_code_send_timer, time)
    }

    private fun bindViews(view: View) {
        FullscreenRemeasurer.remeasureViewFullscreen(root)
        view.apply {
            codeRequestLayout = findViewById(R.id.vk_pay_checkout_ll_code_request)
            codeInputLayout = findViewById(R.id.vk_pay_checkout_ll_code_input)
            pinLayout = findViewById(R.id.vk_pay_checkout_ll_pin)
            // The this@ qualifier is needed here: inside view.apply, a plain rootView would refer
            // to the inflated View's own rootView property, not to this fragment's field.
            this@PinRestoreFragment.rootView = findViewById(R.id.root)
            codeInputField = findViewById<VkTextFieldView>(R.id.vk_pay_checkout_code_input).apply {
                // Every edit to the code field is sent to the presenter as a plain string.
                addTextWatcher { text -> presenter?.onCodeTextChanged(text.toString()) }
            }
            timerView = findViewById(R.id.vk_pay_checkout_timer)
            // The resend link and the restore button both call onPinRestoreClick.
            resendCodeView = findViewById<TextView>(R.id.vk_pay_checkout_resend_code).apply { setOnClickListener { presenter?.onPinRestoreClick() } }
            newPinTitleView = findViewById(R.id.vk_pay_checkout_new_pin_title)
            pinDotsView = findViewById(R.id.vk_pay_checkout_pin_dots)
            restoreHintView = findViewById(R.id.vk_pay_checkout_restore_hint)
            findViewById<PinKeyboardView>(R.id.vk_pay_checkout_pin_keyboard).setOnKeysListener(keyboardListener)
            findViewById<TextView>(R.id.vk_pay_checkout_restore_sms_send_text).apply {
                // A null masked phone is replaced with an empty string before formatting.
                text = context.getString(R.string.vk_pay_checkout_restore_text, PhoneNumberFormatter.format(VkPayCheckout.config.maskedPhone ?: ""))
            }
            findViewById<Button>(R.id.vk_pay_checkout_restore_button).apply { setOnClickListener { presenter?.onPinRestoreClick() } }
        }
    }
}
