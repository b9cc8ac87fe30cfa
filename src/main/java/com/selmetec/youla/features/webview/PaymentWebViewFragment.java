/*
 * Opens the buyer payment page for an order in a WebView and reports the opening to analytics.
 * onCreate sends the analytics event once, on first creation. onActivityCreated then either
 * restores the saved WebView state or builds the hold URL from the order in the arguments and
 * loads it with the auth token header. onSaveInstanceState writes the WebView state into the same
 * bundle that onActivityCreated later reads, and that is what lets the restore branch work.
 */
package com.selmetec.youla.features.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.analytics.AnalyticsExtKt;
import com.selmetec.youla.analytics.SafePayAnalytics;
import com.selmetec.youla.base.utils.ktx.JSONObjectKt;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.webview.domain.WebParamsProvider;
import com.selmetec.youla.webview.ui.WebViewFragment;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWebViewFragment extends WebViewFragment {

    @Inject
    SafePayAnalytics safePayAnalytics;
    
    @Inject
    WebParamsProvider webParamsProvider2;
    
    @Override
    protected HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = super.getHeaders();
        headers.put("X-Auth-Token", authTokenProvider.getAuthToken());
        return headers;
    }

    /**
     * Builds the URL from the order id. For example, order id 42 with the by-action flag true
     * gives the path orders/42/buyer/hold and the parameter pay_by_action=1. card_id is added only
     * when its key is present, and becomes an empty string if its value is null. Only the first
     * part of the pair returned by prepareLoadUrl is used.
     */
    @Override
    protected String getMainUrl() {
        Bundle args = getArguments();
        if (args != null) {
            OrderEntity order = args.getParcelable("order_entity_extra_key");
            if(order != null) {
                boolean paidByAction = args.getBoolean("y_extra_key_by_action");
                String path = String.format("orders/%s/buyer/hold", order.getId());
                YParams params = new YParams();
                params.add("pay_by_action", paidByAction ? "1" : "0");
                if (args.containsKey("y_extra_key_card_id")) {
                    params.add("card_id", args.getString("y_extra_key_card_id", ""));
                }
                return webParamsProvider2.prepareLoadUrl(apiUrlProvider.getValue() + path, params.getParams()).getFirst();
            }
        }
        // Reached when the arguments or the order are missing, so a caller must pass the order or
        // the fragment throws here.
        throw new IllegalArgumentException("PaymentWebViewFragment not valid arguments! Args: "+args);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.setWebViewClient(getWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // On recreation the saved WebView history is restored, so getMainUrl and its argument
        // checks run only on first creation.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            String mainUrl = getMainUrl();
            webView.loadUrl(mainUrl, getHeaders());
        }
        // The title is a string resource id taken from the arguments, with R.string.pay used when
        // the key is absent.
        toolbar.setTitle(getArguments().getInt("y_extra_key_title", R.string.pay));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is sent only on first creation, so a configuration change or a restore does
        // not send it again.
        if (savedInstanceState == null) {
            sendOpenOrderPayEvent();
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        WebView webView = this.webView;
        if (webView != null) {
            // Written before super so the WebView state goes into the bundle later handed to
            // onActivityCreated; skipped when the view is already gone.
            webView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }
    
    private void sendOpenOrderPayEvent() {
        Bundle args = getArguments();
        // Unlike getMainUrl, missing args or a missing order throw IllegalStateException here, and
        // this check runs first because it is called from onCreate.
        if(args == null) {
            throw new IllegalStateException("args are null at "+PaymentWebViewFragment.class.getSimpleName());
        }

        OrderEntity orderEntity = args.getParcelable("order_entity_extra_key");

        if(orderEntity == null) {
            throw new IllegalStateException("OrderEntity is null at "+PaymentWebViewFragment.class.getSimpleName());
        }

        final String screenType = args.getString("y_extra_key_screen_type");
        final String sourceScreen = args.getString("y_extra_key_feed_source_tag");

        // A JSONException while building the params drops the event silently and leaves the page
        // unaffected.
        try {
            // The base order fields come from the ORDER_BASE list, and putOpt leaves out
            // screen_type when that argument is null.
            JSONObject params = AnalyticsExtKt.toAJson(orderEntity, NetworkConstants.AnalyticsParamsArrays.ORDER_BASE)
                    .putOpt("screen_type", screenType);
            JSONObjectKt.putIfNonBlank(params, "source_screen", sourceScreen);
            safePayAnalytics.openOrderPayWebview(params);
        } catch (JSONException ignored){
        }
    }
}
