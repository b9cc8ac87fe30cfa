/*
 * Screen for buying a full VIN report for one advert. The report price comes from the server when
 * it is not already known. setData runs once at once and again when the price arrives, rebinding
 * the advert and the buy button each time. With a price, the button checks the email and opens
 * PaymentFragment with a purchasable Service. Without one, the button asks for the price again.
 * The payment outcome comes back through onActivityResult.
 */
package ru.albenix.amru.ui.fragments.vincheck

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCheckVinBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.PriceUnit
import ru.albenix.amru.model.Service
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.fragments.PaymentFragment
import ru.albenix.amru.ui.fragments.WebViewFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.PrefAppSettings
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.Validator

class VinCheckFragment : AmBindingNavigationFragment<FragmentCheckVinBinding>() {

    private val appSettings: PrefAppSettings

    /**
     * Set by newInstance; the pay action dereferences it, so it must be present before a purchase.
     */
    var carBundle: Advert? by instanceState()
    /**
     * Null means the price has not been loaded yet, and setData then shows the no-price variant.
     */
    var price: Int? by instanceState()

    init {
        appSettings = Registry.registry().appSettings
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_check_vin
        return navigation(lf)
                .toolbarTitle(getString(R.string.vin_checked_frag_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData still runs right after the request starts, so the button shows the no-price text
        // until the callback calls setData with the loaded value.
        if (price == null) {
            createRequestVinReportPrice()
        }
        setData(price)
    }

    /**
     * Safe to call repeatedly: each run replaces the click listeners and clears the option rows
     * before adding them again.
     */
    private fun setData(price: Int?) {
        val binding = binding
        binding.advert = carBundle
        // The text class with the email address variation gives an email-oriented
        // keyboard.
        binding.edtEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        if (price != null) {
            // For example, price 300 becomes PriceUnit("300"), and getPriceInRUR formats that
            // value into the button label.
            val priceUnit = PriceUnit(price.toString())
            binding.bBuyFullReport
                    .setText(getString(R.string.vin_buy_full_report, priceUnit.getPriceInRUR(activity!!)))
            binding.bBuyFullReport.setOnClickListener {
                Registry.registry().analytics.vin.buy()
                // Empty input is checked before format, so a blank field gets its own message.
                // Both dialogs' OK actions do nothing.
                if (TextUtils.isEmpty(binding.edtEmail.value)) {
                    Util.createDialog(context, getString(R.string.vin_buy_error_empty_email), 0, Util.OnOkButtonClickListener { }).show()
                } else if (!Validator.isValidEmail(binding.edtEmail.value)) {
                    Util.createDialog(context, getString(R.string.vin_buy_error_invalid_email), 0, Util.OnOkButtonClickListener { }).show()
                } else {
                    // The payment screen gets the advert, a Service carrying the loaded price, and
                    // the entered email.
                    addFragment(PaymentFragment().apply {
                        advert = carBundle!!
                        serviceToPay = createVinBuyingService(price)
                        email = binding.edtEmail.value.toString()
                    })
                }
            }
        } else {
            binding.bBuyFullReport.setText(getString(R.string.vin_buy_full_report_without_price))
            // With no price, tapping the button retries the price request instead of paying.
            binding.bBuyFullReport.setOnClickListener { createRequestVinReportPrice() }
        }
        binding.tvExampleVinHistory.setOnClickListener(wrapToSingleClick {
            addFragment(WebViewFragment().apply {
                title = this@VinCheckFragment.getString(R.string.vin_web_view_example)
                // The example report address is the configured base URL followed by a relative
                // path from resources.
                url = appSettings.baseURL + this@VinCheckFragment.getString(R.string.url_vin_report_example)
            })
        })
        binding.llVinHistoryOptions.removeAllViews()
        // One row is inflated for each string in the pre_report_list array.
        for (vinItem in context!!.resources.getStringArray(R.array.pre_report_list)) {
            binding.llVinHistoryOptions.addView(createNewVinOption(vinItem))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the report payment
        if (requestCode == 256) {
            // Only result 257 for request 256 shows the success dialog, whose OK closes the whole
            // activity. Other results for 256 are ignored, and other request codes go to super.
            if (resultCode == 257) {
                Util.createDialog(activity, getString(R.string.vin_buy_success_message), 0,
                        Util.OnOkButtonClickListener { activity!!.finish() }).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds a Service with fixed id -2 that is marked buyable, whose title and description are
     * both the buy-report string, and whose price is the loaded report price.
     */
    fun createVinBuyingService(priceForVinReport: Int): Service {
        val service = Service(-2)
        service.title = getString(R.string.vin_buy_full_report)
        service.description = getString(R.string.vin_buy_full_report)
        service.price = priceForVinReport
        service.isBuyable = true
        return service
    }

    private fun createNewVinOption(optionText: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_vin_history_item, null, false)
        val tvOption = view.findViewById<View>(R.id.tv_vin_option) as TextView
        tvOption.text = optionText
        return view
    }

    private fun createRequestVinReportPrice() {
        // The callback hides the progress view, stores the result and rebinds. A null result
        // leaves price null, so the no-price variant appears again.
        progressView?.show()
        serverApi.getVinReportPrice(ExtendedRequestCallback.callback(Action { o: Int? ->
            progressView?.hide()
            price = o
            setData(price)
        }))
    }

    companion object {

        @JvmStatic
        fun newInstance(advert: Advert): VinCheckFragment {
            val vinCheckFragment = VinCheckFragment()
            vinCheckFragment.carBundle = advert
            return vinCheckFragment
        }
    }
}
