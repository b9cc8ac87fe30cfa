/*
 * Runs a verification-code screen: on first creation it asks the server to send a code by SMS or
 * email to verificationData, then lets the user type the code and either check it with the server
 * or hand it to the calling fragment. sendCode and the countdown timer share the resend label,
 * switching it between a sending text, a disabled countdown and a clickable resend state. A header
 * listener registered in onCreate can fill the code field from the X-CODE header of the SMS
 * request. The instanceState flags survive recreation and are read by buildNavigation, afterViews,
 * sendCode and nextClick.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import clearnet.interfaces.HeaderListener
import clearnet.model.RpcInnerError
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import ru.am.kutils.Objects
import ru.am.kutils.findViewAndSet
import ru.am.kutils.showSnackbar
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCodeBinding
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.adapter.BindingAdapterHelper
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.showToast

class CodeFragment : BaseAuthNavigationFragment<FragmentCodeBinding>() {
    var isForgotPass by instanceState(false)
    /**
     * Chooses the SMS endpoints over the email endpoints in both sendCode and checkCode.
     */
    var isPhone by instanceState(false)
    /**
     * Phone or email address the code goes to; nextClick and checkCode assert it is non-null with
     * !!.
     */
    var verificationData by instanceState<String>()
    /**
     * When set, nextClick passes the code back to the target fragment and skips the server check.
     */
    var fromSocial by instanceState(false)

    /**
     * Counts REMAIN_TIME down in INTERVAL steps, so it ticks each second for 30 seconds; integer
     * division turns 29400 remaining ms into 29 seconds. Only a successful resend starts it.
     */
    private val timer: CountDownTimer = object : CountDownTimer(REMAIN_TIME, INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            if (binding.tvResend == null) return
            updateCountDownText((millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            if (binding.tvResend == null) return
            updateSendText()
        }
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_code
        // fromSocial takes precedence over isForgotPass, so with both set the title is auth_title.
        return navigation(lf)
                .toolbarTitleRes(
                        if (fromSocial) R.string.auth_title
                        else if (isForgotPass) R.string.forgot_pass_title
                        else R.string.registration_title
                )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means first creation, so recreation does not send a second code. The first
        // send passes true, which skips the sending text, the timer and the success snackbar.
        if (savedInstanceState == null) {
            postOnUi {
                sendCode(true)
            }
        }
        // Fills the code field from the X-CODE header of the send-code response
        hold(Registry.registry().headerObserver.register("user.sendSMSCode", object : HeaderListener {
            override fun onNewHeader(method: String, name: String, value: String) {
                uiExecutor.execute { binding.etCode.setText(value) }
            }
        }, "X-CODE"))
    }

    override fun onStart() {
        super.onStart()
        Util.showKeyboard(activity, binding.etCode)
    }

    override fun onDestroyView() {
        // Stopped before the view goes away because onTick and onFinish write to binding.
        timer.cancel()
        super.onDestroyView()
    }

    override fun onAuthRequestCompletedSuccessfully() {
    }

    private fun afterViews() {
        binding.tvProceed.setText(proceedTextRes)
        BindingAdapterHelper.setDrawableStart(binding.tvSmsWarning, R.drawable.ic_info)
        binding.tvSmsWarning.text = Util.fromHtml(getString(R.string.code_text, Convert.getFormattedPhone(verificationData)))
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tilCode.isErrorEnabled = false
                binding.tilCode.error = null
                // Any edit clears a previous error, and proceed stays enabled only while the field
                // has text.
                binding.tvProceed.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        Util.showKeyboard(binding.etCode)
        view.findViewAndSet(R.id.tv_proceed, this::nextClick)
        view.findViewAndSet(R.id.tv_resend, this::resendClick)
    }

    private fun parseOtpFromSms(messageBody: String): String {
        val smsCode: MutableList<String> = LinkedList()
        val pt = Pattern.compile("-?\\d+")
        val m = pt.matcher(messageBody)
        while (m.find()) {
            smsCode.add(m.group())
        }
        return if (smsCode.size != 0) {
            smsCode[0]
        } else ""
    }

    /**
     * Label resource for the proceed button, applied in afterViews.
     */
    var proceedTextRes by instanceState(0)

    protected fun resendClick() {
        // The completion lambda in sendCode hides this progress view again.
        progressView?.show()
        sendCode(false)
    }

    private fun sendCode(first: Boolean) {
        if (!first) {
            updateSendingText()
        }
        // The three lambdas handle the result, a network error and completion. A false result
        // restores the clickable resend label and reports failure.
        val callback = ExtendedRequestCallback.callback<Boolean>({ succes: Boolean ->
            if (succes) {
                if (!first) {
                    timer.cancel()
                    timer.start()
                    view?.showSnackbar(R.string.registration_code_send_success)
                }
            } else {
                updateSendText()
                view?.showSnackbar(R.string.registration_code_send_fail)
            }
        }, { ex: ClearNetworkException ->
            if (ex.kind == ClearNetworkException.KIND.RESPONSE_ERROR) {
                val apiException: ResponseErrorException = ex as ResponseErrorException
                val limitError = (apiException.error as Array<RpcInnerError>).firstOrNull {
                    Objects.equal(it.component2(), "limitSmsCode")
                }
                if (limitError != null) {
                    view?.showSnackbar(limitError.message!!)
                }
            }
            updateSendText()
        }, {
            progressView?.hide()
        })
        if (isPhone) {
            serverApi.sendSMSCode(verificationData, callback)
        } else {
            serverApi.sendEmailCode(verificationData, callback)
        }
    }

    private fun updateSendingText() {
        binding.tvResend.setText(R.string.registration_code_sending)
        updateTextToDisabled()
    }

    private fun updateCountDownText(remainSeconds: Int) {
        // Joins the sent text with a plural chosen by remainSeconds; 1 and 5 can select different
        // quantity forms.
        val str = """${getContext()!!.getString(R.string.registration_code_sent)} ${getContext()!!.resources.getQuantityString(R.plurals.registration_code_sent_timer, remainSeconds, remainSeconds)}"""
        binding.tvResend.text = str
        updateTextToDisabled()
    }

    /**
     * Gray, non-clickable state used while sending and during the countdown.
     */
    private fun updateTextToDisabled() {
        binding.tvResend.setTextColor(ContextCompat.getColor(binding.tvResend.context, R.color.t_secondary))
        binding.tvResend.isClickable = false
    }

    /**
     * Clickable resend state, set when the timer finishes or a send fails.
     */
    private fun updateSendText() {
        binding.tvResend.setText(R.string.registration_code_resend)
        binding.tvResend.setTextColor(ContextCompat.getColor(binding.tvResend.context, R.color.t_primary))
        binding.tvResend.isClickable = true
    }

    protected fun nextClick() {
        // An empty code shows an error instead of proceeding.
        if (binding.etCode.text.isNullOrEmpty()) {
            binding.tilCode.isErrorEnabled = true
            binding.tilCode.error = getString(R.string.error_confirm_code)
        } else {
            if (fromSocial) {
                (targetFragment as BaseAuthNavigationFragment<*>)
                        .authorizeWithPhone(verificationData!!, binding.etCode.text.toString())
                back()
            } else {
                checkCode()
            }
        }
    }

    /**
     * Asks the server whether the typed code matches verificationData. A false result marks the
     * field as incorrect.
     */
    private fun checkCode() {
        val callback = ExtendedRequestCallback.callback<Boolean>({ success ->
            if (success) {
                if (isForgotPass) {
                    showToast("Unreachable statement has been reached")
                } else {
                    // Uses the same verificationData and code to authorize.
                    authorizeWithPhone(verificationData!!, binding.etCode.text.toString())
                }
            } else {
                binding.tilCode.isErrorEnabled = true
                binding.tilCode.error = getString(R.string.code_incorrect_error)
            }
        })

        if (isPhone) {
            serverApi.checkSMSCode(verificationData, binding.etCode.text.toString(), callback)
        } else {
            serverApi.checkEmailCode(verificationData, binding.etCode.text.toString(), callback)
        }
    }

    companion object {
        /**
         * 30 seconds and 1 second, both in milliseconds for CountDownTimer.
         */
        private val REMAIN_TIME = TimeUnit.SECONDS.toMillis(30)
        private val INTERVAL = TimeUnit.SECONDS.toMillis(1)
    }
}
