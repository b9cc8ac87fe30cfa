/*
 * Shows a screen offering paid publication of an advert at a service's price, and hands the user
 * off to the payment screen. newInstance packs the service, the advert and a from-account flag
 * into the arguments, and onViewCreated reads them back. It then ties the analytics tracker to the
 * advert and wires the price button to payment. Back presses are intercepted by a confirmation
 * dialog that either closes the host activity or opens payment.
 */
package ru.albenix.amru.ui.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import ru.am.kutils.keyvalue.BundleScope
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentPaidPublishBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.Service
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.activities.NavigationActivity
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.fragments.PaymentFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

class PaidPublishFragment : AmBindingNavigationFragment<FragmentPaidPublishBinding>() {

    /**
     * Property initializers run in order, so this must stay above analytics, which is built from
     * this tracker.
     */
    private val advertAnalyticsTracker: AdvertAnalyticsTracker = Registry.registry().run {
        AdvertAnalyticsTracker(
            konevAnalytics,
            analyticsLog,
            analyticsExecutor,
            analyticsTracker
        )
    }

    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_paid_publish
        return navigation(lf).toolbarTitleRes(R.string.paid_publish_navigation_title).toolbarNavigationIcon(
            1,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // All three values come from newInstance; if they are missing, arguments!! or the casts
        // throw, so the fragment must be created through newInstance.
        val service = arguments!!.getSerializable(EXTRA_SERVICE) as Service
        val advert = arguments!!.getSerializable(EXTRA_ADVERT) as Advert
        val fromAcc = arguments!!.getBoolean(EXTRA_FROM_ACC)
        // Set before any click is possible, so the payment events below are tied to this advert.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
        binding.tvPublish.text =
            String.format(getString(R.string.action_text_publish_price), Convert.stringWithRoubleTypeface(activity, service.price))
        binding.tvPublish.setOnClickListener {
            // fromAcc only chooses which analytics event is logged; both branches then open the
            // same payment screen.
            when (fromAcc) {
                true -> analytics.paidPublication.payForPublicationFromAcc()
                false -> analytics.paidPublication.payForPublication()
            }
            openPaymentScreen(service, advert)
        }
    }

    /**
     * Reads the arguments again because this is reached from onBackPressed, not from
     * onViewCreated.
     */
    private fun showConfirmDialog() {
        val service = arguments!!.getSerializable(EXTRA_SERVICE) as Service
        val advert = arguments!!.getSerializable(EXTRA_ADVERT) as Advert
        // The positive button and cancelling the dialog both close the host activity without
        // paying; only the negative button continues to payment.
        AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_confirm_publish_title)
            .setMessage(R.string.dialog_confirm_publish_description)
            .setPositiveButton(R.string.dialog_confirm_publish_button_positive) { _, _ ->
                finishActivity()
            }
            .setOnCancelListener { finishActivity() }
            .setNegativeButton(R.string.dialog_confirm_publish_button_negative) { _, _ ->
                openPaymentScreen(service, advert)
            }
            .create().show()
    }

    /**
     * Returning true consumes every back press, so leaving this screen always goes through the
     * confirmation dialog.
     */
    override fun onBackPressed(): Boolean {
        showConfirmDialog()
        return true
    }

    private fun openPaymentScreen(service: Service, advert: Advert) {
        addFragment(PaymentFragment().apply {
            this.advert = advert
            serviceToPay = service
        })
    }

    /**
     * Does nothing when the host is not a NavigationActivity.
     */
    private fun finishActivity() {
        (activity as? NavigationActivity)?.notifyAboutClosingAndFinish()
    }

    companion object {
        const val EXTRA_SERVICE = "service"
        const val EXTRA_ADVERT = "advert"
        const val EXTRA_FROM_ACC = "from_acc"

        @JvmStatic
        @JvmOverloads
        fun newInstance(service: Service, advert: Advert, fromAcc: Boolean = false): PaidPublishFragment {
            return PaidPublishFragment().apply {
                arguments = with(BundleScope) {
                    new(
                        EXTRA_FROM_ACC - fromAcc,
                        EXTRA_SERVICE - service,
                        EXTRA_ADVERT - advert
                    )
                }
            }
        }
    }
}
