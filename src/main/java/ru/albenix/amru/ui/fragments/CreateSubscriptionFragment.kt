/*
 * Creates a subscription for a stored search query, using the email and rate taken from the form.
 * onCreate subscribes to the subscription service's events and returns a result once an add
 * succeeds. The Continue button only starts the add request, and the outcome comes back through
 * that subscription. Users who are not signed in also see a user-agreement line whose second half
 * opens the agreement screen. The Continue button stays disabled until a subscription title is
 * present, and after that the base class judges the email.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import ru.am.kutils.findViewAndSet
import ru.am.kutils.setVisible
import ru.am.kutils.startActivity
import ru.albenix.amru.R
import ru.albenix.amru.model.Query
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.reactOnAddAction
import ru.albenix.amru.ui.activities.UserAgreementActivity
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.PreferencesApp
import ru.albenix.amru.utils.Validator
import ru.albenix.amru.utils.spans.AmruClickableSpan

class CreateSubscriptionFragment : BaseSubscriptionFragment() {
    companion object {
        /**
         * Only the key matters: it is stored with an empty string value, so the receiver can only
         * test that the key is present.
         */
        const val SUBSCRIPTION_CREATED_ACTION = "SUBSCRIPTION_CREATED_ACTION"
    }

    var subscriptionTitle: String? by instanceState()
    var retrieveSubscriptionTitleQueryKey: String? by instanceState()
    var searchQuery: Query? by instanceState()

    private val subscriptionService = Registry.registry().subscriptionService

    override fun titleId(): Int = R.string.subscription_detail_new
    override fun btnContinueTextId(): Int = R.string.subscription_create

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hold keeps the subscription for the fragment's lifetime, and observeOn moves callbacks
        // to the UI thread before views are touched.
        hold(subscriptionService.observe()
                .observeOn(uiScheduler)
                .subscribe { op ->
                    reactOnAddAction(op, progressView as? View) {
                        // This lambda runs from reactOnAddAction, which receives the progress
                        // view, and it only fires in reaction to an emitted operation.
                        returnResult(Bundle().apply { putString(SUBSCRIPTION_CREATED_ACTION, "") })
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUserAgreement()
        pasteAccountEmailIfExists()
        showSubscriptionTitle()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun updateUserAgreement() {
        // Signed-in users never see the agreement line.
        if (!PreferencesApp.isAuthUser()) {
            binding.tvUserAgreement.setVisible(true)

            val userAgreementPart1 = AndroidUtils.string(R.string.subscription_detail_user_agreement_start)
            val userAgreementPart2 = AndroidUtils.string(R.string.user_agreement_2)
            val userAgreement = "$userAgreementPart1 $userAgreementPart2"

            val userAgreementSpannable = SpannableString(userAgreement)
            val userAgreementPart1Color = AndroidUtils.color(R.color.t_secondary)
            // Part 2 starts at part1.length + 1 to skip the joining space; with a 10-character
            // part 1, part 1 covers 0–10 and the link covers 11 to the end.
            userAgreementSpannable.setSpan(ForegroundColorSpan(userAgreementPart1Color), 0, userAgreementPart1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val userAgreementPart2Color = AndroidUtils.color(R.color.blue)
            userAgreementSpannable.setSpan(ForegroundColorSpan(userAgreementPart2Color), userAgreementPart1.length + 1, userAgreement.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            userAgreementSpannable.setSpan(object : AmruClickableSpan(context!!) {
                override fun onClick(widget: View) {
                    context!!.startActivity(UserAgreementActivity::class.java)
                }
            }, userAgreementPart1.length + 1, userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvUserAgreement.text = userAgreementSpannable
            // Without LinkMovementMethod the clickable span would not receive taps.
            binding.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        }

        // Wired for all users, whether or not the agreement is shown.
        view.findViewAndSet(R.id.btnContinue, Runnable { createSubscription() })
    }

    private fun pasteAccountEmailIfExists() {
        val settings = Registry.registry().userSettings
        val accountEmail = settings.email
        // An invalid stored email is not pasted, but the button state is still updated from it
        // below.
        if (Validator.isValidEmail(accountEmail)) {
            binding.detEmail.setText(accountEmail)
        }
        updateContinueButton(accountEmail)
    }

    private fun showSubscriptionTitle() {
        binding.subscriptionTitleView.value = subscriptionTitle
    }

    /**
     * updates enabled state for "Continue" button
     */
    private fun updateContinueButton() {
        // A null text is replaced by an empty string, so the override below always gets a non-null
        // value.
        updateContinueButton(binding.detEmail.text ?: "")
    }

    override fun updateContinueButton(email: CharSequence) {
        // A null or empty title disables the button whatever the email is.
        if (TextUtils.isEmpty(subscriptionTitle)) {
            binding.btnContinue.isEnabled = false
        } else {
            super.updateContinueButton(email)
        }
    }

    internal fun createSubscription() {
        val binding = binding
        analytics.subscription.create()
        progressView?.show()
        // The rate is mapped from the checked radio button's id.
        val rate = Subscription.SupportedRate.fromRadioButtonId(binding.rateGroup.checkedRadioButtonId)
        // searchQuery must be set before this runs, or the non-null assertion throws; the result
        // arrives later through the observer set up in onCreate.
        subscriptionService.add(searchQuery!!, binding.detEmail.text.toString(), rate)
    }
}
