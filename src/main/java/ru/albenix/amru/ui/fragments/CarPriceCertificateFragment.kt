/*
 * Shows an offer to add a car price certificate to an advert and acts on the user's choice.
 * Proceed sends a certification request for the advert's id, showing progress until it completes,
 * and on success opens the advert state screen. Skip returns to the previous screen, and the
 * details area opens a web page about the offer. The advert is supplied through newInstance and
 * also handed to the analytics tracker, so this screen's events refer to it.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.Html
import android.view.View

import clearnet.interfaces.RequestCallback

import ru.am.kutils.getDrawableCompat
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCarPriceCertificateBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.PrefAppSettings
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

class CarPriceCertificateFragment : AmBindingNavigationFragment<FragmentCarPriceCertificateBinding>() {

    var appSettings: PrefAppSettings = Registry.registry().appSettings
    /**
     * Kept in instance state so the advert survives fragment recreation; newInstance assigns it
     * before the fragment is shown.
     */
    var advert: Advert by instanceState(Advert())

    private val advertAnalyticsTracker = Registry.registry().let {
        AdvertAnalyticsTracker(it.konevAnalytics, it.analyticsLog, it.analyticsExecutor, it.analyticsTracker)
    }
    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the advert with the tracker backing analytics, so events such as carPriceAdd
        // are tied to this advert.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_car_price_certificate
        return navigation(lf)
            .toolbarTitleRes(R.string.car_price_free_title)
            .toolbarNavigationIcon(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The description string may contain image tags; only the source ic_car_price_check is
            // resolved, and any other source returns null.
            tvSpecialProposal.text = Html.fromHtml(getString(R.string.car_price_special_description), Html.ImageGetter { source ->
                when (source) {
                    "ic_car_price_check" -> {
                        val car_price_check = context!!.getDrawableCompat(R.drawable.ic_car_price_check)
                        // Bounds must be set for the image to show in the text, here at its
                        // intrinsic size.
                        car_price_check?.setBounds(0, 0, car_price_check.intrinsicWidth, car_price_check.intrinsicHeight)
                        car_price_check
                    }
                    else -> null
                }
            }, null)

            bProceed.setOnClickListener {
                analytics.carPriceAdd.call()

                val request = createCertificationRequest(advert.id)
                val callback: RequestCallback<Any> = ExtendedRequestCallback.callback(Action<Any> {
                    addFragment(AdvertStateFragment.newInstanceAsRequestCall(advert))
                })
                // Progress is shown while the request runs and hidden when it completes
                progressView!!.show()
                request(ExtendedRequestCallback.callback(callback, Runnable { progressView!!.hide() }))
            }

            bSkip.setOnClickListener { back() }

            flCarpiceDetails.setOnClickListener(wrapToSingleClick {
                addFragment(WebViewFragment().apply {
                    title = getString(R.string.car_price_free_title)
                    // The page address is the configured API base URL followed by the string
                    // resource's path.
                    url = appSettings.apiURL + getString(R.string.url_car_price)
                })
            })
        }
    }

    override fun screenAnalytics() {
        analytics.carPriceAdd.visible()
    }

    /**
     * Returns a deferred call: nothing is sent until the function is invoked with a callback.
     */
    fun createCertificationRequest(advertId: String): (RequestCallback<Any>) -> Unit = {
        serverApi.createCertificationRequest(advertId, it)
    }

    companion object {
        fun newInstance(advert: Advert) = CarPriceCertificateFragment().also {
            it.advert = advert
        }
    }
}
