/*
 * Loads a card-linking web page in the inherited WebView with JavaScript enabled. The address
 * comes from a path passed in the fragment arguments, and the user's auth token is sent as a
 * request header.
 */
package com.selmetec.youla.fragments.add_product;

import android.os.Bundle;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.fragments.WebViewFragment;
import com.selmetec.youla.network.YRequestManager;

import java.util.HashMap;

public class CardWebViewFragment extends WebViewFragment {
    private String url = "payment/bind_card";


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The argument replaces the field's initial path before loadUrl runs, so getMainUrl builds
        // the address from the passed value.
        url = getArguments().getString("y_extra_key_url");

        toolbar.setTitle(R.string.link_card);
        webView.setWebViewClient(getWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getMainUrl(), getHeaders());
    }

    @Override
    protected String getMainUrl() {
        return "https://api.youla.io/api/v1/" + YRequestManager.check(url);
    }


    @Override
    protected HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = super.getHeaders();

        YApplication yApplication = getYApplication();
        // The token header is added only when the application object is available; otherwise only
        // the base headers are sent.
        if (yApplication != null) {
            headers.put("X-Auth-Token", yApplication.requestManager.getAuthToken());
        }
        return headers;
    }

}
