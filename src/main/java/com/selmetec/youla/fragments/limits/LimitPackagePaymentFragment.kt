/*
 * Shows a payment web page in the WebViewFragment, loading state.url with an auth token header. It
 * turns "product_limit_pay" messages from the page into LimitsFlowVm calls. isError holds the
 * result of the last retry or error message. It decides which close callback the toolbar reports
 * and whether back presses are passed to the superclass. onAttach rejects any host that is not a
 * WebViewActionListener.
 */
package com.selmetec.youla.fragments.limits

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.WebViewFragment
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.web.WebViewActionListener

import org.json.JSONObject

import javax.inject.Inject

class LimitPackagePaymentFragment : WebViewFragment(), Injectable {

    private lateinit var model: LimitsFlowVm
    private lateinit var state: LimitFlowState.PaymentState
    private var isError: Boolean = false

    @Inject lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WebViewActionListener) {
            webViewActionListener = context
        } else {
            throw IllegalArgumentException(context.toString() + " must implement WebViewClient.WebViewActionListener")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(activity!!) as LimitsFlowVm
        // This fails the same way as a missing argument, but here the stored value must be a
        // PaymentState.
        state = arguments!!.getParcelable("extra_limit_flow_state")!!

        toolbar.title = state.screenTitle
        toolbar.setNavigationOnClickListener {
            // Exactly one close callback is sent, chosen by isError, and back navigation follows
            // in both cases.
            if(isError) {
                model.onPayCloseError()
            } else {
                model.onPayClose()
            }
            activity?.onBackPressed()
        }

        webView.webViewClient = webViewClient
        var webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // Only payment method id 1 marks the form as loaded, and this happens before the page
        // starts loading.
        if(state.paymentMethod.id == 1) {
            webViewClient.setFormIsLoaded(true)
        }
        // mainUrl and headers come from the overrides below, so state must already be set at this
        // point.
        webView.loadUrl(mainUrl, headers)
    }

    /**
     * Returns true if the superclass handles the message. Otherwise it returns true for any action
     * once the name is "product_limit_pay", even an unknown or missing one. For example, name
     * "other" gives false. "submit" leaves isError unchanged.
     */
    override fun handlePostMessage(json: JSONObject, url: String): Boolean {
        return super.handlePostMessage(json, url)
            || "product_limit_pay" == json.optString("name")
            && when (json.optString("action", "")) {
                "retry" -> {
                    isError = false
                    model.onPayShowRetry()
                    true
                }
                "error" -> {
                    isError = true
                    model.onPayShowError()
                    true
                }
                "submit" -> {
                    model.onPayClickSms()
                    true
                }
                else -> true
            }
    }

    override fun getMainUrl(): String = state.url

    override fun getHeaders(): HashMap<String, String> {
        val headers = super.getHeaders()
        yApplication?.apply {
            // The token is added only when yApplication is non-null, and it overwrites any
            // same-named header from the superclass.
            headers["X-Auth-Token"] = accountManager.authToken
        }
        return headers
    }

    override fun onBackPressed(): Boolean {
        // When isError is false this returns false without calling super.
        return isError && super.onBackPressed()
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
