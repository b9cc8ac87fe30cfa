/*
 * Lets the user change an existing subscription's email and notification rate. onViewCreated fills
 * the form from the subscription held in instance state. The continue button reads the form, shows
 * progress and calls the service's update. The service's stream, subscribed in onCreate, handles
 * the result by showing a success toast and going back. The subscription must be assigned before
 * the view is created, because its fields are read there unconditionally.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View

import ru.am.kutils.applyTrue
import ru.am.kutils.findViewAndSet
import ru.am.kutils.setVisible
import ru.albenix.amru.R
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.SubscriptionService
import ru.albenix.amru.service.reactOnUpdateAction
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.showToast

class UpdateSubscriptionFragment : BaseSubscriptionFragment() {
    private val subscriptionService = Registry.registry().subscriptionService
    var subscription: Subscription by lateinitInstanceState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are observed on uiScheduler, so the toast and back() inside the block given to
        // reactOnUpdateAction run on the UI thread.
        subscriptionService
                .observe()
                .observeOn(uiScheduler)
                .subscribe({ op ->
                    reactOnUpdateAction(op, progressView as? View) { _ ->
                        showToast(R.string.subscription_update_success)
                        back()
                    }
                })
                .hold()
    }

    override fun titleId() = R.string.subscription_detail_edit

    override fun btnContinueTextId() = R.string.subscription_apply

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        b.otherRateView.apply {
            // A rate outside the supported radio options is shown as a separate text with its
            // period. That view is hidden for supported rates.
            val isCustomRate = !subscription.rate()!!.isSupported()
            isCustomRate.applyTrue {
                b.otherRateView.text = AndroidUtils.string(b.otherRateView.context, R.string.subscription_detail_notification_rate_other, subscription.rate()!!.period())
            }
            setVisible(isCustomRate)
        }
        b.subscriptionTitleView.value = subscription.title()
        b.detEmail.setText(subscription.email())
        // rate() is asserted non-null here and above, so a subscription without a rate throws at
        // this point.
        val rate = subscription.rate()!!
        b.rateGroup.check(Subscription.SupportedRate.toRadioButtonId(rate))

        view.findViewAndSet(R.id.btnContinue) {
            updateSubscription()
        }
    }

    private fun updateSubscription() {
        progressView?.show()
        // The checked radio button is mapped back to a rate, and the email is sent exactly as
        // typed.
        val rate = Subscription.SupportedRate.fromRadioButtonId(binding.rateGroup.checkedRadioButtonId)
        subscriptionService.update(subscription.id(), binding.detEmail.text.toString(), rate)
    }
}
