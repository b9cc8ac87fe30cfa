/*
 * Shows a bottom sheet where the user enters a phone number to request a call back from a sale
 * point. A tap on the send button validates the number. A valid number is remembered, the button
 * is swapped for a progress view, and a SENDING_CALL result carrying the phone goes out through
 * sendResult. The caller then either calls processSuccessFeedbackCall, which closes the sheet with
 * the phone as its result, or calls hideProgress to restore the button. salePoint is read while
 * the dialog is built, so it must be assigned before then.
 */
package ru.albenix.amru.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import ru.am.kutils.closeWithResult
import ru.am.kutils.hideKeyboard
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.sendResult
import ru.am.kutils.setVisible
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentFeedbackCallBinding
import ru.albenix.amru.model.SalePoint
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.setupAsPhoneEdit
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.Validator

class FeedbackCallFragment : BaseBottomSheetDialogFragment() {

    enum class State {
        IDLE,
        SENDING_CALL
    }

    /**
     * Supplies the prefilled phone when no phone was passed in.
     */
    private val userSettings = Registry.registry().userSettings

    private var binding: FragmentFeedbackCallBinding? = null

    var salePoint by lateinitInstanceState<SalePoint>()
    var phone: String? by instanceState()

    /**
     * Holds the number from the last valid tap. It is sent with SENDING_CALL and again in the
     * close result, and it is kept in instance state.
     */
    internal var lastEnteredPhone: String by instanceState("")

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val binding = FragmentFeedbackCallBinding.inflate(LayoutInflater.from(context))
        binding.salePoint = salePoint

        setupViews(binding)

        // The binding is stored only after setup, so an earlier changeProgressState call does
        // nothing because of binding?.run.
        this.binding = binding
        dialog?.setupExpanded(binding)
    }

    fun processSuccessFeedbackCall() {
        analytics.dealer.backcallOk()

        showToast(R.string.seller_dealer_feedback_call_success_toast)
        closeWithResult(PHONE_EXTRA bundleTo lastEnteredPhone)
    }

    fun hideProgress() = changeProgressState(false)

    private fun setupViews(binding: FragmentFeedbackCallBinding) {
        setupAsPhoneEdit(binding.efvFeedbackCall)
        // an empty saved phone is treated as no phone
        (phone ?: userSettings.phone)?.run { if (isEmpty()) null else this }
                ?.let { binding.efvFeedbackCall.value = Convert.getFormattedPhone(it) }

        // Validation runs on every tap. An invalid number only turns on the field's error title,
        // while a valid one clears the error and starts sending.
        binding.flFeedbackCall.setOnClickListener {
            val isValidPhoneNumber = Validator.isValidPhoneNumber(binding.efvFeedbackCall.value)

            binding.efvFeedbackCall.setTitleErrorEnabled(!isValidPhoneNumber)
            if (isValidPhoneNumber) {
                analytics.dealer.tapBackcall()

                (context as? Activity)?.hideKeyboard()

                // A null field value becomes an empty string. The number is stored before
                // sendResult, so the later close result reports the same number.
                lastEnteredPhone = binding.efvFeedbackCall.value.orEmpty()

                changeProgressState(true)
                sendResult(
                        STATE_EXTRA bundleTo State.SENDING_CALL,
                        PHONE_EXTRA bundleTo lastEnteredPhone
                )
            }
        }
    }

    /**
     * true hides the label, blocks further clicks and shows the spinner, so a second tap cannot
     * send twice while a call is pending. false reverses all three.
     */
    internal fun changeProgressState(isVisible: Boolean) = binding?.run {
        tvFeedbackCall.setVisible(!isVisible)
        flFeedbackCall.isClickable = !isVisible
        cpvFeedbackCall.setVisible(isVisible)
    }

    companion object {
        const val STATE_EXTRA = "state_extra"
        const val PHONE_EXTRA = "phone_extra"
    }
}
